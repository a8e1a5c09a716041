/*
 * A RelativeLayout that inflates the device_information layout into itself and shows one device's
 * make, model, device id, firmware, OS version, a start time and a session number as text. Each of
 * the three constructors runs initViews, which caches the seven TextViews once, so bind can later
 * be called any number of times to refill them from a DeviceInfo4 and two longs.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public class DeviceInfoView extends RelativeLayout {

    private TextView makeView;
    private TextView modelView;
    private TextView imeiView;
    private TextView firmwareView;
    private TextView osVersionView;
    private TextView startTimeView;
    private TextView sessionIdView;

    public DeviceInfoView(Context context) {
        super(context);
        initViews();
    }

    public DeviceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DeviceInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout's children here, which is why the
     * findViewById lookups that follow can find them; run before the inflate, they would find
     * nothing.
     */
    private final void initViews() {
        inflate(getContext(), R.layout.device_information, this);
        makeView = (TextView) findViewById(R.id.device_info_make_value);
        modelView = (TextView) findViewById(R.id.device_info_model_value);
        imeiView = (TextView) findViewById(R.id.device_info_imei_value);
        firmwareView = (TextView) findViewById(R.id.device_info_firmware_value);
        osVersionView = (TextView) findViewById(R.id.device_info_os_version_value);
        startTimeView = (TextView) findViewById(R.id.device_info_start_time_value);
        sessionIdView = (TextView) findViewById(R.id.session_Id_value);
    }

    /**
     * Every getter is called on info before anything checks it, so info must not be null; the id
     * is shown as its decimal string, so 42 is displayed as "42".
     */
    public void bind(long id, DeviceInfo4 info, long started) {

        makeView.setText(info.getMake());
        modelView.setText(info.getModel());
        imeiView.setText(info.getDeviceId());
        firmwareView.setText(info.getFirmware());
        osVersionView.setText(info.getOsVersion());
        // The started value is turned into text by FileUtils2.DateUtils.formatTime, whose second
        // argument comes from StringDecoder.startsWith(1593, "").
        String timeStr = FileUtils2.DateUtils.formatTime(started, StringDecoder.startsWith(1593, ""));
        startTimeView.setText(timeStr);
        sessionIdView.setText(String.valueOf(id));
    }
}
