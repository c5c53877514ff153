package com.seltedor.jwwsdk;

/**
 * Reports what happens while watching a machine room; handed in by the caller of
 * {@link JWWSDK#startPlayStream}.
 */
public interface PlayListener {

    void onPlayFail(String streamId, int errorCode);

    void onPlaySuccess(String streamId);

    void onPlayQualityUpdate(int quality);

    /** The user stream plays but carries no video. */
    void onVoidStream(String streamId);

    void onVideoSizeChangedTo(String streamId, int width, int height);

    void onLoginRoomFail(int errorCode);
}
