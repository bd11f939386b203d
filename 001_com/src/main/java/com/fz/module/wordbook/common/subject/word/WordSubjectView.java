/*
 * Shows a WordSubject and plays its audio through the audio player supplied by the question view
 * model. initView inflates the layout and registers this view as a player listener.
 * bindWordSubject fills the layout and starts playback, onClick toggles play and pause on the
 * audio icon, and the two player callbacks start or stop the icon animation. release must be
 * called to unregister the listener. The context and subject fields are saved by initView and
 * bindWordSubject for later use by playAudio.
 */
package com.fz.module.wordbook.common.subject.word;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.subject.BaseSubject;
import com.fz.module.wordbook.common.subject.BaseSubjectView;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBaseSubjectQuestionBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectWordBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

public class WordSubjectView<S extends WordSubject> extends BaseSubjectView implements Player.EventListener,View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleWordbookViewSubjectWordBinding binding;

    private Context context;

    /**
     * Last bound subject, kept so that a click on the audio icon can replay its audio.
     */
    private WordSubject subject;


    public WordSubjectView(BaseQuestionViewModel questionViewModel) {
        super(questionViewModel);
    }

    @Override
    public View getContentView() {
        // Robust patch check: a handling patch supplies the result and skips the body; every
        // method here starts with the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17219, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return binding.getRoot();
    }

    @Override
    public void initView(Context context, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect, false, 17218, new Class[]{Context.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        binding = ModuleWordbookViewSubjectWordBinding.inflate(LayoutInflater.from(context), parent, false);
        // Registers on the player so that playback changes drive the icon animation; release
        // undoes this.
        questionViewModel.getAudioPlayer().addListener(this);
    }

    @Override
    public void bindSubject(BaseSubject subject, ModuleWordbookFragmentBaseSubjectQuestionBinding basePartBinding) {
        if (PatchProxy.proxy(new Object[]{subject, basePartBinding}, this, changeQuickRedirect, false, 17226, new Class[]{BaseSubject.class, ModuleWordbookFragmentBaseSubjectQuestionBinding.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast; a subject that is not a WordSubject fails with ClassCastException.
        bindWordSubject((S) subject, basePartBinding);
    }

    public void bindWordSubject(S subject, ModuleWordbookFragmentBaseSubjectQuestionBinding basePartBinding) {
        if (PatchProxy.proxy(new Object[]{subject, basePartBinding}, this, changeQuickRedirect, false, 17220, new Class[]{WordSubject.class, ModuleWordbookFragmentBaseSubjectQuestionBinding.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subject = subject;
        binding.setSubject(subject);
        binding.setClickListener(this);
        // Plays automatically only when there is an audio string, so a word without audio is shown
        // silently.
        if (!FZUtils.isEmpty(subject.getAudio())) {
            playAudio(subject);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17225, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch handles the click, the analytics click event is still recorded
            // before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.audioImage == v) {
            // Toggle: a playing player is paused by clearing play-when-ready; otherwise the
            // subject's audio is started or replayed.
            if (questionViewModel.getAudioPlayer().isPlaying()) {
                questionViewModel.getAudioPlayer().setPlayWhenReady(false);
            } else {
                playAudio(subject);
            }
            // Throws NullPointerException if the view model has no current question when the icon
            // is clicked.
            TrackHelper.getInstance().trackPageClick( questionViewModel.getPage(), Objects.requireNonNull(questionViewModel.currentQuestion.getValue()).getExerciseType(), "icon", "单词播放", null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.release();
        // Unregisters the listener added in initView, so later player events stop reaching this
        // view.
        questionViewModel.getAudioPlayer().removeListener(this);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 17222, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reaching the end stops the animation, which covers audio that finishes on its own.
        if (playbackState == Player.STATE_ENDED) {
            CommonUtil.stopAudioAnimation(binding.audioImage);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17221, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The animation mirrors the player's playing flag, so pausing from onClick also stops it.
        if (isPlaying) {
            CommonUtil.startAudioAnimation(binding.audioImage);
        } else {
            CommonUtil.stopAudioAnimation(binding.audioImage);
        }
    }

    private void playAudio(WordSubject subject) {
        if (PatchProxy.proxy(new Object[]{subject}, this, changeQuickRedirect, false, 17224, new Class[]{WordSubject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Already prepared: replay from the start; otherwise prepare the audio source first
        if (questionViewModel.getAudioPlayer().getDuration() > 0) {
            questionViewModel.getAudioPlayer().seekTo(0);
        } else {
            // The package name is passed as the user-agent string used for network requests.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
            // The audio string is parsed as a URI and read through the default data source, which
            // can open network, file and asset URIs.
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(subject.getAudio()));
            questionViewModel.getAudioPlayer().prepare(videoSource);
        }
        // In both branches, playback begins once the player is ready.
        questionViewModel.getAudioPlayer().setPlayWhenReady(true);
    }

}
