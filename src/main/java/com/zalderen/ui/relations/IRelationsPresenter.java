/*
 * Presenter contract for loading the related accounts for given ids, or the subsidiaries of one
 * entity.
 */
package com.zalderen.ui.relations;

import com.zalderen.ui.base.IBasePresenter;

public interface IRelationsPresenter<V extends IRelationsView, I extends IRelationsInteractor> extends IBasePresenter<V, I> {
    void fetchRelations(int[] ids);

    void fetchSubsidiaries(int entityId);
}
