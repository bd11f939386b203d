/*
 * Declares a row holder for an IConversation whose nine view fields are filled in by
 * FZMessageVH_ViewBinding. It adds no layout or bind logic of its own, so nothing here writes to
 * these views.
 */
package refactor.business.message.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZMessageVH extends FZBaseViewHolder<IConversation> {
    /**
     * A static patch slot shared by every instance. No method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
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
}
