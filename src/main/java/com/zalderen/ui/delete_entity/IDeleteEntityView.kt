/*
 * View callbacks for counted results, a separate delete progress indicator, and confirmation after
 * deletion.
 */
package com.zalderen.ui.delete_entity

import com.zalderen.util.custom_views.ProgressBaseView

interface IDeleteEntityView : ProgressBaseView {

    fun onDeleteEntities(deleteEntities: DeleteEntities)
    fun showDeleteProgress()
    fun hideDeleteProgress()
    fun onEntityDeleted()
}
