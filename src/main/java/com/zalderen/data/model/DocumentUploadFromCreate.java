package com.zalderen.data.model;

/**
 * A file picked on a create screen, waiting to be uploaded once the new item is saved. id links it
 * to the document row shown meanwhile; filePath is the local file to send.
 */
public class DocumentUploadFromCreate {

    int id;
    String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
