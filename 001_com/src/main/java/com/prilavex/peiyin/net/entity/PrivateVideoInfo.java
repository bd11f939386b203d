/*
 * Serializable holder whose only field is the video_url string.
 */
package com.prilavex.peiyin.net.entity;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 私有视频参数类
 */
public class PrivateVideoInfo implements Serializable,FZBean {
    public String video_url;

}
