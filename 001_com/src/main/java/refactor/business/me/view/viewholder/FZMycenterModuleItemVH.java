/*
 * Holds the image and title views for one personal-center function entry. The binding class fills
 * both fields, and no data binding is defined here.
 */
package refactor.business.me.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 我的功能item
 */

public class FZMycenterModuleItemVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_image)
    ImageView imgImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
}
