/*
 * Holds a single advert field, course_recommend, which is the whole payload of this bean.
 */
package refactor.business.main.model.bean;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZBean;

/**
 * 课程详情广告
 */

public class AlbumDetailAd implements FZBean{

    public FZAdvertBean course_recommend;
}
