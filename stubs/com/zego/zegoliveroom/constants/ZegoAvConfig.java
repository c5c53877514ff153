/*
 * Stand-in for the Zego LiveRoom SDK's audio and video config (see ZegoLiveRoom): it keeps the
 * bitrate and encode size, which a played stream reports; capture and frame rate are not modelled.
 */
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {

    private int mVideoBitrate;
    private int mVideoEncodeWidth;
    private int mVideoEncodeHeight;

    /** The preset level is not modelled: the values come from the setters. */
    public ZegoAvConfig(int level) {
    }

    public void setVideoBitrate(int bitrate) {
        mVideoBitrate = bitrate;
    }

    public void setVideoFPS(int fps) {
    }

    public void setVideoCaptureResolution(int width, int height) {
    }

    public void setVideoEncodeResolution(int width, int height) {
        mVideoEncodeWidth = width;
        mVideoEncodeHeight = height;
    }

    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    public int getVideoEncodeResolutionWidth() {
        return mVideoEncodeWidth;
    }

    public int getVideoEncodeResolutionHeight() {
        return mVideoEncodeHeight;
    }
}
