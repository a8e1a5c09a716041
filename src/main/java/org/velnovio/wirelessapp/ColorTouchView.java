/*
 * A full-screen color test view that fills itself with one color from its colors array and can
 * draw a centered line of text on top. Each finger release moves to the next color and restarts
 * loopTimer. When the timer fires, onTimeout sends the listener a ServiceStatus with level 3.
 * Tapping past the last color sends level 8 instead of changing the fill. The view registers
 * itself as its own touch listener and as the timer's callback in the constructor, so it starts
 * counting as soon as it is created.
 */
package org.velnovio.wirelessapp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class ColorTouchView extends View implements View.OnTouchListener,PreviewCallbacks {
	/**
	 * Index into colors of the color being shown; advanceColor increments it before the bounds
	 * check, so it matches the constructor's colors[0] at the start.
	 */
	private int colorIndex=0;
	private boolean showText=false;
	private String text=StringTable.indexOf("", 5);
	private int colors[]= {};
	private Paint paint=new Paint();
	private ResultCallback3 listener;
	/**
	 * Created with this view as its callback; the constructor schedules it, each touch release
	 * restarts it and detaching cancels it.
	 */
	private RetryTimer loopTimer;


	public ColorTouchView() {
		super(WirelessApplication.getAppContext());
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(-1);
		paint.setColor(colors[0]);
		setOnTouchListener(this);
		loopTimer=new RetryTimer(this);
		loopTimer.schedule(RetryTimer.delayMillis);
	}
	@Override
	public void onTimeout() {
		// Level 3 is the status reported when the timer runs out; with no listener set, nothing is
		// reported.
		ServiceStatus status = new ServiceStatus();
        status.setLevel(3);
        if(listener!=null){
        	listener.onStatusChanged(status);
        }
	}

	public void setListener(ResultCallback3 value) {
		try{
		this.listener=value;
		}catch(SetterException3 x){
			
		}
	}

	@Override
	public void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			// Stops the timer started in the constructor once the view leaves its window; the null
			// check covers a timer that was never created.
			if(loopTimer!=null){
				loopTimer.cancelTimer();
			}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		
			// Fills the whole view with the paint's current color; the text is drawn after it so
			// that it sits on top.
			canvas.drawRect(0,0, 
					getWidth(),getHeight(), paint);
			if(showText){
				drawCenteredText(canvas,paint,text);
			}
	}
	private final void drawCenteredText(Canvas canvas, Paint paint,String text) {
		
	    paint.setTextAlign(Paint.Align.LEFT);
	    
	    
	    // 0xffffffff is opaque white, so the text is black on a white fill and white on any other
	    // fill.
	    paint.setColor(this.paint.getColor()==0xffffffff?Color.rgb(0,0,0):Color.rgb(255, 255, 255));
	    paint.setTextSize(50);
	    Rect r=new Rect();

	    canvas.getClipBounds(r);
	    int cHeight=r.height();
	    int cWidth=r.width();
	    // Reuses r for the text bounds, which is why the clip width and height are copied out
	    // first.
	    paint.getTextBounds(text, 0, text.length(), r);
	    // Example: a clip 1080 wide and text bounds 300 wide with left 2 give x = 540 - 150 - 2 =
	    // 388; a clip 1920 high and bounds from -30 to 10 give y = 960 + 20 - 10 = 970, which
	    // places the text box in the middle.
	    float x=(cWidth/2f)-r.width()/2f-r.left;
	    float y=(cHeight/2f)+r.height()/2f-r.bottom;
	    canvas.drawText(text, x, y, paint);
	    
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		 // Only the release advances the color, but true is returned for every action so that the
		 // down event is consumed and the view goes on to receive the release.
		 if(event.getAction()==MotionEvent.ACTION_UP){
			 advanceColor(view);
			 if(loopTimer!=null){
				 // Restarting on each release makes the timeout count from the last tap rather
				 // than from creation.
				 loopTimer.restartTimer(RetryTimer.delayMillis);
			 }
			 return true;
		 }
		 return true;
	}

	/**
	 * With 3 colors, taps move the index to 1 and then 2; the third tap makes it 3, which leaves
	 * the fill unchanged and reports level 8, and every later tap reports level 8 again.
	 */
	private final void advanceColor(View view) {
		colorIndex++;
		if(colorIndex<colors.length){

			DeviceUtils.log(StringVault.startsWith(6, ""), StringVault.startsWith(5, ""),
					null, Log.DEBUG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(colors[colorIndex]);
			// Requests a redraw so that onDraw fills the view with the new color.
			invalidate();
		}else{
			DeviceUtils.log(StringTable.indexOf("", 969),StringTable.indexOf("", 199),null, Log.DEBUG);
			ServiceStatus status = new ServiceStatus();
	        status.setLevel(8);
	        if(listener!=null){
	        	listener.onStatusChanged(status);
	        }
		}
	}
	/**
	 * Does not call invalidate, so new text or visibility shows only on the next draw.
	 */
	public void setTextAndVisible(boolean visible,String text) {
		try{
		this.showText=visible;
		this.text=text;
		}catch(SetterException3 x){
			
		}
	}
	public void setShowText(boolean value) {
		try{
		this.showText=value;
		}catch(SetterException3 x){
			
		}
	}
	
	

}
