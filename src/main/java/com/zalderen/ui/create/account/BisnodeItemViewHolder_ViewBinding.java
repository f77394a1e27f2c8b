/*
 * Does the view lookup for BisnodeItemViewHolder: the constructor assigns each of its eleven
 * fields from the row view by id, and unbind sets them back to null. ButterKnife.bind finds this
 * class by the holder's class name plus the _ViewBinding suffix.
 */
package com.zalderen.ui.create.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;

public class BisnodeItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were assigned; null once unbind has run.
     */
    private BisnodeItemViewHolder target;

    public BisnodeItemViewHolder_ViewBinding(BisnodeItemViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found under source, and the quoted text names
        // the field in that error.
        target.container = Utils.findRequiredView(source, R.id.bisnode_container, "field 'container'");
        // The AsType variant also casts the found view to the given class, failing if it is
        // another type.
        target.addToZalderen = Utils.findRequiredViewAsType(source, R.id.tv_add_to_zalderen, "field 'addToZalderen'", TextView.class);
        target.alreadyAdded = Utils.findRequiredViewAsType(source, R.id.tv_already_added, "field 'alreadyAdded'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.bisnode_name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location_value, "field 'location'", TextView.class);
        target.revenue = Utils.findRequiredViewAsType(source, R.id.revenue_value, "field 'revenue'", TextView.class);
        target.numEmployees = Utils.findRequiredViewAsType(source, R.id.num_employees_value, "field 'numEmployees'", TextView.class);
        target.flagView = Utils.findRequiredViewAsType(source, R.id.country_flag_view, "field 'flagView'", CountryFlagView.class);
        target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
        target.inactiveHolder = Utils.findRequiredView(source, R.id.inactive_holder, "field 'inactiveHolder'");
    }

    @Override
    public void unbind() {
        BisnodeItemViewHolder target = this.target;
        // A second unbind call hits this check, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the row's views be garbage-collected even while the
        // holder object stays alive.
        target.container = null;
        target.addToZalderen = null;
        target.alreadyAdded = null;
        target.name = null;
        target.desc = null;
        target.location = null;
        target.revenue = null;
        target.numEmployees = null;
        target.flagView = null;
        target.backgroundView = null;
        target.inactiveHolder = null;
    }
}
