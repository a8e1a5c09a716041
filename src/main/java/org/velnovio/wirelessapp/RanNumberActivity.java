/*
 * Shows a set of stored messages, then loads a number from the network and lets the user send that
 * number back to the calling screen. launch starts the screen for a result under REQUEST_CODE.
 * onCreate gets the ApiClient singleton and an EmailPresenter, binds the views and fills the
 * message text, and only then calls fetchRanNumber. The fetch hands a RanNumberCallback to the
 * loader, which later hides the loading indicator and writes the number into ranNumberView through
 * the static accessors. Pressing the next button returns whatever that view holds with RESULT_OK
 * and closes the screen.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.ConnectivityUtil.AlertDialogHelper;

public class RanNumberActivity extends BaseTestActivity {

    public static final int REQUEST_CODE = 2200;

    private TextView ranNumberView, failedText;
    private EmailPresenter loadingHelper;
    private ApiClient dataLoader;

    /**
     * The child is started before the parent is finished, so the request is issued while the
     * parent is still alive.
     */
    public static void launch(Activity parent, boolean finishParent) {
        Intent ranActivity = new Intent(parent, RanNumberActivity.class);
        parent.startActivityForResult(ranActivity, REQUEST_CODE);

        if (finishParent) {
            parent.finish();
        }
    }

    public static final String RAN_NUMBER_KEY = "ran_number";

    @Override
    public String getTestTitle() {
        // A DeviceException6 thrown while reading the resource is caught, and the title is null
        // instead.
        try {
            return getResources().getString(R.string.ran_title);
        } catch (DeviceException6 ae) {

            return null;
        }
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ran_error;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields must be set before showMessages runs, because it ends by calling
        // fetchRanNumber, which uses each of them.
        dataLoader = ApiClient.getInstance();
        loadingHelper = new EmailPresenter(this);

        bindViews();
        showMessages();
    }

    private void bindViews() {
        ranNumberView = (TextView) findViewById(R.id.ranNumber);
        failedText = (TextView) findViewById(R.id.ranTextFailed);

        findViewById(R.id.ranNext).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The view's text is read when the button is clicked, so the result carries
                // whatever the callback last wrote there.
                deliverResult(RanNumberActivity.this, getTextSafely(ranNumberView));
            }
        });
    }

    private void showMessages() {

            try {
                StringBuilder buffer = new StringBuilder();

                // Each item is cast to TestItem and its value gets its own line, so three items
                // produce three lines, each ending in a newline.
                for (Object item : ServiceLocator.getInstance().getItems(StringDecoder.startsWith(56, "^XSW"))) {
                    buffer.append(((TestItem) item).getValue());
                    buffer.append("\n");
                }
                failedText.setText(buffer.toString());

                // This call sits inside the try, so a DeviceException6 while building the messages
                // also skips the network fetch.
                fetchRanNumber();
            } catch (DeviceException6 p) {
            }
    }

    private void fetchRanNumber() {
        // Without a network connection, offer the user to retry
        if (!isNetworkConnecting()) {

            String[] rightButton = new String[2];

            rightButton[0] = getString(R.string.action_cancel);
            rightButton[1] = getString(R.string.btn_retry);

            // The dialog gets the cancel and retry labels, a null, and a listener whose click
            // calls retryFetch; that re-enters this method and checks the network again.
            AlertDialogHelper.INSTANCE.showAlertDialog(this, getResources().getString(R.string.alert), getResources().getString(R.string.network_msz), rightButton, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        retryFetch(RanNumberActivity.this);
                    } catch (DeviceException6 t) {
                    }
                }
            });

            // Returning here keeps the loader from being called while offline.
            return;
        }

        // The indicator is shown before the request, and RanNumberCallback hides it on both
        // success and failure.
        loadingHelper.showLoading();
        dataLoader.fetchText(new RanNumberCallback(this));
    }

    public static void retryFetch(RanNumberActivity activity) {

        activity.fetchRanNumber();
    }

    private void returnResult(String number) {
        Intent retIntent = new Intent();
        retIntent.putExtra(StringDecoder.startsWith(134,"tffVd~aok}"), number);
        // setResult runs before finish, so the caller receives RESULT_OK together with the number
        // extra.
        setResult(Activity.RESULT_OK, retIntent);

        finish();
    }

    /**
     * This lets the anonymous click listener reach the private returnResult; a DeviceException6
     * from it is caught and ignored.
     */
    public static void deliverResult(RanNumberActivity activity, String number) {
        try {
            activity.returnResult(number);
        } catch (DeviceException6 e) {
        }
    }

    /**
     * These static accessors give RanNumberCallback, a separate class, access to the activity's
     * private fields.
     */
    public static EmailPresenter getLoadingHelper(RanNumberActivity activity) {
        return activity.loadingHelper;
    }

    public static TextView getRanNumberView(RanNumberActivity activity) {
        return activity.ranNumberView;
    }
}
