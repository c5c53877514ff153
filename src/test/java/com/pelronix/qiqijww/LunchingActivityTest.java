/*
 * Checks the launcher's permission flow: a dialog lists what is missing, its positive button
 * requests with code 102, a partial grant shows a retry dialog whose negative button finishes, and
 * a full grant, or permissions already held, opens Game.
 */
package com.pelronix.qiqijww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LunchingActivityTest {

    /**
     * The five permissions the launcher checks, in the order their names appear in the dialogs.
     */
    private static final String[] CHECKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void missingPermissionsAreRequestedThenRetriedOrLeft() {
        LunchingActivity activity = Robolectric.buildActivity(LunchingActivity.class).setup().get();

        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("奇奇娃娃机需要以下权限才能正常运行：存储, 设备信息, 定位信息, 相机, 麦克风", message(first));
        // The first dialog offers no way to decline.
        assertEquals(View.GONE, first.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        // Seven permissions are requested although five are checked; the test pins only the count.
        assertEquals(7, request.requestedPermissions.length);
        // Consumes the intent started by the permission request, so later calls see only
        // activities the launcher itself starts.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen

        // The user allows all but the camera and the microphone.
        shadowOf(activity.getApplication()).grantPermissions(CHECKED[0], CHECKED[1], CHECKED[2]);
        // The results array and the granted set agree: 0 is PERMISSION_GRANTED for the first
        // three, and the application grant makes later permission checks give the same answer.
        activity.onRequestPermissionsResult(102, CHECKED, new int[]{0, 0, 0,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The retry message names only the denied permissions, in CHECKED order.
        assertEquals("您拒绝了相机, 麦克风权限，奇奇娃娃机无法正常运行，请重新授权。", message(retry));
        // A partial grant must not open the game.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantingAllOpensTheGame() {
        LunchingActivity activity = Robolectric.buildActivity(LunchingActivity.class).setup().get();
        // Another request code is not this activity's.
        activity.onRequestPermissionsResult(7, CHECKED, new int[5]);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(CHECKED);
        // new int[5] is all zeros, so every result reads as granted.
        activity.onRequestPermissionsResult(102, CHECKED, new int[5]);

        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        // These flags clear the task, so going back from Game does not return to the launcher.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, game.getFlags());
    }

    @Test
    public void heldPermissionsOpenTheGameAfterASecond() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CHECKED);
        LunchingActivity activity = Robolectric.buildActivity(LunchingActivity.class).setup().get();

        assertEquals(null, ShadowAlertDialog.getLatestDialog());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // With everything held no dialog appears; the game starts only once one second of delayed
        // main-looper work has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Game.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRepeatedLaunchOutsideTheTaskRootFinishes() {
        // Built without setup so onCreate can be called by hand after the task-root flag is set.
        LunchingActivity activity = Robolectric.buildActivity(LunchingActivity.class).get();
        shadowOf(activity).setIsTaskRoot(false);
        activity.onCreate(null);
        // Not being the task root makes onCreate finish at once, before any permission dialog.
        assertTrue(activity.isFinishing());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }
}
