/*
 * Drives a CameraX camera for video capture: it binds one Preview use case to a private,
 * hand-driven lifecycle owner, feeds the caller's SurfaceTexture to it as the preview surface, and
 * exposes zoom, exposure, torch, tap-to-focus, stabilization, face detection and ISO readings.
 * startCapture runs on a worker thread and blocks on a latch while bindPreview runs on the main
 * executor, picks size, fps range and face options, and binds; the latch is released by a bind
 * failure or by onSurfaceRequested once CameraX asks for the surface. After that,
 * startCaptureInternal reads the zoom range, reapplies zoom, exposure and torch, and probes focus
 * metering. Each capture result is posted to the task dispatcher to update ISO and face
 * rectangles, and camera state errors are translated and posted the same way. stopCapture posts
 * unbindCamera to the main handler, waits for it, then resets most per-session fields and returns
 * the status to IDLE.
 */
package com.tencent.liteav.videoproducer.capture.camerax;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.Face;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.view.Surface;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.base.logging.LogContext;
import com.tencent.liteav.base.util.ImageRotation;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.base.util.MathUtils;
import com.tencent.liteav.base.util.Size;
import com.tencent.liteav.base.util.TaskDispatcher;
import com.tencent.liteav.videoproducer.common.FpsRange;
import com.tencent.liteav.videoproducer.capture.CameraCaptureParams;
import com.tencent.liteav.videoproducer.capture.CameraControllerInterface;
import com.tencent.liteav.videoproducer.capture.CameraEventCallback;
import com.tencent.liteav.videoproducer.capture.CameraParamUtils;
import com.tencent.liteav.videoproducer.capture.FaceRect;
import com.tencent.liteav.videoproducer.capture.FaceRectTracker;
import com.tencent.liteav.videoproducer.producer.StabilizationModes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementing Preview.SurfaceProvider lets bindPreview register this controller with the Preview,
 * so CameraX calls onSurfaceRequested when it needs an output surface.
 */
public class CameraXController extends CameraControllerInterface implements Preview.SurfaceProvider {
    
    /**
     * Receives capture-result processing from the session callback and camera error notifications
     * from CameraStateObserver, so neither runs on the thread that delivers it.
     */
    final TaskDispatcher taskDispatcher;

    /**
     * Built on the main looper so it works whichever thread constructs the controller; stopCapture
     * posts the unbind step through it.
     */
    private final Handler mainHandler;

    
    /**
     * Runs the provider-ready listener, every future logging listener, the focus listener and the
     * surface release callback.
     */
    private final Executor mainExecutor;

    
    /**
     * Used only when a camera control call is cancelled by a newer request, to log through a
     * per-operation key.
     */
    final LogContext logHelper = new LogContext();

    /**
     * Written by onBindFinished before the latch is counted down and read by startCaptureInternal
     * after the wait, which carries the bind result across threads.
     */
    private final AtomicBoolean bindSuccess = new AtomicBoolean(false);

    
    /**
     * A new latch with count 1 is made for each start; onBindFinished or stopCapture counts it
     * down, and startCaptureInternal blocks on it.
     */
    private CountDownLatch bindLatch;

    
    /**
     * Set in bindPreview once the provider future completes and cleared in unbindCamera.
     */
    ProcessCameraProvider cameraProvider;

    
    /**
     * A new owner is made for each bind; unbindCamera destroys it and clears the field.
     */
    SimpleLifecycleOwner lifecycleOwner;

    
    /**
     * Null before binding and after unbind; most methods copy it into a local once and null-check
     * that copy, so a concurrent unbind cannot null it between the check and the use.
     */
    volatile Camera camera;

    
    /**
     * SurfaceTexture output sizes of the bound camera; isCurrentPreviewSizeAspectRatioMatch needs
     * it and returns false while it is null.
     */
    volatile List<Size> supportedPreviewSizes;

    
    /**
     * Sensor active array from the camera characteristics, the reference rectangle for face
     * bounds; face processing is skipped while it is null.
     */
    volatile Rect sensorActiveArea;

    private volatile CameraEventCallback eventCallback;
    /**
     * Held from startCaptureInternal until stopCapture; onSurfaceRequested declines the request
     * while it is null.
     */
    private volatile SurfaceTexture surfaceTexture;
    /**
     * The resolution CameraX actually chose, which may differ from the target; tap-to-focus
     * coordinates are checked against it.
     */
    private volatile Size previewSize;

    /**
     * IDLE until startCaptureInternal succeeds, then PREVIEWING; only IDLE accepts startCapture,
     * and camera errors are forwarded only while PREVIEWING.
     */
    private CameraStatus cameraStatus = CameraStatus.IDLE;

    
    /**
     * Defaults to the front camera; a null frontCamera in the capture params also selects front.
     */
    volatile boolean frontCamera = true;

    
    /**
     * Sensor orientation of the bound camera, NORMAL when nothing is bound.
     */
    volatile ImageRotation systemRotation = ImageRotation.NORMAL;

    
    /**
     * Null means no correction, and the sensor rotation is used for size selection instead.
     */
    volatile ImageRotation rotationCorrection = null;

    
    /**
     * Passed to CameraParamUtils.selectPreviewSize at bind time and when checking aspect ratio.
     */
    volatile int resolutionStrategy = 1;

    
    /**
     * Read only in bindPreview, so a change takes effect on the next startCapture.
     */
    volatile boolean dynamicFpsEnabled = false;

    /**
     * Normalized to 0..1 by setZoom and mapped linearly onto the ratio range in applyZoom;
     * stopCapture does not reset it, so it carries over to the next start.
     */
    private float zoomLevel = 0f;
    /**
     * Not reset by stopCapture; startCaptureInternal reapplies it to each new camera.
     */
    private float exposureNormalization = 0f;
    /**
     * Both ratios stay 1 until a ZoomState is read, which makes isZoomSupported report false and
     * applyZoom request a ratio of 1.
     */
    private float minZoomRatio = 1f;
    private float maxZoomRatio = 1f;
    /**
     * Remembered even without a camera and applied by updateTorch at the next start; stopCapture
     * clears it.
     */
    private boolean torchEnabled = false;

    private boolean tapToFocusEnabled = true;
    /**
     * Probed once per start with a centre point; startAutoFocusAtPosition refuses taps while it is
     * false.
     */
    private boolean focusMeteringSupported = false;

    /**
     * Lets only one focus-and-metering request run at a time; it is cleared when the request's
     * future completes or fails to start.
     */
    final AtomicBoolean autoFocusing = new AtomicBoolean(false);

    private StabilizationModes.StabilizationMode stabilizationMode = StabilizationModes.StabilizationMode.OFF;
    /**
     * Stabilization capability is probed lazily on the first mode change after a start; this flag
     * and the two support flags are reset by startCaptureInternal and stopCapture.
     */
    private boolean stabilizationChecked = false;
    private boolean oisSupported = false;
    private boolean eisSupported = false;

    volatile boolean faceDetectionEnabled = false;
    /**
     * Enabled is what the caller asked for; detecting becomes true only when bindPreview turned on
     * the face detect mode, and processCaptureResult reads faces only when both are true.
     */
    volatile boolean faceDetecting = false;

    final FaceRectTracker faceRectTracker = new FaceRectTracker();
    /**
     * Read only in bindPreview; see the strategy comment there for how values are interpreted.
     */
    volatile int faceAEStrategy = 0;
    /**
     * Sensor sensitivity from the latest capture result, 0 when the result carries none.
     */
    volatile int currentISO = 0;

    
    /**
     * Attached to the capture session through Camera2Interop in bindPreview, so every completed
     * capture reaches processCaptureResult.
     */
    final CameraCaptureSession.CaptureCallback captureCallback = new CaptureResultCallback(this);

    public CameraXController(TaskDispatcher taskDispatcher) {
        this.taskDispatcher = taskDispatcher;
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = MainExecutorFactory.create(mainHandler);
    }

    

    /**
     * Returns the first camera the selector accepts; an exception or an empty match is logged and
     * yields null, which the helpers below accept.
     */
    private static CameraInfo selectCameraInfo(ProcessCameraProvider processCameraProvider,
            CameraSelector cameraSelector) {
        try {
            List<CameraInfo> cameraInfos = cameraSelector.filter(processCameraProvider.getAvailableCameraInfos());
            if (!cameraInfos.isEmpty()) {
                return cameraInfos.get(0);
            }
        } catch (Exception e) {
            LiteavLog.e("CameraXController", "selectCameraInfo failed", e);
        }
        LiteavLog.w("CameraXController", "selectCameraInfo fail, no camera matches the selector");
        return null;
    }

    /**
     * Returns null for a null camera info, a missing key or any Throwable, so every caller has to
     * treat null as unknown.
     */
    private static <T> T getCameraCharacteristic(CameraInfo cameraInfo, CameraCharacteristics.Key<T> key) {
        if (cameraInfo == null) {
            LiteavLog.w("CameraXController", "getCameraCharacteristic fail, cameraInfo is null, key:" + key);
            return null;
        }
        try {
            return Camera2CameraInfo.from(cameraInfo).getCameraCharacteristic(key);
        } catch (Throwable th) {
            LiteavLog.e("CameraXController", "getCameraCharacteristic failed, key:" + key, th);
            return null;
        }
    }

    
    /**
     * Maps the normalized level onto the current ratio range, for example level 0.5 with range
     * 1..5 gives 0.5 * 4 + 1 = 3; without a bound camera it does nothing, and startCaptureInternal
     * reapplies the stored level later.
     */
    private void applyZoom() {
        Camera camera = this.camera;
        if (camera == null) {
            return;
        }
        float zoomRatio = MathUtils.clamp(this.zoomLevel * (this.maxZoomRatio - this.minZoomRatio) + this.minZoomRatio, this.minZoomRatio, this.maxZoomRatio);
        logFutureResult(camera.getCameraControl().setZoomRatio(zoomRatio), "setZoom", "zoomRatio: " + zoomRatio);
    }

    
    /**
     * Does not wait: the future's outcome is logged later by logFutureCompletion on the main
     * executor, so callers never block on camera control calls.
     */
    private void logFutureResult(ListenableFuture<?> listenableFuture, String name, String args) {
        listenableFuture.addListener(LogRunnableFactory.create(this, args, listenableFuture, name), mainExecutor);
    }

    /**
     * Runs on the task dispatcher for each capture result; ISO is updated on every frame, while
     * faces are read only during detection with a known active area.
     */
    static void processCaptureResult(CameraXController controller, CaptureResult result) {
        Integer sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
        controller.currentISO = sensitivity != null ? sensitivity.intValue() : 0;
        if (controller.faceDetectionEnabled && controller.faceDetecting) {
            Rect activeArea = controller.sensorActiveArea;
            if (activeArea != null) {
                Face[] faces = result.get(CaptureResult.STATISTICS_FACES);
                // An absent or empty face array skips updateFaces, so the tracker keeps whatever
                // it last held.
                if (faces != null && faces.length != 0) {
                    List<Rect> faceBounds = new ArrayList<>(faces.length);
                    for (Face face : faces) {
                        faceBounds.add(face.getBounds());
                    }
                    Rect cropRegion = result.get(CaptureResult.SCALER_CROP_REGION);
                    // Without a crop region in the result, the active area is passed as the crop,
                    // meaning no digital crop is assumed.
                    controller.faceRectTracker.updateFaces(faceBounds, activeArea, cropRegion == null ? activeArea : cropRegion);
                }
            }
        }
    }

    /**
     * Runs as the focus future's listener, so get returns at once; the finally block clears
     * autoFocusing on success and failure alike, so the next tap is accepted.
     */
    static void onFocusMeteringFinished(CameraXController controller, ListenableFuture<FocusMeteringResult> future, int x, int y) {
        try {
            LiteavLog.i("CameraXController", "startAutoFocusAtPosition result:" + future.get().isFocusSuccessful() + ", point:(" + x + ", " + y + ")");
        } catch (Exception e) {
            LiteavLog.e("CameraXController", "startAutoFocusAtPosition failed, point:(" + x + ", " + y + ")", e);
        } finally {
            controller.autoFocusing.set(false);
        }
    }

    // Runs once the camera provider is available; binds the preview use case to the selected camera.
    static void bindPreview(CameraXController controller, ListenableFuture<ProcessCameraProvider> future, CameraCaptureParams params) {
        try {
            // Normally already complete because this runs as the future's listener; a timeout
            // throws TimeoutException, which the catch below turns into a failed bind.
            controller.cameraProvider = future.get(5000L, TimeUnit.MILLISECONDS);
            SimpleLifecycleOwner owner = new SimpleLifecycleOwner();
            controller.lifecycleOwner = owner;
            ProcessCameraProvider provider = controller.cameraProvider;
            // The thread check comes after the provider and owner are stored, so a failed bind
            // still leaves them for unbindCamera to clear.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                LiteavLog.e("CameraXController", "bindPreview must be called on UI thread");
                controller.onBindFinished(false);
                return;
            }
            // Clears any earlier bindings of this provider before the single Preview is bound.
            provider.unbindAll();
            boolean front = controller.frontCamera;
            CameraSelector selector;
            if (front) {
                selector = CameraSelector.DEFAULT_FRONT_CAMERA;
            } else {
                selector = CameraSelector.DEFAULT_BACK_CAMERA;
            }
            // May be null when no camera matches; the helpers then give null sizes, NORMAL
            // rotation and null characteristics instead of throwing.
            CameraInfo cameraInfo = selectCameraInfo(provider, selector);
            ImageRotation sensorRotation = getSensorRotation(cameraInfo);
            // The correction affects size selection only; systemRotation and the face tracker
            // still receive the sensor rotation further down.
            ImageRotation cameraRotation = controller.rotationCorrection;
            if (cameraRotation == null) {
                cameraRotation = sensorRotation;
            }
            List<Size> previewSizes = getSupportedPreviewSizes(cameraInfo);
            Size expectSize = CameraParamUtils.selectPreviewSize(previewSizes, cameraRotation, params.width, params.height, controller.resolutionStrategy);
            android.util.Size targetResolution;
            // For 90 or 270 degrees width and height are swapped, for example an expected 1280x720
            // at 90 degrees becomes a 720x1280 target resolution.
            if (cameraRotation == ImageRotation.ROTATION_90 || cameraRotation == ImageRotation.ROTATION_270) {
                targetResolution = new android.util.Size(expectSize.height, expectSize.width);
            } else {
                targetResolution = new android.util.Size(expectSize.width, expectSize.height);
            }
            int fps = params.fps;
            // Target rotation is pinned to Surface.ROTATION_0 rather than following the display.
            Preview.Builder builder = new Preview.Builder().setTargetRotation(Surface.ROTATION_0).setTargetResolution(targetResolution);
            Camera2Interop.Extender<Preview> extender = new Camera2Interop.Extender<>(builder);
            extender.setSessionCaptureCallback(controller.captureCallback);
            // A null characteristic becomes an empty array in toFpsRanges; when no range is
            // selected, no AE target fps range is set and the camera's default applies.
            FpsRange fpsRange = CameraParamUtils.selectFpsRange(toFpsRanges(getCameraCharacteristic(cameraInfo,
                    CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)), fps, controller.dynamicFpsEnabled);
            if (fpsRange != null) {
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(fpsRange.minFps, fpsRange.maxFps));
            }
            // Face detection needs both the caller's flag and a maximum face count above 0.
            boolean faceDetection = controller.faceDetectionEnabled && isFaceDetectionSupported(cameraInfo);
            // Strategy 0 disables face AE, 2 limits it to the front camera, 3 to the back camera.
            int strategy = controller.faceAEStrategy;
            boolean faceAE;
            // Any other nonzero strategy, for example 1, enables face AE on both cameras; strategy
            // 2 with the back camera gives false.
            if (strategy != 0 && (strategy != 2 || controller.frontCamera) && (strategy != 3 || !controller.frontCamera)) {
                // Face AE also needs CONTROL_SCENE_MODE_FACE_PRIORITY (1) among the available scene
                // modes.
                faceAE = isFaceSceneModeSupported(getCameraCharacteristic(cameraInfo, CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES));
                if (!faceAE) {
                    LiteavLog.w("CameraXController", "enable face ae, but device not support.");
                }
            } else {
                faceAE = false;
            }
            if (faceDetection) {
                // Setting faceDetecting lets processCaptureResult read faces and makes stopCapture
                // switch the mode off again.
                extender.setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
                controller.faceDetecting = true;
            }
            if (faceAE) {
                // Face AE turns on the same detect mode but leaves faceDetecting false, so faces
                // are not tracked unless detection was also requested.
                extender.setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_USE_SCENE_MODE);
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY);
            }
            LiteavLog.i("CameraXController", "createPreview, targetResolution:" + targetResolution + ", aeFpsRange:" + fpsRange + ", faceDetection:" + faceDetection + ", faceAE:" + faceAE);
            Preview preview = builder.build();
            // The success path never calls onBindFinished itself; the waiting thread is released
            // when CameraX calls onSurfaceRequested.
            preview.setSurfaceProvider(controller);
            // The owner is only CREATED here, so the camera does not run until owner.start() moves
            // it to STARTED.
            controller.camera = provider.bindToLifecycle(owner, selector, preview);
            // Observing with the same owner ties the observer to it, so it is removed when
            // unbindCamera destroys the owner.
            controller.camera.getCameraInfo().getCameraState().observe(owner, controller.new CameraStateObserver());
            owner.start();
            FaceRectTracker tracker = controller.faceRectTracker;
            tracker.sensorRotation = sensorRotation.mValue;
            tracker.frontCamera = front;
            controller.systemRotation = sensorRotation;
            controller.supportedPreviewSizes = previewSizes;
            controller.sensorActiveArea = getCameraCharacteristic(cameraInfo, CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            LiteavLog.i("CameraXController", "bindPreview success, front:" + front + ", sensorRotation:" + sensorRotation + ", cameraRotation:" + cameraRotation + ", expectSize:" + expectSize + ", targetResolution:" + targetResolution);
        } catch (Exception e) {
            // Any failure, including a timeout or a bind exception, releases the waiting thread
            // with a false result.
            LiteavLog.e("CameraXController", "bindPreview failed.", e);
            controller.onBindFinished(false);
        }
    }

    /**
     * A null args string becomes empty; plain cancellation and supersession by a newer request of
     * the same kind are logged as info, and every other failure as an error.
     */
    static void logFutureCompletion(CameraXController controller, String args, ListenableFuture<?> future, String name) {
        if (args == null) {
            args = "";
        }
        try {
            future.get();
        } catch (CancellationException e) {
            LiteavLog.i("CameraXController", name + " cancelled, " + args);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof CameraControl.OperationCanceledException) {
                LiteavLog.i(controller.logHelper.forKey(name), "CameraXController", "%s cancelled by a newer request, %s", name, args);
                return;
            }
            LiteavLog.e("CameraXController", name + " failed, " + args, e);
        } catch (Exception e) {
            LiteavLog.e("CameraXController", name + " failed, " + args, e);
        }
    }

    /**
     * Runs on the main handler for stopCapture; each step has its own try/finally so the fields
     * are cleared even when a step throws, and the latch is always counted down so stopCapture can
     * return.
     */
    static void unbindCamera(CameraXController controller, CountDownLatch latch) {
        try {
            ProcessCameraProvider provider = controller.cameraProvider;
            if (provider != null) {
                provider.unbindAll();
            }
        } catch (Exception e) {
            LiteavLog.w("CameraXController", "unbindAll failed", e);
        } finally {
            controller.cameraProvider = null;
        }
        try {
            SimpleLifecycleOwner owner = controller.lifecycleOwner;
            if (owner != null) {
                owner.destroy();
            }
        } catch (Exception e) {
            LiteavLog.w("CameraXController", "destroy lifecycleOwner failed", e);
        } finally {
            controller.lifecycleOwner = null;
        }
        controller.camera = null;
        latch.countDown();
    }

    
    /**
     * Converts the normalized value into an index inside the camera's compensation range; it does
     * nothing without a camera or compensation support.
     */
    private void applyExposureCompensation() {
        Camera camera = this.camera;
        if (camera == null) {
            return;
        }
        ExposureState exposureState = camera.getCameraInfo().getExposureState();
        if (!exposureState.isExposureCompensationSupported()) {
            LiteavLog.i("CameraXController", "camera doesn't support exposure compensation");
            return;
        }
        Range<Integer> exposureCompensationRange = exposureState.getExposureCompensationRange();
        int computeExposureIndex = CameraParamUtils.computeExposureIndex(this.exposureNormalization, exposureCompensationRange.getLower().intValue(), exposureCompensationRange.getUpper().intValue());
        logFutureResult(camera.getCameraControl().setExposureCompensationIndex(computeExposureIndex), "setExposureCompensation", "exposure: " + computeExposureIndex);
    }

    /**
     * The result is set before the countdown so the waiter reads it after waking; a null latch
     * means no start is waiting.
     */
    private void onBindFinished(boolean success) {
        CountDownLatch countDownLatch = this.bindLatch;
        this.bindSuccess.set(success);
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Supported means a maximum face count above 0; a null camera info or missing key gives false.
     */
    private static boolean isFaceDetectionSupported(CameraInfo cameraInfo) {
        Integer max = getCameraCharacteristic(cameraInfo, CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);
        return max != null && max.intValue() > 0;
    }

    /**
     * Blocks the calling thread until the main-thread bind finishes, then applies the stored
     * settings to the new camera; it returns false on a missing context, an interrupt or a failed
     * bind.
     */
    private boolean startCaptureInternal(CameraCaptureParams params, SurfaceTexture surfaceTexture) {
        Context applicationContext = ContextUtils.getApplicationContext();
        if (applicationContext == null) {
            LiteavLog.e("CameraXController", "startCaptureInternal failed, application context is null");
            return false;
        }
        // Stored before binding because onSurfaceRequested reads it during the bind.
        this.surfaceTexture = surfaceTexture;
        Boolean front = params.frontCamera;
        this.frontCamera = front == null || front.booleanValue();
        // A new camera may differ, so stabilization support is probed again on the next mode
        // change.
        this.stabilizationChecked = false;
        try {
            this.bindSuccess.set(false);
            // The latch is replaced before the listener is registered so onBindFinished always
            // finds the latch this start waits on.
            CountDownLatch latch = new CountDownLatch(1);
            this.bindLatch = latch;
            ListenableFuture<ProcessCameraProvider> processCameraProviderFuture = ProcessCameraProvider.getInstance(applicationContext);
            processCameraProviderFuture.addListener(BindRunnableFactory.create(this, processCameraProviderFuture, params), this.mainExecutor);
            // Waits without a timeout; only onBindFinished or stopCapture from another thread
            // releases it. The local is awaited because stopCapture clears the field.
            latch.await();
        } catch (InterruptedException e) {
            LiteavLog.e("CameraXController", "startCapture interrupted while waiting bind preview", e);
            onBindFinished(false);
            return false;
        }
        if (!this.bindSuccess.get()) {
            return false;
        }
        Camera camera = this.camera;
        if (camera != null) {
            // Reads the LiveData's current value; if none is set yet, the ratio range stays 1..1.
            ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
            if (zoomState == null) {
                LiteavLog.w("CameraXController", "updateZoomLevelRange fail, zoom state is null");
            } else {
                this.minZoomRatio = zoomState.getMinZoomRatio();
                this.maxZoomRatio = zoomState.getMaxZoomRatio();
                LiteavLog.i("CameraXController", "updateZoomLevelRange, minZoomLevel:" + this.minZoomRatio + ", maxZoomLevel:" + this.maxZoomRatio);
            }
        }
        // Zoom level and exposure normalization persist across sessions, and the torch flag set
        // while idle, so all are pushed to the freshly bound camera here.
        applyZoom();
        applyExposureCompensation();
        updateTorch();
        Camera boundCamera = this.camera;
        if (boundCamera == null) {
            LiteavLog.w("CameraXController", "checkFocusMeteringAbility failed, status: " + this.cameraStatus);
            this.focusMeteringSupported = false;
        } else {
            // A centre point on a 1x1 factory with flag 1 (FLAG_AF) serves as a probe; the camera
            // reports whether it could run such an action.
            FocusMeteringAction probeAction = new FocusMeteringAction.Builder(new SurfaceOrientedMeteringPointFactory(1.0f, 1.0f).createPoint(0.5f, 0.5f), 1).build();
            this.focusMeteringSupported = boundCamera.getCameraInfo().isFocusMeteringSupported(probeAction);
            if (!this.focusMeteringSupported) {
                LiteavLog.w("CameraXController", "Current " + (this.frontCamera ? "front camera" : "back camera") + " is not support focus position in preview.");
            }
        }
        LiteavLog.i("CameraXController", "startCaptureInternal success, zoomRange: (" + this.minZoomRatio + "," + this.maxZoomRatio + "), supportFocusMetering: " + this.focusMeteringSupported);
        return true;
    }

    /**
     * True when any element equals 1, false for null; it is also used on the two stabilization
     * mode arrays, where it likewise looks only for the value 1.
     */
    private static boolean isFaceSceneModeSupported(int[] modes) {
        if (modes == null) {
            return false;
        }
        for (int mode : modes) {
            if (mode == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops null, half-null and inverted ranges, so ranges [15,30] and [30,15] give a single
     * FpsRange(15,30); null or empty input gives an empty array.
     */
    private static FpsRange[] toFpsRanges(Range<Integer>[] rangeArr) {
        if (rangeArr == null || rangeArr.length == 0) {
            return new FpsRange[0];
        }
        ArrayList<FpsRange> arrayList = new ArrayList<>(rangeArr.length);
        for (Range<Integer> range : rangeArr) {
            if (range != null && range.getLower() != null && range.getUpper() != null && range.getLower().intValue() <= range.getUpper().intValue()) {
                arrayList.add(new FpsRange(range.getLower().intValue(), range.getUpper().intValue()));
            }
        }
        return arrayList.toArray(new FpsRange[0]);
    }

    
    /**
     * Converts the SurfaceTexture output sizes to this library's Size type; any missing data or
     * exception gives null rather than an empty list.
     */
    static List<Size> getSupportedPreviewSizes(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            LiteavLog.e("CameraXController", "getSupportedPreviewSizes fail, cameraInfo is null");
            return null;
        } else {
            try {
                StreamConfigurationMap streamConfigurationMap = getCameraCharacteristic(cameraInfo, CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (streamConfigurationMap == null) {
                    LiteavLog.e("CameraXController", "getSupportedPreviewSizes fail, StreamConfigurationMap is null");
                    return null;
                } else {
                    android.util.Size[] outputSizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
                    if (outputSizes == null) {
                        LiteavLog.e("CameraXController", "getSupportedPreviewSizes fail, output sizes is null");
                        return null;
                    } else {
                        ArrayList<Size> arrayList = new ArrayList<>(outputSizes.length);
                        for (android.util.Size size : outputSizes) {
                            arrayList.add(new Size(size.getWidth(), size.getHeight()));
                        }
                        return arrayList;
                    }
                }
            } catch (Exception e) {
                LiteavLog.e("CameraXController", "getSupportedPreviewSizes failed", e);
                return null;
            }
        }
    }

    
    /**
     * Falls back to NORMAL when the camera info is null or reading the degrees throws.
     */
    static ImageRotation getSensorRotation(CameraInfo cameraInfo) {
        if (cameraInfo != null) {
            try {
                return ImageRotation.fromDegrees(cameraInfo.getSensorRotationDegrees());
            } catch (Exception e) {
                LiteavLog.e("CameraXController", "getSensorRotation failed", e);
            }
        } else {
            LiteavLog.w("CameraXController", "getSensorRotation fail, cameraInfo is null");
        }
        return ImageRotation.NORMAL;
    }

    /**
     * Without a camera or flash unit it only logs; the stored flag is then applied by a later call
     * from startCaptureInternal.
     */
    private void updateTorch() {
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.e("CameraXController", "updateTorch fail, mCameraStatus:" + this.cameraStatus);
            return;
        }
        if (!camera.getCameraInfo().hasFlashUnit()) {
            LiteavLog.w("CameraXController", "updateTorch fail, current camera no support flash unit.");
            return;
        }
        logFutureResult(camera.getCameraControl().enableTorch(this.torchEnabled), "updateTorch", "enabled: " + this.torchEnabled);
    }

    /**
     * Only stored; bindPreview reads it on the next start when choosing the AE fps range.
     */
    @Override
    public void enableCameraDynamicFps(boolean enabled) {
        this.dynamicFpsEnabled = enabled;
        LiteavLog.i("CameraXController", "enableCameraDynamicFps:" + enabled);
    }

    /**
     * Enabling takes effect at the next bind, while disabling stops face reading at once because
     * processCaptureResult checks the flag on every result.
     */
    @Override
    public void enableFaceDetection(boolean enabled) {
        this.faceDetectionEnabled = enabled;
        LiteavLog.i("CameraXController", "enable face detection is: " + enabled);
    }

    /**
     * Disabling cancels any running focus and metering on the bound camera; enabling only lets
     * startAutoFocusAtPosition run again.
     */
    @Override
    public void enableTapToFocus(boolean enabled) {
        if (this.tapToFocusEnabled == enabled) {
            return;
        }
        LiteavLog.i("CameraXController", "enableTapToFocus:" + enabled);
        this.tapToFocusEnabled = enabled;
        Camera camera = this.camera;
        if (!this.tapToFocusEnabled && camera != null) {
            logFutureResult(camera.getCameraControl().cancelFocusAndMetering(), "cancelFocusAndMetering", null);
        }
    }

    @Override 
    public FaceRect getCameraFaceRect() {
        // Returns whatever the tracker last derived from capture results; stopCapture resets the
        // tracker.
        return this.faceRectTracker.getFaceRect();
    }

    @Override 
    public ImageRotation getCameraSystemRotation() {
        return this.systemRotation;
    }

    @Override 
    public int getCameraSystemRotationValue() {
        return this.systemRotation.mValue;
    }

    @Override 
    public int getCurrentCameraISO() {
        return this.currentISO;
    }

    /**
     * Returns 0 both without a camera and when the step is NaN, which is how an unsupported
     * compensation step shows up.
     */
    @Override 
    public float getExposureCompensationStep() {
        String message;
        Camera camera = this.camera;
        if (camera == null) {
            message = "getExposureCompensationStep fail, mCameraStatus:" + this.cameraStatus;
        } else {
            Rational exposureCompensationStep = camera.getCameraInfo().getExposureState().getExposureCompensationStep();
            if (!exposureCompensationStep.isNaN()) {
                return exposureCompensationStep.floatValue();
            }
            message = "getExposureCompensationStep fail, step is NaN";
        }
        LiteavLog.e("CameraXController", message);
        return 0.0f;
    }

    @Override 
    public int getMaxZoom() {
        // Rounds the ratio, so 7.6 gives 8 and the unknown range gives 1.
        return Math.round(this.maxZoomRatio);
    }

    @Override 
    public Size getPreviewSize() {
        return this.previewSize;
    }

    /**
     * True only with a bound camera that reports a maximum face count above 0.
     */
    @Override 
    public boolean isCameraAutoFocusFaceModeSupported() {
        Camera camera = this.camera;
        return camera != null && isFaceDetectionSupported(camera.getCameraInfo());
    }

    @Override 
    public boolean isCameraFocusPositionInPreviewSupported() {
        return this.focusMeteringSupported;
    }

    /**
     * Reruns the same size selection bindPreview used for the requested aspect ratio and compares
     * the result with the current preview size; the rotation fallback matches because
     * systemRotation holds the sensor rotation after a bind.
     */
    @Override
    public boolean isCurrentPreviewSizeAspectRatioMatch(int aspectRatioWidth, int aspectRatioHeight, boolean needHighResolution) {
        Size size = this.previewSize;
        List<Size> list = this.supportedPreviewSizes;
        if (size == null || list == null) {
            LiteavLog.w("CameraXController", "isCurrentPreviewSizeAspectRatioMatch fail, status:" + this.cameraStatus);
            return false;
        }
        ImageRotation imageRotation = this.rotationCorrection;
        if (imageRotation == null) {
            imageRotation = this.systemRotation;
        }
        return CameraParamUtils.isAspectRatioMatch(size, CameraParamUtils.selectPreviewSize(list, imageRotation, aspectRatioWidth, aspectRatioHeight, this.resolutionStrategy), needHighResolution);
    }

    @Override 
    public boolean isTorchSupported() {
        Camera camera = this.camera;
        return camera != null && camera.getCameraInfo().hasFlashUnit();
    }

    /**
     * True only when the camera reported a maximum ratio above 1.
     */
    @Override 
    public boolean isZoomSupported() {
        return this.maxZoomRatio > 1.0f;
    }

    /**
     * Called by CameraX during the bind; the chosen resolution becomes the preview size, the
     * buffer size and the face tracker's frame size, and reporting the result releases
     * startCaptureInternal.
     */
    @Override 
    public void onSurfaceRequested(SurfaceRequest request) {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        boolean bindSuccess;
        if (surfaceTexture == null) {
            // With no texture, for example after stopCapture, the request is declined and the bind
            // counts as failed.
            request.willNotProvideSurface();
            bindSuccess = false;
        } else {
            android.util.Size resolution = request.getResolution();
            this.previewSize = new Size(resolution.getWidth(), resolution.getHeight());
            this.faceRectTracker.setPreviewSize(resolution.getWidth(), resolution.getHeight());
            LiteavLog.i("CameraXController", "request surface, size:" + resolution.getWidth() + "x" + resolution.getHeight());
            bindSuccess = true;
            // The default buffer size has to match the requested resolution so frames arrive at
            // the size CameraX expects.
            surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
            Surface surface = new Surface(surfaceTexture);
            request.provideSurface(surface, this.mainExecutor, new SurfaceReleaseListener(surface));
        }
        onBindFinished(bindSuccess);
    }

    /**
     * Invalid degrees give null, which returns size selection to the sensor rotation; the value is
     * read at the next bind and in the aspect ratio check.
     */
    @Override
    public void setCameraRotationCorrectionValue(int degrees) {
        this.rotationCorrection = ImageRotation.isValidDegrees(degrees) ? ImageRotation.fromDegrees(degrees) : null;
        LiteavLog.i("CameraXController", "camera rotation correction is " + this.rotationCorrection);
    }

    /**
     * Ignored when the mode is unchanged or no camera is bound, so a mode set while idle is
     * dropped and stopCapture resets it to OFF.
     */
    @Override
    public void setCameraStabilizationMode(int mode) {
        StabilizationModes.StabilizationMode newMode = StabilizationModes.StabilizationMode.fromValue(mode);
        Camera camera = this.camera;
        if (newMode == this.stabilizationMode || camera == null) {
            return;
        }
        LiteavLog.i("CameraXController", "setCameraStabilizationMode:".concat(String.valueOf(newMode)));
        if (!this.stabilizationChecked) {
            this.stabilizationChecked = true;
            Camera checkedCamera = this.camera;
            if (checkedCamera == null) {
                LiteavLog.w("CameraXController", "checkCameraStabilizationAbility failed, status: " + this.cameraStatus);
                this.oisSupported = false;
                this.eisSupported = false;
            } else {
                CameraInfo cameraInfo = checkedCamera.getCameraInfo();
                this.oisSupported = isFaceSceneModeSupported(getCameraCharacteristic(cameraInfo, CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION));
                this.eisSupported = isFaceSceneModeSupported(getCameraCharacteristic(cameraInfo, CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES));
                LiteavLog.i("CameraXController", "Front camera:" + this.frontCamera + ",check camera stabilization ability, OIS supported: " + this.oisSupported + ", EIS supported: " + this.eisSupported);
            }
        }
        this.stabilizationMode = newMode;
        Camera boundCamera = this.camera;
        if (boundCamera == null) {
            LiteavLog.i("CameraXController", "applyStabilizationConfig skipped, camera is not ready");
            return;
        }
        try {
            CameraControllerInterface.StabilizationConfig config;
            // AUTO and HIGH enable every supported kind, MEDIUM prefers OIS alone and falls back
            // to EIS, LOW uses only EIS, and any other mode turns both off; for example MEDIUM
            // with both supported gives OIS on and EIS off.
            switch (this.stabilizationMode) {
                case AUTO:
                case HIGH:
                    config = new CameraControllerInterface.StabilizationConfig(this.oisSupported, this.eisSupported);
                    break;
                case MEDIUM:
                    if (this.oisSupported) {
                        config = new CameraControllerInterface.StabilizationConfig(true, false);
                    } else {
                        config = new CameraControllerInterface.StabilizationConfig(false, this.eisSupported);
                    }
                    break;
                case LOW:
                    config = new CameraControllerInterface.StabilizationConfig(false, this.eisSupported);
                    break;
                default:
                    config = new CameraControllerInterface.StabilizationConfig(false, false);
                    break;
            }
            // Every call writes both the optical and the video stabilization key.
            CaptureRequestOptions options = new CaptureRequestOptions.Builder().setCaptureRequestOption(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, config.oisEnabled ? CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON : CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF).setCaptureRequestOption(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, config.eisEnabled ? CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON : CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF).build();
            logFutureResult(Camera2CameraControl.from(boundCamera.getCameraControl()).addCaptureRequestOptions(options), "applyStabilizationConfig", "OIS:" + config.oisEnabled + ", EIS:" + config.eisEnabled);
        } catch (Throwable th) {
            LiteavLog.e("CameraXController", "applyStabilizationConfig failed", th);
        }
    }

    /**
     * Takes a raw index and clamps it into the camera's range, for example 20 with range -12..12
     * sends 12; it leaves exposureNormalization unchanged, so the next start reapplies the
     * normalized value.
     */
    @Override 
    public void setExposureCompensation(int exposure) {
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.e("CameraXController", "setExposureCompensation fail, mCameraStatus:" + this.cameraStatus);
            return;
        }
        ExposureState exposureState = camera.getCameraInfo().getExposureState();
        if (!exposureState.isExposureCompensationSupported()) {
            LiteavLog.i("CameraXController", "camera doesn't support exposure compensation");
            return;
        }
        Range<Integer> exposureCompensationRange = exposureState.getExposureCompensationRange();
        int clamp = MathUtils.clamp(exposure, exposureCompensationRange.getLower().intValue(), exposureCompensationRange.getUpper().intValue());
        logFutureResult(camera.getCameraControl().setExposureCompensationIndex(clamp), "setExposureCompensation", "exposure: " + clamp);
    }

    @Override 
    public void setExposureCompensationNormalization(float normalization) {
        // Stored first so a call without a bound camera still takes effect at the next start.
        this.exposureNormalization = normalization;
        applyExposureCompensation();
    }

    @Override
    public void setFaceAEStrategy(int faceAe) {
        // Read only in bindPreview, so it affects the next start.
        this.faceAEStrategy = faceAe;
        LiteavLog.i("CameraXController", "set enable camera face ae value is: " + this.faceAEStrategy);
    }

    @Override
    public void setResolutionStrategy(int resolutionStrategy) {
        // Used at the next bind and by isCurrentPreviewSizeAspectRatioMatch.
        this.resolutionStrategy = resolutionStrategy;
    }

    @Override
    public void setZoom(float zoom) {
        // Input is clamped to 0..1, so 1.4 becomes 1; an unchanged value skips the camera call,
        // and without a camera the value is kept for the next start.
        float clamp = MathUtils.clamp(zoom, 0.0f, 1.0f);
        if (this.zoomLevel == clamp) {
            return;
        }
        this.zoomLevel = clamp;
        applyZoom();
    }

    /**
     * Coordinates are pixels in the current preview size and must lie in [0,width) by [0,height);
     * the factory normalizes them, so (640, 360) on a 1280x720 preview targets the centre.
     */
    @Override
    public void startAutoFocusAtPosition(int x, int y) {
        if (this.tapToFocusEnabled && this.focusMeteringSupported) {
            Camera camera = this.camera;
            if (camera == null) {
                LiteavLog.e("CameraXController", "startAutoFocusAtPosition fail, mCameraStatus:" + this.cameraStatus);
                return;
            }
            Size previewSize = this.previewSize;
            if (previewSize == null || previewSize.width <= 0 || previewSize.height <= 0) {
                LiteavLog.e("CameraXController", "startAutoFocusAtPosition fail, preview size is null");
                return;
            }
            if (x >= 0 && x < previewSize.width && y >= 0 && y < previewSize.height) {
                // The compare-and-set rejects a tap while another focus request is in flight.
                if (!this.autoFocusing.compareAndSet(false, true)) {
                    LiteavLog.i("CameraXController", "startAutoFocusAtPosition ignored, is auto focusing");
                    return;
                }
                try {
                    // Flags 1 | 2 are FLAG_AF | FLAG_AE, so the tapped point drives both focus and
                    // exposure metering.
                    FocusMeteringAction action = new FocusMeteringAction.Builder(new SurfaceOrientedMeteringPointFactory(previewSize.width, previewSize.height).createPoint(x, y), 1 | 2).build();
                    ListenableFuture<FocusMeteringResult> future = camera.getCameraControl().startFocusAndMetering(action);
                    future.addListener(FocusRunnableFactory.create(this, future, x, y), this.mainExecutor);
                } catch (Exception e) {
                    LiteavLog.e("CameraXController", "startAutoFocusAtPosition failed, point:(" + x + ", " + y + ")", e);
                    // The listener was never attached, so the guard has to be cleared here or
                    // later taps would be refused.
                    this.autoFocusing.set(false);
                }
            } else {
                LiteavLog.w("CameraXController", "startAutoFocusAtPosition invalid point (" + x + ", " + y + ")");
            }
        } else {
            LiteavLog.i("CameraXController", "startAutoFocusAtPosition ignored, tap to focus is disabled or camera does not support auto focus");
        }
    }

    /**
     * The bind runs on the main looper while this thread waits on a latch, so the call is refused
     * on the UI thread; it also needs non-null params and texture and an IDLE status.
     */
    @Override 
    public boolean startCapture(CameraCaptureParams params, SurfaceTexture surfaceTexture, CameraEventCallback eventCallback) {
        String message;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            message = "startCapture must not be called on the UI thread";
        } else if (params == null || surfaceTexture == null) {
            message = "captureParams or surfaceTexture is null";
        } else if (this.cameraStatus == CameraStatus.IDLE) {
            // Stored before the bind, but errors reported before the status becomes PREVIEWING are
            // dropped by CameraStateObserver.
            this.eventCallback = eventCallback;
            if (!startCaptureInternal(params, surfaceTexture)) {
                // A failed start is torn down the same way as a normal stop, which unbinds
                // whatever was bound and resets the state.
                stopCapture();
                return false;
            }
            this.cameraStatus = CameraStatus.PREVIEWING;
            return true;
        } else {
            message = "it's capturing, you should Stop first.";
        }
        LiteavLog.e("CameraXController", message);
        return false;
    }

    /**
     * Releases any start still waiting on its latch, turns face detection off, then waits for the
     * main-thread unbind before resetting the session fields; zoom level, exposure normalization
     * and the other stored options are kept.
     */
    @Override 
    public void stopCapture() {
        CountDownLatch countDownLatch = this.bindLatch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        this.bindLatch = null;
        // Face detection is switched off only when bindPreview turned it on, and only while the
        // camera is still bound.
        if (this.faceDetecting) {
            this.faceDetecting = false;
            Camera camera = this.camera;
            if (camera != null) {
                try {
                    CaptureRequestOptions options = new CaptureRequestOptions.Builder().setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF).build();
                    logFutureResult(Camera2CameraControl.from(camera.getCameraControl()).addCaptureRequestOptions(options), "stopFaceDetection", null);
                } catch (Throwable th) {
                    LiteavLog.w("CameraXController", "stopFaceDetection failed", th);
                }
            }
        }
        this.bindSuccess.set(false);
        CountDownLatch unbindLatch = new CountDownLatch(1);
        // The unbind must run on the main looper, so it is posted and this thread waits on the
        // latch the posted task counts down.
        this.mainHandler.post(UnbindRunnableFactory.create(this, unbindLatch));
        try {
            unbindLatch.await();
        } catch (InterruptedException e) {
            LiteavLog.e("CameraXController", "stopCapture interrupted while waiting unbind preview", e);
        }
        // The fields are reset only after the unbind completes, so no camera callback sees a
        // half-reset controller through these values.
        this.surfaceTexture = null;
        this.previewSize = null;
        this.supportedPreviewSizes = null;
        this.systemRotation = ImageRotation.NORMAL;
        this.torchEnabled = false;
        this.maxZoomRatio = 1.0f;
        this.minZoomRatio = 1.0f;
        this.focusMeteringSupported = false;
        this.autoFocusing.set(false);
        this.stabilizationChecked = false;
        this.oisSupported = false;
        this.eisSupported = false;
        this.stabilizationMode = StabilizationModes.StabilizationMode.OFF;
        this.sensorActiveArea = null;
        this.currentISO = 0;
        this.faceRectTracker.reset();
        this.cameraStatus = CameraStatus.IDLE;
        LiteavLog.i("CameraXController", "stopCapture success");
    }

    /**
     * An unchanged value returns early; a change is stored and pushed to the camera when one is
     * bound.
     */
    @Override 
    public void turnOnTorch(boolean enable) {
        if (this.torchEnabled == enable) {
            return;
        }
        LiteavLog.i("CameraXController", "turnOnTorch:" + enable);
        this.torchEnabled = enable;
        updateTorch();
    }

    
    /**
     * Its lifecycle is driven by hand: CREATED on construction, STARTED by start() after binding,
     * and DESTROYED by destroy() in unbindCamera, each through setCurrentState.
     */
    static class SimpleLifecycleOwner implements LifecycleOwner {
        private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

        SimpleLifecycleOwner() {
            mRegistry.setCurrentState(Lifecycle.State.CREATED);
        }

        void destroy() {
            mRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }

        @Override 
        public Lifecycle getLifecycle() {
            return mRegistry;
        }

        void start() {
            mRegistry.setCurrentState(Lifecycle.State.STARTED);
        }
    }

    
    /**
     * Watches the bound camera's state; plain transitions are only logged, while errors are
     * translated into this controller's error types and posted to the task dispatcher.
     */
    class CameraStateObserver implements Observer<CameraState> {
        private CameraStateObserver() {
        }

        /**
         * Runs on the task dispatcher; errors are dropped unless the controller is PREVIEWING, and
         * the callback receives the controller itself.
         */
        static void notifyCameraError(CameraStateObserver cameraStateObserver, int errorType) {
            if (cameraStateObserver.getOuter().cameraStatus != CameraStatus.PREVIEWING) {
                LiteavLog.w("CameraXController", "camera occur error, but camera is not previewing.");
                return;
            }
            CameraEventCallback eventCallback = cameraStateObserver.getOuter().eventCallback;
            if (eventCallback == null) {
                LiteavLog.w("CameraXController", "notify camera error ignored, callback is null, error:" + errorType);
            } else {
                eventCallback.onCameraError(cameraStateObserver.getOuter(), errorType);
            }
        }

        @Override 
        public void onChanged(CameraState cameraState) {
            if (cameraState == null) {
                return;
            }
            CameraState.StateError error = cameraState.getError();
            // A state without an error is a plain transition, so it is only logged.
            if (error == null) {
                LiteavLog.i("CameraXController", "camera state changed, type:" + cameraState.getType());
                return;
            }
            LiteavLog.e("CameraXController", "camera state changed, type:%s, errorCode:%d, errorType:%s, cause:%s", cameraState.getType(), Integer.valueOf(error.getCode()), error.getType(), error.getCause());
            // Maps the CameraX state error code to the controller's error type.
            int errorCode = 0;
            // Codes 1 and 2 give 1, codes 3 and 6 give 4, codes 5 and 7 give 2, and code 8 gives
            // 5; code 4 or any unlisted code stays 0.
            switch (error.getCode()) {
                case 1:
                case 2:
                    errorCode = 1;
                    break;
                case 3:
                case 6:
                    errorCode = 4;
                    break;
                case 5:
                case 7:
                    errorCode = 2;
                    break;
                case 8:
                    errorCode = 5;
                    break;
            }
            // Posted even when the mapped type is 0.
            CameraXController.this.taskDispatcher.post(StateRunnableFactory.create(this, errorCode));
        }

        
        /**
         * Lets the static helper reach the enclosing controller through an observer instance.
         */
        private CameraXController getOuter() {
            return CameraXController.this;
        }
    }

    
    /**
     * Releases only the Surface wrapper made in onSurfaceRequested once CameraX reports it is done
     * with it; the SurfaceTexture is left alone.
     */
    class SurfaceReleaseListener implements Consumer<SurfaceRequest.Result> {

        
        private final Surface mSurface;

        SurfaceReleaseListener(Surface surface) {
            this.mSurface = surface;
        }

        @Override 
        public void accept(SurfaceRequest.Result result) {
            this.mSurface.release();
        }
    }
}
