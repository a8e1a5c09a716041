/*
 * Hosts the main diagnostics screen: a CustomViewPager backed by MainPagerAdapter, with a
 * TabLayout whose three tab icons switch between selected and deselected drawables. onCreate
 * configures the idle timer and reads the launch source and an optional tab index from the intent.
 * It then wires pager, adapter and tabs, and either lets the user swipe and tap between pages or,
 * when BaseTestActivity.isNoBackState is set, locks the pager and drops the tab listeners. The
 * current page index lives in the static MainPagerAdapter.selectedTab, which the tab listener
 * updates and onCreate applies last. onResume empties the shared test state each time the screen
 * shows, and onActivityResult logs the codes and starts HomeActivity.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.common.CustomViewPager;

public class HomeActivity2 extends BaseTestActivity {
    /**
     * Intent extra read in onCreate; in the no-back state it decides whether tab 1 or tab 2 is
     * shown as selected.
     */
    private String launchSource;
    /**
     * Found by id in onCreate; every method and the tab listener that use it assume onCreate has
     * already run.
     */
    private CustomViewPager viewPager;
    /**
     * Its tabs are created from the pager's adapter by setupWithViewPager, so tab icons can only
     * be set after that call.
     */
    private TabLayout tabLayout;
    private MainPagerAdapter pagerAdapter;

    /**
     * The null check matters because getTabAt returns null for an index with no tab, for example
     * before setupWithViewPager has created the tabs or past the last tab.
     */
    private final void setTabIcon(int i, int i2) {
        TabLayout.Tab tabAt = this.tabLayout.getTabAt(i);
        if (tabAt != null) {
            tabAt.setIcon(i2);
        }
    }

    /**
     * Static accessor that the anonymous tab listener uses to reach the private pager.
     */
    public static CustomViewPager getViewPager(HomeActivity2 homeActivity2) {
        return homeActivity2.viewPager;
    }

    /**
     * Wraps setTabIcon so that a ParseFailure3 raised while changing the icon is swallowed and the
     * calling listener returns normally.
     */
    public static void setTabIconQuietly(HomeActivity2 homeActivity2, int i, int i2) {
        try {
            homeActivity2.setTabIcon(i, i2);
        } catch (ParseFailure3 e) {
        }
    }
    /**
     * Same quiet wrapper around selectTab, used from the tab selection callback.
     */
    public static void selectTabQuietly(HomeActivity2 homeActivity2, int i) {
        try {
            homeActivity2.selectTab(i);
        } catch (ParseFailure3 e) {
        }
    }
    /**
     * Gives the tab at index i its selected drawable and the other two their deselected ones; for
     * example, selectTab(1) yields test_deselected, categories_selected and history_deselected. An
     * index outside 0..2 leaves all three deselected. Only icons change here; the pager page is
     * not moved.
     */
    private final void selectTab(int i) {
        setTabIcon(0, i == 0 ? R.drawable.test_selected : R.drawable.test_deselected);
        setTabIcon(1, i == 1 ? R.drawable.categories_selected : R.drawable.categories_deselected);
        setTabIcon(2, i == 2 ? R.drawable.history_selected : R.drawable.history_deselected);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs before anything else, since the inherited idleTimer and appPrefs and
        // findViewById are used right after it.
        super.onCreate(bundle);
        // Integer.parseInt("0") is zero, so the else branch runs: timer is the inherited
        // idleTimer, activity is this, and step becomes 8.
        int parseInt = Integer.parseInt("0");
        String str = null;
        String flag;
        HomeActivity2 activity;
        IdleTimer timer;
        int step;
        if (parseInt != 0) {
            flag = "0";
            activity = null;
            timer = null;
            step = 5;
        } else {
            timer = this.idleTimer;
            flag = "0";
            step = 8;
            activity = this;
        }
        int separatorKey = 1;
        int keyMultiplier = 0;
        // With step at 8, the timer is configured with true and the channel count from appPrefs,
        // and step resets to 0.
        if (step != 0) {
            timer.configure(true, activity.appPrefs.getChannelCount());
            flag = "0";
            step = 0;
        } else {
            step += 7;
        }
        Intent intent;
        HomeActivity2 activity2;
        // flag is still "0", so the intent comes from getIntent and step becomes 5, which selects
        // the key-building branch below.
        if (Integer.parseInt(flag) != 0) {
            step += 15;
            intent = null;
            activity2 = null;
        } else {
            intent = getIntent();
            step += 5;
            flag = "0";
            activity2 = this;
        }
        int step3 = 4;
        String extraKey;
        int step2;
        int keyA;
        int keyB;
        if (step != 0) {
            extraKey = "";
            flag = "0";
            step2 = 0;
            keyA = 25;
            keyB = 58;
        } else {
            step2 = step + 4;
            extraKey = null;
            keyA = 0;
            keyB = 0;
        }
        String source;
        if (Integer.parseInt(flag) != 0) {
            step2 += 13;
            source = null;
        } else {
            // getStringExtra returns null when the extra is absent, so launchSource may be null;
            // the later comparisons pass it as the argument of equalsIgnoreCase, which returns
            // false for null.
            source = intent.getStringExtra(StringDecryptor.decrypt(extraKey, keyA + keyB));
            step2 += 5;
            flag = "0";
        }
        HomeActivity2 activity3;
        if (step2 != 0) {
            activity2.launchSource = source;
            flag = "0";
            activity3 = this;
            activity2 = activity3;
            step2 = 0;
        } else {
            step2 += 13;
            activity3 = null;
        }
        CustomViewPager pager;
        // findViewById needs the layout from getLayoutId to contain R.id.pager; otherwise pager is
        // null and the setAdapter call below throws.
        if (Integer.parseInt(flag) != 0) {
            step2 += 7;
            pager = null;
        } else {
            pager = (CustomViewPager) activity3.findViewById(R.id.pager);
            step2 += 13;
            flag = "0";
        }
        MainPagerAdapter adapter;
        int step4;
        if (step2 != 0) {
            activity2.viewPager = pager;
            adapter = new MainPagerAdapter(getSupportFragmentManager());
            flag = "0";
            activity2 = this;
            step4 = 0;
        } else {
            step4 = step2 + 14;
            adapter = null;
        }
        Intent intent2;
        if (Integer.parseInt(flag) != 0) {
            step4 += 15;
            intent2 = null;
        } else {
            activity2.pagerAdapter = adapter;
            intent2 = getIntent();
            step4 += 7;
        }
        String tabKey;
        int keyC;
        int keyD;
        if (step4 != 0) {
            tabKey = "";
            keyC = 51;
            keyD = 61;
        } else {
            tabKey = null;
            keyC = 0;
            keyD = 0;
        }
        // Optional tab extra: when it is present and not empty, Integer.parseInt reads it, so it
        // must be a decimal index such as "2", and it overwrites the static
        // MainPagerAdapter.selectedTab. When it is absent, the value kept from earlier stays.
        String stringExtra = intent2.getStringExtra(StringDecryptor.decrypt(tabKey, keyD * keyC));
        if (stringExtra != null && !stringExtra.equalsIgnoreCase("")) {
            MainPagerAdapter.selectedTab = Integer.parseInt(stringExtra);
        }
        CustomViewPager currentPager = this.viewPager;
        String flag2 = "0";
        int step5;
        if (Integer.parseInt("0") != 0) {
            step5 = 14;
        } else {
            // setAdapter runs before setupWithViewPager below, because the tabs are built from
            // whatever adapter the pager holds at that moment.
            currentPager.setAdapter(this.pagerAdapter);
            flag2 = "0";
            step5 = 10;
        }
        CustomViewPager pager2;
        int step6;
        int pageLimit;
        // pageLimit 3 keeps up to three pages on each side of the current one alive, so with the
        // three tabs styled by selectTab, no page is destroyed while switching.
        if (step5 != 0) {
            pager2 = this.viewPager;
            flag2 = "0";
            step6 = 0;
            pageLimit = 3;
        } else {
            step6 = step5 + 5;
            pager2 = null;
            pageLimit = 1;
        }
        HomeActivity2 activity4;
        HomeActivity2 activity5;
        if (Integer.parseInt(flag2) != 0) {
            step6 += 13;
            activity4 = null;
            activity5 = null;
        } else {
            pager2.setOffscreenPageLimit(pageLimit);
            step6 += 15;
            activity5 = this;
            flag2 = "0";
            activity4 = activity5;
        }
        TabLayout layout;
        int step7;
        if (step6 != 0) {
            // Requires R.id.tab_layout in the same layout as the pager.
            layout = (TabLayout) activity4.findViewById(R.id.tab_layout);
            flag2 = "0";
            step7 = 0;
        } else {
            step7 = step6 + 14;
            layout = null;
        }
        TabLayout layout1;
        if (Integer.parseInt(flag2) != 0) {
            step7 += 10;
            layout1 = null;
        } else {
            activity5.tabLayout = layout;
            layout1 = this.tabLayout;
            step7 += 7;
            flag2 = "0";
        }
        int step8;
        if (step7 != 0) {
            // setupWithViewPager recreates the tabs from the adapter, which is why the icons are
            // only set afterwards by selectTab(0).
            layout1.setupWithViewPager(this.viewPager);
            flag2 = "0";
            step8 = 0;
        } else {
            step8 = step7 + 5;
        }
        int step9;
        TabLayout layout2;
        int tabMode;
        // tabMode 1 is TabLayout.MODE_FIXED, so the tabs sit at fixed positions instead of in a
        // scrolling strip.
        if (Integer.parseInt(flag2) != 0) {
            step9 = step8 + 4;
            layout2 = null;
            tabMode = 0;
        } else {
            layout2 = this.tabLayout;
            step9 = step8 + 8;
            flag2 = "0";
            tabMode = 1;
        }
        if (step9 != 0) {
            layout2.setTabMode(tabMode);
            layout2 = this.tabLayout;
            flag2 = "0";
            step9 = 0;
        } else {
            step9 += 15;
        }
        int step10;
        HomeActivity2 activity6;
        if (Integer.parseInt(flag2) != 0) {
            step10 = step9 + 14;
            activity6 = null;
        } else {
            // The indicator height is given in pixels.
            layout2.setSelectedTabIndicatorHeight(3);
            step10 = step9 + 5;
            activity6 = this;
        }
        if (step10 != 0) {
            // Icons always start with tab 0 highlighted. If selectedTab is another index, the
            // setCurrentItem call near the end selects that tab, and in swipe mode the listener
            // below then restyles the icons.
            activity6.selectTab(0);
            activity6 = this;
        }
        activity6.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomeActivity2 homeActivity = HomeActivity2.this;
                int tabStep;
                CustomViewPager tabPager;
                String tabFlag;
                int tabPosition;
                // parseInt of "0" is zero, so the pager and the tapped tab's position are read and
                // tabStep becomes 8.
                if (Integer.parseInt("0") != 0) {
                    tabStep = 5;
                    tabPager = null;
                    tabFlag = "0";
                    tabPosition = 1;
                } else {
                    tabPager = HomeActivity2.getViewPager(homeActivity);
                    tabPosition = tab.getPosition();
                    tabFlag = "0";
                    tabStep = 8;
                }
                int selected;
                if (tabStep != 0) {
                    // Moving the pager and then recording the position in the static selectedTab
                    // keeps the two in step, so a later onCreate reopens the same page.
                    tabPager.setCurrentItem(tabPosition);
                    selected = tab.getPosition();
                    tabFlag = "0";
                } else {
                    selected = 1;
                }
                if (Integer.parseInt(tabFlag) != 0) {
                    selected = 1;
                } else {
                    MainPagerAdapter.selectedTab = selected;
                }
                // Goes through the quiet wrapper so that a ParseFailure3 while restyling icons
                // does not escape the callback.
                HomeActivity2.selectTabQuietly(HomeActivity2.this, selected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    HomeActivity2.setTabIconQuietly(HomeActivity2.this, 1, R.drawable.test_deselected);
                }
            }
        });
        // isNoBackState is a static flag on BaseTestActivity, read once here; changing it later
        // does not rewire a screen that is already created.
        if (!BaseTestActivity.isNoBackState) {
            this.viewPager.setSwipeEnabled(true);
        } else {
            TabLayout tabs = this.tabLayout;
            CustomViewPager pager3;
            if (Integer.parseInt("0") != 0) {
                pager3 = null;
            } else {
                // Removing every tab listener, including the one setupWithViewPager added, means
                // tapping a tab no longer changes the page or the icons.
                tabs.clearOnTabSelectedListeners();
                pager3 = this.viewPager;
                step3 = 10;
            }
            String sourceKey;
            // step3 is 10 after the else branch, so swiping is switched off and the key string for
            // the comparison is set.
            if (step3 != 0) {
                pager3.setSwipeEnabled(false);
                sourceKey = "";
            } else {
                sourceKey = null;
            }
            // Only the icon highlight follows launchSource; a null launchSource matches neither
            // comparison, and the icons from selectTab(0) stay.
            if (sourceKey.equalsIgnoreCase(this.launchSource)) {
                selectTab(1);
            } else if ("".equalsIgnoreCase(this.launchSource)) {
                selectTab(2);
            }
            // Consume all touches so pages cannot be swiped.
            this.viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
        // Applied after all listeners are in place, so the page shown is the one from the tab
        // extra or, without that extra, whatever selectedTab kept in its static field.
        this.viewPager.setCurrentItem(MainPagerAdapter.selectedTab);
        // Log the installed version code and name.
        try {
            // Both lookups use a package name built by StringDecryptor; if no such package is
            // installed, getPackageInfo throws NameNotFoundException and nothing is logged.
            PackageManager packageManager = getPackageManager();
            String flag3;
            String packageKey;
            int step11;
            int keyE;
            int keyF;
            if (Integer.parseInt("0") != 0) {
                flag3 = "0";
                packageKey = null;
                step11 = 8;
                keyE = 0;
                keyF = 0;
            } else {
                keyE = 33;
                keyF = -41;
                flag3 = "0";
                packageKey = "";
                step11 = 14;
            }
            int step12;
            if (step11 != 0) {
                packageKey = StringDecryptor.decrypt(packageKey, keyE - keyF);
                flag3 = "0";
                step12 = 0;
            } else {
                step12 = step11 + 8;
            }
            int versionCode;
            if (Integer.parseInt(flag3) != 0) {
                step12 += 7;
                versionCode = 1;
            } else {
                // versionCode is the integer build number from the first lookup; it goes into the
                // log line before the name.
                versionCode = packageManager.getPackageInfo(packageKey, 0).versionCode;
                step12 += 3;
                flag3 = "0";
            }
            String packageKey2;
            PackageManager packageManager2;
            int step13;
            if (step12 != 0) {
                packageManager2 = getPackageManager();
                packageKey2 = "";
                flag3 = "0";
                step13 = 0;
            } else {
                step13 = step12 + 10;
                packageKey2 = null;
                packageManager2 = null;
            }
            int keyG;
            if (Integer.parseInt(flag3) != 0) {
                step13 += 10;
                keyG = 1;
            } else {
                keyG = 44;
                step13 += 15;
                flag3 = "0";
            }
            PackageInfo packageInfo;
            if (step13 != 0) {
                // A second lookup reads versionName, with the package name built from its own key
                // string.
                packageInfo = packageManager2.getPackageInfo(StringDecryptor.decrypt(packageKey2, keyG), 0);
                flag3 = "0";
                step13 = 0;
            } else {
                step13 += 13;
                packageInfo = null;
            }
            String versionName;
            int keyH;
            if (Integer.parseInt(flag3) != 0) {
                step13 += 6;
                versionName = null;
                keyH = 0;
            } else {
                versionName = packageInfo.versionName;
                keyH = -16;
                step13 += 6;
                flag3 = "0";
            }
            String tagKey;
            int tagShift;
            int step14;
            if (step13 != 0) {
                flag3 = "0";
                tagKey = "";
                tagShift = keyH + 42;
                step14 = 0;
            } else {
                step14 = step13 + 8;
                tagKey = null;
                tagShift = 1;
            }
            int step15;
            String tag;
            StringBuilder sb;
            if (Integer.parseInt(flag3) != 0) {
                step15 = step14 + 10;
                tag = null;
                sb = null;
            } else {
                // The log tag comes from StringDecoder rather than from a constant.
                tag = StringDecoder.decode(tagShift, tagKey);
                sb = new StringBuilder();
                step15 = step14 + 8;
                flag3 = "0";
            }
            int keyI;
            String labelKey;
            if (step15 != 0) {
                keyI = 49;
                flag3 = "0";
                labelKey = "";
                step15 = 0;
                keyMultiplier = 43;
            } else {
                step15 += 12;
                labelKey = null;
                keyI = 0;
            }
            int step16;
            if (Integer.parseInt(flag3) != 0) {
                step16 = step15 + 14;
            } else {
                sb.append(StringDecryptor.decrypt(labelKey, keyMultiplier * keyI));
                step16 = step15 + 8;
                flag3 = "0";
            }
            int divisor;
            if (step16 != 0) {
                sb.append(versionCode);
                divisor = 1581;
                flag3 = "0";
            } else {
                divisor = 256;
            }
            if (Integer.parseInt(flag3) == 0) {
                separatorKey = divisor / 245;
                str = "";
            }
            // The message is the label, the version code, a separator and the version name,
            // appended in that order.
            Log.d(tag, sb.append(StringDecoder.decode(separatorKey, str)).append(versionName).toString());
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed; onCreate has already set up the screen by this point.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // super.onResume runs first, then the shared state held in appState is emptied.
        super.onResume();
        int step;
        String flag;
        HashMap<String, TestItem> results;
        if (Integer.parseInt("0") != 0) {
            step = 13;
            flag = "0";
            results = null;
        } else {
            // parseInt of "0" is zero, so results is the map returned by appState and step becomes
            // 7, which drives the clearing steps below.
            results = this.appState.getTestResults();
            step = 7;
            flag = "0";
        }
        ServiceLocator state;
        if (step != 0) {
            // The results, the selected tests and the executed tests are cleared in turn, so each
            // return to this screen starts without test state from an earlier run.
            results.clear();
            state = this.appState;
            step = 0;
            flag = "0";
        } else {
            step += 6;
            state = null;
        }
        HomeActivity2 activity;
        if (Integer.parseInt(flag) != 0) {
            step += 10;
            activity = null;
        } else {
            state.getSelectedTests().clear();
            step += 2;
            activity = this;
        }
        if (step != 0) {
            activity.appState.getExecutedTests().clear();
        }
        // Runs after the lists are cleared, on every resume including the first one.
        CleanupManager.getInstance().refreshAll();
        // Clears the static wifiSsidValue, so code reading it next sees null until it is set
        // again.
        FeatureFlags2.wifiSsidValue = null;
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
        try {
            // The flag is only read into a local; super.onBackPressed is never called, which is
            // what keeps the activity open.
            boolean noBackState = HomeActivity2.isNoBackState;
        } catch (ParseFailure3 unused) {
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // parseInt("0") is zero, so super.onActivityResult is called and step becomes 14, which
        // drives the logging steps below.
        String flag = "0";
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 11;
        } else {
            super.onActivityResult(i, i2, intent);
            step = 14;
            flag = "0";
        }
        Intent homeIntent = null;
        int step3 = 0;
        String tag;
        int keyA;
        int keyB;
        if (step != 0) {
            tag = "";
            flag = "0";
            step = 0;
            keyA = -14;
            keyB = -27;
        } else {
            step += 12;
            tag = null;
            keyA = 0;
            keyB = 0;
        }
        StringBuilder sb;
        if (Integer.parseInt(flag) != 0) {
            step += 13;
            sb = null;
        } else {
            // The log tag comes from StringDecryptor rather than from a constant.
            tag = StringDecryptor.decrypt(tag, keyA - keyB);
            sb = new StringBuilder();
            step += 4;
            flag = "0";
        }
        int prefixKey;
        if (step != 0) {
            flag = "0";
            step = 0;
            prefixKey = 689;
        } else {
            step += 9;
            prefixKey = 1;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 7;
        } else {
            // The message is a decoded prefix, the request code i, a decrypted separator and then
            // the result code i2.
            sb.append(StringDecoder.decode(prefixKey, ""));
            step += 10;
            flag = "0";
        }
        String separator;
        int step2;
        if (step != 0) {
            sb.append(i);
            flag = "0";
            separator = "";
            step2 = 0;
        } else {
            step2 = step + 6;
            separator = null;
        }
        int separatorKey;
        if (Integer.parseInt(flag) != 0) {
            step2 += 13;
            separatorKey = 1;
        } else {
            separatorKey = 2109;
            step2 += 15;
            flag = "0";
        }
        if (step2 != 0) {
            sb.append(StringDecryptor.decrypt(separator, separatorKey));
            flag = "0";
        } else {
            step3 = step2 + 4;
            i2 = 1;
        }
        if (Integer.parseInt(flag) != 0) {
            step3 += 5;
        } else {
            Log.d(tag, sb.append(i2).toString());
            step3 += 2;
        }
        // step3 ends at 2 after the log, so every result, whatever its codes, starts HomeActivity;
        // the null homeIntent is never passed.
        startActivity(step3 != 0 ? new Intent(this, HomeActivity.class) : homeIntent);
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.mobile_diagnostics);
        } catch (ParseFailure3 unused) {
            return null;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_main;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }
}
