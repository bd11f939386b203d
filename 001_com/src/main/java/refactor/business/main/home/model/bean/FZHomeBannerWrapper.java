/*
 * Wraps a list of Slider entries under one title and module name, so only datas is set and data
 * stays null.
 */
package refactor.business.main.home.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHomeBannerWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.Slider> implements FZBean{

    public FZHomeBannerWrapper(String title, String module, List<FZHomeShowModuleWrapper.Slider> datas) {
        super(title, module, datas);
    }
}
