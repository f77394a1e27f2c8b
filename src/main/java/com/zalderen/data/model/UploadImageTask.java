/*
 * Mutable pair of an Intent and a photo path string that are passed around together. It has no
 * Parceler annotation, and its constructor and setters accept any value, including null.
 */
package com.zalderen.data.model;

import android.content.Intent;

public class UploadImageTask {
    Intent intent;
    String currentPhotoPath;


    public UploadImageTask(Intent intent, String currentPhotoPath) {
        this.intent = intent;
        this.currentPhotoPath = currentPhotoPath;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setCurrentPhotoPath(String currentPhotoPath) {
        this.currentPhotoPath = currentPhotoPath;
    }

}
