package com.zalderen.control.stickyheaders;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout for a SectioningAdapter in which the header of the section at the top stays
 * pinned to the top edge while that section's items scroll under it, and is pushed up by the next
 * section's header. The pinned copy is drawn over the list by an item decoration that the manager
 * adds to its recycler view while attached.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    private final StickyHeaderDecoration decoration = new StickyHeaderDecoration();

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager does not keep the context; it only sets the orientation.
        super(null);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        super.onDetachedFromWindow(view, recycler);
    }

    private static class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

        private SectioningAdapter.HeaderViewHolder header;
        private SectioningAdapter headerAdapter;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (!(parent.getAdapter() instanceof SectioningAdapter) || parent.getChildCount() == 0)
                return;
            SectioningAdapter adapter = (SectioningAdapter) parent.getAdapter();

            View first = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(first);
            if (firstPosition == RecyclerView.NO_POSITION)
                return;
            int section = adapter.getSectionForAdapterPosition(firstPosition);
            if (section < 0)
                return;
            int headerPosition = adapter.getAdapterPositionForSectionHeader(section);
            // Nothing to pin when the section has no header, or when its own header row is fully
            // in view at the top.
            if (headerPosition < 0 || (firstPosition == headerPosition && first.getTop() >= parent.getPaddingTop()))
                return;

            View view = bindHeader(parent, adapter, section);

            // The next section's header row pushes the pinned one up as it reaches it.
            int offset = parent.getPaddingTop();
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION)
                    continue;
                int childSection = adapter.getSectionForAdapterPosition(position);
                if (childSection != section && adapter.getAdapterPositionForSectionHeader(childSection) == position) {
                    offset = Math.min(offset, child.getTop() - view.getHeight());
                    break;
                }
            }

            canvas.save();
            canvas.translate(parent.getPaddingLeft(), offset);
            view.draw(canvas);
            canvas.restore();
        }

        private View bindHeader(RecyclerView parent, SectioningAdapter adapter, int section) {
            if (header == null || headerAdapter != adapter) {
                header = (SectioningAdapter.HeaderViewHolder) adapter.onCreateViewHolder(parent, SectioningAdapter.TYPE_HEADER);
                headerAdapter = adapter;
            }
            adapter.onBindHeaderViewHolder(header, section, 0);

            View view = header.itemView;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }
}
