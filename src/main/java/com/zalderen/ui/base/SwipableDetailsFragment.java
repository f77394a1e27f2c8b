/*
 * Base fragment that pages through detail items with a ViewPager, one child fragment per item
 * built by createFragment. Items arrive in the restore bundle as a wrapped list, as an int array
 * of ids, or as a single id under one of three keys; ids go to fetchItems once the view exists.
 * onViewCreated builds the pager over the items list, selects the restored position and reports
 * that item through onPage. The fragment and the adapter hold the same ArrayList, so a removal
 * through the adapter shrinks both.
 */
package com.zalderen.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.ui.widget.QuickLinksFooter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public abstract class SwipableDetailsFragment<M, P extends BasePresenter> extends BaseFragment implements ViewPager.OnPageChangeListener {
    public static final String EXTRA_ITEMS = "extra_items";
    public static final String EXTRA_SELECTED_ITEM = "extra_selected_item";
    public static final String EXTRA_FILTERS = "extra_filters";
    public static final String EXTRA_IS_CONTACTS = "extra_is_contacts";
    
    @BindView(R.id.view_pager)
    ViewPager pagerView;
    @BindView(R.id.quick_links_footer)
    QuickLinksFooter quickLinksFooter;
    @BindView(R.id.swipable_holder)
    RelativeLayout swipableHolder;
    @BindView(R.id.header)
    FrameLayout header;
    /**
     * The adapter keeps this same list reference, so changes after onViewCreated must be made in
     * place; reassigning the field would leave the adapter on the old list.
     */
    protected ArrayList<M> items;
    /**
     * Ids still to be loaded; onRestoreState sets them only when the bundle carries no item list.
     */
    protected int[] itemIds = null;
    /**
     * Page index restored from EXTRA_SELECTED_ITEM, default 0, applied in onViewCreated and
     * written back by onSaveInstanceState.
     */
    private int selectedItem = 0;
    /**
     * Created in onViewCreated; removeItem uses it to delay the back action.
     */
    private Handler handler;
    protected SwipableDetailsAdapter<M> adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handler = new Handler();

        // Falls back to an empty list when no list was supplied, because the adapter and
        // onPageSelected read it directly.
        if (items == null) {
            items = new ArrayList<>();
        }

        // A zero or negative id means the subclass has no header, so nothing is inflated and
        // bindHeaderViews is skipped.
        if (getHeaderLayout() > 0) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            FrameLayout headerView = (FrameLayout) inflater.inflate(getHeaderLayout(), null);
            header.addView(headerView);
            bindHeaderViews();
        }
        // Keeps two pages on each side of the current one alive; the 5 dp margin separates pages
        // while swiping.
        pagerView.setOffscreenPageLimit(2);
        pagerView.setPageMargin(Utils.dpToPx(5));
        adapter = new SwipableDetailsAdapter<>(getChildFragmentManager(), items);
        pagerView.setAdapter(adapter);
        pagerView.setCurrentItem(selectedItem);
        // Called directly because the listener is only added below, so setCurrentItem reports
        // nothing; this gives onPage the first item.
        onPageSelected(selectedItem);

        pagerView.addOnPageChangeListener(this);

        // Ids are fetched only after the adapter exists, so loaded results have a pager to appear
        // in.
        if (itemIds != null && itemIds.length > 0) {
            fetchItems(itemIds);
        }

    }

    @CallSuper
    @Override
    protected void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // Always a fresh list, so a restored bundle replaces any earlier items instead of
        // appending to them.
        items = new ArrayList<>();
        if (bundle.containsKey(EXTRA_ITEMS)) {
            // Key order picks the source: a wrapped list first, then the id array, then a single
            // id.
            if (Parcels.unwrap(bundle.getParcelable(EXTRA_ITEMS)) != null) {
                items.addAll(Parcels.unwrap(bundle.getParcelable(EXTRA_ITEMS)));
            }
        }else if(bundle.containsKey("extra_entity_ids")){
            itemIds = bundle.getIntArray("extra_entity_ids");
        }else{
            findAndPopulateSingleId(bundle);
        }

        // With neither items nor ids there is nothing to show, so a general error toast appears
        // and the activity is asked to pop back.
        if (AppUtils.isNullOrEmpty(items) && (itemIds == null || itemIds.length == 0)) {
            Toast.makeText(getContext(), getString(R.string.error_general), Toast.LENGTH_SHORT).show();
            TransactionUtils.sendActionToActivity("action_back_pop", getClass().getSimpleName(), fragmentInteractionCallback);
        }

        selectedItem = bundle.getInt(EXTRA_SELECTED_ITEM, 0);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Because EXTRA_ITEMS is always written, a bundle saved here is restored through the list
        // branch.
        outState.putParcelable(EXTRA_ITEMS, Parcels.wrap(items));
        outState.putInt(EXTRA_SELECTED_ITEM, selectedItem);
        outState.putIntArray("extra_entity_ids", itemIds);
    }

    @Override
    public void onDestroyView() {
        // Unlocks the drawers that handleDrawerEvent locked while this view was shown.
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The range check skips positions with no item, e.g. the call with 0 from onViewCreated
        // while items is still empty.
        if (position < items.size() && position >= 0) {
            onPage(items.get(position));
        }
    }

    public Fragment instantiateFragment() {
        // For a page the adapter already holds, instantiateItem returns that existing fragment
        // instead of building a new one.
        return (Fragment) adapter.instantiateItem(pagerView, pagerView.getCurrentItem());
    }

    public void removeItem() {
        // Removes the current page, then steps back one; at position 0 this asks for -1, which
        // ViewPager clamps to 0.
        adapter.removeItem(pagerView.getCurrentItem());
        pagerView.setCurrentItem(pagerView.getCurrentItem() - 1);
        // When the last page is gone, the back action is posted one second later instead of being
        // sent at once.
        if (items.isEmpty()) {
            Runnable sendActionBack = () -> TransactionUtils.sendActionToActivity("action_back_pressed", "SwipableDetailsFragment", fragmentInteractionCallback);
            handler.postDelayed(sendActionBack, 1000);
        }

    }

    protected void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getLayoutId() {
        return R.layout.fragment_items_swipable_details;
    }

    protected abstract Fragment createFragment(int position);

    protected abstract int getHeaderLayout();

    protected abstract void onPage(M item);

    protected abstract void bindHeaderViews();

    protected abstract void fetchItems(int[] ids);

    private class SwipableDetailsAdapter<T> extends FragmentStatePagerAdapter{
        private ArrayList<T> items;

        SwipableDetailsAdapter(FragmentManager fm, ArrayList<T> items) {
            // With this behaviour only the visible page's fragment is resumed; its neighbours stay
            // merely started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            // Delegates to the enclosing fragment, which builds the page for the position.
            return createFragment(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        void removeItem(int itemPosition) {
            // Positions at or past the end are ignored.
            if (itemPosition < items.size()) {
                items.remove(itemPosition);
                notifyDataSetChanged();
            }
        }

        public ArrayList<T> getItems(){
            return items;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so pages
            // line up with the list after a removal.
            return POSITION_NONE;
        }
    }

    public ViewPager getPagerView() {
        return pagerView;
    }

    public FrameLayout getHeader() {
        return header;
    }

    public RelativeLayout getSwipableHolder() {
        return swipableHolder;
    }

    public QuickLinksFooter getQuickLinksFooter() {
        return quickLinksFooter;
    }

    /**
     * Checks the order, opportunity and appointment keys in that order and wraps the first one
     * found in a one-element array; with none of them, itemIds stays unchanged.
     */
    private void findAndPopulateSingleId(Bundle bundle){
        if(bundle.containsKey("extra_order_id")){
            itemIds = new int[1];
            itemIds[0] = bundle.getInt("extra_order_id");
        }else if(bundle.containsKey("extra_opportunity_id")){
            itemIds = new int[1];
            itemIds[0] = bundle.getInt("extra_opportunity_id");
        }else if(bundle.containsKey("extra_appointment_id")){
            itemIds = new int[1];
            itemIds[0] = bundle.getInt("extra_appointment_id");
        }
    }

    /**
     * Any drawer event locks the drawers for this fragment until onDestroyView unlocks them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        AppUtils.lockDrawers(true, this);
    }
}
