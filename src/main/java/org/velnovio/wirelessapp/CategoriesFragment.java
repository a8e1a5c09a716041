package org.velnovio.wirelessapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.velnovio.mobilediagnostics.R;

public class CategoriesFragment extends Fragment implements LocationSettingsHelper.OnLocationErrorListener {

    public ListView categoryList;
    public ArrayList<DeviceInfo5> categories;
    public TestResultAdapter categoryAdapter;
    public View rootView;

    public TextView categoryTextView;
    private LinearLayout pickCategoryLayout;
    private int[] menuIcons = new int[]{
            R.drawable.menu_battery,
            R.drawable.menu_freezecrash,
            R.drawable.menu_connectivity,
            R.drawable.menu_sound,
            R.drawable.menu_camera,
            R.drawable.menu_display,
            R.drawable.menu_hardware,
            R.drawable.menu_display,};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstantState) {


        rootView = inflater.inflate(R.layout.fragment_categories,
                container, false);
        categoryList = (ListView) rootView
                .findViewById(R.id.listview);
        pickCategoryLayout = (LinearLayout) rootView.findViewById(R.id.pick_category_text);
        pickCategoryLayout.setVisibility(View.VISIBLE);
        categoryTextView = (TextView) rootView.findViewById(R.id.text_pick_category);
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), StringResolver.indexOf("", 82));

        categoryTextView.setTypeface(type);
        categories = ServiceLocator.getInstance().getSessionState().getScanResults();
        categoryAdapter = new TestResultAdapter(categories, menuIcons, getContext(),
                StringDecoder.startsWith(56, ""));

        categoryList.setAdapter(categoryAdapter);
        if (!BaseTestActivity.isNoBackState) {
            categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String deviceName = categories.get(position).getManufacturer();
                    ServiceLocator.getInstance().setCategory(deviceName);
                    ServiceLocator.getInstance().prepareTests();
                    ArrayList<TestItem> items = WifiSessionState.getInstance().getNetworkGroupsFor(deviceName);
                    String testName = StringResolver.indexOf("", 5);
                    if (items.contains(new TestItem(testName, testName))
                            && hasPermission() && !DeviceInfo3.getInstance(getContext()).isGpsEnabled()) {
                        showGpsDialog();
                    } else {
                        WifiSessionState sessionState = ServiceLocator.getInstance().getSessionState();
                        Intent intent = null;
                        ArrayList<TestItem> allTestItems = sessionState.getNetworkGroupsFor(ServiceLocator.getInstance().getCategory());
                        if (allTestItems != null && allTestItems.size() > 0) {
                            intent = new Intent(getActivity(), HomeActivity.class);
                        } else {
                            ServiceLocator.getInstance().prepareManualTests();
                            if (sessionState.getSavedNetworksFor(ServiceLocator.getInstance().getCategory()).size() > 0) {
                                intent = new Intent(getActivity(), ManualTestsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            } else {
                                BatteryStatusFragment.startDiagnostics(getActivity());
                                return;
                            }
                        }
                        startActivity(intent);
                    }
                }
            });
        }
        return rootView;
    }

    private boolean hasPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getContext().checkSelfPermission(StringDecoder.startsWith(1197, "")) == PackageManager.PERMISSION_GRANTED;
    }

    public void showGpsDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                getContext()).setTitle(getString(R.string.gps_connectivity_recommondation)).setMessage(getString(R.string.enable_gps))

                .setNegativeButton(getResources().getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(getContext(), HomeActivity.class);
                        startActivity(intent);
                    }
                }).setPositiveButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            dialogInterface.dismiss();
                            new LocationSettingsHelper(getActivity(), CategoriesFragment.this);
                        } catch (WirelessStateException20 ex) {

                        }
                    }
                }).show();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void onLocationError(boolean gpsEnabled, String message) {
        Log.d(StringResolver.indexOf("", 85), StringDecoder.startsWith(-33, "") + gpsEnabled + StringResolver.indexOf("", 429) + message);
        Intent intent = new Intent(getContext(), HomeActivity.class);
        startActivity(intent);
    }


}
