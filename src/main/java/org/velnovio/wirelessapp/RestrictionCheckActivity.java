package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class RestrictionCheckActivity extends BaseActivity implements PageLoadTask.LoadListener  {

    private RecyclerView recyclerView;
    private CheckAdapter adapter;
    public static final String EMPTY_TEXT2 = "";

    private PageLoadTask checkTask;
    public List<CheckItem> items = new ArrayList<CheckItem>();
    private boolean shouldAdvance;


    @Override
    public int getLayoutResId() {
        return R.layout.restriction_check_activity;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readIntentExtra();
        items.clear();
        items.addAll(buildCheckItems());

        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        runChecks();
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.restriction_check);
    }

    public static final int REQUEST_CODE_PERMISSION = 1202;

    public static final int REQUEST_CODE_CHECK = 1232;

    private Button acceptButton;

    private void setupViews() {

        findViewById(R.id.cancel_tv).setVisibility(View.GONE);

        acceptButton = (Button) findViewById(R.id.accept_tv);

        description = (TextView)findViewById(R.id.rcDescription);
        if(DeviceChecks.isChargerAttached()==true){
            description.setText(R.string.tradein_lock_check_description);
        }

        acceptButton.setEnabled(false);
        acceptButton.setText(R.string.str_ok);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(DeviceChecks.isChargerAttached()==true){
                    RestrictionCheckActivity.setPending(RestrictionCheckActivity.this, true);
                    RestrictionCheckActivity.rerunChecks(RestrictionCheckActivity.this);
                } else {
                    WebViewActivity.launch(RestrictionCheckActivity.this, RestrictionCheckActivity.getExtraValue(RestrictionCheckActivity.this));
                    RestrictionCheckActivity.this.finish();
                }
            }
        });

        recyclerView = findViewById(R.id.rcCheckRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    public static String getExtraValue(RestrictionCheckActivity activity) {
        return activity.extraValue;
    }

    private void runChecks() {
        String[] permissions = { StringCipher.startsWith(108, ""), StringDecryptor.indexOf("", 5) };
        String missingPermission = DeviceChecks.PermissionUtil.findFirstUngranted(this, permissions);

        if (!TextUtils.isEmpty(missingPermission)) {
            String[] perms = permissions; // capture for inner class
            DeviceChecks.PermissionUtil.checkPermission(this, missingPermission, new DeviceChecks.PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    RestrictionCheckActivity.rerunChecks(RestrictionCheckActivity.this);
                }

                @Override
                public void onDenied() {
                }

                @Override
                public void onPermanentlyDenied() {
                    ActivityCompat.requestPermissions(RestrictionCheckActivity.this, perms, REQUEST_CODE_PERMISSION);
                }

                @Override
                public void onRationaleNeeded() {
                    ActivityCompat.requestPermissions(RestrictionCheckActivity.this, perms, REQUEST_CODE_PERMISSION);
                }
            });
            return;
        }

        if (checkTask != null) {
            checkTask.cancel(true);
        }
        checkTask = new PageLoadTask(RestrictionCheckActivity.this);

        checkTask.execute(items);
    }

    private void finishOrNavigate() {
        if (shouldAdvance) {
            shouldAdvance = false;
            if (showFailureDialog(items)) return;

            WifiSessionState.getInstance().setRegionCode(StringDecryptor.indexOf("", 109));

            ServiceLocator.getInstance().reset();

            Intent intent = new Intent(RestrictionCheckActivity.this, EndSessionActivity.class);
            startActivity(intent);
            finish();
        } else if (findFirstFailed() != null) {
            WifiSessionState.getInstance().setRegionCode(StringCipher.startsWith(2623, ""));

            ServiceLocator.getInstance().reset();
        }
    }

    public final boolean showFailureDialog(List<CheckItem> items) {
        CheckItem firstFailed = findFirstFailed();
        if (firstFailed == null) return false;

        // Build action buttons based on firstFailed type
        String[] actions;
        switch (firstFailed.getType()) {
            case GRFP:
                actions = new String[] { EMPTY_TEXT2, getString(R.string.go_to_settings) };
                break;
            default:
                actions = new String[] { EMPTY_TEXT2, getString(R.string.str_ok) };
                break;
        }


        DeviceChecks.DialogHelper.showCustomDialog(
                RestrictionCheckActivity.this,
                firstFailed.title,
                firstFailed.description,
                actions,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RestrictionCheckActivity.handleItemAction(RestrictionCheckActivity.this, firstFailed.getType());
                    }
                }
        );
        return true;
    }

    // Returns the first item whose key does not match the expected one
    private CheckItem findFirstFailed() {
        for (CheckItem it : items) {
            if (!StringCipher.startsWith(779, "").equalsIgnoreCase(it.getKey())) {
                return it;
            }
        }
        return null;
    }

    private void performItemAction(CheckItem.CheckType type) {
        Intent intent;
        switch (type) {
            case GRFP:
                intent = new Intent(StringDecryptor.indexOf("", 54));
                break;
            case PIN:
                intent = new Intent(StringDecryptor.indexOf("", 3));
                break;
            default:
                runChecks();
                return;
        }
        startActivity(intent);
    }

    public static void handleItemAction(RestrictionCheckActivity activity, CheckItem.CheckType type) {
        activity.performItemAction(type);
    }

    public static boolean setPending(RestrictionCheckActivity activity, boolean pending) {
        activity.shouldAdvance = pending;
        return pending;
    }

    private List<CheckItem> buildCheckItems() {
        List<CheckItem> list = new ArrayList<>();
        list.add(new CheckItem(CheckItem.CheckType.GRFP, getString(R.string.rc_gfrp_pass_text),
                getString(R.string.rc_gfrp_fail_text), getString(R.string.rc_gfrp_dialog_title), getString(R.string.rc_gfrp_dialog_description)));


        if (DeviceChecks.isChargerAttached() == false) {
            list.add(new CheckItem(CheckItem.CheckType.GOOGLE, getString(R.string.rc_sim_pass_text),
                    getString(R.string.rc_sim_fail_text), getString(R.string.rc_sim_dialog_title), getString(R.string.rc_sim_dialog_description)));

            list.add(new CheckItem(CheckItem.CheckType.MDM, getString(R.string.rc_sdcard_pass_text),
                    getString(R.string.rc_sdcard_fail_text), getString(R.string.rc_sdcard_dialog_title), getString(R.string.rc_sdcard_dialog_description)));
        }

        list.add(new CheckItem(CheckItem.CheckType.PIN, getString(R.string.rc_pin_pass_text),
                getString(R.string.rc_pin_fail_text), getString(R.string.rc_pin_dialog_title), getString(R.string.rc_pin_dialog_description)));


        return list;
    }

    public static void launch(Activity activity, String productSN) {
        Intent intent = new Intent(activity, RestrictionCheckActivity.class);
        intent.putExtra(StringCipher.startsWith(67, ""), productSN);
        activity.startActivityForResult(intent, REQUEST_CODE_CHECK);
    }

    private void readIntentExtra() {
        Intent intent = getIntent();
        if (intent == null) return;
        extraValue = intent.getStringExtra(StringDecryptor.indexOf("", 139));
    }

    private class CheckAdapter extends RecyclerView.Adapter<CheckViewHolder> {

        private List<CheckItem> items;

        public CheckAdapter(List<CheckItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(RestrictionCheckActivity.this)
                    .inflate(R.layout.restriction_check_item_view, parent, false);
            return new CheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class CheckViewHolder extends RecyclerView.ViewHolder {

        private ImageView statusIcon;
        private TextView titleText;

        public CheckViewHolder(@NonNull View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.rcItemStatus);
            titleText = itemView.findViewById(R.id.rcItemTitle);
        }

        void bind(CheckItem item) {
            if (item.isInProgress()) {
                titleText.setText(item.getPassText());
                statusIcon.setImageResource(R.drawable.new_progressbar_style);
            } else {
                if (StringCipher.startsWith(-4, "").equalsIgnoreCase(item.getKey())) {
                    statusIcon.setImageResource(R.drawable.ic_passed);
                    titleText.setText(item.getPassText());
                } else{
                    statusIcon.setImageResource(R.drawable.ic_failed);
                    titleText.setText(item.getFailText());
                }

            }
        }
    }

    @Override
    public void onItemsLoaded(List<CheckItem> updated) {
        items.clear();
        items.addAll(updated);
        adapter.notifyDataSetChanged();

        acceptButton.setEnabled(true);

        finishOrNavigate();
    }

    @Override
    public void onItemUpdated(int index, CheckItem updated) {
        items.set(index,updated);
        adapter.notifyItemChanged(index);
    }

    private String extraValue;
    private TextView description;

    public static void rerunChecks(RestrictionCheckActivity demoActivity) {
        demoActivity.runChecks();
    }

}
