package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

@Deprecated
public class BatteryStatusFragment extends BaseTestActivity
{

	private RelativeLayout bannerPanel;
	private LinearLayout buttonRow;
	private LinearLayout listRow;

	public  LayoutInflater inflater;
	private RelativeLayout contentPanel;
	private RelativeLayout actualCapacityLayout;
	private RelativeLayout batteryLayout;
	private RelativeLayout chargeLayout;

	private LinearLayout batteryTestResult;
	private LinearLayout detailedTestResult;
	private LinearLayout checksLayout;
	private LinearLayout bottomRow;
	private LinearLayout fixResultInfoLayout;
	private LinearLayout extraRow;
	private LinearLayout actionRow;

	private TextView batteryHealthValue;
	private TextView designCapacityValue;
	private TextView actualCapacityValue;
	private TextView chargingLevelValue;
	private TextView hintText;
	private TextView levelText;
	private TextView testNotSupportedText;
	private TextView batteryStatusText;
	private TextView batteryResultsText;

	private TextView idText;
	private TextView dateText;
	private TextView captionText;
	private TextView firmwareValue;
	private TextView osVersionValue;
	private TextView messageView;
	private TextView headerView;
	private TextView countText;
	private TextView detailedResultsText;
	private TextView optionText;
	private TextView titleText;

	private TextView errorText;
	private TextView notesResultHeading;
	private TextView notesMessage;
	private ProgressBar progressBar5;
	private ImageView headerImage;
	private ImageButton closeButton;
	private Button doneButton;
	private Button actionButton;

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// The Integer.parseInt checks always take the same branch; the step counters only guard unreachable paths.
		String state;
		int step;
		Context context;
		BatteryStatusFragment target;
		if(Integer.parseInt("0")!=0){state="0";step = 7;context = null;target = null;}else{
		context = getApplicationContext();
		target = this;
		state="36";
		step = 15;
		}
		int retryStep = 0;
		if(step!=0){
		target.inflater = LayoutInflater.from(context);
		state="0";
		target = this;
		step = 0;
		}else{step +=15;}
	
		View view;
		if(Integer.parseInt(state)!=0){step +=15;view = null;}else
		{view = target.findViewById(R.id.layout_fix_result_info);
		step +=4;
		state="36";}
	
		if(step!=0){
		target.fixResultInfoLayout = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=15;}
	
		if(Integer.parseInt(state)!=0){step +=6;view = null;}else
		{view = target.findViewById(R.id.layout_detailedResults);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.buttonRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;}
	
		if(Integer.parseInt(state)!=0){step +=12;view = null;}else
		{view = target.findViewById(R.id.layout_info);
		step +=4;
		state="36";}
	
		int reorderStep = 9;
		if(step!=0){
		target.bottomRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;}
	
		if(Integer.parseInt(state)!=0){step +=14;view = null;}else
		{view = target.findViewById(R.id.detailed_test_result);
		step +=15;
		state="36";}
	
		if(step!=0){
		target.detailedTestResult = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;}
	
		if(Integer.parseInt(state)!=0){step +=13;view = null;}else
		{view = target.findViewById(R.id.battery_test_result);
		step +=6;
		state="36";}
	
		if(step!=0){
		target.batteryTestResult = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=4;}
	
		if(Integer.parseInt(state)!=0){step +=11;view = null;}else
		{view = target.findViewById(R.id.design_capacity_layout);
		step +=10;
		state="36";}
	
		if(step!=0){
		target.contentPanel = (RelativeLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=14;}
	
		if(Integer.parseInt(state)!=0){step +=10;view = null;}else
		{view = target.findViewById(R.id.actual_capacity_layout);
		step +=7;
		state="36";}
	
		int enableStep = 5;
		if(step!=0){
		target.actualCapacityLayout = (RelativeLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;}
	
		if(Integer.parseInt(state)!=0){step +=14;view = null;}else
		{view = target.findViewById(R.id.charging_level_layout);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.batteryLayout = (RelativeLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;}
	
		if(Integer.parseInt(state)!=0){step +=11;view = null;}else
		{view = target.findViewById(R.id.soh_layout);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.chargeLayout = (RelativeLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;}
	
		if(Integer.parseInt(state)!=0){step +=7;view = null;}else
		{view = target.findViewById(R.id.five_point_check_result);
		step +=5;
		state="36";}
	
		if(step!=0){
		target.extraRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=8;}
	
		int notesStep = 2;
		if(Integer.parseInt(state)!=0){step +=4;view = null;}else
		{view = target.findViewById(R.id.layout_resolution);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.listRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;}
	
		if(Integer.parseInt(state)!=0){step +=12;view = null;}else
		{view = target.findViewById(R.id.battery_health_check_layout);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.actionRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=4;}
	
		if(Integer.parseInt(state)!=0){step +=4;view = null;}else
		{view = target.findViewById(R.id.done_tv);
		step +=15;
		state="36";}
	
		if(step!=0){
		target.doneButton = (Button) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;}
	
		if(Integer.parseInt(state)!=0){step +=6;view = null;}else
		{view = target.findViewById(R.id.send_summary);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.actionButton = (Button) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;}
	
		if(Integer.parseInt(state)!=0){step +=5;view = null;}else
		{view = target.findViewById(R.id.text_detailedResults);
		step +=10;
		state="36";}
	
		if(step!=0){
		target.detailedResultsText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;}
	
		if(Integer.parseInt(state)!=0){step +=14;view = null;}else
		{view = target.findViewById(R.id.text_suggestedFixes);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.optionText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=11;}
	
		if(Integer.parseInt(state)!=0){step +=8;view = null;}else
		{view = target.findViewById(R.id.text_battery_results);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.batteryResultsText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;}
	
		if(Integer.parseInt(state)!=0){step +=11;view = null;}else
		{view = target.findViewById(R.id.text_quick_battery);
		step +=12;
		state="36";}
	
		if(step!=0){
		target.titleText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=12;}
	
		if(Integer.parseInt(state)!=0){step +=6;view = null;}else
		{view = target.findViewById(R.id.five_point_check_result_heading);
		step +=11;
		state="36";}
	
		if(step!=0){
		target.errorText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;}
	
		if(Integer.parseInt(state)!=0){step +=11;view = null;}else
		{view = target.findViewById(R.id.notes_result_heading);
		step +=6;
		state="36";}
	
		if(step!=0){
		target.notesResultHeading = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=14;}
	
		if(Integer.parseInt(state)!=0){step +=12;view = null;}else
		{view = target.findViewById(R.id.notes_message);
		step +=5;
		state="36";}
	
		if(step!=0){
		target.notesMessage = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;}
	
		TextView summaryTitle;
		if(Integer.parseInt(state)!=0){step +=4;summaryTitle = null;}else
		{summaryTitle = (TextView) target.findViewById(R.id.device_info_summary_title);
		step +=2;
		state="36";}
	
		if(step!=0){
		state="0";
		target = this;
		step = 0;
		}else{step +=15;
		summaryTitle = null;
		target = null;}
	
		TextView textView;
		if(Integer.parseInt(state)!=0){step +=11;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.battery_health_value);
		step +=9;
		state="36";}
	
		if(step!=0){
		target.batteryHealthValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=11;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.design_capacity_value);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.designCapacityValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=6;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.actual_capacity_value);
		step +=9;
		state="36";}
	
		if(step!=0){
		target.actualCapacityValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=8;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=9;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.charging_level_value);
		step +=15;
		state="36";}
	
		if(step!=0){
		target.chargingLevelValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=11;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.temperature_value);
		step +=10;
		state="36";}
	
		if(step!=0){
		target.hintText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=13;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=13;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.soh_value);
		step +=4;
		state="36";}
	
		if(step!=0){
		target.levelText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=4;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.test_not_supported);
		step +=12;
		state="36";}
	
		if(step!=0){
		target.testNotSupportedText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=13;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=6;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.text_battery_status);
		step +=14;
		state="36";}
	
		if(step!=0){
		target.batteryStatusText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=15;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_make_value);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.dateText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=6;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_model_value);
		step +=15;
		state="36";}
	
		if(step!=0){
		target.idText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=11;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_imei_value);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.captionText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=12;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=10;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_firmware_value);
		step +=4;
		state="36";}
	
		if(step!=0){
		target.firmwareValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=14;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_os_version_value);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.osVersionValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=13;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_ran_value);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.messageView = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;target = null;}
	
		RelativeLayout ranContainer;
		if(Integer.parseInt(state)!=0){step +=8;ranContainer = null;}else
		{ranContainer = (RelativeLayout) target.findViewById(R.id.device_info_ran_container);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.bannerPanel = ranContainer;
		state="0";
		target = this;
		step = 0;
		}else{step +=11;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=8;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_start_time_value);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.countText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=15;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.session_Id_value);
		step +=11;
		state="36";}
	
		if(step!=0){
		target.headerView = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;target = null;}
	
		ProgressBar progressBar;
		if(Integer.parseInt(state)!=0){step +=6;progressBar = null;}else
		{progressBar = (ProgressBar) target.findViewById(R.id.result_upload_progress);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.progressBar5 = progressBar;
		state="0";
		target = this;
		step = 0;
		}else{step +=13;target = null;}
	
		LinearLayout retryLayout;
		if(Integer.parseInt(state)!=0){step +=4;retryLayout = null;}else
		{retryLayout = (LinearLayout) target.findViewById(R.id.internet_unavailable_retry);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.checksLayout = retryLayout;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;target = null;}
	
		ImageButton retryButton;
		if(Integer.parseInt(state)!=0){step +=5;retryButton = null;}else
		{retryButton = (ImageButton) target.findViewById(R.id.iv_retry);
		step +=7;
		state="36";}
	
		if(step!=0){
		target.closeButton = retryButton;
		progressBar = this.progressBar5;
		state="0";
		step = 0;
		}else{step +=12;progressBar = null;}
	
		if(Integer.parseInt(state)!=0){step +=7;target = null;}else
		{progressBar.setVisibility(View.GONE);
		step +=15;
		state="36";
		target = this;}
	
		TextView fontView;
		if(step!=0){
		fontView = target.detailedResultsText;
		state="0";
		step = 0;
		}else{step +=12;fontView = null;}
	
		if(Integer.parseInt(state)!=0){step +=12;target = null;}else
		{target.setFontForView( fontView, 0);
		step +=11;
		state="36";
		target = this;}
	
		if(step!=0){
		target.setFontForView( target.optionText, 0);
		state="0";
		step = 0;
		}else{step +=7;}
	
		if(Integer.parseInt(state)!=0){step +=5;target = null;fontView = null;}else
		{fontView = batteryResultsText;
		step +=11;
		state="36";
		target = this;}
	
		if(step!=0){
		target.setFontForView( fontView, 0);
		state="0";
		target = this;
		step = 0;
		}else{step +=5;}
	
		if(Integer.parseInt(state)!=0){step +=4;fontView = null;}else
		{fontView = target.errorText;
		step +=7;
		state="36";}
	
		if(step!=0){
		target.setFontForView( fontView, 0);
		state="0";
		target = this;
		step = 0;
		}else{step +=14;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=10;}else
		{target.setFontForView( target.notesResultHeading, 0);
		step +=15;
		state="36";}
	
		if(step!=0){
		fontView = this.notesMessage;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;target = null;fontView = null;}
	
		if(Integer.parseInt(state)!=0){step +=9;}else
		{target.setFontForView( fontView, 2);
		step +=5;
		state="36";
		target = this;}
	
		if(step!=0){
		target.setFontForView( summaryTitle, 0);
		state="0";
		step = 0;
		}else{step +=9;}
	
		if(Integer.parseInt(state)!=0){step +=9;target = null;fontView = null;}else
		{fontView = titleText;
		step +=7;
		state="36";
		target = this;}
	
		ServiceLocator locator;
		if(step!=0){
		target.setFontForView( fontView, 0);
		locator = ServiceLocator.getInstance();
		state="0";
		}else{locator = null;}
	
		String encodedKey;
		int seed;
		int factor;
		if(Integer.parseInt(state)!=0){encodedKey = null;seed = 0;factor = 0;}else
		{encodedKey ="\u000b\u000f\u0006\u001c";
		seed = 41;
		factor = 37;}
	
		boolean switchIndex = !locator.getValue(StringDecryptor.indexOf(encodedKey, seed *factor)).isEmpty() && WifiSessionState.getInstance().isDirty();
	
		if(switchIndex){
		RanInfoHelper.launch(this, false);
		}
		bannerPanel.setVisibility(switchIndex ? View.VISIBLE : View.GONE);
	
		if(ConnectivityUtil.isInfoFirst()){
			LinearLayout resultInfo = this.fixResultInfoLayout;
			state = "0";
			if(Integer.parseInt("0")==0){resultInfo.removeView(buttonRow);
			state="36";
			reorderStep = 5;}
			if(reorderStep != 0){resultInfo = this.fixResultInfoLayout;
			state="0";
			target = this;
			step = 0;}else{step = reorderStep +12;target = null;resultInfo = null;}
			if(Integer.parseInt(state)!=0){step +=4;target = null;}else
			{resultInfo.removeView(target.bottomRow);
			step +=10;
			state="36";
			target = this;}
			LinearLayout infoLayout;
			if(step !=0){resultInfo = target.fixResultInfoLayout;
			infoLayout = this.bottomRow;
			state="0";}else{infoLayout = null;resultInfo = null;}
			if(Integer.parseInt(state)!=0){target = null;}else
			{resultInfo.addView(infoLayout, 1);
			target = this;}
			target.fixResultInfoLayout.addView(buttonRow, 2);
		}
	
		if(ConnectivityUtil.isRepairMode()){
		doneButton.setText(R.string.send_to_repair);}
		Button done = this.doneButton;
		if(Integer.parseInt("0")!=0){target = null;}else
		{done.setEnabled(false);
		target = this;
		enableStep = 11;}
		if(enableStep != 0){
		target.doneButton.setClickable(true);}
		if(!ServiceLocator.getInstance().getNotes().isEmpty()){
			TextView notes = this.notesMessage;
			if(Integer.parseInt("0")!=0){target = null;notesStep = 10;}else
			{notes.setVisibility(View.VISIBLE);
			target = this;}
			if(notesStep != 0){
			target.notesResultHeading.setVisibility(View.VISIBLE);}
			notesMessage.setText(ServiceLocator.getInstance().getNotes());
		}
	
		doneButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{	
				try
				{
					if(ConnectivityUtil.isRepairMode())
					{
						WebViewActivity.launch(BatteryStatusFragment.this, (DeviceInfo3.getInstance(BatteryStatusFragment.this)).getImei());
					}else if(ConnectivityUtil.isSessionEndEnabled() && isLocked(BatteryStatusFragment.this)){
						unbindPhoneListener();
						if(isReplaceFlow(BatteryStatusFragment.this))
						{
							selectItem(BatteryStatusFragment.this, 2);
						}else
						{						
							Intent intent = new Intent(BatteryStatusFragment.this, SessionIdEndActivity.class);
							startActivity(intent);
						}
					}
					else
					{
						refreshDisplay(BatteryStatusFragment.this);
					}
				}
				catch (DecodeException5 e)
				{
				}
				
			}
		});


		if(ConnectivityUtil.isSummaryHidden())
		{
			actionButton.setVisibility(View.GONE);
		}
		if(ConnectivityUtil.isEmailSummary())
		{
			actionButton.setText(R.string.email_summary);
		}

		actionButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					if(ConnectivityUtil.isEmailSummary())
					{
						if(isReplaceFlow(BatteryStatusFragment.this))
						{
							selectItem(BatteryStatusFragment.this, 0);
						}else
						{
							EmailSender.launch(BatteryStatusFragment.this);
						}
					}
					else
					{
						if(isReplaceFlow(BatteryStatusFragment.this))
						{
							selectItem(BatteryStatusFragment.this, 1);
						}else
						{
							runUpdate(BatteryStatusFragment.this);
						}
					}
				}
				catch (DecodeException5 e)
				{
				}
				
			}
		});
		

		if(ConnectivityUtil.isResolutionHidden())
		{
			optionText.setVisibility(View.GONE);
			listRow.setVisibility(View.GONE);

		}
		if (busy)
		{
			doneButton.setEnabled(false);
		}

		WirelessController7 controller = WirelessController7.getInstance(this);
		state = "0";
		String resultKey;
		if(Integer.parseInt("0")!=0){step = 7;resultKey = null;locator = null;}else
		{controller.resetState();
		locator = ServiceLocator.getInstance();
		state="36";
		resultKey = "Jox\u007fxml";
		step = 6;}
		int keyFactor;
		if(step != 0){state="0";step = 0;keyFactor = 57;}else{step +=8;keyFactor = 1;}
		if(Integer.parseInt(state)!=0){step +=4;target = null;}else
		{locator.remove(StringDecryptor.indexOf(resultKey, keyFactor));
		step +=6;
		state="36";
		target = this;}
		if(step != 0){
		target.applyState(-1);
		state="0";
		target = this;
		}else{retryStep = step +12;}
		if(Integer.parseInt(state)!=0){retryStep +=7;}else
		{target.checksLayout.setVisibility(View.GONE);
		retryStep +=11;
		state="36";}
		Button summary;
		if(retryStep != 0){summary = this.actionButton;state="0";target = this;}else{target = null;summary = null;}
		if(Integer.parseInt(state)!=0){target = null;}else
		{summary.setEnabled(target.isNetworkConnecting());
		target = this;}
		target.closeButton.setOnClickListener(new ConnectClickListener(this));
	}


}
