/*
 * Shows the purchased-courses entry on the learn home page: a cover image and a count of courses
 * being learned, inside a container sized to screen width. It extends BaseViewHolder directly
 * rather than the module base class used by the course holders. initView binds the views through
 * ButterKnife and sizes the container. bindData casts the item and passes it to bindModule, which
 * loads the cover and formats the count. Tapping the cover navigates to the purchased-course page.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnModulePurchasedVH<D extends LearnModulePurchasedVH.LearnModulePurchased> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @BindView(R.id.img_purchased_cover)
    ImageView mImgPurchasedCover;
    @BindView(R.id.tv_learning_count)
    TextView mTvLearningCount;

    @BindView(R.id.layout_cover)
    View mLayoutCover;

    /**
     * Fills mTrackService when the holder is built.
     */
    public LearnModulePurchasedVH() {
        Router.getInstance().inject(this);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this,
                changeQuickRedirect, false, 7061, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is checked against LearnModulePurchased, so an item of another type fails here
        // with a ClassCastException.
        D purchased = (D) object;
        bindModule(purchased, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this,
                changeQuickRedirect, false, 7058, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding fills the three view fields and wires the cover click to onViewClicked, and it
        // must come first because the next line reads mLayoutCover.
        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams layoutParams = mLayoutCover.getLayoutParams();
        // Width is set from screen width and height from width times 80 / 375; with width 750 the
        // height is 160.
        layoutParams.width = FZUtils.getScreenWidth(context);
        layoutParams.height = layoutParams.width * 80 / 375;
        mLayoutCover.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_purchased;
    }

    @OnClick(R.id.img_purchased_cover)
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this,
                changeQuickRedirect, false, 7060, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // Only the cover's id leads to navigation; any other view passed in does nothing.
        if (id == R.id.img_purchased_cover) {
            LearnRouter.navigateToPurchasedCourse();
        }
    }

    public void bindModule(D purchased, int position) {
        if (PatchProxy.proxy(new Object[]{purchased, new Integer(position)}, this,
                changeQuickRedirect, false, 7059, new Class[]{LearnModulePurchased.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh options object is made for each bind, so no state carries over between binds.
        ImageLoader.getInstance().load(mImgPurchasedCover, Injection.createDefaultOptions().setUrl(purchased.getCover()));
        // The count fills the format argument of the string resource, so a count of 3 shows that
        // string with 3 in place of its placeholder.
        mTvLearningCount.setText(context.getString(R.string.module_learn_d_learning_course, purchased.getLearningCount()));
    }

    /**
     * Plain data for this entry: the cover URL to load and the number of courses being learned.
     */
    public static class LearnModulePurchased {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String cover;
        private int learningCount;

        public LearnModulePurchased(String cover, int learningCount) {
            this.cover = cover;
            this.learningCount = learningCount;
        }

        public int getLearningCount() {
            return learningCount;
        }

        public String getCover() {
            return cover;
        }
    }
}
