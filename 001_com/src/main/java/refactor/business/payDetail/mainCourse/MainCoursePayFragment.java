/*
 * Pay screen fragment for a main course, built on QpyBasePayFragment. onCreate injects the
 * learn-module service; setPresenter and attachPresenter both funnel into assignPresenter, which
 * hands the presenter to the base class and keeps a main-course-typed reference to it. When the
 * pay page is shown, showPayPage refreshes the learn home data and, for entities that qualify,
 * launches a WeChat mini program before the base class displays its page.
 */
package refactor.business.payDetail.mainCourse;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.payDetail.base.QpyBasePayFragment;

public class MainCoursePayFragment extends QpyBasePayFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the injection in onCreate; showPayPage dereferences it without a null check, so
     * showPayPage must not run before onCreate.
     */
    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;
    /**
     * Same object the base class holds, kept under the main-course contract type so getEntity can
     * be called on it.
     */
    private MainCoursePayContract.Presenter mainCoursePresenter;

    public void attachPresenter(IBasePresenter iBasePresenter) {
        if (PatchProxy.proxy(new Object[]{iBasePresenter}, this, changeQuickRedirect, false, 42917, new Class[]{IBasePresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        assignPresenter((BasePayContract.Presenter) iBasePresenter);
    }

    /**
     * Returns a fixed label; MainCoursePayPresenter passes the same text as the second PayDetail
     * argument.
     */
    @Override
    public String onQuestionClick() {
        return "主线课";
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42913, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Injection follows super.onCreate and fills mModuleLearnService before any showPayPage
        // call can use it.
        Router.getInstance().inject(this);
    }

    /**
     * Any presenter handed in here must implement MainCoursePayContract.Presenter, or
     * attachPresenter throws on the cast.
     */
    @Override
    public void setPresenter(BasePayContract.Presenter obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 42916, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        assignPresenter(obj);
    }

    @Override
    public void showPayPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mModuleLearnService.refreshLearnHomeData();
        // getEntity stays null until the presenter's pay-detail response has been built, so the
        // null check below covers a call made before the data arrives.
        MainCoursePayEntity entity = this.mainCoursePresenter.getEntity();
        // Type "1" courses open a WeChat mini program when the pay page is shown
        if (entity != null && !FZUtils.isNullOrEmpty(entity.type) && !FZUtils.isNullOrEmpty(entity.routine_mini_id) && !FZUtils.isNullOrEmpty(entity.routine_path) && "1".equals(entity.type)) {
            // The share helper is initialized from ShareProxy's shared configuration, and the
            // entity's path and mini-program id are copied into the launch parameters.
            WechatShare wechatShare = new WechatShare();
            wechatShare.init(this.mActivity, ShareProxy.getInstance().getConfig());
            WechatShare.LaunchMiniProgramParams launchMiniProgramParams = new WechatShare.LaunchMiniProgramParams();
            launchMiniProgramParams.path = entity.routine_path;
            launchMiniProgramParams.userName = entity.routine_mini_id;
            launchMiniProgramParams.miniProgramType = 0;
            wechatShare.launchMiniProgram(launchMiniProgramParams);
        }
        // Runs whether or not the mini program was launched: for example, an entity with type "1"
        // but an empty routine_path skips the launch and still shows the base pay page.
        super.showPayPage();
    }

    @Override
    public void assignPresenter(BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 42914, new Class[]{BasePayContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class stores the presenter first; the cast on the next line then throws
        // ClassCastException for a presenter outside the main-course contract, after the base
        // assignment has already taken place.
        super.assignPresenter(presenter);
        this.mainCoursePresenter = (MainCoursePayContract.Presenter) presenter;
    }
}
