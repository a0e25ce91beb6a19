/*
 * Shows a list of categories as cards with a title and an image, and reports a tapped card's
 * category id. onCreateViewHolder inflates each card and keeps the parent's context.
 * onBindViewHolder later uses that context to load the card image with Picasso. A tap goes from
 * the ViewHolder's click handler to the selection listener and then to an analytics event.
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
import com.rt.RT360.other.listeners.OnFindAdapterSelectedListener;
import com.rt.RT360.other.manager.AnalyticsManager;
import com.rt.RT360.presenter.vo.Category;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DrawerCategoryAdapter extends RecyclerView
        .Adapter<DrawerCategoryAdapter.ViewHolder> {
    /**
     * Set in onCreateViewHolder and read by the image load and the analytics call. Binds and taps
     * follow creation, so it is set by the time either runs.
     */
    private Context context;
    private List<Category> dataSet;
    private OnFindAdapterSelectedListener selectedListener;

    /**
     * The caller's list is kept as given and read on every bind, count and tap. Later changes to
     * it show up in what the adapter reads.
     */
    public DrawerCategoryAdapter(List<Category> myDataSet, OnFindAdapterSelectedListener selectedListener) {
        this.dataSet = myDataSet;
        this.selectedListener = selectedListener;
    }

    // Create new views
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_drawer_category, parent, false);
        context = parent.getContext();

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(dataSet.get(position).getName());

            // A null, empty or whitespace-only URL such as "  " gets the bundled placeholder and
            // no request.
            if (dataSet.get(position).getImageUrl() == null || dataSet.get(position).getImageUrl().trim().isEmpty()) {
                //there is no URL to load the image
                holder.imageView.setImageResource(R.drawable.placeholder);
            } else {
                // The placeholder shows while loading and again if the load fails. The image is
                // cropped to fill the view's measured size.
                Picasso.with(context)
                        .load(dataSet.get(position).getImageUrl())
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .centerCrop()
                        .fit()
                        .into(holder.imageView);
            }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * An inner, non-static class, so it can read the adapter's dataSet and selectedListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.drawer_category_card_title)
        TextView textView;
        @BindView(R.id.drawer_category_card_image)
        ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the id belongs to the row's current position
            // rather than the one it was bound at. A tap while the list is being updated has none.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The listener gets the category's id, and the same id is then logged by
            // sendAnalytics.
            selectedListener.onTagOrCategorySelected(dataSet.get(getAdapterPosition()).getId());
            sendAnalytics(dataSet.get(getAdapterPosition()).getId());
        }
    }

    /**
     * Builds a new AnalyticsManager on each tap with the stored context. It sends category
     * "Search", action "Category" and the id as the label.
     */
    private void sendAnalytics(String id) {
        AnalyticsManager analyticsManager = new AnalyticsManager(context);
        analyticsManager.sendEvent("Search", "Category", id);
    }
}
