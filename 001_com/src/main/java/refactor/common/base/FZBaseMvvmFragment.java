package refactor.common.base;

import android.os.Bundle;
import android.view.View;

/**
 * mvvm Fragment 基类: onCreate 时由子类取得 viewModel, 视图建好后开始观察数据
 */
public abstract class FZBaseMvvmFragment<VM extends FZBaseMvvmViewModel> extends FZBaseFragment<FZIBasePresenter> {

    protected VM viewModel;

    public abstract void initViewModel();

    /**
     * 子类在自己建好视图后调用
     */
    public void initView(View view) {
    }

    /**
     * Runs in onViewCreated, before observeListData.
     */
    public void onViewReady(View view) {
    }

    /**
     * Runs in onViewCreated, so observers can use getViewLifecycleOwner().
     */
    public void observeListData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(view);
        observeListData();
    }
}
