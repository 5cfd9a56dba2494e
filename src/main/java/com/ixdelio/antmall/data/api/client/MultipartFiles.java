package com.ixdelio.antmall.data.api.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 将文件转换为Multipart
 */
public class MultipartFiles {

    /**
     * Creates a MultipartBody.Part for each existing file.
     *
     * @param files     files to upload
     * @param mimeTypes mime type of each file, by index
     */
    public static List<MultipartBody.Part> createFileParts(List<File> files, List<String> mimeTypes) {
        // mimeTypes is read by the same index as files, so it must be at least as long.
        List<MultipartBody.Part> fileParts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // Null, missing and non-regular files are skipped, so the result can be shorter than
            // files.
            if (files.get(i) == null || !files.get(i).exists() || !files.get(i).isFile()) {
                continue;
            }

            // create RequestBody instance from file
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse(mimeTypes.get(i)), files.get(i));

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", files.get(i).getName(), fileRequestBody);
            fileParts.add(part);
        }

        return fileParts;
    }

}
