/*
 * Shows one comment reply and plays its audio through the ExoPlayer passed to the constructor.
 * Tapping the row either stops the player or loads the reply's audio URL and starts it, and the
 * reply's supported flag records whether it is playing. A player listener, added at most once per
 * holder, clears that flag and stops the speaker animation when playback stops. When a row is
 * rebound, bindReplay restores the animation from the flag.
 */
package com.fz.module.dub.showDetail.vh;

import android.net.Uri;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemCommentReplayBinding;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.fz.module.dub.utils.DubUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ReplayVH<D extends ShowComment.Replay> extends BaseViewHolder implements View.OnClickListener {

    private SimpleExoPlayer player;
    private Player.EventListener eventListener;
    private ModuleDubItemCommentReplayBinding binding;

    public ReplayVH(SimpleExoPlayer player) {
        this.player = player;
    }

    @Override
    public void initView(View itemView) {
        binding = ModuleDubItemCommentReplayBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_comment_replay;
    }

    @Override
    public void onClick(View v) {
        if (binding.layout == v) {
            // A true flag means this reply was started from this row, so the tap only stops it.
            if (binding.getReplay().getSupported()) {
                player.stop();
            } else {
                // Stopping first ends whatever the player had before the new source replaces it.
                player.stop();
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                       .createMediaSource(Uri.parse(binding.getReplay().getAudio()));
                // Both flags reset position and state, so the clip starts from its beginning.
                player.prepare(mediaSource, true, true);
                player.setPlayWhenReady(true);
                binding.getReplay().setSupported(true);
                DubUtils.startAnimation(binding.imgAudio);
            }
        }
    }

    @Override
    public void bindData(Object data, int position) {
        bindReplay((D) data, position);
    }

    public void bindReplay(D replay, int position) {
        binding.setReplay(replay);
        binding.setClickListener(this);

        if (!FZUtils.isNullOrEmpty(replay.getAudio())) {
            if (replay.getSupported()) {
                DubUtils.startAnimation(binding.imgAudio);
            } else {
                DubUtils.stopAnimation(binding.imgAudio);
            }
            // The listener reads binding.getReplay() when the event fires, so it acts on whichever
            // reply is bound at that moment. Rows with no audio never register one.
            if (eventListener == null) {
                eventListener = new Player.EventListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        if (!isPlaying) {
                            binding.getReplay().setSupported(false);
                            DubUtils.stopAnimation(binding.imgAudio);
                        }
                    }
                };
                player.addListener(eventListener);
            }
        }
    }
}
