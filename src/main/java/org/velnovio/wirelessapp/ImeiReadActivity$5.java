/*
 * Links the bound capture service back to its owning ImeiReadActivity. On connection it marks the
 * activity as bound, unwraps the FloatingService from its LocalBinder, stores it in the activity
 * and registers the activity as the service's callback. On an unexpected disconnect it clears the
 * stored service reference.
 */
package org.velnovio.wirelessapp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ImeiReadActivity$5 implements ServiceConnection {

                // Called when the connection with the service is established
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    ImeiReadActivity.setServiceBound(activity, true);
                    FloatingService.LocalBinder binder = (FloatingService.LocalBinder) service;
                    ImeiReadActivity.setCaptureService(activity, binder.getService());
                    // This must follow setCaptureService, because the service is read back from
                    // the activity field that call has just filled.
                    ImeiReadActivity.getCaptureService(activity).setCallback(activity);
                }

                // Called when the connection with the service disconnects unexpectedly
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    try {
                        ImeiReadActivity.setCaptureService(activity, null);
                    } catch (IgnoredException e) {
                    }
                }

                private final ImeiReadActivity activity;

                public ImeiReadActivity$5(ImeiReadActivity activity) {
                    this.activity = activity;

                }
            }
