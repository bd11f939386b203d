/*
 * Shows the rank tab's title and a strip of up to four overlapping round images from the tab's
 * item list. Tapping the item opens the community rank screen. bindData casts the item to
 * FZCircleTabInfo and passes its list to showImages. showImages rebuilds layImg and then resizes
 * it to fit the strip exactly.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.business.circle.main.bean.FZCircleTabItemInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZCircleRankVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    FZCircleTabInfo tabInfo;

    @BindView(R.id.lay_img)
    ViewGroup layImg;

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 28211, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tabInfo = (FZCircleTabInfo) item;
        setTextById(R.id.tv_title, tabInfo.title);
        showImages(tabInfo.list);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 28212, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_circle_rank;
    }

    @OnClick(R.id.lay_item)
    public void onLayImgClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(AptIntent.create(FZIntentCreator.class).communityRankActivity(context));
    }

    private void showImages(List<FZCircleTabItemInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28214, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZListUtils.isEmpty(list)) return;

        layImg.removeAllViews();
        // Capped at four images. Each is 32dp square and shifted right by i*24dp, so neighbours
        // overlap by 8dp.
        for (int i = 0; i < list.size() && i < 4; i++) {
            ImageView img = new ImageView(context);
            img.setBackgroundResource(R.drawable.fz_border_white_oval);
            // The 1.4dp padding keeps the oval border background visible around the loaded image.
            int padding = FZScreenUtils.dp2px(context, 1.4f);
            img.setPadding(padding, padding, padding, padding);
            FZImageLoadHelper.create().loadWithWidth(context, img, list.get(i).image, FZScreenUtils.dp2px(context, 4));
            layImg.addView(img);
            // The cast needs layImg to be a RelativeLayout, because addView without params gives
            // the child its parent's default params type.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
            params.width = FZScreenUtils.dp2px(context, 32);
            params.height = FZScreenUtils.dp2px(context, 32);
            params.setMargins(i * FZScreenUtils.dp2px(context, 24), 0, 0, 0);
            img.setLayoutParams(params);
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layImg.getLayoutParams();
        // Width is the first image plus one 24dp step per further image. 3 items give 32 + 2*24 =
        // 80dp. 6 items are capped to 32 + 3*24 = 104dp, which is where the fourth image ends.
        params.width = FZScreenUtils.dp2px(context, 32) + (Math.min(list.size(), 4) - 1) * FZScreenUtils.dp2px(context, 24);
        layImg.setLayoutParams(params);
    }
}
