/*
 * Binds one MiniVideoComment.Reply row in the comment list. Tapping commentLayout toggles the
 * reply's audio on a SimpleExoPlayer shared with the caller, and a long press opens a delete or
 * report popup. The reply's replyLoaded flag marks the item whose audio was started. A player
 * listener clears that flag and stops the frame animation when playback stops. Taps on the text or
 * audio layout go to CommentListener.onReplyClicked.
 */
package com.fz.module.minivideo.detail.comment;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentReplayBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopCommentBinding;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ReplayVH<D extends MiniVideoComment.Reply> extends BaseViewHolder implements View.OnClickListener {
    private final SimpleExoPlayer player;
    private final CommentListener listener;
    private final String currentUid;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    private ModuleMinivideoItemCommentReplayBinding binding;

    private Player.EventListener playerListener;

    public ReplayVH(SimpleExoPlayer player, String currentUid, CommentListener listener) {
        this.player = player;
        this.listener = listener;
        this.currentUid = currentUid;
        // mUserService is filled here, so the popup's uid checks depend on this injection in the
        // constructor.
        Router.getInstance().inject(this);
    }

    private void showPopupMenu(View view) {
        // The reply is captured now, so the delete or report acts on this reply even if the holder
        // is rebound while the popup or dialog is open.
        MiniVideoComment comment = binding.getReply();
        PopupWindow popupWindow = new PopupWindow();
        ModuleMinivideoPopCommentBinding popupMenuBinding = ModuleMinivideoPopCommentBinding.inflate(LayoutInflater.from(context));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupMenuBinding.getRoot());
        // selected is true when the signed-in user wrote this reply; highlighted is true when the
        // signed-in uid equals the currentUid passed to the constructor.
        popupMenuBinding.setSelected(mUserService.getUid().equals(comment.getUid()));
        popupMenuBinding.setHighlighted(mUserService.getUid().equals(currentUid));
        popupMenuBinding.setClickListener(clickedView -> {
            popupWindow.dismiss();
            // Clicking replyText opens a delete confirmation whose right button calls onDelete.
            // Clicking likeText reports the reply straight away.
            if (clickedView == popupMenuBinding.replyText) {
                MainDialog.Builder builder = new MainDialog.Builder(context);
                builder.setShowButtons(true);
                builder.setContentResId(R.string.module_minivideo_delete_sure);
                builder.setLeftButton(R.string.lib_ui_cancel, null);
                builder.setLeftColor(ContextCompat.getColor(context, R.color.c5));
                builder.setRightButton(R.string.module_minivideo_sure, view1 -> {
                    listener.onDelete(comment);
                });
                builder.build().show();
            } else if (clickedView == popupMenuBinding.likeText) {
                listener.onCommentReported(comment);
            }
        });
        // Offsets centre the popup roughly on the view and lift it above it. At 3x density a 200
        // px wide, 60 px tall view gives xoff 100 - 105 = -5 and yoff -(60 + 135) = -195.
        popupWindow.showAsDropDown(view, view.getWidth() / 2 - FZUtils.dp2px(context, 35), -(view.getHeight() + FZUtils.dp2px(context, 45)));
    }

    @Override
    public void initView(View view) {
        binding = ModuleMinivideoItemCommentReplayBinding.bind(view);
        // Both long-press handlers return true to consume the event, so a tap is not also
        // performed after the long press.
        binding.contentText.setOnLongClickListener(view1 -> {
            showPopupMenu(binding.contentText);
            return true;
        });
        binding.commentLayout.setOnLongClickListener(view1 -> {
            showPopupMenu(binding.commentLayout);
            return true;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_item_comment_replay;
    }

    @Override
    public void onClick(View v) {
        if (binding.commentLayout == v) {
            // A reply already marked as loaded acts as a toggle: tapping it again stops the shared
            // player.
            if (binding.getReply().isReplyLoaded()) {
                player.stop();
            } else {
                // Any earlier playback is stopped first, before this reply is marked as loaded.
                player.stop();
                DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, context.getPackageName());
                ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(factory)
                        .createMediaSource(Uri.parse(binding.getReply().getAudio()));
                // The two true flags reset the playback position and the player state, so the new
                // audio starts from its beginning.
                player.prepare(source, true, true);
                player.setPlayWhenReady(true);
                binding.getReply().setReplyLoaded(true);
                MiniVideoUtils.startFrameAnimation(binding.imgAudio);
            }
        } else if (binding.contentText == v || binding.audioLayout == v) {
            listener.onReplyClicked(binding.getReply(), null);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        // D erases to MiniVideoComment.Reply, so data that is not a Reply fails this cast with
        // ClassCastException.
        bindReply((D) data, position);
    }

    public void bindReply(D reply, int position) {
        binding.setReply(reply);
        binding.setClickListener(this);
        if (!FZUtils.isEmpty(reply.getAudio())) {
            // Holders are recycled, so the animation state is restored from the bound reply's flag
            // on every bind.
            if (reply.isReplyLoaded()) {
                MiniVideoUtils.startFrameAnimation(binding.imgAudio);
            } else {
                MiniVideoUtils.stopFrameAnimation(binding.imgAudio);
            }
            // The listener is added at most once per holder, and only after it binds a reply with
            // audio. It reads binding.getReply() when it fires, so it always clears the reply
            // currently bound to this holder.
            if (playerListener == null) {
                playerListener = new Player.EventListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        if (!isPlaying) {
                            binding.getReply().setReplyLoaded(false);
                            MiniVideoUtils.stopFrameAnimation(binding.imgAudio);
                        }
                    }
                };
                player.addListener(playerListener);
            }
        }
        // Pending bindings are applied now, so the row shows the new reply at once rather than on
        // the next frame.
        binding.executePendingBindings();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imgEnlarge.getLayoutParams();
        // The width is a 10 dp base plus one dp per unit of duration; a duration of 15 gives 25
        // dp.
        layoutParams.width = FZUtils.dp2px(context, 10) + FZUtils.dp2px(context, reply.getDuration());
        binding.imgEnlarge.setLayoutParams(layoutParams);
    }
}
