/*
 * Static facade over one ZegoLiveRoom instance: init stores the host activity and obtains the
 * room, startPlayStream logs in and plays the front, side and user streams into caller-supplied
 * views, startPublishStream pushes the local camera, and the remaining methods switch or hide
 * views and tear everything down. All state lives in static fields shared between these calls and
 * the SDK callbacks, so init must succeed first and startPlayStream must run before any method
 * that uses the stored views or stream IDs. Every visibility change goes through showView, which
 * moves the work onto the stored activity's UI thread.
 */
package com.seltedor.jwwsdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import com.seltedor.jwwsdk.player.PlayerActivity;
import com.seltedor.jwwsdk.zego.ZegoApiManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;

import java.util.HashMap;

public class JWWSDK {

    private static final String TAG = "JWWSDK";

    /**
     * Null until init succeeds; most other methods dereference it without a check, so init must
     * come first.
     */
    private static ZegoLiveRoom mZegoLiveRoom;

    /**
     * Also the UI-thread handle for showView and showToast and the Intent context for
     * playbackVideo, so it must be set before any of them runs.
     */
    private static Activity mGameActivity;//游戏主界面activity

    private static TextureView mFrontView;//前置摄像头展示
    private static TextureView mSideView;//侧面摄像头展示
    private static TextureView mUserPlayView;//用户播放展示
    private static TextureView mUserPublishView;//用户推流展示

    private static String mFrontStreamID;//前置摄像头名称
    private static String mSideStreamID;//侧面摄像头名称
    private static String mUserStreamID;//用户播放流名称

    /**
     * Parity selects the camera on screen: even means front visible and side hidden, odd the
     * reverse; the player quality callback uses the same parity to report only the visible camera.
     * Reset to 0 by each startPlayStream.
     */
    private static int mSwitchCameraTimes = 0;

    /**
     * Set just before startPublishing and cleared by stopPulishStream and logoutRoom; while true,
     * onStreamUpdated does not replay the user stream.
     */
    private static boolean mIsPublishingStream;//正在推流

    /**
     * Set by the room callback's onDisconnect and cleared by onReconnect or a successful login;
     * while set, startPublishStream refuses to publish.
     */
    private static boolean isDisconnect;//网络连接断开

    /**
     * 初始化
     *
     */
    public static void init(Activity act, String appid, String signKeyStr) {
        // A null or empty key aborts before mGameActivity is stored, so no toast can be shown here
        // and mZegoLiveRoom stays unset.
        if (signKeyStr == null || "".equals(signKeyStr)) {
            System.err.println("signKey error");
            return;
        }
        // The key is a comma-separated list of hex byte strings, each turned into one byte by
        // string2Byte; for example "0x1f,0x20" gives the bytes 31 and 32.
        String[] strKeyList = signKeyStr.split(",");
        // split drops trailing empty strings, so a key made only of commas, such as ",,", yields
        // zero elements and is rejected here.
        if (strKeyList.length <= 0) {
            System.err.println("signKey error");
            return;
        }
        byte[] bytesKeyList = new byte[strKeyList.length];
        for (int i = 0; i < strKeyList.length; i++) {
            bytesKeyList[i] = string2Byte(strKeyList[i]);
        }

        // Stored before the SDK init so that showToast below can post to this activity's UI thread
        // if init fails.
        mGameActivity = act;

        // Audio device mode is a static setting applied before the ZegoApiManager init call.
        ZegoLiveRoom.setAudioDeviceMode(2);
        try {
            // A non-numeric appid throws NumberFormatException, which the catch below reports with
            // the appid-format toast; any other exception in this block gets that same message.
            long appID = Long.parseLong(appid);
            boolean ret = ZegoApiManager.getInstance().init(appID, bytesKeyList, act.getApplicationContext());
            if (!ret) {
                showToast("初始化失败");
            } else {
                // Only a successful init assigns mZegoLiveRoom; on failure the field keeps its
                // previous value, which is null on first use.
                mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
            }
        } catch (Exception e) {
            showToast("初始化失败:appid格式错误");
            e.printStackTrace();
        }
    }

    /**
     * 播放回放视频
     *
     */
    public static void playbackVideo(String url) {
        // Relies on init having stored mGameActivity; the url reaches PlayerActivity as the "url"
        // extra.
        Intent intent = new Intent(mGameActivity, PlayerActivity.class);
        intent.putExtra("url", url);
        mGameActivity.startActivity(intent);
    }

    /**
     * 设置测试环境
     *
     */
    public static void setTestEnv(boolean sign) {
        ZegoLiveRoom.setTestEnv(sign);
    }

    /**
     * 测试SDK初始化
     *
     */
    public static void testInitSDK(Activity activity) {
        // Unlike init, this switches to the test environment first, ignores the init result and
        // stores neither the activity nor mZegoLiveRoom.
        setTestEnv(true);
        //测试用AppID与签名
        long appID = 0L;
        byte[] signkey = new byte[32];
        ZegoApiManager.getInstance().init(appID, signkey, activity.getApplicationContext());
    }

    /**
     * 登录房间
     *
     */
    public static boolean startPlayStream(String rtcRoomID, String myUserID, String myUserName,
                                          TextureView frontView, TextureView sideView,
                                          TextureView userPlayView, TextureView userPublishView,
                                          String frontStreamID, String sideStreamID, String userStreamID,
                                          final PlayListener playListener) {
        if (mFrontView != null) {
            mZegoLiveRoom.updatePlayView(frontStreamID, mFrontView);
        }
        if (mSideView != null) {
            mZegoLiveRoom.updatePlayView(sideStreamID, mSideView);
        }
        // The new views and stream IDs replace the stored ones before login because the login and
        // player callbacks read these static fields, not the arguments.
        mFrontView = frontView;
        mSideView = sideView;
        mUserPlayView = userPlayView;
        mUserPublishView = userPublishView;
        mFrontStreamID = frontStreamID;
        mSideStreamID = sideStreamID;
        mUserStreamID = userStreamID;

        // Resetting the counter makes the front camera the visible one again, matching the
        // showView calls in the login callback.
        mSwitchCameraTimes = 0;
        ZegoLiveRoom.setUser(myUserID, myUserName);

        // The login outcome itself is delivered to onLoginCompletion, which either sets up
        // playback and callbacks or calls onLoginRoomFail with the error code.
        return mZegoLiveRoom.loginRoom(rtcRoomID, 2, new IZegoLoginCompletionCallback() {

            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                // On success the front stream is shown and the side stream is started but hidden,
                // so both keep playing and switchCamera only has to toggle visibility; empty
                // stream IDs are skipped.
                if (errorCode == 0) {
                    isDisconnect = false;
                    if (!TextUtils.isEmpty(mFrontStreamID)) {//前置摄像头视频流
                        mZegoLiveRoom.startPlayingStream(mFrontStreamID, mFrontView);
                        mZegoLiveRoom.setViewMode(1, mFrontStreamID);
                        showView(mFrontView, View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(mSideStreamID)) {//侧面摄像头视频流
                        mZegoLiveRoom.startPlayingStream(mSideStreamID, mSideView);
                        mZegoLiveRoom.setViewMode(1, mSideStreamID);
                        showView(mSideView, View.GONE);
                    }
                    if (!TextUtils.isEmpty(mUserStreamID)) {//用户视频流名称
                        // A user stream already known at login is played straight away; streams
                        // that appear later are picked up by onStreamUpdated.
                        playUserStream(mUserStreamID, true);
                    }
                    // Player and room callbacks are registered only after a successful login and
                    // replaced on each later one; because they read the static fields, they follow
                    // whatever the last startPlayStream or playUserStream stored.
                    mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {//视频播放回调

                        @Override
                        public void onPlayStateUpdate(int errorCode, String streamID) {
                            if (errorCode != 0) {
                                playListener.onPlayFail(streamID, errorCode);
                            } else {
                                playListener.onPlaySuccess(streamID);
                            }
                        }

                        @Override
                        public void onPlayQualityUpdate(String streamId, ZegoStreamQuality zegoStreamQuality) {
                            System.out.println("videoBitrate " + streamId + " " + zegoStreamQuality.videoBitrate);
                            // Only the camera currently on screen reports quality: with
                            // mSwitchCameraTimes at 2 the front stream reports, at 3 the side
                            // stream does.
                            if (mSwitchCameraTimes % 2 == 0 && streamId.equals(mFrontStreamID)) {//前置摄像头
                                playListener.onPlayQualityUpdate(zegoStreamQuality.quality);
                            }
                            if (mSwitchCameraTimes % 2 == 1 && streamId.equals(mSideStreamID)) {//侧面摄像头
                                playListener.onPlayQualityUpdate(zegoStreamQuality.quality);
                            }
                            if (streamId.equals(mUserStreamID)) {//播放的用户视频流
                                // A video bitrate under 0.00001 counts as no video: the listener
                                // is told and the user play view is hidden until a later update
                                // with a real bitrate shows it again.
                                if (zegoStreamQuality.videoBitrate < 0.00001) {
                                    //没有视频流
                                    playListener.onVoidStream(streamId);
                                    showView(mUserPlayView, View.GONE);
                                } else {
                                    showView(mUserPlayView, View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onVideoSizeChangedTo(String streamID, int width, int height) {
                            System.out.println("onVideoSizeChangedTo:" + streamID + ", " + width + "," + height);
                            playListener.onVideoSizeChangedTo(streamID, width, height);
                            // For the user stream, a size change reapplies view mode 1 and rebinds
                            // mUserPlayView before showing it.
                            if (streamID.equals(mUserStreamID)) {
                                mZegoLiveRoom.setViewMode(1, mUserStreamID);
                                mZegoLiveRoom.updatePlayView(mUserStreamID, mUserPlayView);
                                showView(mUserPlayView, View.VISIBLE);
                            }
                        }

                        @Override
                        public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

                        }

                        @Override
                        public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

                        }

                    });
                    mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {//房间回调

                        @Override
                        public void onKickOut(int i, String s) {
                            System.out.println("onKickOut");
                        }

                        @Override
                        public void onDisconnect(int errorCode, String s) {
                            System.out.println("onDisconnect");
                            // Blocks startPublishStream until onReconnect or the next successful
                            // login clears the flag.
                            isDisconnect = true;
                        }

                        @Override
                        public void onReconnect(int i, String s) {
                            System.out.println("onReconnect");
                            isDisconnect = false;

                        }

                        @Override
                        public void onTempBroken(int i, String s) {
                            System.out.println("onTempBroken");
                        }

                        @Override
                        public void onStreamUpdated(int type, ZegoStreamInfo[] zegoStreamInfos, String s) {
                            // Replays the user stream whenever it appears in an update, but only
                            // while this client is not publishing and a user stream ID is known;
                            // the update type is not checked.
                            if (!mIsPublishingStream && !TextUtils.isEmpty(mUserStreamID)) {//没有推流，播放用户推流的视频
                                for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
                                    if (streamInfo.streamID.equals(mUserStreamID)) {
                                        playUserStream(mUserStreamID, true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

                        }

                        @Override
                        public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

                        }

                    });
                } else {
                    //登录房间失败
                    playListener.onLoginRoomFail(errorCode);
                }
            }
        });
    }

    /**
     * 推流
     *
     */
    public static boolean startPublishStream(String streamId, String title, TextureView userPreviewView, boolean openUserCamera,
                                             final PublishListener publishListener) {
        System.out.println("startPublishStream: " + streamId);
        // Refuses to publish while disconnected; the caller gets false and nothing else changes.
        if (isDisconnect) {
            System.out.println("isDisconnect: " + isDisconnect);
            return false;
        }
        try {

            System.out.println("mUserStreamID=" + mUserStreamID);
            // The user stream being watched is stopped first so the local camera takes its place;
            // mUserStreamID itself is kept and later passed to onResult.
            if (!TextUtils.isEmpty(mUserStreamID)) {
                mZegoLiveRoom.stopPlayingStream(mUserStreamID);
            }

            ZegoAvConfig config = new ZegoAvConfig(1);
            //设置低码率
            config.setVideoBitrate(100000);
            //设置低帧率
            config.setVideoFPS(15);
            //设置采集分辨率，360p
            config.setVideoCaptureResolution(360, 640);
            //设置编码分辨率
            config.setVideoEncodeResolution(360, 640);
            //应用音视频配置
            mZegoLiveRoom.setAVConfig(config, 1);
            // With openUserCamera false the camera stays off, and since the mic is also disabled
            // below, the stream starts with neither capture source on.
            mZegoLiveRoom.enableCamera(openUserCamera);
            //设置视频显示模式
            mZegoLiveRoom.setPreviewViewMode(1);
            //开启美颜效果
            mZegoLiveRoom.enableBeautifying(3);
            //关闭麦克风采集
            mZegoLiveRoom.enableMic(false);
            //开启非连续传输
            mZegoLiveRoom.enableDTX(true);

            //启用码率控制
            mZegoLiveRoom.enableRateControl(true, 1);

            //启用流量控制
            mZegoLiveRoom.enableTrafficControl(2, true);

            // Set before startPublishing so that onStreamUpdated stops replaying the user stream
            // from this point on.
            mIsPublishingStream = true;
            //开始推流
            mZegoLiveRoom.startPublishing(streamId, title, 0);

            // A null preview view returns false after publishing has already begun and
            // mIsPublishingStream is set; the preview and the publisher callback are then not set
            // up.
            if (userPreviewView == null) {
                System.out.println("userview = null");
                return false;
            }
            //设置预览
            mZegoLiveRoom.setPreviewView(userPreviewView);
            //开始预览
            mZegoLiveRoom.startPreview();
            //展示view
            showView(userPreviewView, View.VISIBLE);
            // The listener receives the stored mUserStreamID, not the streamID the SDK passes to
            // this callback.
            mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {//推流回调

                @Override
                public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
                    publishListener.onResult(stateCode == 0, mUserStreamID);
                }

                @Override
                public void onJoinLiveRequest(int i, String s, String s1, String s2) {

                }

                @Override
                public void onPublishQualityUpdate(String s, ZegoStreamQuality zegoStreamQuality) {
                    // A video bitrate under 0.01 is reported as quality -1 instead of the SDK's
                    // quality value.
                    if (zegoStreamQuality.videoBitrate < 0.01) {
                        publishListener.onPublishQualityUpdate(-1);
                    } else {
                        publishListener.onPublishQualityUpdate(zegoStreamQuality.quality);
                    }

                }

                @Override
                public void onCaptureVideoSizeChangedTo(int i, int i1) {

                }

                @Override
                public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

                }

                @Override
                public AuxData onAuxCallback(int dataLen) {
                    return null;
                }
            });

        } catch (Exception e) {
            // Exceptions are only printed and the method still returns true below, so true does
            // not by itself mean that publishing started.
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 播放用户视频流
     *
     */
    public static void playUserStream(String streamID, boolean visibleView) {
        System.out.println("playUserStream " + streamID + " " + visibleView);
        // When showing, the stream ID is stored so callbacks and later stops refer to it, and the
        // publish view is hidden in favour of the play view.
        if (visibleView) {
            mUserStreamID = streamID;
            mZegoLiveRoom.startPlayingStream(mUserStreamID, mUserPlayView);
            showView(mUserPublishView, View.GONE);
        } else {
            // When hiding, the streamID argument is ignored and the stored mUserStreamID is
            // stopped; the stored ID is not cleared.
            showView(mUserPlayView, View.GONE);
            mZegoLiveRoom.stopPlayingStream(mUserStreamID);
        }
    }

    /**
     * 结束推流
     *
     */
    public static void stopPulishStream() {
        // mUserPublishView must be non-null here because destroyDrawingCache is called on it
        // directly below; showView alone would just skip a null view.
        showView(mUserPublishView, View.GONE);
        mZegoLiveRoom.stopPublishing();
        mZegoLiveRoom.stopPreview();
        mZegoLiveRoom.setPreviewView(null);
        mUserPublishView.destroyDrawingCache();

        mIsPublishingStream = false;
        // Clearing the stored user stream ID keeps onStreamUpdated from replaying it, since that
        // handler skips an empty ID.
        mUserStreamID = "";

    }

    /**
     * 退出房间
     *
     */
    public static void logoutRoom() {
        System.out.println("logoutRoom");
        // The front, side and user play views must all be non-null because their drawing caches
        // are destroyed without checks; the publish view may be null, as only showView touches it.
        mZegoLiveRoom.stopPlayingStream(mFrontStreamID);
        mZegoLiveRoom.stopPlayingStream(mSideStreamID);
        mFrontView.destroyDrawingCache();
        mSideView.destroyDrawingCache();
        // The user stream is stopped only when an ID is stored, since stopPulishStream and earlier
        // logouts leave it empty.
        if (!TextUtils.isEmpty(mUserStreamID)) {
            mZegoLiveRoom.stopPlayingStream(mUserStreamID);
        }
        mUserPlayView.destroyDrawingCache();

        mUserStreamID = "";

        showView(mFrontView, View.GONE);
        showView(mSideView, View.GONE);
        showView(mUserPlayView, View.GONE);
        showView(mUserPublishView, View.GONE);
        mZegoLiveRoom.stopPreview();
        mZegoLiveRoom.stopPublishing();

        // Publishing state is cleared before leaving the room; isDisconnect keeps whatever the
        // room callback last set.
        mIsPublishingStream = false;
        mZegoLiveRoom.logoutRoom();
    }

    /**
     * 切换摄像头
     *
     */
    public static void switchCamera() {
        // An even count means the front view is showing, so it swaps to the side view, and vice
        // versa; the increment after the swap also moves quality reporting to the newly shown
        // camera.
        if (mSwitchCameraTimes % 2 == 0) {
            showView(mFrontView, View.GONE);
            showView(mSideView, View.VISIBLE);
        } else {
            showView(mFrontView, View.VISIBLE);
            showView(mSideView, View.GONE);
        }
        mSwitchCameraTimes++;
    }

    /**
     * 展示或隐藏用户镜头
     *
     */
    public static void showUserView(boolean show) {
        // Turns the local camera on or off together with the publish view and the preview;
        // publishing itself is not started or stopped here.
        mZegoLiveRoom.enableCamera(show);
        if (show) {
            showView(mUserPublishView, View.VISIBLE);
            ZegoApiManager.getInstance().getZegoLiveRoom().startPreview();
        } else {
            showView(mUserPublishView, View.GONE);
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPreview();
        }
    }

    private static void showView(final View view, final int visibility) {
        // Null views are ignored, so callers may pass views that were never supplied to
        // startPlayStream.
        if (view == null) {
            return;
        }
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so this
        // works from the SDK callbacks too; it needs mGameActivity from init.
        mGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(visibility);
            }
        });

    }

    /**
     * 显示提示
     *
     */
    private static void showToast(final String msg) {
        // The stored activity serves both as UI-thread handle and as toast context, which is why
        // init stores it before any toast can be raised.
        mGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mGameActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static byte string2Byte(String hexString) {
        // Null or empty input maps to byte 0.
        if (hexString == null || hexString.equals("")) {
            return 0;
        }

        int sum = 0;
        int weight = 1;
        // Everything up to and including the first 'x' is dropped, so "0x1f" and "1f" parse alike;
        // with no 'x', indexOf gives -1 and the whole string is kept.
        int xIndex = hexString.indexOf('x');
        String hex = hexString.substring(xIndex + 1);

        // Digits are read right to left, with weight multiplied by 16 each step: for "1f", f gives
        // 15*1 and 1 gives 1*16, for a total of 31.
        for (int i = hex.length() - 1; i >= 0; i--, weight *= 16) {
            // Characters from 'a' upward count as 10 plus their offset from 'a'; all others are
            // taken as their offset from '0'.
            int digit = (hex.charAt(i) >= 'a') ? (hex.charAt(i) - 'a' + 10) : (hex.charAt(i) - '0');
            sum += digit * weight;
        }

        // The cast keeps only the low 8 bits, so "ff" (255) becomes -1 and "100" (256) becomes 0.
        return (byte) sum;
    }
}
