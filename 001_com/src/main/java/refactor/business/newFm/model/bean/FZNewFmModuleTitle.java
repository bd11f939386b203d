/*
 * Describes a module heading: title, subtitle, icon, optional more link and the backing module;
 * res defaults to -1.
 */
package refactor.business.newFm.model.bean;

import refactor.common.base.FZBean;

public class FZNewFmModuleTitle implements FZBean {
    public int res = -1;
    public boolean isVisible;
    public String title;
    public String icon;
    public boolean isShowMore;
    public String moreMsg;
    public String subTitle;

    public FZNewFmAudio newFmCourse;
}
