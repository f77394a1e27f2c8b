/*
 * Data contract for fetching one e-signature record by id, wrapped in ItemDataNoBase, which the
 * presenter unwraps with getData.
 */
package com.zalderen.ui.esign.details;

import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface IEsignDetailsInteractor extends IBaseInteractor {
    Observable<ItemDataNoBase<Esign>> fetchSingleEsign(long esignId);
}
