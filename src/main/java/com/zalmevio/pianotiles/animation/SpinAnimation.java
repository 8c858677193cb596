package com.zalmevio.pianotiles.animation;

import android.view.animation.RotateAnimation;

/** The disc's rotation; a type of its own so the list screen can tell its spin apart. */
public class SpinAnimation extends RotateAnimation {

    public SpinAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue,
            int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }
}
