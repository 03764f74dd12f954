/*
 * Maps pinch gestures on the preview to CameraX zoom for the controller's bound camera.
 */
package camera.scan;

import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final CameraController controller;

    public PinchZoomListener(CameraController controller) {
        this.controller = controller;
    }

    /**
     * Multiplies the current zoom ratio by the gesture's scale factor and clamps it to the
     * camera's range: 2.0 × 1.1 = 2.2, but 4.0 × 1.5 = 6.0 is cut to a maximum of 5.0. Returning
     * false when there is no zoom state lets the detector keep accumulating the factor.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        CameraController controller = this.controller;

        ZoomState zoomState = controller.camera != null
                ? controller.camera.getCameraInfo().getZoomState().getValue() : null;

        if (zoomState != null) {
            float newZoomRatio = zoomState.getZoomRatio() * scaleFactor;

            ZoomState latestZoomState = controller.camera != null
                    ? controller.camera.getCameraInfo().getZoomState().getValue() : null;

            if (latestZoomState != null) {
                float maxZoom = latestZoomState.getMaxZoomRatio();

                float minZoom = latestZoomState.getMinZoomRatio();

                newZoomRatio = Math.min(newZoomRatio, maxZoom);
                newZoomRatio = Math.max(newZoomRatio, minZoom);

                controller.camera.getCameraControl().setZoomRatio(newZoomRatio);
            }
            return true;
        }
        return false;
    }
}
