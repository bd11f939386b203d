/*
 * Binds one HotRankCourse into an item_home_hot_rank_course row. initView runs first for each
 * holder: it binds the layout, builds the image options reused by every bind and sizes the cover
 * view. bindData then casts the item and passes it to bind. bind sets the data-binding variables
 * and toggles two views according to FZApplicationGlobalData.currentId.
 */
package refactor.business.main.home.hotRank;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemHomeHotRankCourseBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.FZApplicationGlobalData;

public class HotRankCourseVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemHomeHotRankCourseBinding binding;
    private LoaderOptions loaderOptions;

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 36881, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // obj must be a HotRankCourse, or the cast throws ClassCastException.
        bind((HotRankCourse) obj, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_hot_rank_course;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36879, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.binding = ItemHomeHotRankCourseBinding.bind(view);
        LoaderOptions loaderOptions = new LoaderOptions();
        // Placeholder and error share one resource; images are center-cropped, then rounded with 4
        // dp corners.
        loaderOptions.setPlaceholder(2131099740);
        loaderOptions.setError(2131099740);
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loaderOptions.cornerRadius(FZUtils.dpToPx(this.context, 4));
        this.loaderOptions = loaderOptions;
        // Cover takes 128/375 of the screen width with a 128:72 aspect ratio
        ViewGroup.LayoutParams layoutParams = this.binding.badgeView.getLayoutParams();
        // Integer division truncates: a 1080 px screen gives a width of 368 and a height of 207.
        layoutParams.width = (FZUtils.getScreenWidth(this.context) * 128) / 375;
        layoutParams.height = (layoutParams.width * 72) / 128;
        this.binding.badgeView.setLayoutParams(layoutParams);
    }

    public void bind(HotRankCourse hotRankCourse, int i) {
        if (PatchProxy.proxy(new Object[]{hotRankCourse, new Integer(i)}, this, changeQuickRedirect, false, 36880, new Class[]{HotRankCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.binding.setCourse(hotRankCourse);
        this.binding.setRank(Integer.valueOf(hotRankCourse.getRank()));
        this.binding.setOptions(this.loaderOptions);
        // Forces the binding to apply now, before the visibility changes below.
        this.binding.executePendingBindings();
        // The subtitle and duration views are shown together only when currentId is 1, and both
        // are hidden otherwise.
        this.binding.subtitleView.setVisibility(FZApplicationGlobalData.currentId == 1 ? View.VISIBLE : View.GONE);
        this.binding.durationView.setVisibility(FZApplicationGlobalData.currentId != 1 ? View.GONE : View.VISIBLE);
    }
}
