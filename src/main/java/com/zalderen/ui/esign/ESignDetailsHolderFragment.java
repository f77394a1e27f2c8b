/*
 * Pages through e-signatures in a swipeable details screen with its own header. createFragment
 * builds one ESignDetailFragment per item position. onPage writes an item's send time and its
 * state label into the header's two text views. bindHeaderViews looks those views up, so it has to
 * run before onPage. While the view exists, the activity toolbar is hidden; it is shown again when
 * the view is destroyed.
 */
package com.zalderen.ui.esign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.esign.details.ESignDetailFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcels;

public class ESignDetailsHolderFragment extends SwipableDetailsFragment<Esign, ESignPresenter> implements EsignsPagerView{
    private TextView txtStatus;
    private TextView txtDate;

    public static ESignDetailsHolderFragment newInstance(Bundle args) {
        ESignDetailsHolderFragment esignDetailsFragment = new ESignDetailsHolderFragment();
        esignDetailsFragment.setArguments(args);
        return esignDetailsFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the activity toolbar, since this screen draws its own header; onDestroyView sends
        // the matching show action.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "ESignDetailsHolderFragment", fragmentInteractionCallback);

    }

    @Override
    public void onDestroyView() {
        // Restores the toolbar that onViewCreated hid.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "ESignDetailsHolderFragment", fragmentInteractionCallback);
        super.onDestroyView();

    }

    @Override
    protected Fragment createFragment(int itemPosition) {
        Bundle args = new Bundle();
        // Each page receives its item wrapped with Parceler under "extra_esign".
        args.putParcelable("extra_esign", Parcels.wrap(items.get(itemPosition)));
        return ESignDetailFragment.newInstance(args);
    }

    @Override
    protected void onPage(Esign item) {
        String mDate = item.getMdate();
        // The stored date is parsed with a pattern that has a literal T, millisecond precision and
        // a literal Z.
        Date date = DateUtils.provideDate(mDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        String time = DateUtils.formatTimePerLocale(date, AppUtils.getDefaultLocaleString());
        String dateFormatted = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(date);
        // The result is the sent label, then the day, short month and year, then the time
        // formatted for the default locale.
        txtDate.setText(getString(R.string.sent) + " " + dateFormatted + " " + time);

        int state = item.getState();
        // Known state codes map to labels as the inline comments show; 10 (sent) is shown as
        // waiting for signing.
        if(state == 0) {
            // draft
            txtStatus.setText(R.string.draft);
        } else if (state == 10) {
            // sent
            txtStatus.setText(R.string.waiting_for_signing);
        } else if (state == 30) {
            // signed
            txtStatus.setText(R.string.signed);
        } else if (state == 20) {
            // declined
            txtStatus.setText(R.string.declined);
        } else if (state == 40) {
            // canceled
            txtStatus.setText(R.string.canceled);
        } else {
            // Any other code clears the status, so a label from a previously shown item does not
            // stay on screen.
            txtStatus.setText("");
        }
    }

    @Override
    protected void fetchItems(int[] ids) {}

    @Override
    protected void bindHeaderViews() {
        // onPage dereferences txtStatus and txtDate, which stay null until this lookup has run.
        txtStatus = getHeader().findViewById(R.id.esign_details_toolbar_title);
        txtDate = getHeader().findViewById(R.id.esign_details_toolbar_sub_title);
        // The close button in the header leaves the details screen.
        getHeader().findViewById(R.id.esign_details_toolbar_close).setOnClickListener(v -> onBackScreen());
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.toolbar_esign_details;
    }

    @Override
    public void onEsigns(ArrayList<Esign.Data> data, int count) {}
}
