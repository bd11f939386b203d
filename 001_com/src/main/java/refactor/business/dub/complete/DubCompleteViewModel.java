/*
 * Loads and holds the data behind the dubbing-complete screen and reports results to the screen
 * through its public LiveData fields. The screen must pass in a DubCompleteData with
 * setDubCompleteData before calling fetchShowDetail, getExplains or getGuessYouLikeCourseList,
 * because each of them reads it. Each request is built from mApi, wrapped by FZNetBaseSubscription
 * and added to one CompositeSubscription. A success arrives in showMiniToastDialog and an error
 * message in showToast, where most calls turn the outcome into LiveData values or cached fields.
 * The show result, phonetic map and new-word settings are only read later, so they sit in private
 * fields behind getters and stay null until their request succeeds.
 */
package refactor.business.dub.complete;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.dub.model.bean.FZExplain;
import refactor.business.dub.model.bean.FZNewWordNumber;
import refactor.business.dub.model.bean.FZOCourseRelated;
import refactor.business.dub.model.bean.FZShowResult;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class DubCompleteViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the course list plus at most one advert, built by getGuessYouLikeCourseList; it is
     * only set when that list is non-empty.
     */
    public final MutableLiveData<List<GuessYouLikeVH.GuessYouLikeCourse>> courseList = new MutableLiveData<>();
    /**
     * Switched to MODAL_LOADING when fetchShowDetail or showRecommend starts, and to MODAL_DISMISS
     * when either one gets a success or an error.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Carries the error text from fetchShowDetail and showRecommend, and the confirmation text
     * from a successful showRecommend.
     */
    public final MutableLiveData<String> toast = new MutableLiveData<>();
    public final MutableLiveData<Boolean> canDownload = new MutableLiveData<>();
    /**
     * New-word count from getNewWordNumber; it falls back to 0 on an error or when the response
     * has no data.
     */
    public final MutableLiveData<Integer> nWords = new MutableLiveData<>();
    /**
     * True only after getNewWordsConfig stored a non-null settingBean; false on an error or an
     * empty response.
     */
    public final MutableLiveData<Boolean> nWordsConfig = new MutableLiveData<>();
    public final MutableLiveData<List<UnKnowWord>> unKnowWordList = new MutableLiveData<>();
    /**
     * Owns every request started here, so that onCleared can cancel all of them at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private final FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();
    /**
     * Set after the first successful show-detail load, so later fetchShowDetail calls skip the
     * network and only signal canDownload.
     */
    private boolean mIsFetchedShowDetail;
    private FZNewWordsSettingBean settingBean;
    private FZShowResult mShowResult;
    private DubCompleteData mDubCompleteData;
    /**
     * Maps each phonetic's ssound_dict to the phonetic itself; it is rebuilt on each getExplains
     * response and is null before the first one.
     */
    private Map<String, FZExplain.Phonetic> mSupportPhoneticMap;

    /**
     * Loads the server copy of the dubbing art once, then unlocks downloading.
     */
    public void fetchShowDetail(String costId) {
        // As in most methods here, the call is first offered to PatchProxy with its arguments and
        // a method number; if the result is supported, the method returns at once, with that
        // result where it has one, and its own body is skipped.
        if (PatchProxy.proxy(new Object[]{costId}, this, changeQuickRedirect, false, 30385, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mIsFetchedShowDetail) {
            canDownload.setValue(true);
        } else {
            loadingState.setValue(LoadingState.MODAL_LOADING);
            mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getShowDetail(costId, null), new FZNetBaseSubscriber<FZResponse<DubbingArt>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30400, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // An error dismisses the modal and forwards the message; canDownload and the
                    // fetched flag stay unchanged, so the next call tries the request again.
                    super.showToast(msg);
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                    toast.setValue(msg);
                }

                @Override
                public void showMiniToastDialog(FZResponse<DubbingArt> showResultFZResponse) {
                    if (PatchProxy.proxy(new Object[]{showResultFZResponse}, this, changeQuickRedirect, false, 30399, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(showResultFZResponse);
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                    // The server art replaces the local one, but the audio field is copied over
                    // from the art already held, so the locally recorded audio is kept;
                    // mDubCompleteData must be set by now.
                    DubbingArt dubbingArt = showResultFZResponse.data;
                    dubbingArt.audio = mDubCompleteData.getDubbingArt().audio;
                    mDubCompleteData.setDubbingArt(dubbingArt);
                    canDownload.setValue(true);
                    mIsFetchedShowDetail = true;
                }
            }));
        }
    }

    public DubCompleteData getDubCompleteData() {
        return mDubCompleteData;
    }

    /**
     * Chains two requests: explain data first, then the evaluation result for this dub's grade
     * JSON.
     */
    public void getExplains() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getExplain()
                .flatMap(response -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30386, new Class[]{FZResponse.class}, Observable.class);
                    if (result.isSupported) {
                        return (Observable<FZResponse<FZShowResult>>) result.result;
                    }
                    // A new map is built on each response; when two phonetics share a ssound_dict,
                    // the later one overwrites the earlier.
                    mSupportPhoneticMap = new HashMap<>();
                    for (FZExplain.Phonetic phonetic : response.data.explains) {
                        mSupportPhoneticMap.put(phonetic.ssound_dict, phonetic);
                    }
                    // The second request only starts after the explain response has filled the
                    // map, so the map is ready before mShowResult is set.
                    Map<String, String> map = new HashMap<>();
                    map.put("evalue_original_json", mDubCompleteData.getGradeResult());
                    return mApi.getEvaluateShowResult(map);
                }), new FZNetBaseSubscriber<FZResponse<FZShowResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Errors are left to the base subscriber's handling, so on failure mShowResult keeps
            // its previous value.
            @Override
            public void showMiniToastDialog(FZResponse<FZShowResult> showResultFZResponse) {
                if (PatchProxy.proxy(new Object[]{showResultFZResponse}, this, changeQuickRedirect, false, 30396, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(showResultFZResponse);
                mShowResult = showResultFZResponse.data;
            }
        }));
    }

    /**
     * Zip waits for both the advert request and the related-course request, then merges them into
     * one list.
     */
    public void getGuessYouLikeCourseList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The merge lambda runs with a null receiver, so PatchProxy is given no instance and the
        // static flag is true.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(Observable.zip(mApi.advertListsFrom("complete_dubbing", 3), mApi.courseRelatedCourse(0, 20, mDubCompleteData.getCourseId(), mDubCompleteData.getAlbumId(), 0, FZLoginManager.getInstance().getUser().getStudyStageGrade(), "show_add"), (advertBeanFZResponse, listFZResponse) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{advertBeanFZResponse, listFZResponse}, null, changeQuickRedirect, true, 30387, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
            if (result.isSupported) {
                return (FZResponse<List<GuessYouLikeVH.GuessYouLikeCourse>>) result.result;
            }
            FZResponse<List<GuessYouLikeVH.GuessYouLikeCourse>> mFzResponse = new FZResponse<>();
            List<FZOCourseRelated> fzoCourseRelatedList = listFZResponse.data;
            FZAdvertBean fzAdvertBean = null;

            // Only the first advert is used; any others in the response are dropped.
            if (FZUtils.isNotEmpty(advertBeanFZResponse.data)) {
                fzAdvertBean = advertBeanFZResponse.data.get(0);
            }
            List<GuessYouLikeVH.GuessYouLikeCourse> guessYouLikeCourseList = new ArrayList<>();
            if (FZUtils.isNotEmpty(fzoCourseRelatedList)) {
                for (int i = 0; i < fzoCourseRelatedList.size(); i++) {
                    FZOCourseRelated oCourseRelated = fzoCourseRelatedList.get(i);
                    GuessYouLikeVH.GuessYouLikeCourse course = new GuessYouLikeVH.GuessYouLikeCourse(oCourseRelated.id + "", oCourseRelated.pic, oCourseRelated.title, null, false, oCourseRelated.views, oCourseRelated.shows, oCourseRelated.sub_title, oCourseRelated.duration);
                    guessYouLikeCourseList.add(course);
                }
                if (fzAdvertBean != null) {
                    // the advert goes second when there are at least two courses
                    if (guessYouLikeCourseList.size() >= 2) {
                        // Example: courses A, B, C and an advert give A, advert, B, C.
                        guessYouLikeCourseList.add(1, new GuessYouLikeVH.GuessYouLikeCourse(fzAdvertBean.id, fzAdvertBean.pic, fzAdvertBean.title, fzAdvertBean, true, 0, 0, fzAdvertBean.sub_title, 0));
                    } else {
                        // Example: a single course A gives A, advert; with one course the advert
                        // still ends up at index 1.
                        guessYouLikeCourseList.add(new GuessYouLikeVH.GuessYouLikeCourse(fzAdvertBean.id, fzAdvertBean.pic, fzAdvertBean.title, fzAdvertBean, true, 0, 0, fzAdvertBean.sub_title, 0));
                    }
                }
            } else if (fzAdvertBean != null) {
                // With no courses, the list holds only the advert; with neither courses nor an
                // advert it stays empty.
                guessYouLikeCourseList.add(new GuessYouLikeVH.GuessYouLikeCourse(fzAdvertBean.id, fzAdvertBean.pic, fzAdvertBean.title, fzAdvertBean, true, 0, 0, fzAdvertBean.sub_title, 0));
            }
            mFzResponse.data = guessYouLikeCourseList;
            // The merged response takes its status from the course request, not from the advert
            // request.
            mFzResponse.status = listFZResponse.status;
            return mFzResponse;
        }), new FZNetBaseSubscriber<FZResponse<List<GuessYouLikeVH.GuessYouLikeCourse>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30389, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<GuessYouLikeVH.GuessYouLikeCourse>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 30388, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(listFZResponse);
                // An empty merged list is not posted, so courseList keeps whatever value it had
                // before.
                if (FZUtils.isNotEmpty(listFZResponse.data)) {
                    courseList.setValue(listFZResponse.data);
                }
            }
        }));
    }

    /**
     * Asks the server, with type 2 and the given id, for the new words found in this dub, and
     * exposes both their count and the word list.
     */
    public void getNewWordNumber(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 30379, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.wordsAddNumber(2, id), new FZNetBaseSubscriber<FZResponse<FZNewWordNumber>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30391, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                nWords.setValue(0);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZNewWordNumber> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30390, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // With data present, the list is posted even when add_words is empty, so observers
                // get an empty list; with no data, only nWords changes, to 0.
                if (response.data != null) {
                    nWords.setValue(response.data.new_words);
                    List<UnKnowWord> list = new ArrayList<>();
                    if (FZUtils.isNotEmpty(response.data.add_words)) {
                        for (FZNewWordNumber.Word word : response.data.add_words) {
                            UnKnowWord unKnowWord = new UnKnowWord(word.word, word.id);
                            list.add(unKnowWord);
                        }
                    }
                    unKnowWordList.setValue(list);
                } else {
                    nWords.setValue(0);
                }
            }
        }));
    }

    /**
     * Loads the new-words settings and signals through nWordsConfig whether they are available.
     */
    public void getNewWordsConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getNewWordsSetting(), new FZNetBaseSubscriber<FZResponse<FZNewWordsSettingBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30393, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the other error handlers here, this one shows the message directly
                // through ToastUtils instead of calling super or posting to toast.
                ToastUtils.show(msg);
                nWordsConfig.setValue(false);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZNewWordsSettingBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30392, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null response leaves any settingBean stored earlier in place, even though
                // nWordsConfig reports false.
                if (response.data != null) {
                    settingBean = response.data;
                    nWordsConfig.setValue(true);
                } else {
                    nWordsConfig.setValue(false);
                }
            }
        }));
    }

    /**
     * Null until getNewWordsConfig has had a non-null response.
     */
    public FZNewWordsSettingBean getSettingBean() {
        return settingBean;
    }

    /**
     * Null until the second request chained in getExplains succeeds.
     */
    public FZShowResult getShowResult() {
        return mShowResult;
    }

    /**
     * Null until getExplains receives its first explain response.
     */
    public Map<String, FZExplain.Phonetic> getSupportPhoneticMap() {
        return mSupportPhoneticMap;
    }

    /**
     * Fills the VipAdHelper cache under key 3 with the first vip_marketing advert, and only
     * requests when that key is still empty.
     */
    public void loadReportAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (VipAdHelper.getInstance().getAdvert(3) == null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.advertListsFrom("vip_marketing", 3), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> listFZResponse) {
                    if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 30395, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(listFZResponse);
                    if (FZUtils.isNotEmpty(listFZResponse.data)) {
                        // An empty advert list leaves the cache empty, so the next call requests
                        // again.
                        VipAdHelper.getInstance().putAdvert(3, listFZResponse.data.get(0));
                    }
                }
            }));
        }
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Cancels every request added to mSubscriptions, so no callback runs after the ViewModel
        // is gone.
        mSubscriptions.unsubscribe();
    }

    /**
     * Deletes the word on the server; unKnowWordList and nWords are not updated here, so the
     * caller has to adjust its own list.
     */
    public void removeUnKnowWord(UnKnowWord unKnowWord) {
        if (PatchProxy.proxy(new Object[]{unKnowWord}, this, changeQuickRedirect, false, 30381, new Class[]{UnKnowWord.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.wordsDelete(unKnowWord.getId(), "0"), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse FZResponse) {
                if (PatchProxy.proxy(new Object[]{FZResponse}, this, changeQuickRedirect, false, 30394, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(FZResponse);
            }
        }));
    }

    /**
     * Must run before any method that reads mDubCompleteData, including fetchShowDetail's success
     * path, getExplains and getGuessYouLikeCourseList.
     */
    public void setDubCompleteData(DubCompleteData mDubCompleteData) {
        this.mDubCompleteData = mDubCompleteData;
    }

    /**
     * Sends a recommend request for the given work under a modal loading state, and reports the
     * outcome through toast.
     */
    public void showRecommend(String costId) {
        if (PatchProxy.proxy(new Object[]{costId}, this, changeQuickRedirect, false, 30384, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.showShowRecommend(costId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30398, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(s);
                loadingState.setValue(LoadingState.MODAL_DISMISS);
                toast.setValue(s);
            }

            @Override
            public void showMiniToastDialog(FZResponse FZResponse) {
                if (PatchProxy.proxy(new Object[]{FZResponse}, this, changeQuickRedirect, false, 30397, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(FZResponse);
                loadingState.setValue(LoadingState.MODAL_DISMISS);
                // On success, a fixed confirmation text is posted in place of any server message.
                toast.setValue("已成功为当前作品推荐到高手秀场");
            }
        }));
    }
}
