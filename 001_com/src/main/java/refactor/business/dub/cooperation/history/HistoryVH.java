/*
 * Holds the eight views of one history row: divider, rank image, icon, rank text, avatar, name,
 * time and praise. HistoryVH_ViewBinding fills them from the layout.
 */
package refactor.business.dub.cooperation.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import pl.droidsonroids.gif.GifTextView;

import refactor.common.baseUi.FZBaseViewHolder;

public class HistoryVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_rank)
    ImageView mImgRank;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    /**
     * Declared as GifTextView, so the layout's tv_name must be that type or binding fails.
     */
    @BindView(R.id.tv_name)
    GifTextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
}
