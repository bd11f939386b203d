/*
 * MVVM fragment that runs onLazyLoad once per created view. The load happens only when the view
 * exists and the user-visible hint is true, whichever of the two comes last. Destroying the view
 * resets both flags, so a recreated view loads again.
 */
package refactor.common.base;

import android.os.Bundle;
import android.view.View;

import com.fz.lib.logger.FZLogger;

/**
 * 有懒加载功能的 mvvm Fragment
 */
public abstract class FZBaseMvvmLazyFragment<VM extends FZBaseMvvmViewModel> extends FZBaseMvvmFragment<VM> {

    protected boolean isViewCreated;
    protected boolean isDataLoaded;

    private void tryLazyLoad() {
        // Returns unless the fragment is visible to the user, has not loaded yet and has a created
        // view.
        if (!getUserVisibleHint() || isDataLoaded || !isViewCreated) {
            return;
        }
        // Set before onLazyLoad, so a visibility change during loading cannot start a second load.
        isDataLoaded = true;
        FZLogger.log(TAG, "lazyLoad");
        onLazyLoad();
    }

    public abstract void onLazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

}
