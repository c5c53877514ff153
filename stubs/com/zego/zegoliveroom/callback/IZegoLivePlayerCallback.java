/*
 * Stand-in for the Zego LiveRoom SDK's player callback (see ZegoLiveRoom).
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamQuality;

public interface IZegoLivePlayerCallback {
    void onPlayStateUpdate(int stateCode, String streamID);

    void onPlayQualityUpdate(String streamID, ZegoStreamQuality streamQuality);

    void onVideoSizeChangedTo(String streamID, int width, int height);

    void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomID);

    void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID);
}
