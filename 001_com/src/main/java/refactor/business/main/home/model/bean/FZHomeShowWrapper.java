/*
 * Wraps one Show item with its title and module name; mWorksType is an extra label that the
 * constructor leaves null.
 */
package refactor.business.main.home.model.bean;

import refactor.common.base.FZBean;

public class FZHomeShowWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.Show> implements FZBean {

    public String mWorksType;

    public FZHomeShowWrapper(String title, String module, FZHomeShowModuleWrapper.Show datas) {
        super(title, module, datas);
    }
}
