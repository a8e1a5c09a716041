package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import org.velnovio.mobilediagnostics.R;

public class HomeActivity extends BaseTestActivity {

    private LinearLayout nextLayout;
    public ServiceLocator locator = null;
    public  ArrayList<TestItem> items;
    private TextView progressText, testNameText, cancelText;
    private ReportBuilder diagnostics;
    private ProgressBar progressBar;
    private TextView acceptButton;
    private ImageView completeIcon;
    private long startMs = 0;
    @Override
    public String getTestTitle() {

        try {
            final String name = this.appPrefs.getParam(ServiceLocator.getInstance().getCurrentKey());

            if(name==null || "".equalsIgnoreCase(name)){
                return getString(R.string.full_diagnostics);
            }
            return name;
        } catch (WirelessRuntimeErrorM tz) {

        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_test;
    }


    @Override
    public void onBackPressed() {
        if(FeatureFlags2.isSupported()) {
            return;
        }
        if(isNoBackState==true) {
            return;
        }
        super.onBackPressed();
        ReportBuilder.pageReady = true;
        ReportBuilder.hostLoaded = true;
        ReportBuilder.logDone = true;
        try {
            if(analysisTask!=null && analysisTask.getStatus() == AsyncTask.Status.RUNNING) {
                analysisTask.cancel(true);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        this.locator.refresh();
        if( ServiceLocator.getInstance().getItemMap()!=null &&  ServiceLocator.getInstance().getItemMap().size()>0) {
            unbindPhoneListener();
        }
        Intent i = new Intent(this, HomeActivity2.class);

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        progressText = (TextView)findViewById(R.id.analysing);
        testNameText = (TextView)findViewById(R.id.checkingtestName);


        cancelText = (TextView)findViewById(R.id.cancel_tv);
        cancelText.setVisibility(View.GONE);

        acceptButton = (TextView) findViewById(R.id.accept_tv);

        acceptButton.setText(getString(R.string.addManualtests));
        acceptButton.setVisibility(View.GONE);
        cancelText.setText(getString(R.string.gotoresults));

        nextLayout = (LinearLayout) findViewById(R.id.layout_next);
        completeIcon = (ImageView) findViewById(R.id.autotestcomplete);
        this.setFontForView(progressText,2);
        this.setFontForView(testNameText,0);
        this.setFontForView(cancelText,1);
        this.setFontForView(acceptButton,1);
        this.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    BatteryStatusFragment.show(HomeActivity.this);
                }
                catch(WirelessRuntimeErrorM tz){}
            }
        });

        this.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HomeActivity.this.appPrefs.getSavedNetworksFor( ServiceLocator.getInstance().getCurrentKey()).size()>0) {
                    testList.clear();
                    final Intent i = new Intent(HomeActivity.this,
                            ManualTestsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    HomeActivity.this.startActivity(i);
                    HomeActivity.this.finish();
                }else{
                    BatteryStatusFragment.show(HomeActivity.this);
                }
            }




        });

        items = this.appPrefs.getNetworkGroupsFor(ServiceLocator.getInstance().getCurrentKey());
        diagnostics = ReportBuilder.getInstance(this);

        locator = ServiceLocator.getInstance();

        startAnalysis();

    }

    private AnalysisTask analysisTask=null;

    public void startAnalysis()
    {
        analysisTask = new AnalysisTask();
        analysisTask.execute();
    }
    public class AnalysisTask extends AsyncTask<Void, Pair<TestItem, Integer>, String> {

        @Override
        public void onPreExecute() {

            getProgressText(HomeActivity.this).setText(new StringBuilder().append(HomeActivity.this.getResources().getString(R.string.analysing)).append(TextDecoder.decode(175, "")).toString());

            locator.reset();

        }

        @Override
        public String doInBackground(Void... params) {
            try {
                return runAnalysis(params);
            }
            catch(WirelessRuntimeErrorM tz){
                return null;
            }
        }

        public String runAnalysis(Void... params) {

            Log.d(StringDecoder.decode("", 76), TextDecoder.decode(33, "") + ServiceLocator.getInstance().getCurrentKey());

            String status = null;
            for (int i = 0, size = getActivity().items.size(); i < size; ++i) {
                setStartMillis(HomeActivity.this, System.currentTimeMillis());
                final TestItem item = HomeActivity.this.items.get(i);
                item.setStartTime(System.currentTimeMillis());
                publishProgress(new Pair<TestItem, Integer>(item, 100 / size * i));
                status = getDiagnostics(HomeActivity.this).evaluate(item.getKey());

                item.setResult(status);
                item.setValue(ReportBuilder.testDetails.get(item.getKey()));
                item.setEndTime(System.currentTimeMillis());
                locator.getItemMap().put(item.getKey(), item);
                Log.d(TextDecoder.decode(5, ""), StringDecoder.decode("", -84) + item.getName() + StringDecoder.decode("", -33) + status);
                setStartMillis(HomeActivity.this, System.currentTimeMillis() - getStartMillis(HomeActivity.this));
                // Keep each check on screen for at least one second
                if (getStartMillis(HomeActivity.this) < 1000) {
                    try {
                        Thread.sleep(1000 - getStartMillis(HomeActivity.this));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                publishProgress(new Pair<TestItem, Integer>(item, 100 / size * (i + 1)));
                if(isCancelled())
                    break;
            }

            return status;
        }

        @SafeVarargs
        public final void updateProgress(Pair<TestItem, Integer>... values) {
            super.onProgressUpdate(values);

            final TestItem item = values[0].first;
            int value = values[0].second;
            if (value <= 0) {
                value = 1;
            }

            getProgressText(HomeActivity.this).setText(
                    new StringBuilder().append(HomeActivity.this.getResources().getString(R.string.analysing)).append(" ").append(value).append("").toString());

            if(item!=null && !TextUtils.isEmpty(item.getKey())) {

                String nameS = item.getName();

                String checking = String.format(TextDecoder.decode(16, ""), new Object[]{getActivity().getString(R.string.checking), nameS});
                getTestNameText(HomeActivity.this).setText(checking);
            }
        }

        @SafeVarargs
        @Override
        public final void onProgressUpdate(Pair<TestItem, Integer>... pairs) {
            try {
                updateProgress(pairs);
            }
            catch(WirelessRuntimeErrorM tz){

            }
        }

        public void finishAnalysis(String result) {
            super.onPostExecute(result);

            Log.d(TextDecoder.decode(-35, ""), StringDecoder.decode("", 3249) + result);

             getProgressText(HomeActivity.this).setText(new StringBuilder().append(HomeActivity.this.getResources().getString(R.string.analysing)).append(TextDecoder.decode(6, "")).toString());
             getTestNameText(HomeActivity.this).setText(getActivity().getString(R.string.auto_tests_completed));
             getProgressBar(HomeActivity.this).setVisibility(View.GONE);
             getCompleteIcon(HomeActivity.this).setVisibility(View.VISIBLE);
             getNextLayout(HomeActivity.this).setVisibility(View.GONE);
             if(HomeActivity.this.appPrefs.getSavedNetworksFor(ServiceLocator.getInstance().getCurrentKey()).size()==0){
                 getAcceptButton(HomeActivity.this).setVisibility(View.GONE);
             }
             ServiceLocator.getInstance().setLastKey(StringDecoder.decode("", 169));
             getActivity().locator.refresh();
            if(isNoBackState==false) {

                 Handler handler = new Handler();
                 handler.postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         if (HomeActivity.this.appPrefs.getSavedNetworksFor(ServiceLocator.getInstance().getCurrentKey()).size() > 0) {
                             testList.clear();
                             if(!HomeActivity.this.appPrefs.isRoaming()) {
                                 final Intent i = new Intent(HomeActivity.this,
                                         ManualTestsActivity.class);
                                 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                 getActivity().startActivity(i);
                                 getActivity().finish();
                             }
                             else {
                                 currentTestName = null;
                                 ArrayList<TestItem> groupList= new ArrayList<>();
                                 try {
                                     groupList = HomeActivity.this.appPrefs.getSavedNetworksFor(ServiceLocator.getInstance().getCurrentKey());
                                 } catch (Exception e) {
                                     Log.d(StringDecoder.decode("", -27), TextDecoder.decode(4, "") + e.getMessage());
                                 }
                                 for (TestItem saved : groupList) {
                                     if (HomeActivity.this.locator.getItemMap().get(saved.getKey()) != null) {
                                         TestItem current = HomeActivity.this.locator.getItemMap().get(saved.getKey());
                                         if (!current.getStatus().equalsIgnoreCase(StringDecoder.decode("", -98))) {
                                             testList.add(saved.getKey());
                                         }
                                     } else {
                                         testList.add(saved.getKey());
                                     }
                                     HomeActivity.this.locator.getItemMap().remove(saved.getKey());
                                 }
                                 proceedToNextTest();
                                 getActivity().finish();
                             }
                         } else {
                             BatteryStatusFragment.show(HomeActivity.this);
                         }
                     }
                 }, 500);
             }else {

                 ArrayList<CredentialHolder> tokenList = new ArrayList<CredentialHolder>();

                 for (Map.Entry<String, TestItem> entry : HomeActivity.this.locator.getItemMap().entrySet()) {
                     CredentialHolder cred = new CredentialHolder();
                     cred.setToken(entry.getValue().getKey());
                     cred.setUser(entry.getValue().getStatus());
                     tokenList.add(cred);
                 }
                 WirelessServerClient.getInstance(HomeActivity.this).enqueue(TextDecoder.decode(26, ""), CleanupManager.getInstance().getServiceItems());
                 WirelessServerClient.getInstance(HomeActivity.this).enqueue(StringDecoder.decode("", 170), CleanupManager.getInstance().getInstalledApps());
                 WirelessServerClient.getInstance(HomeActivity.this).enqueue(StringDecoder.decode("", 1161), tokenList);
             }
        }


        @Override
        public void onPostExecute(String result) {
            try {
                finishAnalysis(result);
            }
            catch(WirelessRuntimeErrorM tz){

            }
        }

        private HomeActivity getActivity() {
            return HomeActivity.this;
        }
    }

    public static LinearLayout getNextLayout(HomeActivity homeActivity) {
        return homeActivity.nextLayout;
    }

    public static long getStartMillis(HomeActivity activity) {
        return activity.startMs;
    }

    public static long setStartMillis(HomeActivity activity, long startMs) {

        try{
            activity.startMs= startMs;
            return startMs;
        }catch(WirelessRuntimeErrorM tz){
            return 0l;
        }
    }
    public static  TextView getProgressText(HomeActivity activity) {
       return activity.progressText;
    }

    public  static TextView getTestNameText(HomeActivity activity) {
        return activity.testNameText;
    }

    public static ReportBuilder getDiagnostics(HomeActivity homeActivity) {
        return homeActivity.diagnostics;
    }

    public static ProgressBar getProgressBar(HomeActivity homeActivity) {
        return homeActivity.progressBar;
    }

    public static TextView getAcceptButton(HomeActivity homeActivity) {
        return homeActivity.acceptButton;
    }

    public static ImageView getCompleteIcon(HomeActivity homeActivity) {
      return homeActivity.completeIcon;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public boolean isRootScreen() {
        return true;
    }
}
