/*
 * Performs the ButterKnife binding for ESignViewHolder: the constructor looks up four views by id
 * in source and assigns them to the holder's fields, and unbind sets them back to null. A missing
 * view, or one of the wrong type, makes findRequiredViewAsType throw with the field named in the
 * message.
 */
package com.zalderen.ui.esign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class ESignViewHolder_ViewBinding implements Unbinder {
    private ESignViewHolder target;

    public ESignViewHolder_ViewBinding(ESignViewHolder target, View source) {
        this.target = target;

        target.companyName = Utils.findRequiredViewAsType(source, R.id.esign_company_name, "field 'companyName'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.esign_status, "field 'status'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", DateView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.esign_avatar, "field 'avatar'", NotificationAvatar.class);
    }

    @Override
    public void unbind() {
        ESignViewHolder target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyName = null;
        target.status = null;
        target.dateView = null;
        target.avatar = null;
    }
}
