/*
 * Wraps one GuessShow item under a title and module name; mWorksType is an extra label that the
 * constructor leaves null.
 */
package refactor.business.main.home.model.bean;

import refactor.common.base.FZBean;

public class FZHomeGuessShowWrapper extends FZHomeDataWrapper<FZHomeShowModuleWrapper.GuessShow> implements FZBean {

    public String mWorksType;

    public FZHomeGuessShowWrapper(String title, String module, FZHomeShowModuleWrapper.GuessShow data) {
        super(title, module, data);
    }
}
