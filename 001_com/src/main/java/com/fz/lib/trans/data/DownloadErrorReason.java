/*
 * Fixed list of download failure reasons, each pairing a numeric code from 1 to 16 in declaration
 * order with a text for the user.
 */
package com.fz.lib.trans.data;

/**
 * Why a download failed: a code and a hint for the user.
 */
public enum DownloadErrorReason {
    ErrorDownloadUrl(1, "下载地址错误"),
    ErrorSavePath(2, "保存路径错误"),
    MissPermission(3, "缺少存储权限"),
    StorageTooLow(4, "存储空间不足"),
    RepeatStart(5, "任务已在下载"),
    TaskCancelled(6, "任务已取消"),
    ResponseFailed(7, "服务器响应失败"),
    BodyIsNull(8, "服务器返回内容为空"),
    InputStreamIsNull(9, "读取下载内容失败"),
    IOException(10, "网络读写异常"),
    FileException(11, "文件读写异常"),
    FileDeleteError(12, "文件删除失败"),
    MergeError(13, "文件合并失败"),
    SourefileNotMatcher(14, "源文件不匹配"),
    TempfileNotMatcher(15, "临时文件不匹配"),
    md5CheckFail(16, "文件校验失败");

    /**
     * Equals the constant's declaration position plus one.
     */
    public final int errorCode;
    public final String suggest;

    DownloadErrorReason(int errorCode, String suggest) {
        this.errorCode = errorCode;
        this.suggest = suggest;
    }
}
