/*
 * Previews or shares a document by URL string or by Uri, or deletes one by its int position.
 */
package com.zalderen.ui.tasks;

import android.net.Uri;

public interface TaskDocumentOptionsCallback {
    void onPreviewDocument(String url);

    void onShareDocument(String url);

    void onDeleteDocument(int position);

    void onShareDocumentByUri(Uri uri);

    void onPreviewDocumentByUri(Uri uri);
}
