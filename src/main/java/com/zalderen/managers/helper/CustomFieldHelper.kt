/*
 * Sends a tapped custom field to the host activity as one of three actions, and ignores
 * calculation fields. The caller's bundle is filled in place and then passed to TransactionUtils.
 * User and users fields open a user picker with preselected IDs, and every other editable type
 * opens the generic editor.
 */
package com.zalderen.managers.helper

import android.os.Bundle

import com.zalderen.data.model.CustomFieldParcel
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.tasks.select.SelectType
import com.zalderen.ui.widget.CustomFieldType
import com.zalderen.util.AppUtils
import com.zalderen.util.TransactionUtils
import com.zalderen.util.Utils

import kotlin.jvm.JvmStatic

import org.parceler.Parcels

object CustomFieldHelper {
    @JvmStatic
    fun onCustomFieldClick(customField: CustomFieldParcel, bundle: Bundle, fragmentInteractionCallback: BaseFragment.FragmentInteractionCallback?) {
        // Calculated fields are not editable
        if (!customField.dataType.equals(CustomFieldType.CALCULATION.toString(), ignoreCase = true)) {
            // Every action receives the whole field, wrapped with Parceler, under the same key.
            // Target screens can therefore read it the same way whatever the field type.
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(customField))
            if (customField.dataType.equals(CustomFieldType.USER.toString(), ignoreCase = true) || customField.dataType.equals(CustomFieldType.USERS.toString(), ignoreCase = true)) {
                // Preselection falls back to the default value whenever valueArray is null or
                // empty according to AppUtils.isNullOrEmpty.
                val list = if (!AppUtils.isNullOrEmpty(customField.valueArray)) {
                    customField.valueArray
                } else {
                    Utils.getValueAsArray(customField.defaultValue)
                }
                bundle.putStringArrayList("extra_selected_items", list as ArrayList<String?>)
                bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.USER))
                // Only a USERS field enables multiple selection, so a USER field gets false here.
                bundle.putBoolean("extra_is_user_selection_multiple", customField.dataType.equals(CustomFieldType.USERS.toString(), ignoreCase = true))
                if (customField.dataType.equals(CustomFieldType.USER.toString(), ignoreCase = true)) {
                    TransactionUtils.sendActionToActivity("action_user_select", bundle, fragmentInteractionCallback)
                } else {
                    TransactionUtils.sendActionToActivity("action_users_select", bundle, fragmentInteractionCallback)
                }
            } else {
                // This branch covers every type except calculation, user and users, with the type
                // matched case-insensitively.
                TransactionUtils.sendActionToActivity("action_edit_custom_field", bundle, fragmentInteractionCallback)
            }
        }
    }
}
