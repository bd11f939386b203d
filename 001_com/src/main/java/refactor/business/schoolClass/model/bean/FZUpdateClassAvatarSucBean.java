/*
 * Single-field result holding the class's new image value.
 */
package refactor.business.schoolClass.model.bean;

import refactor.common.base.FZBean;

/**
 * 班级头像成功
 */
public class FZUpdateClassAvatarSucBean implements FZBean {
    public String image;
}
