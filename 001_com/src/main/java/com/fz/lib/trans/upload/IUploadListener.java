package com.fz.lib.trans.upload;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 上传任务监听器
 */
public interface IUploadListener {
    /**
     * 开始上传
     */
    void onStart();

    /**
     * 上传进度
     *
     * @param percent 上传百分比
     */
    void onProgress(int percent);

    /**
     * 上传错误
     *
     * @param info response
     */
    void onError(ResponseInfo info);

    /**
     * 上传成功
     *
     * @param key      key
     * @param info     info
     * @param response 响应json
     */
    void onSuccess(String key, ResponseInfo info, JSONObject response);

    /**
     * 上传取消
     */
    void onCancel();
}
