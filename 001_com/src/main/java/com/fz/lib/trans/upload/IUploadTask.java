package com.fz.lib.trans.upload;

/**
 * 上传任务
 */
public interface IUploadTask {
    /**
     * 开始上传任务
     */
    void start();

    /**
     * 取消上传任务
     */
    void cancel();
}
