/*
 * Presenter base that stores a non-null view and model and registers itself with the view during
 * construction, so the two refer to each other from the start.
 */
package refactor.common.base;

import refactor.common.utils.FZUtils;

/**
 * 持有View和Model的简单Presenter
 * 构造时会把自身设置给View, 两者互相持有引用
 */
public class FZSimplePresenter<V extends FZIBaseView, M> extends FZBasePresenter {
    protected V view;
    protected M model;

    public FZSimplePresenter(V view, M model) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        this.view.setPresenter(this);
    }
}
