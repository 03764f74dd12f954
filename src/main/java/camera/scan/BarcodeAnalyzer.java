/*
 * Runs barcode decoding on CameraX analysis frames for a CameraController. Each frame is converted
 * into a reusable byte buffer taken from the controller's ScanState. It is rotated when needed and
 * cropped to a centred square, and the square is passed to the state's decoder. The outcome is
 * posted to the controller's resultLiveData: a ScanSuccess when a code is found, or null when none
 * is. The controller's running and paused flags decide whether a frame is processed at all.
 */
package camera.scan;

import decoder.AppContext;
import decoder.DateRangeCallback;

import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import app.ads.bridge.AdCallbackHub;

import com.king.logx.LogX;

import imaging.ImageConverter;

import scanning.ScanState;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {

    public final CameraController controller;

    public BarcodeAnalyzer(CameraController controller) {
        this.controller = controller;
    }

    /**
     * Shows focusView when focus is gained and marks it selected if the torch is on. It hides the
     * view on focus loss only while the torch is off, so a lit torch keeps the view visible; a
     * null view makes the call a no-op.
     */
    public void updateFocusView(boolean focused) {
        CameraController controller = this.controller;
        View focusView = controller.focusView;
        if (focusView != null) {
            if (focused) {
                if (focusView.getVisibility() != View.VISIBLE) {
                    controller.focusView.setVisibility(View.VISIBLE);

                    controller.focusView.setSelected(controller.isTorchOn());
                }
            } else if (focusView.getVisibility() == View.VISIBLE && !controller.isTorchOn()) {
                controller.focusView.setVisibility(View.INVISIBLE);

                controller.focusView.setSelected(false);
            }
        }
    }

    /**
     * May be called on the analysis executor thread, which is why running and paused are volatile
     * in the controller.
     */
    @Override
    public void analyze(ImageProxy image) {
        CameraController controller = this.controller;

        if (controller.running && !controller.paused) {
            ScanState state = controller.frameBufferPool;

            if (state != null) {
                AdCallbackHub analyzerHolder = controller.analyzerHolder;

                ConcurrentLinkedQueue<byte[]> buffers = state.buffers;

                AtomicBoolean hasStruct = state.allocated;

                // A buffer is allocated only when none is outstanding, so one buffer circulates
                // between frames and a fresh one is made after each successful decode.
                if (!hasStruct.get()) {
                    int grayPlaneSize = image.getWidth() * image.getHeight();

                    // Luminance plane plus the subsampled chroma planes
                    int nv21Size = grayPlaneSize + 2 * (grayPlaneSize / 4);

                    // For a 640x480 frame the buffer size is 307200 + 2*76800 = 460800 bytes.
                    buffers.add(new byte[nv21Size]);

                    hasStruct.set(true);
                }

                // An empty queue means the buffer is still in use, and the frame is dropped but
                // still closed below.
                byte[] nv21Buffer = buffers.poll();

                if (nv21Buffer != null) {
                    try {
                        int rotationDegrees = image.getImageInfo().getRotationDegrees();

                        int imageWidth = image.getWidth();
                        int imageHeight = image.getHeight();

                        ImageConverter.convert(image, nv21Buffer);

                        DateRangeCallback result = null;

                        // At 90 or 270 degrees the sensor frame is sideways, so width and height
                        // swap before cropping.
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            // Rotate the luminance plane by 90 degrees so the decoder sees an upright image
                            byte[] rotated = new byte[nv21Buffer.length];

                            for (int y = 0; y < imageHeight; y++) {
                                for (int x = 0; x < imageWidth; x++) {
                                    // Source pixel (x, y) goes to row x and column imageHeight-1-y
                                    // of an image imageHeight wide, which is a clockwise turn; in
                                    // a 4x2 frame, pixel (0,0) lands at index 1.
                                    rotated[x * imageHeight + imageHeight - y - 1] = nv21Buffer[x + y * imageWidth];
                                }
                            }

                            // For a rotated 640x480 frame with cropRatio 0.8: size = 384, left =
                            // (480-384)/2 = 48, top = (640-384)/2 = 128.
                            int size = (int) (Math.min(imageHeight, imageWidth) * state.cropRatio);

                            int left = (imageHeight - size) / 2;
                            int top = (imageWidth - size) / 2;

                            try {
                                long start = System.currentTimeMillis();

                                // The timer is started before decoding and is reset in finally,
                                // whether decoding succeeds or throws.
                                state.timer.start(state.tag);

                                AppContext cropped = new AppContext(
                                        rotated,
                                        imageHeight, imageWidth,
                                        left, top,size, size
                                );
                                result = state.decode(cropped, state.hints);

                                if (result != null) {
                                    long time = System.currentTimeMillis() - start;

                                    LogX.d("Found barcode in " + time + " ms");
                                }
                            } catch (Exception ignored) {

                            } finally {
                                state.timer.reset();
                            }
                        } else {
                            // For an upright 640x480 frame with cropRatio 0.8: cropSize = 384,
                            // left = 128, top = 48.
                            int cropSize = (int) (Math.min(imageWidth, imageHeight) * state.cropRatio);
                            int left = (imageWidth - cropSize) / 2;
                            int top = (imageHeight - cropSize) / 2;

                            try {
                                long start = System.currentTimeMillis();

                                state.timer.start(state.tag);

                                AppContext cropped = new AppContext(
                                        nv21Buffer,
                                        imageWidth, imageHeight,
                                        left, top, cropSize, cropSize
                                );
                                result = state.decode(cropped, state.hints);

                                if (result != null) {
                                    long time = System.currentTimeMillis() - start;

                                    LogX.d("Found barcode in " + time + " ms");
                                }
                            } catch (Exception ignored) {

                            } finally {
                                state.timer.reset();
                            }
                        }

                        if (result != null) {
                            // Clearing the flag makes the next frame allocate a new buffer,
                            // because this one is not returned to the queue.
                            hasStruct.set(false);

                            ScanSuccess success = new ScanSuccess();

                            CameraController callback = (CameraController) analyzerHolder.target;

                            callback.resultLiveData.postValue(success);
                        } else {
                            // A decode miss returns the buffer for reuse and posts null.
                            buffers.add(nv21Buffer);

                            CameraController callback = (CameraController) analyzerHolder.target;

                            callback.resultLiveData.postValue(null);
                        }
                    } catch (Exception e) {
                        // A conversion or other failure also returns the buffer, so the pool does
                        // not run dry.
                        buffers.add(nv21Buffer);

                        CameraController callback = (CameraController) analyzerHolder.target;

                        callback.resultLiveData.postValue(null);
                    }
                }
            }
        }
        // The image is closed on every path, including when scanning is stopped, so that CameraX
        // can deliver the next frame.
        image.close();
    }
}
