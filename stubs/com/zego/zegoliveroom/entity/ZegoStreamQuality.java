/*
 * Stand-in for the Zego LiveRoom SDK's stream quality (see ZegoLiveRoom).
 */
package com.zego.zegoliveroom.entity;

public class ZegoStreamQuality {
    /** kbit/s of video; 0 while the publisher's camera is off. */
    public double videoBitrate;
    /** 0 is the best, 3 the worst. */
    public int quality;
}
