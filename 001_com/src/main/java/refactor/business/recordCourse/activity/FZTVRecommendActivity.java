/*
 * Hosts FZTVRecommendFragment under a titled page. createIntent stores the given id under
 * "video_id", and onCreate reads it back with default 0. onCreate then passes that id, with the
 * fragment as view, to FZTVRecommendPresenter.
 */
package refactor.business.recordCourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.recordCourse.contract.FZTVRecommendContract;
import refactor.business.recordCourse.presenter.FZTVRecommendPresenter;
import refactor.business.recordCourse.view.FZTVRecommendFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Description:  全部推荐页面
 */
public class FZTVRecommendActivity extends FZBaseFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The id passed as course_id is stored under the "video_id" key, which is the key onCreate
     * reads.
     */
    public static Intent createIntent(Context context,int course_id){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(course_id)}, null, changeQuickRedirect, true, 43600, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context,FZTVRecommendActivity.class);
        intent.putExtra("video_id",course_id);
        return intent;
    }

    @Override
    public FZTVRecommendFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43602, new Class[0], FZTVRecommendFragment.class);
        if (result.isSupported) {
            return (FZTVRecommendFragment) result.result;
        }
        // onCreate casts this fragment to FZTVRecommendContract.IView, so the returned type must
        // implement it.
        return new FZTVRecommendFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43601, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so the base activity's title view exists.
        setTitleText("更多推荐");
        // Without the "video_id" extra the presenter receives 0.
        new FZTVRecommendPresenter((FZTVRecommendContract.IView) this.fragment
                ,getIntent().getIntExtra("video_id",0));
    }
}
