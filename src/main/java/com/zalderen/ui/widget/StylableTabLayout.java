/*
 * Tab bar whose tabs use a custom layout chosen by a type string, with title colour and font
 * switching between a selected and an unselected style. The layout registers itself as its own tab
 * listener. setupTabView adds tabs, either from a TabModel list or from a ViewPager.
 * createTabsByType then picks the layout and fills each tab from the item at the same position.
 * Every tab ends up styled as unselected before the first one is restyled as selected. Tabs must
 * exist before createTabs runs, since it loops over the current tab count.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.util.font.FontCache;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class StylableTabLayout extends TabLayout implements TabLayout.BaseOnTabSelectedListener {

    int foregroundColor;
    int backgroundColor;
    boolean lightTheme;
    String type;

    /**
     * Without attributes, no styles are read and the listener is not added here; only the type
     * gets its default, the labels type.
     */
    public StylableTabLayout(Context context) {
        super(context);
        type = getResources().getString(R.string.tabs_type_labels);
    }

    public StylableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(attrs);
        init();
    }

    public StylableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(attrs);
        init();
    }

    @Override
    public void onTabSelected(Tab tab) {

        // The custom-view lookups throw when a tab has no custom view yet, for instance when the
        // first added tab is selected before createTabs runs. The catch logs the error and skips
        // styling.
        try {
            TextView title = tab.getCustomView().findViewById(R.id.tab_title);
            TextView value = tab.getCustomView().findViewById(R.id.tab_value);

            // In the light theme, selected text takes the foreground colour read from attributes;
            // otherwise it is white. In a layout without tab_value, only the title is recoloured.
            if(lightTheme){
                title.setTextColor(foregroundColor);
                if(value != null) value.setTextColor(foregroundColor);
            }else {
                title.setTextColor(getResources().getColor(R.color.white));
                if(value != null) value.setTextColor(getResources().getColor(R.color.white));
            }
            title.setTypeface(FontCache.getTypeface("fonts/Inter-Bold.ttf", getContext()));
        }catch (Exception ex){
            Timber.e("#onTabSelected %s", ex.toString());
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        try {
            TextView title = tab.getCustomView().findViewById(R.id.tab_title);
            TextView value = tab.getCustomView().findViewById(R.id.tab_value);

            // Unselected tabs use fixed muted colours per theme and the regular font, undoing what
            // onTabSelected set.
            if(lightTheme){
                title.setTextColor(getResources().getColor(R.color.Background_H_100));
                if(value != null) value.setTextColor(getResources().getColor(R.color.Background_H_100));
            }else {
                title.setTextColor(getResources().getColor(R.color.Background_A_80));
                if(value != null) value.setTextColor(getResources().getColor(R.color.Background_A_80));
            }

            title.setTypeface(FontCache.getTypeface("fonts/Inter-Regular.ttf", getContext()));

        }catch (Exception ex){
            Timber.e("#onTabUnselected %s", ex.toString());
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    private void extractAttrs(AttributeSet attrs) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StylableTabLayout);
        // Styleable indices as used here: 3 is the light-theme flag (default false), 0 is the
        // foreground colour (default Primary_dark_100), and 2 is the type string.
        lightTheme = a.getBoolean(3, false);
        foregroundColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.Primary_dark_100));
        type = a.getString(2);
        // An empty or missing type falls back to the labels type, so createTabsByType never
        // receives null.
        if(TextUtils.isEmpty(type)) {
            type = getResources().getString(R.string.tabs_type_labels);
        }

        a.recycle();
    }

    private void init() {
        addOnTabSelectedListener(this);
    }

    public void setupTabView(List<TabModel> items) {

        /**
         * insert tabs base on titles count
         */
        for(int i=0; i<items.size(); i++) {
            // Adds one plain tab per item; createTabsByType then replaces each tab's content with
            // a custom layout.
            addTab(newTab().setText(items.get(i).getLabel()));
        }

        /**
         * create tabs base on type
         */
        createTabsByType(type, items);

        /**
         * select first item
         */
        if(getTabCount() > 0){
            // createTabs leaves every tab styled as unselected, including the one TabLayout
            // selected when the first tab was added, so the first tab is restyled as selected
            // here.
            onTabSelected(getTabAt(0));
        }
    }

    public void setupTabView(List<TabModel> items, ViewPager viewPager) {

        /**
         * bind with viewpager so that
         * the custom tab views follow page swipes
         */
        setupWithViewPager(viewPager);
        /**
         * create tabs base on type
         */
        createTabsByType(type, items);

        /**
         * select first item
         */
        if(getTabCount() > 0){
            onTabSelected(getTabAt(0));
        }
    }

    private void createTabsByType(String type, List<TabModel> items) {

        // Types are matched case-insensitively against string resources; any other value gets
        // label tabs.
        if(type.equalsIgnoreCase(getResources().getString(R.string.tabs_type_steps))) {
            createStepTabs(R.layout.tab_item_steps, items);
        } else if(type.equalsIgnoreCase(getResources().getString(R.string.tabs_type_sum))) {
            createSumTabs(R.layout.tab_item_sum, items);
        } else if(type.equalsIgnoreCase(getResources().getString(R.string.tabs_type_icons))) {
            createIconTabs(R.layout.tab_item_icons, items);
        }else {
            createLabelTabs(R.layout.tab_item_labels, items);
        }
    }

    private void createLabelTabs(int layout, List<TabModel> items) {

        createTabs(layout, items);
    }

    private void createStepTabs(int layout, List<TabModel> items) {

        createTabs(layout, items);

        /**
         * change to step numbers beginning by 1
         */
        for(int i=0; i<items.size(); i++) {
            // Overwrites the value text with the 1-based position, so the third tab shows 3. The
            // step layout must contain tab_value, and there must be a tab for each item.
            TextView value = getTabAt(i).getCustomView().findViewById(R.id.tab_value);
                value.setText(String.valueOf(i + 1));
        }
    }

    private void createSumTabs(int layout, List<TabModel> items) {

        createTabs(layout, items);

    }

    private void createIconTabs(int layout, List<TabModel> items) {

        createTabs(layout, items);

        for(int i=0; i<getTabCount(); i++) {
            ImageView icon = getTabAt(i).getCustomView().findViewById(R.id.tab_icon);
            // getIcon is unboxed to a resource id, so every item needs a non-null icon in this
            // mode.
            icon.setImageResource(items.get(i).getIcon());
        }
    }

    private void createTabs(int layout, List<TabModel> items){

        for(int i = 0; i < getTabCount(); i ++) {

            Tab tab = getTabAt(i);
            // Replaces the plain tab content with a fresh inflation of layout, so all styling
            // below applies to the new view.
            tab.setCustomView(layout);

            /**
             * set tab's background color
             */
            if(backgroundColor > 0){
                tab.getCustomView().setBackgroundColor(backgroundColor);
            }

            /**
             * set tab's title
             */
            TextView title = tab.getCustomView().findViewById(R.id.tab_title);
            String txt = items.get(i).getLabel();
            if(!TextUtils.isEmpty(txt)) {
                // Lowercases the text, then capitalizes only its first character, so "NEW order"
                // becomes "New order". An empty or null label leaves the layout's own text in
                // place.
                title.setText(org.apache.commons.lang3.StringUtils.capitalize(txt.toLowerCase()));
            }

            /**
             * set tab's value
             */
            TextView value = tab.getCustomView().findViewById(R.id.tab_value);
            String valueStr = items.get(i).getValue();
            if(!TextUtils.isEmpty(valueStr)) {
                value.setText(org.apache.commons.lang3.StringUtils.capitalize(valueStr.toLowerCase()));
            }

            /**
             * set tab's icon if defined
             */
            if(items.get(i).icon != null) {
                // Only layouts that contain tab_icon show the icon, and Glide loads the resource
                // into it asynchronously.
                ImageView icon = tab.getCustomView().findViewById(R.id.tab_icon);
                if(icon != null) {

                    Glide.with(getContext()).load(items.get(i).icon).into(icon);
                    icon.setVisibility(VISIBLE);
                }
            }
            // Every new custom view starts in the unselected style; callers restyle the selected
            // tab afterwards.
            onTabUnselected(tab);
        }
    }

    public void setTitle(int pos, String title) {

        TextView tabTitle = getTabAt(pos).getCustomView().findViewById(R.id.tab_title);
        // Uses the same lowercase-and-capitalize rule as createTabs. Unlike in setValue, errors
        // here are not caught, so a null title or a position with no tab throws.
        tabTitle.setText(org.apache.commons.lang3.StringUtils.capitalize(title.toLowerCase()));

    }

    public void setValue(int pos, String value) {
        try {
            TextView tabValue = getTabAt(pos).getCustomView().findViewById(R.id.tab_value);
            // The value is shown as given, with no case change; failures such as a missing tab are
            // logged instead of thrown.
            tabValue.setText(value);
        }catch (Exception ex){
            Timber.e("#setValue %s", ex.toString());
        }

    }
}
