/*
 * Runs a key-press test: a text taken from the session state is cut into single-character keys,
 * each shown in a grid cell with a check icon that turns to a pass mark when a matching key
 * message arrives. onCreate sets up the toolbar and header, then builds the key list, the parallel
 * KeyItem list and the grid adapter in that order, and registers resultHandler with
 * SessionManager. resultHandler turns incoming commands into key marks or results, and
 * recordResult passes a result to controller2 and shows a dialog. After a result dialog,
 * controlHandler moves on to the next test.
 */
package org.velnovio.wirelessapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

import org.velnovio.mobilediagnostics.R;

/**
 * Activity which performs the keys test
 */
public class KeysTestActivity extends WirelessMonitorActivity {

    private Button endTestButton;
    /**
     * Single-character keys from buildKeyList; index i here matches index i in items, which the
     * grid and scrollToKey rely on.
     */
    private ArrayList<String> keys;
    /**
     * Set from the launching intent in onCreate, with a constant fallback; it picks the key
     * source, the cell layout and the column count.
     */
    private String testName = "";
    private static String logTag3;
    /**
     * Source text for the keys, chosen in isBlockedDevice and read (and rewritten) by
     * buildKeyList, so that method must run first.
     */
    private String keysText;
    /**
     * One KeyItem per entry of keys, rebuilt by populateItems.
     */
    private ArrayList<KeyItem> items = new  ArrayList<>();
    private WirelessController3 session;

    /**
     * Static accessors give the inner classes and handlers access to private fields.
     */
    public static Handler getControlHandler(KeysTestActivity activity) {
        return activity.controlHandler;
    }

    public static BaseTestActivity getController(KeysTestActivity activity) {

        return activity.controller2;
    }

    /**
     * Holds the test animation view, emptied before each new one is added.
     */
    public LinearLayout gifLayout;
    private TextView nameView;

    /**
     * Sets the title font and header text, picks keysText from the session state and adds the test
     * animation. onCreate calls it before buildKeyList, which needs keysText.
     */
    private final void isBlockedDevice() {

        this.nameView = (TextView) this.findViewById(R.id.test_name);
        AssetManager assets = this.getAssets();
        // createFromAsset throws if the font asset cannot be opened, which would stop onCreate.
        Typeface typeface = Typeface.createFromAsset(assets, StringDecryptor.indexOf("", 817));
        TextView titleView = KeysTestActivity.this.nameView;
        titleView.setTypeface(typeface);
        TextView headerView = this.nameView;
        WifiSessionState sessionState = ServiceLocator.getInstance().getSessionState();
        headerView.setText(sessionState.getHeader(this.testName));
        LinearLayout layout = this.findViewById(R.id.keysGifViewLayout);
        this.gifLayout = layout;

        // For the test name matching this constant the keys come from getIpAddress, for every
        // other test from getVendor.
        keysText = StringDecryptor.indexOf("", 6).equalsIgnoreCase(this.testName)?ServiceLocator.getInstance().getSessionState().getIpAddress():ServiceLocator.getInstance().getSessionState().getVendor();

        // For one test name a flag pair goes into WirelessRegistry.stringPairs; a null or empty
        // keysText takes the else branch.
        if (StringDecryptor.indexOf("", -8).equalsIgnoreCase(this.testName)) {
            if (!TextUtils.isEmpty(keysText) && keysText.contains(StringDecoder.startsWith(441, ""))) {
                WirelessRegistry.stringPairs.put(StringDecoder.startsWith(-72, ""), StringDecryptor.indexOf("", 423));
            } else {
                WirelessRegistry.stringPairs.put(StringDecryptor.indexOf("", 5), StringDecoder.startsWith(3, ""));
            }

        }

        // Clearing first keeps a repeat call from stacking a second animation view.
        this.gifLayout.removeAllViews();

        // controller2 stays null if the cast in onCreate failed; then no animation or font is
        // applied.
        if (this.controller2 != null) {
            this.gifLayout.addView(this.controller2.loadAnimationView(this.getApplicationContext(), this.testName));
            this.controller2.setFontForView(this.nameView, 0);
        }
    }

    /**
     * Label and pass flag for one grid cell; keyName is the formatKeyName form of the key, which
     * scrollToKey compares against.
     */
    class KeyItem
    {
        private String keyName;
        private boolean passed = false;

        public boolean isPassed() {
            return passed;
        }

        public void setKeyName(String keyName)
        {
            try {
                this.keyName = keyName;
            } catch (GuardException e) {
            }
        }

        public String getKeyName()
        {
            return this.keyName;
        }

        public void setPassed(boolean x)
        {
            try {
                this.passed = x;
            } catch (GuardException e) {
            }
        }
    }

    /**
     * Feeds the grid from the outer activity's items list; it keeps no copy, so
     * notifyDataSetChanged is enough after items change.
     */
    class KeyGridAdapter extends BaseAdapter {
        private Context context;

        public KeyGridAdapter(Context ctx)
        {
            context = ctx;
        }

        @Override
        public int getCount() {
            try {
                // A GuardException here is reported as an empty grid.
                return KeysTestActivity.getItems(KeysTestActivity.this).size();
            } catch (GuardException e) {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            try {
                return KeysTestActivity.getItems(KeysTestActivity.this).get(position);
            } catch (GuardException e) {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids are not stable across list rebuilds.
            return position;
        }

        @Override
        public View getView(int position, View grid, ViewGroup parent) {


            KeyViewHolder holderView;
            // New cells are inflated once and their holder is kept in the tag. The softkeys layout
            // is used for one test name; testName is fixed for the activity, so recycled cells
            // always share one layout.
            if (grid == null) {

                LayoutInflater inflater = context
                        .getSystemService(LayoutInflater.class);
                if(StringDecryptor.indexOf("", 95).equalsIgnoreCase(KeysTestActivity.getTestName(KeysTestActivity.this)))
                    grid = inflater.inflate(
                            R.layout.keys_grid_child_softkeys, null);
                else
                    grid = inflater.inflate(
                            R.layout.keys_grid_child, null);

                holderView = new KeyViewHolder(grid);
                grid.setTag(holderView);
            } else {
                holderView = (KeyViewHolder) grid.getTag();
            }

            // The label is a string resource looked up from the key, falling back to the key
            // itself.
            bindLabel(KeysTestActivity.this, holderView.keyNameView, position);

            // Both branches set the icon, so a recycled cell never keeps the previous cell's pass
            // mark.
            if(((KeyItem) KeysTestActivity.getItems(KeysTestActivity.this).get(position)).isPassed())
            {
                    holderView.checkBox.setImageResource(R.drawable.ic_passed);
            }
            else
            {
                    holderView.checkBox.setImageResource(R.drawable.ic_checkblank);
            }

            return grid;
        }

        class KeyViewHolder {
            public ImageView checkBox;
            public TextView keyNameView;

            public KeyViewHolder(View view) {
                this.checkBox = view
                        .findViewById(R.id.id_checkbox_keys);
                this.keyNameView = view
                        .findViewById(R.id.key_name);
            }
        }
    }

    private KeyGridAdapter gridAdapter;
    private GridView keysGrid;

    /**
     * Builds a resource name from a constant prefix plus the lowercased key, e.g. key "A" gives
     * the prefix followed by "a", and looks it up in this package; getIdentifier returns 0 when
     * absent, and the raw key is shown instead.
     */
    private void setLabelText(TextView keyNameView, int position) {
        String key = keys.get(position);
        String keyInLowerCase = key.toLowerCase();
        StringBuilder lookupKeyBuilder = new StringBuilder();
        lookupKeyBuilder.append( StringDecoder.startsWith(10, ""));
        lookupKeyBuilder.append(keyInLowerCase);
        String lookupKey = lookupKeyBuilder.toString();
        int resId = this.getResources().getIdentifier(lookupKey, StringDecryptor.indexOf("", 2835), this.getPackageName());

        keyNameView.setText(resId != 0 ?  this.getResources().getString(resId) : key );
    }

    /**
     * Finds the key's first index in keys with a case-sensitive match, marks the item at that
     * index passed, scrolls to it and redraws. Duplicate keys later in the list are never marked
     * by this method, since indexOf always returns the first.
     */
    private void scrollToKey(String key) {

        int index = keys.indexOf(key);

        // Every item whose name equals the formatted name of that index sets the same item,
        // items[index], to passed.
        for(int i=0; i < items.size(); i++)
        {
            KeyItem item = items.get(i);
            if(item.getKeyName().equalsIgnoreCase(formatKeyName(index)))
                items.get(index).setPassed(true);
        }

        keysGrid.smoothScrollToPosition(index);

        // Redrawing makes getView pick up the new pass icon.
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Entry point for resultHandler; a GuardException while marking is dropped.
     */
    public static void scrollToKeySafe(KeysTestActivity activity, String key) {
        try {
            activity.scrollToKey(key);
        } catch (GuardException e) {
        }
    }

    public static BaseTestActivity setController(KeysTestActivity activity, BaseTestActivity controller) {
        try {
            activity.controller2 = controller;
            return controller;
        } catch (GuardException e) {
            return null;
        }
    }

    public static String getTestName(KeysTestActivity activity) {

        return activity.testName;
    }

    public static void bindLabel(KeysTestActivity activity, TextView view, int position) {
        try {
            activity.setLabelText(view, position);
        } catch (GuardException e) {
        }
    }

    static {
        try {
            logTag3 = StringDecoder.startsWith(162, "");
        } catch (GuardException e) {
        }
    }

    /**
     * Test controller taken from BaseTestActivity.currentActivity in onCreate and again in
     * resultHandler if still null. recordResult and controlHandler call it directly and need it
     * set.
     */
    private BaseTestActivity controller2;

    /**
     * Turns keysText into a list of one-character strings. Example: "A B\nC" loses its spaces and
     * newlines to become "ABC" and splits into ["A","B","C"]; an empty text splits into one empty
     * key.
     */
    private ArrayList<String> buildKeyList() {
        // With no text yet, the source is fetched again and stored, but this call still returns an
        // empty list, so the grid stays empty for this creation.
        if(keysText == null)
        {
            boolean keyAreasTest = StringDecoder.startsWith(2501, "").equalsIgnoreCase(testName);

            String memory = keyAreasTest ?
                    ServiceLocator.getInstance().getSessionState().getIpAddress() :
                    ServiceLocator.getInstance().getSessionState().getVendor();

            keysText = memory;

            if(keyAreasTest == false)
                Log.i(logTag3, StringDecryptor.indexOf("", 135) + keysText);
            return new ArrayList<>();
        }

        // The first removal uses a pattern constant; the next three strip newlines, tabs and
        // spaces.
        keysText =  keysText.replaceAll(StringDecoder.startsWith(3, ""), "");
        keysText =  keysText.replaceAll("\n", "");
        keysText = keysText.replaceAll("\t", "");
        keysText = keysText.replaceAll(" ", "");

        return new ArrayList<String>(Arrays.asList(keysText.split("")));
    }

    @Override
    public void onBackPressed() {
        // Back only works when ConnectivityUtil.isSupported() is false; otherwise it is ignored.
        if (ConnectivityUtil.isSupported() == false) {
            super.onBackPressed();
        }
    }

    /**
     * Held from onCreate until onDestroy.
     */
    public PowerManager.WakeLock wakeLock;

    /* Keeps the screen awake while the test runs */
    private void handleFocusLoss(){

        PowerManager powerManager = 
                getSystemService(PowerManager.class);
        // A full wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on and keeps it on.
        wakeLock =
                powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, StringDecryptor.indexOf("", -72));
        // Without reference counting, the single release in onDestroy frees the lock however many
        // times it was acquired.
        wakeLock.setReferenceCounted(false);
        // No timeout is given, so only onDestroy releases it.
        wakeLock.acquire();
    }

    /* Accessor methods for accessing private fields */
    public static WirelessController3 getSession(KeysTestActivity activity) {

        return activity.session;
    }
    /**
     * Raw list type, which is why getView casts each element to KeyItem.
     */
    public static ArrayList getItems(KeysTestActivity activity) { return activity.items; }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.keys_test_activity);
        endTestButton = findViewById(R.id.endtest_btn);
        this.session = WirelessController3.getInstance();
        try {
            // A failed cast is only logged, leaving controller2 null.
            controller2 = (BaseTestActivity) BaseTestActivity.currentActivity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        testName = intent.getStringExtra(StringDecryptor.indexOf("", 6));

        // A missing extra falls back to a constant test name.
        if (testName == null) {
            testName = StringDecryptor.indexOf("", 120);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.black));
        toolbar.setTitleTextAppearance(this,
                R.style.textStyle_title);
        toolbar.inflateMenu(R.menu.main_menu);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        // INVISIBLE hides the end button but keeps its space in the layout.
        if (ConnectivityUtil.isLegacyMode()) {
            endTestButton.setVisibility(View.INVISIBLE);
        }

        // The up arrow is shown only when isSupported() is false; otherwise only the title colour
        // changes.
        if (ConnectivityUtil.isSupported() == false) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));
        } else {
            toolbar.setTitleTextColor(this.getResources().getColor(R.color.backgroundColor));
        }

        View view = toolbar.findViewById(R.id.toolbar_title);
        TextView toolbarTitle = (TextView)view;

            WifiSessionState sessionState = ServiceLocator.getInstance().getSessionState();
            toolbarTitle.setText( sessionState.getHeader(testName));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving via the up arrow is allowed only when neither flag blocks it;
                // processCommand runs before finish.
                if (BaseTestActivity.isNoBackState == false && ConnectivityUtil.isSupported() == false) {
                    SessionManager.getInstance(KeysTestActivity.this).processCommand();
                    KeysTestActivity.this.finish();
                }
            }
        });

        endTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ending by hand releases the session and records the result constant this passes,
                // which goes through recordResult's comparisons.
                KeysTestActivity.getSession(KeysTestActivity.this).releaseAll(false);
                recordResult(KeysTestActivity.getTestName(KeysTestActivity.this), StringDecryptor.indexOf("", -73), KeysTestActivity.this);
            }
        });

        // Must precede buildKeyList, which reads the keysText chosen here.
        isBlockedDevice();

        // keys must be set before populateItems and before the adapter is created, since both read
        // it.
        keys = buildKeyList();
        Log.i(logTag3, StringDecryptor.indexOf("", -12) + keys);
        populateItems();
        keysGrid = (GridView)findViewById (R.id.id_keys_grid);
        // One test name gets a single column, every other test two.
        if(StringDecoder.startsWith(5, "").equalsIgnoreCase(this.testName) == true) {
            keysGrid.setNumColumns(1);
        } else {
            keysGrid.setNumColumns(2);
        }
        gridAdapter = new KeyGridAdapter(this);
        keysGrid.setAdapter(gridAdapter);
        start(testName);
        SessionManager session = SessionManager.getInstance(this);
        // Results for this test are delivered to resultHandler.
        session.handleAction(testName, resultHandler);

        handleFocusLoss();
    }

    /**
     * Clears items and adds one unpassed KeyItem per key at the same index, keeping both lists
     * parallel.
     */
    public void populateItems()
    {
        items.clear();
        for (int i = 0; i < keys.size(); i++) {

            KeyItem keyItem = new KeyItem();
            keyItem.setKeyName(formatKeyName(i));
            keyItem.setPassed(false);
            items.add(i, keyItem);
            }
        }

    /**
     * Makes a display name: replace("", " ") puts a space around every character, so "a" becomes "
     * a ", then the text is split on a pattern constant and each token's first letter is
     * upper-cased before rejoining and trimming. An index past the end leaves the text empty;
     * charAt(0) on the single empty token throws, and the catch returns "".
     */
    public String formatKeyName(int position)
    {
        String returnValue = "";
        try
        {
            if(position < keys.size()) {
                String key = keys.get(position);

                String keyInLowerCase = key.toLowerCase();
                returnValue = keyInLowerCase.replace("", " ");
            }

            String[] tokens = returnValue.split(StringDecoder.startsWith(50, ""));
            returnValue = "";

            for (int i = 0; i < tokens.length; i++) {
                char c = tokens[i].charAt(0);
                c = Character.toUpperCase(c);
                returnValue = returnValue + " " + c + tokens[i].substring(1);
            }

            returnValue = returnValue.trim();
        }
        catch (Exception e)
        {

        }
        return returnValue;
    }

    /**
     * Branches compare result with ==, which matches only the identical String object, not an
     * equal copy. When no branch matches, nothing is recorded and displayMsg stays null.
     */
    public void recordResult(String testName, String result, Context context) {

        Window w = getWindow();
        View mConsumedKeyEvent = w.findViewById(R.id.activity_manual_test);
        boolean atouchConsumed[] = new boolean[1];

        atouchConsumed[0] = false;
        String displayMsg = null;
        if (result == StringDecoder.startsWith(3, "")) {
            controller2.recordResultSafely(testName, StringDecryptor.indexOf("", 3));

            displayMsg = getResources().getString(R.string.pass_status);
        }  else if (result == StringDecryptor.indexOf("", 1081)) {

            displayMsg = getResources().getString(R.string.fail_status);
            controller2.recordResultSafely(testName, StringDecoder.startsWith(222, ""));

        } else if (result == StringDecoder.startsWith(4, "")) {
            displayMsg = getResources().getString(R.string.timeout_status);
            controller2.recordResultSafely(testName, StringDecryptor.indexOf("", -18));

        }

        if (mConsumedKeyEvent == null) {
            getWindow().getDecorView().getRootView();

        }

        // The dialog is skipped while BaseTestActivity.isNoBackState is set; the result is still
        // recorded above.
        if (!BaseTestActivity.isNoBackState) {
            showResult(displayMsg, result, testName, context);

        }
    }

    public AlertDialog alertDialog = null;
    /**
     * Message code that controlHandler maps to proceedToNextTest; controlHandler compares against
     * the literal 2222, so changing this field alone breaks the link.
     */
    public int retryWhat = 2222;
    public void showResult(String message, String result, String testName, Context context) {

        Log.d(StringDecryptor.indexOf("", 100), StringDecoder.startsWith(4, "") + result + StringDecryptor.indexOf("", 6) + message);

        try {
            // Closes any earlier retry dialog so two are never stacked.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Results other than this constant get the result dialog, with the pass image and text set
        // only for one result; after 3000 ms controlHandler moves on. The Dialog is local and is
        // not kept in alertDialog, so controlHandler does not dismiss it.
        if (!StringDecryptor.indexOf("", 86).equalsIgnoreCase(result)) {
            LayoutInflater li = LayoutInflater.from(context);
            View view = li.inflate(R.layout.test_result_dialog, null);
            if (StringDecoder.startsWith(119, "").equalsIgnoreCase(result)) {
                ((ImageView) view.findViewById(R.id.test_result_img)).setImageResource(R.drawable.pass);
                ((TextView) view.findViewById(R.id.test_result_msg)).setText(R.string.pass_status);
            }

            Dialog alert = new Dialog(context);
            alert.setContentView(view);
            alert.show();
            controlHandler.sendEmptyMessageDelayed(retryWhat, 3000);
        } else {
            String title = getString(R.string.alert);
            // The retry path cancels the pending move-on message and asks SessionManager to run
            // the test again.
            alertDialog = DialogHelper.INSTANCE.showSingleButtonDialog(this, title, message, getString(R.string.btn_retry), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    KeysTestActivity.getControlHandler(KeysTestActivity.this).removeMessages(retryWhat);
                    alertDialog.dismiss();
                    Log.d(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", 6));
                    SessionManager session = SessionManager.getInstance(KeysTestActivity.this);
                    session.dispatchRequest(testName);
                }
            });

            alertDialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // In legacy mode no menu is inflated, yet returning true still lets the menu be shown.
        if (ConnectivityUtil.isLegacyMode() == false) {
            getMenuInflater().inflate(R.menu.main_menu, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            int id = item.getItemId();

            // The about item opens EmailSummaryActivity; other items go to the default handling.
            if (id == R.id.about) {
                Intent intent = new Intent(this, EmailSummaryActivity.class);
                startActivity(intent);
                return true;
            }

            return super.onOptionsItemSelected(item);
        } catch (GuardException e) {
            return false;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        WirelessServerClient bh = WirelessServerClient.getInstance(this.getApplicationContext());
        // Registering on each resume points WirelessServerClient's messages at this activity's
        // resultHandler.
        bh.setMainHandler(resultHandler);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Releases the wake lock taken in onCreate.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getIntent() still returns the starting intent, since the new one is not passed to
        // setIntent. When its flag is set, false is written under a key and handleAction runs
        // again.
        boolean retry = getIntent().getBooleanExtra(StringDecryptor.indexOf("", 191), false);
        if (retry) {
            Intent i = getIntent();
            i.putExtra(StringDecoder.startsWith(41, ""), false);
            SessionManager session = SessionManager.getInstance(this);
            session.handleAction(testName, resultHandler);
        }
    }

    /**
     * Created on the main thread with the activity, so its messages run on the UI thread.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Code 700 carries a JSON credential string; it is parsed into a CredentialHolder and
            // passed to controller2. refreshState runs whether or not parsing gave a holder.
            if (msg.what == 700) {

                Bundle extra = msg.getData();

                String credentials = null!= extra ?
                        extra.getString(StringDecryptor.indexOf("", -101)) : null;

                CredentialHolder holder = credentials != null ?
                        (CredentialHolder) ServiceLocator.getInstance().fromJson(credentials, new TypeToken<CredentialHolder>() {}.getType()) : null;

                if (holder != null) {
                    if (controller2 == null) {
                        try {
                            controller2 = (BaseTestActivity) BaseTestActivity.currentActivity;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (controller2 != null) {
                        controller2.recordTestResult(holder.getToken(), holder.getUser(), false);
                    }
                }

                KeysTestActivity.this.refreshState();

                return;
            }
            Bundle extra = msg.getData();
            // Other messages carry a command: one marks a key, and the rest need controller2 and
            // turn into results.
            String command = extra.getString(StringDecryptor.indexOf("", 41));

            if (command != null && !command.isEmpty()) {
                if (command.equalsIgnoreCase(StringDecoder.startsWith(49, ""))) {
                    String key = extra.getString(StringDecoder.startsWith(-63, ""));
                    scrollToKeySafe(KeysTestActivity.this, key);
                } else if (KeysTestActivity.getController(KeysTestActivity.this) != null) {

                    if (command.equalsIgnoreCase(StringDecoder.startsWith(16, ""))) {
                        KeysTestActivity.getController(KeysTestActivity.this).processResultSafely
                                (KeysTestActivity.getTestName(KeysTestActivity.this), StringDecryptor.indexOf("", -8), true, KeysTestActivity.this);
                    } else if (command.equalsIgnoreCase(StringDecryptor.indexOf("", 67))) {
                        KeysTestActivity.this.recordResult(KeysTestActivity.getTestName
                                (KeysTestActivity.this), StringDecoder.startsWith(5, ""), KeysTestActivity.this);
                    } else if (command.equalsIgnoreCase(StringDecryptor.indexOf("", 8))) {
                        KeysTestActivity.getController(KeysTestActivity.this).processResultSafely
                                (KeysTestActivity.getTestName(KeysTestActivity.this), StringDecoder.startsWith(86, ""), true, KeysTestActivity.this);
                    }
                }
            }
        }
    };

    private Handler controlHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message first closes the retry dialog. 1111 starts the current test and 2222
            // advances to the next; both need controller2 non-null.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            Log.d(StringDecryptor.indexOf("", 3), new StringBuilder().append(StringDecryptor.indexOf("", 25)).append(msg.what).toString());
            if (msg.what == 1111) {
                KeysTestActivity.getController(KeysTestActivity.this).startTestActivity(BaseTestActivity.currentTestName);
            } else if (msg.what == 2222) {
                KeysTestActivity.getController(KeysTestActivity.this).proceedToNextTest();
            }
        }
    };

}
