/*
 * Horizontal strip of tabs drawn by a RecyclerView. Callers hand in CustomTab entries through
 * setTabs, and the inner adapter renders each one, marking as selected the tab whose id equals
 * selectedTab. A tap selects that tab's id, rebinds the whole list, and then reports the id
 * through Callback. selectedTab therefore holds a tab id, compared against CustomTab.id, not a
 * list index.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.Utils;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class CustomTabsView extends FrameLayout {

    @BindView(R.id.recycler_view_swipable_tabs)
    RecyclerView recyclerView;

    private TabsAdapter adapter;
    /**
     * setTabs copies entries into this list, so later changes to the caller's list are not seen
     * here. getTabs returns this live list, and edits made through it appear only after a rebind.
     */
    private List<CustomTab> tabs;
    /**
     * Compared with CustomTab.id in onBindViewHolder, so 0 selects the tab whose id is 0, if there
     * is one.
     */
    private int selectedTab = 0; // Default selected tab is 0

    /**
     * Optional. When it is null, taps only change the selection.
     */
    private Callback callback;

    public CustomTabsView(Context context) {
        super(context);
        init();
    }

    public CustomTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.custom_tabs, this);
        // Binding needs the layout already inflated into this view, since it looks up
        // recycler_view_swipable_tabs among the new children.
        ButterKnife.bind(this, this);
        tabs = new ArrayList<>();
        adapter = new TabsAdapter();
        // The layout is not reversed, so tabs appear left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps the current selection. For example, if selectedTab is 2 and the new list has no tab
     * with id 2, no tab shows as selected.
     */
    public void setTabs(List<CustomTab> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        // notifyDataSetChanged rebinds every visible tab, which refreshes both titles and
        // selection state.
        adapter.notifyDataSetChanged();
    }

    public void setTabs(List<CustomTab> tabs, int selectedTab) {
        this.selectedTab = selectedTab;
        this.tabs.clear();
        this.tabs.addAll(tabs);
        adapter.notifyDataSetChanged();
    }

    /**
     * pos is stored as the selected id, and every row is rebound so the highlight moves.
     */
    public void selectTab(int pos) {
        setSelectedTab(pos);
        adapter.notifyDataSetChanged();
    }

    public List<CustomTab> getTabs() {
        return tabs;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Plain data entry for a tab. A tabIcon of 0 means no icon, and a null or empty description
     * hides the description line.
     */
    public static class CustomTab {

        private int id;
        private String title;
        private String description;
        private int tabIcon;

        public CustomTab(int id, String title, String description) {
            this.id = id;
            this.title = title;
            this.description = description;
        }

        public CustomTab(int id, String title, String description, int tabIcon) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.tabIcon = tabIcon;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * As a non-static inner class, it reads the outer tabs, selectedTab and callback fields
     * directly and uses the outer context for inflation and fonts.
     */
    private class TabsAdapter extends RecyclerView.Adapter<TabViewHolder> {

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TabViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(TabViewHolder viewHolder, int position) {
            // For example, with tab ids 10, 20 and 30 and selectedTab 20, only the second row is
            // marked selected.
            boolean selected = tabs.get(position).id == selectedTab;
            viewHolder.label.setText(tabs.get(position).title);
            viewHolder.view.setSelected(selected);
            // The selected tab gets a coloured underline. Other tabs get a transparent one, so the
            // indicator view stays in place but is not visible.
            viewHolder.indicator.setBackgroundResource(selected ? R.color.Primary_main_100 : android.R.color.transparent);
            // Both the label and the description use the bold font when selected and the regular
            // font otherwise. The two conditions are written inversely but make the same choice.
            viewHolder.label.setTypeface(FontCache.getTypeface(getContext().getString(selected ? R.string.bold_font_path : R.string.regular_font_path), getContext()));
            viewHolder.description.setTypeface(FontCache.getTypeface(getContext().getString(!selected ? R.string.regular_font_path : R.string.bold_font_path), getContext()));
            // A new listener is set on every bind, replacing the one from the holder's earlier
            // position. It captures position, which stays current because every change made
            // through this class's methods rebinds the whole list.
            viewHolder.setClickListener((v) -> {
                // The selection updates and the rows rebind before the callback runs, so the
                // callback sees getSelectedTab() already equal to the tapped id.
                selectTab(tabs.get(position).id);
                if (callback != null) {
                    callback.onTab(tabs.get(position).id);
                }
            });

            // Fresh params are built on every bind, so the margin from an earlier row with or
            // without an icon does not carry over.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            if(tabs.get(position).tabIcon != 0){
                viewHolder.tabIcon.setVisibility(VISIBLE);
                viewHolder.tabIcon.setImageResource(tabs.get(position).tabIcon);
                // With an icon, the title block sits a small gap away from it. Without one, it
                // starts a big gap from the row's start.
                imageParams.setMargins(Utils.dpFromDimen(getContext(),R.dimen.small_gap), 0, 0,0);
                viewHolder.titleDescHolder.setLayoutParams(imageParams);
            }else{
                imageParams.setMargins(Utils.dpFromDimen(getContext(),R.dimen.big_gap),0,0,0);
                viewHolder.titleDescHolder.setLayoutParams(imageParams);
                viewHolder.tabIcon.setVisibility(GONE);
            }

            // TextUtils.isEmpty treats null and "" the same way, and both hide the description.
            if(!TextUtils.isEmpty(tabs.get(position).description)){
                viewHolder.description.setVisibility(VISIBLE);
                viewHolder.description.setText(tabs.get(position).description);
            }else{
                viewHolder.description.setVisibility(GONE);
            }
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }

    }

    /**
     * Finds each row's child views once when the row is inflated, so binding avoids repeated
     * findViewById lookups.
     */
    private static class TabViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView label;
        private View indicator;
        private ImageView tabIcon;
        private TextView description;
        private View view;
        private LinearLayout titleDescHolder;

        public TabViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            label = itemView.findViewById(R.id.tab_title);
            indicator = itemView.findViewById(R.id.tab_line);
            tabIcon = itemView.findViewById(R.id.tab_icon);
            description = itemView.findViewById(R.id.tab_description);
            titleDescHolder = itemView.findViewById(R.id.title_desc_holder);
        }

        public void setClickListener(OnClickListener listener) {
            view.setOnClickListener(listener);
        }

    }

    public interface Callback {
        void onTab(int id);
    }

    /**
     * Sets the id without rebinding, so callers must trigger the refresh themselves, as selectTab
     * does.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }
}
