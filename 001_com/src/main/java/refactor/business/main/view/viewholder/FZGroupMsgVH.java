/*
 * Fills one conversation row in a message list from an IConversation: a formatted time, an avatar
 * with a group-chat fallback image, a one-line preview chosen by message type, an unread badge and
 * a display name. bindData is the entry point. It casts its argument and hands it to
 * bindConversation, which reads only from the conversation and the app context and writes only to
 * the ButterKnife-bound views. Each method first offers the call to Robust's PatchProxy. If a
 * patch reports that it handled the call, the method returns without running its own body.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.prilavex.peiyin.util.OtherUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZRoundImageView;
import refactor.common.utils.FZTimeUtils;
import refactor.service.db.dao.FZRemarkDao;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZGroupMsgVH extends FZBaseViewHolder {
    /**
     * Robust hot-patch hook. While it is null, PatchProxy.proxy reports the call as unhandled and
     * the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_head)
    FZRoundImageView imgHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.view_line)
    View viewLine;

    public void bindConversation(IConversation conversation, int position) {
        if (PatchProxy.proxy(new Object[]{conversation, new Integer(position)}, this, changeQuickRedirect, false, 39594, new Class[]{IConversation.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String headUrl = conversation.getHeadUrl();
        // The conversation time is normalized by FZTimeUtils before DateFormatUtil formats it, and
        // the result goes to setTextOrHide instead of a plain setText.
        OtherUtils.setTextOrHide(this.tvTime, DateFormatUtil.formatSmartDate(FZTimeUtils.normalizeToMillis(conversation.getTime())));
        // The same grouping_chat drawable is passed in both fallback positions of loadImage.
        FZImageLoadHelper.create().loadImage(IShowDubbingApplication.appContext, this.imgHead, headUrl, R.drawable.grouping_chat, R.drawable.grouping_chat);
        // Reset on every bind because the row's views keep whatever an earlier bind left on them,
        // and the text types below go through setTextOrHide while the other cases only set text.
        this.tvContent.setVisibility(View.VISIBLE);
        // Types 0, 11 and 15 show the message text itself. Each other listed type shows a fixed
        // string resource. Any unlisted type, for example 5, falls through to not_support_msg.
        switch (conversation.getMsgType()) {
            case 0:
            case 11:
            case 15:
                OtherUtils.setTextOrHide(this.tvContent, conversation.getContent());
                break;
            case 1:
                this.tvContent.setText(IShowDubbingApplication.appContext.getString(R.string.get_image));
                break;
            case 2:
                this.tvContent.setText(IShowDubbingApplication.appContext.getString(R.string.get_voice));
                break;
            case 3:
                this.tvContent.setText(IShowDubbingApplication.appContext.getString(R.string.get_movie));
                break;
            case 4:
                this.tvContent.setText( R.string.get_chat_course);
                break;
            case 9:
                this.tvContent.setText( R.string.get_chat_co_works);
                break;
            case 16:
                this.tvContent.setText(IShowDubbingApplication.appContext.getString(R.string.taskMsg));
                break;
            case 18:
                this.tvContent.setText(R.string.get_notification);
                break;
            case 19:
                this.tvContent.setText( R.string.get_study_card);
                break;
            case 20:
                this.tvContent.setText( R.string.get_study_group);
                break;
            case 99:
                this.tvContent.setText(IShowDubbingApplication.appContext.getString(R.string.get_system_msg));
                break;
            case 98:
                this.tvContent.setText(IShowDubbingApplication.appContext.getString(R.string.get_audio_msg));
                break;
            default:
                this.tvContent.setText(R.string.not_support_msg);
                break;
        }
        // Only the badge's visibility is decided here: it is shown for one or more unread
        // messages, and gone for a count of zero or below.
        if (conversation.getUnReadCount() > 0) {
            this.tvCount.setVisibility(View.VISIBLE);
        } else {
            this.tvCount.setVisibility(View.GONE);
        }
        // The name shown is whatever FZRemarkDao returns for the conversation id, with the
        // conversation's own name passed as the second argument.
        OtherUtils.setTextOrHide(tvName, FZRemarkDao.getInstance().getRemarkName(conversation.getId(), conversation.getName()));
    }

    /**
     * The cast is unchecked. Data that is not an IConversation throws ClassCastException, and null
     * passes the cast and then fails on the first getter in bindConversation.
     */
    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 39595, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindConversation((IConversation) data, position);
    }

    /**
     * The row layout in which the bound views are looked up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.rv_item_message_group;
    }
}
