/*
 * Bean holding the course recommendation advert shown on a show's detail page.
 */
package refactor.business.dub.model.bean;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZBean;

public class ShowDetailAd implements FZBean{
    public FZAdvertBean course_recommend;
}
