package org.velnovio.wirelessapp;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import java.util.HashMap;

import org.velnovio.mobilediagnostics.R;

@Deprecated
public class BatteryStatusFragment extends BaseActivity2 {
	public HashMap extras;
	private Button doneButton;
	
	private ImageView statusIcon;
	private int columnCount = 3;
	private boolean busy;

	
	private void showErrorDialog(final int columnCount, int stringRowIndex,
								 int statusIconId) {
		String logTag = StringDecoder.decode("", 99);
		String logMessage = StringDecoder.decode("", 25) + stringRowIndex
				+ StringDecoder.decode("", 9) + statusIconId;

        Logger3.log(logTag, logMessage, null, Logger3.Level.ERROR);

    	final int ROW_NET_NOT_AVAILABLE = this.columnCount;
    	
    	if (statusIconId == ROW_NET_NOT_AVAILABLE) {
        	DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					try {
						getRetryButton(BatteryStatusFragment.this).setEnabled(true);
						alertDialog.dismiss();
					} catch (GuardException e) {
					}
				}
			};
			
        	alertDialog = DeviceChecks.DialogHelper.showTwoButtonDialog(this
    				, getString(R.string.internet_not_available)
        			, getString(R.string.network_msz)
    				, getString(R.string.btn_retry)
        			, new DialogResultListener(this, statusIconId, stringRowIndex, columnCount)
        			, getString(R.string.action_cancel)
        			, okListener);
    	}
    	else {
				// Server not availeble
        	alertDialog = DeviceChecks.DialogHelper.showTwoButtonDialog(this
        			, getString(R.string.server_not_rechable)
        			, getString(R.string.server_unavailable_msg)
        			, getString(R.string.str_ok)
        			, new DialogResultListener(this, statusIconId, stringRowIndex, columnCount)
        			, getString(R.string.action_cancel)
        			, null);
    	}
    	
		alertDialog.show();
	}

	private void navigateTo(String tagName) {
		try {
			String className = StringDecoder.decode("", 1855);

			Bundle b = new Bundle();
			if (extras.containsKey(tagName)) {
				className = ((TestItem) extras.get(tagName)).getType();
			}

			Intent i = null;

			if (StringDecoder.decode("", 177).equalsIgnoreCase(className)) {
				i = new Intent(this, ResultDetailsActivity.class);
				b.putString(KeyDecoder.decode(4, ""), className);
				i.putExtras(b);
			}
			else if (KeyDecoder.decode(79, "").equalsIgnoreCase(className)) {
				i = new Intent(this, ResultDetailsActivity.class);
				b.putString(KeyDecoder.decode(4, ""), className);
				i.putExtras(b);
			}
			else {
				this.busy = true;

				// Tag values are stored encoded, so they are matched by hash first
				int target;
				switch (tagName.hashCode()) {
				case -2101383528:
					target = tagName.equals(StringDecoder.decode("", 4)) ? 1 : -1;
					break;
				case -1962333799:
					target = tagName.equals(KeyDecoder.decode(3, "")) ? 23 : -1;
					break;
				case -1732810888:
					target = tagName.equals(StringDecoder.decode("", 171)) ? 3 : -1;
					break;
				case -1671770321:
					target = tagName.equals(KeyDecoder.decode(4, "")) ? 7 : -1;
					break;
				case -1494390143:
					target = tagName.equals(KeyDecoder.decode(1591, "")) ? 25 : -1;
					break;
				case -1106966996:
					target = tagName.equals(StringDecoder.decode("", 6)) ? 5 : -1;
					break;
				case -1089311509:
					target = tagName.equals(StringDecoder.decode("", 156)) ? 0 : -1;
					break;
				case -1024994729:
					target = tagName.equals(StringDecoder.decode("", -73)) ? 6 : -1;
					break;
				case -988319693:
					target = tagName.equals(KeyDecoder.decode(119, "")) ? 13 : -1;
					break;
				case -895333705:
					target = tagName.equals(KeyDecoder.decode(-44, "")) ? 16 : -1;
					break;
				case -756983449:
					target = tagName.equals(KeyDecoder.decode(51, "")) ? 19 : -1;
					break;
				case -726776757:
					target = tagName.equals(StringDecoder.decode("", 4)) ? 10 : -1;
					break;
				case -490693157:
					target = tagName.equals(KeyDecoder.decode(123, "")) ? 22 : -1;
					break;
				case -386427896:
					target = tagName.equals(KeyDecoder.decode(12, "")) ? 21 : -1;
					break;
				case -105757572:
					target = tagName.equals(KeyDecoder.decode(19, "")) ? 17 : -1;
					break;
				case 74710533:
					target = tagName.equals(KeyDecoder.decode(3591, "")) ? 2 : -1;
					break;
				case 92762783:
					target = tagName.equals(KeyDecoder.decode(3, "")) ? 9 : -1;
					break;
				case 256417316:
					target = tagName.equals(StringDecoder.decode("", 825)) ? 8 : -1;
					break;
				case 345867123:
					target = tagName.equals(StringDecoder.decode("", 184)) ? 20 : -1;
					break;
				case 354571897:
					target = tagName.equals(StringDecoder.decode("", 26)) ? 24 : -1;
					break;
				case 529325800:
					target = tagName.equals(StringDecoder.decode("", 21)) ? 14 : -1;
					break;
				case 803552918:
					target = tagName.equals(StringDecoder.decode("", 4)) ? 18 : -1;
					break;
				case 839387385:
					target = tagName.equals(StringDecoder.decode("", 5)) ? 11 : -1;
					break;
				case 1221913407:
					target = tagName.equals(KeyDecoder.decode(253, "")) ? 12 : -1;
					break;
				case 1224912955:
					target = tagName.equals(KeyDecoder.decode(585, "")) ? 15 : -1;
					break;
				case 2086058177:
					target = tagName.equals(StringDecoder.decode("", 931)) ? 4 : -1;
					break;
				default:
					target = -1;
					break;
				}

				switch (target) {
				case 0:
				case 1:
				case 2:
				case 3:
					i = new Intent(this, CameraSettingActivity.class);
					break;
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
					i = new Intent(this, AudioSettingActivity.class);
					break;
				case 12:
				case 13:
					i = new Intent(this, StorageResolutionsActivity.class);
					break;
				case 14:
					i = new Intent(this, BluetoothToggleActivity.class);
					break;
				case 15:
				case 16:
					i = new Intent(this, ResolutionSettingActivity2.class);
					break;
				case 17:
				case 18:
					i = new Intent(this, ResolutionSettingActivity.class);
					break;
				case 19:
					i = new Intent(this, WifiResolutionSettingActivity.class);
					break;
				case 20:
					i = new Intent(this, ScreenTimeoutActivity.class);
					break;
				case 21:
					i = new Intent(this, BrightnessModeActivity.class);
					break;
				case 22:
				case 23:
				case 24:
					i = new Intent(this, ResultDetailsActivity.class);
					break;
				case 25:
					i = new Intent(this, ResultDetailsActivity.class);
					break;
				default:
					busy = false;
				}
				
			}

			if (i != null) {
				i.putExtra(KeyDecoder.decode(295, ""), tagName);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		} catch (GuardException e) {
		}
	}

	public static Button getRetryButton(BatteryStatusFragment activity) {
		return activity.doneButton;
	}
	
	private static class DialogResultListener implements DialogInterface.OnClickListener {

		BatteryStatusFragment activity;
		int statusIconId;
		int stringRowIndex;
		int columnCount;
		
		DialogResultListener(BatteryStatusFragment activity, final int statusIconId, final int stringRowIndex, final int columnCount) {
			this.activity = activity;
			this.statusIconId = statusIconId;
			this.stringRowIndex = stringRowIndex;
			this.columnCount = columnCount;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		
			if (statusIconId == activity.columnCount)  {
				getRetryButton(activity).setEnabled(true);
			}
			else {
				activity.finish();
			}			
		}
	}
}
