/*
 * Holds the medal image and title views of a holder typed on FZMedalWallBean.RecentMedalsBean; the
 * class declares no binding logic of its own.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZRecentMedalVH extends FZBaseViewHolder<FZMedalWallBean.RecentMedalsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
}
