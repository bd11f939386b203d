/*
 * Drives a settings screen that collects a birthday and two sets of checked tag ids, and loads
 * evaluation and grade levels for its view. submit loads server state: one request fills natureIds
 * and learnIds from items whose checked flag is 1 and passes the birthday and tags to the view,
 * while three zipped requests refill levels and gradeLevels and keep the user info. The view works
 * on the live sets returned by the getters, and submitSelection later joins those same sets and
 * sends them. The source string given at construction decides whether a finished submission closes
 * the view or runs the callback. Every method first hands its arguments to PatchProxy with its own
 * id, and returns the proxied result instead of running its body when isSupported is true.
 */
package refactor.business.homeGuide;

import android.text.TextUtils;

import com.fz.lib.logger.FZLogger;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZPreferenceHelper;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.main.home.homepage.bean.GradeEntity;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.testReady.even.HideBirthdayEvent;

import rx.Observable;
import rx.functions.Func3;

public class HomeGuideSelectPresenter extends FZBasePresenter implements HomeGuideSelectContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeGuideSelectContract.View view;
    private FZLoginModel loginModel;
    /**
     * Ids of checked nature tags, seeded by submit and joined into the first comma list by
     * submitSelection; as a HashSet it collapses duplicates and has no fixed iteration order.
     */
    private Set<String> natureIds = new HashSet<>();
    /**
     * Ids of checked learn tags, filled and sent the same way as natureIds but as the second list.
     */
    private Set<String> learnIds = new HashSet<>();
    private List<EvaluationLevelEntity> levels = new ArrayList<>();
    /**
     * Holds the levels and gradeLevels list objects themselves, so the clears and refills in the
     * zip combiner show through here.
     */
    private List<List<EvaluationLevelEntity>> levelGroups = new ArrayList<>();
    private List<EvaluationLevelEntity> gradeLevels = new ArrayList<>();
    private EvaluateUserInfoEntity evaluateUserInfo;

    public interface Callback {
        void onComplete();
    }

    /**
     * The presenter registers with the view at once, so the view can call it before any request
     * has run; source is later compared with "guide" and "center" by isGuide and isCenter.
     */
    public HomeGuideSelectPresenter(HomeGuideSelectContract.View view, String source) {
        loginModel = new FZLoginModel();
        this.view = view;
        this.view.setPresenter(this);
        this.source = source;
    }

    @Override
    public List<EvaluationLevelEntity> getEvaluationLevels() {
        return levels;
    }

    public String getSavedLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32965, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the level preference stored under the current user's uid, the same key setBirthday
        // writes; an empty result makes the level handler in submit show the stored stage instead.
        return FZPreferenceHelper.getInstance().getUserLevel(FZLoginManager.getInstance().getUser().uid);
    }

    private String source;
    private Callback callback;

    public boolean isGuide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32967, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "guide".equals(source);
    }

    @Override
    public void setBirthday(String birthday){
        if (PatchProxy.proxy(new Object[]{birthday}, this, changeQuickRedirect, false, 32964, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // The string goes into the per-uid user level preference, which getSavedLevel reads back.
        FZPreferenceHelper.getInstance().setUserLevel(FZLoginManager.getInstance().getUser().uid, birthday);
    }

    @Override
    public Set<String> getSelectedIds() {
        return learnIds;
    }

    @Override
    public Set<String> getSelectedNatures() {
        return natureIds;
    }

    @Override
    public List<EvaluationLevelEntity> getStudyStages() {
        return gradeLevels;
    }

    @Override
    public List<List<EvaluationLevelEntity>> getLevelGroups() {
        return levelGroups;
    }

    @Override
    public EvaluateUserInfoEntity getUserInfo() {
        return evaluateUserInfo;
    }

    @Override
    public void submit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32961, new Class[0], Void.TYPE).isSupported)
            return;
        // First of two independent requests with no ordering between them, so the tag sets may be
        // filled before or after the level data arrives.
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.getHomeGuideNature(), new FZNetBaseSubscriber<FZResponse<HomeGuideNature>>() {
            @Override
            public void showMiniToastDialog(FZResponse<HomeGuideNature> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32970, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(data);
                HomeGuideNature homeGuideNature = data.data;
                if (homeGuideNature != null) {
                    String birthday = homeGuideNature.getBirthday();
                    if (!FZUtils.isStringEmpty(birthday)) {
                        // Expects yyyy-MM-dd: "2010-03-07" gives year 2010, month 3, day 7 and
                        // shows "2010.03.07"; any other layout makes substring or parseInt throw.
                        int year = Integer.parseInt(birthday.substring(0, 4));
                        int month = Integer.parseInt(birthday.substring(5, 7));
                        int day = Integer.parseInt(birthday.substring(8, 10));
                        view.showDate(birthday.replace("-", "."), year, month, day);
                    }

                    if (FZUtils.isNotEmpty(homeGuideNature.getNature())) {
                        view.updateNature(homeGuideNature);
                        // Only entries whose checked value is 1 are kept; the set is not cleared
                        // first, so ids from an earlier call stay in it.
                        for (HomeGuideNature.NatureBean nature : homeGuideNature.getNature()) {
                            if (nature.getChecked() == 1) {
                                natureIds.add(nature.getId());
                            }
                        }
                    }
                    if (FZUtils.isNotEmpty(homeGuideNature.getLearn())) {
                        // The learn list goes to showNature, while the nature list above goes to
                        // updateNature.
                        view.showNature(homeGuideNature);
                        for (HomeGuideNature.NatureBean nature : homeGuideNature.getLearn()) {
                            if (nature.getChecked() == 1) {
                                learnIds.add(nature.getId());
                            }
                        }
                    }
                }
            }

            @Override
            public void showToast(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 32971, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(code);
                // This code handler keeps the base behaviour and then shows a constant retry
                // toast.
                ToastUtils.show("请求错误，请重新尝试");
            }
        }));

        // zip waits for all three responses (levels, grade list, user info) and combines them
        // once; if any of them fails, zip emits no combined value and the combiner never runs.
        Observable<FZResponse<List<EvaluationLevelEntity>>> observable = Observable.zip(
                FZNetManager.getInstance().getApi().getEvaluationLevels(),
                FZNetManager.getInstance().getApi().basicGradeList(), new FZLoginModel().getEvaluateUserInfo(),
                new Func3<FZResponse<List<EvaluationLevelEntity>>, FZResponse<List<GradeEntity>>, FZResponse<EvaluateUserInfoEntity>, FZResponse<List<EvaluationLevelEntity>>>() {
                    @Override
                    public FZResponse<List<EvaluationLevelEntity>> call(FZResponse<List<EvaluationLevelEntity>> response, FZResponse<List<GradeEntity>> response2, FZResponse<EvaluateUserInfoEntity> response3) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{response, response2, response3}, this, changeQuickRedirect, false, 32972, new Class[]{FZResponse.class, FZResponse.class, FZResponse.class}, FZResponse.class);
                        if (result.isSupported) {
                            return (FZResponse<List<EvaluationLevelEntity>>) result.result;
                        }
                        // Clearing before addAll stops repeated loads from stacking entries;
                        // response.data and each grade's list must be non-null, or addAll throws.
                        levels.clear();
                        gradeLevels.clear();
                        levels.addAll(response.data);
                        // Flattens the grades: two grades holding 3 and 4 levels give a
                        // gradeLevels of 7 entries, in grade order.
                        for (GradeEntity gradeEntity : response2.data) {
                            gradeLevels.addAll(gradeEntity.getList());
                        }
                        // After the first load, index 0 of levelGroups is levels and index 1 is
                        // gradeLevels.
                        levelGroups.add(levels);
                        levelGroups.add(gradeLevels);

                        evaluateUserInfo = response3.data;

                        // Only the level response travels downstream; the other two results reach
                        // the presenter through the fields set above.
                        return response;
                    }
                });

        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<EvaluationLevelEntity>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<EvaluationLevelEntity>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32974, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(data);
                // A non-empty saved level is shown as a message; otherwise the view shows the
                // stage kept in preferences.
                String savedLevel = getSavedLevel();
                if (TextUtils.isEmpty(savedLevel)) {
                    view.showStage(FZPreferenceHelper.getInstance().getStage());
                } else {
                    view.showMessage(savedLevel);
                }
            }

            @Override
            public void showToast(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 32975, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the other code handlers, this one does not call super.showToast before
                // its own toast.
                ToastUtils.show("难度信息获取失败");
            }
        }));
    }

    @Override
    public void selectLevel(int year, int month, int day) {
        if (PatchProxy.proxy(new Object[]{year, month, day}, this, changeQuickRedirect, false, 32962, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Month and day are zero-padded, so 2010, 3, 7 gives "2010-03-07", the layout that submit
        // parses.
        final String birthday =  year + "-" + formatTwoDigits(month) +  "-" + formatTwoDigits(day);
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.updateBirthday(birthday), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32976, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(data);
                // In the response handler, HideBirthdayEvent is posted on the default bus, and
                // then the cached login user's birthday is overwritten and stored again through
                // setUser.
                EventBus.getDefault().post(new HideBirthdayEvent());

                FZUser user = FZLoginManager.getInstance().getUser();
                user.birthday = birthday;
                FZLoginManager.getInstance().setUser(user);
            }

            @Override
            public void showToast(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 32977, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(code);
                ToastUtils.show("请求错误，请从新尝试");
            }
        }));
    }

    private String formatTwoDigits(int number) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 32966, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pads only values below 10: 5 becomes "05" and 12 stays "12".
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    @Override
    public void submitSelection(boolean isSubmit, int year, int month, int day) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSubmit ? (byte) 1 : (byte) 0), year, month, day}, this, changeQuickRedirect, false, 32963, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Defaults for the non-submit path: with isSubmit false the server gets "-1" for both tag
        // lists and an empty birthday, and the date arguments are ignored.
        String mNature = "-1";
        String mLearn = "-1";
        String birthday = "";
        if (isSubmit) {
            // Joins the live sets with commas; {"3","7"} may come out as "3,7" or "7,3" because
            // HashSet order is not fixed.
            mNature = FZStringUtils.join(natureIds.iterator(), ",");
            mLearn = FZStringUtils.join(learnIds.iterator(), ",");
            birthday = year + "-" + formatTwoDigits(month) + "-" + formatTwoDigits(day);
            // At least one tag is required only in guide mode: there, with both lists empty, a
            // toast is shown and no request is sent, while other sources may submit empty lists.
            if (FZUtils.isStringEmpty(mNature) && FZUtils.isStringEmpty(mLearn) && isGuide()) {
                ToastUtils.show("至少选择一个标签");
                return;
            }
            FZLogger.debug(TAG, "mNature == " + mNature);
            FZLogger.debug(TAG, "mLearn == " + mLearn);
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.updateNatureInfo(mNature,mLearn,birthday), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32978, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.showMiniToastDialog(data);
                // The response handler sets both preference flags and posts
                // FZHomeLevelRefreshEvent before deciding how the screen ends.
                FZPreferenceHelper.getInstance().setSelectNature(true);
                FZPreferenceHelper.getInstance().setGuideSelected(true);
                EventBus.getDefault().post(new FZHomeLevelRefreshEvent());
                // The guide and center sources close the view; any other source leaves it open,
                // runs the callback only when one is set, and shows a done toast.
                if (isGuide() || isCenter()) {
                    view.finish();
                } else {
                    if (callback != null) callback.onComplete();
                    ToastUtils.show("设置成功");
                }
            }

            @Override
            public void showToast(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 32979, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                super.showToast(code);
                ToastUtils.show("请求错误，请从新尝试");
            }
        }));
    }

    private boolean isCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32968, new Class[0], Boolean.TYPE);
        // Same shape as isGuide with the branch inverted: when no proxied result is available it
        // compares source with "center".
        if (!result.isSupported)
            return "center".equals(source);
        return (Boolean) result.result;
    }
}
