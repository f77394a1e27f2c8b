/*
 * Presenter contract for the notes screen: fetch comments, or delete one, by id.
 */
package com.zalderen.ui.notes

import com.zalderen.ui.base.IBasePresenter

interface INotesPresenter<V : INotesView, I : INotesInteractor> : IBasePresenter<V, I> {
    fun fetchComments(id: Int)

    fun deleteComment(id: Int)
}
