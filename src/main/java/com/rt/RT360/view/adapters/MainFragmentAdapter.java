/*
 * Shows a mixed list of live, video, category and tag items as image cards, and passes a tapped
 * item to a click listener. onBindViewHolder checks each item's runtime type. It either sets a
 * fixed live placeholder or sends the item's image URL to loadImage. loadImage uses the context
 * stored by onCreateViewHolder. The ViewHolder's click handler looks the item up again at tap time
 * and hands it to the listener.
 */
package com.rt.RT360.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rt.RT360.R;
import com.rt.RT360.other.listeners.MainListOnClickListener;
import com.rt.RT360.other.widgets.Image360new;
import com.rt.RT360.presenter.vo.Category;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.Tag;
import com.rt.RT360.presenter.vo.Video;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainFragmentAdapter extends RecyclerView
        .Adapter<MainFragmentAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds raw objects. Only Live, Video, Category and Tag are handled when binding.
     */
    private List<Object> dataSet;
    private MainListOnClickListener listener;

    public MainFragmentAdapter(List<Object> myDataSet, MainListOnClickListener listener) {
        this.dataSet = myDataSet;
        this.listener = listener;
    }

    // Create new views
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_main_fragment, parent, false);
        context = parent.getContext();
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The checks run in order and stop at the first type that matches. An item of any other
        // type sets nothing, so the view keeps whatever image it had before.
        if (dataSet.get(position) instanceof Live) {
            holder.imageView.setImageResource(R.drawable.placeholder_live);
        } else if (dataSet.get(position) instanceof Video) {
            loadImage(((Video) dataSet.get(position)).getImageUrl(), holder);
        } else if (dataSet.get(position) instanceof Category) {
            loadImage(((Category) dataSet.get(position)).getImageUrl(), holder);
        } else if (dataSet.get(position) instanceof Tag) {
            loadImage(((Tag) dataSet.get(position)).getImageUrl(), holder);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Returns the list entry as stored. An out-of-range position throws like List.get does.
     */
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    /**
     * A null or blank path shows the placeholder directly. Otherwise Picasso loads the path with
     * the placeholder shown during loading and on error, center-cropped to the view's size.
     */
    private void loadImage(String path, ViewHolder holder) {
        if (path == null || path.trim().isEmpty()) {
            //there is no URL to load the image
            holder.imageView.setImageResource(R.drawable.placeholder);
        } else {
            Picasso.with(context)
                    .load(path)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .fit()
                    .into(holder.imageView);
        }
    }


    /**
     * An inner class, so the click handler can read the adapter's dataSet and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.card_main_image)
        Image360new imageView;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The third argument is always null here. The item comes from the holder's current
            // adapter position; a tap while the list is being updated has none and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onClick(dataSet.get(getAdapterPosition()), imageView, null);
        }
    }
}
