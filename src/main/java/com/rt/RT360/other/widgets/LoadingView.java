/*
 * Builds its children in code: a centred indeterminate ProgressBar and a centred vertical error
 * panel holding a message and a Retry button, both starting GONE. loadingStart, loadingError and
 * loadingComplete switch between spinner, error panel and hidden, and each sets both children so
 * that one or none shows. Retry returns to the spinner before calling the listener, so the owner
 * only has to start loading again and report the result.
 */
package com.rt.RT360.other.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rt.RT360.R;

/**
 * Shows a spinner while something loads, and an error message with a Retry button when it fails.
 * Nothing inside shows until loadingStart or loadingError is called.
 */
public class LoadingView extends FrameLayout {

    /**
     * Called from the Retry click on the main thread, after the view has already switched to the
     * spinner.
     */
    public interface OnRetryListener {
        void onRetryClicked();
    }

    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    /**
     * May be null. Retry then only shows the spinner, which stays until loadingComplete or
     * loadingError is called.
     */
    private OnRetryListener onRetryListener;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so the view works whether it is inflated from XML or built
     * in code.
     */
    private void init() {
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        // Added first, so the error panel added later is drawn above it in the FrameLayout.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorLayout = new LinearLayout(getContext());
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        errorLayout.setVisibility(GONE);

        TextView errorText = new TextView(getContext());
        errorText.setText(R.string.loading_view_error);
        errorText.setTextColor(ContextCompat.getColor(getContext(), R.color.loading_view_text));
        errorText.setGravity(Gravity.CENTER);
        errorLayout.addView(errorText);

        Button retryButton = new Button(getContext());
        retryButton.setText(R.string.loading_view_retry);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the spinner, since the listener starts loading again.
                loadingStart();
                if (onRetryListener != null) {
                    onRetryListener.onRetryClicked();
                }
            }
        });
        errorLayout.addView(retryButton);

        addView(errorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    /**
     * Hides the error panel before showing the spinner, so going from error to loading never
     * leaves both visible.
     */
    public void loadingStart() {
        errorLayout.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        show();
    }

    /**
     * Hides the whole view, so it no longer covers what was loaded.
     */
    public void loadingComplete() {
        progressBar.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        // The background and clickable flag set by show remain, but a GONE view neither draws nor
        // receives touches.
        setVisibility(GONE);
    }

    public void loadingError() {
        progressBar.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        show();
    }

    /**
     * While shown, the view takes the taps, so the controls it covers cannot be pressed.
     */
    private void show() {
        // Set on each show rather than in init, so the background appears only once the view is
        // first shown.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.loading_view_background));
        setClickable(true);
        setVisibility(VISIBLE);
    }
}
