/*
 * Shows unassigned leads as list rows with contact name, company and score, and reports taps on a
 * row's add icon through AssignLeadCallback. Tapping the icon stores that row's index in
 * currentPosition before the callback runs. The callback and later code can then read that lead's
 * client id, DUNS number and name through the getCurrent accessors. The adapter keeps its own copy
 * of the leads, and every row is drawn from that copy.
 */
package com.zalderen.ui.marketing_activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.List;

public class UnassignedLeadsAdapter extends ArrayAdapter<LeadModel.Data> {

    ArrayList<LeadModel.Data> leadsList;
    Context context;
    AssignLeadCallback listener;

    /**
     * Index into leadsList of the lead whose add icon was last tapped, or the value given to
     * setCurrentPosition. It starts at 0, and the getCurrent accessors throw
     * IndexOutOfBoundsException when it lies outside the list, including when the list is empty.
     */
    int currentPosition;

    public int getCurrentLeadId() {
        return leadsList.get(currentPosition).getClientId();
    }

    public String getCurrentLeadDunsNo() {
        return leadsList.get(currentPosition).getDunsNo();
    }

    public String getCurrentLeadName() {
        return leadsList.get(currentPosition).getClientName();
    }

    public UnassignedLeadsAdapter(Context context, int textViewResourceId, List<LeadModel.Data> objects, AssignLeadCallback listener) {
        super(context, textViewResourceId, objects);

        this.context = context;
        leadsList = new ArrayList<>();
        leadsList.addAll(objects);

        this.listener = listener;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = LayoutInflater.from(context).inflate(R.layout.unassigned_lead_item, parent, false);
        LeadModel.Data lead = leadsList.get(position);
        RegularTextView leadName = v.findViewById(R.id.unassigned_lead_name);
        TextView companyName = v.findViewById(R.id.unassigned_lead_company_name);
        TextView leadScore = v.findViewById(R.id.unassigned_lead_score);
        View addAsLead = v.findViewById(R.id.unassigned_lead_add_icon);

        addAsLead.setOnClickListener(view -> {
            currentPosition = position;
            listener.onAssignLead(lead);
        });

        // A null or empty contact name falls back to the placeholder string, shown in italic at
        // 60% opacity.
        if (lead.getContactName() != null && lead.getContactName().length() != 0)
            leadName.setText(lead.getContactName());
        else {
            leadName.setText(context.getString(R.string.unindentified_contact) + " ");
            leadName.setItalic(context, true);
            leadName.setAlpha(0.6f);
        }

        companyName.setText(lead.getClientName());
        // A total score of 42 is shown as "42p".
        leadScore.setText(String.valueOf(lead.getScoreTotal()) + "p");

        return v;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public interface AssignLeadCallback {
        void onAssignLead(LeadModel.Data lead);
    }
}
