/*
 * A compound view that inflates view_company_container into itself and shows a company name beside
 * an icon, with both views bound through ButterKnife.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Client;

public class CompanyView extends RelativeLayout{

    @BindView(R.id.company_name) TextView name;
    @BindView(R.id.icon) TextView icon;

    public CompanyView(Context context) {
        super(context);
        init();
    }

    public CompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CompanyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this. Inflating with this view as parent attaches the layout before
     * ButterKnife binds name and icon, so the bind methods work only once construction has
     * finished.
     */
    private void init() {
        inflate(getContext(), R.layout.view_company_container, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Sets the text only and leaves visibility as it is, so after bind(null) the name stays
     * hidden.
     */
    public void bind(String companyName) {
        name.setText(companyName);
    }

    /**
     * A null client hides both the name and the icon. A non-null client sets the name text
     * and shows both the name and the icon.
     */
    public void bind(Client client) {
        if (client == null) {
            icon.setVisibility(GONE);
            name.setVisibility(GONE);
        } else {
            icon.setVisibility(VISIBLE);
            name.setVisibility(VISIBLE);
            bind(client.getName());
            name.setText(client.getName());
        }

    }
}
