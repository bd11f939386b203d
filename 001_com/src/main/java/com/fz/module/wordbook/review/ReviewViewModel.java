/*
 * Drives the questions of a review session. fetchData loads the words due for review under the
 * stored book id, turns each word into one question, and hands the list to the inherited question
 * flow. loadingState tells the activity whether to show loading, error, empty or content. getPage
 * returns the review page name, which is the same constant the activity uses when tracking page
 * views.
 */
package com.fz.module.wordbook.review;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.question.BaseQuestion;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.data.entity.NewWordLearnEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.learn.NewWord;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReviewViewModel extends BaseQuestionViewModel {
    public static final String PAGE_REVIEW = "词汇复习";

    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    public ReviewViewModel(WordBookRepository wordBookRepository, BaseSchedulerProvider schedulerProvider) {
        super(wordBookRepository, schedulerProvider);
    }

    public void fetchData() {
        loadingState.setValue(LoadingState.LOADING);
        mRepository.getReviewWordsExercise(mBookId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<NewWordLearnEntity>>>(true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in the shared composite disposable so it can be
                        // disposed together with the other requests.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<NewWordLearnEntity>> response) {
                        // An empty reply shows the empty state and starts no questions.
                        if (response.data.isEmpty()) {
                            loadingState.setValue(LoadingState.EMPTY);
                            return;
                        }
                        loadingState.setValue(LoadingState.SHOW_CONTENT);

                        // Entities are mapped to words first, and then each word creates one
                        // question. The list therefore keeps the reply's order, with exactly one
                        // question per word.
                        List<BaseQuestion> questions = new ArrayList<>();
                        List<NewWord> newWords = new ArrayList<>();
                        for (NewWordLearnEntity entity: response.data) {
                            newWords.add(NewWord.mapper(entity));
                        }

                        for (NewWord newWord: newWords) {
                            questions.add(newWord.createQuestion());
                        }
                        // The list must be set before startQuestion, which begins the session from
                        // it.
                        setQuestionList(questions);
                        startQuestion();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The activity then shows its error view, whose retry action calls
                        // fetchData again.
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    @Override
    public String getPage() {
        return PAGE_REVIEW;
    }
}
