/*
 * ButterKnife binding for the recipient row holder. The constructor finds the name, email and
 * status-bar views in the row and stores them in the holder; unbind nulls them.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NameView;
import com.zalderen.util.custom_views.RegularTextView;

public class GroupMailViewRecipientAdapter$RecipientHolder_ViewBinding implements Unbinder {
    private GroupMailViewRecipientAdapter.RecipientHolder target;

    @UiThread
    public GroupMailViewRecipientAdapter$RecipientHolder_ViewBinding(GroupMailViewRecipientAdapter.RecipientHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.receiver_view, "field 'nameView'", NameView.class);
        target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", RegularTextView.class);
        target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", MailStatusBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMailViewRecipientAdapter.RecipientHolder target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.emailView = null;
        target.statusBarView = null;
    }
}
