package com.yalantis.ucrop.c;

import android.view.MotionEvent;

public class h {

    // current rotation angle in degrees
    private float bJM;

    // first pointer: index and last position
    private int bJK;
    private float aBK;
    private float aBL;
    // second pointer: index and last position
    private int bJL;
    private float bJI;
    private float bJJ;
    private a_2 bJO;

    // set when a pointer goes down, so the next move only resets the angle
    private boolean bJN = false;

    public h(a_2 listener) {
        this.bJO = listener;
        bJK = -1;
        bJL = -1;
    }

    public float getAngle() {
        return bJM;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                aBK = event.getX();
                aBL = event.getY();
                bJK = event.findPointerIndex(event.getPointerId(0));
                bJM = 0.f;
                bJN = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (bJK != -1 && bJL != -1 && event.getPointerCount() > bJL) {

                    final float nfX, nfY, nsX, nsY;
                    nfX = event.getX(bJK);
                    nfY = event.getY(bJK);
                    nsX = event.getX(bJL);
                    nsY = event.getY(bJL);

                    if (bJN) {
                        bJM = 0f;
                        bJN = false;
                    } else {
                        c(bJI, bJJ, aBK, aBL, nsX, nsY, nfX, nfY);
                    }

                    if (bJO != null) {
                        bJO.a(this);
                    }

                    aBK = nfX;
                    aBL = nfY;

                    bJI = nsX;
                    bJJ = nsY;
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                bJL = -1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                bJI = event.getX();
                bJJ = event.getY();
                bJL = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                bJM = 0.f;
                bJN = true;
                break;
            case MotionEvent.ACTION_UP:
                bJK = -1;
                break;
            default:
                break;
        }

        return true;
    }

    private float c(float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
        // Find the angle the starting points form.
        final float angleNow = (float) Math.toDegrees(
                (float) Math.atan2(fY - sY, fX - sX));
        // Find the angle the current points form.
        final float angleDiff = (float) Math.toDegrees(
                (float) Math.atan2(nfY - nsY, nfX - nsX));

        return aj(angleNow, angleDiff);
    }

    private float aj(float angleNow, float angleDiff) {
        float angleDelta = (angleDiff % 360f) - (angleNow % 360f);
        if (angleDelta < -180.0f) {
            angleDelta += 360.0f;
        } else if (angleDelta > 180.0f) {
            angleDelta -= 360.0f;
        }

        bJM = angleDelta;
        return bJM;
    }

    public interface a_2 {
        boolean a(h rotationDetector);
    }

    public static class b_2 implements a_2 {

        @Override
        public boolean a(h rotationDetector) {
            return false;
        }
    }
}
