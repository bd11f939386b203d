/*
 * Pay fragment for a light lesson. When showPayPage is called, it refreshes the learn and
 * light-lesson services, then opens whatever follow-up the entity fetched by the presenter names.
 * A type of "1" with a mini-program id and path launches a WeChat mini program, and a non-empty
 * address_url opens a web page; both can happen, in that order, before the base showPayPage runs.
 * The presenter is also kept as the narrower LightLessonPayContract.Presenter so that getEntity
 * can be reached.
 */
package refactor.business.payDetail.lightLesson;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;

import refactor.business.payDetail.base.QpyBasePayFragment;
import refactor.business.webview.ui.FZWebViewActivity;

public class LightLessonPayFragment extends QpyBasePayFragment {
    private LightLessonPayContract.Presenter presenter;
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;
    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;

    @Override
    public void initView() {
        super.initView();
        // Set after super.initView, so this text replaces anything the base class put in buyDesc.
        buyDesc.setText("1.购买后可在“我”-“我已购买”查看 \n 2.优惠券金额大于购买金额时优惠券不可用");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mLightLessonService and mModuleLearnService; showPayPage dereferences both, so it
        // depends on this having run first.
        Router.getInstance().inject(this);
    }

    @Override
    public void setPresenter(BasePayContract.Presenter presenter) {
        // Goes through assignPresenter so that both the base class and the typed field receive the
        // same presenter.
        assignPresenter(presenter);
    }

    @Override
    public void assignPresenter(BasePayContract.Presenter presenter) {
        super.assignPresenter(presenter);
        // This cast throws ClassCastException for a presenter that does not implement
        // LightLessonPayContract.Presenter; LightLessonPayPresenter does implement it.
        this.presenter = (LightLessonPayContract.Presenter) presenter;
    }

    @Override
    public void showPayPage() {
        mModuleLearnService.refreshLearnHomeData();
        mLightLessonService.refresh();

        // The presenter's entity stays null until its requestPayDetail combiner has run, which is
        // why both branches below check for null.
        LightLessonPayEntity entity = presenter.getEntity();
        // 判断type = 1 且有小程序id和路径，打开小程序
        if (entity != null &&
                !FZUtils.isNullOrEmpty(entity.type) &&
                !FZUtils.isNullOrEmpty(entity.routine_mini_id) &&
                !FZUtils.isNullOrEmpty(entity.routine_path) &&
                "1".equals(entity.type)) {
            // A new WechatShare is built and initialised with the shared config on every call.
            WechatShare wechatShare = new WechatShare();
            wechatShare.init(mActivity, ShareProxy.getInstance().getConfig());
            WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
            params.path = entity.routine_path;
            params.userName = entity.routine_mini_id;
            // 0 表示为正式版
            params.miniProgramType = 0;
            wechatShare.launchMiniProgram(params);
        }

        // This check is independent of the mini-program branch, so an entity with both kinds of
        // fields set launches the mini program and then also opens the web page.
        if (entity != null && !FZUtils.isNullOrEmpty(entity.address_url)) {
            FZWebViewActivity.intentForUrl(mActivity, entity.address_url).start();
        }
        // Base handling runs last, after any mini program or web page has been started.
        super.showPayPage();
    }

    @Override
    public String onQuestionClick() {
        return "少口";
    }
}
