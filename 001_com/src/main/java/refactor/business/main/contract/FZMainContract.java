/*
 * Contract of the main screen. The presenter fetches unread counts, checks the ten-minute dub and
 * clipboard codes, and reports adverts. The view answers with home and me red dots, a learn hint,
 * and advert, contest and invite displays.
 */
package refactor.business.main.contract;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.business.main.model.bean.FZInviteInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 主页面: 未读数, 首页弹窗广告, 邀请信息和剪贴板口令
 */
public interface FZMainContract {

    interface View extends FZIBaseView<Presenter> {

        void refreshHomeRedPoint(boolean hasUpdate);

        void refreshMeRedPoint();

        void showLearnHint(boolean isShowLearnHintFlag);

        void showAdvertDialog(FZAdvertBean item);

        void showContestDialog(FZContestQueryResult result);

        void showInviteInfo(FZInviteInfo inviteInfo);
    }

    interface Presenter extends FZIBasePresenter {

        void getUnReadCount();

        void refreshOnResume();

        void checkTenMinuteDub();

        void checkClipboardCode(String code);

        void reportAdvert(String id, String type);
    }
}
