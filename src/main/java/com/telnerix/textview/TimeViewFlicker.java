/*
 * Extends TimeViewComm so each tick pulses the fields that change. setTimeText compares each new
 * value with the text on screen and scales every changed TextView down to 0.7 and back over 500
 * ms. It then delegates to the base class to write the text. The comparison has to come before
 * super.setTimeText, because after it the texts already match.
 */
package com.telnerix.textview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnticipateOvershootInterpolator;

import java.util.LinkedList;
import java.util.List;

public class TimeViewFlicker extends TimeViewComm {
    public TimeViewFlicker(Context context) {
        super(context);
    }

    public TimeViewFlicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeViewFlicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTimeText(String hour, String minute, String second) {
        // Animators are added only for changed fields; if nothing changed the list stays empty and
        // the set has nothing to play.
        List<Animator> list = new LinkedList<>();
        List<Animator> where;
        ObjectAnimator ax, ay;

        where = list;
        if(!hourView.getText().equals(hour)){
            // The keyframes 1 to 0.7 to 1 shrink the view and restore it, with ScaleX and ScaleY
            // animated together for a uniform pulse.
            ax = ObjectAnimator.ofFloat(hourView,"ScaleX",new float[]{1f,0.7f,1.f});
            ay = ObjectAnimator.ofFloat(hourView,"ScaleY",new float[]{1f,0.7f,1.f});
            where.add(ax);
            where.add(ay);
        }
        if(!minuteView.getText().equals(minute)){
            ax = ObjectAnimator.ofFloat(minuteView,"ScaleX",new float[]{1f,0.7f,1.f});
            ay = ObjectAnimator.ofFloat(minuteView,"ScaleY",new float[]{1f,0.7f,1.f});
            where.add(ax);
            where.add(ay);
        }
        if(!secondView.getText().equals(second)){
            ax = ObjectAnimator.ofFloat(secondView,"ScaleX",new float[]{1f,0.7f,1.f});
            ay = ObjectAnimator.ofFloat(secondView,"ScaleY",new float[]{1f,0.7f,1.f});
            where.add(ax);
            where.add(ay);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(list);
        // The interpolator and duration are set on the set, so they apply to every animator
        // collected above.
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();
        // The new text is written as soon as the pulse starts, not when it ends.
        super.setTimeText(hour, minute, second);
    }
}
