/*
 * Shows one vocabulary entry in a dialog anchored to the bottom of the screen and filled through
 * data binding. It uses two ExoPlayer instances, one for the word audio and one for the example
 * sentence audio. When the dialog is created, the word audio plays; when it ends, the word is
 * replayed once and then the sentence plays once. Buttons and a NextWordEvent from EventBus report
 * the outcome to a VocabularyListener, and the confirmed flag keeps the dismiss listener from
 * reporting onCancel a second time. Dismissal releases both players and unregisters from EventBus.
 */
package com.fz.module.wordbook.vocabulary;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.common.event.NextWordEvent;
import com.fz.module.wordbook.databinding.ModuleWordbookDialogVocabularyBinding;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VocabularyDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Playback state goes into LiveData that the binding observes through the given lifecycle
     * owner; audioPlaying feeds the collected variable and sentencePlaying feeds showTranslate.
     */
    private final MutableLiveData<Boolean> audioPlaying = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sentencePlaying = new MutableLiveData<>();

    private ModuleWordbookDialogVocabularyBinding binding;
    private final Vocabulary vocabulary;
    private final LifecycleOwner lifecycleOwner;
    private final SimpleExoPlayer audioPlayer;
    private final SimpleExoPlayer sentencePlayer;

    private final VocabularyListener listener;

    /**
     * Set before or around dismiss by each path that reports its own outcome, so the dismiss
     * listener skips its onCancel call.
     */
    private boolean confirmed;
    private String from;

    public VocabularyDialog(@NonNull Context context, Vocabulary vocabulary, LifecycleOwner lifecycleOwner, VocabularyListener listener,
                            String from) {
        super(context, R.style.lib_ui_BottomDialog);
        this.vocabulary = vocabulary;
        this.lifecycleOwner = lifecycleOwner;
        audioPlayer = new SimpleExoPlayer.Builder(context).build();
        sentencePlayer = new SimpleExoPlayer.Builder(context).build();
        this.listener = listener;
        this.from = from;
        audioPlayer.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                audioPlaying.setValue(isPlaying);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {
                // Trace: on the first end, playCount goes from 0 to 1 and the word restarts; on
                // the second end, the sentence branch runs once; any later end only clears
                // audioPlaying.
                if (playbackState == Player.STATE_ENDED) {
                    audioPlaying.setValue(false);
                    // The word audio is replayed once, then the sentence audio plays once automatically
                    if (playCount == 0) {
                        playCount++;
                        audioPlayer.seekTo(0);
                        audioPlayer.setPlayWhenReady(true);
                    } else if (autoPlaySentence) {
                        autoPlaySentence = false;
                        playAudio(sentencePlayer, vocabulary.getSentenceAudio());
                    }
                }
            }
        });
        sentencePlayer.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                sentencePlaying.setValue(isPlaying);
            }
        });
        // Paired with the unregister call in the dismiss listener set in onCreate.
        EventBus.getDefault().register(this);
    }

    /**
     * Field initializers run before the constructor body, so these values are already set when the
     * listeners above first use them.
     */
    private boolean autoPlaySentence = true;
    private int playCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleWordbookDialogVocabularyBinding.inflate(LayoutInflater.from(getContext()));
        binding.setClickListener(this);
        binding.setVocabulary(vocabulary);
        binding.setCollected(audioPlaying);
        binding.setShowTranslate(sentencePlaying);
        binding.setLifecycleOwner(lifecycleOwner);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog that is as
            // tall as its content.
            window.setLayout(-1, -2);
        }
        setOnDismissListener(dialog -> {
            // onCancel is reported here only when neither a button nor a NextWordEvent has
            // already reported the outcome.
            if (!confirmed) {
                listener.onCancel();
            }
            // Released players cannot play again, so this dialog instance is not meant to be shown
            // again after dismissal.
            audioPlayer.release();
            sentencePlayer.release();
            EventBus.getDefault().unregister(VocabularyDialog.this);
        });
        // Starts the automatic sequence: word, one replay of the word, then the sentence.
        playAudio(audioPlayer, vocabulary.getAudio());
    }

    @Override
    public void onClick(View v) {
        if (binding.imgWordAudio == v) {
            playAudio(audioPlayer, vocabulary.getAudio());
        } else if(binding.imgSentenceAudio == v){
            playAudio(sentencePlayer, vocabulary.getSentenceAudio());
        } else if(binding.imgCollect == v) {
            // onCancel is reported below, so the dismiss listener must not report it as well.
            confirmed = true;
            dismiss();
            listener.onCancel();
        } else if(binding.tvPlay == v) {
            confirmed = true;
            // The listener is told before dismiss here, while the collect branch above dismisses
            // first and reports afterwards.
            listener.onSelect(vocabulary);
            dismiss();
        } else if (binding.imgDelete == v) {
            // Pauses rather than releases, because the dialog stays open while the learning screen
            // is opened.
            audioPlayer.setPlayWhenReady(false);
            sentencePlayer.setPlayWhenReady(false);
            WordBookRouter.openVocabularyLearn(vocabulary, from);
        }
    }

    @Subscribe
    public void onEvent(NextWordEvent event) {
        // Handled the same way as the tvPlay button: report the selection and close.
        confirmed = true;
        listener.onSelect(vocabulary);
        dismiss();
    }

    private void playAudio(SimpleExoPlayer player, String audio) {
        // Prepare the source only on first play; afterwards just restart from the beginning
        if (player.getDuration() <= 0) {
            // The package name is passed as the user agent for the HTTP requests made by the data
            // source.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), getContext().getPackageName());
            MediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(audio));
            player.prepare(audioSource);
        } else {
            player.seekTo(0);
        }
        player.setPlayWhenReady(true);
    }

    /**
     * The owner of the dialog receives exactly one of these calls for each outcome reported by a
     * button, the event or the dismiss listener.
     */
    public interface VocabularyListener {
        void onSelect(Vocabulary vocabulary);
        void onCancel();
    }
}
