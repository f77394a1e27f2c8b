/*
 * Shows one sent group mail as a header bound to the sent item above a four-tab pager of recipient
 * lists, where each tab label shows a count line over a name line. onViewCreated attaches the
 * presenter, builds tabs and pager, and calls loadAmount. updateCountTabs stores each count as its
 * tab's tag, so the tags are the live counts. tabsAmount holds only values read back from saved
 * state. Counts and the current page are written in onSaveInstanceState and read in
 * onRestoreState. Selecting a tab, and a step posted after the pager is set up, call
 * loadList(true, 0) on the shown page's fragment.
 */
package com.zalderen.ui.groupmail;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.data.model.SentData;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewPresenter;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailView;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewInteractor;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class GroupMailViewFragment extends BaseFilterFragment implements IGroupMailView {

    /**
     * Bundle keys for the current page and the four tab counts, shared by onSaveInstanceState and
     * onRestoreState.
     */
    private final static String TAB_POSITION_KEY = "tab_position_key";
    private final static String TAB_ALL_AMOUNT_KEY = "tab_all_amount_key";
    private final static String TAB_OPENED_AMOUNT_KEY = "tab_opened_amount_key";
    private final static String TAB_CLICKED_AMOUNT_KEY = "tab_clicked_amount_key";
    private final static String TAB_UNSUB_AMOUNT_KEY = "tab_unsub_amount_key";

    /**
     * Action name sent to the activity on the header's HTML click; it evaluates to
     * "GroupMailViewFragment.action_mail", and being public lets code outside this class refer to
     * it.
     */
    public final static String ACTION_MAIL = GroupMailViewFragment.class.getSimpleName() + ".action_mail";
    /**
     * -1 marks a count as not known yet; getTextTab then builds a label from the name line alone.
     */
    private final static int DEFAULT_TAB_AMOUNT = -1;
    private final static int DEFAULT_CURRENT_TAB_POSITION = 0;

    /**
     * Injected in onCreate; used to attach this view, request counts, and as an argument when the
     * header click sends ACTION_MAIL.
     */
    @Inject
    GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> groupMailViewPresenter;

    @BindView(R.id.header_view)
    GroupMailHeader header;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pagers)
    ViewPager pagers;

    private GroupMailViewTabsAdapter adapter;
    private SentData sentData;
    /**
     * Wrapped form of the sent item as read from saved state; sentData is unwrapped from it.
     */
    private Parcelable parcelable;
    /**
     * Counts for tabs 0 to 3, in the order of the all, opened, clicked and unsubscribed keys. They
     * are filled only in onRestoreState and read when a tab has no tag yet.
     */
    private int[] tabsAmount = {
            DEFAULT_TAB_AMOUNT,
            DEFAULT_TAB_AMOUNT,
            DEFAULT_TAB_AMOUNT,
            DEFAULT_TAB_AMOUNT
    };
    /**
     * Page the posted step in initPagers selects; 0 unless a saved value was restored.
     */
    private int tabPosition;

    public GroupMailViewFragment() {
        // Required empty
    }

    /**
     * Creates the fragment with the given arguments attached.
     */
    public static GroupMailViewFragment newInstance(Bundle args) {
        GroupMailViewFragment fragment = new GroupMailViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_mail_view;
    }

    @Override
    protected String getFilterKey() {
        return "email_campaigns";
    }

    @Override
    public void onFilterChange() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onViewCreated reaches groupMailViewPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_marketing_header", GroupMailViewFragment.class.getSimpleName(), fragmentInteractionCallback);

        // The view is attached before loadAmount is called at the end of this method.
        groupMailViewPresenter.onAttach(this);

        setLeftIcon(getString(R.string.fa_angle_left));
        setTitle(getString(R.string.group_mail));
        hideFilter();

        // sentData is set only from restored state; when it is null the header is left unbound.
        if (sentData != null)
            header.bindData(sentData);

        // On the header's HTML click, sends ACTION_MAIL to the activity with the arguments
        // MailViewFragment.newArgs builds from the sent item's id. The counts and page gathered
        // into args here are not part of that call.
        header.setOnClickHtmlListener(() -> {
            Bundle args = new Bundle();
            args.putInt(TAB_ALL_AMOUNT_KEY, getTabAmount(0));
            args.putInt(TAB_OPENED_AMOUNT_KEY, getTabAmount(1));
            args.putInt(TAB_CLICKED_AMOUNT_KEY, getTabAmount(2));
            args.putInt(TAB_UNSUB_AMOUNT_KEY, getTabAmount(3));
            args.putInt(TAB_POSITION_KEY, pagers.getCurrentItem());

            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_MAIL,
                    MailViewFragment.newArgs(sentData.getId()),
                    groupMailViewPresenter,
                    fragmentInteractionCallback);
        });

        // Tabs are added before the pager gets its adapter and its page listener.
        initTabs();
        initPagers();

        // Requests the tab counts for this sent item; updateCountTabs is the view method that
        // writes counts into the tabs.
        groupMailViewPresenter.loadAmount(sentData.getId());
    }

    @Override
    protected void onRestoreState(@NonNull Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        // Reads the Parceler-wrapped item under "extra_sent_item", the same key
        // onSaveInstanceState writes.
        parcelable = savedInstanceState.getParcelable("extra_sent_item");
        sentData = Parcels.unwrap(parcelable);
        // A missing key falls back to -1 (unknown count) or, for the page, to 0.
        tabsAmount[0] = savedInstanceState.getInt(TAB_ALL_AMOUNT_KEY, DEFAULT_TAB_AMOUNT);
        tabsAmount[1] = savedInstanceState.getInt(TAB_OPENED_AMOUNT_KEY, DEFAULT_TAB_AMOUNT);
        tabsAmount[2] = savedInstanceState.getInt(TAB_CLICKED_AMOUNT_KEY, DEFAULT_TAB_AMOUNT);
        tabsAmount[3] = savedInstanceState.getInt(TAB_UNSUB_AMOUNT_KEY, DEFAULT_TAB_AMOUNT);
        tabPosition = savedInstanceState.getInt(TAB_POSITION_KEY, DEFAULT_CURRENT_TAB_POSITION);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Counts are saved from the tab tags, not tabsAmount, because the tags hold what
        // updateCountTabs delivered; an untagged tab saves -1.
        outState.putParcelable("extra_sent_item", Parcels.wrap(sentData));
        outState.putInt(TAB_ALL_AMOUNT_KEY, getTabAmount(0));
        outState.putInt(TAB_OPENED_AMOUNT_KEY, getTabAmount(1));
        outState.putInt(TAB_CLICKED_AMOUNT_KEY, getTabAmount(2));
        outState.putInt(TAB_UNSUB_AMOUNT_KEY, getTabAmount(3));
        outState.putInt(TAB_POSITION_KEY, pagers.getCurrentItem());
    }

    /**
     * Expects at least four counts in tab order; a shorter array throws
     * ArrayIndexOutOfBoundsException. Each tab is restyled as selected or not against the current
     * selection.
     */
    @Override
    public void updateCountTabs(int[] tabAmount) {
        updateTab(0, tabAmount[0]);
        updateTab(1, tabAmount[1]);
        updateTab(2, tabAmount[2]);
        updateTab(3, tabAmount[3]);
    }

    /**
     * Returns the count stored in the tab's tag, or -1 when the tab is absent or has no tag.
     */
    private int getTabAmount(int position) {
        int amount = DEFAULT_TAB_AMOUNT;

        TabLayout.Tab tabAt = tabs.getTabAt(position);
        if (tabAt != null) {
            Object tag = tabAt.getTag();
            if (tag != null)
                amount = ((Integer) tag);
        }
        return amount;
    }

    private void initTabs() {
        // Tab 0 is styled as selected because TabLayout selects the first tab added to an empty
        // layout.
        tabs.addTab(tabs.newTab().setText(getTextTab(true, 0, tabsAmount[0])));
        tabs.addTab(tabs.newTab().setText(getTextTab(false, 1, tabsAmount[1])));
        tabs.addTab(tabs.newTab().setText(getTextTab(false, 2, tabsAmount[2])));
        tabs.addTab(tabs.newTab().setText(getTextTab(false, 3, tabsAmount[3])));

        // Together with the pager's page listener this keeps both in step: swipes select tabs, and
        // tab selection moves the pager.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagers.setCurrentItem(tab.getPosition());
                // instantiateItem returns the page fragment for this position, so its list is
                // reloaded on every selection.
                RecipientTabBaseFragment fragment = ((RecipientTabBaseFragment) adapter.instantiateItem(pagers, tab.getPosition()));
                fragment.loadList(true, 0);

                // Every label is rebuilt, so the newly selected tab's count takes the highlight
                // colour and the others drop it. A tab's tag wins over tabsAmount when present.
                for (int i = 0; i < 4; ++i) {
                    int amount = tabsAmount[i];

                    TabLayout.Tab tabAt = tabs.getTabAt(i);
                    if (tabAt != null && tabAt.getTag() != null)
                        amount = ((Integer) tabAt.getTag());

                    updateTab(i, amount);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initPagers() {
        // Depends on sentData; the adapter receives the sent item's id.
        adapter = new GroupMailViewTabsAdapter(getChildFragmentManager(), sentData.getId());
        pagers.setAdapter(adapter);
        // Swiping the pager selects the matching tab, which then runs the listener set in
        // initTabs.
        pagers.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Posted to run after the current work on the UI thread, once the pager has its adapter,
        // before the restored page is selected and its list loaded.
        pagers.post(() -> {
            pagers.setCurrentItem(tabPosition);
            ((RecipientTabBaseFragment) adapter.instantiateItem(pagers, tabPosition)).loadList(true, 0);
        });
    }

    /**
     * Whether the tab is selected is read from the TabLayout before restyling.
     */
    private void updateTab(int tabIndex, int amount) {
        boolean isCurrentItem = tabs.getSelectedTabPosition() == tabIndex;
        updateTab(isCurrentItem, tabIndex, amount);
    }

    /**
     * The tag is written before the text, so getTabAmount and the save path see the new count.
     */
    private void updateTab(boolean isCurrentItem, int index, int amount) {
        TabLayout.Tab tabAt = tabs.getTabAt(index);
        if (tabAt != null) {
            tabAt.setTag(amount);
            tabAt.setText(getTextTab(isCurrentItem, index, amount));
        }
    }

    /**
     * Formats the locale-formatted count and the tab name with the resource format, then splits
     * the result at newlines. The code relies on a newline after the count, since split[1] is read
     * when the count is -1. For a result "12\nName", the count spans cover 0 to 2 and the name
     * spans cover 2 to 7, newline included.
     */
    private Spannable getTextTab(boolean isCurrentItem, int index, int amount) {
        int start = 0;
        int end;

        // This local array hides the TabLayout field of the same name inside this method.
        String[] tabs = getResources().getStringArray(R.array.group_mail_view_recipient_tabs);
        String tab = getString(R.string.group_mail_view_recipients_tab_format);

        String totalTab = String.format(tab, NumberFormatUtils.formatValue(amount, AppUtils.getDefaultLocaleString(), false), tabs[index]);
        String[] split = totalTab.split("\n");

        Spannable spannableString;
        // Known count: the count line gets the highlight colour when selected, otherwise the plain
        // colour, plus the amount size. The name range then starts where the count line ends.
        if (amount != DEFAULT_TAB_AMOUNT) {
            spannableString = new SpannableString(totalTab);
            end = split[0].length();

            //set total amount tab color and size
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                            isCurrentItem ? R.color.Background_H_100 : R.color.Background_G_100)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int amountSize = getResources().getDimensionPixelSize(R.dimen.group_mail_view_tab_amount_size);
            spannableString.setSpan(new AbsoluteSizeSpan(amountSize),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = split[0].length();
            end = totalTab.length();

        } else {
            // Unknown count: the label is only the name line, and one span pair covers all of it.
            spannableString = new SpannableString(split[1]);
            end = split[1].length();
        }
        //set tab name text color and size

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.Background_G_100)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The name range always uses the plain colour and the name size, whatever the selection.
        int nameSize = getResources().getDimensionPixelSize(R.dimen.group_mail_view_tab_name_size);
        spannableString.setSpan(new AbsoluteSizeSpan(nameSize),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
