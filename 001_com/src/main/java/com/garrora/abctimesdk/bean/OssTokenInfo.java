package com.garrora.abctimesdk.bean;

/**
 * Answer of the SDK server's /v1/oss/token: the credentials for uploading logs and audio to
 * Aliyun OSS. No caller reads a field of it; it is handed to ALiYunUtils as a whole.
 */
public class OssTokenInfo {
}
