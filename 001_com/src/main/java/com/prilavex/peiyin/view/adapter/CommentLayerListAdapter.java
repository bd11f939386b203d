/*
 * Binds CommentWrapper rows for a comment list. Each row shows an avatar, a nickname, a relative
 * time, either a text message or an audio bar, and then a nested list of reply views built by
 * addReplies. Clicks are routed through view tags. Avatar and name carry the wrapper under
 * R.id.tag_click and open the user's space page. The row body, reply views and audio controls
 * carry a Comment as their plain tag and hand it to the onReplyBtnClickListener given to the
 * constructor. Audio bar width and duration text come from audio_timelen, which stringToInt parses
 * leniently.
 */
package com.prilavex.peiyin.view.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.StringUtil;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.model.Comment;
import com.prilavex.peiyin.model.CommentWrapper;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.util.TimeUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 留言、评论的adapter
 */
public class CommentLayerListAdapter extends BaseListAdapter<CommentWrapper> implements View.OnClickListener {
    protected static final String TAG = "CommentLayerListAdapter";
    private LayoutInflater inflater;
    private Context context;


    /**
     * density scales the audio bar width. btnClickListener may be null; then reply, play,
     * long-press and profile clicks do nothing.
     */
    public CommentLayerListAdapter(Context context, onReplyBtnClickListener btnClickListener, float density, User user) {
        super();
        this.context = context;
        this.btnClickListener = btnClickListener;
        this.density = density;
        inflater = LayoutInflater.from(context);
        this.user = user;
    }

    private User user;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds its ViewHolder in its tag. A new row is inflated without a
        // parent, so the layout root's XML layout params are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_comment_list_item, null);
            holder = new ViewHolder();
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.time);
            holder.tvMessage = (EmojiTextView) convertView.findViewById(R.id.message);
            holder.commentRyt = (LinearLayout) convertView.findViewById(R.id.comment_item_ryt);
            holder.rytAudio = (RelativeLayout) convertView.findViewById(R.id.audio_ryt);
            holder.ibtnAudio = (ImageView) convertView.findViewById(R.id.audio_ibtn);
            holder.tvAudioTimeLen = (TextView) convertView.findViewById(R.id.audio_time_len_tv);
            holder.ibtnAudioRepple = (ImageButton) convertView.findViewById(R.id.audio_repple_ibtn);
            holder.llReply = (LinearLayout) convertView.findViewById(R.id.ll_reply_wrapper);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Tags and listeners are set again on every bind because the row may be recycled from
        // another position. This keeps every tag pointing at the current item.
        final CommentWrapper c = getItem(position);
        holder.commentWrapper = c;
        holder.ivAvatar.setTag(R.id.tag_click, c);
        holder.ivAvatar.setOnClickListener(this);
        holder.tvName.setTag(R.id.tag_click, c);
        holder.tvName.setOnClickListener(this);
        holder.commentRyt.setTag(c.getMainComment());
        holder.commentRyt.setOnClickListener(onReplyClickListener);
        holder.tvName.setText(c.nickname);
        // show_time is read as a numeric timestamp for TimeUtil.formatRelativeTime. Anything that
        // does not parse as a long, including null, falls into the catch and is shown unchanged.
        try {
            long timeLong = Long.parseLong(c.show_time);
            holder.tvTime.setText(TimeUtil.formatRelativeTime(context, timeLong));
        } catch (NumberFormatException e) {
            holder.tvTime.setText(c.show_time);
        }
        ImageLoadHelper.getImageLoader().loadCircleImage(context, holder.ivAvatar, c.avatar);
        // A non-empty audio field selects the audio layout. A null or empty string counts as a
        // text comment.
        if (c.audio != null && !c.audio.isEmpty()) {// 音频评论
            showAudioCommentView(holder, c);
        } else {
            showTextCommentView(holder, c);
        }
        // Old reply views are removed and the reply cache is emptied before rebuilding, so a
        // recycled row keeps no replies from its previous item.
        holder.llReply.removeAllViews();
        try {
            holder.replayViews.clear();
        } catch (UnsupportedOperationException e) {

        }
        // llReply is set to GONE when there are no replies, so it takes no space.
        if (c.reply != null && c.reply.size() > 0) {
            holder.llReply.setVisibility(View.VISIBLE);
            addReplies(holder, c.reply);
        } else {
            holder.llReply.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 显示文本评论
     *
     * @param holder
     * @param Comment
     */
    private void showTextCommentView(ViewHolder holder, CommentWrapper Comment) {

        // Hides the audio bar so a recycled audio row does not keep it next to the text.
        if (holder != null && Comment != null) {
            holder.rytAudio.setVisibility(View.GONE);
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(Comment.comment);
        }
    }

    /**
     * 显示音频评论
     *
     * @param holder
     * @param Comment
     */
    private void showAudioCommentView(ViewHolder holder, CommentWrapper Comment) {
        // The audio container and the play button both carry the main comment and share
        // onReppleClickListener. That listener resolves either view to the play button.
        if (holder != null && Comment != null) {
            holder.tvMessage.setVisibility(View.GONE);
            holder.rytAudio.setVisibility(View.VISIBLE);
            holder.rytAudio.setOnClickListener(onReppleClickListener);
            holder.rytAudio.setTag(Comment.getMainComment());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ibtnAudio
                    .getLayoutParams();
            // Width is the scaled base dimension plus half the duration in pixels. For example, if
            // getDimension gives 40, density is 2.0 and audio_timelen is "30", the width is 80 +
            // 15 = 95.
            params.width = (int) (context.getResources().getDimension(R.dimen.width_audio_ibtn) * density)
                    + (stringToInt(Comment.audio_timelen) / 2);
            holder.ibtnAudio.setLayoutParams(params);

            holder.ibtnAudioRepple.setTag(Comment.getMainComment());
            holder.ibtnAudioRepple.setOnClickListener(onReppleClickListener);

            // 显示音频时长
            holder.tvAudioTimeLen.setText((int) StringUtil.parseDoubleOrZero(Comment.audio_timelen) + "\"");
        }
    }

    /**
     * Returns the main comment of a row made by getView. Returns null when the tag holds no holder
     * or no wrapper. A tag of any other type makes the cast throw ClassCastException.
     */
    public Comment getCommentFromItemView(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null && holder.commentWrapper != null) {
            return holder.commentWrapper.getMainComment();
        }
        return null;
    }

    /**
     * 添加回复列表
     *
     * @param holder
     * @param replies
     */
    private void addReplies(ViewHolder holder, List<Comment> replies) {
        View child;
        Comment wordLeave;
        // Builds one view per reply in list order and appends each to holder.llReply.
        for (int i = 0; i < replies.size(); i++) {
            wordLeave = replies.get(i);
            // A view cached at this index is reused as it is. Only a newly inflated view gets its
            // audio bar and message text set below.
            if (i < holder.replayViews.size()) {
                child = holder.replayViews.get(i);
            } else {
                child = inflater.inflate(R.layout.adapter_word_leave_item_reply, null);
                child.findViewById(R.id.message).setTag(wordLeave);
                // An audio reply shows the bar plus a message line with only the names. A text
                // reply hides the bar and puts the names and comment text in the message line.
                if (wordLeave.audio != null && !wordLeave.audio.isEmpty()) {
                    SpannableStringBuilder spanStyle;
                    {
                        child.findViewById(R.id.audio_ryt).setVisibility(View.VISIBLE);
                        child.findViewById(R.id.audio_ryt).setOnClickListener(onReppleClickListener);
                        child.findViewById(R.id.audio_ryt).setTag(wordLeave);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child
                                .findViewById(R.id.audio_ibtn).getLayoutParams();
                        // Same width formula as showAudioCommentView: scaled base dimension plus
                        // half the parsed duration.
                        params.width = (int) (context.getResources().getDimension(R.dimen.width_audio_ibtn) * density)
                                + (stringToInt(wordLeave.audio_timelen) / 2);
                        child.findViewById(R.id.audio_ibtn).setLayoutParams(params);

                        child.findViewById(R.id.audio_repple_ibtn).setTag(wordLeave);
                        child.findViewById(R.id.audio_repple_ibtn).setOnClickListener(onReppleClickListener);

                        // 显示音频时长
                        ((TextView) child.findViewById(R.id.audio_time_len_tv)).setText(wordLeave.audio_timelen
                                + "\"");
                        // The duration above is the raw audio_timelen string. The main comment
                        // instead casts its parsed value to int, so "12.7" can read 12.7" here but
                        // 12" there.
                        spanStyle = getAutherName(child, wordLeave);
                        ((EmojiTextView) child.findViewById(R.id.message)).setText(spanStyle);
                    }
                } else {
                    child.findViewById(R.id.audio_ryt).setVisibility(View.GONE);
                    SpannableStringBuilder spanStyle = getAutherNameAndComment(child, wordLeave);
                    ((EmojiTextView) child.findViewById(R.id.message)).setText(spanStyle);
                }
                // The new view is cached at index i of replayViews, matching its position in
                // llReply.
                holder.replayViews.add(child);
            }
            // Tag and listeners are set on every reply view, new or reused. A click sends the
            // reply to onReplyBtnClick and a long press sends it to onReplayBtnLongClick.
            child.setTag(wordLeave);
            child.setOnClickListener(onReplyClickListener);
            child.setOnLongClickListener(onLongClickListener);
            holder.llReply.addView(child);
        }
    }

    /**
     * 音频时长字符串 转变为int型。
     *
     * @param audio_timelen
     * @return 转变失败输出为0；
     */
    private int stringToInt(String audio_timelen) {
        // Tries an integer parse, then a float parse truncated toward zero, then falls back to 0.
        // So "30" gives 30, "12.7" gives 12 and "abc" gives 0. A null input makes Integer.valueOf
        // throw NumberFormatException and Float.valueOf throw NullPointerException, so it also
        // gives 0.
        Integer i = 0;
        try {
            i = Integer.valueOf(audio_timelen);
        } catch (NumberFormatException e) {
            try {
                Float flo = Float.valueOf(audio_timelen);
                i = flo.intValue();
            } catch (NumberFormatException | NullPointerException e1) {
                i = 0;
            }
        }
        return i;
    }

    /**
     * 显示评论和作者名称
     *
     * @param view
     * @param Comment
     * @return
     */
    private SpannableStringBuilder getAutherNameAndComment(View view, Comment Comment) {
        // nickname and to_nickname must be non-null because their lengths are read below. A null
        // comment is appended as the text "null".
        String toAuthorName = Comment.nickname + context.getString(R.string.hint_reply)
                + Comment.to_nickname + ": " + Comment.comment;
        SpannableStringBuilder spanStyle = new SpannableStringBuilder(toAuthorName);// 用于显示评论者和被评论者名字的样式
        int startIndex = 0;
        int endIndex = Comment.nickname.length();
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the span's end would take the blue
        // colour too.
        spanStyle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The +2 skips the reply string, so the second span covers to_nickname only if
        // R.string.hint_reply is exactly two characters. For example, nickname "Ann" and
        // to_nickname "Bo" give spans 0–3 and 5–7.
        startIndex = Comment.nickname.length() + 2;
        endIndex = (Comment.nickname + Comment.to_nickname).length() + 2;

        spanStyle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanStyle;
    }

    /**
     * 显示文本中的作者名称
     *
     * @param view
     * @param Comment
     * @return
     */
    private SpannableStringBuilder getAutherName(View view, Comment Comment) {
        // Same text as getAutherNameAndComment but without the comment and ending in ':'. It is
        // used for audio replies, whose content is the audio bar.
        String toAuthorName = Comment.nickname + context.getString(R.string.hint_reply)
                + Comment.to_nickname + ":";
        SpannableStringBuilder spanStyle = new SpannableStringBuilder(toAuthorName);// 用于显示评论者和被评论者名字的样式
        int startIndex = 0;
        int endIndex = Comment.nickname.length();
        spanStyle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        startIndex = Comment.nickname.length() + 2;
        // Same end offset as in getAutherNameAndComment. Here the span is EXCLUSIVE_EXCLUSIVE, so
        // later text at its end stays uncoloured.
        endIndex = Comment.nickname.length() + 2 + Comment.to_nickname.length();

        spanStyle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStyle;
    }

    /**
     * Per-row view references cached in the row's tag. commentWrapper is the item last bound, and
     * replayViews holds the reply views added to llReply for that item.
     */
    private class ViewHolder {
        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvTime;
        public EmojiTextView tvMessage;
        public LinearLayout commentRyt;
        public RelativeLayout rytAudio;
        public ImageView ibtnAudio;
        public TextView tvAudioTimeLen;
        public ImageView ibtnAudioRepple;
        private CommentWrapper commentWrapper;
        private LinearLayout llReply;
        private List<View> replayViews = new ArrayList<View>();

    }

    @Override
    public void onClick(View v) {
        // Handles only avatar and name clicks, and only when a btnClickListener was supplied. It
        // opens the space page with the uid and nickname of the wrapper tagged in getView.
        switch (v.getId()) {
            case R.id.avatar:
            case R.id.name:
                if (btnClickListener != null) {
                    CommentWrapper wrapper = (CommentWrapper) v.getTag(R.id.tag_click);
                    SpaceActivity.startPersonHome(context, wrapper.uid, wrapper.nickname);
                }
                break;
        }
    }

    /**
     * Forwards the row body or reply view's tagged Comment to onReplyBtnClick.
     */
    private View.OnClickListener onReplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnClickListener != null) {
                Comment comment = (Comment) v.getTag();
                btnClickListener.onReplyBtnClick(v, comment);
            }
        }
    };
    /**
     * Normalises the clicked view to the play button. The RelativeLayout audio container is
     * forwarded as its audio_repple_ibtn child, and the button itself is forwarded as is. Other
     * view types are ignored, and nothing is sent if the container has no such direct child.
     */
    private View.OnClickListener onReppleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnClickListener != null) {
                Comment comment = (Comment) v.getTag();
                CLog.d(TAG, "onReppleClickListener message.comment" + comment.comment);
                if (v instanceof RelativeLayout) {
                    RelativeLayout me = (RelativeLayout) v;
                    View btn = getRepplebtn(me);
                    if (btn != null) {
                        btnClickListener.onReppleBtnClick(btn, comment);
                    }
                } else if (v instanceof ImageButton) {
                    if (v != null) {
                        btnClickListener.onReppleBtnClick(v, comment);
                    }
                }
            }
        }
    };

    /**
     * Always returns true, so the long press counts as consumed and no click follows. This holds
     * even when there is no tagged comment or no listener.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            Comment comment = (Comment) v.getTag();
            if (null != comment) {
                if (null != btnClickListener)
                    btnClickListener.onReplayBtnLongClick(v, comment);
            }
            return true;
        }
    };

    /**
     * Checks only direct children and returns the first one with the audio_repple_ibtn id.
     */
    private View getRepplebtn(RelativeLayout me) {
        if (me != null) {
            for (int i = 0; i < me.getChildCount(); i++) {
                if (me.getChildAt(i).getId() == R.id.audio_repple_ibtn) {
                    return me.getChildAt(i);
                }
            }
        }
        return null;
    }

    private float density;

    private onReplyBtnClickListener btnClickListener;

    /**
     * Callbacks for row or reply clicks, play-button clicks and reply long presses. Each receives
     * the view and the Comment from its tag.
     */
    public interface onReplyBtnClickListener {
        void onReplyBtnClick(View view, Comment comment);

        void onReppleBtnClick(View view, Comment comment);

        void onReplayBtnLongClick(View view, Comment comment);
    }
}
