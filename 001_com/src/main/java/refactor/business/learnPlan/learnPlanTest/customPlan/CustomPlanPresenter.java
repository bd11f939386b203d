/*
 * Loads the level choices for a custom learning plan and submits the chosen level and day count,
 * passing each outcome to a CustomPlanContract.View. The constructor registers the presenter with
 * the view. subscribe fetches level data through FZLearnPlanModel, and submitPlan creates the
 * plan. Both requests are wrapped by FZNetBaseSubscription and kept in the inherited subscriptions
 * collection. Each request uses an anonymous FZNetBaseSubscriber: its string callback reports the
 * message to Bugtags as an AppException, and its response callback hands the payload to the view.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import com.bugtags.library.Bugtags;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.AppException;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class CustomPlanPresenter extends FZBasePresenter implements CustomPlanContract.Presenter {
    /**
     * Robust hot-patch hook. When a patch is loaded for a method here, PatchProxy runs the patch
     * and the original body returns early, in each method below that calls PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CustomPlanContract.View view;

    private FZLearnPlanModel model;

    CustomPlanPresenter(CustomPlanContract.View view, FZLearnPlanModel model) {
        this.view = view;
        this.model = model;
        // Registration happens in the constructor, so the view has its presenter as soon as the
        // presenter exists.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // After showLoading, the string callback follows up with showError and the response
        // callback follows up with showLevelData.
        view.showLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getLevelData(), new FZNetBaseSubscriber<FZResponse<LevelData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34168, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                view.showError();
                Bugtags.sendException(new AppException(str));
            }

            @Override
            public void showMiniToastDialog(FZResponse<LevelData> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 34167, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                // fzResponse.data is passed on as is, so the view receives whatever LevelData the
                // response carries.
                view.showLevelData(fzResponse.data);
            }
        }));
    }

    @Override
    public void submitPlan(int levelNum, int planDays) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(levelNum), Integer.valueOf(planDays)}, this, changeQuickRedirect, false, 34166, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.createUserPlan(levelNum, planDays), new FZNetBaseSubscriber<FZResponse<UserPlanId>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34170, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // Unlike subscribe, this path only hides the progress indicator and does not call
                // showError.
                view.hideProgress();
                Bugtags.sendException(new AppException(str));
            }

            @Override
            public void showMiniToastDialog(FZResponse<UserPlanId> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 34169, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                // Only the user_plan_id string of the UserPlanId payload reaches the view.
                view.showPlanDetail(fzResponse.data.user_plan_id);
            }
        }));
    }
}
