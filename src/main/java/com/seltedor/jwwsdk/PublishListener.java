package com.seltedor.jwwsdk;

/**
 * Reports the state of the user's own published stream; handed in by the caller of
 * {@link JWWSDK#startPublishStream}.
 */
public interface PublishListener {

    void onResult(boolean success, String streamId);

    /** -1 while no video goes out. */
    void onPublishQualityUpdate(int quality);
}
