/*
 * Separator row for the home list. It supplies a fixed layout id and binds nothing, so any item
 * type can be passed to it.
 */
package refactor.business.main.home.view.viewholder;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Description: 首页分隔条
 */
public class FZHomeDivisionVH<D> extends FZBaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public int getLayoutId() {
        return 2131493841;
    }


    @Override
    public void bindData(D entity, int position) {
    }
}
