package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.velnovio.mobilediagnostics.R;

public class MainScreenActivity extends BaseTestActivity {
    public TextView messageCountView;
    public EditText messageEditText;
    public ScrollView scrollView;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            try {
                scrollView.fullScroll(View.FOCUS_DOWN);
            } catch (SsidException e) {
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            messageCountView.setText(String.valueOf(s.length()) + getString(R.string.notes_message_text));
        }
    };

    public TextView acceptView;
    public TextView cancelView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.five_point_check_list);
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        serviceLocator.saveSelections(WifiSessionState.getInstance().getSelectedOptions());
        CheckListAdapter adapter = new CheckListAdapter(WifiSessionState.getInstance().getSelectedOptions());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        acceptView = findViewById(R.id.accept_tv);
        messageCountView = findViewById(R.id.message_count_text);
        messageEditText = findViewById(R.id.message_edit_text);
        messageEditText.addTextChangedListener(textWatcher);
        scrollView = findViewById(R.id.scroll_view_layout);
        acceptView.setText(getString(R.string.str_continue));
        acceptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (FeatureFlags2.isEmulator()) {
                        ServiceLocator.getInstance().saveInput(messageEditText.getText().toString());
                        startActivity(new Intent(MainScreenActivity.this, BatteryCheckActivity.class));
                    } else {
                        WirelessServerClient.openActivity(StringDecoder.decode(-48, ""), MainScreenActivity.this);
                    }
                } catch (SsidException e) {
                }
            }
        });
        cancelView = findViewById(R.id.cancel_tv);
        cancelView.setVisibility(View.GONE);
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.five_point_check_toolbar_name);
        } catch (SsidException e) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_five_point_check;
    }
}
