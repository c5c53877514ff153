/*
 * Session capture callback that hands each completed capture result to the controller's task
 * dispatcher, where processCaptureResult updates ISO and face rectangles.
 */
package com.tencent.liteav.videoproducer.capture.camerax;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

final class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    final CameraXController controller;

    CaptureResultCallback(CameraXController controller) {
        super();
        this.controller = controller;
    }

    static void onCaptureResult(CaptureResultCallback callback, TotalCaptureResult result) {
        CameraXController.processCaptureResult(callback.controller, result);
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Processing happens on the dispatcher rather than on the thread delivering this callback.
        controller.taskDispatcher.post(CaptureResultRunnableFactory.create(this, result));
    }
}
