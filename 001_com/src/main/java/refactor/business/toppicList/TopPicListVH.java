/*
 * Binds one grid cell: it inflates the topic item layout, finds its title and picture views once,
 * then on each bind sets the item's title and loads its picture.
 */
package refactor.business.toppicList;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import refactor.business.toppicList.bean.FZTopBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * TopPic列表的VH
 */

public class TopPicListVH extends FZBaseViewHolder<FZTopBean> {

    private TextView titleView;
    private ImageView picView;

    @Override
    public int getLayoutId() {
        return R.layout.item_top_pic_list_lay;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleView = (TextView) view.findViewById(R.id.vTitle);
        picView = (ImageView) view.findViewById(R.id.vPic);
    }

    @Override
    public void bindData(FZTopBean fzTopBean, int position) {
        // The same light colour resource is passed for both fallback arguments while the picture
        // is missing or loading.
        FZImageLoadHelper.create().loadImage(context, picView, fzTopBean.pic, R.color.color_f0f0f0, R.color.color_f0f0f0);
        titleView.setText(fzTopBean.title);
    }
}
