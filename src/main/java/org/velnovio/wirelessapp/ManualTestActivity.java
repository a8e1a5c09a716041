/*
 * Shows the intro screen for one manual device test: its name, description, an animation, and
 * Start and Skip buttons, all chosen by the test key read from the launching intent in onCreate.
 * Start runs two gates in order: canStartTest, which checks or requests runtime permissions, and
 * then isStorageInsufficient, which reports whether free space allows the test. After both gates
 * pass, the test is launched directly, launched for a result, or launched only after a Bluetooth
 * headset check. When a permission request is answered, onRequestPermissionsResult repeats the
 * storage gate and starts the test itself. At most one dialog is tracked at a time in
 * alertDialog2.
 */
package org.velnovio.wirelessapp;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;

import org.velnovio.mobilediagnostics.R;

public class ManualTestActivity extends BaseTestActivity {

    /**
     * Filled with five looked-up strings by the constructor.
     */
    private ArrayList<String> pendingChecks = new ArrayList<>();

    /**
     * Set in onCreate from an intent extra, and matched by every key switch and comparison below,
     * so it must be set before any button is pressed.
     */
    public String testKey=null;

    public LinearLayout gifLayout;

    private ProgressBar progressBar2;

    public Button startButton;

    public Button skipButton;

    public TextView testNameView;

    public TextView testDescriptionView;

    /**
     * The single dialog slot. Each new dialog closes the previous one through dismissAlertDialog
     * before replacing it, and onPause closes whatever is showing.
     */
    public AlertDialog alertDialog2=null;

    /**
     * Written by getInternalAvailableKb just before storagePathExists reads it, so the two must
     * run in that order.
     */
    private String  storagePath;
    /**
     * Report value for the current test from ServiceLocator, read once in onCreate.
     */
    private String reportText;

    /**
     * Cached launch intent. onCreate fills it, and readTestKeyExtra fills it lazily if it is still
     * null.
     */
    private android.content.Intent launchIntent;

    /**
     * Runs at construction, before onCreate, so these entries exist before any view or intent is
     * available.
     */
    public ManualTestActivity() {

        pendingChecks.add(StringDecoder.startsWith(5, ""));
        pendingChecks.add(StringLookup.indexOf("", 62));
        pendingChecks.add(StringDecoder.startsWith(1323, ""));
        pendingChecks.add(StringLookup.indexOf("", 124));
        pendingChecks.add(StringLookup.indexOf("", 63));
    }

    @Override
    public int getLayoutId() {
        return(R.layout.activity_manual_test_try);
    }

    /**
     * Returns the extra passed through readStringSafely, or null when IgnoredException is thrown
     * while reading it. This gives getTestTitle its value. It reads a different extra name from
     * the one onCreate uses for testKey.
     */
    private String readTestKeyExtra() {
        try {
            if(launchIntent==null)
                launchIntent=getIntent();
            return (readStringSafely(launchIntent.getStringExtra(StringLookup.indexOf("", 11*17))));
        }
        catch(IgnoredException e) {
            //ignored
        }
        return(null);
    }

    /**
     * Requests the runtime permissions the selected test needs.
     * @return true if the test can be started right away
     */
    private final boolean requestRequiredPermissions2() {
        // maps the test key to its index
        int testIndex = -1;
        // Two-stage match: the hash picks a candidate and equals confirms it, because unrelated
        // strings can share a hash. A key with no confirmed match keeps index -1 and falls to the
        // default branch below, which allows the test at once.
        switch (testKey.hashCode()) {
            case -1339977425:
                if (testKey.equals(StringLookup.indexOf("", 3))) testIndex = 11;
                break;
            case -1339977424:
                if (testKey.equals(StringDecoder.startsWith(2, ""))) testIndex = 12;
                break;
            case -1339977423:
                if (testKey.equals(StringLookup.indexOf("", 45))) testIndex = 13;
                break;
            case -1339977422:
                if (testKey.equals(StringLookup.indexOf("", 315))) testIndex = 14;
                break;
            case -1339977421:
                if (testKey.equals(StringLookup.indexOf("", 1045))) testIndex = 15;
                break;
            case -1339977420:
                if (testKey.equals(StringLookup.indexOf("", 6))) testIndex = 16;
                break;
            case -1185671126:
                if (testKey.equals(StringDecoder.startsWith(37, ""))) testIndex = 4;
                break;
            case -1185671125:
                if (testKey.equals(StringLookup.indexOf("", 10))) testIndex = 5;
                break;
            case -1185671124:
                if (testKey.equals(StringLookup.indexOf("", 5))) testIndex = 6;
                break;
            case -1185671123:
                if (testKey.equals(StringLookup.indexOf("", 1457))) testIndex = 7;
                break;
            case -1185671122:
                if (testKey.equals(StringLookup.indexOf("", 4))) testIndex = 8;
                break;
            case -1185671121:
                if (testKey.equals(StringLookup.indexOf("", 627))) testIndex = 9;
                break;
            case 82877709:
                if (testKey.equals(StringDecoder.startsWith(-57, ""))) testIndex = 18;
                break;
            case 82877710:
                if (testKey.equals(StringDecoder.startsWith(58, ""))) testIndex = 19;
                break;
            case 82877711:
                if (testKey.equals(StringLookup.indexOf("", 885))) testIndex = 20;
                break;
            case 82877712:
                if (testKey.equals(StringDecoder.startsWith(-88, ""))) testIndex = 21;
                break;
            case 82877713:
                if (testKey.equals(StringDecoder.startsWith(129, ""))) testIndex = 22;
                break;
            case 82877714:
                if (testKey.equals(StringDecoder.startsWith(735, ""))) testIndex = 23;
                break;
            case 274895698:
                if (testKey.equals(StringDecoder.startsWith(156, ""))) testIndex = 25;
                break;
            case 274895699:
                if (testKey.equals(StringDecoder.startsWith(-11, ""))) testIndex = 26;
                break;
            case 274895700:
                if (testKey.equals(StringDecoder.startsWith(1701, ""))) testIndex = 27;
                break;
            case 274895701:
                if (testKey.equals(StringLookup.indexOf("", 51))) testIndex = 28;
                break;
            case 274895702:
                if (testKey.equals(StringDecoder.startsWith(82, ""))) testIndex = 29;
                break;
            case 274895703:
                if (testKey.equals(StringLookup.indexOf("", 6))) testIndex = 30;
                break;
            case -1660886499:
                if (testKey.equals(StringLookup.indexOf("", 3))) testIndex = 33;
                break;
            case -1576567975:
                if (testKey.equals(StringLookup.indexOf("", 58))) testIndex = 32;
                break;
            case -1055785251:
                if (testKey.equals(StringLookup.indexOf("", 5))) testIndex = 2;
                break;
            case -967157852:
                if (testKey.equals(StringDecoder.startsWith(67, ""))) testIndex = 17;
                break;
            case -795105007:
                if (testKey.equals(StringDecoder.startsWith(6, ""))) testIndex = 31;
                break;
            case -107988944:
                if (testKey.equals(StringLookup.indexOf("", 5))) testIndex = 0;
                break;
            case 149437610:
                if (testKey.equals(StringDecoder.startsWith(107, ""))) testIndex = 34;
                break;
            case 238847207:
                if (testKey.equals(StringDecoder.startsWith(2279, ""))) testIndex = 3;
                break;
            case 765533337:
                if (testKey.equals(StringDecoder.startsWith(6, ""))) testIndex = 1;
                break;
            case 1292225066:
                if (testKey.equals(StringDecoder.startsWith(931, ""))) testIndex = 35;
                break;
            case 1532888255:
                if (testKey.equals(StringLookup.indexOf("", 425))) testIndex = 24;
                break;
            case 1896437570:
                if (testKey.equals(StringDecoder.startsWith(46, ""))) testIndex = 10;
                break;
            default:
                break;
        }

        String[] permissionList;
        // The index sorts tests into permission groups. Branches that need the shared
        // two-permission request break out with permissionList filled and reach the request after
        // the switch. Every other branch returns from inside the switch.
        switch (testIndex) {
            // The permission check runs only when the key also matches this second string,
            // ignoring case. On API below 23 hasWritePermission reports every permission as
            // granted, so the false at the end is reached when that match fails or a check throws.
            case 0: {
                Log.d(StringDecoder.startsWith(273, ""), StringDecoder.startsWith(47*63, ""));
                if (StringDecoder.startsWith(10, "").equalsIgnoreCase(testKey)) {
                    if (hasWritePermission(StringDecoder.startsWith(3, "")) && hasWritePermission(StringLookup.indexOf("", 47))) {
                        return (true);
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        permissionList = new String[2];
                        permissionList[0] = StringLookup.indexOf("", 100-23);
                        permissionList[1] = StringLookup.indexOf("", -37);
                        break;
                    }
                }
                return (false);
            }

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16: {
                // Tests 1 to 16 start at once only if both permissions are already held. Otherwise
                // both are requested and the caller gets false, so the launch waits for
                // onRequestPermissionsResult.
                if (hasWritePermission(StringDecoder.startsWith(285, "")) && hasWritePermission(StringDecoder.startsWith(82, ""))) {
                    return (true);
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    permissionList = new String[2];
                    permissionList[0] = StringLookup.indexOf("", 24+66);
                    permissionList[1] = StringLookup.indexOf("", 141);
                    break;
                }
                return (false);
            }

            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30: {
                // Tests 17 to 30 need three permissions. This branch sends its own request instead
                // of breaking to the shared one, and always returns false when anything is
                // missing.
                if (hasWritePermission(StringLookup.indexOf("", 57)) && hasWritePermission(StringDecoder.startsWith(-97, "")) && hasWritePermission(StringDecoder.startsWith(-35, ""))) {
                    return (true);
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] permissions = new String[3];
                    permissions[0] = StringLookup.indexOf("", 33*63);
                    permissions[1] = StringLookup.indexOf("", 1215);
                    permissions[2] = StringDecoder.startsWith(120+89, "");
                    ActivityCompat.requestPermissions(this, permissions, 0);
                }
                return (false);
            }

            case 31:
            case 32:
            case 33:
            case 34:
            case 35: {
                // Tests 31 to 35 defer to checkPermissionsForTest. For two of these keys, one
                // extra permission is requested when missing, yet true is still returned, so the
                // launch goes ahead while that request is pending.
                if (checkPermissionsForTest(testKey)) {
                    if ((StringLookup.indexOf("", 9).equalsIgnoreCase(testKey) || StringLookup.indexOf("", 3).equalsIgnoreCase(testKey))
                            && !hasWritePermission(StringLookup.indexOf("", 3))
                            && Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = new String[1];
                        permissions[0] = StringDecoder.startsWith(165, "");
                        ActivityCompat.requestPermissions(this, permissions, 0);
                    }
                    return true;
                }
                return false;
            }

            default: {
                return(true);
            }
        }
        // Every request in this method uses request code 0. onRequestPermissionsResult handles the
        // answer without looking at the code.
        ActivityCompat.requestPermissions(this, permissionList, 0);
        return false;
    }

    /**
     * If the default adapter reports the headset profile as connected, a type 2 warning is shown
     * instead of starting the test. On a device with no Bluetooth adapter the check is skipped and
     * the test starts.
     */
    private final void checkHeadsetAndStart() {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter!=null) {
            int connected = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            if(BluetoothProfile.STATE_CONNECTED == connected) {
                showWarningDialog(2);
                return;
            }
        }
        startTestActivity(testKey);
    }

    /**
     * Static entry point so the anonymous listeners can reach the private headset check.
     */
    public static void runHeadsetCheck(ManualTestActivity activity){
        activity.checkHeadsetAndStart();
    }

    /**
     * Static entry point used by the Start listener to run the permission gate.
     */
    public static boolean canStartTest(ManualTestActivity activity) {
        return activity.requestRequiredPermissions2();
    }

    /**
     * Safe to call when no dialog has been created yet or the current one is already closed.
     */
    private final void dismissAlertDialog() {
        if (alertDialog2 == null) {
            return;
        }
        if (alertDialog2.isShowing()) {
            alertDialog2.dismiss();
        }
    }

    /**
     * Type 1, 2 or 3 selects the message. Only type 3 gives the Skip button a listener, which
     * records a result for the test and moves on. For types 1 and 2 the Skip button is passed a
     * null listener.
     */
    public void showWarningDialog(final int type) {

        dismissAlertDialog();
        int messageId = 0;
        switch (type){
            case 1:
                messageId = R.string.eaphone_warning_msg;
                break;
            case 2:
                messageId = R.string.bt_headset_connected_msg;
                break;
            case 3:
                messageId = R.string.flash_warning;
                break;
        }
        DialogInterface.OnClickListener onNegativeClickListener = null;
        if(type == 3){
            onNegativeClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Closes the dialog through the field, which still holds this dialog when its
                    // own button is clicked.
                    alertDialog2.dismiss();
                    recordResultSafely(testKey, StringLookup.indexOf("", 52-26));
                    proceedToNextTest();
                }

            };
        }

        alertDialog2 = DialogHelper.INSTANCE.showTwoButtonDialog(this, getString(R.string.warning),
        getString(messageId),
        getString(R.string.str_ok),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {

              dialogInterface.dismiss();
              // For type 2, OK re-runs the headset check, so the warning keeps coming back until
              // the headset is disconnected. For types 1 and 3, OK only closes the dialog and
              // leaves the user on this screen.
              if (type == 2) {
                  runHeadsetCheck(ManualTestActivity.this);
              }
          }
      }, getString(R.string.str_skip), onNegativeClickListener);

        alertDialog2.show();
    }

    /**
     * Replaces any current dialog with a single-button storage alert whose OK button only closes
     * it. Neither the test nor the screen is changed.
     */
    public void showStorageWarning(){

        dismissAlertDialog();

        alertDialog2 = DialogHelper.INSTANCE.showSingleButtonDialog(this, this.getString(R.string.alert),
                getString(R.string.storage_msg), this.getString(R.string.str_ok),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            dialogInterface.dismiss();
                        }
                        catch(IgnoredException e){
                            //ignored
                        }
                    }
                });
    }



    /**
     * Integer division truncates toward zero, so 1500 bytes gives 1 KB and any value under 1024
     * bytes gives 0.
     */
    private final long bytesToKb(long bytes){
       try{
           return (bytes/1024);
       }
        catch(IgnoredException e) {
           return(0);
        }
    }

    /**
     * On API 19 and 20 this always returns false, so getInternalAvailableKb reports 0 on those
     * versions. A null or empty storagePath also gives false, and so does an IgnoredException.
     */
    private final  boolean storagePathExists(){
        boolean exists = false;
        try{
            if (Build.VERSION.SDK_INT != 19 && Build.VERSION.SDK_INT != 20) {
                if (TextUtils.isEmpty(storagePath)) {
                    return (false);
                }
                exists = new File(storagePath).exists();
            }
        }
        catch(IgnoredException e) {
            //ignored
        }
        return(exists);
    }

    /**
     * using external sdcard space
     * @return space in KB
     */
    private final long getExternalAvailableKb() {
        // Stays 0 unless the external storage state matches the compared string, ignoring case.
        long availableKb = 0;
        String mountedState = StringDecoder.startsWith(6, "");
        String externalSDCardStatus = Environment.getExternalStorageState();
        if (mountedState.equalsIgnoreCase(externalSDCardStatus)) {
            long blockSize;
            long availableBlocks;
            File file = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(file.getPath());
            // Block size and count are held in long variables, so their product is computed in
            // long. For example, 1000 blocks of 4096 bytes gives 4,096,000 bytes, which is 4000
            // KB.
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
            availableKb = bytesToKb(availableBlocks * blockSize);
        }
        return availableKb;
    }
    /**
     * using internal space
     * @return space in KB
     */
    private final long getInternalAvailableKb(){
        long availableKb = 0;
        // Must be set before storagePathExists runs, since that check reads this field.
        storagePath = DeviceUtils.findExternalStoragePath();
        if (storagePathExists()) {
            long blockSize;
            long availableBlocks;
            // StatFs is built only after storagePathExists has confirmed the path exists. A
            // missing path gives 0 KB instead.
            StatFs stat = new StatFs(storagePath);
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
            availableKb = bytesToKb(availableBlocks * blockSize);
        }
        return availableKb;
    }

    /**
     * Despite its name, this returns true when the test may proceed. That happens when the key
     * needs no storage check, or when either external or internal storage has at least 32 MB free.
     * It returns false only when a checked key finds both below that amount.
     */
    public boolean isStorageInsufficient() {
        // only some tests need to check the free storage
        boolean needsStorageCheck = false;
        // Uses the same hash-then-equals matching as the permission switch. Any unmatched key
        // leaves the check off, and the method returns true.
        switch (testKey.hashCode()) {
            case -967157852:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", -36));
                break;
            case 238847207:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(38, ""));
                break;
            case 1532888255:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 5));
                break;
            case 1896437570:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(-13, ""));
                break;
            case -1339977425:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(1829, ""));
                break;
            case -1339977424:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 4));
                break;
            case -1339977423:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 627));
                break;
            case -1339977422:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(3, ""));
                break;
            case -1339977421:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 935));
                break;
            case -1339977420:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(2173, ""));
                break;
            case -1185671126:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 146));
                break;
            case -1185671125:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 1159));
                break;
            case -1185671124:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(29, ""));
                break;
            case -1185671123:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 90));
                break;
            case -1185671122:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 21));
                break;
            case -1185671121:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 5));
                break;
            case 82877709:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(5, ""));
                break;
            case 82877710:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(68, ""));
                break;
            case 82877711:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 4));
                break;
            case 82877712:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 17));
                break;
            case 82877713:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 405));
                break;
            case 82877714:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 1));
                break;
            case 274895698:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 5));
                break;
            case 274895699:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 14));
                break;
            case 274895700:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 3));
                break;
            case 274895701:
                needsStorageCheck = testKey.equals(StringDecoder.startsWith(6, ""));
                break;
            case 274895702:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 119));
                break;
            case 274895703:
                needsStorageCheck = testKey.equals(StringLookup.indexOf("", 37));
                break;
            default:
                break;
        }

        if (needsStorageCheck) {
            // at least 32 MB of free space is required
            if ((getExternalAvailableKb()) >= (((long) 32) * 1024)) {
                Log.d(StringLookup.indexOf("", 113), StringDecoder.startsWith(-3, ""));
                return (true);
            } else {
                if (getInternalAvailableKb() < (((long) 32) * 1024)) {
                    Log.d(StringDecoder.startsWith(2109, ""), StringLookup.indexOf("", 61 + 5));
                    return (false);
                }
                return (true);
            }
        }
        return (true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchIntent = getIntent();
        // The test key must be read before the views are filled in, because the labels, progress
        // and animation all depend on it.
        testKey = launchIntent.getStringExtra(StringLookup.indexOf("", 54-36));
        startButton = (Button) findViewById(R.id.accept_tv);
        skipButton = (Button) findViewById(R.id.cancel_tv);
        skipButton.setText(R.string.str_skip);
        startButton.setText(R.string.str_start_test);
        testNameView = (TextView) findViewById(R.id.test_name);
        testDescriptionView = (TextView) findViewById(R.id.test_description);
        progressBar2 = (ProgressBar) findViewById(R.id.manual_test_Progressbar);
        gifLayout = (LinearLayout) findViewById(R.id.gifViewLayout);
        if (ConnectivityUtil.isLegacyMode()) {
            progressBar2.setVisibility(View.VISIBLE);
            // In legacy mode the bar shows this test's position among all results. With a
            // zero-based index of 2 out of 10, progress is 3 of 10. The name label is hidden in
            // that mode.
            progressBar2.setMax(getResultCount());
            progressBar2.setProgress(indexOfTest(testKey) + 1);
            testNameView.setVisibility(View.INVISIBLE);
        }
        if (ConnectivityUtil.isUnsupportedDevice()) {
            // On unsupported devices the Skip button is removed, so the test can only be started.
            skipButton.setVisibility(View.GONE);
        }

        if (testKey != null) {
            testNameView.setText(readStringSafely(testKey));
            currentTestName = testKey;
            // If the first lookup for the description returns resource id 0, the array lookup is
            // used with the same index, 3.
            int resId = getTextSafely(testKey , 3 , ConnectivityUtil.isUnsupportedDevice());
            if (resId == 0) {
                resId = getResourceIdFromArray(testKey , 3);
            }
            testDescriptionView.setText(resId);
        }

        reportText=ServiceLocator.getInstance().getValueFor(testKey);
        // For one specific key, if the report value contains a given substring, an entry is stored
        // in WirelessRegistry.stringPairs for later use.
        if(StringDecoder.startsWith(731, "").equalsIgnoreCase(testKey)){
            if(reportText!=null){
                if (reportText.contains(StringLookup.indexOf("", 35*41))) {
                    WirelessRegistry.stringPairs.put(StringDecoder.startsWith(3599, ""), StringLookup.indexOf("", -49));
                }
            }
        }
        // For two keys, a low-power state shows the type 3 warning. That warning offers Skip,
        // which records a result and moves past the test.
        if (testKey.equalsIgnoreCase(StringLookup.indexOf("", 8+119))
                || testKey.equalsIgnoreCase(StringLookup.indexOf("", 61+22))) {
            if (ConnectivityUtil.isLowPower()) {
                showWarningDialog(3);
            }
        }

        // Clears the container before adding the animation for this key, so views are not stacked
        // on top of each other.
        gifLayout.removeAllViews();
        gifLayout.addView(loadAnimationView(getApplicationContext(),testKey));
        startButton.setOnClickListener(
            new View.OnClickListener(){
          @Override
          public void onClick(View view) {
              // If the permission gate returns false, nothing more happens here. The flow then
              // continues in onRequestPermissionsResult, which starts the test without the headset
              // check.
              if (ManualTestActivity.canStartTest(ManualTestActivity.this)) {
                  if (isStorageInsufficient()) {
                      // Four keys go through the Bluetooth headset check first. One key is
                      // launched for a result with request code 2938, which onActivityResult
                      // matches. All other keys start directly.
                      if (!StringDecoder.startsWith(5, "").equalsIgnoreCase(testKey)
                              && !StringLookup.indexOf("", 2475).equalsIgnoreCase(testKey)
                              && !StringLookup.indexOf("", -13).equalsIgnoreCase(testKey)
                              && !StringLookup.indexOf("", -31).equalsIgnoreCase(testKey)) {
                          if (StringLookup.indexOf("", 204).equalsIgnoreCase(testKey)) {
                              startTestForResult(testKey, ManualTestActivity.this, 2938);
                          } else {
                              startTestActivity(testKey);
                          }
                      } else {
                          runHeadsetCheck(ManualTestActivity.this);
                      }
                  } else {
                      // Reached only when isStorageInsufficient returns false, meaning a checked
                      // test found less than 32 MB free on both storages.
                      showStorageWarning();
                  }
              }
          }
      });

        skipButton.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Log.d(StringDecoder.startsWith(6, ""), StringLookup.indexOf("", -41-56) + testKey);
                        // Records a fixed result for the current key and advances. No permission
                        // or storage check runs on this path.
                        recordResultSafely(testKey, StringLookup.indexOf("", 41));
                        proceedToNextTest();
                    }

                });

        // Buttons get font style 1 and both text views get style 0.
        setFontForView(skipButton, 1);
        setFontForView(startButton, 1);
        setFontForView(testDescriptionView, 0);
        setFontForView(testNameView, 0);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Closes any open dialog so it does not outlive the paused activity's window.
        if(alertDialog2!=null){
            if(alertDialog2.isShowing()){
                alertDialog2.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // The back key does nothing while ConnectivityUtil.isSupported() is true. Otherwise the
        // default back behaviour runs.
        if(!ConnectivityUtil.isSupported()) {
            super.onBackPressed();
        }
    }
    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {

        // Comes from readTestKeyExtra rather than the testKey field, so it is null if reading the
        // extra throws.
        return(readTestKeyExtra());
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // Only non-OK results that carry extras are handled. The int extra defaults to 1 when
            // it is absent, and OK results are ignored here.
            if (resultCode != RESULT_OK && intent != null && intent.getExtras() != null) {
                Bundle extraBundle = intent.getExtras();

                int testResultCode = extraBundle.getInt(StringLookup.indexOf("", 4), 1);

                // 2938 is the request code used by the Start listener for its one
                // launch-for-result key. The returned code is mapped to a registry string and then
                // run with a delay.
                if (requestCode == 2938) {
                    runTestWithDelay(StringDecoder.startsWith(-50, ""), WirelessRegistry.getStringByIndex(testResultCode), this);
                }
            }
        }
        catch(IgnoredException e) {
            //ignored
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        try {
            boolean permissionWasDenied = false;
            // Any single denied permission marks the whole request as denied, and every answer is
            // logged. The loop assumes grantResult has one entry per permission, which is how the
            // platform reports results.
            for (int i = 0; i < permissions.length; i++) {
                if(grantResult[i] == PackageManager.PERMISSION_DENIED){
                    permissionWasDenied = true;
                }

                Log.d(StringLookup.indexOf("", 75), StringLookup.indexOf("", -34 - -51) + permissions[i] + StringDecoder.startsWith(5, "") + grantResult[i]);
            }
            // When isNoBackState is set, the answer is only logged and this screen takes no
            // action.
            if(!isNoBackState) {

                if (permissionWasDenied) {
                    // A denial is reported to processResultSafely with false, and the test is not
                    // started.
                    processResultSafely(testKey, StringLookup.indexOf("", 16+126), false,this);
                    return;
                }
                // Repeats the storage gate that the Start listener would have run, then starts the
                // test directly or shows the storage warning.
                if(isStorageInsufficient()) {
                    startTestActivity(testKey);
                    return;
                }
                showStorageWarning();
            }
        }
        catch(IgnoredException e) {
            //ignored
        }
    }


    @Override
    public boolean hasWritePermission(String permission) {
        try {
            // Below API 23 (M), permissions are granted at install time, so every check reports
            // granted. checkSelfPermission is called only on 23 and above.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        catch(IgnoredException e) {
            return(false);
        }
    }


}
