/*
 * Displays a home entry made of a title, an icon and a cover image, and opens IShowMainActivity
 * when its container is tapped. initView sizes the cover once from the screen width. bindData
 * fills the views only when given a FZHomeIshowWrapper, and otherwise falls back to a fixed cover
 * drawable.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.iShow.IShowMainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZHomeIshowWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 功能：展示美配的vh
 */
public class FZHomeIshowVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_ishow)
    ImageView mImgIshow;

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39660, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // mImgIshow is read right after this call, so the call must stay first.
        super.initView(view);
        // This cast holds only while the cover's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgIshow.getLayoutParams();
        // Keeps the cover at 220/375 of the screen width. Multiplying before dividing keeps
        // integer precision, so a 1080 px screen gives 220 * 1080 / 375 = 633 px.
        params.height = 220 * FZScreenUtils.getScreenWidth(context) / 375;
        mImgIshow.setLayoutParams(params);
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 39661, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any other object, null included, takes the else branch, and the title and icon keep what
        // they showed before.
        if (obj instanceof FZHomeIshowWrapper) {
            FZHomeIshowWrapper ishow = (FZHomeIshowWrapper) obj;
            mTvTitle.setText(ishow.title);
            // The scale type is set only on this loader, which loads the icon; the cover goes
            // through a separate create() call.
            FZIImageLoader imageLoader = FZImageLoadHelper.create();
            imageLoader.setScaleType(1);
            imageLoader.loadWithSize(this.context, mImgIcon, ishow.icon, 2131100167, 2131100167);
            FZImageLoadHelper.create().loadWithSize(this.context, mImgIshow, ishow.cover, 2131231147, 2131231147);
        } else {
            // This is the same drawable id passed for the cover load above.
            mImgIshow.setImageResource(2131231147);
        }
    }

    @OnClick(R.id.cl_root_container)
    public void onClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(IShowMainActivity.createIntent(context));
    }

    @Override
    public int getLayoutId() {
        return 2131493540;
    }
}
