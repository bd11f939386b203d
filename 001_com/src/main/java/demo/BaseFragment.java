package demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import videoplayer.player.VideoViewManager;

/**
 * Fragment that inflates getLayoutId() once, then runs initView() and loadData().
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // A non-immersive page keeps its content clear of the system bars.
            mRootView.setFitsSystemWindows(!isImmersive());
            initView();
            loadData();
        }
        return mRootView;
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void loadData() {
    }

    /** Whether the page draws under the system bars. */
    protected boolean isImmersive() {
        return false;
    }

    protected <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }
}
