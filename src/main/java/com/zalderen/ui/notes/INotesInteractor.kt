/*
 * Declares the notes data calls as RxJava Singles: fetching a comments wrapper for an id, and
 * deleting a comment by id.
 */
package com.zalderen.ui.notes

import com.zalderen.data.model.Comment
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.ui.base.IBaseInteractor
import io.reactivex.Single
import okhttp3.ResponseBody

interface INotesInteractor : IBaseInteractor {

    fun fetchComments(id: Int) : Single<ResponseWrapper<Comment>>

    fun deleteComment(id: Int) : Single<ResponseBody>
}
