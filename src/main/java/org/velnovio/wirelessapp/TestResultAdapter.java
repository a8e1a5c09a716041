/*
 * Turns a list of DeviceInfo5 records into list rows, choosing one of two row layouts by comparing
 * the category string with a looked-up value. The constructor fills an icon table keyed by
 * looked-up strings. getCount reports the size of the separately held items list. getView inflates
 * or recycles a row, caches its views in a ViewHolder tag, sets fonts through applyFont and, for
 * one category, fills in model name, firmware version and manufacturer icon.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.velnovio.mobilediagnostics.R;

public class TestResultAdapter extends ArrayAdapter<TestResultAdapter.ViewHolder> {
    private ArrayList<DeviceInfo5> items;
    /**
     * A put with an equal key replaces the earlier value, so if two lookups return the same string
     * only the last drawable for it is kept.
     */
    private HashMap<String, Integer> iconMap = new HashMap<String, Integer>();
    /**
     * Public and not final, so applyFont compares against whatever values these hold at call time.
     */
    public int MODE_PRIMARY = 0;
    public int MODE_SECONDARY = 1;
    public int MODE_TERTIARY = 2;
    public int MODE_QUATERNARY = 3;
    private int[] sectionIds;

    private String category;
    private Context context;

    public TestResultAdapter(ArrayList<DeviceInfo5> items, int[] sectionIds, Context context, String category) {
        // The superclass gets no item list, so getCount has to report the count from items.
        super(context, R.layout.custom_list_view);
        iconMap.put(StringDecoder.startsWith(3, ""), R.drawable.menu_battery);
        iconMap.put(StringLookup.indexOf("", 4), R.drawable.menu_freezecrash);
        iconMap.put(StringLookup.indexOf("", 131), R.drawable.menu_connectivity);
        iconMap.put(StringLookup.indexOf("", 82), R.drawable.menu_sound);
        iconMap.put(StringDecoder.startsWith(5, ""), R.drawable.menu_camera);
        iconMap.put(StringLookup.indexOf("", 4), R.drawable.menu_hardware);
        iconMap.put(StringLookup.indexOf("", 25), R.drawable.menu_display);
        iconMap.put(StringLookup.indexOf("", 1127), R.drawable.menu_hardware);
        iconMap.put(StringLookup.indexOf("", -44), R.drawable.menu_hardware);
        iconMap.put(StringLookup.indexOf("", 1827), R.drawable.menu_hardware);
        iconMap.put(StringLookup.indexOf("", 95), R.drawable.menu_hardware);
        iconMap.put(StringLookup.indexOf("", 108), R.drawable.menu_hardware);
        iconMap.put(StringLookup.indexOf("", -7), R.drawable.menu_nonavigation);
        iconMap.put(StringDecoder.startsWith(1363, ""), R.drawable.sensor);

        this.context = context;
        this.category = category;
        this.items = items;
        this.sectionIds = sectionIds;

    }
    class ViewHolder {
        public TextView nameView;
        public TextView subnameView;
        public ImageView iconView;
        public TextView timeView;
        public TextView historyView;
        public TextView subTextView;

        public ViewHolder() {}
    }
    /**
     * Any mode outside the four constants falls through to the last branch, which uses the same
     * path arguments as MODE_TERTIARY; e.g. mode 5 gets the tertiary font. A new Typeface is
     * created from assets on every call.
     */
    public void applyFont(TextView textView, int mode)
    {
    		Typeface mFont;
    		AssetManager assets;
	    	String path;
	    	
    		if (mode == MODE_PRIMARY)
    		{
    			assets = context.getAssets();
    			path = StringLookup.indexOf("", 841);
    		}
    		else if(mode == MODE_SECONDARY)
    		{
    			assets = context.getAssets();
    			path = StringLookup.indexOf("", -4);
    		}
    		else if(mode == MODE_TERTIARY)
    		{
    			assets = context.getAssets();
    			path = StringDecoder.startsWith(6, "");
    		}
    		else if(mode == MODE_QUATERNARY)
    		{
    			assets = context.getAssets();
    			path = StringDecoder.startsWith(113, "");
    		}
    		else 
    		{
    			assets = context.getAssets();
    			path = StringDecoder.startsWith(6, "");
    		}    	
    		mFont = Typeface.createFromAsset(assets, path);
    		textView.setTypeface(mFont);
    }
    
	/**
	 * Returns 0 when items is null, and also when size throws ZeroValueException2.
	 */
	@Override
	public int getCount() {
		int listCount = 0;
		try {
			if (null != items) {
				listCount = items.size();
			}
		} catch (ZeroValueException2 ex) {
			listCount = 0;

		}
		return listCount;
	}

    /**
     * Since category is set only in the constructor, every row this adapter creates uses the same
     * layout, so a recycled view's cached holder always matches it.
     */
    @Override
   public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder vh = null;

        
        if (view == null) {
            vh = new ViewHolder();
            if (StringDecoder.startsWith(3, "").equalsIgnoreCase(category)){

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_view, parent, false);

                vh.nameView = (TextView)view.findViewById(R.id.test_name_tv);
                vh.subnameView = (TextView)view.findViewById(R.id.test_subname_tv);
                vh.iconView = (ImageView)view.findViewById(R.id.images_category);

                applyFont(vh.nameView, MODE_TERTIARY);
                applyFont(vh.subnameView, MODE_PRIMARY);

            }
            else 
            {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_view, parent, false);

                vh.historyView = (TextView)view.findViewById(R.id.history_tv);
                vh.subTextView = (TextView)view.findViewById(R.id.history_sub_text_tv);
                vh.timeView = (TextView)view.findViewById(R.id.time_tv);
                
                applyFont(vh.historyView, MODE_TERTIARY);
                applyFont(vh.subTextView, MODE_PRIMARY);
                applyFont(vh.timeView, MODE_PRIMARY);
            }

            // The tag keeps the holder so that recycled rows skip the findViewById lookups.
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        
        // The binding below touches nameView, subnameView and iconView, which are set only when
        // the first layout branch ran.
        if (StringDecoder.startsWith(171, "").equalsIgnoreCase(category)) {            
            DeviceInfo5 item = items.get(position);

            vh.nameView.setText(item.getModelName());
            vh.subnameView.setText(item.getFirmwareVersion());

            // A manufacturer missing from iconMap gets resource id 0 instead of a drawable.
            vh.iconView.setImageResource(iconMap.containsKey(item.getManufacturer()) ? iconMap.get(item.getManufacturer()) : 0);
        }
        
        return view;
    }


}
