/*
 * Holds the token strings a refresh returns; onRefreshSucceeded and saveToken copy some of them
 * onto the logged-in user.
 */
package com.prilavex.peiyin.net.entity;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class RefreshToken implements Serializable,FZBean {
    public String auth_token;
    public String refresh_token;
    public String upload_token;
    public String video_upload_token;
    public String upload_msgtoken;
    public String upload_pictoken;

}
