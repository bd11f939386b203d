/*
 * Drives one word-learning screen: shared ViewModel LiveData pushes each word in, and this
 * fragment starts a translation countdown, auto-plays the word audio and routes the learner's
 * answer buttons back to the ViewModel. A "familiar" answer advances after a one-second delay.
 * "Vague" and "unknown" open a vocabulary screen and advance when this fragment resumes. A
 * question screen reports back through an EventBus event, which either advances, finishes the day
 * or closes the activity. answerEnabled gates clicks between the moment an answer is scheduled and
 * the arrival of the next word.
 */
package com.fz.module.wordbook.learn;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.event.NewWordQuestionEvent;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentNewWordLearningBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.fz.module.wordbook.utils.WordBookUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description :新词学习
 */
public class NewWordLearnFragment extends ToolbarFragment implements View.OnClickListener {
    /**
     * Each overridden or callback method first calls PatchProxy.proxy with this field and a
     * method-specific id, and returns without running its own body whenever that call reports
     * isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookFragmentNewWordLearningBinding binding;
    private PlaceHolderView placeHolderView;
    private NewWordLearnViewModel viewModel;
    private WaitDialog waitDialog;
    /**
     * Holds the running translation countdown so a new word can cancel the previous one before
     * starting its own.
     */
    private Disposable translateDisposable;
    /**
     * Captured in onSubscribe so onDestroyView can cancel a pending one-second advance.
     */
    private Disposable nextWordDisposable;
    private SimpleExoPlayer player;
    /**
     * Makes the page-browse event fire only for the first word shown, not for every later word.
     */
    private boolean firstWordTracked;
    /**
     * Cleared by scheduleNextWord and set again when the next word arrives, so double taps during
     * the one-second delay are ignored.
     */
    private boolean answerEnabled = true;
    /**
     * Set when the learner leaves for the vocabulary screen, so onResume advances to the next word
     * on return instead of immediately.
     */
    private boolean nextWordPending;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_new_word_learning;
    }

    @Override
    public void initView() {
        hideToolbar();
        // Binds to the layoutRoot view inside rootView rather than to rootView itself, so the
        // binding must exist before onViewCreated uses it.
        binding = ModuleWordbookFragmentNewWordLearningBinding.bind(rootView.findViewById(R.id.layoutRoot));
        binding.setClickListener(this);
        player = new SimpleExoPlayer.Builder(activity).build();
        player.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (PatchProxy.proxy(new Object[]{new Byte(isPlaying?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 17864, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Mirrors the player state into the ViewModel, so the audio button in onClick can
                // tell whether a tap should play or stop.
                viewModel.isAudioPlaying.setValue(isPlaying);
            }
        });
        placeHolderView = Injection.createPlaceHolderView(activity, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17863, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The retry action on the error placeholder simply reloads everything through the
            // ViewModel.
            viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.layoutLoading.addView(placeHolderView.getView());
        binding.ivSpeaker.bringToFront();
        waitDialog = new WaitDialog(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17847, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // Scoping the ViewModel to the activity's ViewModelStore lets the activity and this
        // fragment share one instance, and keeps that instance across view recreation.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(NewWordLearnViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 17862, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {return;}


            // LOADING and ERROR drive the inline placeholder, while the two MODAL states only show
            // or dismiss the blocking wait dialog; no other states are handled.
            switch (loadingState) {
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    break;
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
            }
        });
        viewModel.newWord.observe(getViewLifecycleOwner(), newWord -> {
            if (PatchProxy.proxy(new Object[]{newWord}, this, changeQuickRedirect, false, 17861, new Class[]{NewWord.class}, Void.TYPE).isSupported) {return;}

            if (newWord == null) {
                return;
            }
            // Each new word restarts the countdown and, when it has an audio URL, auto-plays it; a
            // null value is ignored.
            startTranslateCountdown();
            if (!FZUtils.isNullOrEmpty(newWord.getAudio())) {
                playAudio(newWord.getAudio());
            }
            if (!firstWordTracked) {
                TrackHelper.getInstance().trackPageBrowse("新词学习",
                        null, null, null);
                firstWordTracked = true;
            }
            // Re-enabling answers here, not in the timer callback, means buttons stay locked until
            // a new word actually arrives.
            answerEnabled = true;
            binding.tvSkip.setSelected(false);
        });
        viewModel.isComplete.observe(getViewLifecycleOwner(), isComplete -> {
            if (PatchProxy.proxy(new Object[]{isComplete}, this, changeQuickRedirect, false, 17860, new Class[]{Boolean.class}, Void.TYPE).isSupported) {return;}

            if (isComplete) {
                finishLearning();
            }
        });
        viewModel.questionWordList.observe(getViewLifecycleOwner(), questionWords -> {
            if (PatchProxy.proxy(new Object[]{questionWords}, this, changeQuickRedirect, false, 17859, new Class[]{List.class}, Void.TYPE).isSupported) {return;}

            // The progress passed on is this session's count plus today's earlier count, for
            // example 4 + 6 = 10 out of getLearnTotal().
            WordBookRouter.openNewWordQuestion(questionWords, viewModel.getBookId(), viewModel.getLearnCount() + viewModel.getTodayLearnCount(), viewModel.getLearnTotal());
        });
        viewModel.fetchData();
    }

    private void playAudio(String audioUrl) {
        if (PatchProxy.proxy(new Object[]{audioUrl}, this, changeQuickRedirect, false, 17855, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Each call builds a fresh progressive source from the URL, and prepare replaces whatever
        // was loaded before.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(activity, activity.getPackageName());
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(audioUrl));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    private void scheduleNextWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17853, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Locks answers at once; the timer then calls viewModel.nextWord on the main thread after
        // 1000 ms.
        answerEnabled = false;
        Single.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation()) // 后台
                .observeOn(AndroidSchedulers.mainThread()) // 主线程
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17865, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        nextWordDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 17866, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        viewModel.nextWord();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17867, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // A timer error still advances, so the learner is never left on a locked
                        // word.
                        viewModel.nextWord();
                    }
                });
    }

    private void startTranslateCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17856, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Disposing the old countdown first stops its callbacks from overwriting the hint for the
        // new word.
        if (translateDisposable != null) {
            translateDisposable.dispose();
        }
        binding.tvTranslate.setVisibility(View.INVISIBLE);
        binding.tvTranslateHint.setVisibility(View.VISIBLE);
        binding.tvTranslateHint.setText(getString(R.string.module_wordbook_show_translate, 3));
        // intervalRange(0, 4, 0, 1s) emits 0, 1, 2, 3 at 0 s, 1 s, 2 s and 3 s, so the hint reads
        // 3, 2, 1, 0, and on completion the translation replaces it.
        translateDisposable = Flowable
                .intervalRange(0, 3 + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 17858, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    binding.tvTranslateHint.setText(getString(R.string.module_wordbook_show_translate, 3 - aLong));
                })
                .doOnComplete(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17857, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    binding.tvTranslateHint.setVisibility(View.GONE);
                    binding.tvTranslate.setVisibility(View.VISIBLE);
                })
                .subscribe();
    }

    private void finishLearning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17854, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Closes the current activity and then opens the completion screen with the book id and
        // title.
        activity.finish();
        WordBookRouter.openLearnComplete(viewModel.getBookId(), viewModel.getBookTitle());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17851, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // While answers are locked, the click is still tracked but otherwise ignored.
        if (!answerEnabled) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // "Familiar" reports FAMILIAR, marks the button selected and advances after the delay
        // without leaving the screen.
        if (binding.tvSkip == v) {
            binding.tvSkip.setSelected(true);
            viewModel.report(NewWordStatus.FAMILIAR);
            scheduleNextWord();
            TrackHelper.getInstance().trackPageClick("新词学习", null, "按钮", "熟悉", null);
        } else if (binding.tvNext == v || binding.tvKnow == v) {
            // requireNonNull throws if no word has been delivered yet; the vocabulary screen
            // receives the current word, and the advance waits for onResume.
            WordBookRouter.openVocabularyLearn(Objects.requireNonNull(viewModel.newWord.getValue()), viewModel.getBookId());
            if (binding.tvNext == v) {
                viewModel.report(NewWordStatus.VAGUE);
                TrackHelper.getInstance().trackPageClick("新词学习", null, "按钮", "模糊", null);
            } else {
                viewModel.report(NewWordStatus.UN_KNOW);
                TrackHelper.getInstance().trackPageClick("新词学习", null, "按钮", "不认识", null);
            }
            nextWordPending = true;
        } else if (binding.ivAudio == v) {
            // Rewinds to the start, then plays only if audio was not already playing, so a tap
            // during playback stops it instead of restarting it.
            player.seekTo(0);
            player.setPlayWhenReady(!WordBookUtils.isLiveDataTrue(viewModel.isAudioPlaying));
            TrackHelper.getInstance().trackPageClick("新词学习", null, "icon", "单词播放", null);
        } else if (binding.ivSpeaker == v) {
            // 模拟返回键点击
            activity.onBackPressed();
        } else if (binding.tvCheck == v) {

            // Marking the word as mastered advances immediately, with neither the one-second delay
            // nor the answer lock.
            viewModel.master();
            viewModel.nextWord();
            TrackHelper.getInstance().trackPageClick("新词学习", null, "按钮", "已掌握", null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17849, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        // The flag is cleared before advancing, so later resumes, for example after the screen is
        // turned off, do not skip further words.
        if (nextWordPending) {
            nextWordPending = false;
            viewModel.nextWord();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17848, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
        // Playback stops when the fragment is paused but resumes only on the next explicit play.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17845, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Registration is needed for onEvent to receive NewWordQuestionEvent from the question
        // screen; onDestroyView undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17850, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroyView();
        // Releases the player and cancels both timers so no callback touches the destroyed
        // binding.
        player.release();
        if (translateDisposable != null) {
            translateDisposable.dispose();
        }
        if (nextWordDisposable != null) {
            nextWordDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NewWordQuestionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17852, new Class[]{NewWordQuestionEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        // A new-word event either ends the session when today's target is met or moves on; any
        // other event closes the activity without the completion screen.
        if (event.isNewWord()) {
            if (viewModel.isTodayComplete()) {
                finishLearning();
            } else {
                viewModel.nextWord();
            }
        } else {
            activity.finish();
        }
    }
}
