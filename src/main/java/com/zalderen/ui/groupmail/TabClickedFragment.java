package com.zalderen.ui.groupmail;

import android.os.Bundle;
import android.view.View;

import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.IRecipientView;
import com.zalderen.ui.groupmail.recipient.RecipientPresenter;
import com.zalderen.ui.groupmail.recipient.RecipientTabTypeEnum;

import javax.inject.Inject;

/**
 * Recipient tab listing the recipients who clicked a link in the mail of one group mail, page by page.
 */
public class TabClickedFragment extends RecipientTabBaseFragment {

    /**
     * Page size of RecipientPresenter, used to turn a page number into an item offset.
     */
    private static final int ITEMS_ON_PAGE = 20;

    @Inject
    RecipientPresenter<IRecipientView, IRecipientInteractor> recipientPresenter;

    public static TabClickedFragment newInstance(int groupMailId) {
        TabClickedFragment fragment = new TabClickedFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_MAIL_ID_KEY, groupMailId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recipientPresenter.onAttach(this);
    }

    @Override
    public void onDestroyView() {
        recipientPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void loadList(int currentPage) {
        recipientPresenter.loadRecipient(getGroupMailId(), currentPage * ITEMS_ON_PAGE, RecipientTabTypeEnum.CLICKED);
    }
}
