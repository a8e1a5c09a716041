/*
 * Runs two server requests on top of EmailEntryActivity. updateUi asks the secondary service to
 * push a summary and passes the returned data to ConnectivityUtil2.saveImage. saveEmail asks the
 * same service to email a summary PDF to a given address. Both build a SessionProfile from the
 * current session id and the locale string, show the shared presenter dialog, enqueue the Retrofit
 * call and dismiss the dialog in every callback. Only updateUi retries, through retryCount and
 * messageHandler, and launch opens this activity from another one.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailSender extends EmailEntryActivity {
    /**
     * Counts consecutive pushSummary failures that have already scheduled a retry. It ranges from
     * 0 to 2 and goes back to 0 only when onFailure gives up.
     */
    private int retryCount = 0;

    @Override
    public void updateUi() {

        SessionProfile sp = new SessionProfile();
        sp.setSessionId(SessionManager.getInstance().getSessionId());
        sp.setLocale(getResources().getString(R.string.locale));
        // The text is set before show() because saveEmail uses the same presenter with different
        // strings.
        presenter.setText(R.string.saving_summary_image, R.string.please_wait);
        presenter.show();

        ApiClient.getInstance().getSecondaryService().pushSummary(sp).enqueue(new Callback<ApiResponse5>() {

            @Override
            public void onFailure(Call<ApiResponse5> call, Throwable t) {
                Logger3.log(
                        StringDecoder.startsWith(97, "")
                        , new StringBuilder().append(StringLookup.indexOf("",
                                179)).append(t.getMessage()).toString(), t,
                        Logger3.Level.ERROR);
                // The dialog is dismissed before the retry check, so it closes both when a retry
                // is scheduled and when the request is given up.
                presenter.dismiss();

                // Retry twice with a delay before giving up
                if (retryCount < 2) {
                    // Trace: the first failure moves 0 to 1 and the second moves 1 to 2, each
                    // posting empty message 0 to messageHandler with a 10000 ms delay. A third
                    // consecutive failure finds 2, skips this block and takes the error path
                    // below.
                    retryCount++;
                    messageHandler.sendEmptyMessageDelayed(0, 10000);

                    return;
                }
                // Resetting the counter here lets a later request start again with two retries.
                retryCount = 0;
                DeviceChecks.setSoftInputVisible(EmailSender.this, customEmailField, true);

                Toast.makeText(EmailSender.this.getApplicationContext(), getResources().getString(R.string.unable_to_save), Toast.LENGTH_SHORT).show();
                // This is the same tracking sequence as the end of onResponse: an event is
                // recorded and then flush() is called.
                ServiceLocator.getInstance().trackEvent(StringDecoder.startsWith(37, ""));
                ServiceLocator.getInstance().flush();

            }


            @Override
            public void onResponse(Call<ApiResponse5> call, Response<ApiResponse5> response) {
                // Retrofit gives a null body for non-2xx responses, so the null check below also
                // sends HTTP errors to the unable_to_save toast.
                ApiResponse5 ur = response.body();

                presenter.dismiss();


                // TextUtils.isEmpty is true for both null and an empty string, so only a body with
                // non-empty data reaches saveImage.
                if (ur != null && !TextUtils.isEmpty(ur.getData())) {

                    // The boolean from saveImage chooses between the saved toast and the
                    // unable_to_save_denied toast. The event after it is tracked either way.
                    Toast toast = (ConnectivityUtil2.saveImage(getApplicationContext(), ur.getData()))
                            ? Toast.makeText(getApplicationContext(), getResources().getString(R.string.saved_summary_image), Toast.LENGTH_SHORT)
                            : Toast.makeText(getApplicationContext(), getResources().getString(R.string.unable_to_save_denied), Toast.LENGTH_SHORT);
                    toast.show();
                    ServiceLocator.getInstance().trackEvent(StringDecoder.startsWith(-73, ""));

                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.unable_to_save), Toast.LENGTH_SHORT).show();
                    ServiceLocator.getInstance().trackEvent(StringLookup.indexOf("", 255));
                }
                // These two calls run after either branch, matching the give-up path of onFailure.
                DeviceChecks.setSoftInputVisible(EmailSender.this, customEmailField, true);
                ServiceLocator.getInstance().flush();

            }
        });
    }


    @Override
    public void saveEmail(String email) {

        // This is the same profile that updateUi builds, with the entered address added.
        SessionProfile sp = new SessionProfile();
        sp.setSessionId(SessionManager.getInstance().getSessionId());
        sp.setLocale(getResources().getString(R.string.locale));
        sp.setEmail(email);
        this.presenter.setText(R.string.sending_email_summary,
                R.string.please_wait);
        this.presenter.show();

        ApiClient.getInstance().getSecondaryService().emailSummaryPdf(sp).enqueue(new Callback<ApiResponse5>() {

            // Unlike updateUi, a failed send is only logged and the dialog closed, with no retry,
            // toast or tracking.
            @Override
            public void onFailure(Call<ApiResponse5> call, Throwable t) {
                Logger3.log(
                        StringDecoder.startsWith(5, "")
                        , new StringBuilder().append(StringLookup.indexOf("",
                                23)).append(t.getMessage()).toString(), t,
                        Logger3.Level.ERROR);
                presenter.dismiss();
            }

            @Override
            public void onResponse(Call<ApiResponse5> call, Response<ApiResponse5> response) {
                presenter.dismiss();
                // isSuccessful covers 2xx codes. Any other code, or a null body, closes the dialog
                // without a message.
                if (response.isSuccessful() && response.body() != null) {
                    // emailButton is marked selected only after a successful response with a body.
                    emailButton.setSelected(true);
                    Toast.makeText(EmailSender.this, getString(R.string.email_sent_success),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public static void launch(Activity source) {
        // A ReadingException thrown while building or starting the Intent is swallowed, so launch
        // returns without opening the screen.
        try {
            Intent intent = new Intent(source, EmailSender.class);
            source.startActivity(intent);
        } catch (ReadingException ignored) {
        }
    }
}
