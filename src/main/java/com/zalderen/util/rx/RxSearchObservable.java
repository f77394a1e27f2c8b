package com.zalderen.util.rx;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Turns the text typed into a search view into a stream, for debounced searching.
 */
public class RxSearchObservable {

    /**
     * Emits the query on every change and again when it is submitted. Setting this replaces any
     * query listener the view had.
     */
    public static Observable<String> fromView(SearchView searchView) {
        final PublishSubject<String> subject = PublishSubject.create();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                subject.onNext(query);
                // false lets the search view hide the keyboard as it does by default.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subject.onNext(newText);
                return true;
            }
        });

        return subject;
    }
}
