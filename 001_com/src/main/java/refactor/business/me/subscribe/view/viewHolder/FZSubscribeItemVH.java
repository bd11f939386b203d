/*
 * Displays one subscription card: the cover image, title, latest episode title, relative update
 * time and view count, plus flags that show or hide a bottom line, a TV icon, a price tag and a
 * "new" badge. initView fixes the card's size from the screen width before anything is bound.
 * bindData casts its item to FZSubscribe and fills the views through bindSubscribe.
 */
package refactor.business.me.subscribe.view.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZSubscribeItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.root)
    RelativeLayout rootLayout;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_tv)
    ImageView imgTV;
    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.text_tag)
    TextView textTag;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_sub_title)
    TextView textSubTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.line_bottom)
    View lineBottom;

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 41514, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Sizing example: on a 1080 px wide screen, imageWidth is 492.48, so the image is 492 px
        // wide and 262 px tall (492.48 / 1.8791208). At a density of 3, the root is 262 + 90 = 352
        // px tall.
        float imageWidth = FZScreenUtils.getScreenWidth(context) * 0.456F;
        // The casts assume the root sits inside a RelativeLayout and imgBg sits inside a
        // FrameLayout; any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams rootLayoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        int height = (int) (imageWidth / 1.8791208F);
        // The extra 30 dp is added to the root only. The image itself keeps the computed height.
        rootLayoutParams.height = height + FZScreenUtils.dp2px(context, 30);
        rootLayout.setLayoutParams(rootLayoutParams);
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) imgBg.getLayoutParams();
        imageLayoutParams.height = height;
        imageLayoutParams.width = (int) (imageWidth);
        imgBg.setLayoutParams(imageLayoutParams);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 41516, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindSubscribe((FZSubscribe) o, position);
    }

    public void bindSubscribe(FZSubscribe subscribe, int position) {
        if (PatchProxy.proxy(new Object[]{subscribe, new Integer(position)}, this, changeQuickRedirect, false, 41515, new Class[]{FZSubscribe.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null subscribe changes nothing, so a recycled holder keeps whatever the previous item
        // left on screen.
        if (subscribe != null) {
            // The same drawable is used both as the placeholder and as the fallback when loading
            // fails.
            FZImageLoadHelper.create().loadImage(this, imgBg, subscribe.pic, 2131232558, 2131232558);
            textTitle.setText(subscribe.title);
            textSubTitle.setText(subscribe.latest_title);
            textTime.setText(TimeUtil.formatRelativeTime(context, subscribe.update_time));
            // Concatenating views with an empty string passes text to setText. Passing the int
            // directly would be read as a string resource id.
            textCount.setText("" + subscribe.views);
            // Each flag sets visibility in both branches, so a recycled holder never keeps a badge
            // from the item it showed before.
            if (subscribe.isShowBottomLine()) {
                lineBottom.setVisibility(View.VISIBLE);
            } else {
                lineBottom.setVisibility(View.GONE);
            }
            if (subscribe.cid == 2) {//电视剧
                imgTV.setVisibility(View.VISIBLE);
            } else {
                imgTV.setVisibility(View.GONE);
            }
            if (subscribe.price > 0) {
                textTag.setVisibility(View.VISIBLE);
            } else {
                textTag.setVisibility(View.GONE);
            }
            if (subscribe.hasNews()) {
                imgNew.setVisibility(View.VISIBLE);
            } else {
                imgNew.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493938;
    }
}
