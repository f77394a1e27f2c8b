/*
 * Adds a contact change and product-row add, edit and removal to TaskCallback; the edit and
 * removal calls pass a Bundle.
 */
package com.zalderen.ui.tasks;

import android.os.Bundle;

public interface TaskOpportunityCallback extends TaskCallback {

    void onChangeContact();

    void onRemoveProductRow(Bundle args);

    void onEditProductRow(Bundle args);

    void onAddProductRow();
}
