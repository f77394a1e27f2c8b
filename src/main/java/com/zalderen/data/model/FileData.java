package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * A stored file as the file API describes it: its id and file name.
 */
@Parcel
public class FileData {

    int id;
    String filename;

    public FileData() {
    }

    /**
     * A file known only by name; callers also use it to pass a marker such as "ERROR" on.
     */
    public FileData(String filename) {
        this.filename = filename;
    }

    public int getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }
}
