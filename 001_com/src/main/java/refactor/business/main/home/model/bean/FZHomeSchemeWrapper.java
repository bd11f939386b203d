/*
 * Wraps a single Scheme item with its title and module name, so datas stays null.
 */
package refactor.business.main.home.model.bean;

import refactor.common.base.FZBean;

public class FZHomeSchemeWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.Scheme> implements FZBean{

    public FZHomeSchemeWrapper(String title, String module, FZHomeShowModuleWrapper.Scheme data) {
        super(title, module, data);
    }
}
