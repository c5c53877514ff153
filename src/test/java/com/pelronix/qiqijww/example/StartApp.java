/*
 * Chains the pieces the other tests check one at a time. The launcher's started intent builds
 * Game, and that Game is both the activity JWWSDK.init gets and the one that starts the playback
 * player. WXCallbacksTest builds the WeChat intents and reads back the scripts, and
 * JWWSDKTest.publish puts the machine's streams in the room before the player enters it. Each step
 * idles the main looper where callbacks are posted.
 */
package com.pelronix.qiqijww.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.pelronix.PackageInfos;
import com.pelronix.qiqijww.Game;
import com.pelronix.qiqijww.LunchingActivity;
import com.pelronix.qiqijww.wxapi.WXCallbacksTest;
import com.pelronix.qiqijww.wxapi.WXEntryActivity;
import com.pelronix.qiqijww.wxapi.WXPayEntryActivity;
import com.seltedor.jwwsdk.JWWSDK;
import com.seltedor.jwwsdk.JWWSDKTest;
import com.seltedor.jwwsdk.PlayListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app from its launcher under Robolectric and does the hosts' part: the user answers
 * the permission request, WeChat hands back login and pay results, the game script calls into
 * Java, and a claw machine publishes its cameras. Prints what each screen and callback shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup runs the launcher through resume, so its permission dialog is already showing.
        LunchingActivity launcher = Robolectric.buildActivity(LunchingActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("Launcher dialog: " + shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Everything the launcher asked for is granted, both in the application and in the
        // all-zero results array, so the launcher moves on to Game.
        String[] requested = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        System.out.println("The user allows: " + String.join(", ", requested));
        shadowOf(launcher.getApplication()).grantPermissions(requested);
        launcher.onRequestPermissionsResult(102, requested, new int[requested.length]);

        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The game is built from the launcher's own intent, as the system would start it.
        Game game = Robolectric.buildActivity(Game.class, next).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        System.out.println("Started " + next.getComponent().getShortClassName() + ": game view "
                + content.getChildAt(0).getClass().getSimpleName() + ", title video on a "
                + content.getChildAt(1).getClass().getSimpleName() + " over it");

        // PackageInfos answers with the Game just built.
        System.out.println("Script: getAppID " + PackageInfos.getAppID() + ", getMainClassPath "
                + PackageInfos.getMainClassPath() + ", getActivity " + PackageInfos.getActivity());

        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "code-from-wechat";
        // WeChat's login and pay responses arrive as intents to the callback activities; their
        // script calls are queued and printed below.
        Robolectric.buildActivity(WXEntryActivity.class, WXCallbacksTest.fromWeChat(WXEntryActivity.class, login)).setup();
        Robolectric.buildActivity(WXPayEntryActivity.class, WXCallbacksTest.fromWeChat(WXPayEntryActivity.class, new PayResp())).setup();
        for (String script : WXCallbacksTest.scripts()) {
            System.out.println("Game script gets: " + script);
        }

        // The claw machine in room "machine-1" publishes its front and side cameras.
        JWWSDKTest.publish("machine-1", "machine-1-front", true);
        JWWSDKTest.publish("machine-1", "machine-1-side", true);

        // The machine's streams are published before init, so they are already in the room when
        // the player logs in.
        JWWSDK.init(game, "123", "0x01,0xab");
        TextureView front = new TextureView(game);
        TextureView side = new TextureView(game);
        // Front and side get the machine cameras; the two user views are unused here, and an empty
        // user stream id is passed.
        JWWSDK.startPlayStream("machine-1", "u1", "player", front, side, new TextureView(game), new TextureView(game),
                "machine-1-front", "machine-1-side", "", new PlayListener() {
                    public void onPlayFail(String streamId, int errorCode) { System.out.println("PlayListener: fail " + streamId + " " + errorCode); }
                    public void onPlaySuccess(String streamId) { System.out.println("PlayListener: playing " + streamId); }
                    public void onPlayQualityUpdate(int quality) { System.out.println("PlayListener: quality " + quality); }
                    public void onVoidStream(String streamId) { System.out.println("PlayListener: no video in " + streamId); }
                    public void onVideoSizeChangedTo(String streamId, int width, int height) { System.out.println("PlayListener: " + streamId + " is " + width + "x" + height); }
                    public void onLoginRoomFail(int errorCode) { System.out.println("PlayListener: login failed " + errorCode); }
                });
        // Idling delivers the login result and the play callbacks, which the listener prints.
        ShadowLooper.idleMainLooper();
        System.out.println("Front view visible: " + (front.getVisibility() == View.VISIBLE) + ", side view visible: " + (side.getVisibility() == View.VISIBLE));
        // switchCamera swaps which of the two machine views is visible.
        JWWSDK.switchCamera();
        ShadowLooper.idleMainLooper();
        System.out.println("After switchCamera, front view visible: " + (front.getVisibility() == View.VISIBLE) + ", side view visible: " + (side.getVisibility() == View.VISIBLE));

        // Playback is started from the activity given to init, here the game.
        JWWSDK.playbackVideo("https://example.com/replay.mp4");
        Intent player = shadowOf(game).getNextStartedActivity();
        System.out.println("Playback opens " + player.getComponent().getShortClassName() + " on " + player.getStringExtra("url"));
    }
}
