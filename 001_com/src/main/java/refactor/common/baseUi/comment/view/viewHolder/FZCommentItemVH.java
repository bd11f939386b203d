/*
 * Renders one top-level comment row in a RecyclerView: avatar, name, VIP and level badges,
 * relative time, like count, and either text or an audio bubble, plus up to two inline replies in
 * a nested list. bindData fills the views from an FZIComment and stores it with its position. The
 * click handlers and the nested CommentReplyItemVH read that stored comment later. Likes, replies
 * and long-press menus go to a CommentItemListener, and audio playback goes to an AudioListener.
 * When there are more than two replies, taps on the reply area open a comment-detail page built
 * from the full reply list. Each click handler ends with a Sensors analytics call.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.util.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import refactor.AppRouter;
import refactor.business.FZIntentCreator;
import refactor.business.commentDetail.CommentType;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.widget.FZEmojiTextView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZVipViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZCommentItemVH extends FZBaseViewHolder<Object> {

    /**
     * Comment from the last bindData with an FZIComment; the click handlers and the reply holders
     * read it, so it must be bound before any tap is handled.
     */
    private FZIComment comment;
    /**
     * Adapter position of this row; copied onto each reply as its parent position.
     */
    private int position;
    private CommentItemListener listener;
    /**
     * Defaults to true; when false, bindData hides the like count.
     */
    private boolean supportsVisible = true;
    /**
     * playComment calls this without a null check, so it must be set before an audio comment is
     * tapped.
     */
    private AudioListener audioListener;
    private String sourceName;
    private String sourceId;
    private String sourceTag;
    /**
     * Read without a null check when analytics are tracked and passed on when the comment detail
     * opens, so it must be set before those taps.
     */
    private CommentType commentType;
    private String sourceExtra;

    public FZCommentItemVH(CommentItemListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.imgAvatar)
    AvatarView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textSuports)
    TextView textSuports;
    @BindView(R.id.textComment)
    FZEmojiTextView textComment;
    @BindView(R.id.img_vip)
    GifImageView img_vip;
    @BindView(R.id.reclycerView)
    RecyclerView recyclerView;
    private CommonRecyclerAdapter<FZIComment> replyAdapter;
    @BindView(R.id.tv_otherReply)
    TextView tvOtherReply;
    @BindView(R.id.layoutAudio)
    View mLayoutAudio;
    @BindView(R.id.img_enlarge)
    View mImgEnlarge;
    @BindView(R.id.tvAudioLen)
    TextView mTvAudioLen;
    @BindView(R.id.imgAudio)
    ImageView mImgAudio;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.layoutReply)
    View mLayoutReply;
    @BindView(R.id.tv_level)
    TextView mTvLevel;

    /**
     * objectId, objectUid and reportUrl are only stored here and passed unchanged to
     * AppRouter.openCommentDetail.
     */
    private String objectId;
    private String objectUid;
    private String reportUrl;

    /**
     * The object the comments are on (course, show, column...); its detail page opens with it.
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectUid(String objectUid) {
        this.objectUid = objectUid;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setSourceExtra(String sourceExtra) {
        this.sourceExtra = sourceExtra;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @OnClick({R.id.imgAvatar, R.id.textSuports, R.id.textComment, R.id.layoutAudioContent, R.id.tv_otherReply,
            R.id.layoutReply})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the tapped view's id; each path, including the early returns, ends with
        // the Sensors click-tracking call.
        int i = v.getId();
        if (i == R.id.imgAvatar) {
            context.startActivity(AptIntent.create(FZIntentCreator.class)
                    .personHomeActivity(context, String.valueOf(comment.getUid())));

        } else if (i == R.id.textSuports) {
            // Guests and comments the user already liked are ignored; no request is sent.
            if (FZLoginManager.getInstance().isGuest()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (comment.isSupport()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Users with the open-group-white flag get a toast instead of a like request.
            if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
                ToastUtils.show(R.string.guide_content2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            listener.supportComment(comment);

        } else if (i == R.id.textComment || i == R.id.layoutAudioContent) {
            listener.replyToComment(v, comment);

        } else if (i == R.id.layoutReply) {
            // The reply area acts only when the "more replies" label is visible, that is, when
            // there are more than two replies; otherwise a tap here does nothing.
            if (tvOtherReply.getVisibility() == View.VISIBLE) {
                openCommentDetail();
                trackReplyClick();
            }

        } else if (i == R.id.tv_otherReply) {
            openCommentDetail();
            Map<String, Object> map = new HashMap<>();
            map.put("page", commentType.getPage());
            map.put("event_type", "点击");
            map.put("elements_type", "按钮");
            map.put("elements_content", "更多回复");
            FZSensorsTrack.track("app_page_click", map);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openCommentDetail() {
        // Converts every reply, not just the two shown inline, into MiniVideoComment.Reply objects
        // for the detail page; a show time of 0 falls back to the creation time.
        List<MiniVideoComment.Reply> mReplies = new ArrayList<>();
        for (FZIComment reply : (List<FZIComment>) comment.getReply()) {
            MiniVideoComment.Reply tempreply = new MiniVideoComment.Reply(
                    reply.getId(), reply.getNickname(), reply.getComment(),
                    String.valueOf(reply.getUid()), reply.getAudio(), reply.getAudioLen(),
                    String.valueOf(reply.getTo_uid()), reply.getTo_nickname(),
                    reply.getShowTime() == 0 ? reply.getCreate_time() : reply.getShowTime(),
                    null, reply.getAvatar(), reply.getLevel());
            mReplies.add(tempreply);
        }

        // The top-level comment goes through the same show-time fallback and carries the converted
        // replies and the current like state.
        MiniVideoComment miniComment = new MiniVideoComment(comment.getId(), comment.getAvatar(),
                comment.getAvatarFrame(), comment.getNickname(), comment.getComment(),
                String.valueOf(comment.getUid()), comment.getAudio(), comment.isVip(), comment.isSVip(),
                comment.getShowTime() == 0 ? comment.getCreate_time() : comment.getShowTime(),
                null, comment.getAudioLen(), comment.getSupports(), comment.getIconType(), mReplies, comment.isSupport(),
                comment.getLevel());

        AppRouter.openCommentDetail(miniComment, objectId, reportUrl, objectUid, commentType);
    }

    private void trackReplyClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", commentType.getPage());
        map.put("event_type", "点击");
        map.put("elements_type", "按钮");
        map.put("elements_content", "回复区");
        FZSensorsTrack.track("app_page_click", map);
    }

    @OnLongClick({R.id.textComment, R.id.layoutAudioContent})
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so no click fires after the menu request.
        listener.showLongPressMenu(view, comment);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_comment_item;
    }

    /**
     * Stops any running frame animation before swapping in the static icon, so a recycled row does
     * not keep animating.
     */
    private void resetAudioIcon(ImageView audio) {
        Drawable background = audio.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
        }
        audio.setBackgroundResource(R.drawable.audio_play_3);
    }

    public void setAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    public void setSupportsVisible(boolean supportsVisible) {
        this.supportsVisible = supportsVisible;
    }

    public void setCommentType(CommentType commentType) {
        this.commentType = commentType;
    }

    @Override
    public void bindData(Object o, int pos) {
        // Any other object type is ignored, and the views keep whatever the previous bind left.
        if (o instanceof FZIComment) {
            comment = (FZIComment) o;
            // A located comment gets a distinct background; this runs before the empty-id check,
            // so hidden rows also get it.
            if (comment.isLocationedComment()) {
                rootView.setBackgroundColor(FZResourceUtils.getColor(R.color.color_F0F7FE));
            } else {
                rootView.setBackgroundColor(FZResourceUtils.getColor(R.color.white));
            }
            position = pos;
            comment.setPosition(pos);
            // A comment with an empty or null id hides the whole row and skips the rest of the
            // bind.
            if (TextUtils.isEmpty(comment.getId())) {
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);
            imgAvatar.loadImagesWithBadge(comment.getAvatar(), comment.getAvatarFrame(),
                    comment.getIconType());
            textName.setText(comment.getNickname());
            if (comment.isVip()) {
                // VIP names and other names use different colors; the VIP badge image is set
                // separately by FZVipViewUtils.
                textName.setTextColor(ContextCompat.getColor(context, R.color.text_light_brown));
            } else {
                textName.setTextColor(ContextCompat.getColor(context, R.color.tag_name_blue));
            }
            FZVipViewUtils.setVipIcon(img_vip, comment.isGeneralVip(), comment.isSVip(), "作品页点击vip用户标签");
            mTvLevel.setText(comment.getCommunityLevel());
            comment.setBgColor(mTvLevel);
            // A positive show time wins; otherwise the creation time is formatted relative to now.
            if (comment.getShowTime() > 0) {
                textTime.setText(TimeUtil.formatRelativeTime(context, comment.getShowTime()));

            } else {
                textTime.setText(TimeUtil.formatRelativeTime(context, comment.getCreate_time()));
            }

            // The selected state and the text color both show whether the current user liked the
            // comment.
            textSuports.setSelected(comment.isSupport());
            if (comment.isSupport()) {
                textSuports.setTextColor(FZResourceUtils.getColor(R.color.text_gray));
            } else {
                textSuports.setTextColor(FZResourceUtils.getColor(R.color.tag_name_blue));
            }

            // A like count of 0 shows an empty label instead of "0".
            if (comment.getSupports() > 0) {
                textSuports.setText(FZUtils.formatCount(comment.getSupports()));

            } else {
                textSuports.setText("");
            }


            if (comment.getReply() != null && comment.getReply().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);

                // The reply adapter and layout manager are created once per holder and reused when
                // the row is recycled for another comment.
                if (replyAdapter == null) {
                    replyAdapter = new CommonRecyclerAdapter<FZIComment>() {
                        @Override
                        public BaseViewHolder<FZIComment> createItemViewHolder(int viewType) {
                            return new CommentReplyItemVH();
                        }
                    };
                    recyclerView.setAdapter(replyAdapter);
                    recyclerView.setNestedScrollingEnabled(false);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(layoutManager);
                }


                // Only the first two replies are shown inline; the rest are behind the "more" entry
                List<FZIComment> replyList = comment.getReply();
                // With 5 replies, only items 0 and 1 are handed to the adapter, and the label
                // shows 5 through the %d placeholder.
                if (replyList.size() > 2) {
                    replyList = replyList.subList(0, 2);
                    tvOtherReply.setVisibility(View.VISIBLE);
                    tvOtherReply.setText(String.format("共%d条回复>", comment.getReply().size()));
                } else {
                    tvOtherReply.setVisibility(View.GONE);
                }
                // setItems runs after comment and position are stored above, because each reply
                // holder copies the parent's id and position during its own bind.
                replyAdapter.setItems(replyList);

                mLayoutReply.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                tvOtherReply.setVisibility(View.GONE);
                mLayoutReply.setVisibility(View.GONE);
            }

            if (comment.showBottomLine()) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }

            if (supportsVisible) {
                textSuports.setVisibility(View.VISIBLE);

            } else {
                textSuports.setVisibility(View.GONE);
            }
            // Audio comments hide the text view and show the sized audio bubble; text comments
            // hide the bubble.
            if (comment.isAudioComment()) {
                textComment.setVisibility(View.GONE);
                bindAudioLayout(context, comment, mLayoutAudio, mImgEnlarge, mTvAudioLen);

            } else {
                textComment.setVisibility(View.VISIBLE);
                textComment.setText(comment.getComment());
                mLayoutAudio.setVisibility(View.GONE);
            }
            // The playing state is read again on every bind, so a recycled row shows the animation
            // only for the comment that is actually playing.
            if (comment.isPlaying()) {
                startAudioAnimation(mImgAudio);

            } else {
                resetAudioIcon(mImgAudio);
            }
        }
    }

    /**
     * Shared by the top-level row and the reply rows: it shows the bubble, sizes it by audio
     * length and sets its play/stop click listener.
     */
    private void bindAudioLayout(Context context, final FZIComment comment, View layoutAudio, View
            imgEnlarge, TextView tvAudioLen) {
        layoutAudio.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgEnlarge
                .getLayoutParams();
        // The width in pixels is the audio length plus a base dimension; for example, 10 plus a
        // base of 100 px gives 110 px, and the label reads 10".
        params.width = comment.getAudioLen() + context.getResources().getDimensionPixelSize(R
                .dimen.audio_base_width);
        imgEnlarge.setLayoutParams(params);
        tvAudioLen.setText(comment.getAudioLen() + "\"");
        layoutAudio.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // A tap on a playing comment only stops playback; a tap on any other comment
                // starts it, through playComment.
                if (comment.isPlaying() ) {
                    stopAudio();

                } else {
                    playComment(comment);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void startAudioAnimation(ImageView audio) {
        audio.setBackgroundResource(R.drawable.voice_play_animation);
        // The cast relies on voice_play_animation being an animation-list drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) audio.getBackground();
        animationDrawable.start();
    }

    /**
     * Stops whatever is playing before asking the listener to play, so only one clip plays at a
     * time.
     */
    private void playComment(FZIComment comment) {
        stopAudio();
        audioListener.playAudio(comment);
    }

    private void stopAudio() {
        AudioFileManager.getInstance().stopPlaying();
    }

    /**
     * A non-static inner class, so each reply row reads the outer row's comment, position,
     * listener and "more replies" label.
     */
    public class CommentReplyItemVH extends FZBaseViewHolder<FZIComment> {
        @BindView(R.id.text_reply)
        FZEmojiTextView textReply;
        @BindView(R.id.layoutAudio)
        View mLayoutAudio;
        @BindView(R.id.img_enlarge)
        View mViewEnlarge;
        @BindView(R.id.tvAudioLen)
        TextView mTvAudioLen;
        @BindView(R.id.imgAudio)
        ImageView mImgAudio;

        FZIComment comment;
        int position;

        @Override
        public int getLayoutId() {
            return R.layout.fz_view_comment_reply_item;
        }


        @OnLongClick({R.id.text_reply, R.id.layoutAudioContent})
        public boolean onLongClick(View view) {
            listener.showLongPressMenu(view, comment);
            return true;
        }


        @OnClick({R.id.text_reply, R.id.layoutAudioContent})
        @SensorsDataInstrumented
        public void onClick(View v) {
            // While the parent row hides some replies, tapping an inline reply opens the full
            // detail page instead of replying to that reply.
            if (tvOtherReply.getVisibility() == View.VISIBLE) {
                openCommentDetail();
                trackReplyClick();
            }else {
                listener.replyToComment(v, comment);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void bindData(FZIComment comment, int pos) {
            // A null reply is skipped, and the row keeps its previous content.
            if (comment != null) {
                position = pos;
                this.comment = comment;
                // Stamps the parent comment's id and both positions onto the reply, so listener
                // callbacks can find where the reply sits.
                comment.setCommentId(FZCommentItemVH.this.comment.getId());
                comment.setPosition(position);
                comment.setCommentPosition(FZCommentItemVH.this.position);
                textReply.setText(buildReplyText(comment));
                // Without LinkMovementMethod, the ClickableSpans on the nicknames would not
                // receive taps.
                textReply.setMovementMethod(LinkMovementMethod.getInstance());
                if (comment.isAudioComment()) {
                    bindAudioLayout(context, comment, mLayoutAudio, mViewEnlarge, mTvAudioLen);

                } else {
                    mLayoutAudio.setVisibility(View.GONE);
                }
                if (comment.isPlaying()) {
                    startAudioAnimation(mImgAudio);
                } else {
                    resetAudioIcon(mImgAudio);
                }
            }
        }

        /**
         * Builds the replier's name, the reply string, the addressee's name and ": ", and adds the
         * comment text only for non-audio replies.
         */
        private SpannableStringBuilder buildReplyText(FZIComment comment) {
            String text = comment.getNickname() + context
                    .getString(R.string.string_reply) + comment
                    .getTo_nickname() + ": ";
            if (!comment.isAudioComment()) {
                text += comment.getComment();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            // Both the replier's and the addressee's nicknames are colored and open the user's page
            int start = 0;
            int end = comment.getNickname().length();
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#2ACF6F"));
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan = new UserClickableSpan(context, comment.getUid());
            builder.setSpan(clickableSpan, start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The second span starts two characters past the first nickname; for nickname "Amy"
            // and addressee "Bo", the spans are [0,3) and [5,7).
            start = comment.getNickname().length() + 2;
            end = (comment.getNickname() + comment.getTo_nickname()).length() + 2;
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#2ACF6F"));
            builder.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan1 = new UserClickableSpan(context, comment.getTo_uid());
            builder.setSpan(clickableSpan1, start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }
    }

    /**
     * Span that opens a user's home page; it draws its text in the fixed green with no underline.
     */
    public class UserClickableSpan extends ClickableSpan {
        private Context context;
        private int userId;

        public UserClickableSpan(Context context, int userId) {
            this.context = context;
            this.userId = userId;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View widget) {
            // A user id of 0 opens nothing, but the click is still tracked.
            if (userId != 0) {
                FZCommentItemVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class)
                        .personHomeActivity(context, userId + ""));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the link color set by super, so the span matches the ForegroundColorSpan
            // and has no underline.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#2ACF6F"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Playback callback set through setAudioListener; playAudio is called after any current
     * playback has been stopped.
     */
    public interface AudioListener {
        void playAudio(FZIComment comment);

        void onAudioStop();
    }

    /**
     * Receives like, reply and long-press actions for both top-level comments and inline replies.
     */
    public interface CommentItemListener {
        void supportComment(FZIComment comment);

        void replyToComment(View view, FZIComment comment);

        void showLongPressMenu(View view, FZIComment comment);
    }
}
