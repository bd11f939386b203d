package com.ixnevel.corelib.entity;

import android.content.Context;

import com.galnerex.mrouter.core.NativeConfigs;

/**
 * One file an H5 page asks to download: the page's tag for the request, the address, and where
 * the file is kept (the H5 download folder, under the last part of the address).
 */
public class FileDownloadEntity {
    public String fileTag;
    public String url;
    public String filePath;

    public void setFileDownloadInfo(Context context, String fileTag, String url) {
        this.fileTag = fileTag;
        this.url = url;
        String[] parts = url.split("/");
        this.filePath = NativeConfigs.getH5RecordDownloadDir(context) + "/" + parts[parts.length - 1];
    }

    @Override
    public String toString() {
        return "FileDownloadEntity{fileTag=" + fileTag + ", url=" + url + ", filePath=" + filePath + "}";
    }
}
