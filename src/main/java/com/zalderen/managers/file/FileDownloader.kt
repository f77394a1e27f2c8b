/*
 * Downloads one URL into the device's shared Downloads area behind a progress dialog and reports
 * the outcome through DownloadCallback. The constructor shows the dialog at once.
 * downloadFileFromUrl subscribes to download(), which fetches the body with OkHttp on an io thread
 * and copies it through writeOutStream, emitting FileUploadUpdater values. On Android Q and later
 * the data goes into a MediaStore Downloads row reported by Uri; on older versions it goes into a
 * File reported by path. dispose() cancels the subscription and closes the dialog.
 */
package com.zalderen.managers.file

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class FileDownloader(
        private val context: Context,
        private val url: String,
        private val fileName: String,
        private val downloadCallback: DownloadCallback
) {
    /**
     * Both timeouts are 60 seconds; when one expires the blocking call throws, which reaches the
     * catch in download() and then the error handler.
     */
    private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

    private val errorMessage = "File couldn't be downloaded"

    //This is the buffer size to read bytes in loop

    private val bufferLengthBytes = 1024 * 4

    /**
     * Shown as soon as the object is built and dismissed only on the error, completion or dispose
     * paths, so every instance should end in one of them.
     */
    private var progressDialog : ProgressDialog? = null

    /**
     * Holds the subscription made by downloadFileFromUrl so that dispose() can cancel it; it is
     * null until that call.
     */
    private var disposable: Disposable? = null

    init {
        progressDialog = ProgressDialog(context)
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    /**
     * Nothing is fetched until something subscribes, and each subscription downloads again. Every
     * failure path ends in onError, and success ends in onComplete after the last progress value.
     */
    fun download() = Observable.create<FileUploadUpdater> {
        try {
            // This is a blocking network call, so the subscriber must run off the main thread;
            // null means a non-2xx status or a missing body.
            val responseBody = getResponseBody(url)

            val uri: Uri?
            var mimeType: String? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Builds "type/subtype" from the Content-Type, e.g. "application/pdf", which
                // FileViewer.getMimeType maps to the stored MIME type.
                val contentType = "${responseBody?.contentType()?.type()}/${responseBody?.contentType()?.subtype()}"

                mimeType = FileViewer.getMimeType(contentType)

                val contentValues = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                    put(MediaStore.Downloads.MIME_TYPE, mimeType)
                    // Places the file under Download/Zalderen in shared storage.
                    put(MediaStore.Downloads.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/Zalderen")
                }

                // Null means the provider refused the row, which is reported as the generic error.
                uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

                if (uri != null) {
                    if (responseBody != null) {
                        responseBody.byteStream().use { inputStream: InputStream ->
                            context.contentResolver.openOutputStream(uri)?.use { outputStream: OutputStream ->
                                writeOutStream(inputStream, outputStream, responseBody.contentLength(), it, uri, null)
                            }
                            // Let the media scanner index the new file
                            MediaScannerConnection.scanFile(context, arrayOf(uri.toString()), arrayOf(mimeType), null)
                            // Writes the same values back to the row once the data is written and
                            // the scan is requested.
                            context.contentResolver.update(uri, contentValues, null, null)
                            it.onComplete()
                        }
                    } else {
                        it.onError(Throwable(errorMessage))
                    }
                } else {
                    it.onError(Throwable(errorMessage))
                }

            } else {
                val fileStorageDir = File(
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                        ).absolutePath
                )
                // mkdir creates only the last level, so this relies on the parent of the public
                // Downloads folder already existing.
                if (!fileStorageDir.exists()) {
                    fileStorageDir.mkdir()
                }

                // The extension comes from the Content-Type subtype, so "report" with
                // application/pdf becomes "report.pdf".
                val file = File(fileStorageDir, "$fileName.${responseBody?.contentType()?.subtype()}")
                if (responseBody != null) {
                    responseBody.byteStream().use { inputStream: InputStream ->
                        FileOutputStream(file).use { outputStream: OutputStream ->
                            writeOutStream(inputStream, outputStream, responseBody.contentLength(), it, null, file.absolutePath)
                        }
                        it.onComplete()
                    }
                } else {
                    it.onError(Throwable(errorMessage))
                }
            }
        } catch (e: Exception) {
            // After dispose() the io thread is interrupted and a read in progress fails; that
            // error has no one left to go to, so tryOnError drops it.
            it.tryOnError(e)
        }
    }

    /**
     * A non-2xx response is closed here to release its connection; a successful one stays open for
     * the caller, who reads and closes it through the body's stream.
     */
    private fun getResponseBody(url: String): ResponseBody? {
        val request = Request.Builder().url(url).build()

        val response = okHttpClient.newCall(request).execute()

        if (response.code() in 200..299 && response.body() != null) return response.body()
        response.close()
        return null
    }

    private fun writeOutStream(inStream: InputStream, outStream: OutputStream, fileSize: Long, emitter: ObservableEmitter<FileUploadUpdater>, uri: Uri?, path: String?) {
        val fileReader = ByteArray(bufferLengthBytes)
        var fileSizeDownloaded: Long = 0
        // Copies in 4 KiB chunks until read returns -1.
        var read = inStream.read(fileReader)
        while (read >= 0) {
            outStream.write(fileReader, 0, read);
            fileSizeDownloaded += read;
            read = inStream.read(fileReader)
            // This is the percent of contentLength received so far: 2048 of 8192 bytes gives
            // 2048*100/8192 = 25. It stays 0 when the length is unknown (-1) or zero. The math
            // runs in Long, so large sizes don't overflow before the division.
            emitter.onNext(FileUploadUpdater(
                    if (fileSize > 0) (fileSizeDownloaded * 100 / fileSize).toInt() else 0, path, uri
            ))
        }
        outStream.flush()
        outStream.close()
        inStream.close()
    }

    //Use downloadFileFromUrl() to download a file from url and receive callback to use
    fun downloadFileFromUrl() {
        // These are captured from the updates that get through, because the completion handler
        // receives no value; if no byte was read, no update arrives and both stay null.
        var uri: Uri? = null
        var path: String? = null
        // throttleFirst passes the first update of each 2-second window and drops the rest, so the
        // dialog moves in steps and may never show 100. LATEST keeps only the newest pending item
        // when the main thread falls behind.
        disposable = download()
                .throttleFirst(2, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                             progressDialog?.progress = it.progress
                            uri = it.uri
                            path = it.path
                        },
                        {
                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            progressDialog?.dismiss()
                            downloadCallback.onDownloadError(it.message)
                        },
                        {
                            Toast.makeText(context, "File downloaded!", Toast.LENGTH_SHORT).show()
                            progressDialog?.dismiss()
                           // Mirrors the branch in download(), where only the Q path sets uri and
                           // only the older path sets path.
                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                               downloadCallback.onFileDownloadedWithUri(url, uri)
                           } else {
                               downloadCallback.onFileDownloadedWithPath(url, path)
                           }
                        }
                )
    }

    /**
     * Stops a download still running when its screen goes away, so that no handler runs on it.
     */
    fun dispose() {
        // After this none of the three handlers runs, so no callback fires.
        disposable?.dispose()
        progressDialog?.dismiss()
    }

    /**
     * After downloadFileFromUrl, either onDownloadError or one of the two success methods is
     * called once, unless dispose() ran first.
     */
    interface DownloadCallback {
        fun onFileDownloadedWithUri(url: String, uri: Uri?)
        fun onFileDownloadedWithPath(url: String, filePath: String?)
        fun onDownloadError(error: String?)
    }
}
