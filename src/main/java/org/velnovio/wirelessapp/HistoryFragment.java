package org.velnovio.wirelessapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

/**
 * Shows the session history fetched from the server, with a loading bar, an empty-state message
 * and a list of summaries.
 */
public class HistoryFragment extends Fragment implements HistoryAdapter.ItemClickListener {
    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    private WifiSessionState historyStore;
    public View rootView;
    private List<TestSummary> items = new ArrayList<>();
    private TextView emptyView;
    private ProgressBar loadingBar;

    private void setProgressVisible(boolean visible) {
        loadingBar.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Runs for both failure and success, so the loading bar is always hidden once a fetch ends.
     */
    private void updateItems(List<TestSummary> items) {
        setProgressVisible(false);
        // Cleared and refilled in place rather than replaced, because this same list object was
        // handed to HistoryAdapter.
        this.items.clear();
        this.items.addAll(items);
        // An empty result, including any failed fetch, shows the no-history message instead of the
        // list.
        if(this.items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getResources().getString(R.string.no_history_text));
            // Font asset name is stored encoded
            emptyView.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    StringDecoder.startsWith(4, "bjhs{&xdnbz`Os}\u007fp;bc~")));
        }
        else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        adapter = new HistoryAdapter(items, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fetching starts only after the adapter exists, because updateItems calls
        // notifyDataSetChanged on it.
        fetchHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        rootView = view;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.listview);
        emptyView = (TextView) rootView.findViewById(R.id.nohistory_tv);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.historyLoadingProgress);

        // Must be set before setupRecyclerView, since fetchHistory reads the store id from it.
        historyStore = WifiSessionState.getInstance();
        setupRecyclerView();

        return rootView;
    }

    private void fetchHistory() {
        DeviceInfo3 device = DeviceInfo3.getInstance(ServiceLocator.getContext());
        setProgressVisible(true);
        RegistrationRequest request = new RegistrationRequest(device.getDeviceIdentifier(), historyStore.getNote());
        ApiClient
                .getInstance()
                .fetchList(request, new ResponseCallback<ApiResponse4<List<SessionHistory>>>() {

                    @Override
                    public void onFailure() {
                        updateItems(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ApiResponse4<List<SessionHistory>> serverResponse) {
                        // A response without data is handled exactly like a network failure.
                        if (serverResponse.getData() == null) {
                            onFailure();
                            return;
                        };
                        List<TestSummary> summaries = new ArrayList<>();
                        for(SessionHistory history : serverResponse.getData()) {
                            // Sessions without commands are left out of the list.
                            if(history.hasCommands()) {
                                summaries.add(history.toReport(historyStore.getAllItems()));
                            }
                        }
                        updateItems(summaries);
                    }
                });
    }

    @Override
    public void onItemClick(TestSummary item, int position) {
        SummaryActivity3.start(getActivity(), item, historyStore.getSummaryElements());
    }
}
