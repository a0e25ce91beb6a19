/*
 * An AppCompatImageView with no behaviour of its own. The three constructors only pass their
 * arguments on, so inflating it from XML, with or without a style, works as for the base class.
 */
package com.rt.RT360.other.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of a carousel card.
 */
public class Image360new extends AppCompatImageView {

    public Image360new(Context context) {
        super(context);
    }

    public Image360new(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Image360new(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
