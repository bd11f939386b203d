package refactor.business.main.home.model.bean;

import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBean;

/**
 * Carries one weekly special column in data; datas stays null.
 */
public class FZHomeSpecialColWrapper extends FZHomeDataWrapper<FZSpecialCol> implements FZBean {
    public FZHomeSpecialColWrapper(String title, String module, FZSpecialCol data) {
        super(title, module, data);
    }
}
