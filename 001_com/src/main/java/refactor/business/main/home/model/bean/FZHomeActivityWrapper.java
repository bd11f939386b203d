/*
 * Binds one Activity item to a home module title and module name through the single-item parent
 * constructor, leaving datas null.
 */
package refactor.business.main.home.model.bean;

import refactor.common.base.FZBean;

public class FZHomeActivityWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.Activity> implements FZBean{

    public FZHomeActivityWrapper(String title, String module, FZHomeShowModuleWrapper.Activity data) {
        super(title, module, data);
    }
}
