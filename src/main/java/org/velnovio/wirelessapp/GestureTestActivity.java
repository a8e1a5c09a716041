package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public class GestureTestActivity extends BaseTestActivity
{

  private String             testName;
  private ImageView    upMarker;
  private ImageView       downMarker;
  private ImageView        rightMarker;
  public LinearLayout gestureView;
  private ImageView          leftMarker;
  private Button             failButton;
  private TextView           testNameView;

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    Intent dataIntent = getIntent();
    testName = dataIntent.getStringExtra(StringDecoder.indexOf("(8-+n`of", -4));
    testNameView = (TextView) findViewById(R.id.test_name);
    failButton = (Button) findViewById(R.id.failtest_btn);
    this.testNameView.setText(readStringSafely(testName));
    upMarker = (ImageView) findViewById(R.id.btnUp);
    downMarker = (ImageView) findViewById(R.id.btnDown);
    rightMarker = (ImageView) findViewById(R.id.btnRight);
    leftMarker = (ImageView) findViewById(R.id.btnLeft);
    upMarker.setBackgroundResource(R.drawable.ic_checkblank);
    downMarker.setBackgroundResource(R.drawable.ic_checkblank);
    rightMarker.setBackgroundResource(R.drawable.ic_checkblank);
    leftMarker.setBackgroundResource(R.drawable.ic_checkblank);
    gestureView = (LinearLayout) this
      .findViewById(R.id.gestureGifViewLayout);
    gestureView.removeAllViews();
    gestureView.addView(loadAnimationView(getApplicationContext(), testName));
    setFontForView(this.testNameView, 0);
    failButton.setOnClickListener(new View.OnClickListener()
    {

      public void onClick(View v)
      {
        SessionManager.getInstance(GestureTestActivity.this)
          .processCommand();
        GestureTestActivity.this.runTestWithDelay(
          GestureTestActivity.this.testName,
          StringDecoder.indexOf("_[RP", 57),
          GestureTestActivity.this);
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    return true;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (this.alertDialog == null || !this.alertDialog.isShowing()) {
      SessionManager.getInstance(this).handleAction(
        StringDecoder.indexOf("\\ynjjrdVfwq", 27),
        this.handler);
    }

  }

  private Handler handler = new Handler()
  {

    @Override
    public void handleMessage(Message msg)
    {
      super.handleMessage(msg);
      Bundle data = msg.getData();
      String status = data.getString(
        StringKeyDecoder.startsWith(5, "wct}e~"), "");
      Log.d(StringDecoder.indexOf("AevcFk}c}eyw", 3),
        StringKeyDecoder.startsWith(37, "BCT\\\\XN,7") + msg.what);
      if (status
        .equalsIgnoreCase(StringDecoder.indexOf(
          "\t\u0017\u0012\u0005\u000e\u0017\u0017", 93)) || status
        .equalsIgnoreCase(StringDecoder.indexOf("@PA@", 176)) || status
        .equalsIgnoreCase(StringKeyDecoder.startsWith(4, "BDOK"))) {
        SessionManager.getInstance(GestureTestActivity.this)
          .processCommand();
        GestureTestActivity.this
          .runTestWithDelay(
            GestureTestActivity.this.testName, status,
            GestureTestActivity.this);
      } else {
        switch (msg.what) {
        case MessageCodes.MSG_22:
          GestureTestActivity.markButtonPassed(
            GestureTestActivity.this, rightMarker);
          break;
        case MessageCodes.MSG_33:
          GestureTestActivity.markButtonPassed(
            GestureTestActivity.this, leftMarker);
          break;
        case MessageCodes.MSG_44:
          GestureTestActivity.markButtonPassed(
            GestureTestActivity.this, upMarker);
          break;
        case MessageCodes.MSG_55:
          GestureTestActivity.markButtonPassed(
            GestureTestActivity.this, downMarker);
          break;
        }

      }
    }
  };

  /**
   * Marks the given gesture marker of the screen as passed.
   * 
   * @param context
   * @param marker
   */
  public static void markButtonPassed(GestureTestActivity context,
    ImageView marker)
  {
    context.setButtonPassed(marker);
  }

  /**
   * Shows the passed icon on the marker and disables it.
   * 
   * @param view
   */
  private final void setButtonPassed(ImageView view)
  {
    view.setBackgroundResource(R.drawable.ic_passed);
    view.setEnabled(false);
  }

  @Override
  public boolean isRootScreen()
  {
    return true;
  }

  @Override
  public String getTestTitle()
  {
    return this.readStringSafely(this.getIntent().getStringExtra(
      StringDecoder.indexOf("%7  ;7:=", 113)));
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.activity_gesture_test;
  }

}
