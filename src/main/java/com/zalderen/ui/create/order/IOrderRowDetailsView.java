/*
 * Callbacks for a row-details screen, receiving the custom field list and, separately, the product
 * custom field list, plus progress methods from ProgressBaseView.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface IOrderRowDetailsView extends ProgressBaseView {
    void onCustomFieldsFetched(List<CustomFieldParcel> customFieldParcelList);
    void onProductCustomFieldsFetched(List<CustomFieldParcel> customFieldParcelList);
}
