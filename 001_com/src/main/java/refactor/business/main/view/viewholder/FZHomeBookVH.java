/*
 * Declares five ButterKnife-bound views for a home-page row typed to FZHomeWrapper, three
 * TextViews and two ImageViews, and nothing here fills them with data.
 */
package refactor.business.main.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZHomeBookVH extends FZBaseViewHolder<FZHomeWrapper> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mImgIcon)
    ImageView mImgIcon;
    @BindView(R.id.mImgCover)
    ImageView mImgCover;
    @BindView(R.id.mTvTag)
    TextView mTvTag;
    @BindView(R.id.mTvMore)
    TextView mTvMore;
}
