/*
 * Turns two-finger touch events into a rotation angle. Each move that finds both pointers tracked
 * sets angle to the signed change, in degrees, of the line from the first pointer to the second
 * since the previous move. It then calls the listener and keeps the new positions as the base for
 * the next move. Every pointer going down resets angle to 0 and makes the next move only record
 * positions.
 */
package com.yalantis.ucrop.util;

import android.view.MotionEvent;

public class RotationGestureDetector {

    // current rotation angle in degrees
    private float angle;

    // first pointer: index and last position
    private int firstPointerIndex;
    private float firstPointerX;
    private float firstPointerY;
    // second pointer: index and last position
    private int secondPointerIndex;
    private float secondPointerX;
    private float secondPointerY;
    private OnRotationGestureListener listener;

    // set when a pointer goes down, so the next move only resets the angle
    private boolean angleResetPending = false;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
        firstPointerIndex = -1;
        secondPointerIndex = -1;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstPointerX = event.getX();
                firstPointerY = event.getY();
                // The pointer at index 0 resolves back to index 0, so the first pointer is tracked
                // at index 0.
                firstPointerIndex = event.findPointerIndex(event.getPointerId(0));
                angle = 0.f;
                angleResetPending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both indexes must be set and the event must still hold the second index, or getX
                // would be asked for a pointer the event lacks.
                if (firstPointerIndex != -1 && secondPointerIndex != -1 && event.getPointerCount() > secondPointerIndex) {

                    final float nfX, nfY, nsX, nsY;
                    nfX = event.getX(firstPointerIndex);
                    nfY = event.getY(firstPointerIndex);
                    nsX = event.getX(secondPointerIndex);
                    nsY = event.getY(secondPointerIndex);

                    // The second position stored on ACTION_POINTER_DOWN came from getX() of
                    // pointer index 0, so the first move after it only resets the angle and
                    // records the real positions.
                    if (angleResetPending) {
                        angle = 0f;
                        angleResetPending = false;
                    } else {
                        // The second pointer's points are passed first, so both angles measure the
                        // line from the first pointer to the second. The return value is unused
                        // because calculateAngleDelta writes angle itself.
                        calculateAngleBetweenLines(secondPointerX, secondPointerY, firstPointerX, firstPointerY, nsX, nsY, nfX, nfY);
                    }

                    if (listener != null) {
                        listener.onRotation(this);
                    }

                    firstPointerX = nfX;
                    firstPointerY = nfY;

                    secondPointerX = nsX;
                    secondPointerY = nsY;
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Clears the second index whichever pointer lifted, so moves stop rotating until
                // another ACTION_POINTER_DOWN.
                secondPointerIndex = -1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                secondPointerX = event.getX();
                secondPointerY = event.getY();
                secondPointerIndex = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                angle = 0.f;
                angleResetPending = true;
                break;
            case MotionEvent.ACTION_UP:
                firstPointerIndex = -1;
                break;
            default:
                break;
        }

        return true;
    }

    private float calculateAngleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
        // Find the angle the starting points form.
        final float angleNow = (float) Math.toDegrees(
                (float) Math.atan2(fY - sY, fX - sX));
        // Find the angle the current points form.
        final float angleDiff = (float) Math.toDegrees(
                (float) Math.atan2(nfY - nsY, nfX - nsX));

        return calculateAngleDelta(angleNow, angleDiff);
    }

    private float calculateAngleDelta(float angleNow, float angleDiff) {
        // Wraps the difference into -180..180. For example, an old angle of 170 and a new one of
        // -170 give -340, and adding 360 makes it 20 degrees rather than a jump of 340.
        float angleDelta = (angleDiff % 360f) - (angleNow % 360f);
        if (angleDelta < -180.0f) {
            angleDelta += 360.0f;
        } else if (angleDelta > 180.0f) {
            angleDelta -= 360.0f;
        }

        angle = angleDelta;
        return angle;
    }

    public interface OnRotationGestureListener {
        boolean onRotation(RotationGestureDetector rotationDetector);
    }

    public static class SimpleOnRotationGestureListener implements OnRotationGestureListener {

        @Override
        public boolean onRotation(RotationGestureDetector rotationDetector) {
            return false;
        }
    }
}
