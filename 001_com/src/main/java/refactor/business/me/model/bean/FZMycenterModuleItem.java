/*
 * Row model for a kept module; FZMyCenterPresenter numbers these from zero within each group,
 * skipping unsupported types.
 */
package refactor.business.me.model.bean;

/**
 * 个人中心模块条目及其在所属分组中的序号
 */
public class FZMycenterModuleItem {
    public FZMycenterWrapper.MyCenterModuleBean moduleBean;
    public int index;

    public FZMycenterModuleItem(FZMycenterWrapper.MyCenterModuleBean moduleBean, int index) {
        this.moduleBean = moduleBean;
        this.index = index;
    }
}
