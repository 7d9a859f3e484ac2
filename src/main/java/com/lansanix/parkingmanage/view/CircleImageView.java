/*
 * Rebuilds a circular clip path on every draw and lets ImageView paint inside it, so nothing is
 * drawn outside the circle. The circle uses the padded area's centre and half its shorter side.
 */
package com.lansanix.parkingmanage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside the largest circle centred in its padded area.
 */
public class CircleImageView extends ImageView {

    /**
     * Reused and reset on each draw instead of allocating a new Path per frame.
     */
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        clip.reset();
        // Example: a 100×60 view with 10 of padding on each side gives w=80 and h=40, a centre at
        // (50, 30) and a radius of 20.
        clip.addCircle(getPaddingLeft() + w / 2, getPaddingTop() + h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // The save/restore pair keeps the clip from affecting anything drawn on the same canvas
        // after the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
