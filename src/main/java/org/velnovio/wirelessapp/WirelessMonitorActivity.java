package org.velnovio.wirelessapp;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.velnovio.mobilediagnostics.R;

/**
 * The type Wireless monitor activity.
 */
public class WirelessMonitorActivity extends AppCompatActivity implements ResultCallback3, WirelessController3.ValueListener {
    private final int noTaskId=-1;
    private final int homeId=100001;
    private final int settingsId=100002;
    private final int keyguardId=1082;
    private HashSet<Integer> shownCodes=new HashSet<>();
    private String currentPackage ="";
    private ArrayList<String> whitelist;
    private SessionManager listener;
    private Map<Integer, String> messages;
    private String currentName ="";
    private ActivityManager activityManager;
    private String logTag=getClass().getSimpleName();
    /**
     * The running tasks of the last query.
     */
    public List<ActivityManager.RunningTaskInfo> runningTasks;
    private WirelessController3 controller;
    /**
     * The accessibility helper.
     */
    public RetryTimer accessibilityHelper;
    private final String[] pendingTexts=new String[]{
            StringDecoder.startsWith(5,""),
            StringLookup.indexOf("",-13),
            StringLookup.indexOf("",102),
            StringLookup.indexOf("",84),
            StringLookup.indexOf("",22),
            StringLookup.indexOf("",-80)
    };
    private Timer timer;
    private boolean busy = false;
    private boolean dialogShown;
    private boolean relaunchFlag=false;
    public String[] watchedPackages ={StringLookup.indexOf("",170)};
    /**
     * The constant accessibilityDialogShown.
     */
    public static boolean accessibilityDialogShown;
    public Handler handler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setMessageCode(keyguardId);
        }
    };

    private void resetController() {
        if(controller !=null){
            Log.d(logTag,StringLookup.indexOf("",43*3));
            controller.refreshController();
        }
    }

    private boolean isBlockedDevice() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            if((android.os.Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(21,""))
                    || android.os.Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("",2013)))
                    && currentName.equalsIgnoreCase(StringLookup.indexOf("",19*59))){
                return true;
            }
            if((isInAllowedList() || android.os.Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(6,"")))
                    && currentName.equalsIgnoreCase(StringLookup.indexOf("",45))){
                return true;
            }
        }
        return false;
    }

    private boolean isWarningShown() {
        boolean ret = false;
        try{
            if(messages.get(7551)!=null){
                ret =true;
            }
        }catch (TimeoutException5 te){}
        return ret;
    }

    private void acquireWakeLock(){
        PowerManager pm = getSystemService(PowerManager.class);
        PowerManager.WakeLock w=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP,StringLookup.indexOf("",19));
        w.setReferenceCounted(false);
        w.acquire();
    }

    /**
     * Gets activity manager.
     *
     * @param session the session
     * @return the activity manager
     */
    public static ActivityManager getActivityManager(WirelessMonitorActivity session) {
        return session.activityManager;
    }

    /**
     * Strips separators from the configured key string and splits it into single characters.
     */
    private ArrayList<String> toCharList() {
        ArrayList<String> ret=new ArrayList<String>();
        if(currentPackage !=null){
            currentPackage = currentPackage.replaceAll(StringLookup.indexOf("",165),"");
            currentPackage = currentPackage.replaceAll(StringLookup.indexOf("",589),"");
            currentPackage = currentPackage.replaceAll("\n","");
            currentPackage = currentPackage.replaceAll("\t","");
            currentPackage = currentPackage.replaceAll(" ","");
            ret=new ArrayList<String>(Arrays.asList(currentPackage.split("")));
        }
        return ret;
    }

    /**
     * Gets timer.
     *
     * @param session the session
     * @return the timer
     */
    public static Timer getTimer(WirelessMonitorActivity session) {
        return session.timer;
    }

    private void disableKeyguard2(){
        try
        {
            KeyguardManager.KeyguardLock key;
            KeyguardManager km = (KeyguardManager) getSystemService(StringLookup.indexOf("",175));
            key = km.newKeyguardLock(StringDecoder.startsWith(96,""));
            key.disableKeyguard();
        }
        catch (Exception ex)
        {
        }
    }

    private void checkAllShown(){
        StringBuilder message=new StringBuilder();
        message.append(StringLookup.indexOf("",5*53));
        message.append(shownCodes.size());
        message.append(" ");
        Log.d(logTag,message.append(whitelist.size()).toString());
        if(shownCodes.size()==whitelist.size() && controller!=null && !busy){
            controller.releaseAll(true);
        }
    }

    private void startController() {
        controller.setValueListener(this);
        controller.setStatusListener(this);
        controller.registerSystemReceiver();
        controller.registerConnectivityReceiver();
        if(controller.isExcludedModel()){
            controller.registerWirelessReceiver();
        }
        controller.registerTimeReceiver();
        controller.registerPowerReceiver();
    }

    /**
     * Detaches the listeners and unregisters the receivers of the controller.
     */
    private void releaseController() {
        try {
            if(controller!=null){
                Log.d(StringLookup.indexOf("",195), StringLookup.indexOf("]^_@ABCDEFGHIJK",29));
                controller.clearListeners();
                controller.unregisterConnectivityReceiverSafe();
                controller.unregisterSystemReceiver();
                controller.unregisterWirelessReceiver();
                controller.unregisterTimeReceiver();
                controller.unregisterScreenOnReceiver();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStatusChanged(final ServiceStatus status) {
        Log.d(logTag,StringLookup.indexOf("",917/210)+status.getLevel()+" "+status.getName());
        if(!busy){
            busy=true;
            Bundle data=new Bundle();
            if(status.getLevel()==0){
                data.putString(StringLookup.indexOf("",69),StringDecoder.startsWith(2013,""));
            }else if(status.getLevel()==3){
                data.putString(StringDecoder.startsWith(3,""),StringLookup.indexOf("",567));
            }
            refreshState();
            if(listener!=null){
                Log.d(logTag,StringLookup.indexOf("",84+119));
                listener.logError(status.getLevel(), status.getName());
                listener.postBundle(data);
            }
        }
    }

    /**
     * Sets the dialog shown flag.
     *
     * @param application the activity
     * @param b           the new value
     * @return the value that was set
     */
    public static boolean setDialogShown(WirelessMonitorActivity application, boolean b){
        try{
            application.dialogShown=b;
            return b;
        }catch (TimeoutException5 te){
            return false;
        }
    }

    private void initMessages(){
        messages=new HashMap<Integer, String>();
        messages.put(-1,StringDecoder.startsWith(3,""));
        messages.put(888,StringDecoder.startsWith(1,""));
        messages.put(6,StringDecoder.startsWith(651,""));
        messages.put(27,StringLookup.indexOf("",6));
        messages.put(25,StringDecoder.startsWith(1845,""));
        messages.put(26,StringLookup.indexOf("",3));
        messages.put(24,StringLookup.indexOf("",45));
        messages.put(84,StringDecoder.startsWith(5,""));
        messages.put(4,StringLookup.indexOf("",3021));
        messages.put(3,StringDecoder.startsWith(117,""));
        messages.put(82,StringLookup.indexOf("",3));
        messages.put(80,StringLookup.indexOf("",-53));
        messages.put(5,StringDecoder.startsWith(17,""));
        messages.put(23,StringDecoder.startsWith(4,""));
        messages.put(29,"");
        messages.put(30,"");
        messages.put(31,"");
        messages.put(32,"");
        messages.put(33,"");
        messages.put(34,"");
        messages.put(35,"");
        messages.put(36,"");
        messages.put(37,"");
        messages.put(38,"");
        messages.put(39,"");
        messages.put(40,"");
        messages.put(41,"");
        messages.put(42,"");
        messages.put(43,"");
        messages.put(44,"");
        messages.put(45,"");
        messages.put(46,"");
        messages.put(47,"");
        messages.put(48,"");
        messages.put(49,"");
        messages.put(50,"");
        messages.put(51,"");
        messages.put(52,"");
        messages.put(53,"");
        messages.put(54,"");
        messages.put(8,"");
        messages.put(9,"");
        messages.put(10,"");
        messages.put(11,"");
        messages.put(12,"");
        messages.put(13,"");
        messages.put(14,"");
        messages.put(15,"");
        messages.put(16,"");
        messages.put(7,"");
        messages.put(20,StringLookup.indexOf("",4));
        messages.put(21,StringLookup.indexOf("",4));
        messages.put(22,StringLookup.indexOf("",2025));
        messages.put(19,StringLookup.indexOf("",-54));
        messages.put(66,StringLookup.indexOf("",69));
        messages.put(62,StringLookup.indexOf("",104));
        messages.put(55,StringDecoder.startsWith(-12,""));
        messages.put(57,StringDecoder.startsWith(-90,""));
        messages.put(59,StringDecoder.startsWith(6,""));
        messages.put(60,StringLookup.indexOf("",-89));
        messages.put(58,StringDecoder.startsWith(-10,""));
        messages.put(56,StringDecoder.startsWith(105,""));
        messages.put(67,StringLookup.indexOf("",1045));
        messages.put(75,StringDecoder.startsWith(6,""));
        messages.put(61,StringLookup.indexOf("",197));
        messages.put(119,StringDecoder.startsWith(50,""));
        messages.put(220,StringLookup.indexOf("",123));
        messages.put(211,StringDecoder.startsWith(189,""));
        messages.put(231,StringDecoder.startsWith(805,""));
        messages.put(225,StringLookup.indexOf("",71));
        messages.put(228,StringDecoder.startsWith(31,""));
        messages.put(223,StringLookup.indexOf("",39));
        messages.put(361,StringDecoder.startsWith(1961,""));
        messages.put(362,StringLookup.indexOf("",915));

        // Device specific key codes
        if(Build.MODEL.equals(StringLookup.indexOf("",6))){
            messages.put(94,StringDecoder.startsWith(429,""));
            messages.put(57,StringDecoder.startsWith(3249,""));
            messages.put(65,StringDecoder.startsWith(4,""));
            messages.put(95,StringLookup.indexOf("",-117));
            messages.put(84,StringLookup.indexOf("",4));
            messages.put(96,StringLookup.indexOf("",157));
            messages.put(63,StringDecoder.startsWith(6,""));
            messages.put(77,StringLookup.indexOf("",93));
        }
        if(Build.MODEL.equals(StringLookup.indexOf("",459))){
            messages.put(164,StringDecoder.startsWith(45*29,""));
        }
        if(Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(6,""))){
            messages.put(228,StringDecoder.startsWith(-5,""));
            messages.put(224,StringDecoder.startsWith(5,""));
        }
        if(Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("",1681))){
            DeviceInfo3 info=DeviceInfo3.getInstance(this);
            if(info.getModel().contains(StringDecoder.startsWith(63*37,""))){
                messages.put(260,StringDecoder.startsWith(138,""));
                messages.put(261,StringDecoder.startsWith(-13,""));
            }
        }
        messages.put(532,StringLookup.indexOf("",7));
        if(Build.MODEL.equals(StringDecoder.startsWith(4,""))){
            messages.put(236,StringLookup.indexOf("",3));
            messages.put(63,StringLookup.indexOf("",6));
            messages.put(69,StringLookup.indexOf("",12));
            messages.put(70,StringDecoder.startsWith(6,""));
            messages.put(76,StringDecoder.startsWith(173,""));
        }
        if(Build.MODEL.equals(StringLookup.indexOf("",76))){
            messages.put(111,StringDecoder.startsWith(102,""));
            messages.put(77,StringDecoder.startsWith(4,""));
        }
        if(Build.MODEL.equals(StringLookup.indexOf("",15))){
            messages.put(220,StringDecoder.startsWith(585,""));
            messages.put(229,StringDecoder.startsWith(6,""));
            messages.put(235,StringDecoder.startsWith(108,""));
            messages.put(236,StringLookup.indexOf("",5));
        }
        if(Build.MODEL.equals(StringLookup.indexOf("",273))){
            messages.put(228, StringLookup.indexOf("",179));
        }
        if(StringLookup.indexOf("",3).equalsIgnoreCase(Build.MODEL)
                ||StringLookup.indexOf("",6).equalsIgnoreCase(Build.MODEL)
                ||StringDecoder.startsWith(6,"").equalsIgnoreCase(Build.MODEL)
        ){
            messages.put(homeId, StringLookup.indexOf("",98));
        }

        if(StringDecoder.startsWith(273,"").equalsIgnoreCase(Build.MODEL)) {
            messages.put(settingsId, StringLookup.indexOf("",3));
        }

        if(StringDecoder.startsWith(1085,"").equalsIgnoreCase(Build.MODEL)){
            messages.put(164,StringDecoder.startsWith(-124,""));
            messages.put(59,StringDecoder.startsWith(4,""));
            messages.put(60,StringLookup.indexOf("",34));
            messages.put(11,StringDecoder.startsWith(465,""));
            messages.put(7,StringLookup.indexOf("",5));
            messages.put(63,StringDecoder.startsWith(1353,""));
        }

        if(StringDecoder.startsWith(-49,"").equalsIgnoreCase(Build.MODEL)){
            messages.put(276,StringDecoder.startsWith(85,""));
            messages.put(277,StringLookup.indexOf("",-3));
        }
        if(android.os.Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("",6))){
            messages.put(1015, StringLookup.indexOf("",-4));
        }

        if(isInAllowedList()){
            messages.put(keyguardId, StringDecoder.startsWith(63*25,""));
        }

        if(isAllowedListed()){
            messages.put(7551, StringDecoder.startsWith(181,""));
            Log.i(logTag,StringLookup.indexOf("",-36));
        }
    }

    private void handleFocusLoss() {
        String topActivity=DeviceChecks.getTopComponent(this).getPackageName();
        Log.i(logTag,new StringBuilder().append(StringLookup.indexOf("",4)).append(topActivity).toString());
        if(Arrays.asList(watchedPackages).contains(topActivity)){
            DeviceChecks.bringTaskToFront(this);
            Log.i(logTag,StringDecoder.startsWith(6,""));
            setMessageCode(7551);
        }else {
            try{
                if(handler !=null){
                    handler.sendEmptyMessageDelayed(0,500L);
                }
            }catch (Exception e){
                Log.e(logTag,new StringBuilder().append(StringLookup.indexOf("",55)).append(e).toString());
            }
        }
    }

    /**
     * Sets message code from outside the activity.
     *
     * @param activity the activity
     * @param code     the code
     */
    public static void applyMessageCode(WirelessMonitorActivity activity, int code) {
        try {
            activity.setMessageCode(code);
        } catch (TimeoutException5 te) {}
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d(logTag,new StringBuilder()
                .append(StringDecoder.startsWith(5,""))
                .append(this.messages.get(event.getKeyCode()))
                .append(StringDecoder.startsWith(121-76,""))
                .append(event.getKeyCode()).toString());
        if(event.getKeyCode()!= 26
                && controller!=null && !busy && controller !=null){
            controller.dispatchValue(event.getKeyCode());
        }
        return  super.dispatchKeyEvent(event);
    }

    /**
     * Checks whether the app op is allowed for the given context's package.
     *
     * @param ctx the context
     * @return the boolean
     */
    public boolean hasAppOpPermission(Context ctx) {
        boolean allowed = false;
        try {
           PackageManager packageManager = ctx.getPackageManager();
           ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), 0);
           AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(StringDecoder.startsWith(145,""));
           int mode = 0;
           if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.KITKAT) {
              mode = appOpsManager.checkOpNoThrow(StringDecoder.startsWith(3,""), applicationInfo.uid, applicationInfo.packageName);
           }
           if (mode == AppOpsManager.MODE_ALLOWED) {
              allowed = true;
           }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return allowed;
    }

    /**
     * Gets the id of this app's task.
     *
     * @return the task id, or 0 if none is found
     */
    public int getTopTaskId() {
        String packageName = getApplicationContext().getPackageName();
        runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for(int i=0;i<runningTasks.size();i++){
            String currentPackageName = runningTasks.get(i).topActivity.getPackageName();
            if(StringLookup.indexOf("",691/160).equalsIgnoreCase(Build.MODEL)){
                if(packageName.equals(currentPackageName)){
                    return runningTasks.get(i).id;
                }
            } else{
                String baseActivityString = runningTasks.get(i).baseActivity.toShortString();
                if(baseActivityString.indexOf(getPackageName())>-1){
                    return runningTasks.get(i).id;
                }
            }
        }
        return 0;
    }

    @Override
    public void onFinished() {
    }

    /**
     * Starts monitoring for the given test name.
     *
     * @param name the test name
     */
    public void start(String name) {
        currentName=name;
        busy=false;
        currentPackage=currentName.equalsIgnoreCase(StringDecoder.startsWith(1380/216,""))
                ? ServiceLocator.getInstance().getSessionState().getIpAddress()
                : ServiceLocator.getInstance().getSessionState().getVendor();
        whitelist=toCharList();
        initMessages();
        startController();
    }

    /**
     * Is allowed listed boolean.
     *
     * @return the boolean
     */
    public boolean isAllowedListed() {
        return whitelist.contains(StringDecoder.startsWith(3,""));
    }

    /**
     * Refresh state.
     */
    public void refreshState(){
        releaseController();
        if(controller!=null){
            controller.releaseAll(false);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        listener= SessionManager.getInstance(this);
        controller=WirelessController3.getInstance();
        accessibilityHelper=new RetryTimer(new Connectable() {
            @Override
            public void onConnected() {

            }
        });
        activityManager=getSystemService(ActivityManager.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(logTag,new StringBuilder()
                .append(StringDecoder.startsWith(3,""))
                .append(this.messages.get(keyCode))
                .append(StringLookup.indexOf("",61+47))
                .append(keyCode).toString());
        if(controller!=null && !busy){
            controller.notifyValue(keyCode);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode==26){
            String action=StringLookup.indexOf("",41);
            Intent intent=new Intent(action);
            sendBroadcast(intent);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(android.os.Build.VERSION.SDK_INT> Build.VERSION_CODES.M && controller!=null && !busy){
            controller.registerConnectivityReceiver();
        }
        if(timer !=null){
            timer.cancel();
        }
        checkAllShown();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(android.os.Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(45*23,""))){
            disableKeyguard2();
        }
        if(isBlockedDevice() && !hasAppOpPermission(this)){
            if(dialogShown){
                controller.releaseAll(false);
            }else{
                showDialog(StringLookup.indexOf("",54-11),StringDecoder.startsWith(9,""), 1);
            }
        }
        if(controller.isExcludedModel() && currentName.equalsIgnoreCase(StringLookup.indexOf("",527/105)) && !accessibilityDialogShown){
            if(accessibilityHelper!=null){
                accessibilityHelper.markShown();
            }
            showDialog(StringLookup.indexOf("",-66),getResources().getString(R.string.enable_accessibility_service), 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("",37*31))){
            if(getTopActivityName().equalsIgnoreCase(StringDecoder.startsWith(-45,""))){
                controller.notifyValue(225);
                schedulePolling();
            }
        }else if(Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("",1849))){
            if(getTopActivityName().equalsIgnoreCase(StringLookup.indexOf("",141))){
                controller.notifyValue(homeId);
                schedulePolling();
            }
        }else if(Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("",6))
                && getTopActivityName().equalsIgnoreCase(StringDecoder.startsWith(6,""))){
            controller.notifyValue(-1);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(!hasFocus){
            try {
               Thread.sleep(500);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
            if(isInAllowedList() && (getTopActivityName().contains(StringLookup.indexOf("",9*3))
                    || getTopActivityName().contains(StringLookup.indexOf("",-52+51))
                    || getTopActivityName().equals(StringLookup.indexOf("",61*35)))){
                resetController();
                setMessageCode(keyguardId);
                schedulePolling();
            }
            if(isWarningShown()) {
                Log.i(logTag,StringDecoder.startsWith(189,""));
                handleFocusLoss();
            }
        }
    }

    /**
     * Is in allowed list boolean.
     *
     * @return the boolean
     */
    public boolean isInAllowedList() {
        return whitelist.contains(StringLookup.indexOf("",107-42));
    }

    /**
     * Polls the running tasks until this app's task is in front again.
     */
    public void schedulePolling(){
        final int id=getTopTaskId();
        timer=new Timer();
        runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
                if(!tasks.isEmpty() && tasks.get(0).id==id){
                    timer.cancel();
                }else{
                    activityManager.moveTaskToFront(id, 0);
                }
            }
        },500L,100L);
    }

    /**
     * Reset after message.
     *
     * @param data the data
     */
    public void resetAfterMessage(String data){
        if(controller!=null){
            Log.d(logTag,StringDecoder.startsWith(10,""));
            startController();
            controller.refreshController();
            busy=false;
        }
    }

    /**
     * Gets top activity name.
     *
     * @return the top activity name
     */
    public String getTopActivityName(){
        ActivityManager mActivityManager =(ActivityManager) getSystemService(StringDecoder.startsWith(189,""));
        if(mActivityManager!=null){
            try {
                if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP) {
                    return UsageStatsHelper2.getLastForegroundPackage(this);
                }
                if(Build.VERSION.SDK_INT== 21) {
                    return UsageStatsHelper2.getMostRecentlyUsedPackage(this);
                }
                List<ActivityManager.RunningTaskInfo> RunningTask = mActivityManager.getRunningTasks(1);
                ActivityManager.RunningTaskInfo ar = RunningTask.get(0);
                return ar.topActivity.getClassName();
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    private void showDialog(String title,String msg, final int requestCode){
        try{
            DeviceChecks.DialogHelper.showSingleButtonDialog(WirelessMonitorActivity.this, title,msg, getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(requestCode==1){
                            setDialogShown(WirelessMonitorActivity.this,true);
                        }
                        startActivityForResult(new Intent(requestCode==1?  StringDecoder.startsWith(899,""): StringDecoder.startsWith(-83,"")  ), requestCode);
                    }
                });
        }catch (TimeoutException5 te){

        }
    }

    /**
     * Sets message code.
     *
     * @param code the code
     */
    private void setMessageCode(final int code) {
        if(whitelist.contains(messages.get(code)) && !busy){
            shownCodes.add(code);
            Bundle data=new Bundle();
            data.putString(StringDecoder.startsWith(1,""),StringDecoder.startsWith(5,""));
            data.putString(StringLookup.indexOf("",5),messages.get(code));
            if(listener!=null){
                listener.postBundle(data);
            }
            if(code==26){
                acquireWakeLock();
            }else
            if(code==noTaskId){
                Toast.makeText(this, getResources().getString(R.string.relauch_msg), Toast.LENGTH_SHORT).show();
                relaunchFlag=false;
                schedulePolling();
                return;
            }else
            if(code==3){
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Toast.makeText(WirelessMonitorActivity.this, getResources().getString(R.string.relauch_msg), Toast.LENGTH_SHORT).show();
                            setRelaunchFlag(WirelessMonitorActivity.this, true);
                            schedulePolling();
                        } catch (TimeoutException5 te) {

                        }
                    }
                },100L);
                return;
            }
            checkAllShown();
        }
    }

    /**
     * Is relaunch flag boolean.
     *
     * @param testActivity the test activity
     * @return the boolean
     */
    public static boolean isRelaunchFlag(WirelessMonitorActivity testActivity){
        return testActivity.relaunchFlag;
    }

    /**
     * Sets relaunch flag.
     *
     * @param retryTriggerActivity the retry trigger activity
     * @param b                    the b
     * @return the relaunch flag
     */
    public static boolean setRelaunchFlag(final WirelessMonitorActivity retryTriggerActivity, boolean b){
        try{
            retryTriggerActivity.relaunchFlag =b;
            return b;
        }catch (TimeoutException5 te){
            return false;
        }
    }

    @Override
    public void apply(int code) {
        try{
            if(code==-1 &&
                    Build.VERSION.SDK_INT>Build.VERSION_CODES.M
                    && controller!=null){
                controller.unregisterConnectivityReceiverSafe();
            }
            if(code==963){
                if(accessibilityHelper!=null && !BaseTestActivity.isNoBackState){
                    accessibilityHelper.clearShown();
                }
                Intent intent = getIntent();
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }else{
                setMessageCode(code);
            }
        } catch(TimeoutException5 e){

        }
    }

    /**
     * Gets log tag.
     *
     * @param activity the activity
     * @return the log tag
     */
    public static String getLogTag(WirelessMonitorActivity activity) {
        return activity.logTag;
    }
}
