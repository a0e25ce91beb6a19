/*
 * Draws a filled play or pause icon and morphs between them. The drawn shape comes only from
 * pauseFraction, which onDraw turns into two four-point contours by blending two fixed point
 * lists. targetFraction records where the icon is heading, so isPause answers at once even
 * mid-morph. setToPlay and setToPause go through moveTo, which cancels any running ValueAnimator,
 * then either jumps to the target or animates pauseFraction from its current value, redrawing on
 * every frame.
 */
package com.rt.RT360.other.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A button that draws a play triangle or two pause bars in its colour, and morphs from one to the
 * other over the animation duration. It starts as play.
 */
public class MaterialPlayPauseButton extends View {

    /**
     * The two ends of pauseFraction; onDraw blends linearly between them.
     */
    protected static final float PLAY = 0f;
    protected static final float PAUSE = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Morph length in milliseconds, read by each moveTo; zero or less makes moveTo jump without
     * animating.
     */
    private int animDuration = 300;
    /**
     * 0 draws the triangle, 1 the bars, a value between them a shape on the way.
     */
    private float pauseFraction = PLAY;
    /**
     * isPause reads this rather than pauseFraction, so a half-finished morph already counts as its
     * end state.
     */
    private float targetFraction = PLAY;
    /**
     * The running morph or null, kept so the next moveTo can cancel it before starting another.
     */
    private ValueAnimator animator;

    public MaterialPlayPauseButton(Context context) {
        super(context);
        init();
    }

    public MaterialPlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialPlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setToPause() {
        moveTo(PAUSE, true);
    }

    public void setToPlay() {
        moveTo(PLAY, true);
    }

    /**
     * Exact float comparison holds because the shown callers only ever store PLAY or PAUSE here.
     */
    public boolean isPause() {
        return targetFraction == PAUSE;
    }

    /**
     * Without animation the new shape is drawn at once. A running morph is cancelled either way.
     */
    protected void moveTo(float target, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        targetFraction = target;
        if (!animate || animDuration <= 0) {
            pauseFraction = target;
            invalidate();
            return;
        }
        // Starts from the current pauseFraction, not from the far end, so reversing mid-morph
        // continues from where the icon is; e.g. at 0.4 a setToPlay animates 0.4 down to 0 over
        // the full duration.
        animator = ValueAnimator.ofFloat(pauseFraction, target);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pauseFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Content box inside the padding; the icon is centred in it.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The icon is a square of 60% of the smaller side, in the middle of the content area.
        float side = Math.min(width, height) * 0.6f;
        // Zero or less when the view has no size yet or the padding takes it all; nothing is drawn
        // then.
        if (side <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // E.g. a 100x200 view without padding gives side 60, centre (50, 100), l 20, r 80, t 70, b
        // 130.
        float l = cx - side / 2, r = cx + side / 2, t = cy - side / 2, b = cy + side / 2;
        // The triangle's upper edge runs from (l, t) to (r, cy), so at x = mx it is side/4 below
        // t, which is q; each bar is side/3 wide, leaving a side/3 gap; with side 60, q is 15 and
        // bar 20.
        float mx = cx, q = side / 4, bar = side / 3;

        // Each shape is two quads, point for point: the triangle cut in halves at mx, the bars.
        float[] play = {l, t, mx, t + q, mx, b - q, l, b, mx, t + q, r, cy, r, cy, mx, b - q};
        float[] pause = {l, t, l + bar, t, l + bar, b, l, b, r - bar, t, r, t, r, b, r - bar, b};

        path.reset();
        for (int i = 0; i < play.length; i += 2) {
            // E.g. with the numbers above at fraction 0.5, the second point's x goes from mx 50
            // towards l + bar 40 and lands on 45.
            float x = play[i] + (pause[i] - play[i]) * pauseFraction;
            float y = play[i + 1] + (pause[i + 1] - play[i + 1]) * pauseFraction;
            // Each quad takes eight floats: index 0 of a group opens a new contour and index 6,
            // its fourth point, closes it, so the two halves fill as separate shapes.
            if (i % 8 == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            if (i % 8 == 6) {
                path.close();
            }
        }
        canvas.drawPath(path, paint);
    }
}
