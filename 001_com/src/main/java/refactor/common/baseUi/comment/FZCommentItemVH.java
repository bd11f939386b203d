/*
 * Renders one comment row and routes its taps to a CommentActionListener. updateView fills the
 * avatar, name, VIP badge, dav icon, relative time, support count and text from an FZIComment,
 * then feeds its reply list to a nested RecyclerView. Each reply row shows "nickname + reply hint
 * + target nickname: text", and both names are links to that person's home page. The row keeps the
 * bound comment and its position in fields. Reply rows read those fields when they bind, to stamp
 * each reply with its parent id and position, so the parent must be bound before its replies.
 */
package refactor.common.baseUi.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.TimeUtil;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZResourceUtils;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.widget.FZEmojiTextView;
import refactor.common.baseUi.widget.FZVipView;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.ImageLoader;

public class FZCommentItemVH extends BaseViewHolder<Object> {
    @Bind(R.id.imgAvatar)
    ImageView imgAvatar;
    @Bind(R.id.textName)
    TextView textName;
    @Bind(R.id.textTime)
    TextView textTime;
    @Bind(R.id.textSuports)
    TextView textSuports;
    @Bind(R.id.textComment)
    FZEmojiTextView textComment;
    @Bind(R.id.img_vip)
    FZVipView img_vip;
    @Bind(R.id.imgDaV)
    ImageView imgDaV;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.lineView)
    View lineView;

    /**
     * Supplied by the constructor and shared with the reply rows, which report their replies
     * through it.
     */
    CommentActionListener listener;

    /**
     * Set on each bind with an FZIComment; click handlers and reply rows read these fields rather
     * than asking the adapter.
     */
    FZIComment comment;
    int position;

    public FZCommentItemVH(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_comment_item;
    }

    /**
     * Items that are null or not an FZIComment return without touching the views, so a recycled
     * holder keeps its previous content.
     */
    @Override
    public void updateView(Object raw, int position) {
        if (raw == null || !(raw instanceof FZIComment)) {
            return;
        }

        this.comment = (FZIComment) raw;
        this.position = position;
        // The position is written into the comment before the empty-id check, so even hidden rows
        // record where they sit.
        this.comment.setPosition(this.position);
        // A null or empty id collapses the whole row to GONE and skips all remaining binding. The
        // next bind with an id sets it VISIBLE again.
        if (TextUtils.isEmpty(this.comment.getId())) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().display(this, imgAvatar, comment.getAvatar());
        textName.setText(comment.getNickname());
        // VIP authors get the c10 name color and the badge; everyone else gets c5 with the badge
        // hidden.
        if (comment.isVip()) {
            textName.setTextColor(ContextCompat.getColor(context, R.color.c10));
            img_vip.setVisibility(View.VISIBLE);
        } else {
            textName.setTextColor(ContextCompat.getColor(context, R.color.c5));
            img_vip.setVisibility(View.GONE);
        }
        if (comment.isDav()) {
            imgDaV.setVisibility(View.VISIBLE);
        } else {
            imgDaV.setVisibility(View.GONE);
        }

        textTime.setText(TimeUtil.formatRelativeTime(context, comment.getCreate_time()));

        // Selected state and text color both follow isSupport, so the drawable and the text agree:
        // supported shows c1, otherwise c5.
        textSuports.setSelected(comment.isSupport());
        if (comment.isSupport()) {
            textSuports.setTextColor(FZResourceUtils.getColor(R.color.c1));
        } else {
            textSuports.setTextColor(FZResourceUtils.getColor(R.color.c5));
        }

        // A count of 0 or less shows empty text rather than "0"; positive counts go through
        // FZNumberUtils.formatCount.
        if (comment.getSupports() > 0) {
            textSuports.setText(FZNumberUtils.formatCount(comment.getSupports()));
        } else {
            textSuports.setText("");
        }

        textComment.setText(comment.getComment());

        // A null or empty reply list hides the nested list entirely.
        if (comment.getReply() != null && comment.getReply().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // The reply adapter is created once per holder and then reused. Later binds only swap
            // its items, so the adapter and layout manager are not set again.
            if (replyAdapter == null) {
                replyAdapter = new CommonRecyclerAdapter<FZIComment>() {
                    @Override
                    public com.pelbelor.commonadapter.BaseViewHolder<FZIComment> createItemViewHolder(int viewType) {
                        return new CommentReplyItemVH();
                    }
                };
                recyclerView.setAdapter(replyAdapter);
                // Nested scrolling is turned off so the reply list does not scroll on its own
                // inside the outer list.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
            replyAdapter.setItems(comment.getReply());
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        if (comment.showBottomLine()) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.imgAvatar, R.id.textSuports, R.id.textComment})
    public void onClick(View view) {
        // Dispatches by view id. The avatar opens the author's home page with the uid turned into
        // a string, e.g. uid 42 becomes "42".
        switch (view.getId()) {
            case R.id.imgAvatar:
                context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, comment.getUid() + ""));
                break;
            case R.id.textComment:
                listener.onCommentClick(view, comment);
                break;
            case R.id.textSuports:
                // Guests and already-supported comments return early; otherwise the listener fires.
                if (FZLoginManager.getInstance().isGuest()) {
                    return;
                }
                if (comment.isSupport()) {
                    return;
                }
                listener.onSupportClick(comment);
                break;
        }
    }

    /**
     * Returning true consumes the long press, so the click handler for textComment does not also
     * fire.
     */
    @OnLongClick({R.id.textComment})
    public boolean onLongClick(View view) {
        listener.onCommentLongClick(view, comment);
        return true;
    }

    // 点赞和回复点击事件
    public interface CommentActionListener {
        /**
         * The two click methods are called by both top-level and reply rows. For a reply, the
         * comment passed in carries the parent id and positions set in
         * CommentReplyItemVH.updateView. onSupportClick comes only from the top-level row.
         */
        void onCommentLongClick(View view, FZIComment comment);

        void onCommentClick(View view, FZIComment comment);

        void onSupportClick(FZIComment comment);
    }

    /**
     * Created on demand in updateView the first time this holder binds a comment that has replies.
     */
    CommonRecyclerAdapter<FZIComment> replyAdapter;

    /**
     * Row for one reply in the nested list. Its own comment and position fields shadow the outer
     * ones of the same names, so it reaches the parent through FZCommentItemVH.this.
     */
    class CommentReplyItemVH extends BaseViewHolder<FZIComment> {
        @Bind(R.id.textReply)
        FZEmojiTextView textReply;
        FZIComment comment;
        int position;

        @Override
        public int getLayoutResId() {
            return R.layout.fz_view_comment_reply_item;
        }

        @Override
        public void updateView(FZIComment comment, int position) {
            // A null reply is skipped, leaving the row's old text.
            if (comment == null) return;
            this.position = position;
            this.comment = comment;
            // Stamps the reply so a listener that gets only the reply can find both rows. Example:
            // the third reply under the parent at position 5 gets position 2 and commentPosition
            // 5.
            this.comment.setCommentId(FZCommentItemVH.this.comment.getId());
            this.comment.setPosition(this.position);
            this.comment.setCommentPosition(FZCommentItemVH.this.position);
            textReply.setText(buildReplyText(this.comment));
            // LinkMovementMethod is what lets the PersonLinkSpan name links receive taps.
            textReply.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @OnClick({R.id.textReply})
        public void onClick(View view) {
            listener.onCommentClick(view, comment);
        }

        @OnLongClick(R.id.textReply)
        public boolean onLongClick(View view) {
            listener.onCommentLongClick(view, comment);
            return true;
        }

        /**
         * Both names are colored c1 and made clickable. getNickname() must not be null, since its
         * length is read for the span offsets.
         */
        private SpannableStringBuilder buildReplyText(FZIComment reply) {
            String souceText = reply.getNickname()
                    + context.getString(R.string.hint_reply)
                    + reply.getTo_nickname()
                    + ": "
                    + reply.getComment();

            SpannableStringBuilder builder = new SpannableStringBuilder(souceText);
            int firstSpanLen = reply.getNickname().length();
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c1)),
                    0,
                    firstSpanLen,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new PersonLinkSpan(context, reply.getUid()), 0, firstSpanLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // These offsets assume R.string.hint_reply is exactly two characters. Example:
            // nickname "Ann" and to_nickname "Bo" give keyStart 3+2=5 and keyEnd 5+2=7. That span
            // covers "Bo", with the hint at indices 3 and 4.
            int keyStart = reply.getNickname().length() + 2;
            int keyEnd = (reply.getNickname() + reply.getTo_nickname()).length() + 2;
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c1)),
                    keyStart,
                    keyEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new PersonLinkSpan(context, reply.getTo_uid()), keyStart, keyEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }
    }


    /**
     * Clickable span that opens the given user's home page; its draw state is set here to match
     * the ForegroundColorSpan it overlaps.
     */
    class PersonLinkSpan extends ClickableSpan {
        private int userId;
        private Context context;

        public PersonLinkSpan(Context context, int userId) {
            this.context = context;
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
            // A userId of 0 makes the link do nothing on tap.
            if (userId != 0) {
                FZCommentItemVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, userId + ""));
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the link in c1 without the default underline, so it matches the plain name
            // color.
            ds.setColor(context.getResources().getColor(R.color.c1));
            ds.setUnderlineText(false);
        }
    }
}
