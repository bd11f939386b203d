/*
 * View holder for FZMyGroupAndMsgItem rows that declares only four views bound from its layout: a
 * divider, an icon, a title and a count text.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import refactor.business.group.model.bean.FZMyGroupAndMsgItem;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZMessageVH extends FZBaseViewHolder<FZMyGroupAndMsgItem> {
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.text_count)
    TextView mTextCount;


}
