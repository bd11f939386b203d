package refactor.business.main.home.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * The home vip module row; datas holds its entries.
 */
public class FZHomeVipWrapper extends FZHomeDataWrapper<FZHomeVip> implements FZBean {

    public boolean isVisible; // 是否可见
    public boolean isUpdateVisible;

    public FZHomeVipWrapper(String title, String module, List<FZHomeVip> datas) {
        super(title, module, datas);
    }
}
