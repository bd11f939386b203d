/*
 * Binds leave messages into list rows that show the author's avatar, name, text, relative time and
 * a nested list of replies. getView reuses each row through a ViewHolder, then empties and refills
 * the reply container through addReplies, which keeps the reply views it inflates for that row.
 * Taps on the avatar or the name open the author's home page. Taps on the reply button, which is
 * wired only when isMe is true, and taps on a reply row go to the onReplyBtnClickListener given to
 * the constructor.
 */
package com.prilavex.peiyin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.model.WordLeave;
import com.prilavex.peiyin.model.WordLeaveWrapper;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessageListAdapter extends BaseListAdapter<WordLeaveWrapper> implements View.OnClickListener {
    public interface onReplyBtnClickListener
    {
        void onReplyBtnClick(View v, WordLeave entry);
    }

    private LayoutInflater inflater;
    private Context context;
    private boolean isMe;
    /**
     * Each reply row carries its WordLeave as its plain tag, set in addReplies, and that tag is
     * passed to the listener. If no listener was supplied, the tap is ignored.
     */
    private View.OnClickListener onReplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(null != btnClickListener) {
                WordLeave message = (WordLeave) v.getTag();
                btnClickListener.onReplyBtnClick(v, message);
            }
        }
    };

    public LeaveMessageListAdapter(Context context, onReplyBtnClickListener btnClickListener, boolean isMe) {
        this.context = context;
        this.isMe = isMe;
        this.btnClickListener = btnClickListener;
        inflater = LayoutInflater.from(context);
    }

    private class ViewHolder
    {
        private TextView tvName;
        private ImageView ivAvatar;
        private EmojiTextView tvMessage;
        private TextView tvTime;
        private Button btnReply;
        private LinearLayout llReply;
        /**
         * Holds the reply views inflated for this row and keeps them across rebinds, so a recycled
         * row reuses them by index. The list only grows and is never trimmed.
         */
        private List<View> replayViews = new ArrayList<View>();
    }

    private onReplyBtnClickListener btnClickListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_word_leave_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.ivAvatar = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            viewHolder.tvMessage = (EmojiTextView) convertView.findViewById(R.id.message);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.time);
            viewHolder.btnReply = (Button) convertView.findViewById(R.id.reply);
            viewHolder.llReply = (LinearLayout) convertView.findViewById(R.id.ll_reply_wrapper);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WordLeaveWrapper message = getItem(position);
        viewHolder.tvName.setText(message.nickname);
        viewHolder.tvMessage.setText(message.content);

        ImageLoadHelper.getImageLoader().loadCircleImage(context, viewHolder.ivAvatar, message.avatar);
        viewHolder.tvTime.setText(DateFormatUtil.toRelativeTimeFromString(message.create_time));

        // Clearing first matters because a recycled row may still hold another message's replies.
        // It also detaches the cached reply views, so addReplies can add them again without them
        // already having a parent.
        viewHolder.llReply.removeAllViews();
        if (message.reply != null && message.reply.size()>0){
            viewHolder.llReply.setVisibility(View.VISIBLE);
            addReplies(viewHolder, message.reply);
        }else{
            viewHolder.llReply.setVisibility(View.GONE);
        }

        if(isMe){
            // The tag is the wrapper itself, and onClick unwraps it with getWordLeave before
            // calling the listener.
            viewHolder.btnReply.setTag(message);
            viewHolder.btnReply.setOnClickListener(this);
        }else{
            viewHolder.btnReply.setVisibility(View.GONE);
        }


            // The keyed tag R.id.tag_click is what onClick reads for avatar and name taps.
            viewHolder.ivAvatar.setTag(R.id.tag_click, message);
            viewHolder.ivAvatar.setOnClickListener(this);
            viewHolder.tvName.setTag(R.id.tag_click, message);
            viewHolder.tvName.setOnClickListener(this);


        return convertView;
    }

    private void addReplies(ViewHolder holder, List<WordLeave> replies){
        for (int i = 0; i < replies.size(); i++) {
            WordLeave reply = replies.get(i);
            View child = null;
            // Example: the holder has 2 cached views and the message has 3 replies. Indices 0 and
            // 1 reuse the cached views, and index 2 inflates a new view and caches it.
            if (i < holder.replayViews.size()){
                child = holder.replayViews.get(i);
            }else{
                child = inflater.inflate(R.layout.adapter_word_leave_item_reply, null);
                holder.replayViews.add(child);
            }

            TextView tvMessage = (TextView) child.findViewById(R.id.message);
            // A null reply text is shown as an empty string, so a reused view never keeps the
            // previous reply's text.
            tvMessage.setText(reply.content == null ? "" : reply.content);
            child.setTag(reply);
            child.setOnClickListener(onReplyClickListener);
            holder.llReply.addView(child);
        }
    }
    @Override
    public void onClick(View v) {
        // The switch dispatches on the tapped view's id. The avatar and the name share one branch.
        switch (v.getId()){
            case R.id.avatar:
            case R.id.name:
                // Opening the home page is skipped when the adapter was built without a reply
                // listener.
                if(null != btnClickListener) {
                    WordLeaveWrapper leaveWrapper = (WordLeaveWrapper)v.getTag(R.id.tag_click);
                    SpaceActivity.startPersonHome(context, leaveWrapper.from_uid, leaveWrapper.nickname);
                }
                break;
            case R.id.reply:
                if(null != btnClickListener) {
                    WordLeaveWrapper message1 = (WordLeaveWrapper) v.getTag();
                    btnClickListener.onReplyBtnClick(v, message1.getWordLeave());
                }
                break;
            default:
                break;
        }
    }
}
