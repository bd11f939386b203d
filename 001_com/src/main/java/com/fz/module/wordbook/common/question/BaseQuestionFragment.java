/*
 * Base fragment for one question screen; it works with a BaseQuestionViewModel taken from the
 * activity's store. On view creation it fetches the model, stops audio and captures the current
 * question. Subclasses call onAnswered, onDontKnow or markMastered. These update the streak, play
 * feedback sounds and report to the model. Then the model moves to the next question in one of
 * three ways: after a one-second timer, from the word dialog, or when the fragment resumes after
 * the learn screen. A pending timer is disposed when the view is destroyed.
 */
package com.fz.module.wordbook.common.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.common.subject.BaseSubjectView;
import com.fz.module.wordbook.vocabulary.VocabularyDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseQuestionFragment<Q extends BaseQuestion> extends BaseFragment {
    protected BaseQuestionViewModel viewModel;
    protected Q question;
    private Disposable disposable;
    protected BaseSubjectView subjectView;
    /**
     * Set by onDontKnow when the learn screen opens, so that onResume advances on return.
     */
    private boolean shouldResumeNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17096, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The default createViewModel uses the activity's ViewModelStore, so fragments that keep
        // it share one list, index and streak.
        viewModel = createViewModel();
        // Stops audio left from the previous question. setAudioPlayer must already have been
        // called, because the player is used without a null check.
        viewModel.getAudioPlayer().stop(true);
        // Snapshot taken at view creation; later changes to currentQuestion do not update this
        // field.
        question = (Q) viewModel.currentQuestion.getValue();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract TextView getGreatCountView();

    public abstract TextView getStatusView();

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Coming back from the learn screen opened by onDontKnow moves on to the next question.
        if (shouldResumeNext) {
            viewModel.nextQuestion();
        }
    }

    /**
     * A correct answer raises the streak, and the new value picks the sound: 1 plays playCorrect,
     * 2 plays playCorrectTwo, 3 or more plays playCorrectThree. For example, a streak of 2
     * followed by a correct answer gives 3 and the triple cue. A wrong answer resets the streak to
     * 0 and plays the wrong cue.
     */
    public void onAnswered(boolean isCorrect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCorrect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17103, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isCorrect) {
            viewModel.setCorrectContinuity(viewModel.getCorrectContinuity() + 1);
            if (viewModel.getCorrectContinuity() == 1) {
                viewModel.getSoundHelper().playCorrect();
            } else if (viewModel.getCorrectContinuity() == 2) {
                viewModel.getSoundHelper().playCorrectTwo();
            } else {
                viewModel.getSoundHelper().playCorrectThree();
            }
        } else {
            viewModel.setCorrectContinuity(0);
            viewModel.getSoundHelper().playWrong();
        }

        updateGreatCount(viewModel.getCorrectContinuity());

        // Pauses the shared player by clearing play-when-ready, without stopping or releasing it.
        viewModel.getAudioPlayer().setPlayWhenReady(false);
        // 上报答题记录
        viewModel.report(isCorrect);

        // Test mode advances after the delay even on a wrong answer. Practice mode instead opens
        // the word dialog, and its callbacks decide what happens next.
        if (isCorrect || viewModel.isTest()) {
            scheduleNextQuestion();
        } else {
            // 非测试时答错后弹框
            showVocabularyDialog();
        }
    }

    /**
     * A streak of 0 shows the status tip and hides the counter. A streak above 1 hides the tip and
     * shows the formatted count. A streak of exactly 1 changes nothing, so the views keep their
     * previous state.
     */
    private void updateGreatCount(int correctContinuity) {
        if (PatchProxy.proxy(new Object[]{new Integer(correctContinuity)}, this, changeQuickRedirect, false, 17105, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (correctContinuity == 0) {
            getStatusView().setVisibility(View.VISIBLE);
            getGreatCountView().setVisibility(View.GONE);
        } else if (correctContinuity > 1) {
            getStatusView().setVisibility(View.GONE);
            getGreatCountView().setVisibility(View.VISIBLE);
            getGreatCountView().setText(getString(R.string.module_wordbook_great_count, correctContinuity));
        }
    }

    public void showVocabularyDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog shows the current word for the current book. Selecting in it advances the
        // model; cancelling hands control to the subclass's onDialogCancel.
        VocabularyDialog dialog = new VocabularyDialog(mActivity, question.getVocabulary(), getViewLifecycleOwner(), new VocabularyDialog.VocabularyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelect(Vocabulary vocabulary) {
                if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 17110, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
                    return;
                }
                viewModel.nextQuestion();
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17111, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                onDialogCancel();
            }
        }, viewModel.getBookId());
        dialog.show();
    }

    public void scheduleNextQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disposes an earlier pending timer, so only the latest schedule advances.
        if (disposable != null)
            disposable.dispose();

        // Waits one second on the computation scheduler, then advances on the main thread. An
        // error also advances, so a failed timer still moves on.
        Single.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17106, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Kept so that a later schedule or onDestroyView can cancel this timer.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 17107, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        viewModel.nextQuestion();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17108, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        viewModel.nextQuestion();
                    }
                });
    }

    /**
     * master reads the model's current index, so it must run before nextQuestion; reversed, the
     * following word would be marked.
     */
    public void markMastered() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel.master();
        viewModel.nextQuestion();
    }

    /**
     * Counts as a wrong answer: it resets the streak and reports false, without updating the
     * streak views. Test mode advances at once. Otherwise the learn screen opens for this word,
     * and shouldResumeNext makes onResume advance on return.
     */
    public void onDontKnow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel.setCorrectContinuity(0);
        viewModel.report(false);
        if (viewModel.isTest()) {
            viewModel.nextQuestion();
        } else {
            shouldResumeNext = true;
            WordBookRouter.openVocabularyLearn(question.getVocabulary(), viewModel.getBookId());
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels a pending timer so that nextQuestion does not fire after the view is gone.
        super.onDestroyView();
        if (disposable != null)
            disposable.dispose();
    }

    public abstract void onDialogCancel();

    public BaseQuestionViewModel createViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17101, new Class[0], BaseQuestionViewModel.class);
        if (result.isSupported) {
            return (BaseQuestionViewModel) result.result;
        }
        // Subclasses may override this method to supply a different model.
        return new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(BaseQuestionViewModel.class);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
