/*
 * View contract for receiving a list of esign data together with a size count.
 */
package com.zalderen.ui.esign;

import com.zalderen.data.model.esign.Esign;
import com.zalderen.ui.base.BaseView;

import java.util.ArrayList;

public interface EsignsPagerView extends BaseView {
    void onEsigns(ArrayList<Esign.Data> esignsList, int size);
}
