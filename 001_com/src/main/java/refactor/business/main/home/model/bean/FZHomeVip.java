package refactor.business.main.home.model.bean;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.base.FZBean;

/**
 * One entry of the home vip module: type tells which of tv, fm or album is set.
 */
public class FZHomeVip implements FZBean {

    public String type;
    public FZHomeWrapper.Course tv;
    public FZFmCourse fm;
    public FZHomeWrapper.Album album;

    public String getVipADType() {
        return type;
    }
}
