/*
 * Runs one session of learning new words from a book. fetchData loads the words still to learn,
 * splits them into groups of mGroupCount, and shows them one at a time through LiveData. nextWord
 * walks the list, and at the end of each group it publishes that group's remaining words as a
 * question list. master removes the shown word from its group so it is left out of that list.
 * report and reportLearnDuration only send data to the repository. init must run before fetchData,
 * because the request size and every group index come from the values it stores. When the book is
 * not new, an offset of learnCount % groupCount shifts the group boundaries, so the first group
 * holds only groupCount minus that offset.
 */
package com.fz.module.wordbook.learn;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.data.entity.NewWordLearnEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each repository call subscribes on the io scheduler and observes on the main thread. So
 * callbacks write the fields and call setValue on the main thread, as LiveData.setValue requires.
 */
public class NewWordLearnViewModel extends BaseViewModel {
    public static final String TAG = "NewWordLearnViewModel";
    /**
     * Static hook checked by PatchProxy at the top of each method. When a patch reports the call
     * as supported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<NewWord> newWord = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isAudioPlaying = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showTranslate = new MutableLiveData<>();
    /**
     * Starts at 0 until the first word is shown. After that it holds the 1-based position across
     * the book, mCurrent + mLearnCount + 1.
     */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(0);
    /**
     * Words of the finished group that were not mastered, published at each group boundary and
     * after the last word.
     */
    public final MutableLiveData<List<NewWord>> questionWordList = new MutableLiveData<>();
    /**
     * Set true when the fetch returns no words, or when the last group has nothing left to
     * question.
     */
    public final MutableLiveData<Boolean> isComplete = new MutableLiveData<>();
    private String mBookId;
    /**
     * Index into mVocabularyList of the word being handled; reset to 0 on each successful fetch.
     */
    private int mCurrent;
    /**
     * Key in mGroupListMap of the group mCurrent belongs to; advanced only by nextWord when it
     * crosses a group boundary.
     */
    private int mCurrentGroup;
    private int mGroupCount;
    /**
     * Remains 0 unless init is told the book is not new.
     */
    private int mPracticeCount;
    /**
     * Words learned before this session; it offsets progress and reduces the number of words
     * requested.
     */
    private int mLearnCount;
    /**
     * Counts mastered words plus every word handed out in a question list.
     */
    private int mTodayLearnCount;
    private String mBookTitle;
    private boolean mIsNew;
    /**
     * Target position for the session; fetchData lowers it when the server returns fewer words
     * than asked for.
     */
    private int mLearnTotal;
    /**
     * Set true only when the last group's question list is published.
     */
    private boolean mIsTodayComplete;
    /**
     * Words in the order the server returned them; mCurrent indexes this list.
     */
    private final List<NewWord> mVocabularyList = new ArrayList<>();
    /**
     * Group index mapped to that group's words still to be questioned; master removes words from
     * these lists.
     */
    private final Map<Integer, List<NewWord>> mGroupListMap = new HashMap<>();

    public NewWordLearnViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Publishes the word at mCurrent only while its status is NO_CLICK, otherwise skips it through
     * nextWord. nextWord may call back here, so the pair recurses until it reaches an unrated word
     * or a group boundary. mVocabularyList must not be empty and mCurrent must be in range.
     */
    private void showCurrentWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17871, new Class[0], void.class).isSupported) {
            return;
        }
        NewWord vocabulary = mVocabularyList.get(mCurrent);
        if (vocabulary.getStatus() == NewWordStatus.NO_CLICK) {
            newWord.setValue(vocabulary);
            // With mLearnCount 20 and mCurrent 0, progress becomes 21.
            progress.setValue(mCurrent + mLearnCount + 1);
        } else {
            nextWord();
        }
    }

    /**
     * Clears newWord before loading so the previous word is not left on display. It asks for
     * mLearnTotal - mLearnCount words, so with 20 of 30 learned it requests 10.
     */
    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17869, new Class[0], void.class).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        newWord.setValue(null);
        mRepository.getNewWordsExercise(mBookId, mLearnTotal - mLearnCount, mIsNew)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<NewWordLearnEntity>>>(true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<List<NewWordLearnEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17877, new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        mCurrent = 0;
                        mCurrentGroup = 0;
                        mVocabularyList.clear();
                        mGroupListMap.clear();
                        int size = response.data.size();
                        // If the server returns fewer words, the total shrinks to match. For
                        // example, 20 learned, a total of 30 and 6 returned give a total of 26.
                        if (mLearnCount + size < mLearnTotal) {
                            mLearnTotal = mLearnCount + size;
                        }
                        int groupSize;
                        // Ceiling division of (size + mPracticeCount) by mGroupCount. For example,
                        // size 7, offset 2 and group count 4 give 9 / 4 = 2 with a remainder, so 3
                        // groups.
                        if ((size + mPracticeCount) % mGroupCount == 0) {
                            groupSize = (size + mPracticeCount) / mGroupCount;
                        } else {
                            groupSize = (size + mPracticeCount) / mGroupCount + 1;
                        }

                        for (int i = 0; i < groupSize; i++) {
                            mGroupListMap.put(i, new ArrayList<>());
                        }

                        for (NewWordLearnEntity entity : response.data) {
                            // With offset 2 and group count 4, indexes 0–1 land in group 0, 2–5 in
                            // group 1, and 6 in group 2. The first group therefore only tops up
                            // the group left partly filled.
                            int group = (response.data.indexOf(entity) + mPracticeCount) / mGroupCount;
                            NewWord vocabulary = NewWord.mapper(entity);
                            // The largest computed index, (size - 1 + offset) / groupCount, is
                            // always below groupSize, so the list looked up here exists.
                            Objects.requireNonNull(mGroupListMap.get(group)).add(vocabulary);
                            mVocabularyList.add(vocabulary);
                        }
                        // An empty result ends the session at once, because showCurrentWord would
                        // fail on an empty list.
                        if (mVocabularyList.isEmpty()) {
                            isComplete.setValue(true);
                            return;
                        }
                        showCurrentWord();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17878, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17876, new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public String getBookId() {
        return this.mBookId;
    }

    public String getBookTitle() {
        return mBookTitle;
    }

    public int getLearnCount() {
        return mLearnCount;
    }

    public int getLearnTotal() {
        return mLearnTotal;
    }

    public int getTodayLearnCount() {
        return mTodayLearnCount;
    }

    /**
     * groupCount must be nonzero, since fetchData and nextWord divide by it. For a book that is
     * not new, learnCount 10 and groupCount 4 give an offset of 2.
     */
    public void init(String bookId, String bookTitle, int learnCount, int learnTotal, boolean isNew, int groupCount) {
        this.mBookTitle = bookTitle;
        this.mBookId = bookId;
        this.mLearnCount = learnCount;
        this.mLearnTotal = learnTotal;
        this.mIsNew = isNew;
        this.mGroupCount = groupCount;

        if (!isNew) {
            this.mPracticeCount = learnCount % groupCount;
        }
    }

    public boolean isTodayComplete() {
        return mIsTodayComplete;
    }

    /**
     * Acts on the word currently in newWord and does nothing when none is shown. The word leaves
     * its group's list through List.remove(Object), which matches by equality. That local removal
     * stays even if the server call fails; the response is only logged.
     */
    public void master() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17872, new Class[0], void.class).isSupported) {
            return;
        }
        Vocabulary vocabulary = newWord.getValue();
        if (vocabulary != null) {
            mTodayLearnCount++;
            Objects.requireNonNull(mGroupListMap.get(mCurrentGroup)).remove(vocabulary);
            FZLogger.log(FZLogger.tag(TAG), "master word bookId " + mBookId + " wordId = " + vocabulary.getWordId());
            mRepository.setGrasp(mBookId, vocabulary.getWordId(), true, true)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response<Object>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccessResponse(Response<Object> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17880, new Class[]{Response.class}, void.class).isSupported) {
                                return;
                            }
                            FZLogger.log(FZLogger.tag(TAG), "master word success");
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17881, new Class[]{Throwable.class}, void.class).isSupported) {
                                return;
                            }
                            super.onError(e);
                            FZLogger.log(FZLogger.tag(TAG), "master word fail " + e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17879, new Class[]{Disposable.class}, void.class).isSupported) {
                                return;
                            }
                            mCompositeDisposable.add(d);
                        }
                    });
        }
    }

    /**
     * Advances through mVocabularyList and stops at group boundaries. At a boundary it publishes
     * the finished group as a question list without advancing mCurrent, so the caller must call
     * nextWord again to move on.
     */
    public void nextWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17870, new Class[0], void.class).isSupported) {
            return;
        }
        FZLogger.log(FZLogger.tag(TAG), "current = " + mCurrent + " size = " + mVocabularyList.size());
        // At the last index the final group is either questioned, which also marks today complete,
        // or the session is marked complete when nothing remains in it.
        if (mCurrent == mVocabularyList.size() - 1) {
            // 最后一个单词
            List<NewWord> questionList = mGroupListMap.get(mCurrentGroup);
            if (!FZUtils.isEmpty(questionList)) {
                questionWordList.setValue(questionList);
                mTodayLearnCount += questionList.size();
                mIsTodayComplete = true;
            } else {
                isComplete.setValue(true);
            }
            return;
        }
        // Group of the next index. With offset 2 and group count 4, mCurrent 1 gives (1 + 2 + 1) /
        // 4 = 1, which differs from group 0, so group 0 ends here.
        int group = (mCurrent + mPracticeCount + 1) / mGroupCount;
        if (group == mCurrentGroup) {
            mCurrent++;
            showCurrentWord();
            return;
        }
        // 切换到了其他组
        List<NewWord> questionList = mGroupListMap.get(mCurrentGroup);
        // mCurrent is left unchanged. On the next call the computed group equals mCurrentGroup, so
        // that call advances to the next word.
        mCurrentGroup++;
        progress.setValue(mCurrent + mLearnCount + 1);
        if (!FZUtils.isEmpty(questionList)) {
            questionWordList.setValue(questionList);
            mTodayLearnCount += questionList.size();
        } else {
            // An empty group needs no questions, so this recursion moves straight on to the next
            // word.
            nextWord();
        }
    }

    /**
     * Takes the word from mVocabularyList at mCurrent rather than from newWord, so it must be
     * called before nextWord advances. The log line records the status by its ordinal. The server
     * result is only logged, and no local state changes.
     */
    public void report(NewWordStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 17873, new Class[]{NewWordStatus.class}, void.class).isSupported) {
            return;
        }
        String wordId = mVocabularyList.get(mCurrent).getWordId();
        FZLogger.log(FZLogger.tag(TAG), "report new word bookId = " + mBookId + " wordId = " + wordId + " status = " + status.ordinal());
        mRepository.reportNewWordStatus(mBookId, wordId, status)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17883, new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }
                        FZLogger.log(FZLogger.tag(TAG), "report new word success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17884, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        super.onError(e);
                        FZLogger.log(FZLogger.tag(TAG), "report new word fail " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17882, new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Uploads the seconds for this book. The empty onSubscribe means this subscription is not
     * added to mCompositeDisposable, and errors fall to ResponseObserver's inherited onError.
     */
    public void reportLearnDuration(int seconds) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(seconds)}, this, changeQuickRedirect, false, 17874, new Class[]{Integer.TYPE}, void.class).isSupported) {
            return;
        }
        mRepository.uploadStudySeconds(mBookId, seconds)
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
}
