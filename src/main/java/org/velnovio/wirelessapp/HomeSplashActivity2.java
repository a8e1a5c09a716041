/*
 * Resolves a store ID, looks it up on a server, then routes to the next screen. onCreate posts
 * startSplashFlow one second later; that flow either routes at once when a launch extra is set,
 * reverse-geocodes a location fix so a country is appended to the store ID, or asks the user
 * through a single-choice dialog or a text popup. StoreLookupTask sends the ID in a device report
 * off the main thread, applies the returned configuration and calls routeNext. The handler,
 * location manager, listener, timeout runnable and storeId field are shared with helper classes
 * through static accessors.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.velnovio.mobilediagnostics.R;

import retrofit2.Call;

/**
 * Registered as OnLocationErrorListener with LocationSettingsHelper in startSplashFlow; any error
 * it reports leads to the store ID dialog.
 */
public class HomeSplashActivity2 extends BaseTestActivity implements LocationSettingsHelper.OnLocationErrorListener {
    /**
     * Public so StoreIdChoiceListener can enable the submit button once an option is picked; null
     * until showStoreIdDialog builds it.
     */
    public AlertDialog storeIdDialog;
    /**
     * Created in startSplashFlow only on the path that does not route at once;
     * StoreLookupTask.onPreExecute shows it without a null check, so a lookup must not start
     * before it exists.
     */
    public ProgressDialog progressDialog;
    /**
     * Choices shown by showStoreIdDialog; StoreIdChoiceListener appends the entry at the clicked
     * index to the session key and store ID. If the static initializer catches StoreException the
     * array stays null.
     */
    private static String[] storeIdOptions;

    static {
        try {
            storeIdOptions = new String[]{StringDecryptor.indexOf("", 5), StringDecryptor.indexOf("", 74),
                    StringDecryptor.indexOf("", -81), StringDecryptor.indexOf("", 18),
                    StringDecoder.startsWith(-93, ""), StringDecryptor.indexOf("", 1197),
                    StringDecryptor.indexOf("", 5)};
        } catch (StoreException e) {
        }
    }

    /**
     * Store ID for the next lookup; set by the choice listener, the text popup, the geocoding
     * listener or the session note, and read through getStoreId when a lookup starts.
     */
    private String storeId = "";

    /**
     * Created with the activity, so it posts to the main thread's looper; it carries the 15-second
     * location timeout and is shared with LocationTimeoutRunnable and LocationUpdateListener
     * through getHandler.
     */
    private Handler handler = new Handler();
    /**
     * delayHandler and retryRunnable delay startSplashFlow by one second after onCreate; onStop
     * cancels and clears both so a stopped screen does not start the flow.
     */
    private Handler delayHandler;
    private Runnable retryRunnable;

    /**
     * Obtained in startSplashFlow; requestLocation checks it for null because the routing shortcut
     * in startSplashFlow never sets it.
     */
    private LocationManager locationManager;
    /**
     * Replaced each time requestLocation registers for updates, so removeUpdates in the listener
     * and in the timeout act on the most recent instance.
     */
    private LocationUpdateListener locationListener;

    /**
     * Posted by requestLocation; if no fix arrives within 15 seconds it unregisters the listener
     * and shows the store ID dialog.
     */
    private Runnable timeoutRunnable = new LocationTimeoutRunnable(this);

    /**
     * These static accessors give the nested listener, the timeout runnable and the choice
     * listener access to private state.
     */
    public static String[] getStoreIdOptions() {
        return storeIdOptions;
    }

    public static Handler getHandler(HomeSplashActivity2 homeSplashActivity2) {
        return homeSplashActivity2.handler;
    }

    public static void routeNextFor(HomeSplashActivity2 homeSplashActivity2) {
        homeSplashActivity2.routeNext();
    }

    /**
     * Returns whether routing may go on. Below API 29 it always passes. Otherwise, when the brand
     * check fails and the device is flagged as unsupported, it passes only if FeatureFlags2
     * already holds a saved value, and else launches ErrorActivity and returns false. In every
     * other case it saves the MAC from getCleanMacAddress into FeatureFlags2, logs it, and passes.
     */
    private final boolean checkDeviceState() {
        if (Build.VERSION.SDK_INT < 29) {
            return true;
        }
        if (!DeviceChecks.matchesBrand() && ConnectivityUtil.isUnsupportedDevice()) {
            if (!FeatureFlags2.hasSavedValue()) {
                ErrorActivity.launch(this);
                return false;
            }
            return true;
        }
        String clndeviceMac = DeviceChecks.getCleanMacAddress(this);
        FeatureFlags2.saveValue(clndeviceMac);
        DebugLog.logDebug(StringDecryptor.indexOf("", 1365) + clndeviceMac);
        return true;
    }

    public static String getStoreId(HomeSplashActivity2 homeSplashActivity2) {
        return homeSplashActivity2.storeId;
    }

    public static LocationManager getLocationManager(HomeSplashActivity2 homeSplashActivity2) {
        return homeSplashActivity2.locationManager;
    }

    /**
     * finishSplashStack wins over isCalledFromMC: each sets its own boolean extra and intent flag,
     * and with both false the intent carries an empty bundle and no extra flags.
     */
    public static void launchActivity(Activity activity, boolean finishSplashStack, boolean isCalledFromMC) {
        Intent intent = new Intent(activity, HomeSplashActivity2.class);
        Bundle bundle = new Bundle();
        if (finishSplashStack) {
            bundle.putBoolean(StringDecryptor.indexOf("", 627), true);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        } else if (isCalledFromMC) {
            bundle.putBoolean(StringDecryptor.indexOf("", 5), true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Chooses the next screen in order: terms not yet accepted in a matching environment go to
     * TermsAndConditionsActivity; a failed checkDeviceState stops here; the privileged flag opens
     * a screen through WirelessServerClient; roaming with at least one selected option opens
     * MainScreenActivity and finishes. Otherwise the emulator flag opens BatteryCheckActivity
     * without finishing, a USB connection opens OnboardingActivity and finishes, and the remaining
     * case opens a screen through WirelessServerClient.
     */
    private final void routeNext() {
        // The theme name is taken from the session key before any branch, so it includes whatever
        // the choice listener or the geocoded country appended.
        ThemeHelper.setThemeName(WifiSessionState.getInstance().getSessionKey());
        if (!FeatureFlags2.isMatchingEnvironment() || isTermsAccepted()) {
            if (checkDeviceState()) {
                if (!FeatureFlags2.isPrivileged()) {
                    if (!FeatureFlags2.isRoaming() || WifiSessionState.getInstance().getSelectedOptions().size() <= 0) {
                        if (FeatureFlags2.isEmulator()) {
                            startActivity(new Intent(this, BatteryCheckActivity.class));
                            return;
                        }
                        if (WifiSessionState.getInstance().isEncrypted()) {
                            // Started only for an encrypted session and before the USB and default
                            // branches, so both of those still run after it.
                            SyncService.start(this, StringDecoder.startsWith(2301, ""));
                        }
                        if (DeviceChecks.isUsbConnected()) {
                            Intent intent = new Intent(this, OnboardingActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        WirelessServerClient.openActivity(StringDecryptor.indexOf("", 4), this);
                        return;
                    }
                    Intent intent2 = new Intent(this, MainScreenActivity.class);
                    startActivity(intent2);
                    finish();
                    return;
                }
                WirelessServerClient.openActivity(StringDecryptor.indexOf("", 285), this);
            }
        } else {
            TermsAndConditionsActivity.launch(this);
        }
    }

    /**
     * Returns the value it stored so callers can pass it straight on; null only when
     * StoreException is caught.
     */
    public static String setStoreId(HomeSplashActivity2 activity, String str) {
        try {
            activity.storeId = str;
            return str;
        } catch (StoreException e) {
            return null;
        }
    }

    public static void showStoreIdDialogFor(HomeSplashActivity2 homeSplashActivity2) {
        homeSplashActivity2.showStoreIdDialog();
    }

    /**
     * Builds a single-choice dialog over storeIdOptions. StoreIdChoiceListener updates storeId and
     * enables Submit; Submit starts a StoreLookupTask with that storeId and dismisses the dialog
     * when the network is available, and otherwise only shows a toast. Any exception while
     * building is logged and no dialog appears.
     */
    private void showStoreIdDialog() {
        try {
            this.storeIdDialog = DeviceChecks.DialogUtil.showSingleChoiceDialog(this, getLayoutInflater().inflate(R.layout.multiple_storeid_list, null), storeIdOptions, new StoreIdChoiceListener(this), getString(R.string.submit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Logger2.log(StringDecoder.startsWith(20, ""), StringDecoder.startsWith(34, ""));
                    if (HomeSplashActivity2.this.isNetworkAvailable()) {
                        new StoreLookupTask(HomeSplashActivity2.getStoreId(HomeSplashActivity2.this)).execute(new Void[0]);
                        if (HomeSplashActivity2.this.storeIdDialog != null) {
                            HomeSplashActivity2.this.storeIdDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(HomeSplashActivity2.this, HomeSplashActivity2.this.getString(R.string.network_msz), Toast.LENGTH_LONG).show();
                }
            });
            // show must come first because an AlertDialog creates its buttons only then;
            // getButton(-1), the positive button, would otherwise return null.
            this.storeIdDialog.show();
            // Submit stays disabled until an option is chosen
            this.storeIdDialog.getButton(-1).setEnabled(false);
        } catch (Exception e) {
            Logger2.log(StringDecoder.startsWith(61, ""), StringDecryptor.indexOf("", 989) + e.getMessage());
        }
    }

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    public static Runnable getTimeoutRunnable(HomeSplashActivity2 homeSplashActivity2) {
        return homeSplashActivity2.timeoutRunnable;
    }

    public static LocationUpdateListener getLocationListener(HomeSplashActivity2 homeSplashActivity2) {
        return homeSplashActivity2.locationListener;
    }

    /**
     * With isGpsEnabled false it goes straight to the store ID dialog. With true, a null manager
     * or a disabled provider makes it return with no dialog. If either permission is held it
     * registers one listener on two providers (at least 2000 ms and 10 m between updates) and arms
     * the timeout; otherwise it requests both permissions under request code 2, which
     * onRequestPermissionsResult handles.
     */
    public void requestLocation(boolean isGpsEnabled) {
        if (isGpsEnabled) {
            LocationManager locationManager2 = this.locationManager;
            if (locationManager2 != null && locationManager2.isProviderEnabled(StringDecryptor.indexOf("", 305))) {
                if (ActivityCompat.checkSelfPermission(this, StringDecoder.startsWith(6, "")) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, StringDecryptor.indexOf("", -98)) == PackageManager.PERMISSION_GRANTED) {
                    this.locationListener = new LocationUpdateListener();
                    this.locationManager.requestLocationUpdates(StringDecoder.startsWith(-50, ""), 2000, 10, this.locationListener);
                    this.locationManager.requestLocationUpdates(StringDecoder.startsWith(2499, ""), 2000, 10, this.locationListener);
                    // Falls back to the store ID dialog if no location arrives in time
                    this.handler.postDelayed(this.timeoutRunnable, 15000);
                } else {
                    String objectIndexOf = StringDecoder.startsWith(1025, "");
                    ActivityCompat.requestPermissions(this, new String[]{objectIndexOf, StringDecryptor.indexOf("", 559)}, 2);
                }
            } else {
                return;
            }
        } else {
            showStoreIdDialog();
        }
    }

    /**
     * An intent extra set to true routes straight on without creating the progress dialog or the
     * location manager. Otherwise, when background use is allowed, it shows the progress dialog
     * and, with GPS on, requests location if connected or shows the store ID dialog if not; with
     * GPS off it hands over to LocationSettingsHelper. When background use is not allowed it
     * starts a lookup with the session note as store ID, or shows the text popup if that note is
     * empty.
     */
    public void startSplashFlow() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean(StringDecoder.startsWith(4, ""), false)) {
            routeNext();
            return;
        }
        this.progressDialog = new ProgressDialog(this, 3);
        this.locationManager = getApplicationContext().getSystemService(LocationManager.class);
        this.locationListener = new LocationUpdateListener();
        if (FeatureFlags2.isBackgroundAllowed()) {
            this.progressDialog.setTitle(getResources().getString(R.string.connecting_to_server));
            this.progressDialog.setMessage(getResources().getString(R.string.please_wait));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            if (DeviceInfo3.getInstance(this).isGpsEnabled()) {
                if (ConnectivityChecker.isConnectedWithTimeout()) {
                    requestLocation(DeviceInfo3.getInstance(this).isGpsEnabled());
                    return;
                }
                showStoreIdDialog();
                return;
            }
            // The helper receives this activity as both context and error listener; the instance
            // itself is not kept.
            new LocationSettingsHelper(this, this);
            return;
        }
        this.storeId = WifiSessionState.getInstance().getNote();
        if (!TextUtils.isEmpty(this.storeId)) {
            new StoreLookupTask(this.storeId).execute(new Void[0]);
        } else {
            showStoreIdPopup();
        }
    }

    @Override
    public String getTestTitle() {
        return StringDecryptor.indexOf("", 45);
    }

    /**
     * Request code 111 with OK or canceled retries location when connected, and only this path
     * calls super; since requestLocation shows the store ID dialog when GPS is still off, a cancel
     * still moves the flow on. Codes 1002 and 1483 route on with OK and reopen settings through
     * FileUtils2 when canceled; other codes and results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.log(StringDecryptor.indexOf("", 54), StringDecryptor.indexOf("", 10) + requestCode + " " + resultCode);
        if (!isFinishing() && requestCode == 111 && (resultCode == RESULT_CANCELED || resultCode == RESULT_OK)) {
            if (ConnectivityChecker.isConnectedWithTimeout()) {
                requestLocation(DeviceInfo3.getInstance(this).isGpsEnabled());
            } else {
                showStoreIdDialog();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 1002 || requestCode == 1483) {
            if (resultCode == RESULT_OK) {
                routeNext();
            } else if (resultCode == RESULT_CANCELED) {
                FileUtils2.closeAndOpenSettings(this, true, StringDecryptor.indexOf("", 51));
            }
        }
    }

    /**
     * Registered on two providers at once; the first non-null fix unregisters it from both.
     */
    class LocationUpdateListener implements LocationListener {
        private LocationUpdateListener() {
        }

        @Override
        public void onLocationChanged(Location location) {
            // A null location does nothing: the listener stays registered and the timeout stays
            // pending.
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                // Unregistering and cancelling the timeout first keeps the timeout from also
                // showing the store ID dialog after this fix is handled.
                HomeSplashActivity2.getLocationManager(HomeSplashActivity2.this).removeUpdates(HomeSplashActivity2.getLocationListener(HomeSplashActivity2.this));
                HomeSplashActivity2.getHandler(HomeSplashActivity2.this).removeCallbacks(HomeSplashActivity2.getTimeoutRunnable(HomeSplashActivity2.this));
                Logger2.log(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(5, "") + longitude + " " + latitude);
                Geocoder gcd = new Geocoder(BaseTestActivity.appContext, Locale.getDefault());
                List<Address> addresses = null;
                try {
                    // Asks for at most one address. On IOException the store ID dialog is shown
                    // and addresses stays null, so the lookup below is skipped.
                    addresses = gcd.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    Logger2.logWithLevel(StringDecryptor.indexOf("", 3), StringDecoder.startsWith(122, "") + e.getMessage(), e, Logger2.LogLevel.ERROR);
                    HomeSplashActivity2.showStoreIdDialogFor(HomeSplashActivity2.this);
                }
                // The lookup uses the saved note followed by the country name, for example note
                // S12 and country X give S12X, while storeId itself keeps only the note. The
                // country is also appended to the session key; a null country is appended as the
                // text null by string concatenation.
                if (addresses != null && addresses.size() > 0) {
                    String country = addresses.get(0).getCountryName();
                    Logger2.log(StringDecryptor.indexOf("", -57), StringDecryptor.indexOf("", 72) + country);
                    if (country != null) {
                        country = country.replace(StringDecoder.startsWith(-20, ""), StringDecryptor.indexOf("", 4 ^ 120));
                    }
                    WifiSessionState.getInstance().setSessionKey(WifiSessionState.getInstance().getSessionKey() + country);
                    HomeSplashActivity2 homeSplashActivity2 = HomeSplashActivity2.this;
                    HomeSplashActivity2.setStoreId(homeSplashActivity2, homeSplashActivity2.appPrefs.getNote());
                    Logger2.log(StringDecoder.startsWith(3, ""), StringDecryptor.indexOf("", 54) + country);
                    new StoreLookupTask(HomeSplashActivity2.getStoreId(HomeSplashActivity2.this) + "" + country).execute(new Void[0]);
                    return;
                }
                // With no address only this log runs; the listener and timeout were already
                // removed, so nothing else advances the flow from here.
                Logger2.log(StringDecoder.startsWith(429, ""), StringDecoder.startsWith(891, ""));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_splash;
    }

    /**
     * startSplashFlow runs one second after creation on delayHandler; the runnable is created only
     * if none exists, and StoreException from either step is swallowed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.delayHandler = new Handler();
            if (this.retryRunnable == null) {
                this.retryRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HomeSplashActivity2.this.startSplashFlow();
                        } catch (StoreException e) {
                        }
                    }
                };
            }
            this.delayHandler.postDelayed(this.retryRunnable, 1000);
        } catch (StoreException e) {
        }
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    /**
     * onPreExecute runs on the main thread and builds the report, doInBackground performs the
     * blocking server call, and onPostExecute hands the result to handleResponse back on the main
     * thread.
     */
    public class StoreLookupTask extends AsyncTask {
        public DeviceInfo4 request;
        public String storeIdValue = null;

        public StoreLookupTask(String storeIdVal) {
            this.storeIdValue = storeIdVal;
        }

        @Override
        public void onPreExecute() {
            Logger2.log(StringDecoder.startsWith(8, ""), StringDecoder.startsWith(134, ""));
            DeviceInfo3 instance = DeviceInfo3.getInstance(HomeSplashActivity2.this.getApplicationContext());
            WifiSessionState instance2 = WifiSessionState.getInstance();
            this.request = instance.buildReport(instance2, HomeSplashActivity2.this.getApplicationContext());
            // The report carries the ID this task was created with, not the activity's storeId, so
            // later changes to that field do not affect a running lookup.
            this.request.setStoreId(this.storeIdValue);
            HomeSplashActivity2.this.progressDialog.setTitle(HomeSplashActivity2.this.getResources().getString(R.string.connecting_to_server));
            HomeSplashActivity2.this.progressDialog.setMessage(HomeSplashActivity2.this.getResources().getString(R.string.please_wait));
            HomeSplashActivity2.this.progressDialog.setCancelable(false);
            HomeSplashActivity2.this.progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] voids) {
            try {
                return fetchStoreInfo((Void[]) voids);
            } catch (StoreException e) {
                return null;
            }
        }

        /**
         * Logs the request as JSON, then runs lookupStore synchronously, so it must stay off the
         * main thread; an IOException yields null, which handleResponse treats as no response.
         */
        public ApiResponse3 fetchStoreInfo(Void... params) {
            ApiClient client = ApiClient.getInstance();
            String srlzdStr = StringDecryptor.indexOf("", 248);
            StringBuilder sb = new StringBuilder();
            Logger2.log(srlzdStr, sb.append(StringDecoder.startsWith(-66, "")).append(new Gson().toJson(this.request)).toString());
            Call<ApiResponse3> responseCall = client.getSecondaryService().lookupStore(this.request);
            try {
                return responseCall.execute().body();
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Object object) {
            try {
                handleResponse((ApiResponse3) object);
            } catch (StoreException e) {
            }
        }

        /**
         * Accepted status with data: stores the parsed session ID and the looked-up store ID,
         * applies the configuration, routes on, then caches the configuration JSON. Accepted
         * status without data does nothing and leaves the progress dialog up. A matching error
         * message or any other status dismisses the dialog and asks again by dialog or popup,
         * depending on the background flag. With no body it may apply a saved configuration; any
         * exception is logged and dismisses the dialog.
         */
        public void handleResponse(ApiResponse3 body) {
            super.onPostExecute(body);
            try {
                if (body != null) {
                    if (body.getStatus().equalsIgnoreCase(StringDecoder.startsWith(148, ""))) {
                        if (body.getData() != null) {
                            // Long.parseLong throws on a non-numeric session ID; the outer catch
                            // then dismisses the progress dialog without routing.
                            WifiSessionState.getInstance().setTotalBytes(Long.parseLong(body.getSessionId()));
                            WifiSessionState.getInstance().setNote(this.storeIdValue);
                            AppConfig2 appConfig = body.getData();
                            // The live response is applied with false here, whereas the
                            // saved-configuration path below passes true.
                            boolean isWireless = false;
                            Context applicationContext = HomeSplashActivity2.this.getApplicationContext();
                            WirelessServerClient.applyAccountSettings(appConfig, isWireless, applicationContext);
                            if (HomeSplashActivity2.this.progressDialog != null) {
                                HomeSplashActivity2.this.progressDialog.dismiss();
                            }
                            // Routing happens before the configuration is cached, so an exception
                            // from routeNext skips caching.
                            HomeSplashActivity2.routeNextFor(HomeSplashActivity2.this);
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HomeSplashActivity2.this.getApplicationContext());
                            sharedPreferences.edit().putString(StringDecoder.startsWith(137, ""), new Gson().toJson(body.getData())).apply();
                        }
                    } else if (body.getMessage().equalsIgnoreCase(StringDecoder.startsWith(1035, ""))) {
                        HomeSplashActivity2.this.progressDialog.dismiss();
                        if (FeatureFlags2.isBackgroundAllowed()) {
                            HomeSplashActivity2.showStoreIdDialogFor(HomeSplashActivity2.this);
                        } else {
                            HomeSplashActivity2 homeSplashActivity2 = HomeSplashActivity2.this;
                            Toast.makeText(homeSplashActivity2, homeSplashActivity2.getString(R.string.invalid_storeid), Toast.LENGTH_LONG).show();
                            HomeSplashActivity2.this.showStoreIdPopup();
                        }
                    } else {
                        HomeSplashActivity2.this.progressDialog.dismiss();
                        Toast.makeText(HomeSplashActivity2.this, R.string.try_again, Toast.LENGTH_LONG).show();
                        if (FeatureFlags2.isBackgroundAllowed()) {
                            HomeSplashActivity2.showStoreIdDialogFor(HomeSplashActivity2.this);
                        } else {
                            HomeSplashActivity2.this.showStoreIdPopup();
                        }
                    }
                } else if (ServiceLocator.getInstance().isAvailable()) {
                    // No response: fall back to the last saved configuration
                    String strMetaInfo = PreferenceManager.getDefaultSharedPreferences(HomeSplashActivity2.this.getApplicationContext()).getString(StringDecoder.startsWith(93, ""), (String) null);
                    // Without a saved configuration, or if it parses to null, nothing runs and the
                    // progress dialog stays shown.
                    if (strMetaInfo != null) {
                        AppConfig2 appConfig2 = (AppConfig2) ServiceLocator.getInstance().fromJson(strMetaInfo, new TypeToken<AppConfig2>() {
                        }.getType());

                        if (appConfig2 != null) {
                            String strSrlzdStr = StringDecoder.startsWith(178, "");
                            Logger2.log(strSrlzdStr, StringDecoder.startsWith(120, ""));
                            // The saved configuration is applied with true, then the next screen
                            // opens and the splash finishes without calling routeNext.
                            WirelessServerClient.applyAccountSettings(appConfig2, true, HomeSplashActivity2.this.getApplicationContext());
                            WirelessServerClient.openActivity(StringDecoder.startsWith(-10, ""), HomeSplashActivity2.this);
                            HomeSplashActivity2.this.finish();
                        }
                    }
                } else {
                    // No response and no available ServiceLocator: ask to try again and only
                    // dismiss the progress dialog.
                    HomeSplashActivity2 homeSplashActivity22 = HomeSplashActivity2.this;
                    Toast.makeText(homeSplashActivity22, R.string.try_again, Toast.LENGTH_LONG).show();
                    if (HomeSplashActivity2.this.progressDialog != null) {
                        HomeSplashActivity2.this.progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                Logger2.log(StringDecryptor.indexOf("", 1443), StringDecryptor.indexOf("", 88) + Log.getStackTraceString(e));
                if (HomeSplashActivity2.this.progressDialog != null) {
                    HomeSplashActivity2.this.progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Text-entry alternative to the choice dialog, kept in the inherited sharedDialog field. OK
     * sends the typed text, even if empty, as the store ID to a new lookup; Cancel ends the
     * session by opening EndSessionActivity in a new, cleared task.
     */
    public void showStoreIdPopup() {
        Dialog dialog = new Dialog(this);
        this.sharedDialog = dialog;
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        this.sharedDialog.requestWindowFeature(1);
        this.sharedDialog.setContentView(R.layout.popup_storeid_layout);
        this.sharedDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button ok = (Button) this.sharedDialog.findViewById(R.id.pin_alert_ok);
        Button cancel = (Button) this.sharedDialog.findViewById(R.id.pin_alert_cancel);
        final EditText storeid = (EditText) this.sharedDialog.findViewById(R.id.store_id);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSplashActivity2 homeSplashActivity2 = HomeSplashActivity2.this;
                HomeSplashActivity2.setStoreId(homeSplashActivity2, storeid.getText().toString());
                new StoreLookupTask(HomeSplashActivity2.getStoreId(HomeSplashActivity2.this)).execute(new Void[0]);
                if (HomeSplashActivity2.this.sharedDialog != null) {
                    HomeSplashActivity2.this.sharedDialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeSplashActivity2.this.sharedDialog != null) {
                    HomeSplashActivity2.this.sharedDialog.dismiss();
                }
                Intent i = new Intent(HomeSplashActivity2.this.getApplicationContext(), EndSessionActivity.class);
                i.putExtra(StringDecoder.startsWith(10 ^ 39, ""), true);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                HomeSplashActivity2.this.startActivity(i);
            }
        });
        // Neither an outside touch nor back closes the popup, so only the two buttons leave it.
        this.sharedDialog.setCanceledOnTouchOutside(false);
        this.sharedDialog.setCancelable(false);
        this.sharedDialog.show();
    }

    /**
     * Both the closeable flag and the message are ignored; every location error falls back to the
     * store ID dialog.
     */
    @Override
    public void onLocationError(boolean isCloseable, String message) {
        showStoreIdDialog();
    }

    /**
     * Clearing delayHandler and retryRunnable stops a pending startSplashFlow; in this class only
     * onCreate posts it, so stopping within the first second leaves the flow unstarted.
     */
    @Override
    public void onStop() {
        try {
            if (this.delayHandler != null) {
                this.delayHandler.removeCallbacks(this.retryRunnable);
                this.retryRunnable = null;
                this.delayHandler = null;
            }
            super.onStop();
        } catch (StoreException e) {
        }
    }

    /**
     * Handles code 2 from requestLocation. Both results must be granted (0 is PERMISSION_GRANTED);
     * for example {0, -1}, or fewer than two results, shows the store ID dialog instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isFinishing() && requestCode == 2) {
            if (grantResults.length < 2 || grantResults[0] != 0 || grantResults[1] != 0) {
                showStoreIdDialog();
            } else {
                requestLocation(DeviceInfo3.getInstance(this).isGpsEnabled());
            }
        }
    }
}
