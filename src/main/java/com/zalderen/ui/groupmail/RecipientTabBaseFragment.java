/*
 * Shared base for the recipient tabs of a group mail. Subclasses supply only loadList(int), which
 * asks the presenter for a page, and the presenter hands results back through loadedList. The
 * first batch into an empty adapter replaces the list, and later batches append to it. A
 * pull-to-refresh clears the adapter and requests page 0 again. Scrolling near the end triggers
 * the endless scroll listener, which requests the next page number.
 */
package com.zalderen.ui.groupmail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Recipient;
import com.zalderen.ui.base.RefreshFragment;
import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.IRecipientView;
import com.zalderen.ui.groupmail.recipient.RecipientPresenter;
import com.zalderen.ui.groupmail.recipient.RecipientTabTypeEnum;

import java.util.List;

import javax.inject.Inject;

/**
 * Base fragment for recipient tabs: binds the list view, injects the presenter and loads the list page by page.
 */

public abstract class RecipientTabBaseFragment extends RefreshFragment implements IRecipientView {

    protected static final String GROUP_MAIL_ID_KEY = "group_mail_id_key";

    private GroupMailViewRecipientAdapter adapter;

    @BindView(R.id.recipient_list_view)
    RecyclerView recyclerView;

    @Inject
    RecipientPresenter<IRecipientView, IRecipientInteractor> recipientPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recipientPresenter.onAttach(this);

        adapter = new GroupMailViewRecipientAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The listener passes its own page counter to loadList(int) without clearing the adapter,
        // so its results append.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadList(currentPage);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected int getGroupMailId() {
        // Returns -1 only when there are no arguments. With arguments but no key, getInt yields 0.
        return getArguments() != null ? getArguments().getInt(GROUP_MAIL_ID_KEY) : -1;
    }

    @Override
    public void loadedList(List<Recipient> items, RecipientTabTypeEnum tabTypeEnum) {
        // An empty adapter, including one just cleared by a refresh, takes the batch as a fresh
        // list, and otherwise the batch is appended. For example, page 0 with 20 items shows 20,
        // then page 1 with 20 more gives 40.
        if (adapter.getRecipients() == null || adapter.getRecipients().size() == 0) {
            adapter.showList(items, tabTypeEnum);
        } else {
            adapter.appendDataToList(items, tabTypeEnum);
        }
    }

    @Override
    public void onRefreshListener() {
        loadList(true, 0);
    }

    /**
     * With initialLoad true the adapter is cleared first, so the reply lands in an empty adapter
     * and replaces the list.
     */
    protected void loadList(boolean initialLoad, int currentPage) {
        if (initialLoad) {
            adapter.clearList();
        }
        loadList(currentPage);
    }

    protected abstract void loadList(int currentPage);

    @Override
    protected int getRefreshContent() {
        return R.layout.group_mail_view_recipient_fragment;
    }
}
