/*
 * Hosts an FZCourseAlbumTaskFragment, which is a subclass of FZCourseAlbumFragment, with the title
 * bar hidden and a transparent status bar, and drives it with an FZCourseAlbumTaskPresenter of
 * type 2000. initData binds albumId from the "album_id" extra through AptIntent. onCreate then
 * builds the presenter with that id, false and 0.
 */
package refactor.business.main.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.contract.FZCourseAlbumContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZCourseAlbumTaskPresenter;
import refactor.business.main.view.FZCourseAlbumFragment;
import refactor.business.main.view.FZCourseAlbumTaskFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

/**
 * Class: 作业任务卡
 */
public class FZCourseAlbumTaskActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by FZCourseAlbumTaskActivity_Binder; null when the extra is missing.
     */
    String albumId;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35632, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            return createTaskFragment();
        }
    }

    public FZCourseAlbumFragment createTaskFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35631, new Class[0], FZCourseAlbumFragment.class);
        if (result.isSupported) {
            return (FZCourseAlbumFragment) result.result;
        } else {
            return new FZCourseAlbumTaskFragment();
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // albumId is read when onCreate builds the presenter, so this binding has to have happened
        // by then.
        AptIntent.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35630, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideTitleBar();
        FZSystemBarHelper.applyStatusBarColor(this, Color.TRANSPARENT, 0f);
        setStatusBarTheme(false);
        FZCourseAlbumTaskPresenter presenter = new FZCourseAlbumTaskPresenter((FZCourseAlbumContract.View) fragment, new FZMainModel(), albumId, false, 0);
        // 2000 is the same operation value that makes FZCourseAlbumActivity listen for the
        // group-task broadcast.
        presenter.setType(2000);
    }
}
