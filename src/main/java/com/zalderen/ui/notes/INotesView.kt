/*
 * View callbacks for notes: one fetched comment, which may be null, or the raw delete response.
 */
package com.zalderen.ui.notes

import com.zalderen.data.model.Comment
import com.zalderen.util.custom_views.ProgressBaseView
import okhttp3.ResponseBody

interface INotesView : ProgressBaseView {

    fun onCommentsFetched(comment: Comment?)

    fun onCommentDeleted(responseBody: ResponseBody)
}
