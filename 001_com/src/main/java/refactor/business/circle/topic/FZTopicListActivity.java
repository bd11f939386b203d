/*
 * Opens the all-topics list by hosting an FZTopicListFragment. createFragment builds that fragment
 * with a new FZTopicListPresenter given two false flags; the presenter is not kept here. onCreate
 * hides one view of the base layout and sets the title text.
 */
package refactor.business.circle.topic;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.circle.topic.presenter.FZTopicListPresenter;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Description 全部话题
 *
 */
public class FZTopicListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // When the PatchProxy result is supported, its returned object is used as the fragment
        // instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28458, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            FZTopicListFragment fragment = new FZTopicListFragment();
            new FZTopicListPresenter(fragment, false, false);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28457, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        // These run after super.onCreate, since they use a view from the base class's layout and
        // its mTvTitle field.
        findViewById(2131296861).setVisibility(View.GONE);
        mTvTitle.setText(2131820628);
    }
}
