/*
 * Attaches the two CustomTextView fields of a CreateNewAdapter.ViewHolder and later clears them.
 * The constructor finds each view by id in source and casts it, and unbind sets both fields and
 * the target to null.
 */
package com.zalderen.ui.call_kit;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

public final class CreateNewAdapter$ViewHolder_ViewBinding implements Unbinder {
	private CreateNewAdapter.ViewHolder target;

	@UiThread
	public CreateNewAdapter$ViewHolder_ViewBinding(CreateNewAdapter.ViewHolder target, View source) {
		this.target = target;
		target.createIcon = Utils.findRequiredViewAsType(source, R.id.create_icon, "field 'createIcon'", CustomTextView.class);
		target.createLabel = Utils.findRequiredViewAsType(source, R.id.create_label, "field 'createLabel'", CustomTextView.class);
	}

	@Override
	public void unbind() {
		CreateNewAdapter.ViewHolder target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.createIcon = null;
		target.createLabel = null;

		this.target = null;
	}
}
