package com.obdator.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import com.obdator.sdk.event.PermissionsEvent;
import com.obdator.sdk.event.PermissionsFail;
import com.obdator.sdk.event.PermissionsSuccess;
import com.obdator.sdk.internal.ui.PermissionsActivity;
import com.obdator.sdk.internal.ui.SafPermissionsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The SDK's runtime permissions: a missing storage permission is asked for through a notification
 * whose tap opens the SDK's PermissionsActivity; the user's answer reaches the caller. The licence
 * stand-in refuses the app's key, so the test puts the SDK in the authorised state itself.
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimePermissionsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        assertFalse(Webroot.isInitialized());
        Webroot.INSTANCE().setAuthorized(true);
    }

    @Test
    public void missingStoragePermissionIsAskedThroughTheNotificationAndTheGrantReachesTheCaller() throws Exception {
        List<String> permissions = Webroot.runtimePermissions();
        assertTrue(permissions.containsAll(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));

        AtomicReference<Object> outcome = new AtomicReference<>();
        Webroot.requestPermissions(permissions, new PermissionsEvent() {
            @Override
            public void onSuccess(PermissionsSuccess result) {
                outcome.set(result);
            }

            @Override
            public void onFail(PermissionsFail result) {
                outcome.set(result);
            }
        });
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        long end = System.currentTimeMillis() + 20000;
        while (notifications.getNotification(108) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Notification prompt = notifications.getNotification(108);
        assertTrue(shadowOf(prompt.contentIntent).isImmutable());
        Intent tap = shadowOf(prompt.contentIntent).getSavedIntent();
        assertEquals(PermissionsActivity.class.getName(), tap.getComponent().getClassName());

        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class, tap).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(permissions, Arrays.asList(asked));
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(PermissionsActivity.ACTIVITY_PERMISSIONS_CODE, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertArrayEquals(asked, ((PermissionsSuccess) outcome.get()).getGrantedPermissions());
        assertNull(notifications.getNotification(108));
    }

    @Test
    public void safRequestForAFileOnNoStorageVolumeFinishesAndTellsTheCaller() {
        AtomicReference<Integer> code = new AtomicReference<>();
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle data) {
                code.set(data.getInt("com.obdator.sdk::code"));
            }
        };
        Intent intent = new Intent(app, SafPermissionsActivity.class)
                .putExtra("com.obdator.sdk::receiver", receiver)
                .putExtra("com.obdator.sdk::target_file", "/storage/emulated/0/Download/threat.apk");

        SafPermissionsActivity activity = Robolectric.buildActivity(SafPermissionsActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Integer.valueOf(Activity.RESULT_FIRST_USER), code.get());
    }
}
