/*
 * Fragment base that holds back the presenter's subscribe call until the view has been created and
 * the page is visible to the user. onViewCreated and setUserVisibleHint both go through
 * fetchIfVisible, which loads at most once for each view, because isDataLoaded blocks repeats.
 * onDestroyView clears both flags, so a rebuilt view loads again. The inherited subscribe hook is
 * left empty so it cannot start a load early.
 */
package refactor.common.base;

import android.os.Bundle;
import android.view.View;

/**
 * 延迟加载Fragment
 * 只有在页面可见且视图已创建时才加载数据
 */
public abstract class FZLazyFetchFragment<P extends FZIBasePresenter> extends FZBaseFragment<P> {
    protected boolean isViewCreated, isDataLoaded;

    public final void fetchData() {
        isDataLoaded = true;
        // mPresenter must already be set here; fetchData is public, so calling it directly skips
        // the visibility and view checks.
        mPresenter.subscribe();
    }

    private void fetchIfVisible() {
        // view不可见 or 数据已经加载了 or view未初始化完毕, 直接返回
        if (!getUserVisibleHint() || isDataLoaded || !isViewCreated) return;
        fetchData();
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
        if (isVisibleToUser) fetchIfVisible();
    }
}
