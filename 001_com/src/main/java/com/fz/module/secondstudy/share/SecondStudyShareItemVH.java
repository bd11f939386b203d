/*
 * Shows one share option in a list. initView binds the two fields with ButterKnife against the row
 * inflated from getLayoutId, and bindData passes each item on to bindItem, which sets the icon and
 * the title.
 */
package com.fz.module.secondstudy.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.secondstudy.R;
import com.fz.module.secondstudy.show.SecondStudyShareItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 分享列表项
 */
public class SecondStudyShareItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.tv_share)
    TextView mTvShare;

    @Override
    public void bindData(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 14094, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter hands in anything other than a
        // SecondStudyShareItem.
        bindItem((SecondStudyShareItem) t, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14092, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // This must run before bindItem, since bindItem writes to the bound fields.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_secondstudy_item_share;
    }

    public void bindItem(SecondStudyShareItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 14093, new Class[]{SecondStudyShareItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // mImg is used as a drawable resource id.
        mImgShare.setImageResource(item.mImg);
        mTvShare.setText(item.mTitle);
    }
}
