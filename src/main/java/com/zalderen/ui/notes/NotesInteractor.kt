/*
 * Fulfils the notes data calls by passing each id straight to the injected ApiService and
 * returning its Single unchanged, with no caching or mapping.
 */
package com.zalderen.ui.notes

import com.zalderen.data.model.Comment
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.remote.api.ApiService
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody

class NotesInteractor @Inject constructor() : INotesInteractor {

    /**
     * Field-injected, so it must be set before either method is called.
     */
    @Inject lateinit var apiService: ApiService

    override fun fetchComments(id: Int): Single<ResponseWrapper<Comment>> {
        return apiService.fetchComments(id)
    }

    override fun deleteComment(id: Int): Single<ResponseBody> {
        return apiService.deleteComment(id)
    }

}
