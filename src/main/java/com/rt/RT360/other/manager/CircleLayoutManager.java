/*
 * Keeps a single piece of scroll state, offsetAngle, and rebuilds every child from it in fill,
 * both on layout and on each scroll step. radius and itemWidth are known only once a child has
 * been measured, so layoutItem recomputes them each time and fill reads the values left by the
 * previous pass. Before the first pass radius is 0, and fill falls back to 90 degrees.
 * getCurrentPosition and getOffsetCenterView read the same state for snapping.
 */
package com.rt.RT360.other.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Horizontally scrolling carousel that lays the items out on a circle, one every intervalAngle
 * degrees. The circle's centre is the middle of the bottom sheet's top edge and its radius the
 * height above the sheet less half an item, so the centred item sits at the top middle and the
 * upper half of the circle fills the area above the sheet. Scrolling turns the circle: a pixel of
 * scroll moves the items a pixel along it, so offsetAngle = scrolled pixels / pixelsPerDegree.
 */
public class CircleLayoutManager extends BaseLayoutManager {

    private final boolean isRotate;
    private final int intervalAngle;
    private final int bottomSheetHeight;
    /**
     * Angle the circle has been turned by; item i sits at i * intervalAngle - offsetAngle.
     */
    private float offsetAngle = 0;
    private float radius = 0;
    private int itemWidth = 0;

    /**
     * @param isRotate          whether each item is rotated by its angle, like a spoke of a wheel.
     * @param angle             degrees between neighbouring items.
     * @param bottomSheetHeight height at the bottom covered by the bottom sheet.
     */
    public CircleLayoutManager(Context context, boolean isRotate, int angle, int bottomSheetHeight) {
        this.isRotate = isRotate;
        // Kept at 1 or more, because offsetAngle is divided by it in getCurrentPosition and fill;
        // zero or a negative value would make those results meaningless.
        this.intervalAngle = Math.max(angle, 1);
        this.bottomSheetHeight = bottomSheetHeight;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items there is nothing to lay out. The turn is reset, so a refilled adapter
        // starts with item 0 in the centre.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetAngle = 0;
            return;
        }
        // Nothing is placed in the pre-layout pass; only the real pass runs fill.
        if (state.isPreLayout()) {
            return;
        }
        // If items were removed, the turn is pulled back so the last item is at most centred. For
        // 3 items at 30 degrees, offsetAngle is cut to 60.
        offsetAngle = Math.min(offsetAngle, getMaxOffsetAngle());
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // dx pixels become dx / pixelsPerDegree degrees. With a radius of 573 px there are about
        // 10 px per degree, so dx = 50 turns the circle by about 5 degrees.
        float target = offsetAngle + dx / getPixelsPerDegree();
        // The first and the last item can reach the centre, and no further.
        int consumed = dx;
        // When the turn would pass an end, it is clamped and only the pixels for the part actually
        // turned are reported, so RecyclerView can stop a fling there. For example, with
        // offsetAngle 58, max 60, 10 px per degree and dx 50, the target of 63 is clamped to 60
        // and 20 px are consumed.
        if (target < 0 || target > getMaxOffsetAngle()) {
            target = Math.max(0, Math.min(target, getMaxOffsetAngle()));
            consumed = Math.round((target - offsetAngle) * getPixelsPerDegree());
        }
        offsetAngle = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int getCurrentPosition() {
        // Rounds to the nearest item. With intervalAngle 30, an offsetAngle of 44 gives 1.47,
        // which is item 1, and 46 gives item 2.
        int position = Math.round(offsetAngle / intervalAngle);
        // Kept within 0..itemCount-1. With no items the result is 0.
        return Math.max(0, Math.min(position, getItemCount() - 1));
    }

    @Override
    public int getOffsetCenterView() {
        // Signed pixels from the present scroll to the nearest item. With offsetAngle 44, interval
        // 30 and 10 px per degree, (30 - 44) * 10 = -140, so scrolling by -140 centres item 1.
        return Math.round((getCurrentPosition() * intervalAngle - offsetAngle) * getPixelsPerDegree());
    }

    private float getMaxOffsetAngle() {
        // The turn that centres the last item, (count - 1) * intervalAngle. The max keeps it at 0
        // for an empty adapter.
        return Math.max(0, (getItemCount() - 1) * intervalAngle);
    }

    private float getPixelsPerDegree() {
        // The arc length of one degree, radius * PI / 180. The floor of 0.01 avoids dividing by
        // zero before any item has set radius.
        return (float) Math.max(radius * Math.PI / 180, 0.01);
    }

    /**
     * Lays out the items on the upper half of the circle that reach into the view, the centred
     * one last so it is drawn on top, and recycles the views that are no longer needed.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // All views are detached to scrap first. getViewForPosition takes back those laid out
        // again, and whatever is left is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        // The angle from the top at which an item's x offset, radius * sin, reaches half the width
        // plus one item; items beyond it are off screen. min(1, ...) keeps asin defined. For
        // example, width 1080, item 200 and radius 1000 give asin(0.74), about 47.7 degrees.
        float maxAngle = radius == 0 ? 90 : (float) Math.toDegrees(
                Math.asin(Math.min(1, (getWidth() / 2f + itemWidth) / radius)));
        // Selects the indices whose angle i * intervalAngle - offsetAngle lies within plus or
        // minus maxAngle. With offsetAngle 60, maxAngle 47.7 and interval 30: first = ceil(12.3 /
        // 30) = 1 and last = floor(107.7 / 30) = 3.
        int first = Math.max(0, (int) Math.ceil((offsetAngle - maxAngle) / intervalAngle));
        int last = Math.min(getItemCount() - 1, (int) Math.floor((offsetAngle + maxAngle) / intervalAngle));
        int current = getCurrentPosition();
        // Items are added from both ends towards the centre, so nearer items, added later, are
        // drawn over farther ones.
        for (int i = first; i < current; i++) {
            layoutItem(recycler, i);
        }
        for (int i = last; i > current; i--) {
            layoutItem(recycler, i);
        }
        layoutItem(recycler, current);
        // Whatever is still in the scrap was not needed in this pass. Recycling from the end keeps
        // the indices of unvisited entries valid as the list shrinks.
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
    }

    private void layoutItem(RecyclerView.Recycler recycler, int position) {
        View child = recycler.getViewForPosition(position);
        addView(child);
        measureChildWithMargins(child, 0, 0);
        // The last item measured sets itemWidth, and with it the radius, for the next fill.
        itemWidth = getDecoratedMeasuredWidth(child);
        int height = getDecoratedMeasuredHeight(child);
        // The top of the bottom sheet, which is also the y of the circle's centre. It is 0 when
        // the sheet is taller than the view.
        int areaHeight = Math.max(getHeight() - bottomSheetHeight, 0);
        // Half an item is taken off so the centred item's top edge touches the top of the view;
        // the minimum of 1 keeps pixelsPerDegree positive. For example, a height of 1600, a sheet
        // of 400 and an item of 300 give a radius of 1050.
        radius = Math.max(areaHeight - height / 2f, 1);
        // Measured from straight up; negative angles lie to the left of the centre.
        double angle = Math.toRadians(position * intervalAngle - offsetAngle);
        // x grows with sin and y rises with cos. At angle 0 the item is centred horizontally, with
        // top = areaHeight - radius - height/2 = 0.
        int left = Math.round(getWidth() / 2f + (float) (radius * Math.sin(angle)) - itemWidth / 2f);
        int top = Math.round(areaHeight - (float) (radius * Math.cos(angle)) - height / 2f);
        layoutDecorated(child, left, top, left + itemWidth, top + height);
        if (isRotate) {
            // Rotates about the view's pivot, by default its centre, so the item leans outward
            // like a spoke.
            child.setRotation((float) Math.toDegrees(angle));
        }
    }
}
