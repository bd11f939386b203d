/*
 * Renders one entry of the conversation list from an IConversation: name, time, avatar, unread
 * marker, failure icon, preview text and medal. bindData casts its item and passes it to
 * bindConversation. bindConversation picks colors and the avatar source by the conversation's
 * concrete type, then calls updateUnreadCount and bindMessageContent. The optional
 * OnLongClickListener given at construction receives the row position on a long press. Because
 * holders are reused, each view touched here is set or reset on every bind.
 */
package refactor.business.message.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.MedalHelper;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.prilavex.peiyin.space.message.data.UnFollowConversation;
import com.prilavex.peiyin.util.OtherUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.message.msg_center.FZSystemConversation;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.service.db.dao.FZRemarkDao;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 消息列表
 */
public class FZPrivateMessageVH extends FZBaseViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    EmojiTextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_draft)
    TextView mTvDraft;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.img_wrong)
    ImageView mImgWrong;
    @BindView(R.id.img_medal)
    ImageView mImgMedal;
    @BindView(R.id.view_line)
    View mLine;
    @BindView(R.id.tv_system_title)
    TextView mTvSystemTitle;
    @BindView(R.id.tv_un_follow)
    TextView mTvUnFollow;

    /**
     * Null unless the OnLongClickListener constructor was used. When it is null, bindConversation
     * attaches no long-click handler.
     */
    private OnLongClickListener longClickListener;

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZPrivateMessageVH() {

    }

    public FZPrivateMessageVH(List<IConversation> conversationList) {
    }

    public FZPrivateMessageVH(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_message_v2;
    }

    @Override
    public void bindData(Object obj, int p) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(p)}, this, changeQuickRedirect, false, 42379, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items that are not IConversation throw ClassCastException. A null item passes the cast
        // and is dropped by bindConversation.
        IConversation conversation = (IConversation) obj;
        bindConversation(conversation, p);
    }

    public void bindConversation(final IConversation conversation, final int position) {
        if (PatchProxy.proxy(new Object[]{conversation, new Integer(position)}, this, changeQuickRedirect, false, 42376, new Class[]{IConversation.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null conversation returns before any view is touched, so the row keeps whatever the
        // previous bind showed.
        if (conversation == null)
            return;
        if (longClickListener != null) {
            // The handler captures this bind's position and returns true, so the long press is
            // consumed. A later bind replaces it.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42380, new Class[]{View.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    longClickListener.onItemLongClick(v, position);
                    return true;
                }
            });
        }

        // Row 0 hides the divider and all other rows show it.
        if (position == 0) {
            mLine.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }
        // System conversations get the primary text color and show the system title. All others
        // get the theme color and hide the title.
        if (conversation instanceof FZSystemConversation) {
            mTvName.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary_dark));
            mTvSystemTitle.setVisibility(View.VISIBLE);
        } else {
            mTvName.setTextColor(ContextCompat.getColor(context, R.color.theme_color_primary_dark));
            mTvSystemTitle.setVisibility(View.GONE);
        }
        // The name comes from FZRemarkDao, keyed by the conversation id with the conversation name
        // as the second argument.
        OtherUtils.setTextOrHide(mTvName, FZRemarkDao.getInstance().getRemarkName(conversation.getId(), conversation.getName()));
        // The raw time goes through FZTimeUtils.normalizeToMillis before
        // DateFormatUtil.formatSmartDate formats it.
        OtherUtils.setTextOrHide(mTvTime, DateFormatUtil.formatSmartDate(FZTimeUtils.normalizeToMillis(conversation.getTime())));

        String headUrl = conversation.getHeadUrl();
        // A non-empty head URL that FilePathUtils.isHttpUrl rejects gets the logged-in user's
        // img_url put in front of it. Empty values and values it accepts are used as they are.
        // Example: "p/1.jpg" becomes img_url followed by "p/1.jpg".
        if (!TextUtils.isEmpty(headUrl) && !FilePathUtils.isHttpUrl(headUrl)) {
            headUrl = FZLoginManager.getInstance().getUser().img_url + headUrl;
        }
        // The instanceof checks run in this order and the first match wins. System and unfollow
        // conversations show fixed drawables and ignore headUrl. ImConversation and every other
        // type load headUrl, each passing its own default-head drawable for both placeholder
        // arguments.
        if (conversation instanceof FZSystemConversation) {
            mImgHead.setImageResource(R.drawable.ic_avatar_system);
        } else if (conversation instanceof UnFollowConversation) {
            mImgHead.setImageResource(R.drawable.ic_no_follow_conversation);
        } else if (conversation instanceof ImConversation) {
            FZImageLoadHelper.create().loadImage(
                    IShowDubbingApplication.appContext,
                    mImgHead,
                    headUrl,
                    R.drawable.ic_chat_msg_rongcloud_default_head,
                    R.drawable.ic_chat_msg_rongcloud_default_head);
        } else {
            FZImageLoadHelper.create().loadImage(
                    IShowDubbingApplication.appContext,
                    mImgHead,
                    headUrl,
                    R.drawable.ic_single_chat_default_head,
                    R.drawable.ic_single_chat_default_head);
        }

        // The unread marker and preview text are bound after the avatar, and the medal last.
        updateUnreadCount(conversation);
        bindMessageContent(conversation);
        MedalHelper.showMedal(mImgMedal, conversation.getMedal());
    }

    /**
     * Shows mTvCount only when getUnReadCount() is above zero; zero or a negative count hides it.
     * Only visibility changes here, not the view's text.
     */
    private void updateUnreadCount(IConversation iConversation) {
        if (PatchProxy.proxy(new Object[]{iConversation}, this, changeQuickRedirect, false, 42378, new Class[]{IConversation.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iConversation.getUnReadCount() > 0) {
            mTvCount.setVisibility(View.VISIBLE);
        } else {
            mTvCount.setVisibility(View.GONE);
        }
    }

    private void bindMessageContent(IConversation conversation) {
        if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 42377, new Class[]{IConversation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Status 2 shows mImgWrong and any other status hides it.
        if (conversation.getStatus() == 2) {
            mImgWrong.setVisibility(View.VISIBLE);
        } else {
            mImgWrong.setVisibility(View.GONE);
        }
        // Visibility is forced on before the switch, so a reused row does not keep an earlier
        // hidden state. Only cases 0, 11 and 15 go through OtherUtils.setTextOrHide.
        mTvContent.setVisibility(View.VISIBLE);

        // Types 0, 11 and 15 show the conversation's own content. Each other listed type shows a
        // fixed string resource, and any unlisted type falls to the default string. Example: type
        // 11 shows getContent(), while type 4 reaches default.
        switch (conversation.getMsgType()) {
            case 0:
            case 11:
            case 15:
                OtherUtils.setTextOrHide(mTvContent, conversation.getContent());
                break;
            case 1:
                mTvContent.setText(IShowDubbingApplication.appContext.getString(2131824197));
                break;
            case 2:
                mTvContent.setText(IShowDubbingApplication.appContext.getString(2131824181));
                break;
            case 3:
                mTvContent.setText(IShowDubbingApplication.appContext.getString(2131824187));
                break;
            case 9:
                mTvContent.setText(2131824179);
                break;
            case 16:
                mTvContent.setText(IShowDubbingApplication.appContext.getString(2131824188));
                break;
            case 18:
                mTvContent.setText(2131824194);
                break;
            case 19:
                mTvContent.setText(2131824185);
                break;
            case 20:
                mTvContent.setText(2131824191);
                break;
            case 21:
                mTvContent.setText(2131824192);
                break;
            case 98:
                mTvContent.setText(IShowDubbingApplication.appContext.getString(2131824204));
                break;
            case 99:
                mTvContent.setText(IShowDubbingApplication.appContext.getString(2131823711));
                break;
            default:
                mTvContent.setText(2131823786);
                break;
        }
    }

    /**
     * Receives the long-pressed row view and the position captured when that row was bound.
     */
    public interface OnLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
