/*
 * Entry in the follow feed that holds a dynamic in feeds or an advert in adv, tagged with its
 * module name and an isShowed flag.
 */
package refactor.business.main.home.model.bean;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.dynamic.model.bean.FZDynamicBean;
import refactor.common.base.FZBean;

public class FZHomeFollow implements FZBean {
    public static final String DYNAMIC_SHOW_TYPE="show";  //优秀作品
    public static final String DYNAMIC_BIRTHDAY_TYPE="birdthday";  //生日的
    public static final String DYNAMIC_TALENT_TYPE="talent";


    public boolean isShowed;
    public String module;
    public FZDynamicBean feeds;
    public FZAdvertBean adv;
}
