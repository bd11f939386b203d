/*
 * View holder for a series-bag card. initView finds the card, cover image and count label and
 * sizes the card from the screen width. bindData then casts each item to FZSeriesBagBean, and
 * bindSeriesBag fills the cover from its pic and the label from its num. The card size is fixed
 * once per holder, so only the image and text change when the holder is reused.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.FZSeriesBagBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZMoreHotIpVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CardView cardLayout;
    private ImageView coverImage;
    private TextView numView;


    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_more_hot_ip_vh;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 16546, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 16546, new Class[]{View.class}, Void.TYPE);
            return;
        }
        cardLayout = itemView.findViewById(R.id.card_layout);
        coverImage = itemView.findViewById(R.id.iv_cover);
        numView = itemView.findViewById(R.id.tv_num);
        // The cast requires the card's parent to be a LinearLayout; LayoutParams of any other
        // parent type throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardLayout.getLayoutParams();
        // The card spans the screen width less 10dp on each side.
        int contentWidth = FZUtils.getScreenWidth(context) - (FZUtils.dpToPx(context, 10) * 2);
        layoutParams.width = FZUtils.getScreenWidth(context) - (FZUtils.dpToPx(context, 10) * 2);//计算宽
        // Height keeps a 355:130 aspect ratio using integer division: a 1020px width gives 1020 ×
        // 130 / 355 = 373px.
        layoutParams.height = contentWidth * 130 / 355;//计算高
        cardLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16548, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16548, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Items bound here must be FZSeriesBagBean; the position is only passed along.
            bindSeriesBag((FZSeriesBagBean) data, position);
        }
    }

    public void bindSeriesBag(FZSeriesBagBean data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16547, new Class[]{FZSeriesBagBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16547, new Class[]{FZSeriesBagBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            // c7 is shown both while loading and when loading fails, so a bad URL leaves a flat
            // colour block.
            options.placeholder(R.color.c7);
            options.error(R.color.c7);
            options.url(data.pic);
            imageLoader.load(coverImage, options);
            // The count is followed by the character 集, so a num of 12 reads "12集".
            numView.setText(data.num + "集");
        }
    }
}
