/*
 * Checks JWWSDK end to end. Each test starts from an init with a numeric app id and a key, publish
 * adds other members' streams to a room, and enter watches a room with the four test views. Both
 * listeners record every callback into events, so whole sequences can be compared. Callbacks are
 * posted, so each step idles the main looper before checking.
 */
package com.seltedor.jwwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.TextureView;
import android.view.View;
import android.widget.VideoView;

import com.seltedor.jwwsdk.player.PlayerActivity;
import com.seltedor.jwwsdk.zego.ZegoApiManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JWWSDKTest {

    private Activity activity;
    private TextureView front, side, userPlay, userPublish;
    /**
     * One list serves both listeners, so play and publish callbacks interleave in the order they
     * arrive.
     */
    private final List<String> events = new ArrayList<>();

    private final PlayListener playListener = new PlayListener() {
        public void onPlayFail(String streamId, int errorCode) { events.add("fail " + streamId + " " + errorCode); }
        public void onPlaySuccess(String streamId) { events.add("play " + streamId); }
        public void onPlayQualityUpdate(int quality) { events.add("quality " + quality); }
        public void onVoidStream(String streamId) { events.add("void " + streamId); }
        public void onVideoSizeChangedTo(String streamId, int width, int height) { events.add("size " + streamId + " " + width + "x" + height); }
        public void onLoginRoomFail(int errorCode) { events.add("login fail " + errorCode); }
    };

    private final PublishListener publishListener = new PublishListener() {
        public void onResult(boolean success, String streamId) { events.add("published " + success); }
        public void onPublishQualityUpdate(int quality) { events.add("publish quality " + quality); }
    };

    @Before
    public void initSDK() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        front = new TextureView(activity);
        side = new TextureView(activity);
        userPlay = new TextureView(activity);
        userPublish = new TextureView(activity);
        // A numeric app id and a non-empty key, so init succeeds without a toast.
        JWWSDK.init(activity, "123", "0x01,0xab");
    }

    /** Another player in the room, e.g. the claw machine's camera, publishing one stream. */
    public static ZegoLiveRoom publish(String room, String streamID, boolean camera) {
        // A separate LiveRoom acts as another member of the same room.
        ZegoLiveRoom publisher = new ZegoLiveRoom();
        publisher.initSDK(1, new byte[]{1}, null);
        publisher.loginRoom(room, 1, (errorCode, streams) -> { });
        ZegoAvConfig config = new ZegoAvConfig(1);
        // 800000 bps is reported as 800 kbps, so the quality is 0; with the camera off the bitrate
        // becomes 0.
        config.setVideoBitrate(800000);
        // Players of this stream are told this size, hence the 480x640 events.
        config.setVideoEncodeResolution(480, 640);
        publisher.setAVConfig(config, 1);
        publisher.enableCamera(camera);
        publisher.startPublishing(streamID, "", 0);
        return publisher;
    }

    private boolean enter(String room, String userStreamID) {
        // Machine streams are named room + "-front" and room + "-side", matching the ids the tests
        // publish.
        boolean started = JWWSDK.startPlayStream(room, "u1", "user", front, side, userPlay, userPublish,
                room + "-front", room + "-side", userStreamID, playListener);
        // Idling delivers the posted login and play callbacks before the caller checks events.
        ShadowLooper.idleMainLooper();
        return started;
    }

    @Test
    public void initNeedsAKeyAndANumericAppId() {
        ZegoLiveRoom initialised = ZegoApiManager.getInstance().getZegoLiveRoom();
        assertNull(ShadowToast.getTextOfLatestToast());

        // An empty key, or one that is only a comma, is ignored without a toast, keeping the
        // LiveRoom from setup.
        JWWSDK.init(activity, "1", "");
        JWWSDK.init(activity, "1", ",");
        assertSame(initialised, ZegoApiManager.getInstance().getZegoLiveRoom());

        // A non-numeric app id shows a toast, posted to the main looper.
        JWWSDK.init(activity, "app", "0x01");
        ShadowLooper.idleMainLooper();
        assertEquals("初始化失败:appid格式错误", ShadowToast.getTextOfLatestToast());

        // testInitSDK replaces the LiveRoom with a new one.
        JWWSDK.testInitSDK(activity);
        assertNotSame(initialised, ZegoApiManager.getInstance().getZegoLiveRoom());
    }

    @Test
    public void watchingARoomPlaysTheMachineCamerasAndTheUser() {
        publish("room7", "room7-front", true);
        publish("room7", "room7-side", true);
        // player7 is not published yet.
        assertTrue(enter("room7", "player7"));

        // Front plays with size and quality 0, side plays with size, and player7 fails with error
        // 2 because nobody publishes it.
        assertEquals(List.of("play room7-front", "size room7-front 480x640", "quality 0",
                "play room7-side", "size room7-side 480x640", "fail player7 2"), events);
        assertEquals(View.VISIBLE, front.getVisibility());
        // Front is shown first and side hidden; switchCamera swaps them.
        assertEquals(View.GONE, side.getVisibility());
        JWWSDK.switchCamera();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, front.getVisibility());
        assertEquals(View.VISIBLE, side.getVisibility());

        // The user starts publishing with the camera off: the stream is played, but shows nothing.
        events.clear();
        // The room announces player7 as a new stream, which gets played; with a bitrate of 0 the
        // listener gets void instead of a quality, and the user view stays hidden.
        ZegoLiveRoom player = publish("room7", "player7", false);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("play player7", "size player7 480x640", "void player7"), events);
        assertEquals(View.GONE, userPlay.getVisibility());
        // Turning the camera on sends a quality with video, which shows the user view.
        player.enableCamera(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, userPlay.getVisibility());
        // playUserStream with false hides the user view again.
        JWWSDK.playUserStream("player7", false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, userPlay.getVisibility());

        // Logout hides both machine views.
        JWWSDK.logoutRoom();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, side.getVisibility());
        assertEquals(View.GONE, front.getVisibility());
    }

    @Test
    public void aRoomWithoutIdFailsLogin() {
        // An empty room id fails at login: startPlayStream returns false and the listener gets
        // error 1.
        assertFalse(enter("", ""));
        assertEquals(List.of("login fail 1"), events);
    }

    @Test
    public void publishingReportsTheResultAndTheCamera() {
        enter("room8", "");
        events.clear();
        // A preview view is given, so publishing starts; the result and quality 0 follow after
        // idling.
        assertTrue(JWWSDK.startPublishStream("me8", "title", userPublish, true, publishListener));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("published true", "publish quality 0"), events);
        assertEquals(View.VISIBLE, userPublish.getVisibility());

        // Hiding the user view reports quality -1 and hides the preview.
        JWWSDK.showUserView(false);
        ShadowLooper.idleMainLooper();
        assertEquals("publish quality -1", events.get(events.size() - 1));
        assertEquals(View.GONE, userPublish.getVisibility());
        // Stopping hides the preview even right after showUserView(true).
        JWWSDK.showUserView(true);
        JWWSDK.stopPulishStream();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, userPublish.getVisibility());
    }

    @Test
    public void publishingWithoutAPreviewReportsNothing() {
        enter("room9", "");
        events.clear();
        // Without a preview view publishing does not start and no callback follows.
        assertFalse(JWWSDK.startPublishStream("me9", "title", null, true, publishListener));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), events);
    }

    @Test
    public void playbackOpensThePlayerOnTheUrlAndBackClosesIt() {
        JWWSDK.playbackVideo("https://example.com/replay.mp4");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // The player gets the URL exactly as passed to playbackVideo and is already started.
        assertEquals("https://example.com/replay.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.findViewById(R.id.btn_back).performClick();
        assertTrue(player.isFinishing());
    }
}
