/*
 * Adapts a list of TestItem results to RecyclerView rows from the results_text layout, each with a
 * name, an observation text and a status icon. RecyclerView calls the untyped onCreateViewHolder
 * and onBindViewHolder, which cast and hand off to createResultViewHolder and bindResult. They
 * turn an AppStateException4 into a null holder or a skipped bind. The steps of bindResult read
 * the TestItem at the position, set an asset typeface on both text views and fill them from
 * getValue and DeviceChecks.getResultText. It then picks the icon by comparing getType
 * case-insensitively against a chain of decoded strings.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class TestResultsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored as passed, so changes to it show in getItemCount and bindResult
     * once the adapter is notified.
     */
    private List<TestItem> items;
    private Context context;
    public LayoutInflater inflater;

    public TestResultsAdapter(List<TestItem> items,Context context) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        try {
            // An AppStateException4 while reading the size reports an empty list.
            return this.items.size();
        } catch (AppStateException4 unused) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            // The cast assumes every holder came from createResultViewHolder; another ViewHolder
            // type throws ClassCastException, which is not caught here.
            bindResult((ResultViewHolder) viewHolder, i);
        } catch (AppStateException4 unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createResultViewHolder(viewGroup, i);
        } catch (AppStateException4 unused) {
            return null;
        }
    }

    public ResultViewHolder createResultViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        int parseInt = Integer.parseInt("");
        View view = null;
        int step;
        LayoutInflater from;
        if (parseInt != 0) {
            step = 14;
            from = null;
        } else {
            from = LayoutInflater.from(context);
            step = 8;
        }
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params, while RecyclerView stays in charge of attaching it.
        View itemView = step != 0 ? from.inflate(R.layout.results_text, viewGroup, false) : view;
        return new ResultViewHolder(itemView);
    }

    /**
     * Each step reads the previous step's flag and counter; the typeface goes on observationView
     * first and nameView second, and the same TestItem at position i feeds the name, the
     * observation text and the icon.
     */
    public void bindResult(ResultViewHolder resultViewHolder, int i) {
        Context context = this.context;
        int parseInt = Integer.parseInt("");
        String str = null;
        int step;
        int fontKey;
        String flag;
        String fontName;
        AssetManager assets;
        if (parseInt != 0) {
            step = 14;
            fontKey = 256;
            flag = "";
            fontName = null;
            assets = null;
        } else {
            assets = context.getAssets();
            fontName = "";
            fontKey = 1068;
            flag = "";
            step = 10;
        }
        int skippedKey = 0;
        if (step != 0) {
            // The font file name is built by StringDecryptor, and Typeface.createFromAsset then
            // loads it from the app's assets on every bind.
            fontName = StringDecryptor.decrypt(fontName, fontKey / 162);
            flag = "";
            step = 0;
        } else {
            step += 4;
        }
        Typeface typeface;
        TextView textView;
        if (Integer.parseInt(flag) != 0) {
            step += 6;
            typeface = null;
            textView = null;
        } else {
            typeface = Typeface.createFromAsset(assets, fontName);
            textView = resultViewHolder.observationView;
            step += 15;
            flag = "";
        }
        if (step != 0) {
            textView.setTypeface(typeface);
            textView = resultViewHolder.nameView;
            flag = "";
            step = 0;
        } else {
            step += 4;
        }
        int parseInt1 = Integer.parseInt(flag);
        int failedKey = 5;
        TestResultsAdapter adapter;
        if (parseInt1 != 0) {
            step += 9;
            adapter = null;
        } else {
            textView.setTypeface(typeface);
            step += 5;
            flag = "";
            adapter = this;
        }
        Object item;
        int step2;
        if (step != 0) {
            // Position i must be within the list; List.get throws for an index outside 0..size-1.
            item = adapter.items.get(i);
            flag = "";
            step2 = 0;
        } else {
            step2 = step + 6;
            item = null;
        }
        TestItem testItem;
        TextView nameView;
        if (Integer.parseInt(flag) != 0) {
            step2 += 13;
            testItem = null;
            nameView = null;
        } else {
            testItem = (TestItem) item;
            nameView = resultViewHolder.nameView;
            step2 += 8;
            flag = "";
        }
        if (step2 != 0) {
            nameView.setText(testItem.getValue());
            flag = "";
            step2 = 0;
        } else {
            step2 += 11;
        }
        TextView observationView;
        String type;
        if (Integer.parseInt(flag) != 0) {
            step2 += 4;
            observationView = null;
            type = null;
        } else {
            observationView = resultViewHolder.observationView;
            type = testItem.getType();
            step2 += 3;
            flag = "";
        }
        String resultType;
        if (step2 != 0) {
            // The observation text is derived from the type by DeviceChecks.getResultText and is
            // not stored on the item.
            observationView.setText(DeviceChecks.getResultText(type));
            resultType = testItem.getType();
            flag = "";
        } else {
            resultType = null;
        }
        String passedKey;
        int keyA;
        int keyB;
        if (Integer.parseInt(flag) != 0) {
            passedKey = null;
            keyA = 0;
            keyB = 0;
        } else {
            passedKey = "";
            keyA = 119;
            keyB = -94;
        }
        // Pick the status icon that matches the result type.
        ImageView imageView;
        int iconRes;
        // Types are tested in a fixed order: two comparisons that both give ic_passed, then
        // ic_failed, ic_canbeimproved, ic_skipped and ic_error. equalsIgnoreCase makes differences
        // in letter case irrelevant.
        if (!resultType.equalsIgnoreCase(StringDecryptor.decrypt(passedKey, keyA + keyB))) {
            String type2 = testItem.getType();
            int parseInt2 = Integer.parseInt("");
            int fallbackKey = 1;
            if (!type2.equalsIgnoreCase(StringDecoder.decode(parseInt2 != 0 ? 1 : 79,
                    ""))) {
                if (testItem.getType().equalsIgnoreCase(StringDecoder.decode(Integer.parseInt("") != 0 ? 1 : failedKey, ""))) {
                    imageView = resultViewHolder.imageView;
                    iconRes = R.drawable.ic_failed;
                } else {
                    String type3 = testItem.getType();
                    int keyC;
                    int keyD;
                    if (Integer.parseInt("") != 0) {
                        keyC = 0;
                        keyD = 0;
                    } else {
                        keyC = 63;
                        keyD = 19;
                    }
                    if (type3.equalsIgnoreCase(StringDecoder.decode(keyD * keyC, ""))) {
                        imageView = resultViewHolder.imageView;
                        iconRes = R.drawable.ic_canbeimproved;
                    } else {
                        String type4 = testItem.getType();
                        int skippedOffset;
                        if (Integer.parseInt("") != 0) {
                            skippedOffset = 0;
                        } else {
                            str = "";
                            skippedKey = 45;
                            skippedOffset = -46;
                        }
                        if (type4.equalsIgnoreCase(StringDecryptor.decrypt(str, skippedKey - skippedOffset))) {
                            imageView = resultViewHolder.imageView;
                            iconRes = R.drawable.ic_skipped;
                        } else {
                            if (!testItem.getType()
                                    .equalsIgnoreCase(StringDecoder.decode(Integer.parseInt("") == 0 ? -57 : fallbackKey,
                                    ""))) {
                                // With no matching type, the method returns before
                                // setImageResource, so a recycled holder keeps the icon it showed
                                // for its previous item.
                                return;
                            }
                            imageView = resultViewHolder.imageView;
                            iconRes = R.drawable.ic_error;
                        }
                    }
                }
            } else {
                imageView = resultViewHolder.imageView;
                iconRes = R.drawable.ic_passed;
            }
        } else {
            imageView = resultViewHolder.imageView;
            iconRes = R.drawable.ic_passed;
        }
        // Only reached after one of the branches has set both imageView and iconRes.
        imageView.setImageResource(iconRes);
    }

    /**
     * Looks up the three child views once per holder so binding does not search the row again; as
     * an inner class, each holder also keeps a reference to its adapter.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView observationView;
        public ImageView imageView;
        public TextView nameView;
        /**
         * Declared alongside the inherited itemView field and set to the same view.
         */
        public View itemView;

        public ResultViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.result_test_name);
            observationView = view.findViewById(R.id.result_test_observation);
            imageView = view.findViewById(R.id.result_image);
            itemView = view;
        }
    }

    /**
     * Only AppStateException4 is caught, so an index outside the list still throws from List.get.
     */
    public TestItem getItem(int i) {
        try {
            return this.items.get(i);
        } catch (AppStateException4 unused) {
            return null;
        }
    }
}
