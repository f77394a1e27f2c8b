/*
 * Keeps at most one parent expanded in an expandable recycler list and scrolls so that a newly
 * expanded parent's children come into view. The expanded list records the parents opened through
 * this listener. Expanding collapses the recorded ones and then decides whether to scroll, and
 * collapsing drops a parent from the record.
 */
package com.zalderen.util.custom_views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;

import java.util.ArrayList;
import java.util.List;

public class ScrollExpandCollapseListener implements ExpandableRecyclerAdapter.ExpandCollapseListener {

  private List<ParentListItem> expanded = new ArrayList<>();
  protected RecyclerView recyclerView;

  public ScrollExpandCollapseListener(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public void onListItemExpanded(int position) {
    ExpandableRecyclerAdapter adapter = (ExpandableRecyclerAdapter) recyclerView.getAdapter();
    ParentListItem parent = (ParentListItem) adapter.getParentItemList().get(position);

    // A parent without children is handed to the hook and is never recorded as expanded.
    if (parent.getChildItemList().size() == 0) {
      onChildrenNotExist(parent, position);
      return;
    }

    //Expnd
    ParentWrapper wrapper = adapter.getParentWrapper(parent);
    int indexOfExpandendyingChild = adapter.mItemList.indexOf(wrapper);
    int numberOfExpanded = adapter.getExpandedItemCount(indexOfExpandendyingChild);

    //Clear expandedlistData
    for (ParentListItem parentWrapper : new ArrayList<>(expanded)) {
      ParentWrapper tmpWrapper = adapter.getParentWrapper(parentWrapper);
      int indexOfTemp = adapter.mItemList.indexOf(tmpWrapper);

      // Collapses only parents that are still in the adapter's list and still expanded, but drops
      // every recorded entry.
      if (indexOfTemp >= 0 && tmpWrapper.isExpanded())
        adapter.collapseParent(parentWrapper);

      expanded.remove(parentWrapper);
    }

    //Scroll
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int firstVisible = layoutManager.findFirstVisibleItemPosition();
    // The last fully visible position is shifted down by one and by numberOfExpanded, so the check
    // below asks for room beyond what is currently shown.
    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition() - 1 - numberOfExpanded;

    if (position > (firstVisible - numberOfExpanded)) {
      int numberOfExtraToSee = parent.getChildItemList().size();
      // Example: position 10 with 3 children and lastVisible 11 gives 13 > 11, so the list
      // scrolls.
      if (numberOfExtraToSee > 0 && numberOfExtraToSee + position > lastVisible) {

        //Find offset
        layoutManager.scrollToPositionWithOffset(position, getOffset(layoutManager, position, parent));
      }
    }

    expanded.add(parent);
  }

  protected int getOffset(LinearLayoutManager layoutManager, int position, ParentListItem parent) {
    int numberOfItems = parent.getChildItemList().size();
    // The row after the parent serves as the height estimate for each child; if it isn't laid out,
    // the height is 0 and no offset is applied.
    View header = layoutManager.findViewByPosition(position + 1);
    int height = (header == null ? 0 : header.getMeasuredHeight());

    int offset = numberOfItems * height;
    if (offset != 0) {
      View lastParent = layoutManager.findViewByPosition(position);

      int top = lastParent.getTop();
      // Example: parent top 300 and 3 rows of height 80 give an offset of 240, so the result is
      // 60; it never goes below 0.
      return Math.max(top - offset, 0);
    }

    return 0;
  }

  @Override
  public void onListItemCollapsed(int position) {
    ParentListItem parent = (ParentListItem) ((ExpandableRecyclerAdapter) recyclerView.getAdapter()).getParentItemList().get(position);
    expanded.remove(parent);
  }

  /**
   * Subclasses override this to react to a parent that has no children.
   */
  protected void onChildrenNotExist(ParentListItem parent, int position) {
    // Do nothing here
  }
}
