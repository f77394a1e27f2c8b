/*
 * Carries one progress percentage plus the saved file's path or Uri.
 */
package com.zalderen.managers.file

import android.net.Uri

data class FileUploadUpdater (
    val progress: Int,
    val path: String? = null,
    val uri: Uri? = null
)
