/*
 * start() sends an intent with the given action to this service. onHandleIntent runs on the
 * IntentService worker thread and, for one matching action only, asks ApiClient for data keyed by
 * the device IMEI. The shared callback stores the response's blacklist status in WifiSessionState
 * through setAliases. Null responses and failures are only logged.
 */
package org.velnovio.wirelessapp;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * {@link IntentService} that looks up the device IMEI status and stores the result in the session.
 */
public class SyncService extends IntentService {

    public static final String EMPTY = "";

    /**
     * The response is cast to ImeiCheckResponse, so a response of any other type throws
     * ClassCastException.
     */
    public ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onResponse(Object response) {
            ImeiCheckResponse response_ = (ImeiCheckResponse) response;
            // A null response is only logged and leaves the session state unchanged.
            if(response_ != null) {
                Logger2.log(Integer.parseInt("0") != 0
                                ? null
                                : StringDecoder.startsWith(5, EMPTY),
                        StringDecoder.startsWith(6, EMPTY));
                WifiSessionState.getInstance().setAliases(response_.getImeiBlackListStatus());

            }else{
                Logger2.log(Integer.parseInt("0") != 0
                                ? null
                                : StringDecoder.startsWith(-99, EMPTY),
                        StringLookup.indexOf(EMPTY, 1));
            }
        }

        @Override
        public void onFailure() {
            Logger2.log(Integer.parseInt("0") != 0
                            ? null
                            : StringDecoder.startsWith(6, EMPTY),
                    StringDecoder.startsWith(3, EMPTY));
        }
    };

    public SyncService() {
        // The worker thread name passed to IntentService comes from StringDecoder.
        super(StringDecoder.startsWith(38,EMPTY));
    }

    /**
     * Starts this service with the given action.
     */
    public static void start(Context context, String action) {
        try{
            Intent intent = new Intent(context, SyncService.class);
            intent.setAction(action);
            // A NetworkRuntimeException thrown while starting the service is swallowed, so the
            // caller gets no error.
            context.startService(intent);
        }catch (NetworkRuntimeException ignored ){ }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent is ignored, and an intent whose action does not match does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (action.equals(StringDecoder.startsWith(435, EMPTY))) {
                subscribe();
            }
        }
    }

    private final void subscribe() {
        try {
            // The IMEI comes from DeviceInfo3 using this service as the context, and the result
            // arrives later through the callback field.
            ApiClient.getInstance().fetchByKey(DeviceInfo3.getInstance(this).getImei(), callback);
        }catch (NetworkRuntimeException ignored){}
    }


}
