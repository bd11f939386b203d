/*
 * Serializable holder of four share strings (title, description, image and url), with no
 * behaviour.
 */
package refactor.business.classTask.addTask;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZReleaseTaskSucBean implements FZBean, Serializable {
    public String share_desc;
    public String share_img;
    public String share_title;
    public String share_url;
}
