/*
 * Holds an access token and one cookie key and value pair as strings.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

/**
 * 有赞商城 Bean
 */
@SuppressWarnings("unused")
public class FZYouZan implements FZBean {
    public String access_token;
    public String cookie_key;
    public String cookie_value;
}
