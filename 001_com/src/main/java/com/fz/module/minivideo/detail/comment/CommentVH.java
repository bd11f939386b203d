/*
 * Recycler view holder for one mini-video comment. It binds the comment, shows at most two replies
 * inline through a nested adapter, and plays the comment's audio on the shared ExoPlayer. Taps,
 * long-press popup choices and reply-row events are sent to a CommentListener, some with analytics
 * tracking. initView must run before bindComment or onClick, since both read the binding it
 * creates. Each method first offers its call to a Robust hot patch through PatchProxy and returns
 * early if a registered patch handles it.
 */
package com.fz.module.minivideo.detail.comment;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopCommentBinding;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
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
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * D is erased to MiniVideoComment, so any bound item must be a MiniVideoComment.
 */
public class CommentVH<D extends MiniVideoComment> extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by the router injection in the constructor. The popup and the track methods use these
     * services, so they must not run before it.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * The same player instance is handed to every reply holder this class creates, so starting or
     * stopping audio here affects theirs too.
     */
    private final SimpleExoPlayer player;
    private final CommentListener listener;
    /**
     * Passed to reply holders and compared with the logged-in uid to set the popup's highlighted
     * flag.
     */
    private final String userId;
    private ModuleMinivideoItemCommentBinding binding;
    /**
     * Created lazily on the first comment that has replies, then reused across rebinds of this
     * holder.
     */
    private CommonRecyclerAdapter<MiniVideoComment.Reply> replyAdapter;
    /**
     * Registered with the player at most once per holder, on the first bind of a comment with
     * audio.
     */
    private Player.EventListener playerListener;

    public CommentVH(SimpleExoPlayer player, String userId, CommentListener listener) {
        this.player = player;
        this.listener = listener;
        this.userId = userId;
        // Must run before any tracking call or popup, because those dereference the injected
        // services.
        Router.getInstance().inject(this);
    }

    /**
     * Each of the three track methods sends the same app_page_click map and differs only in the
     * elements_content value.
     */
    private void trackCommentContentClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> obj = new HashMap<>();
        obj.put("page", "小视频");
        obj.put("event_type","点击");
        obj.put("elements_type", "按钮");
        obj.put("elements_content", "评论内容");
        mTrackService.track("app_page_click", obj);
    }

    /**
     * Sent when a reply-area tap opens the full reply list.
     */
    private void trackReplyAreaClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> obj = new HashMap<>();
        obj.put("page", "小视频");
        obj.put("event_type","点击");
        obj.put("elements_type", "按钮");
        obj.put("elements_content", "回复区");
        mTrackService.track("app_page_click", obj);
    }

    /**
     * Sent when the reply count text is tapped.
     */
    private void trackMoreRepliesClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> obj = new HashMap<>();
        obj.put("page", "小视频");
        obj.put("event_type","点击");
        obj.put("elements_type", "按钮");
        obj.put("elements_content", "更多回复");
        mTrackService.track("app_page_click", obj);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_item_comment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Analytics click tracking still runs when a patch takes over, so the click is recorded on
        // both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13436, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity against the binding's fields, and the first match wins.
        if (binding.avatarView == v) {
            MiniVideoDependence dependence = (MiniVideoDependence) Router.getInstance().navigateByPath("/dependenceMiniVideo/minivideo");
            if (dependence != null) {
                dependence.openWebPage(context, this.binding.getComment().getUid());
            }
        } else if (binding.praiseText == v) {
            // Tapping praise on a comment already praised does nothing, so the listener is never
            // asked to like twice.
            if (!binding.getComment().isPraised()) {
                listener.onCommentLiked(binding.getComment());
            }
        } else if (binding.contentLayout == v) {
            // isReplyLoaded acts as the playing flag. A second tap on the playing comment stops
            // it, and otherwise any current audio is stopped before this comment's audio starts.
            if (binding.getComment().isReplyLoaded()) {
                binding.getComment().setReplyLoaded(false);
                player.stop();
            } else {
                player.stop();
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                        .createMediaSource(Uri.parse(binding.getComment().getAudio()));
                // Both reset flags are true, so playback starts from the beginning with fresh
                // state each time.
                player.prepare(mediaSource, true, true);
                player.setPlayWhenReady(true);
                binding.getComment().setReplyLoaded(true);
                MiniVideoUtils.startFrameAnimation(binding.imgAudio);
            }
        } else if (binding.contentText == v || binding.avatarFrameLayout == v) {
            // The same top-level comment is passed as both arguments; reply rows pass the reply
            // first instead.
            listener.onReplyClicked(binding.getComment(), binding.getComment());
            trackCommentContentClick();
        } else if (binding.replyCountText == v) {
            listener.onShowAllReplies(binding.getComment());
            trackMoreRepliesClick();
        } else if (binding.locationLayout == v) {
            // The count text is visible only when there are more than two replies, so this area
            // opens the full list only in that case.
            if (binding.replyCountText.getVisibility() == View.VISIBLE) {
                listener.onShowAllReplies(binding.getComment());
                trackReplyAreaClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Pops a menu above the long-pressed view. Its flags depend on whether the current user wrote
     * the comment and whether they match userId.
     */
    private void showPopMenu(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 13437, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        MiniVideoComment comment = binding.getComment();
        PopupWindow window = new PopupWindow();
        ModuleMinivideoPopCommentBinding popBinding = ModuleMinivideoPopCommentBinding.inflate(LayoutInflater.from(context));
        window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(popBinding.getRoot());
        popBinding.setSelected(mUserService.getUid().equals(comment.getUid()));
        popBinding.setHighlighted(mUserService.getUid().equals(userId));
        popBinding.setClickListener(v -> {
            // The menu is dismissed before any action, so each choice acts once.
            if (PatchProxy.proxy(new Object[]{window, popBinding, comment, v}, this, changeQuickRedirect, false, 13442,
                    new Class[]{PopupWindow.class, ModuleMinivideoPopCommentBinding.class, MiniVideoComment.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            window.dismiss();
            // replyText leads to a confirm dialog whose positive button deletes the comment, and
            // likeText reports it. Nothing happens on cancel.
            if (v == popBinding.replyText) {
                MainDialog.Builder builder = new MainDialog.Builder(context);
                builder.setCancelable(true);
                builder.setMessage(R.string.module_minivideo_delete_sure);
                builder.setNegativeButton(R.string.lib_ui_cancel, null);
                builder.setRightColor(ContextCompat.getColor(context, R.color.c5));
                builder.setPositiveButton(R.string.module_minivideo_sure, view -> {
                    if (PatchProxy.proxy(new Object[]{comment, view}, this, changeQuickRedirect, false, 13443, new Class[]{MiniVideoComment.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    listener.onDelete(comment);
                });
                builder.build().show();
            } else if (v == popBinding.likeText) {
                listener.onCommentReported(comment);
            }
        });
        // The offsets shift the popup right by half the anchor width minus 35dp and up by the
        // anchor height plus 45dp. For example, with a 300x100px anchor at density 2 (35dp = 70px,
        // 45dp = 90px), x = 150 - 70 = 80 and y = -(100 + 90) = -190, which puts its top 90px
        // above the anchor's top.
        window.showAsDropDown(convertView, convertView.getWidth() / 2 - FZUtils.dp2px(context, 35), -(convertView.getHeight() + FZUtils.dp2px(context, 45)));
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 13441, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The unchecked cast throws if the item is not a MiniVideoComment.
        bindComment((D) data, position);
    }

    @Override
    public void initView(final View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 13434, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // All later binding reads depend on this assignment, so a holder must be initialised
        // before it is bound or clicked.
        binding = ModuleMinivideoItemCommentBinding.bind(convertView);
        binding.contentText.setOnLongClickListener(v -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13445, new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            showPopMenu(binding.contentText);
            // Returning true consumes the long press, so no click is delivered after the popup
            // opens.
            return true;
        });
        binding.contentLayout.setOnLongClickListener(v -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13444, new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            showPopMenu(binding.contentLayout);
            return true;
        });
    }

    public void bindComment(D comment, int currentPosition) {
        if (PatchProxy.proxy(new Object[]{comment, currentPosition}, this, changeQuickRedirect, false, 13435, new Class[]{MiniVideoComment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setComment(comment);
        binding.setClickListener(this);
        // Forces the binding expressions to apply now, so the views reflect this comment before
        // the layout and visibility changes below.
        binding.executePendingBindings();
        //设置语音宽度
        RelativeLayout.LayoutParams lpp = (RelativeLayout.LayoutParams) binding.imgEnlarge.getLayoutParams();
        // For example, at density 2 with an audio view width of 60, the width is 20 + 120 = 140px,
        // assuming dp2px scales by density.
        lpp.width = FZUtils.dp2px(context, 10) + FZUtils.dp2px(context, comment.getAudioViewWidth());
        binding.imgEnlarge.setLayoutParams(lpp);
        //设置回复
        if (FZUtils.isNotEmpty(comment.getReplies())) {
            // The callbacks below read binding.getComment() when they fire, so they act on
            // whatever comment the holder shows at that moment, not the one bound when the adapter
            // was built.
            if (replyAdapter == null) {
                replyAdapter = new CommonRecyclerAdapter<MiniVideoComment.Reply>() {
                    @Override
                    public BaseViewHolder<MiniVideoComment.Reply> createItemViewHolder(int viewType) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 13448, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        return new ReplayVH<>(player, userId, new CommentListener() {
                            @Override
                            public void onReplyClicked(MiniVideoComment vw, MiniVideoComment reply) {
                                if (PatchProxy.proxy(new Object[]{vw, reply}, this, changeQuickRedirect, false, 13450, new Class[]{MiniVideoComment.class, MiniVideoComment.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // A reply-row tap opens the full list when more than two replies
                                // exist, and otherwise replies to the parent comment.
                                if (binding.replyCountText.getVisibility() == View.VISIBLE) {
                                    listener.onShowAllReplies(binding.getComment());
                                    trackReplyAreaClick();
                                } else {
                                    listener.onReplyClicked(vw, binding.getComment());
                                }
                            }

                            @Override
                            public void onDelete(MiniVideoComment comment) {
                                if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 13451, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // The listener is told first. The reply is then found by identity
                                // in the parent's list; if it is not there, i stays -1 and the
                                // inline rows are left unchanged. For example, deleting one of 4
                                // replies leaves 3, shown as 2 rows with count 3. A further delete
                                // leaves 2, both shown, with the count hidden.
                                listener.onDelete(comment);
                                int i = -1;
                                for (int j = 0; j < binding.getComment().getReplies().size(); j++) {
                                    if (binding.getComment().getReplies().get(j) == comment) {
                                        i = j;
                                        break;
                                    }
                                }
                                if (i >= 0) {
                                    binding.getComment().getReplies().remove(i);
                                    // Refreshes the inline rows and the count from the updated replies.
                                    if (binding.getComment().getReplies().size() > 2) {
                                        replyAdapter.setItems(new ArrayList<>(binding.getComment().getReplies().subList(0, 2)));
                                        binding.replyCountText.setText(context.getString(R.string.module_minivideo_reply_count, binding.getComment().getReplies().size()));
                                    } else {
                                        replyAdapter.setItems(binding.getComment().getReplies());
                                        binding.replyCountText.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onCommentLiked(MiniVideoComment comment) {
                                if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 13452, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                listener.onCommentLiked(comment);
                            }
                            @Override
                            public void onCommentReported(MiniVideoComment comment) {
                                if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 13449, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                listener.onCommentReported(comment);
                            }

                            @Override
                            public void onShowAllReplies(MiniVideoComment comment) {}
                        });
                    }
                };
                binding.replyList.setLayoutManager(new LinearLayoutManager(context));
                binding.replyList.setAdapter(replyAdapter);
                // Turns off nested scrolling so the inline list does not scroll on its own inside
                // its parent.
                binding.replyList.setNestedScrollingEnabled(false);
            }
            // Only the first two replies are shown inline. The count text uses the full size, for
            // example 5 replies shows 2 rows and the count 5. The first two are copied out of the
            // replies list.
            if (comment.getReplies().size() > 2) {
                replyAdapter.setItems(new ArrayList<>(comment.getReplies().subList(0, 2)));
                binding.replyCountText.setVisibility(View.VISIBLE);
                binding.replyCountText.setText(context.getString(R.string.module_minivideo_reply_count, comment.getReplies().size()));
            } else {
                replyAdapter.setItems(comment.getReplies());
                binding.replyCountText.setVisibility(View.GONE);
            }
            // The reply area shows whenever any reply exists, even when the count text is hidden.
            binding.locationLayout.setVisibility(View.VISIBLE);
        } else {
            binding.locationLayout.setVisibility(View.GONE);
        }
        // Comments without audio skip both listener setup and the animation reset.
        if (!FZUtils.isEmpty(comment.getAudio())) {
            if (playerListener == null) {
                playerListener = new Player.EventListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        if (PatchProxy.proxy(new Object[]{isPlaying ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13453, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Any change to not-playing, such as stop() in onClick or the audio
                        // ending, clears the flag on the comment this holder currently shows and
                        // stops its animation.
                        if (!isPlaying) {
                            binding.getComment().setReplyLoaded(false);
                            MiniVideoUtils.stopFrameAnimation(binding.imgAudio);
                        }
                    }
                };
                player.addListener(playerListener);
            }
            // On rebinding a recycled holder, the animation follows the new comment's flag and not
            // the previous comment's state.
            if (comment.isReplyLoaded()) {
                MiniVideoUtils.startFrameAnimation(binding.imgAudio);
            } else {
                MiniVideoUtils.stopFrameAnimation(binding.imgAudio);
            }
        }
    }
}
