/*
 * Keeps a horizontally scrolling list snapped to its centre item and updates the views around it.
 * When scrolling stops, it snaps the nearest item to the centre and fades in that item's name, and
 * it hides the name while the list moves. The item's image URL is stored and, after a 500 ms
 * debounce on a Timer, posted to the main thread. There the background fades out, a blurred copy
 * is loaded with Picasso, and the background fades back in.
 */
package com.rt.RT360.other.manager;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rt.RT360.presenter.vo.Category;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.Tag;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.adapters.MainFragmentAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Is false while the list moves, so the next idle state runs the snap. It is set true
     * afterwards, so repeated idle events don't snap again until a new drag or settle.
     */
    private boolean mAutoSet = false;
    private ImageView imageView;
    private ImageView background;
    private TextView textView;
    private Context context;
    /**
     * Timer tasks run on the timer's own thread, so view work is posted through this main-looper
     * handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    Timer timer;
    private String backgroundUrl;
    /**
     * Milliseconds to wait after the last request before changing the background.
     */
    private static int BACKGROUND_UPDATE_DELAY = 500;

    public CenterScrollListener(TextView textView, ImageView imageView, ImageView background, Context context) {
        this.textView = textView;
        this.imageView = imageView;
        this.background = background;
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Snapping needs BaseLayoutManager's centre offset and position, so with any other layout
        // manager the flag is set and nothing else happens.
        if (!(layoutManager instanceof BaseLayoutManager)) {
            mAutoSet = true;
            return;
        }

        //on state stopped
        if (!mAutoSet) {

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                BaseLayoutManager baseLayoutManager = (BaseLayoutManager) layoutManager;

                // A non-zero snap scroll puts the list into settling, which clears mAutoSet. The
                // following idle event then runs this block again until the offset reaches zero.
                recyclerView.smoothScrollBy(baseLayoutManager.getOffsetCenterView(),0);

                int curPosition = baseLayoutManager.getCurrentPosition();
                textView.setText(getCurrentName(recyclerView, curPosition));
                textView.animate().alphaBy(0).alpha(1).setDuration(300).start();
                startBackgroundTimer(false, null); //update background for current position
            }
            mAutoSet = true;
        }
        //on state scrolled/scrolling
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // Checking alpha stops the clear-and-hide from repeating on every dragging or settling
            // event.
            if (textView.getAlpha()!=0) {
                textView.setText("");
                textView.setAlpha(0);
                imageView.setVisibility(View.GONE);
            }
            mAutoSet = false;
        }
    }

    /**
     * Returns the item's name and, as a side effect, stores its image URL and shows imageView for
     * categories and tags. Live and unknown items return an empty name and leave backgroundUrl
     * unchanged, so the timer shows the previous image.
     */
    private String getCurrentName(RecyclerView recyclerView, int position) {
        MainFragmentAdapter adapter = (MainFragmentAdapter) recyclerView.getAdapter();
        Object object = adapter.getItem(position);
        if (object instanceof Live) {
            return "";
        }
        if (object instanceof Video) {
            Video video = (Video)object;
            backgroundUrl = video.getImageUrl();
            return video.getName();

        }
        if (object instanceof Category) {
            imageView.setVisibility(View.VISIBLE);
            Category category = (Category)object;
            backgroundUrl = category.getImageUrl();
            return category.getName();
        }
        if (object instanceof Tag) {
            imageView.setVisibility(View.VISIBLE);
            Tag tag = (Tag)object;
            backgroundUrl = tag.getImageUrl();
            return tag.getName();
        }
        return "";
    }

    /**
     * Debounces background changes by cancelling any pending timer and scheduling a new one. Three
     * calls 200 ms apart give one update, 500 ms after the last call. With extraUrl true, url
     * replaces backgroundUrl first.
     */
    public void startBackgroundTimer(boolean extraUrl, String url) {
        if (extraUrl) {
            backgroundUrl = url;
        }
        if (timer!=null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new UpdateBackgroundTask(), BACKGROUND_UPDATE_DELAY);
    }

    /**
     * Fades the background out over 500 ms, then loads a URL containing "http" blurred with
     * Picasso. For any other URL the background stays faded out.
     */
    private void updateBackground(String url) {
        background.animate().alphaBy(0.5f).alpha(0).setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) { }
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (url.contains("http")) {
                            Picasso.with(context)
                                    .load(url)
                                    .centerCrop()
                                    .fit()
                                    .transform(new BlurTransformation(context))
                                    .into(background, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // The listener stays on the view's animator, so it is removed
                                    // before the fade back to 0.5 alpha. Otherwise the end of that
                                    // fade would start another load.
                                    background.animate().setListener(null);
                                    background.animate().alphaBy(0).alpha(0.5f).setDuration(500).start();
                                }
                                @Override
                                public void onError() { }
                            });
                            animator.addListener(null);
                        }
                    }
                    @Override
                    public void onAnimationCancel(Animator animator) { }
                    @Override
                    public void onAnimationRepeat(Animator animator) { }
                }).start();
    }

    private class UpdateBackgroundTask extends TimerTask {
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    if (backgroundUrl!=null) {
                        updateBackground(backgroundUrl);
                    }
                }
            });
        }
    }
}
