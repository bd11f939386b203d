/*
 * Row of the home follow feed that holds either a dynamic entry in feeds or an advert in adv with
 * its adDelegate, plus a shown flag, a module name and three dynamic type string constants.
 */
package refactor.business.main.home.model.bean;

import com.fz.lib.adwarpper.delegate.AdDelegate;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.dynamic.model.bean.FZDynamicBean;
import refactor.common.base.FZBean;

public class FZHomeFollowBean implements FZBean{
    public static final String DYNAMIC_BIRTHDAY_TYPE = "birdthday";
    public static final String DYNAMIC_SHOW_TYPE = "show";
    public static final String DYNAMIC_TALENT_TYPE = "talent";
    public boolean isShowed;
    public String module;

    public FZDynamicBean feeds;//动态bean
    public FZAdvertBean adv;//广告bean
    public AdDelegate adDelegate;
}
