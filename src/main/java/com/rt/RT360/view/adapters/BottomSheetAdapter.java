/*
 * RecyclerView adapter over the caller's list of videos, held by reference, so the caller must
 * notify the adapter after changing it. Each row is inflated from card_view_bottom_sheet, and its
 * holder binds its views through ButterKnife and registers itself as the row's click listener.
 * Binding sets the title and loads the image with Picasso, cropped to fill the view, with the
 * placeholder shown while loading and on failure.
 */
package com.rt.RT360.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rt.RT360.R;
import com.rt.RT360.other.listeners.MainListOnClickListener;
import com.rt.RT360.presenter.vo.Video;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the bottom sheet's videos as rows of image and title. A tap passes the video, its image
 * view and its title view to the listener, which uses both views for the scene transition.
 */
public class BottomSheetAdapter extends RecyclerView
        .Adapter<BottomSheetAdapter.ViewHolder> {
    /**
     * Taken from the parent when a holder is created; a bind always follows a creation, so Picasso
     * gets a set context.
     */
    private Context context;
    private List<Video> dataSet;
    private MainListOnClickListener listener;

    public BottomSheetAdapter(List<Video> myDataSet, MainListOnClickListener listener) {
        this.dataSet = myDataSet;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_bottom_sheet, parent, false);
        context = parent.getContext();
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Video video = dataSet.get(position);
        holder.textView.setText(video.getName());
        // A blank URL shows the placeholder without a Picasso request.
        if (video.getImageUrl() == null || video.getImageUrl().trim().isEmpty()) {
            holder.imageView.setImageResource(R.drawable.placeholder);
        } else {
            Picasso.with(context)
                    .load(video.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .fit()
                    .into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.bottom_sheet_card_image)
        ImageView imageView;
        @BindView(R.id.bottom_sheet_card_title)
        TextView textView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row being removed or not yet laid out has no adapter position; its tap is dropped
            // rather than indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onClick(dataSet.get(getAdapterPosition()), imageView, textView);
        }
    }
}
