/*
 * MVP view contract that receives its presenter, shows and hides progress, shows toasts from text
 * or a string resource, and can close itself.
 */
package refactor.common.base;

/**
 * MVP View 层接口
 */

public interface FZIBaseView<P> {

    void setPresenter(P presenter);

    void showProgress();

    void hideProgress();

    void showToast(String s);

    void showToast(int resId);

    /**
     * 关闭当前页面
     */
    void finish();
}
