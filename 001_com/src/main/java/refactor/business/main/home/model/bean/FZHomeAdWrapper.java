/*
 * Wraps a single Slider ad with its title and module name, so only data is set and datas stays
 * null.
 */
package refactor.business.main.home.model.bean;

import refactor.common.base.FZBean;

public class FZHomeAdWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.Slider> implements FZBean{

    public FZHomeAdWrapper(String title, String module, FZHomeShowModuleWrapper.Slider data) {
        super(title, module, data);
    }
}
