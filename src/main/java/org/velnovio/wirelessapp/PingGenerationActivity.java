/*
 * Test screen that, when created, resets the shared wireless server client. It then builds a
 * report from the device-info and Wi-Fi session singletons, wraps it in a JSON envelope and sends
 * it asynchronously. A session id that arrives through extras is shown in the text field.
 * onExtrasReceived writes to the field bound in onCreate, so it depends on onCreate having run
 * first.
 */
package org.velnovio.wirelessapp;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.HttpTrace.ConnectionInfo;

public class PingGenerationActivity extends BaseTestActivity {
    public EditText sessionIdField;

    public DeviceInfo4 pingSession;

    private ConnectionInfo pendingTask = null;

    @Override
    public void onExtrasReceived(Bundle extras) {
        String receivedSessionId = extras.getString(StringDecoder.startsWith(2907, ""));

        Logger3.log(StringDecoder.startsWith(455 / 82, ""), receivedSessionId);
        try {
            // If the color resource can't be found, the text is not set either, and the error is
            // only printed and logged.
            sessionIdField.setTextColor(getResources().getColor(R.color.blue_pre));
            sessionIdField.setText(receivedSessionId);
        }
        catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Logger3.log(StringLookup.indexOf("", 21 * 49), e.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pingeneration_layout;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sessionIdField = this.findViewById(R.id.Session_Id);
        // Both calls reach the same shared instance, so the request below is sent from a stopped
        // client with a cleared session.
        WirelessServerClient.getInstance(this).stopRunning();
        WirelessServerClient.getInstance(this).clearSession();
        Logger3.log(StringLookup.indexOf("", -75 + 82), StringDecoder.startsWith(51 * 41, ""));
        try {
            DeviceInfo3 deviceInfo = DeviceInfo3.getInstance(getApplicationContext());
            WifiSessionState wifiSession = WifiSessionState.getInstance();
            this.pingSession = deviceInfo.buildReport(wifiSession, this);
            Gson gson = new Gson();
            // Gson serialises the report, and the result is parsed again into a JSONObject so it
            // nests as an object, not as a quoted string, inside the envelope.
            String payload = gson.toJson(pingSession);
            JSONObject jsonObject = new JSONObject(payload);
            JSONObject enclosedJsonObject = new JSONObject();
            // The envelope holds one looked-up key and value, and it holds the report under a
            // second key.
            enclosedJsonObject.put(StringLookup.indexOf("", 1519), StringLookup.indexOf("", 3));
            enclosedJsonObject.put(StringDecoder.startsWith(-40, ""), jsonObject);
            WirelessServerClient.getInstance(this).requestAsync(enclosedJsonObject.toString(), StringLookup.indexOf("", 4));
        } catch (JSONException e) {
            // On a JSON failure the stack trace is printed and no request is sent.
            e.printStackTrace();
        }
    }
}
