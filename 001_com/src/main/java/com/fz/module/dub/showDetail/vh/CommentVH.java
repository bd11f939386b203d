/*
 * Renders one comment row with its nested replies, and plays the comment's audio through a player
 * shared with its reply rows. bindComment sets the binding data, sizes the audio bubble from the
 * item's length and fills a reply adapter built on first use. It also matches the speaking
 * animation to the item's supported flag. onClick toggles playback and stops the shared player
 * before any new source starts. A listener, added once per holder, clears the flag and stops the
 * animation when playback stops.
 */
package com.fz.module.dub.showDetail.vh;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemShowCommentBinding;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.fz.module.dub.utils.DubUtils;
import com.fz.module.service.router.Router;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class CommentVH<D extends ShowComment> extends BaseViewHolder
        implements View.OnClickListener {

    private ModuleDubItemShowCommentBinding binding;
    private CommonRecyclerAdapter<ShowComment.Replay> replayAdapter;
    /**
     * Shared with the ReplayVH rows; this class only stops it and never releases it.
     */
    private SimpleExoPlayer player;
    /**
     * Created on the first bound item that has audio and registered on the shared player. It acts
     * on whichever comment is bound when the event fires.
     */
    private Player.EventListener eventListener;

    public CommentVH(SimpleExoPlayer player) {
        this.player = player;
    }

    @Override
    public void initView(View itemView) {
        binding = ModuleDubItemShowCommentBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_show_comment;
    }

    @Override
    public void bindData(Object item, int position) {
        bindComment((D) item, position);
    }

    public void bindComment(D item, int position) {
        binding.setShowComment(item);
        binding.setClickListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.enlargeImage.getLayoutParams();
        // The width is 10dp in pixels plus the item's length. At density 2, 10dp is 20px, so a
        // length of 60 gives 80px.
        layoutParams.width = FZUtils.dpToPx(context, 10) + item.getLength();
        binding.enlargeImage.setLayoutParams(layoutParams);
        if (!FZUtils.isEmpty(item.getReplies())) {
            // The adapter and list setup run once per holder; later binds only swap the items.
            if (replayAdapter == null) {
                replayAdapter = new CommonRecyclerAdapter<ShowComment.Replay>() {
                    @Override
                    public BaseViewHolder<ShowComment.Replay> createItemViewHolder(int viewType) {
                        return new ReplayVH<>(player);
                    }
                };
                binding.replyList.setLayoutManager(new LinearLayoutManager(context));
                binding.replyList.setAdapter(replayAdapter);
                binding.replyList.setNestedScrollingEnabled(false);
            }

            replayAdapter.setItems(item.getReplies());
        } else if (replayAdapter != null) {
            replayAdapter.setItems(new ArrayList<ShowComment.Replay>());
        }

        if (!FZUtils.isNullOrEmpty(item.getAudio())) {

            // Registered at most once, so a reused holder does not stack listeners on the shared
            // player.
            if (eventListener == null) {
                eventListener = new Player.EventListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        // When playback stops, for example because another row stopped the player
                        // to start its own audio, this row's flag and animation are cleared.
                        if (!isPlaying) {
                            binding.getShowComment().setSupported(false);
                            DubUtils.stopAnimation(binding.audioImage);
                        }
                    }
                };

                player.addListener(eventListener);
            }

            // The supported flag marks the playing comment, so a recycled row restores its
            // animation from the item.
            if (item.getSupported()) {
                DubUtils.startAnimation(binding.audioImage);
            } else {
                DubUtils.stopAnimation(binding.audioImage);
            }

        } else {
            DubUtils.stopAnimation(binding.audioImage);
        }
    }

    @Override
    public void onClick(View v) {
        if (binding.avatarView == v) {
            // Router may return null for this path, and the tap is then ignored.
            DubDependence dependence = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
            if (dependence != null) {
                dependence.openSingleVideo(context, binding.getShowComment().getUid());
            }
        } else if (binding.timeView == v) {
            // Clicks on the time view are ignored.
        } else if (binding.containerLayout == v) {
            // Tapping the playing comment stops it. Tapping another comment stops the current
            // audio first, so only one source plays on the shared player.
            if (binding.getShowComment().getSupported()) {
                binding.getShowComment().setSupported(false);
                player.stop();
            } else {
                player.stop();

                // The app's package name is passed as the user agent for the data source.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(binding.getShowComment().getAudio()));
                // Both true flags reset the position and the state, so playback starts from the
                // beginning.
                player.prepare(mediaSource, true, true);
                player.setPlayWhenReady(true);
                binding.getShowComment().setSupported(true);
                DubUtils.startAnimation(binding.audioImage);
            }

        }
    }
}
