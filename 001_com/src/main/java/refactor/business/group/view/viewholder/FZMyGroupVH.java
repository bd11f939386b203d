/*
 * Holds the views of one row in a list of FZMyGroupAndMsgItem entries: a head image, a message
 * count, a point marker, a name, a time, emoji-capable content text and a divider line. No bind
 * logic appears here. FZMyGroupVH_ViewBinding assigns these package-private fields from the row
 * view by resource id.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.group.model.bean.FZMyGroupAndMsgItem;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 我的小组的viewHolder
 */
public class FZMyGroupVH extends FZBaseViewHolder<FZMyGroupAndMsgItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_head)
    ImageView mImgHead;

    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;

    @BindView(R.id.img_point)
    ImageView mImgPoint;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_content)
    EmojiTextView mTvContent;

    @BindView(R.id.view_line)
    View mViewLine;

}
