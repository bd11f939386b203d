/*
 * Maps the older holder API onto FZBaseViewHolder: bindData forwards to updateView and getLayoutId
 * to getLayoutResId. Unless overridden, these do nothing and return 0.
 */
package refactor.common.baseUi;

/**
 * 旧版ViewHolder基类：子类实现updateView/getLayoutResId，或直接实现bindData/getLayoutId
 */
public abstract class BaseViewHolder<T> extends FZBaseViewHolder<T> {

    public void updateView(T data, int position) {
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void bindData(T data, int position) {
        updateView(data, position);
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }
}
