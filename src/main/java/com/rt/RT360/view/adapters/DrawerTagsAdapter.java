/*
 * RecyclerView adapter that lists tags from the caller's list, one card_view_drawer_tag row per
 * tag showing its name. The context comes from the constructor rather than from the parent, since
 * the click handler needs it for analytics. Each holder binds its title through ButterKnife and
 * handles its own row's clicks.
 */
package com.rt.RT360.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rt.RT360.R;
import com.rt.RT360.other.listeners.OnFindAdapterSelectedListener;
import com.rt.RT360.other.manager.AnalyticsManager;
import com.rt.RT360.presenter.vo.Tag;

import java.util.List;

/**
 * Shows drawer tags by name (tags carry no image). A tap reports the tag id to the listener and
 * logs a "Search"/"Tag" analytics event.
 */
public class DrawerTagsAdapter extends RecyclerView
        .Adapter<DrawerTagsAdapter.ViewHolder> {
    private Context context;
    private List<Tag> dataSet;
    private OnFindAdapterSelectedListener selectedListener;

    public DrawerTagsAdapter(List<Tag> myDataSet, OnFindAdapterSelectedListener selectedListener, Context context) {
        this.dataSet = myDataSet;
        this.selectedListener = selectedListener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_drawer_tag, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(dataSet.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.drawer_tag_card_title)
        TextView textView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rows without an adapter position, such as one being removed, ignore the tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            String id = dataSet.get(getAdapterPosition()).getId();
            // The listener is told first and the event is sent after it, with the tag id as the
            // value; a throw from the listener skips the event.
            selectedListener.onTagOrCategorySelected(id);
            new AnalyticsManager(context).sendEvent("Search", "Tag", id);
        }
    }
}
