/*
 * Names the four display states that MyCenterBindingAdapter.setLoadingState maps onto a refresh
 * view.
 */
package refactor.business.me.myCenter;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 刷新等状态
 */
public enum LoadingState {
    /**
     * 加载数据
     */
    LOADING,
    /**
     * 刷新
     */
    RELOADING,
    /**
     * 错误
     */
    ERROR,
    /**
     * 显示内容
     */
    SHOW_CONTENT;
    public static ChangeQuickRedirect changeQuickRedirect;
}
