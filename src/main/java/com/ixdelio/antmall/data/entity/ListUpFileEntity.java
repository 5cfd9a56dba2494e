/*
 * Holds the uploaded_files list of UpFilesEntity entries; it has no default, so the getter returns
 * null until the setter runs.
 */
package com.ixdelio.antmall.data.entity;

import java.util.List;

public class ListUpFileEntity {

    private List<UpFilesEntity> uploaded_files;

    public List<UpFilesEntity> getUploaded_files() {
        return uploaded_files;
    }

    public void setUploaded_files(List<UpFilesEntity> uploaded_files) {
        this.uploaded_files = uploaded_files;
    }
}
