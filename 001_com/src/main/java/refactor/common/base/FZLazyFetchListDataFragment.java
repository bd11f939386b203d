/*
 * List fragment that uses the same deferred loading: the presenter subscribes only once the view
 * exists and the page is visible, and it does so once for each view. reload skips those checks and
 * subscribes straight away. A view rebuilt after onDestroyView loads again.
 */
package refactor.common.base;

import android.os.Bundle;
import android.view.View;

/**
 * 延迟加载的列表Fragment
 * 只有在页面可见且视图已创建时才加载数据
 */
public abstract class FZLazyFetchListDataFragment<P extends FZListDataContract.Presenter<D>, D>
        extends FZListDataFragment<P, D> {
    protected boolean isViewCreated, isDataLoaded;

    private void newInstance() {
        isDataLoaded = true;
        mPresenter.subscribe();
    }

    private void fetchIfVisible() {
        // view不可见 or 数据已经加载了 or view未初始化完毕, 直接返回
        if (!getUserVisibleHint() || isDataLoaded || !isViewCreated) return;
        newInstance();
    }

    @Override
    protected void reload() {
        // 重新加载时直接请求数据
        newInstance();
    }

    @Override
    protected void subscribe() {
        // 数据由懒加载流程触发
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 重置属性, 视图重建后会重新请求数据
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        fetchIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, fetchIfVisible can run twice: once here and once from
        // onUserVisibilityChanged. The second call returns early because the first has already set
        // isDataLoaded, so the presenter subscribes only once.
        if (isVisibleToUser) fetchIfVisible();
        onUserVisibilityChanged(isVisibleToUser);
    }

    /**
     * Called whenever the page's user-visibility changes; fetches when it becomes visible.
     */
    public void onUserVisibilityChanged(boolean visible) {
        if (visible) fetchIfVisible();
    }
}
