/*
 * Builds a bottom shelf of quick link buttons laid out in grids, and expands a clicked button into
 * a panel holding a list of its vertical children, an optional row of horizontal children, a
 * status mark and close, next and back controls. Options given to addOptions become QuickLinkViews
 * whose clicks run through onMainItemClick, which refills the subOptions list, remembers the
 * selected option and view, and expands. Flags such as hasNext, hasMarkedIcon,
 * highlightSelectedButtons and hideOnClose are read at click time, so they take effect from the
 * next click. show and hide slide footerContent in and out and report progress through
 * AnimationCallback, while collapse, through hideExpandedSection, restores the top-level layout.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.control.labelvalue.ListItemAdapter;
import com.zalderen.data.model.QuickLink;
import com.zalderen.managers.helper.QuickLinksHelper;
import com.zalderen.ui.tasks.QuickLinkCallback;
import com.zalderen.util.AnimUtils;
import com.zalderen.util.custom_views.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuickLinksFooter extends LinearLayout {

    /**
     * Start callbacks fire as a slide begins and end callbacks after it finishes; hide's end
     * callback comes after the footer is set GONE.
     */
    public interface AnimationCallback {
        void onFooterShowAnimationStart();
        void onFooterHideAnimationStart();
        void onFooterShowAnimationEnd();
        void onFooterHideAnimationEnd();
    }

    @BindView(R.id.footer_content)
    ViewGroup footerContent;
    @BindView(R.id.quick_links_holder)
    ViewGroup holder;
    @BindView(R.id.clickable_background)
    View clickableBackground;
    @BindView(R.id.minimize)
    LinearLayout minimize;
    @BindView(R.id.quick_links_recycler_view)
    RecyclerView rvOptions;
    @BindView(R.id.tv_suboptions_title)
    TextView tvSuboptionsTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expanded_section)
    LinearLayout expandedSectionView;
    @BindView(R.id.btn_cancel)
    TextView btnClose;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.footer_buttons_recycler_view)
    RecyclerView rvFooterOptions;
    @BindView(R.id.quick_links_footer_holder)
    GridLayout footerButtonsHolder;
    @BindView(R.id.mark_holder)
    ConstraintLayout markHolder;
    @BindView(R.id.marked_title)
    TextView markedTitle;
    @BindView(R.id.mark_icon)
    CircleImageView markIcon;
    @BindView(R.id.quick_links_top_level_holder)
    GridLayout mainButtonsHolder;
    @BindView(R.id.icon_left)
    View backIcon;
    @BindView(R.id.custom_header_view_container)
    FrameLayout headerViewContainer;

    /**
     * Round status-mark drawables keyed by icon string resource, so each icon is built once per
     * footer.
     */
    private HashMap<Integer, Drawable> cachedDrawables;
    /**
     * The button whose suboptions were last opened; it stays set after collapse so the next
     * expansion can deselect it, and only clearSelection nulls it.
     */
    private QuickLinkView expandedQuickLinkView;
    private ListItemAdapter quickLinksListAdapter;
    private QuickLinkCallback quickLinkCallback;
    /**
     * Holds only the top-level buttons from addOptions; footer rows are rendered without being
     * kept, so triggerClick and markSelected index this list alone and need addOptions first.
     */
    private List<QuickLinkView> mainButtonViews;
    /**
     * The list instance given to the adapter at construction; it is cleared and refilled in place
     * instead of being replaced.
     */
    private List<QuickLink> subOptions;
    private List<QuickLink> options;
    private QuickLink selectedOption;
    private boolean highlightSelectedButtons;
    private boolean bigButtons;
    private boolean hasMarkedIcon;
    /**
     * True while the Next step's footer buttons are showing; reset by hideExpandedSection and
     * handleBackButton.
     */
    private boolean isNextStep;
    private boolean hideOnClose;
    private boolean hasNext;
    private String type;

    /**
     * No method changes mainRowCount, so top-level buttons use one row; footerRowCount comes from
     * setFooterRowCount and must be at least 1.
     */
    private int mainRowCount = 1;
    private int footerRowCount = 1;

    public QuickLinksFooter(Context context) {
        super(context);
        init(context);
    }

    public QuickLinksFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_quick_links_holder, this);
        ButterKnife.bind(this, this);
        cachedDrawables = new HashMap<>();
        initSubOptionsAdapter();
        // hasNext is still false here, so footer buttons start visible; setHasNext changes that
        // later.
        footerButtonsHolder.setVisibility(hasNext ? GONE : VISIBLE);
        btnClose.setOnClickListener(v -> onClose());
        minimize.setOnClickListener(v -> collapse());
        btnNext.setOnClickListener(v -> onNextStep());
        backIcon.setOnClickListener(v -> handleBackButton());
    }

    private void initSubOptionsAdapter() {
        subOptions = new ArrayList<>();
        quickLinksListAdapter = new ListItemAdapter(getContext(), R.layout.quick_link_list_item, subOptions);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvOptions.setLayoutManager(llm);
        rvOptions.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        rvOptions.setAdapter(quickLinksListAdapter);
        // List rows report only their key upward; they neither expand the panel nor change the
        // selection.
        quickLinksListAdapter.addListItemClickListener(item -> {
            if (quickLinkCallback != null) quickLinkCallback.onQuickLink(item.getKey());
        });
    }

    public void addOptions(List<QuickLink> options, boolean areBigButtons) {
        this.bigButtons = areBigButtons;
        this.options = options;
        // The returned views are kept so buttons can later be clicked or marked by position.
        mainButtonViews = renderHorizontalButtons(options, areBigButtons, mainButtonsHolder, mainRowCount);
    }

    /**
     * A null or empty list hides the footer buttons. Otherwise they are rendered and made visible.
     */
    public void handleFooterOptions(List<QuickLink> quickLinks) {
        if (quickLinks != null && !quickLinks.isEmpty()) {
            renderHorizontalButtons(quickLinks, bigButtons, footerButtonsHolder, footerRowCount);
            footerButtonsHolder.setVisibility(VISIBLE);
        } else {
            footerButtonsHolder.setVisibility(GONE);
        }
    }

    /**
     * Lays buttons out row by row across rowCount rows, putting ceil(size / rowCount) in each row,
     * after removing the grid's old children; rowCount must be at least 1. Example: 5 options in 2
     * rows give 3 per row, so options 0 to 2 take columns 0 to 2 of row 0 and options 3 and 4 take
     * columns 0 and 1 of row 1.
     */
    private List<QuickLinkView> renderHorizontalButtons(List<QuickLink> quickLinks, boolean bigButton, GridLayout layout, int rowCount) {
        List<QuickLinkView> quickLinkViews = new ArrayList<>();
        // A null list returns an empty result and leaves the grid untouched.
        if (quickLinks == null) return quickLinkViews;

        int buttonRow = 0;
        int buttonsInTopRow = (quickLinks.size() + rowCount - 1) / rowCount;

        layout.removeAllViews();
        // The column count is the full option count, never fewer than the columns a row uses.
        layout.setColumnCount(quickLinks.size());
        layout.setRowCount(rowCount);
        layout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        for (int i = 0; i < quickLinks.size(); i++) {
            QuickLink option = quickLinks.get(i);
            QuickLinkView quickLinkView = new QuickLinkView(getContext(), bigButton);

            final String fontIcon = option.getFontIcon();
            final String description = option.getLabel();
            final String action = option.getKey();
            final Integer color = option.getIconColor();
            final boolean forceSingleLine = option.isForceSingleLine();
            // The string passed in by the view is ignored; the click is routed with the captured
            // view and option so the selection can be tracked.
            QuickLinkCallback quickLinkCallback = new QuickLinkCallback() {
                @Override
                public void onQuickLink(String quickLink) {
                    onMainItemClick(quickLinkView, option);
                }

                @Override
                public void onOutcomeFooterClose() {

                }
            };

            quickLinkView.bindQuickLink(fontIcon, description, action, color, forceSingleLine, quickLinkCallback);

            int topLevelQuickLinkPosition = i % buttonsInTopRow;
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Zero width with column weight 1 lets GridLayout share the row's width evenly among
            // the buttons.
            params.width = 0;
            params.height = LayoutParams.WRAP_CONTENT;
            params.setGravity(Gravity.CENTER);
            params.columnSpec = GridLayout.spec(topLevelQuickLinkPosition, 1, 1f);
            params.rowSpec = GridLayout.spec(buttonRow, 1, 1f);
            layout.addView(quickLinkView, params);
            quickLinkViews.add(quickLinkView);
            // Moves down a row once a row's last column is filled; for 5 options in 2 rows this
            // happens after i = 2, and an increment after the final row does nothing because the
            // loop then ends.
            if (topLevelQuickLinkPosition == buttonsInTopRow - 1 && buttonRow < rowCount) buttonRow++;
        }
        return quickLinkViews;
    }

    public void triggerClick(int viewPosition) {
        // performClick on the holder runs the same listener a touch would, so this ends in
        // onMainItemClick and the outer callback.
        mainButtonViews.get(viewPosition).getQuickLinkHolder().performClick();
    }

    public void markSelected(int viewPosition) {
        // Only recolors the button; selectedOption and expandedQuickLinkView stay as they were.
        mainButtonViews.get(viewPosition).select();
    }

    private void showExpandedSection() {
        rvOptions.setVisibility(VISIBLE);
        expandedSectionView.setVisibility(VISIBLE);
    }

    /**
     * Returns the panel to the top-level view: main buttons and title back, footer row and mark
     * hidden, close button restyled and the Next step left.
     */
    private void hideExpandedSection() {
        expandedSectionView.setVisibility(GONE);
        footerButtonsHolder.setVisibility(GONE);
        tvTitle.setVisibility(VISIBLE);
        markHolder.setVisibility(GONE);
        mainButtonsHolder.setVisibility(VISIBLE);
        resetCloseButton();
        isNextStep = false;
    }

    private void expand() {
        showExpandedSection();
        AnimUtils.fadeIn(getContext(), clickableBackground);
        // Tapping the dimmed background collapses the panel, the same as minimize.
        clickableBackground.setOnClickListener(v -> collapse());
        btnNext.setVisibility(hasNext ? VISIBLE : GONE);
        // selectedOption must be set when hasMarkedIcon is true; onMainItemClick assigns it before
        // calling expand.
        if (hasMarkedIcon) {
            setMarkedDrawable(selectedOption.getStatusIcon(), selectedOption.getIconColor());
            markedTitle.setText(selectedOption.getStatus());
            markHolder.setVisibility(VISIBLE);
        } else {
            markHolder.setVisibility(GONE);
        }
    }

    public boolean isExpanded() {
        // Expansion is read from the background's visibility, which expand and collapse change
        // through AnimUtils, not from a separate flag.
        return clickableBackground.getVisibility() == VISIBLE;
    }

    public boolean isNextStep() {
        // Requires both the Next flow being enabled and its step being open.
        return hasNext && isNextStep;
    }

    private void collapse() {
        hideExpandedSection();
        AnimUtils.fadeOut(getContext(), clickableBackground);
        minimize.setVisibility(GONE);
        // Buttons keep their highlight after collapse only when highlightSelectedButtons is set;
        // expandedQuickLinkView is kept either way.
        if (expandedQuickLinkView != null && !highlightSelectedButtons) expandedQuickLinkView.deselect();
    }

    public void clearSelection() {
        if (expandedQuickLinkView != null) expandedQuickLinkView.deselect();
        expandedQuickLinkView = null;
        selectedOption = null;
    }

    public void show() {
        show(null);
    }

    public void show(AnimationCallback animCallback) {
        setVisibility(VISIBLE);
        // Collapsing first means the footer slides in showing the top-level buttons.
        collapse();
        Animation shelfAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_animation);
        shelfAnim.setInterpolator(new DecelerateInterpolator());
        shelfAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start so content is on screen during the slide; hide sets it
                // GONE only when its own slide ends.
                footerContent.setVisibility(VISIBLE);
                if (animCallback != null) animCallback.onFooterShowAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                footerContent.setVisibility(VISIBLE);
                if (animCallback != null) animCallback.onFooterShowAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        footerContent.startAnimation(shelfAnim);
    }


    public void hide() {
        hide(true, null);
    }

    public void hide(AnimationCallback animCallback) {
        hide(true, animCallback);
    }

    public void hide(boolean doCollapse, AnimationCallback animCallback) {
        // With doCollapse false the expanded panel slides away as it is.
        if (doCollapse) collapse();
        Animation shelfAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_animation);
        shelfAnim.setInterpolator(new AccelerateInterpolator());
        shelfAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                footerContent.setVisibility(VISIBLE);
                if (animCallback != null) animCallback.onFooterHideAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both this view and its content end GONE, so show must be called to bring the
                // footer back.
                setVisibility(GONE);
                footerContent.setVisibility(GONE);
                if (animCallback != null) animCallback.onFooterHideAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        footerContent.startAnimation(shelfAnim);
    }

    private void onClose() {
        // With hideOnClose the outer callback is told before the footer slides away; otherwise
        // close only collapses back to the top level.
        if (hideOnClose) {
            if (quickLinkCallback != null) quickLinkCallback.onOutcomeFooterClose();
            hide(false, null);
        } else {
            collapse();
        }
    }

    /**
     * Needs selectedOption, set by an earlier click on an option with children.
     */
    private void onNextStep() {
        handleFooterOptions(QuickLinksHelper.extractHorizontalChildren(selectedOption.getChildren()));
        // Forced visible even when handleFooterOptions hid it for having no horizontal children.
        footerButtonsHolder.setVisibility(VISIBLE);
        rvOptions.setVisibility(GONE);
        btnNext.setVisibility(GONE);
        tvSuboptionsTitle.setText(R.string.next_step);
        highlightCloseButton();
        isNextStep = true;
    }

    private void onMainItemClick(QuickLinkView quickLinkView, QuickLink quickLink) {
        // Options without children only reach the outer callback; the panel and selection stay
        // unchanged.
        if (quickLink.hasChildren()) {
            // A suboptions title swaps in the suboption header and hides the main buttons; without
            // one the title and main buttons stay as they are.
            if (!TextUtils.isEmpty(quickLink.getSuboptionsTitle())) showSuboptionsWithHeader(quickLink);
            subOptions.clear();
            subOptions.addAll(QuickLinksHelper.extractVerticalChildren(quickLink.getChildren()));
            // With the Next flow on, horizontal children wait for onNextStep instead of showing
            // now.
            if (!hasNext)
                handleFooterOptions(QuickLinksHelper.extractHorizontalChildren(quickLink.getChildren()));

            quickLinksListAdapter.notifyDataSetChanged();
            rvOptions.scheduleLayoutAnimation();
            // The earlier button is deselected before the new one is selected, so moving to
            // another button clears the old highlight.
            if (expandedQuickLinkView != null) expandedQuickLinkView.deselect();
            quickLinkView.select();
            // selectedOption is assigned before expand, which reads it for the status mark.
            selectedOption = quickLink;
            expandedQuickLinkView = quickLinkView;
            expand();
        }

        // Fires for each main or footer button click, after any expansion.
        if (quickLinkCallback != null) quickLinkCallback.onQuickLink(quickLink.getKey());
    }

    private void showSuboptionsWithHeader(QuickLink quickLink) {
        tvSuboptionsTitle.setText(quickLink.getSuboptionsTitle());
        tvSuboptionsTitle.setVisibility(VISIBLE);
        tvTitle.setVisibility(GONE);
        mainButtonsHolder.setVisibility(GONE);
    }

    public void clearValues() {
        // Resets values through QuickLinksHelper starting from the top-level options, then
        // refreshes the list.
        QuickLinksHelper.clearValues(options);
        quickLinksListAdapter.notifyDataSetChanged();
    }

    /**
     * The cache key is the icon alone, so the first circle color used for an icon is the one
     * reused for it on later calls.
     */
    private void setMarkedDrawable(int iconRes, int circleBackgroundColor) {
        if (cachedDrawables.containsKey(iconRes)) {
            markIcon.setBackground(cachedDrawables.get(iconRes));
        } else {
            // The drawable is a square of the avatar dimension, with the icon font's glyph in
            // white over a round colored background.
            int dimen = getResources().getDimensionPixelSize(R.dimen.esign_avatar);
            Drawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .useFont(Typeface.createFromAsset(getContext().getAssets(), "fonts/ZalderenIcons.otf"))
                    .height(dimen)
                    .width(dimen)
                    .textColor(getResources().getColor(android.R.color.white))
                    .endConfig()
                    .buildRound(getContext().getString(iconRes), ContextCompat.getColor(getContext(), circleBackgroundColor));
            markIcon.setBackground(drawable);
            cachedDrawables.put(iconRes, drawable);
        }
    }

    private void highlightCloseButton() {
        // Marks the close button with the primary color while the Next step is open;
        // resetCloseButton restores it.
        btnClose.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Primary_main_100));
        btnClose.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    private void resetCloseButton() {
        btnClose.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_4));
        btnClose.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
    }

    public void updateOptionCheckState(String optionKey, boolean isChecked) {
        // The key is searched for starting from options; a key that is not found changes nothing
        // and skips the refresh.
        QuickLink update = QuickLinksHelper.findOptionByKey(optionKey, options);
        if (update != null) {
            update.setChecked(isChecked);
            quickLinksListAdapter.notifyDataSetChanged();
        }
    }

    public void updateOptionValue(String optionKey, String value) {
        QuickLink update = QuickLinksHelper.findOptionByKey(optionKey, options);
        if (update != null) {
            update.setValue(value);
            quickLinksListAdapter.notifyDataSetChanged();
        }
    }

    public void handleBackButton() {

        // Inside the Next step, back returns to the suboption list and its title; anywhere else it
        // collapses the panel.
        if (isNextStep()) {
            footerButtonsHolder.setVisibility(GONE);
            rvOptions.setVisibility(VISIBLE);
            btnNext.setVisibility(VISIBLE);
            // Uses selectedOption, which the Next step required to be set.
            tvSuboptionsTitle.setText(selectedOption.getSuboptionsTitle());
            resetCloseButton();
            isNextStep = false;
        } else {
            collapse();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        // With the Next flow on, footer buttons stay hidden until onNextStep shows them.
        footerButtonsHolder.setVisibility(hasNext ? GONE : VISIBLE);
    }

    public void setHasMarkedIcon(boolean hasMarkedIcon) {
        this.hasMarkedIcon = hasMarkedIcon;
    }

    public void setSelectedOption(QuickLink selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHighlightSelectedButtons(boolean highlightSelectedButtons) {
        this.highlightSelectedButtons = highlightSelectedButtons;
    }

    public void setHideOnClose(boolean hideOnClose) {
        this.hideOnClose = hideOnClose;
    }

    public void setFooterRowCount(int footerRowCount) {
        // Takes effect from the next handleFooterOptions call; the value must be at least 1 for
        // the row division in renderHorizontalButtons.
        this.footerRowCount = footerRowCount;
    }

    public void addCustomHeaderView(View customHeaderView) {
        // Views are added, not replaced, so call removeCustomHeaderView first to swap headers.
        headerViewContainer.addView(customHeaderView);
        headerViewContainer.setVisibility(VISIBLE);
    }

    public void removeCustomHeaderView() {
        headerViewContainer.removeAllViews();
        headerViewContainer.setVisibility(GONE);
    }

    public void addQuickLinkCallback(QuickLinkCallback quickLinkCallback) {
        // Only one outer callback is held; a later call replaces the earlier one.
        this.quickLinkCallback = quickLinkCallback;
    }

    public QuickLink getSelectedOption() {
        return selectedOption;
    }
}
