package com.zalderen.managers.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalderen.R;

import java.io.File;

/**
 * Opens downloaded documents: PDFs in a PDF app on the device, others through the Google Docs
 * viewer in a browser.
 */
public class FileViewer {

    private static final String PDF_MIME_TYPE = "application/pdf";
    private static final String GOOGLE_DOCS_VIEWER = "https://docs.google.com/viewer?url=";
    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    /**
     * True when an app on the device can open PDF files.
     */
    public static boolean canDisplayPdf(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("content://document.pdf"), PDF_MIME_TYPE);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * The MIME type to store a download under. A "type/subtype" content type is kept as it is;
     * anything else (a file name, a url, or a missing header read as "null/null") is looked up by
     * its extension, and falls back to a generic binary type.
     */
    public static String getMimeType(String contentType) {
        if (!TextUtils.isEmpty(contentType) && contentType.matches("[\\w.+-]+/[\\w.+-]+") && !contentType.startsWith("null/")) {
            return contentType.toLowerCase();
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(contentType);
        String mimeType = TextUtils.isEmpty(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return mimeType != null ? mimeType : DEFAULT_MIME_TYPE;
    }

    /**
     * Opens the PDF file at the path in a PDF app, handed to it through the FileProvider.
     */
    public static void viewPdf(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)), PDF_MIME_TYPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    /**
     * Opens the document's url in the Google Docs viewer. The chooser is titled with the company
     * and document name, for example "Northwind Trading AB: 4521.pdf".
     */
    public static void viewGoogleDocs(Context context, String clientName, String documentName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_DOCS_VIEWER + Uri.encode(url)));
        String title = TextUtils.isEmpty(clientName) ? documentName : clientName + ": " + documentName;
        start(context, Intent.createChooser(intent, title));
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.unable_to_perform_action, Toast.LENGTH_LONG).show();
        }
    }
}
