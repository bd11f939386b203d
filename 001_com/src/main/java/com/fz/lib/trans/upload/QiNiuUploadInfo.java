/*
 * Holds one Qiniu upload's payload, key, token and options, which the upload task reads to build
 * its upload options and choose how to send the payload.
 */
package com.fz.lib.trans.upload;

import java.util.Map;

public class QiNiuUploadInfo<T> {
    public T data; // 上传的数据
    public String key; // 文件名 (存储到七牛上)
    public String token; // 七牛上传token
    public String mimeType; // 文件类型
    Map<String, String> params; // 参数map
    public boolean checkCrc = false; // 是否校验

    public QiNiuUploadInfo(T data, String key, String token) {
        this.data = data;
        this.key = key;
        this.token = token;
    }
}
