/*
 * Adapts a public list of TestItem objects to a list view, with one results_text row per item.
 * Each row shows the item's value as the test name and its type as the observation, both in a font
 * loaded from the app's assets. Callers set items and inflater directly before the adapter is
 * used.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.velnovio.mobilediagnostics.R;

public class ResultsAdapter extends BaseAdapter 
{
	public ArrayList<TestItem> items;
	public LayoutInflater inflater;	

	@Override
	public int getCount() {
		try {
			return items.size();
		} catch (LocationException ex) {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflate = inflater;
		
		// convertView is not reused; each call inflates a new row.
		View v = inflate.inflate(R.layout.results_text, null);
		
		TextView testName = (TextView)v.findViewById(R.id.result_test_name);
		
		TextView testResult = (TextView)v.findViewById(R.id.result_test_observation);
		
		Context appContext = ServiceLocator.getAppContext();
		
		AssetManager assets = appContext.getAssets();		
		
		String fontPath = StringDecryptor.indexOf("", 53);
		
		// Typeface.createFromAsset throws if the path names no loadable font asset, and the
		// typeface is rebuilt on every call.
		Typeface bevan = Typeface.createFromAsset(assets, fontPath);
		
		testName.setTypeface(bevan);
		
		testResult.setTypeface(bevan);
		
		ArrayList<TestItem> primeList = items;
		
		// position must be below items.size(); a larger index throws IndexOutOfBoundsException.
		TestItem item = primeList.get(position);

		testName.setText(item.getValue());
		
		testResult.setText(item.getType());

		return v;
	}
	
	

}
