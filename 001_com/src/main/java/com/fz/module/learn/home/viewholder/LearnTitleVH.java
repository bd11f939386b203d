/*
 * Abstract title-row holder whose four view fields are filled by LearnTitleVH_ViewBinding from the
 * annotated ids, with taps on the more text routed to onViewClicked.
 */
package com.fz.module.learn.home.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class LearnTitleVH<D> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;

    /**
     * The body is empty, so a tap has no effect unless a subclass overrides this method.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
    }
}
