/*
 * Turns short single-finger taps on the preview into CameraX focus-and-metering requests and
 * passes every event to the pinch detector. Tap state lives in the controller's tapCandidate,
 * touchDownX, touchDownY and touchDownTime fields. ACTION_DOWN records them, ACTION_MOVE cancels
 * the tap after 20 px of travel, and ACTION_UP focuses when the tap ended within 150 ms.
 */
package camera.scan;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.view.PreviewView;

import com.king.logx.LogX;

public final class TapToFocusListener implements View.OnTouchListener {

    public final CameraController controller;

    public final ScaleGestureDetector scaleDetector;

    public TapToFocusListener(CameraController controller, ScaleGestureDetector scaleDetector) {
        this.controller = controller;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        CameraController controller = this.controller;

        boolean isSingleFinger = event.getPointerCount() == 1;

        int action = event.getAction();
        if (isSingleFinger && action == MotionEvent.ACTION_DOWN) {
            controller.tapCandidate = true;

            controller.touchDownX = event.getX();
            controller.touchDownY = event.getY();

            controller.touchDownTime = System.currentTimeMillis();
        } else if (isSingleFinger && action == MotionEvent.ACTION_MOVE) {

            // The distance is measured from the down point, not the previous move: a down at
            // (100,100) and a move to (112,116) give 20 px, which cancels the tap.
            float dx = controller.touchDownX - event.getX();

            float dy = controller.touchDownY - event.getY();

            float moveDistance = (float) Math.sqrt(dy * dy + dx * dx);

            float touchSlop = 20f;

            controller.tapCandidate = moveDistance < touchSlop;
        } else if (isSingleFinger && action == MotionEvent.ACTION_UP) {
            // A short tap without much movement focuses at the touch point
            if (controller.tapCandidate && controller.touchDownTime + 150 > System.currentTimeMillis()) {
                // Touch coordinates are in view space; the PreviewView factory maps them to a
                // camera metering point.
                float x = event.getX();
                float y = event.getY();

                if (controller.camera != null) {

                    PreviewView previewView = controller.previewView;

                    MeteringPoint meteringPoint = previewView.getMeteringPointFactory()
                            .createPoint(x, y);

                    FocusMeteringAction action1 = new FocusMeteringAction.Builder(meteringPoint)
                            .build();

                    // Focus starts only if the camera supports this action, so an unsupported
                    // request is silently ignored.
                    if (controller.camera.getCameraInfo().isFocusMeteringSupported(action1)) {
                        controller.camera.getCameraControl().startFocusAndMetering(action1);

                        LogX.d("startFocusAndMetering: %f, %f", x, y);
                    }
                }
            }
        }
        // The scale detector sees every event, taps included, and its return value decides whether
        // the touch is consumed.
        return scaleDetector.onTouchEvent(event);
    }
}
