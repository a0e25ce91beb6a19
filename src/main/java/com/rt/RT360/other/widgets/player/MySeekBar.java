/*
 * Shows elapsed and total time and a progress bar for the VR player, and lets the user seek.
 * initVideoView inflates the layout, takes the player's VrVideoView and starts a Handler loop that
 * runs every 100 ms to read position and duration and update the texts and bar. Dragging stops the
 * loop and cancels the player's hide-panels task. Releasing turns the progress into a time, seeks
 * there, restarts the loop and starts a new hide task if one was cancelled.
 */
package com.rt.RT360.other.widgets.player;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.rt.RT360.R;

public class MySeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private TextView currentTime;
    private TextView durationTime;
    private SeekBar seekBar;
    /**
     * Created on the thread that builds the view, so the update loop runs on that thread's looper.
     */
    private Handler mHandler = new Handler();
    private MediaVrPlayer mediaPlayer;
    private VrVideoView videoView;
    private Utilities utils;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The player's views must already be bound, because getVrVideoView is read here and the
     * polling starts straight away.
     */
    public void initVideoView(MediaVrPlayer mP) {
        inflate(getContext(), R.layout.seek_bar, this);
        currentTime = findViewById(R.id.current_time);
        durationTime = findViewById(R.id.duration_time);
        seekBar = findViewById(R.id.seekBar);
        videoView = mP.getVrVideoView();
        mediaPlayer = mP;
        utils = new Utilities();
        seekBar.setOnSeekBarChangeListener(this);
        updateSeekBar();
    }

    /**
     * Posts itself again after each run, so it repeats until removeCallbacks takes it off the
     * queue.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = videoView.getDuration();
            long currentDuration = videoView.getCurrentPosition();
            durationTime.setText("" + utils.milliSecondsToTimer(totalDuration));
            currentTime.setText("" + utils.milliSecondsToTimer(currentDuration));
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            seekBar.setProgress(progress);
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * Callers remove any pending run first, so only one polling loop is ever queued.
     */
    public void updateSeekBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Polling ends with the player screen, so the poller no longer holds the view and player.
     */
    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // hc is null until the first load succeeds, so the check keeps an early drag from failing.
        if (mediaPlayer.getHc() != null) {
            if (mediaPlayer.getHc().getStatus().equals(AsyncTask.Status.RUNNING)) {
                mediaPlayer.getHc().cancel(true);
            }
        }
        // Polling stops during the drag so updates don't move the thumb under the user's finger.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A new hide task starts only if the drag cancelled the previous one. An AsyncTask can't
        // be executed twice, so a new one is made first.
        if (mediaPlayer.getHc() != null && mediaPlayer.getHc().isCancelled()) {
            mediaPlayer.setHc();
            mediaPlayer.getHc().execute();
        }
        mHandler.removeCallbacks(mUpdateTimeTask);
        long totalDuration = videoView.getDuration();
        // The bar's progress and the video's duration are turned into a time that seekTo can use.
        int currentPosition = utils.progressToTimer(seekBar.getProgress(), (int) totalDuration);
        videoView.seekTo(currentPosition);
        updateSeekBar();
    }

    /**
     * Seeks to a progress value in the same way as a drag release, and moves the thumb straight
     * away.
     */
    public void changeStartPosition(int progress) {
        mHandler.removeCallbacks(mUpdateTimeTask);
        long totalDuration = videoView.getDuration();
        int currentPosition = utils.progressToTimer(progress, (int) totalDuration);
        seekBar.setProgress(progress);
        videoView.seekTo(currentPosition);
        updateSeekBar();
    }

    /**
     * Returns the bar's progress, not a time in milliseconds.
     */
    public int getCurrentPosition(){
        return seekBar.getProgress();
    }
}
