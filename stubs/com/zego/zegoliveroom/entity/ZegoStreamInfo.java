/*
 * Stand-in for the Zego LiveRoom SDK's stream info (see ZegoLiveRoom): a stream in a room.
 */
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String streamID;
}
