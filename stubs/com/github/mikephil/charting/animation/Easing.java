// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation; the library is not served):
// the curve that an animateY call runs through.
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input : 1f - (-2f * input + 2f) * (-2f * input + 2f) / 2f;
}
