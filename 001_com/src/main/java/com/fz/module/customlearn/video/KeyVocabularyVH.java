/*
 * Row holder for a key-vocabulary list: it shows one Vocabulary through data binding and plays its
 * audio on a SimpleExoPlayer that is passed in and may be shared with other rows. initView must
 * run before bindData, because it creates the binding that every other method reads. Each bind
 * registers the holder as a player listener, and destroy removes it. Tapping the icon pauses,
 * replays or loads this word's audio, while tapping the container hands the word to
 * KeyVocabularyListener. Playback events drive the icon's frame animation, matched to a row by
 * comparing the player's current tag with the word's audio URL.
 */
package com.fz.module.customlearn.video;

import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemKeyVocabularyBinding;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class KeyVocabularyVH extends BaseViewHolder implements View.OnClickListener, Player.EventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleCustomlearnItemKeyVocabularyBinding binding;

    private final SimpleExoPlayer player;
    private final KeyVocabularyListener listener;

    /**
     * Receives the bound Vocabulary when the row's container is tapped.
     */
    public interface KeyVocabularyListener {
        void onVocabularyClick(Vocabulary vocabulary);
    }

    public KeyVocabularyVH(SimpleExoPlayer player, KeyVocabularyListener listener) {
        this.player = player;
        this.listener = listener;
    }

    private void playVideo(String videoUrl) {
        if (PatchProxy.proxy(new Object[]{videoUrl}, this, changeQuickRedirect, false, 3792, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The data source uses the app's package name as its user-agent string.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, context.getPackageName() + "");
        // Tagging the source with its URL is what isCurrentAudio later compares against to tell
        // which row owns the loaded media.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).setTag(videoUrl).createMediaSource(Uri.parse(videoUrl));
        // Preparing a new source replaces whatever the shared player had loaded, including another
        // row's audio.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 3793, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindVocabulary((Vocabulary) object, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3787, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleCustomlearnItemKeyVocabularyBinding.bindWithDefaultComponent(view);
        // Lets the translation text scroll inside its view.
        binding.translateView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        player.removeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_key_vocabulary;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3789, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding.imageView) {
            // A tap while anything is playing pauses it, even when the playing audio belongs to
            // another row.
            if (player.isPlaying()) {
                player.setPlayWhenReady(false);
            } else {
                // A positive duration means media is already prepared, so it replays from the
                // start instead of rebuilding the source when it is this item's audio.
                if (player.getDuration() > 0 && isCurrentAudio()) {
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                } else {
                    // Otherwise a fresh source is built for this word, replacing whatever was
                    // loaded.
                    playVideo(binding.getVocabulary().getAudio());
                }
            }
        } else if (v == binding.container) {
            listener.onVocabularyClick(binding.getVocabulary());
        }
        // Analytics click tracking runs on both exit paths of this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3790, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every registered holder reacts to any playback change; only the row whose audio is
        // loaded animates.
        if (isPlaying && isCurrentAudio()) {
            CustomLearnUtils.startFrameAnimation(binding.imageView);
        } else {
            CustomLearnUtils.stopFrameAnimation(binding.imageView);
        }
    }

    /**
     * Returns false when nothing is loaded; otherwise it returns true only if the loaded source's
     * tag equals this word's audio URL.
     */
    private boolean isCurrentAudio() {
        Object tag = player.getCurrentTag();
        return tag != null && tag.equals(binding.getVocabulary().getAudio());
    }

    public void bindVocabulary(Vocabulary vocabulary, int position) {
        if (PatchProxy.proxy(new Object[]{vocabulary, new Integer(position)}, this, changeQuickRedirect, false, 3788, new Class[]{Vocabulary.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setVocabulary(vocabulary);
        binding.setClickListener(this);
        // Registration happens on every bind; destroy is the matching call that removes this
        // holder.
        player.addListener(this);
    }
}
