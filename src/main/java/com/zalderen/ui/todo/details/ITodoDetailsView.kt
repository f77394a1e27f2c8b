/*
 * Declares the callbacks through which the to-do details screen receives results, on top of the
 * progress handling it inherits from ProgressBaseView.
 */
package com.zalderen.ui.todo.details

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.activity.Activity
import com.zalderen.ui.create.todo.RelatedEntitiesCount
import com.zalderen.ui.search_select.SearchTaskEntity
import com.zalderen.util.custom_views.ProgressBaseView

interface ITodoDetailsView : ProgressBaseView {

    fun onTodoUpdated(activityOut: Activity.Out.Data)

    /**
     * Receives only the id, not the deleted record.
     */
    fun onTodoDeleted(id: Int)

    fun onTodoActivityFetched(activityOut: Activity.Out.Data)

    /**
     * Takes the activity whose related entities are being loaded, whereas
     * hideRelatedEntitiesProgress takes nothing.
     */
    fun showRelatedEntitiesProgress(activityOut: Activity.Out.Data)

    fun hideRelatedEntitiesProgress()

    fun onRelatedEntitiesCountFetched(relatedEntitiesCount: RelatedEntitiesCount)

    fun onTodoRelatedEntitiesFetched(entities: List<SearchTaskEntity>)

    fun onContactFetched(contact: Contact.Out.Data)

    fun onCompanyFetched(company: Account.Out.Data)
}
