/*
 * Shows the shelf's loading layout; its Lottie view is looked up in initViews and stopped when the
 * fragment's view is destroyed.
 */
package com.sylanix.library.mvp.libraryentrance.view;

import android.os.Bundle;

import com.sylanix.lib_common.base.BaseFragment;
import com.sylanix.library.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * 书架加载的loading页面
 */
public class LibraryLoadingFragment extends BaseFragment {

    private LottieAnimationView animationView;

    public static LibraryLoadingFragment newInstance(Bundle args) {
        LibraryLoadingFragment fragment = new LibraryLoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_fragment_library_loading;
    }

    @Override
    protected void initViews() {
        animationView = (LottieAnimationView) findView(R.id.lottie_view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the animation with the view, and clearing the field keeps no reference
        // to the destroyed view.
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
    }
}
