/*
 * Shows one reply row in the comment detail list, plays the reply's audio clip on the
 * SimpleExoPlayer given to the constructor, and offers a long-press popup menu. A tap on the
 * content area toggles playback, and the reply's replyLoaded flag records whether this row started
 * the clip. A Player.EventListener, added once per holder, clears that flag and stops the avatar
 * frame animation whenever playback stops. Popup entries and taps on the text or avatar go to the
 * CommentListener. initView and then bind must run before any handler, since all of them read
 * binding and its reply.
 */
package com.fz.module.minivideo.detail.comment.detail;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentDetailReplyBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopCommentBinding;
import com.fz.module.minivideo.detail.comment.CommentListener;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CommentDetailReplyVH extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SimpleExoPlayer player;
    private final CommentListener listener;
    private ModuleMinivideoItemCommentDetailReplyBinding binding;
    private LoaderOptions loaderOptions;

    private Player.EventListener eventListener;

    @Autowired(name = "/dependenceMiniVideo/minivideo")
    MiniVideoDependence mDependence;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * authorId is compared with the current user's uid to set the popup's highlighted state.
     */
    private final String authorId;

    public CommentDetailReplyVH(SimpleExoPlayer player, String authorId, CommentListener listener) {
        this.player = player;
        this.listener = listener;
        this.authorId = authorId;

        // Injecting here fills mUserService and mDependence before any handler can run.
        Router.getInstance().inject(this);
    }

    private void showPopupMenu(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 13571, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        MiniVideoComment reply = binding.getReply();
        PopupWindow window = new PopupWindow();
        ModuleMinivideoPopCommentBinding popCommentBinding = ModuleMinivideoPopCommentBinding.inflate(LayoutInflater.from(context));
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(popCommentBinding.getRoot());
        // selected is true when the current user wrote this reply, and highlighted is true when
        // the current uid equals authorId. Both comparisons need a non-null uid from mUserService.
        popCommentBinding.setSelected(mUserService.getUid().equals(reply.getUid()));
        popCommentBinding.setHighlighted(mUserService.getUid().equals(authorId));
        popCommentBinding.setClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{window, popCommentBinding, reply, v}, this, changeQuickRedirect, false, 13573, new Class[]{PopupWindow.class, ModuleMinivideoPopCommentBinding.class, MiniVideoComment.class, View.class}, Void.TYPE).isSupported) {
                return;
            }

            // The window closes on any tap before the action runs, including taps that match
            // neither branch.
            window.dismiss();
            if (v == popCommentBinding.replyText) {
                MainDialog.Builder builder = new MainDialog.Builder(context);
                builder.setCancelable(true);
                // The negative button has no listener, so cancelling only closes the dialog; only
                // the positive button passes the reply to listener.onCommentLiked.
                builder.setMessage(R.string.module_minivideo_delete_sure);
                builder.setNegativeButton(R.string.lib_ui_cancel, null);
                builder.setRightColor(ContextCompat.getColor(context, R.color.c5));
                builder.setPositiveButton(R.string.module_minivideo_sure, v0 -> {
                    if (PatchProxy.proxy(new Object[]{reply, v0}, this, changeQuickRedirect, false, 13574, new Class[]{MiniVideoComment.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    listener.onCommentLiked(reply);
                });
                builder.build().show();
            } else if (v == popCommentBinding.likeText) {
                listener.onCommentReported(reply);
            }
        });

        // Offsets count from the anchor's bottom-left corner. With a 200 px wide, 60 px tall
        // anchor at 2 px per dp, x = 100 - 70 = 30 and y = -(60 + 90) = -150, so the popup starts
        // 90 px above the anchor's top.
        window.showAsDropDown(anchor, anchor.getWidth() / 2 - FZUtils.dpToPx(context, 35), -(anchor.getHeight() + FZUtils.dpToPx(context, 45)));
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13568, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // binding is created here, so initView must come before bind and the handlers that read
        // it.
        binding = ModuleMinivideoItemCommentDetailReplyBinding.bind(itemView);
        loaderOptions = Injection.getCircleAvatarOptions();

        binding.contentText.setOnLongClickListener(v -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13576, new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (boolean) result.result;
            }

            showPopupMenu(binding.contentText);
            // Returning true consumes the long press, so the same gesture does not also fire
            // onClick.
            return true;
        });

        binding.contentLayout.setOnLongClickListener(v -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13575, new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (boolean) result.result;
            }

            showPopupMenu(binding.contentLayout);
            return true;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_item_comment_detail_reply;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 13572, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        bind((MiniVideoComment.Reply) data, position);
    }

    public void bind(MiniVideoComment.Reply data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 13569, new Class[]{MiniVideoComment.Reply.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        binding.setReply(data);
        binding.setOptions(loaderOptions);
        binding.setClickListener(this);
        // executePendingBindings applies the new reply at once, so views reflect it before the
        // changes below.
        binding.executePendingBindings();
        // The first row hides its divider: position 0 gives GONE, and position 3 gives VISIBLE.
        binding.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // Holders are rebound many times; the null check stops one holder from adding a second
        // listener to the player.
        if (eventListener == null) {
            eventListener = new Player.EventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13578, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    if (!isPlaying) {
                        // The reply is read when the event arrives, so the listener acts on
                        // whichever reply is bound then. Every holder registered on the player
                        // reacts, and each resets its own reply.
                        binding.getReply().setReplyLoaded(false);
                        MiniVideoUtils.stopFrameAnimation(binding.avatarView);
                    }
                }
            };
            player.addListener(eventListener);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imgEnlarge.getLayoutParams();
        // The enlarge image spans 10 dp plus the reply's audio width in dp. An audio width of 60
        // gives 70 dp, or 210 px at 3 px per dp.
        layoutParams.width = FZUtils.dpToPx(context, 10) + FZUtils.dpToPx(context, data.getAudioViewWidth());
        binding.imgEnlarge.setLayoutParams(layoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13570, new Class[]{View.class}, Void.TYPE);
        if (result.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (binding.levelIcon == v) {
            // levelIcon opens a web page through mDependence for the reply author's uid.
            mDependence.openWebPage(context, binding.getReply().getUid());
        } else if (binding.contentLayout == v) {
            // Tapping the row whose clip is loaded clears its flag and stops the player.
            if (binding.getReply().isReplyLoaded()) {
                binding.getReply().setReplyLoaded(false);
                player.stop();
            } else {
                // Stopping first halts a clip started by another row; if it was playing, the
                // listener then resets that row's flag and animation.
                player.stop();
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
                ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(binding.getReply().getAudio()));
                // Both true arguments reset the position and the player state, so the new clip
                // starts from its beginning.
                player.prepare(source, true, true);
                player.setPlayWhenReady(true);
                binding.getReply().setReplyLoaded(true);
                MiniVideoUtils.startFrameAnimation(binding.avatarView);
            }
        } else if (binding.contentText == v || binding.avatarFrameLayout == v) {
            // Text and avatar taps report the reply with a null second argument.
            listener.onReplyClicked(binding.getReply(), null);
        }
        // Every tap is tracked, whichever branch matched, and so is a tap on the redirected path
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
