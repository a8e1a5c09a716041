package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.velnovio.mobilediagnostics.R;

public class ResolutionListAdapter extends BaseExpandableListAdapter{

    private Context context;
    public int unsetFont = -1;
    public int bodyFont = 0;
    public int accentFont = 1;
    public int titleFont = 2;
    public int extraFont = 3;

    public static ArrayList<AppEntry> selectedItems = new ArrayList<>();

    public ArrayList<AppEntry> items;
    public CheckBox selectAllBox;

    public ResolutionListAdapter(Context context, ArrayList<AppEntry> items, CheckBox selectAllBox)
    {
        this.context = context;
        this.items = items;
        this.selectAllBox = selectAllBox;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        try {

            return items.get(groupPosition);
        }catch(WirelessGuardException e){
            return null;
        }
    }

    @Override
    public int getGroupCount()
    {
        try {

            return items.size();
        }catch(WirelessGuardException e){
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        LayoutInflater vi = null;
        vi = (LayoutInflater) context.getSystemService(StringDecoder.startsWith(4, "hd\u007fh}}Ubbkbndt`"));
        convertView = vi.inflate(R.layout.content_appresolution_listview, null);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.header_checkbox);
        ImageView imageView  = (ImageView) convertView.findViewById(R.id.header_image);
        TextView nameView  = (TextView) convertView.findViewById(R.id.header_name);
        TextView dateView  = (TextView) convertView.findViewById(R.id.header_date);
        TextView sizeView  = (TextView) convertView.findViewById(R.id.header_size);
        checkBox.setTag(groupPosition);

        try{
            AppEntry model = null;

            model = items.get(groupPosition);
            nameView.setText(model.getName());
            dateView.setText(formatDate(model.getTimestamp()));

            String sizeText = model.getSize();
            if(sizeText.isEmpty())
                sizeText = model.getAlternateSize();

            double sizeValue = Double.parseDouble(sizeText);
            sizeValue = sizeValue/1024;
            if(sizeValue > 0)
                sizeView.setText(ConnectivityUtil.formatDecimal(sizeValue) + TextDecoder.indexOf("g\u0005\u000b",103));
            else
                sizeView.setText("-");


            Drawable d = items.get(groupPosition).getIcon();

            applyTypeface(nameView,titleFont);
            applyTypeface(sizeView,bodyFont);
            applyTypeface(dateView,bodyFont);

            if(d != null)
                imageView.setImageDrawable(d);

            checkBox.setChecked(selectedItems.contains(items.get(groupPosition)));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int getPosition = (Integer) buttonView.getTag();

                    CheckBox checkBox = (CheckBox) buttonView.findViewById(R.id.header_checkbox);
                    setSelectedState(ResolutionListAdapter.this, items.get(getPosition), isChecked);
                    if (selectedItems.size() == 0 ||
                            selectedItems.size() != items.size())
                        selectAllBox.setChecked(false);
                    else
                        selectAllBox.setChecked(true);
                }
            });

        }catch(Exception e)
        {
            e.printStackTrace();
        }
        BaseTestActivity activity = (BaseTestActivity) context;
        if(BaseTestActivity.isNoBackState)
        {
            checkBox.setEnabled(false);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition)
    {
        super.onGroupExpanded(groupPosition);
    }

    public void applyTypeface(TextView textView, int type) {
        String assetName;
        Typeface tf = null;

        if (type == bodyFont)
            assetName = StringDecoder.startsWith(-59, "#))<:e9#/!;?\u000e>:3=\"y,-<");
        else if (type == accentFont)
            assetName = TextDecoder.indexOf("|trim02. ,0*\u0019*--#>!c:;6", -70);
        else if (type == titleFont)
            assetName = TextDecoder.indexOf("\"*(3;f8$.\": \u000f#74!97%v-.=", -28);
        else if (type == extraFont)
            assetName = StringDecoder.startsWith(5, "cii|z%ycoa{\u007fNf{}{8cl\u007f");
        else
            assetName = TextDecoder.indexOf("#))<:e9#/!;?\u000e 63 :6*w./:", 101);
        tf = Typeface.createFromAsset(context.getAssets(), assetName);

        textView.setTypeface(tf);
    }

    public static void setSelectedState(ResolutionListAdapter adapter, AppEntry item, boolean chk)
    {
        adapter.updateSelection(item, chk);

    }

    private final void updateSelection(AppEntry item, boolean chk) {
        if (chk) {
            if (!ResolutionListAdapter.selectedItems.contains(item))
                ResolutionListAdapter.selectedItems.add(item);

        } else {
            if (ResolutionListAdapter.selectedItems.contains(item))
                ResolutionListAdapter.selectedItems.remove(item);
        }

        return;
    }
    private final String formatDate(long date)
    {
        String formattedDate = "";
        try {
            Timestamp stamp = new Timestamp(date);
            Date d = new Date(stamp.getTime());
            String pattern = StringDecoder.startsWith(5, "HK(lm%ru");
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            formattedDate = df.format(d);
        }catch (NumberFormatException p)
        {
            p.printStackTrace();
        }

        return formattedDate;
    }
}
