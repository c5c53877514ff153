/*
 * Stand-in for the Zego LiveRoom SDK, which can't be had here. Rooms and the streams published in
 * them are kept in this process; no video is captured, sent or drawn, so the view, preview and
 * device settings do nothing. What a call reports is computed from what was called before, and
 * every callback is posted to the main thread.
 */
package com.zego.zegoliveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZegoLiveRoom {

    /** Error code of a login without a room id. */
    public static final int ERROR_NO_ROOM = 1;
    /** Error code of playing a stream that nobody in the room publishes, or of publishing outside a room. */
    public static final int ERROR_NO_STREAM = 2;

    public static final int STREAM_ADDED = 1;
    public static final int STREAM_DELETED = 2;

    /** Every LiveRoom that is logged into a room, in this process. */
    private static final List<ZegoLiveRoom> sLoggedIn = new ArrayList<>();

    private String mRoomID;
    private String mPublishStreamID;
    private ZegoAvConfig mAvConfig = new ZegoAvConfig(0);
    private boolean mCameraOn = true;
    private final Set<String> mPlayingStreams = new HashSet<>();

    private IZegoLivePlayerCallback mPlayerCallback;
    private IZegoLivePublisherCallback mPublisherCallback;
    private IZegoRoomCallback mRoomCallback;

    public static void setAudioDeviceMode(int mode) {
    }

    public static void setTestEnv(boolean testEnv) {
    }

    public static void setUser(String userID, String userName) {
    }

    /** Fails without a sign key. */
    public boolean initSDK(long appID, byte[] signKey, Context context) {
        return signKey != null && signKey.length > 0;
    }

    /** Reports the streams already published in the room; a room id is required. */
    public boolean loginRoom(String roomID, int role, final IZegoLoginCompletionCallback callback) {
        if (TextUtils.isEmpty(roomID)) {
            post(() -> callback.onLoginCompletion(ERROR_NO_ROOM, new ZegoStreamInfo[0]));
            return false;
        }
        logoutRoom();
        mRoomID = roomID;
        sLoggedIn.add(this);
        List<ZegoStreamInfo> streams = new ArrayList<>();
        for (ZegoLiveRoom member : sLoggedIn) {
            if (member != this && roomID.equals(member.mRoomID) && member.mPublishStreamID != null) {
                streams.add(streamInfo(member.mPublishStreamID));
            }
        }
        post(() -> callback.onLoginCompletion(0, streams.toArray(new ZegoStreamInfo[0])));
        return true;
    }

    public void logoutRoom() {
        stopPublishing();
        mPlayingStreams.clear();
        sLoggedIn.remove(this);
        mRoomID = null;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        mPlayerCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        mPublisherCallback = callback;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        mRoomCallback = callback;
    }

    /**
     * Plays a stream published in this room: success, then its publisher's encode size and
     * quality; a stream that nobody publishes fails.
     */
    public void startPlayingStream(final String streamID, View view) {
        final ZegoLiveRoom publisher = publisherOf(streamID);
        if (publisher == null) {
            post(() -> {
                if (mPlayerCallback != null) {
                    mPlayerCallback.onPlayStateUpdate(ERROR_NO_STREAM, streamID);
                }
            });
            return;
        }
        mPlayingStreams.add(streamID);
        final ZegoAvConfig config = publisher.mAvConfig;
        final ZegoStreamQuality quality = publisher.quality();
        post(() -> {
            if (mPlayerCallback != null) {
                mPlayerCallback.onPlayStateUpdate(0, streamID);
                mPlayerCallback.onVideoSizeChangedTo(streamID, config.getVideoEncodeResolutionWidth(),
                        config.getVideoEncodeResolutionHeight());
                mPlayerCallback.onPlayQualityUpdate(streamID, quality);
            }
        });
    }

    public void stopPlayingStream(String streamID) {
        mPlayingStreams.remove(streamID);
    }

    public void updatePlayView(String streamID, View view) {
    }

    public void setViewMode(int mode, String streamID) {
    }

    public void setAVConfig(ZegoAvConfig config, int channel) {
        mAvConfig = config;
    }

    /** With the camera off the published stream carries no video: its bitrate is 0. */
    public void enableCamera(boolean enable) {
        mCameraOn = enable;
        if (mPublishStreamID != null) {
            reportQuality();
        }
    }

    public void setPreviewViewMode(int mode) {
    }

    public void enableBeautifying(int feature) {
    }

    public void enableMic(boolean enable) {
    }

    public void enableDTX(boolean enable) {
    }

    public void enableRateControl(boolean enable, int channel) {
    }

    public void enableTrafficControl(int properties, boolean enable) {
    }

    public void setPreviewView(View view) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    /**
     * Adds the stream to the room: the publisher gets its state and quality, the room's other
     * members a stream update.
     */
    public void startPublishing(final String streamID, String title, int flag) {
        if (mRoomID == null) {
            post(() -> {
                if (mPublisherCallback != null) {
                    mPublisherCallback.onPublishStateUpdate(ERROR_NO_STREAM, streamID, new HashMap<String, Object>());
                }
            });
            return;
        }
        mPublishStreamID = streamID;
        updateRoom(STREAM_ADDED, streamID);
        post(() -> {
            if (mPublisherCallback != null) {
                mPublisherCallback.onPublishStateUpdate(0, streamID, new HashMap<String, Object>());
            }
        });
        reportQuality();
    }

    public void stopPublishing() {
        if (mPublishStreamID != null) {
            updateRoom(STREAM_DELETED, mPublishStreamID);
            mPublishStreamID = null;
        }
    }

    private ZegoLiveRoom publisherOf(String streamID) {
        for (ZegoLiveRoom member : sLoggedIn) {
            if (mRoomID != null && mRoomID.equals(member.mRoomID) && streamID.equals(member.mPublishStreamID)) {
                return member;
            }
        }
        return null;
    }

    private ZegoStreamQuality quality() {
        ZegoStreamQuality quality = new ZegoStreamQuality();
        quality.videoBitrate = mCameraOn ? mAvConfig.getVideoBitrate() / 1000.0 : 0;
        quality.quality = quality.videoBitrate > 0 ? 0 : 3;
        return quality;
    }

    /** Sends this publisher's quality to itself and to every member that plays its stream. */
    private void reportQuality() {
        final String streamID = mPublishStreamID;
        final ZegoStreamQuality quality = quality();
        post(() -> {
            if (mPublisherCallback != null) {
                mPublisherCallback.onPublishQualityUpdate(streamID, quality);
            }
        });
        for (final ZegoLiveRoom member : sLoggedIn) {
            if (member.mPlayingStreams.contains(streamID) && mRoomID.equals(member.mRoomID)) {
                post(() -> {
                    if (member.mPlayerCallback != null) {
                        member.mPlayerCallback.onPlayQualityUpdate(streamID, quality);
                    }
                });
            }
        }
    }

    private void updateRoom(final int type, String streamID) {
        final ZegoStreamInfo[] streams = {streamInfo(streamID)};
        final String roomID = mRoomID;
        for (final ZegoLiveRoom member : sLoggedIn) {
            if (member != this && roomID.equals(member.mRoomID)) {
                post(() -> {
                    if (member.mRoomCallback != null) {
                        member.mRoomCallback.onStreamUpdated(type, streams, roomID);
                    }
                });
            }
        }
    }

    private static ZegoStreamInfo streamInfo(String streamID) {
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.streamID = streamID;
        return info;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
