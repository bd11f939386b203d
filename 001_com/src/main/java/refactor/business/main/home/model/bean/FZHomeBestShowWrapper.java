/*
 * Carries a list of Show items with a title and module name through the list constructor, so datas
 * holds them and data stays null.
 */
package refactor.business.main.home.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHomeBestShowWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.Show> implements FZBean{
    public FZHomeBestShowWrapper(String title, String module, List<FZHomeShowModuleWrapper.Show> datas) {
        super(title, module, datas);
    }
}
