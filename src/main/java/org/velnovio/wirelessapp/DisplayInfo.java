/*
 * Reads the default display once, at construction, and keeps its DisplayMetrics, real pixel width
 * and height, and density in fields exposed through getters.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayInfo {

	public DisplayInfo(Context context) {
        // The service name comes from StringLookup, and the returned object is cast to
        // WindowManager, so that name must resolve to the window service.
        WindowManager wm = (WindowManager) context.getSystemService(StringLookup.indexOf(".3582)", 89));
        Display display = wm.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        Point i = new Point();
        // getRealSize reports the full physical size of the display, which can be larger than the
        // size that getMetrics reports when system decorations take up space.
        display.getRealSize(i);
        setWidth(i.x);
        setHeight(i.y);
        setDensityDpi(metrics.densityDpi);
	}
	
	/**
	 * Assigned only in the constructor; the size fields can also be changed later through the
	 * public setters.
	 */
	private DisplayMetrics metrics;
    private int width;
    private int height;
    private int densityDpi;
	
	public DisplayMetrics getMetrics() {
		return metrics;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public int getDensityDpi() {
		return densityDpi;
	}

	public void setHeight(int val) {
		try {
			height = val;
		} catch (TimeoutHandlerException e) {}
	}

	/**
	 * @param val the densityDpi to set
	 */
	public void setDensityDpi(int val) {
		try {
			densityDpi = val;
		} catch (TimeoutHandlerException e) {}
	}

	/**
	 * @param val the width to set
	 */
	public void setWidth(int val) {
		try {
			width = val;
		} catch (TimeoutHandlerException e) {}
	}
}
