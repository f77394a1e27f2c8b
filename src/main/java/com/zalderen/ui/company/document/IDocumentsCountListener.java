/*
 * Callback through which a tab reports how many items it holds, tagged with that tab's filter
 * type.
 */
package com.zalderen.ui.company.document;

public interface IDocumentsCountListener {

    void onCount(int count, int type);
}
