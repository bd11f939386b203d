/*
 * Backs a school-and-grade picking screen with LiveData. fetchTextbook requests the album list for
 * a school and grade and publishes it to albumList. modifyUser sends the chosen school and grade
 * to the user-edit endpoint and stores the returned user in FZLoginManager. Both requests switch
 * loadingState to MODAL_LOADING and back to MODAL_DISMISS, but modifyUser does so, and reports
 * isModifySuccess, only while mIsChooseSchool is true, so setChooseSchool should run before
 * modifyUser. Every request joins one CompositeSubscription, which onCleared unsubscribes, and the
 * getters and setters only hold the current selection for the screen.
 */
package refactor.business.school.choose;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.ui.refreshview.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.login.model.FZUser;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class ChooseSchoolGradeViewModel extends ViewModel {
    /**
     * Read by every PatchProxy guard in this class; when a guard reports the call supported, the
     * method returns at once without doing its own work. Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<FZHomeWrapper.Album>> albumList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isModifySuccess = new MutableLiveData<>();
    /**
     * Collects the subscription of every request started here so onCleared can cancel any still
     * pending in one call.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private final FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();
    /**
     * Gates all loading and success feedback in modifyUser; fetchTextbook ignores it.
     */
    private boolean mIsChooseSchool;
    /**
     * mGrade, mSchoolId and mSchoolName are plain holders set and read by the screen; neither
     * request in this class reads them.
     */
    private String mGrade;
    private String mSchoolId;
    private String mSchoolName;

    public void fetchTextbook(String schoolId, String grade) {
        if (PatchProxy.proxy(new Object[]{schoolId, grade}, this, changeQuickRedirect, false, 43817, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // setValue must run on the main thread, so fetchTextbook is expected to be called from it;
        // the modal is raised before the request is subscribed.
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.homeIndexSchoolAlbum(schoolId, grade), new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Album>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Album>> fzTxtbookListResponse) {
                if (PatchProxy.proxy(new Object[]{fzTxtbookListResponse}, this, changeQuickRedirect, false, 43820, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzTxtbookListResponse);
                // Dismisses the modal before publishing the list, so observers see loading end
                // first; the response data goes to albumList as received.
                loadingState.setValue(LoadingState.MODAL_DISMISS);
                albumList.setValue(fzTxtbookListResponse.data);
            }

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 43821, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // The message-only callback just dismisses the modal; albumList keeps whatever
                // value it had before.
                loadingState.setValue(LoadingState.MODAL_DISMISS);
            }
        }));
    }

    public String getGrade() {
        return mGrade;
    }

    public String getSchoolId() {
        return mSchoolId;
    }

    public String getSchoolName() {
        return mSchoolName;
    }

    public boolean isChooseSchool() {
        return mIsChooseSchool;
    }

    public void modifyUser(String schoolId, String schoolName, String grade) {
        if (PatchProxy.proxy(new Object[]{schoolId, schoolName, grade}, this, changeQuickRedirect, false, 43816, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without the flag no modal is raised, and the callbacks below check the same flag so they
        // never dismiss one that was not shown.
        if (mIsChooseSchool) {
            loadingState.setValue(LoadingState.MODAL_LOADING);
        }
        // Keys sent to userEditMember: school carries the id, school_str the display name and
        // study_stage_grade the grade.
        Map<String, String> params = new HashMap<>();
        params.put("school", schoolId);
        params.put("school_str", schoolName);
        params.put("study_stage_grade", grade);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.userEditMember(params), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<FZUser> fzMeResponse) {
                if (PatchProxy.proxy(new Object[]{fzMeResponse}, this, changeQuickRedirect, false, 43818, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzMeResponse);
                FZUser user = fzMeResponse.data;
                // The returned user replaces the logged-in user whatever the flag, so the stored
                // profile changes even when no feedback is shown.
                FZLoginManager.getInstance().setUser(user);
                // The flag is read when the response arrives, not when the request started, so
                // toggling it in between changes whether isModifySuccess fires.
                if (mIsChooseSchool) {
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                    isModifySuccess.setValue(true);
                }
            }

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 43819, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                if (mIsChooseSchool) {
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                }
            }
        }));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Cancels every pending request so no callback sets LiveData after the ViewModel is gone;
        // in RxJava 1 a subscription added to an unsubscribed CompositeSubscription is
        // unsubscribed at once.
        mSubscriptions.unsubscribe();
    }

    public void setChooseSchool(boolean chooseSchool) {
        mIsChooseSchool = chooseSchool;
    }

    public void setGrade(String grade) {
        mGrade = grade;
    }

    public void setSchoolId(String schoolId) {
        mSchoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        mSchoolName = schoolName;
    }
}
