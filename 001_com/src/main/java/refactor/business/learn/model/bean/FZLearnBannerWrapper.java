/*
 * Holds the learning-center banner list, reusing the home page FZHomeWrapper.Slider item type.
 */
package refactor.business.learn.model.bean;

import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.base.FZBean;

public class FZLearnBannerWrapper implements FZBean {

    public List<FZHomeWrapper.Slider> banner;
}
