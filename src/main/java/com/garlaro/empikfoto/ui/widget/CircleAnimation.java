/*
 * Animates a Circle's sweep angle linearly from its angle at construction time to a target angle.
 */
package com.garlaro.empikfoto.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleAnimation extends Animation {

    private Circle circle;

    private float oldAngle;
    private float newAngle;

    public CircleAnimation(Circle circle, int newAngle) {
        this.oldAngle = circle.getAngle();
        this.newAngle = newAngle;
        this.circle = circle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Example: from 0 to 180, an interpolated time of 0.5 gives 90 degrees; requestLayout
        // makes the circle measure and draw again.
        float angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime);
        circle.setAngle(angle);
        circle.requestLayout();
    }
}
