/*
 * Loads the data that a level-and-guide screen observes, and saves the level the user picks.
 * fetchData starts three independent requests (guide options, an evaluation-level list, and the
 * user's evaluation status), and each result goes to its own LiveData field. fetchEvaluateReport
 * and saveData run on demand. Every request is added to one CompositeSubscription, which onCleared
 * unsubscribes. The levelList cache is shared between calls: fetchRemoteLevel fills it on first
 * use and reuses it later to turn a numeric level into a display name.
 */
package refactor.business.dubarchives;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZPreferenceHelper;
import refactor.business.data.FZResponseFactory;
import refactor.business.data.javabean.EvaluateLatestReport;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.homeGuide.HomeGuideNature;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class DubArchivesViewModel extends ViewModel {

    /**
     * Passed to every PatchProxy.proxy call below. When that call reports isSupported, the method
     * returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every request started here so that onCleared can cancel them all together.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Last evaluation info for the user. It is written only by fetchRemoteLevel's response
     * callback and stays null until that callback runs.
     */
    private EvaluateUserInfoEntity evaluateInfo;
    /**
     * Guards saveData against overlapping submissions. It is true from the start of a request
     * until either of its callbacks runs.
     */
    private boolean isSaving;
    /**
     * Cache of level entries, used to map a level value to its name. It is filled only through
     * fetchRemoteLevel's zip path; fetchLevel never writes it.
     */
    private List<EvaluationLevelEntity> levelList = new ArrayList<>();
    /**
     * Result channels for observers. postValue is used throughout, so the callbacks may deliver
     * from any thread.
     */
    protected MutableLiveData<FZResponse<HomeGuideNature>> guideBaseLiveData = new MutableLiveData<>();
    protected MutableLiveData<FZResponse<List<EvaluationLevelEntity>>> levelBaseLiveData = new MutableLiveData<>();
    protected MutableLiveData<FZResponse<EvaluateLatestReport>> evaluateReportLiveData = new MutableLiveData<>();
    /**
     * Receives either the display name of the user's level or the placeholder text when no name
     * can be resolved.
     */
    protected MutableLiveData<String> remoteLevelLiveData = new MutableLiveData<>();

    private void fetchGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The subscription is registered in mSubscriptions so that onCleared can cancel it while
        // it is still in flight.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getHomeGuideNature(), new FZNetBaseSubscriber<FZResponse<HomeGuideNature>>() {
            // Shadows the outer static field, so this callback's PatchProxy calls use this
            // anonymous class's own value.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 32285, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Wraps the message in a fail response, so observers receive an FZResponse on this
                // path too instead of nothing.
                DubArchivesViewModel.this.guideBaseLiveData.postValue(FZResponseFactory.createFailResponse(message));
            }

            @Override
            public void showMiniToastDialog(FZResponse<HomeGuideNature> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32284, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // super runs first, so the base subscriber's handling finishes before observers
                // are notified.
                super.showMiniToastDialog(response);
                DubArchivesViewModel.this.guideBaseLiveData.postValue(response);
            }
        }));
    }

    private void fetchLevel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests the newUserGuide level list. The result goes only to levelBaseLiveData and does
        // not touch levelList.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getEvaluationLevels("newUserGuide"), new FZNetBaseSubscriber<FZResponse<List<EvaluationLevelEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 32287, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                DubArchivesViewModel.this.levelBaseLiveData.postValue(FZResponseFactory.createFailResponse(message));
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<EvaluationLevelEntity>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32286, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                DubArchivesViewModel.this.levelBaseLiveData.postValue(response);
            }
        }));
    }

    private void fetchRemoteLevel() {
        // Decides whether the level list must be fetched together with the user info. It becomes
        // false only when the cache already holds entries.
        boolean levelListEmpty = true;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both sources are built here, but only the one chosen by the ternary below is subscribed.
        Observable levelObservable = FZNetManager.getInstance().getRequestApi().getEvaluationLevelList();
        Observable userInfoObservable = new FZLoginModel().getEvaluateUserInfo();
        // zip pairs one level response with one user-info response and emits the user-info
        // response unchanged, caching the level list as a side effect.
        Observable requestObservable = Observable.zip(levelObservable, userInfoObservable, new Func2<FZResponse<List<EvaluationLevelEntity>>, FZResponse<EvaluateUserInfoEntity>, FZResponse<EvaluateUserInfoEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func2
            public FZResponse<EvaluateUserInfoEntity> call(FZResponse<List<EvaluationLevelEntity>> levelResponse, FZResponse<EvaluateUserInfoEntity> userInfoResponse) {
                Object[] args = {levelResponse, userInfoResponse};
                PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 32289, new Class[]{Object.class, Object.class}, Object.class);
                return proxy.isSupported ? (FZResponse) proxy.result : mergeResponse(levelResponse, userInfoResponse);
            }

            public FZResponse<EvaluateUserInfoEntity> mergeResponse(FZResponse<List<EvaluationLevelEntity>> levelResponse, FZResponse<EvaluateUserInfoEntity> userInfoResponse) {
                Object[] args = {levelResponse, userInfoResponse};
                PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 32288, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                if (proxy.isSupported) {
                    return (FZResponse) proxy.result;
                }
                // Clearing before addAll replaces the cache instead of appending, so repeated zips
                // do not duplicate entries.
                DubArchivesViewModel.this.levelList.clear();
                DubArchivesViewModel.this.levelList.addAll(levelResponse.data);
                return userInfoResponse;
            }
        });
        // 等级列表为空时，先一并拉取等级列表
        if (!FZUtils.isListEmpty(this.levelList)) {
            levelListEmpty = false;
        }
        // Example: on the first call the cache is empty and the zip is subscribed. Once the cache
        // holds entries, only userInfoObservable is subscribed, so the level list is requested
        // again only while the cache stays empty.
        requestObservable = levelListEmpty ? requestObservable : userInfoObservable;
        // Only the response callback is overridden here, so the message path posts nothing to
        // remoteLevelLiveData.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(requestObservable, new FZNetBaseSubscriber<FZResponse<EvaluateUserInfoEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<EvaluateUserInfoEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32290, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                DubArchivesViewModel.this.evaluateInfo = response.data;
                // A value of -1 is treated below as no stored choice.
                int selectedLevel = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
                // With no stored choice and an evaluation whose finish flag is 1, the logged-in
                // user's dif_level stands in.
                if (selectedLevel == -1 && DubArchivesViewModel.this.evaluateInfo.getEvaluateFinish() == 1) {
                    selectedLevel = FZLoginManager.getInstance().getUser().dif_level;
                }
                // An unfinished evaluation shows the placeholder whatever choice is stored.
                if (DubArchivesViewModel.this.evaluateInfo.getEvaluateFinish() != 1) {
                    DubArchivesViewModel.this.remoteLevelLiveData.postValue("测测看");
                    return;
                }
                // The recommended level is saved before the -1 check, so it is recorded even when
                // no name can be shown.
                FZPreferenceHelper.getInstance().setRecommendEvaluateLevel(DubArchivesViewModel.this.evaluateInfo.getLevel());
                if (selectedLevel == -1) {
                    DubArchivesViewModel.this.remoteLevelLiveData.postValue("测测看");
                    return;
                }
                // Matches selectedLevel against each entry's value; with no match, or an empty
                // cache, the placeholder is shown.
                for (EvaluationLevelEntity entity : DubArchivesViewModel.this.levelList) {
                    // Example: selectedLevel 3 and a cached entry with value 3 posts that entry's
                    // name; the first match in list order wins.
                    if (selectedLevel == entity.getValue()) {
                        DubArchivesViewModel.this.remoteLevelLiveData.postValue(entity.getName());
                        return;
                    }
                }
                DubArchivesViewModel.this.remoteLevelLiveData.postValue("测测看");
            }
        }));
    }

    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Three independent requests, each posting to its own LiveData, so observers must not rely
        // on the order in which results arrive.
        fetchGuide();
        fetchLevel();
        fetchRemoteLevel();
    }

    /**
     * Runs only when called directly, not from fetchData. Only the response callback posts to
     * evaluateReportLiveData.
     */
    public void fetchEvaluateReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getEvaluateLatestReport(), new FZNetBaseSubscriber<FZResponse<EvaluateLatestReport>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 32283, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Defers to the base behaviour and posts nothing, unlike the message callbacks in
                // fetchGuide and fetchLevel.
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse<EvaluateLatestReport> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32282, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                DubArchivesViewModel.this.evaluateReportLiveData.postValue(response);
            }
        }));
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Cancels outstanding requests so their callbacks no longer reach the LiveData. With
        // RxJava's CompositeSubscription, anything added after this is unsubscribed at once.
        this.mSubscriptions.unsubscribe();
    }

    /**
     * difLevel is final because the response callback captures it to update local state.
     */
    public void saveData(String studyStage, final int difLevel, String learn, String nature) {
        if (PatchProxy.proxy(new Object[]{studyStage, new Integer(difLevel), learn, nature}, this, changeQuickRedirect, false, 32275, new Class[]{String.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops repeat calls while a save is in flight. The flag is cleared only in the two
        // callbacks below.
        if (this.isSaving) {
            return;
        }
        this.isSaving = true;
        Map<String, String> hashMap = new HashMap<>();
        // All values go to the server as strings; difLevel is converted with String.valueOf.
        hashMap.put("dif_level", String.valueOf(difLevel));
        hashMap.put("study_stage", studyStage);
        hashMap.put("learn", learn);
        hashMap.put("nature", nature);
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().userEditMemberAction(hashMap), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 32281, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                // Cleared on the message path so the user can submit again.
                DubArchivesViewModel.this.isSaving = false;
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32280, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                DubArchivesViewModel.this.isSaving = false;
                FZPreferenceHelper.getInstance().setSelectNature(true);
                FZPreferenceHelper.getInstance().setRecommendSetting(true);
                FZUser user = FZLoginManager.getInstance().getUser();
                // Local state changes only here. The cached user and the stored selection both
                // take difLevel, so a later fetchRemoteLevel resolves to this level.
                user.dif_level = difLevel;
                FZPreferenceHelper.getInstance().setUserSelectEvaluation(difLevel);
                FZLoginManager.getInstance().setUser(user);
                // Posted after local state is updated, so receivers that re-read the level see the
                // new value.
                EventBus.getDefault().post(new FZHomeLevelRefreshEvent());
                ToastUtils.show("设置成功");
            }
        }));
    }
}
