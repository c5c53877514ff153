/*
 * Stand-in for the Zego LiveRoom SDK's auxiliary audio data (see ZegoLiveRoom); no audio is mixed here.
 */
package com.zego.zegoliveroom.entity;

public class AuxData {
}
