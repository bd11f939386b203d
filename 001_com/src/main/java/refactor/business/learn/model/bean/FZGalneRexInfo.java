/*
 * Plain holder of three server fields: token, appid and a long endtime.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * 获取表现力测评信息的bean
 */
public class FZGalneRexInfo implements FZBean {
    public String token;
    public String appid;
    public long endtime;
}
