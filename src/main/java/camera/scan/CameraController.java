/*
 * Owns a camera scanning session tied to a lifecycle owner and a PreviewView. The constructor
 * wires pinch-zoom and tap-to-focus onto the preview, observes resultLiveData, and registers a
 * light-sensor listener. start computes preview and analysis sizes once from the display metrics
 * and requests the camera provider. The provider callback runs on the main executor. stop clears
 * running, unregisters the sensors and unbinds all use cases. The touch fields, running, paused,
 * camera and frameBufferPool are shared with the listeners and BarcodeAnalyzer.
 */
package camera.scan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.TorchState;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.usage.ui.CommonUtils;
import app.ads.bridge.AdCallbackHub;
import config.ResolutionConfig;
import observers.ResultObserver;
import scanning.ScanState;
import sensors.OrientationSensorListener;
import sensors.OrientationTracker;
import app.task.DispatchTask;

import com.google.common.util.concurrent.ListenableFuture;
import com.king.logx.LogX;

import java.util.concurrent.Future;

public final class CameraController extends CommonUtils {

    public View focusView;

    /**
     * Set to false by stop; BarcodeAnalyzer reads it on the analysis thread and skips frames once
     * it is false.
     */
    public volatile boolean running = true;

    public volatile boolean paused;

    /**
     * Tap state written by TapToFocusListener: the flag is set on ACTION_DOWN and cleared if the
     * finger then moves 20 px or more.
     */
    public boolean tapCandidate;

    public float touchDownX;

    public float touchDownY;

    public long touchDownTime;

    /**
     * Holds the reusable frame buffers, crop ratio and decoder used by BarcodeAnalyzer; when it is
     * null, frames are skipped.
     */
    public ScanState frameBufferPool;

    public Object tag;

    /**
     * Null until the provider callback binds a camera, so torch, zoom and focus calls check it
     * first.
     */
    public Camera camera;

    public final PreviewView previewView;

    public final Context context;

    public final LifecycleOwner lifecycleOwner;

    public final AdCallbackHub analyzerHolder;

    /**
     * Receives values posted from the analysis thread and delivers them on the main thread to
     * ResultObserver while the owner is active.
     */
    public final MutableLiveData resultLiveData;

    /**
     * Computed lazily by the first start call and kept across later calls.
     */
    public ResolutionConfig resolutionConfig;

    public ListenableFuture cameraProviderFuture;

    public final OrientationTracker orientationProvider;

    public final OrientationSensorListener sensorListener;

    public CameraController(Context context, LifecycleOwner lifecycleOwner, PreviewView previewView) {
        super();

        // Scale events feed PinchZoomListener; TapToFocusListener forwards every touch to this
        // detector.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, new PinchZoomListener(this));

        this.context = context;

        this.lifecycleOwner = lifecycleOwner;

        this.previewView = previewView;

        this.resultLiveData = new MutableLiveData<>();

        resultLiveData.observe(lifecycleOwner, new ResultObserver(this, 5));

        this.analyzerHolder = new AdCallbackHub(this, 21);

        previewView.setOnTouchListener(new TapToFocusListener(this, scaleGestureDetector));

        Context appContext = context.getApplicationContext();

        this.orientationProvider = new OrientationTracker(appContext);

        Context sensorContext = context.getApplicationContext();

        OrientationSensorListener listener = new OrientationSensorListener();

        SensorManager sensorManager = (SensorManager) sensorContext.getSystemService(Context.SENSOR_SERVICE);

        listener.sensorManager = sensorManager;

        // A device without a light sensor gets null here, and the listener is then not registered.
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        listener.sensor = lightSensor;

        listener.enabled = true;

        this.sensorListener = listener;

        if (lightSensor != null) {
            sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // The listener receives a BarcodeAnalyzer, whose updateFocusView shows or hides focusView.
        this.sensorListener.callback = new BarcodeAnalyzer(this);
    }

    /**
     * The torch changes only when a camera is bound and reports a flash unit; otherwise the call
     * does nothing.
     */
    public final void setTorchEnabled(boolean enabled) {
        if (camera != null && (this.camera != null
                ? camera.getCameraInfo().hasFlashUnit() : context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
            camera.getCameraControl().enableTorch(enabled);
        }
    }

    /**
     * running is cleared first so that in-flight analysis frames are dropped. future.get() blocks
     * until the provider resolves, and any failure is logged, not thrown.
     */
    public final void stop() {
        running = false;

        focusView = null;

        OrientationSensorListener listener = sensorListener;

        if (listener != null) {
            SensorManager sensorManager = listener.sensorManager;

            if (sensorManager != null && listener.sensor != null) {
                sensorManager.unregisterListener(listener);
            }
        }

        if (orientationProvider != null) {
            orientationProvider.close();
        }

        Future future = cameraProviderFuture;

        if (future != null) {
            try {
                ((ProcessCameraProvider) future.get()).unbindAll();
            } catch (Exception e) {
                LogX.e(e);
            }
        }
    }

    public final void start() {
        Context context = this.context;

        if (resolutionConfig == null) {
            ResolutionConfig config = new ResolutionConfig();

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            LogX.d("displayMetrics: %dx%d", screenWidth, screenHeight);

            if (screenWidth < screenHeight) {
                // For a 1080x2400 portrait screen, the ratio is 2.222, diff1 = 0.889 and diff2 =
                // 0.444, so 16:9 is chosen. The preview is 1080x2400, and the analysis side is
                // min(1080, 720) = 720, giving 720x1600.
                float aspectRatio = (float) screenHeight / screenWidth;

                config.shortSide = Math.min(screenWidth, 1080);

                float diff1 = Math.abs(aspectRatio - 4f / 3f);

                float diff2 = Math.abs(aspectRatio - 16f / 9f);

                if (diff1 < diff2) {
                    config.aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
                } else {
                    config.aspectRatioStrategy = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY;
                }

                config.previewSize = new Size(config.shortSide, Math.round(config.shortSide * aspectRatio));

                // Only screens wider than 1080 analyse at 1080; all others are capped at 720.
                if (screenWidth > 1080) {
                    config.analysisShortSide = 1080;
                } else {
                    config.analysisShortSide = Math.min(screenWidth, 720);
                }
                config.analysisSize = new Size(config.analysisShortSide,
                        Math.round(config.analysisShortSide * aspectRatio));
            } else {
                // The landscape branch mirrors the portrait one, with the height as the short side
                // and the sizes given width-first.
                config.shortSide = Math.min(screenHeight, 1080);

                float aspectRatio = (float) screenWidth / screenHeight;

                float diff1 = Math.abs(aspectRatio - 4f / 3f);

                float diff2 = Math.abs(aspectRatio - 16f / 9f);

                if (diff1 < diff2) {
                    config.aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
                } else {
                    config.aspectRatioStrategy = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY;
                }

                config.previewSize = new Size(Math.round(config.shortSide * aspectRatio), config.shortSide);

                if (screenHeight > 1080) {
                    config.analysisShortSide = 1080;
                } else {
                    config.analysisShortSide = Math.min(screenHeight, 720);
                }
                config.analysisSize = new Size(Math.round(config.analysisShortSide * aspectRatio),
                        config.analysisShortSide);
            }
            this.resolutionConfig = config;
        }

        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(context);

        this.cameraProviderFuture = cameraProviderFuture;

        // The listener runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener(new DispatchTask(this, 22),
                ContextCompat.getMainExecutor(context));
    }

    /**
     * A bound camera whose torch state is not yet known counts as off.
     */
    public final boolean isTorchOn() {
        if (camera != null) {
            Integer state = camera.getCameraInfo().getTorchState().getValue();

            return state != null && state == TorchState.ON;
        }
        return false;
    }
}
