/*
 * Compound row showing a contact's name and an optional title. Each constructor inflates the
 * layout into this view and binds the two text fields, and either bindData overload then fills
 * them. The title view is hidden when the title is null or empty.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Contact;

public class ContactView extends LinearLayout {

    @BindView(R.id.contact_view_name)
    TextView contactName;
    @BindView(R.id.contact_view_title)
    TextView contactTitle;

    /**
     * Set only by the three-argument bindData. The Contact overload leaves the earlier value in
     * place.
     */
    long contactId;

    public void bindData(Contact.Out.Data contact) {
        contactName.setText(contact.getName());
        // A title of "" hides the title view, while a title of "CEO" is shown.
        if (contact.getTitle() != null && contact.getTitle().length() > 0) {
            contactTitle.setText(contact.getTitle());
            contactTitle.setVisibility(View.VISIBLE);
        } else contactTitle.setVisibility(View.GONE);
    }

    public void bindData(String name, String title, long id) {
        contactId = id;
        contactName.setText(name);
        if (title!=null && title.length() > 0) {
            contactTitle.setText(title);
            contactTitle.setVisibility(View.VISIBLE);
        } else contactTitle.setVisibility(View.GONE);
    }

    private void init(Context context) {
        inflate(context, R.layout.contact_view_layout, this);
        // Must follow inflate, because binding looks up ids among the children that inflate just
        // added to this view.
        ButterKnife.bind(this);
    }

    public ContactView(Context context) {
        super(context);
        init(context);
    }

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
