/*
 * Wraps a single Sign check-in record under a title and module name, so datas stays null.
 */
package refactor.business.main.home.model.bean;

import refactor.common.base.FZBean;

public class FZHomeSignWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.Sign> implements FZBean{

    public FZHomeSignWrapper(String title, String module, FZHomeShowModuleWrapper.Sign data) {
        super(title, module, data);
    }
}
