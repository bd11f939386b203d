/*
 * Renders one video cell of the selection grid: cover image, selected overlay, view count, title,
 * subtitle and buy tag. initView gives the image and the overlay the same computed width and
 * height from the screen width, so the overlay lines up with the image. bindData then fills in the
 * texts, loads the cover, and shows or hides the overlay and tag from the FZTVVideo's flags.
 */
package refactor.business.recordCourse.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import refactor.business.recordCourse.model.bean.FZTVVideo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZTVDetailSelectionsItemVH extends FZBaseViewHolder {

    @BindView(R.id.imgBg) ImageView imgBg;                        // 图片
    @BindView(R.id.viewSelBg) LinearLayout viewSelBg;             // 选中状态
    @BindView(R.id.textCount) TextView textCount;                 // 播放次数
    @BindView(R.id.textBuyTag) TextView textBuyTag;               // 购买标签
    @BindView(R.id.textTitle) TextView textTitle;                 //标题
    @BindView(R.id.textSubTitle) TextView textSubTitle;           // 副标题

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_tv_detail_selection_grid;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // The width is one third of the screen width less 10dp. Example: a 1080px screen at
        // density 3 gives (1080 - 30) / 3 = 350px.
        int width = (FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 10)) / 3; // 宽度
        // The height is the width times the fixed factor, truncated: 350 * 0.5365854 ≈ 187.8, so
        // 187px.
        int height = (int) (width * 0.5365854F); // 高度
        params.height = height;
        params.width = width;
        imgBg.setLayoutParams(params);

        // The selection overlay gets the same size as the image so it covers it exactly.
        RelativeLayout.LayoutParams paramsItem = (RelativeLayout.LayoutParams) viewSelBg.getLayoutParams();
        paramsItem.height = height;
        paramsItem.width = width;
        viewSelBg.setLayoutParams(paramsItem);
    }

    @Override
    public void bindData(Object item, int index) {
        bindData((FZTVVideo) item, index);
    }

    public void bindData(FZTVVideo item, int index) {
        if (item == null) {
            return;
        }
        this.textTitle.setText(item.title + "");
        this.textSubTitle.setText(item.sub_title + "");

        // Both branches set visibility, so no overlay state from an earlier bind carries over; the
        // buy tag below works the same way.
        if (item.isSelected()) {
            viewSelBg.setVisibility(View.VISIBLE);
        } else {
            viewSelBg.setVisibility(View.GONE);
        }

        textCount.setText(FZUtils.formatCount(item.views) + "");


        // The same default drawable fills both fallback slots of the image load.
        FZImageLoadHelper.create().loadImage(this, imgBg, item.pic,R.drawable.fz_tv_default,R.drawable.fz_tv_default);

        if (!item.isNeedBuy()) {
            this.textBuyTag.setVisibility(View.GONE);
        } else {
            this.textBuyTag.setVisibility(View.VISIBLE);
        }
    }

}
