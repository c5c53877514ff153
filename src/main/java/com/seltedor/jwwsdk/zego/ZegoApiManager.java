package com.seltedor.jwwsdk.zego;

import android.content.Context;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Holds the one LiveRoom of the app.
 */
public class ZegoApiManager {

    private static ZegoApiManager sInstance;

    private ZegoLiveRoom mZegoLiveRoom;

    public static ZegoApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoApiManager();
        }
        return sInstance;
    }

    /**
     * Creates the LiveRoom and initialises it with the app id and sign key; false when that fails.
     */
    public boolean init(long appId, byte[] signKey, Context context) {
        mZegoLiveRoom = new ZegoLiveRoom();
        return mZegoLiveRoom.initSDK(appId, signKey, context);
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }
}
