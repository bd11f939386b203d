/*
 * Holds one quiz session: the question list, the current index, the correct streak, and injected
 * sound and audio helpers. The current question, 1-based progress and completion are exposed as
 * LiveData. Callers must supply the list, book id and helpers through setters before calling
 * startQuestion. nextQuestion then steps through the list and sets complete on the last item.
 * master, report and reportLearnDuration send the current word's state to WordBookRepository on
 * the io scheduler and ignore the response.
 */
package com.fz.module.wordbook.common.question;

import androidx.lifecycle.MutableLiveData;

import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.utils.SoundHelper;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BaseQuestionViewModel extends BaseViewModel {

    public final MutableLiveData<BaseQuestion> currentQuestion = new MutableLiveData<>();
    /**
     * Starts at 1 and is always set to mCurrent + 1, so the first question shows as 1.
     */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(1);
    /**
     * Set to true only when nextQuestion is called on the last question; nothing in this class
     * sets it back to false.
     */
    public final MutableLiveData<Boolean> complete = new MutableLiveData<>();

    protected List<BaseQuestion> mQuestionList;
    /**
     * Index into mQuestionList of the question now shown; master and report both act on it.
     */
    protected int mCurrent;
    /**
     * Count of consecutive correct answers, written by callers through setCorrectContinuity.
     */
    protected int mCorrectContinuity;
    protected SoundHelper mSoundHelper;
    protected SimpleExoPlayer mAudioPlayer;

    protected String mBookId;

    public BaseQuestionViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public SimpleExoPlayer getAudioPlayer() {
        return mAudioPlayer;
    }

    public String getBookId() {
        return mBookId;
    }

    public int getCorrectContinuity() {
        return mCorrectContinuity;
    }

    public SoundHelper getSoundHelper() {
        return mSoundHelper;
    }

    public int getTotal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17112, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns 0 before setQuestionList has been called.
        return mQuestionList != null ? mQuestionList.size() : 0;
    }

    /**
     * Page name passed to tracking by master.
     */
    public String getPage() {
        return "新词巩固";
    }

    /**
     * Returns false, the practice flow. A subclass returning true makes wrong answers advance
     * without the word dialog and sends uploads flagged as test answers.
     */
    public boolean isTest() {
        return false;
    }

    public void master() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseQuestion question = mQuestionList.get(mCurrent);
        // Marks the current word as mastered for this book. The subscription is added to
        // mCompositeDisposable along with the other requests.
        mRepository.setGrasp(mBookId, question.getVocabulary().getWordId(), true, true)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17119, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {

                    }
                });
        // 已掌握按钮点击上报
        TrackHelper.getInstance().trackPageClick(getPage(), question.getExerciseType(), "按钮", "已掌握", null);
    }

    public void nextQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On the last index, for example mCurrent 4 in a 5-item list, only complete fires and the
        // index stays put. Otherwise the index moves on, and currentQuestion and progress follow;
        // index 2 shows progress 3.
        if (mCurrent == mQuestionList.size() - 1) {
            complete.setValue(true);
        } else {
            mCurrent++;
            currentQuestion.setValue(mQuestionList.get(mCurrent));
            progress.setValue(mCurrent + 1);
        }
    }

    public void report(boolean isRight) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17115, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BaseQuestion question = mQuestionList.get(mCurrent);
        // Uploads whether the current word was answered correctly, together with its question type
        // and the test flag.
        mRepository.uploadAnswer(mBookId, question.getVocabulary().getWordId(), question.getType(), isRight, null, isTest())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17118, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {

                    }
                });
    }

    public void reportLearnDuration(int learnDuration) {
        if (PatchProxy.proxy(new Object[]{new Integer(learnDuration)}, this, changeQuickRedirect, false, 17117, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike master and report, this subscription is not added to mCompositeDisposable.
        mRepository.uploadStudySeconds(mBookId, learnDuration)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {

                    }
                });
    }

    public void setAudioPlayer(SimpleExoPlayer audioPlayer) {
        mAudioPlayer = audioPlayer;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }

    public void setCorrectContinuity(int correctContinuity) {
        mCorrectContinuity = correctContinuity;
    }

    /**
     * Stores the list as given; every index-based method reads from it.
     */
    public void setQuestionList(List<BaseQuestion> questionList) {
        mQuestionList = questionList;
    }

    public void setSoundHelper(SoundHelper soundHelper) {
        mSoundHelper = soundHelper;
    }

    /**
     * Resets to the first item and reads index 0 directly, so it needs a non-empty list set
     * beforehand.
     */
    public void startQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mCurrent = 0;
        progress.setValue(mCurrent + 1);
        currentQuestion.setValue(mQuestionList.get(mCurrent));
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
