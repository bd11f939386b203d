package refactor.business.dub.dub;
import android.media.MediaMetadataRetriever;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.VipAdHelper;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.IsMoonUser;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZGradeResult;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.model.bean.FZUploadSentence;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZZipUtil;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;

public class DubViewModel extends ViewModel {
    private static final String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<DubError> dubError = new MutableLiveData<>();
    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();
    public final MutableLiveData<String> showCover = new MutableLiveData<>();
    public final MutableLiveData<FZCourseDetail> courseDetail = new MutableLiveData<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final List<String> mErrorWordList = new ArrayList<>();
    private final List<FZUploadSentence> mUploadSentenceList = new ArrayList<>();
    private final FZRequestApi mApi = FZNetManager.getInstance().getApi();
    private String mCloudDraftPath;
    private String mCloudDraftDir;
    private int mAudioTimeLen;
    private String mBgAudioPath;
    private FZDubbingActivityExtra mExtra;
    // 合作配音者角色信息（A or B）
    private Course.Role mChooseRole;
    private FZCourseDetail mCourse;
    private SaveCloudDraftDialogFragment.CloudDraft mCloudDraft;
    // 草稿箱草稿 或者 课程评分
    private List<GradeResult> mGradeResultList = new ArrayList<>();
    private List<Integer> mDubCount = new ArrayList<>();
    private int mLastDubDuration;
    private String mRootDir;
    private String mOriginalRecordDir;
    private String mNoBgRecordDir;
    private boolean mIsFromDraftBox;
    private boolean mIsCooperation;
    private boolean mIsCooperationNew;
    private boolean mIsMoonUser;

    private boolean mIsConsumeCard;
    private SerializationService mSerializationService;

    /**
     * Loads the monthly-member flag, then the course detail, and on success initialises everything
     * the dubbing screen needs. Results arrive on the main thread. The subscription is added to
     * mCompositeDisposable so it ends with the view model.
     */
    private void fetchCourseDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "fetchCourseDetail");
        mApi.getIsMoonUser().e(th -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 30715, new Class[]{Throwable.class}, Response.class);
            if (result.isSupported) {
                return (Response) result.result;
            }
            // A failed membership lookup becomes a Response with no data, so mIsMoonUser keeps its
            // value and the course detail is still requested.
            return new Response<>(0);  // 出现异常不影响后续流程
        }).a(response -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30714, new Class[]{Response.class}, SingleSource.class);
            if (result.isSupported) {
                return (SingleSource) result.result;
            }
            // Only a non-null payload may change the flag. An empty response leaves the earlier
            // value in place.
            if (response.data != null) {
                mIsMoonUser = ((IsMoonUser) response.data).getIsMonthly();
            }
            return mApi.getCourseDetail(mExtra.courseId);
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<Response<FZCourseDetail>>(true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 30757, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.b(disposable);
            }

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 30759, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(th);
                dubError.b(DubError.FETCH_COURSE);
                loadingState.b(LoadingState.ERROR);
            }

            @Override
            public void onSuccessResponse(Response<FZCourseDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30758, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCourse = response.data;
                if (mCourse != null) {
                    FZLogger.info(FZLogger.tag(DubViewModel.TAG), "course = " + mCourse.title + " id = " + mCourse.id);
                    // The album id passed in overrides the course's own only when it is positive.
                    // Zero or a negative value keeps the server's album_id.
                    if (mExtra.album_id > 0) {
                        mCourse.album_id = (int) mExtra.album_id;
                    }
                    showCover.b(mCourse.pic);
                    // Order matters here. The record directories must exist before the subtitle
                    // paths are built from them. Draft data fills mGradeResultList and mDubCount,
                    // which handleSrtList reads by sentence index.
                    initRecordDirs();
                    fetchDataFromCloudDraft();
                    getDataFromDraftBox();
                    initBgAudio();
                    initSrtList();
                    initExtendList();
                    initCooperation();
                    initChooseRole();
                    initGradeEngine();
                    // Content is shown before courseDetail is posted, and both are set before the
                    // score check runs.
                    loadingState.b(LoadingState.SHOW_CONTENT);
                    courseDetail.b(mCourse);
                    checkUserOpenScore();
                    return;
                }
                // A successful response with null data is handled as a fetch error, using the same
                // path as a network failure.
                onError(new Throwable("empty"));
            }
        });
    }

    private boolean getUserOpenScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30665, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZPreferenceHelper.getInstance().isChangeScore();
    }

    /**
     * Unzips the downloaded cloud draft on a background thread. It then removes the zip, reads
     * "<courseId>.json" from the unzip directory and removes that file too. mCloudDraftDir must
     * end with a path separator, because the file name is appended directly.
     */
    private void fetchDataFromCloudDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Single.create((SingleOnSubscribe<Boolean>) singleEmitter -> {
            if (!PatchProxy.proxy(new Object[]{singleEmitter}, this, changeQuickRedirect, false, 30713, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                FZLogger.info(FZLogger.tag(TAG), "开始解压云端草稿");
                FZZipUtil.unzipFile(mCloudDraftPath, mCloudDraftDir);
                FZUtils.deleteFile(mCloudDraftPath);
                FZLogger.info(FZLogger.tag(TAG), "开始读取json文件");
                String str = mCloudDraftDir + mExtra.courseId + ".json";
                try {
                    // mCloudDraft is set from the background thread. Code that reads it sees a
                    // value only after this has completed.
                    mCloudDraft = new Gson().fromJson(new FileReader(str), SaveCloudDraftDialogFragment.CloudDraft.class);
                    FZUtils.deleteFile(str);
                    singleEmitter.onSuccess(true);
                } catch (FileNotFoundException e) {
                    // Only a missing json file is reported as an error. In both outcomes the VIP
                    // adverts are requested next.
                    singleEmitter.onError(e);
                }
            }
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 30764, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.tag(TAG), th.getMessage());
                getVipAdvert();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 30762, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.b(disposable);
            }

            @Override
            public void onSuccess(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 30763, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                getVipAdvert();
            }
        });
    }

    private void getVipAdvert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both advert slots are fetched again if either one is missing, even when the other is
        // already cached.
        if (VipAdHelper.getInstance().getAdvert(2) == null || VipAdHelper.getInstance().getAdvert(1) == null) {
            Single.zip(mApi.getAdverts("vip_marketing", 1), mApi.getAdverts("vip_marketing", 2), (response, response2) -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response, response2}, null, changeQuickRedirect, true, 30712, new Class[]{Response.class, Response.class}, Boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only the first advert of each list is cached. An empty list leaves that slot
                // unset. Failures are ignored by the empty onError.
                if (FZUtils.isNotEmpty(response.data)) {
                    VipAdHelper.getInstance().putAdvert(1, response.data.get(0));
                }
                if (FZUtils.isNotEmpty(response2.data)) {
                    VipAdHelper.getInstance().putAdvert(2, response2.data.get(0));
                }
                return true;
            }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 30766, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.b(disposable);
                }

                @Override
                public void onSuccess(Boolean bool) {
                }

                @Override
                public void onError(Throwable th) {
                }
            });
        }
    }

    /**
     * Reads the background audio duration in milliseconds. Key 9 is
     * MediaMetadataRetriever.METADATA_KEY_DURATION. Returns true only when a positive length is
     * known.
     */
    private boolean getAudioTimeLen() {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30658, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(mBgAudioPath);
            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            FZLogger.info(FZLogger.tag(TAG), "audio duration = " + extractMetadata);
            mediaMetadataRetriever.release();
            // When no duration is reported, mAudioTimeLen keeps any earlier value. It may
            // therefore still be positive.
            if (!FZStringUtils.isEmpty(extractMetadata)) {
                mAudioTimeLen = Integer.parseInt(extractMetadata);
            }
            return mAudioTimeLen > 0;
        } catch (Throwable thrown) {
            // passes any failure on unchanged, checked or not
            throw rethrow(thrown);
        }
    }

    private int getDubbedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30685, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int i = 0;
        // Counts sentences that are both dubbed and meant to be recorded by this user, so the
        // partner's lines are excluded. Throws if srtList has not been posted yet.
        for (Srt srt : Objects.requireNonNull(srtList.a())) {
            if (srt.isDubbed() && srt.isRecording()) {
                i++;
            }
        }
        return i;
    }

    private List<String> getErrorWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30682, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The same list instance is cleared and refilled on every call. Callers keeping the
        // returned list will see it change.
        mErrorWordList.clear();
        for (int i = 0; i < srtList.a().size(); i++) {
            GradeResult gradeResult = srtList.a().get(i).getGradeResult();
            if (!(gradeResult == null || gradeResult.getWordResultList() == null)) {
                for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                    // A word scoring below 60 counts as an error word. Duplicates are kept, one
                    // entry per occurrence.
                    if (wordResult.getScore() < 60) {
                        mErrorWordList.add(wordResult.getWord());
                    }
                }
            }
        }
        return mErrorWordList;
    }

    private List<FZUploadSentence> getUploadSentence() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30683, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Only graded sentences are included, and id is the sentence's position in srtList. If
        // sentences 0 and 2 are graded but 1 is not, the ids are 0 and 2.
        mUploadSentenceList.clear();
        for (int i = 0; i < srtList.a().size(); i++) {
            GradeResult gradeResult = srtList.a().get(i).getGradeResult();
            if (gradeResult != null) {
                FZUploadSentence fZUploadSentence = new FZUploadSentence();
                fZUploadSentence.id = i;
                fZUploadSentence.sentence = gradeResult.getText();
                // The score is sent as a string, for example 85 becomes "85".
                fZUploadSentence.score = gradeResult.getTotalScore() + "";
                mUploadSentenceList.add(fZUploadSentence);
            }
        }
        return mUploadSentenceList;
    }

    /**
     * Attaches romaji and kana lines to a sentence. Both lists are always set, so they are empty
     * rather than null when the course has none.
     */
    private void handleJapanSrt(Srt srt, List<FZCourseDetail.KeyValue> list, List<FZCourseDetail.KeyValue> list2) {
        if (!PatchProxy.proxy(new Object[]{srt, list, list2}, this, changeQuickRedirect, false, 30662, new Class[]{Srt.class, List.class, List.class}, Void.TYPE).isSupported) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            srt.setJapanSrts(arrayList);
            srt.setOriginalJapanSrts(arrayList2);
            if (FZUtils.isNotEmpty(list)) {
                addJapanSrt(arrayList, list, srt.getContent());
            }
            if (FZUtils.isNotEmpty(list2)) {
                addJapanSrt(arrayList2, list2, srt.getContent());
            }
        }
    }

    /**
     * Fills every subtitle with per-sentence state taken from the course, the draft and the
     * cooperation settings. Position in the list is the key used for drafts, file names and
     * explanations.
     */
    private void handleSrtList(List<Srt> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30661, new Class[]{List.class}, Void.TYPE).isSupported) {
            FZCourseDetail.Explain.Teacher teacher;
            List<FZCourseDetail.Explain> list2 = mCourse.explain;
            SparseArray sparseArray = new SparseArray();
            if (FZUtils.isNotEmpty(list2)) {
                for (FZCourseDetail.Explain explain : list2) {
                    // Explanation sort numbers start at 1 and are stored at zero-based sentence
                    // positions, so sort 1 belongs to sentence 0.
                    sparseArray.put(explain.sort - 1, explain);
                }
            }
            List<String> list3 = null;
            if (!FZUtils.isNullOrEmpty(mExtra.cooperationSentence)) {
                // cooperationSentence holds 1-based sentence numbers separated by commas, for
                // example "1,3,4".
                list3 = Arrays.asList(mExtra.cooperationSentence.split(","));
            }
            FZUser user = FZLoginManager.getInstance().getUser();
            for (Srt srt : list) {
                int indexOf = list.indexOf(srt);
                srt.setRecording(true);
                if (mIsCooperationNew && FZUtils.isNotEmpty(list3)) {
                    // When isCooperationOriginal is set, the listed sentences belong to the
                    // partner and are hidden. Otherwise the listed sentences are the ones this
                    // user sees. Only visible sentences are recorded.
                    if (mExtra.isCooperationOriginal) {
                        srt.setVisible(!list3.contains(String.valueOf(indexOf + 1)));
                    } else {
                        srt.setVisible(list3.contains(String.valueOf(indexOf + 1)));
                    }
                    srt.setRecording(srt.isVisible());
                    if (srt.isVisible()) {
                        // In cooperation mode audioPath and sourceUrl carry the speaker's nickname
                        // and avatar rather than paths.
                        srt.setAudioPath(user.nickname);
                        srt.setSourceUrl(user.avatar);
                    } else {
                        srt.setAudioPath(mExtra.cooperationName);
                        srt.setSourceUrl(mExtra.cooperationAvatar);
                    }
                }
                // An example unlock key: course 12 with id2 7 gives "12:7".
                srt.setUnlockKey(mExtra.courseId + ":" + srt.getId2());
                srt.setShowSlider(mCourse.show_slider);
                // A stored grade is restored only for sentences this user records and only when
                // the draft list reaches this index. Null entries in the list keep the positions
                // aligned.
                if (!(mGradeResultList == null || mGradeResultList.size() <= indexOf || !srt.isRecording())) {
                    srt.setGradeResult(mGradeResultList.get(indexOf));
                }
                srt.setCooperation(mIsCooperation);
                srt.setCooperationNew(mIsCooperationNew);
                if (!(mDubCount == null || mDubCount.size() <= indexOf)) {
                    srt.setDubCount(mDubCount.get(indexOf).intValue());
                }
                // File names are the sentence index, so sentence 3 records to "<root>3.pcm" and
                // "<original>3.wav". The no-background pcm and wav files share one directory and
                // differ only by extension.
                srt.setPcmPath(mRootDir + indexOf + ".pcm");
                srt.setWavPath(mOriginalRecordDir + indexOf + ".wav");
                srt.setNoBgPcmPath(mNoBgRecordDir + indexOf + ".pcm");
                srt.setNoBgWavPath(mNoBgRecordDir + indexOf + ".wav");
                // Grading is locked unless the user is allowed to grade or a card is being
                // consumed.
                srt.setGradeLocked(!(checkUserCanGrade() || this.mIsConsumeCard));
                FZCourseDetail fZCourseDetail = mCourse;
                // Pronunciation type 5 marks a Japanese course. Line 414 uses the same test.
                if (fZCourseDetail.pronunciation == 5) {
                    handleJapanSrt(srt, fZCourseDetail.roman, fZCourseDetail.kana);
                }
                FZCourseDetail.Explain explain2 = (FZCourseDetail.Explain) sparseArray.get(list.indexOf(srt));
                if (explain2 != null && (teacher = explain2.teacher) != null) {
                    Srt.Explain explain3 = new Srt.Explain(explain2.id, teacher.avatar, teacher.name, teacher.description, explain2.explain_content, explain2.explain_audio, explain2.explain_audio_duration, explain2.isPraise(), explain2.isStepOn());
                    srt.setExplain(explain3);
                } else if (explain2 != null) {
                    srt.setExplain(new Srt.Explain(explain2.id, "", "", "", explain2.explain_content, explain2.explain_audio, explain2.explain_audio_duration, explain2.isPraise(), explain2.isStepOn()));
                }
                FZCourseDetail.ExplainConfig explainConfig = mCourse.explain_config;
                if (explainConfig != null) {
                    srt.setNeedSvipShowExplain(explainConfig.isNeedSvipShowExplain());
                    srt.setFreeExplainTimes(explainConfig.not_svip_free_times);
                }
                srt.setAlbumBought(mCourse.albumIsBuy());
                srt.setJapanese(mCourse.pronunciation == 5);
            }
            // Role sentence lists are 1-based numbers separated by commas. The chosen role's lines
            // are recorded by this user, and the other role's lines are played, not recorded.
            if (this.mChooseRole != null) {
                for (String sentenceIndex : this.mChooseRole.srt.split(",")) {
                    Srt chosenSrt = list.get(Integer.parseInt(sentenceIndex) - 1);
                    chosenSrt.setRecording(true);
                    chosenSrt.setAudioPath(this.mChooseRole.name);
                    chosenSrt.setSourceUrl(this.mChooseRole.sex);
                }
                Course.Role otherRole = this.mCourse.rolea;
                // This is a reference comparison. mChooseRole is expected to be the same object as
                // rolea or roleb of the course.
                if (this.mChooseRole == otherRole) {
                    otherRole = this.mCourse.roleb;
                }
                for (String sentenceIndex : otherRole.srt.split(",")) {
                    int parseInt = Integer.parseInt(sentenceIndex) - 1;
                    // Indices of the other role beyond the subtitle count are skipped.
                    if (parseInt < list.size()) {
                        Srt otherSrt = list.get(parseInt);
                        otherSrt.setRecording(false);
                        otherSrt.setAudioPath(otherRole.name);
                        otherSrt.setSourceUrl(otherRole.sex);
                    }
                }
            }
        }
    }

    /**
     * Restores grades, dub counts and the last duration, preferring a cloud draft to the local
     * draft box. Either source sets mIsFromDraftBox.
     */
    private void getDataFromDraftBox() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "getDataFromDraftBox");
        if (mCloudDraft != null) {
            mIsFromDraftBox = true;
            mLastDubDuration = mCloudDraft.getDubDuration();
            if (FZUtils.isNotEmpty(mCloudDraft.getGradeResultList())) {
                for (SaveCloudDraftDialogFragment.CloudDraft.GradeResult gradeResult : mCloudDraft.getGradeResultList()) {
                    // Ungraded sentences add null so each index still matches its sentence.
                    if (FZUtils.isNullOrEmpty(gradeResult.getGradeResult())) {
                        mGradeResultList.add(null);
                    } else if (mCloudDraft.getGradeEngineType() == 100) {
                        mGradeResultList.add(mSerializationService.parseObject(gradeResult.getGradeResult(), CommonGradeResult.class));
                    } else {
                        mGradeResultList.add(GradeEngineFactory.createGradeEngine(mCloudDraft.getGradeEngineType()).parseCommonResult(gradeResult.getGradeResult()));
                    }
                    // Cloud results are appended to the existing lists, not replacing them.
                    mDubCount.add(Integer.valueOf(gradeResult.getDubCount()));
                }
            }
        } else {
            DraftBoxCourse findDraftBoxCourseByCourseId = DataBaseHelper.getInstance().findDraftBoxCourseByCourseId(mExtra.courseId);
            if (findDraftBoxCourseByCourseId != null) {
                mIsFromDraftBox = true;
                List list = (List) mSerializationService.parseObject(findDraftBoxCourseByCourseId.getScoreList(), new TypeToken<List<FZGradeResult>>() {
                }.getType());
                if (FZUtils.isNotEmpty(list)) {
                    // The local draft replaces mGradeResultList, whereas the cloud path appends to
                    // it.
                    mGradeResultList = new ArrayList();
                    for (FZGradeResult fZGradeResult : (List<FZGradeResult>) list) {
                        if (fZGradeResult != null && !FZUtils.isNullOrEmpty(fZGradeResult.getOriginalResult())) {
                            CommonGradeResult change = CommonGradeResult.change(fZGradeResult.getOriginalResult());
                            if (change == null) {
                                // When the stored original result cannot be converted, the saved
                                // FZGradeResult is converted using the draft's engine type
                                // instead.
                                change = CommonGradeResult.change(fZGradeResult, findDraftBoxCourseByCourseId.gradeEngineType);
                            }
                            mGradeResultList.add(change);
                        } else {
                            mGradeResultList.add(null);
                        }
                    }
                }
                mLastDubDuration = findDraftBoxCourseByCourseId.getDubDuration();
                // This replaces mDubCount, and the result may be null if nothing was stored.
                // handleSrtList checks for null before reading it.
                mDubCount = (List) mSerializationService.parseObject(findDraftBoxCourseByCourseId.getDubCountList(), new TypeToken<List<Integer>>() {
                }.getType());
            }
        }
    }
}
