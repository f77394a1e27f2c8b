/*
 * Shows esigns in a RecyclerView grouped under year headers. appendEsigns adds incoming esigns to
 * esignsList and, through handleHeaders, to sectionedList, inserting a year String whenever an
 * esign's year differs from the one before it; lastGroup carries that year across calls so that
 * paged loads continue a section. getItemViewType and onBindViewHolder tell headers from esigns by
 * the element's class, and esign rows get a name, avatar, date and a status label chosen by state.
 * Clicks on esign rows reach the listener as positions in esignsList, not in the displayed list.
 */
package com.zalderen.ui.esign;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.User;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.esign.Involved;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;
import com.zalderen.util.font.FontUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ESignRecyclerAdapter extends CustomRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; any non-Esign element of sectionedList (a year String) is a header.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ESIGN = 1;
    /**
     * Esigns only, in arrival order; click positions are reported as indexes into this list.
     */
    private ArrayList<Esign> esignsList;
    /**
     * Displayed rows: year header Strings mixed with Esign objects, in the order appendEsigns
     * received them.
     */
    private ArrayList<Object> sectionedList;
    private Context context;
    /**
     * Year of the last appended esign, kept between appendEsigns calls so a page continuing the
     * same year adds no new header; clear resets it to empty so the next append starts with a
     * header.
     */
    private String lastGroup = "";
    private boolean showTitle;


    public ESignRecyclerAdapter(Context context) {
        this.context = context;
        esignsList = new ArrayList<>();
        sectionedList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        if (sectionedList.get(position) instanceof Esign) {
            return TYPE_ESIGN;
        }

        return TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ESIGN:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esign_item, parent, false);
                return new ESignViewHolder(view);
            case TYPE_HEADER:
                return new ListGroupItemHolder(LayoutInflater.from(context).inflate(R.layout.list_date_group_item, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ESIGN:
                onBindViewItem(holder, position);
                break;
            case TYPE_HEADER:
                onBindHeaderItem(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return sectionedList.size();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Header rows are ignored. indexOf matches by equals, so with rows [Y1, A, B, Y2, C] a tap
        // at position 4 reports index 2.
        if (sectionedList.get(position) instanceof Esign) {
            Esign esign = (Esign) sectionedList.get(position);
            int indexOnEsignsList = esignsList.indexOf(esign);
            listener.onItemClicked(view, indexOnEsignsList);
        }
    }

    private void onBindHeaderItem(RecyclerView.ViewHolder holder, int position) {
        ((ListGroupItemHolder) holder).getLabel().setText((String) sectionedList.get(position));
    }

    private void onBindViewItem(RecyclerView.ViewHolder holder, int position) {
        ESignViewHolder eSignViewHolder = (ESignViewHolder) holder;
        Esign esign = (Esign) sectionedList.get(position);

        // With showTitle off, the client name fills the same text view the title would use.
        if (showTitle)
            handleTitle(eSignViewHolder, esign);
        else
            eSignViewHolder.getCompanyName().setText(esign.getClient().getName());

        User user = esign.getUser();
        if (user != null)
            eSignViewHolder.getAvatar().setupGravatar(user.getEmail(), user.getName(), context.getResources().getDimensionPixelSize(R.dimen.esign_avatar_size));
        setDate(eSignViewHolder, esign.getMdate());

        // The state code picks the label, its colour and the row background: 0 draft, 10 waiting,
        // 20 declined, 30 everyone signed, 40 canceled; the last three use the shaded background.
        switch (esign.getState()) {
            case 0:
                eSignViewHolder.setStatusText(context.getString(R.string.draft), R.color.Background_F_100);
                eSignViewHolder.setBackground(android.R.color.white);
                break;
            case 10:
                // The signed/total prefix appears only with more than one involved party, e.g. 1
                // of 3 signed gives "1/3 " before the waiting text.
                String waitingProgress = esign.getInvolved() != null && !esign.getInvolved().isEmpty() && esign.getInvolved().size() > 1 ? getWaitingProgress(esign) + " " : "";
                eSignViewHolder.setStatusText(waitingProgress + context.getString(R.string.waiting_for_signing), R.color.Background_H_100);
                eSignViewHolder.setBackground(android.R.color.white);
                break;
            case 40:
                eSignViewHolder.setStatusText(context.getString(R.string.canceled), R.color.Alert_main_100);
                eSignViewHolder.setBackground(R.color.Background_B_100);
                break;
            case 30:
                eSignViewHolder.setStatusText(context.getString(R.string.everyone_has_signed), R.color.Success_light_100);
                eSignViewHolder.setBackground(R.color.Background_B_100);
                break;
            case 20:
                eSignViewHolder.setStatusText(context.getString(R.string.declined), R.color.Alert_main_100);
                eSignViewHolder.setBackground(R.color.Background_B_100);
                break;
            default:
                eSignViewHolder.setStatusText("Unknown", R.color.Background_H_100);
                eSignViewHolder.setBackground(android.R.color.white);
                break;
        }
    }

    private void handleTitle(ESignViewHolder eSignViewHolder, Esign esign) {
        // A null or empty title falls back to the no_name string in the missing-contact colour;
        // the last applyFont argument differs between the two branches.
        if (!TextUtils.isEmpty(esign.getTitle())) {
            eSignViewHolder.getCompanyName().setText(esign.getTitle());
            eSignViewHolder.getCompanyName().setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
            FontUtil.applyFont(context, eSignViewHolder.getCompanyName(), "fonts/Inter-Medium.ttf", false);
        } else {
            eSignViewHolder.getCompanyName().setText(R.string.no_name);
            eSignViewHolder.getCompanyName().setTextColor(ContextCompat.getColor(context, R.color.missing_contact_text_color));
            FontUtil.applyFont(context, eSignViewHolder.getCompanyName(), "fonts/Inter-Medium.ttf", true);
        }
    }

    private void setDate(ESignViewHolder eSignViewHolder, String date) {
        // mdate must match this timestamp pattern, with Z matched as a literal character.
        Date provideDate = DateUtils.provideDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        eSignViewHolder.getDateView().bindDate(provideDate);
    }

    private String getWaitingProgress(Esign esign) {
        int count = 0;
        List<Involved> involved = esign.getInvolved();
        int totalSigners = (involved != null) ? esign.getInvolved().size() : 0;

        // An involved entry counts as signed when its sign value is non-empty; a null involved
        // list yields "0/0".
        if (esign.getInvolved() != null && !esign.getInvolved().isEmpty()) {
            for (Involved i : esign.getInvolved()) {
                if (!TextUtils.isEmpty(i.getSign())) count++;
            }
        }

        return count + "/" + totalSigners;
    }

    public void setShowTitle(boolean show) {
        showTitle = show;
    }

    /**
     * Does not notify observers; addEsigns relies on appendEsigns for the redraw.
     */
    public void clear() {
        lastGroup = "";
        esignsList.clear();
        sectionedList.clear();
    }

    /**
     * Both lists grow together; handleHeaders compares against lastGroup, then the whole list is
     * redrawn.
     */
    public void appendEsigns(List<Esign> esigns) {
        esignsList.addAll(esigns);
        handleHeaders(esigns);
        notifyDataSetChanged();
    }

    /**
     * Replaces all contents, starting again with a header for the first year.
     */
    public void addEsigns(List<Esign> esigns) {
        clear();
        appendEsigns(esigns);
    }

    private void handleHeaders(List<Esign> esigns) {
        for (int i = 0; i < esigns.size(); i++) {
            // The header key is the year of sortDate, read with a yyyy pattern and turned into a
            // string.
            String group = String.valueOf(DateUtils.getYear(DateUtils.parseDate(esigns.get(i).getSortDate(), "yyyy")));
            // A header is added only when the year differs from the previous esign's, so input out
            // of year order repeats headers: years A, B, A give three headers.
            if (!group.equals(lastGroup)) {
                sectionedList.add(group);
            }
            sectionedList.add(esigns.get(i));
            lastGroup = group;
        }
    }

    /**
     * Returns the live list; changes made through it do not reach sectionedList or its headers.
     */
    public ArrayList<Esign> getEsignsList() {
        return esignsList;
    }

}
