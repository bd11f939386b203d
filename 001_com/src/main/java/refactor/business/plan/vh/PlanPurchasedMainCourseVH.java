/*
 * Shows one purchased main course as a list row. initView must run first: it creates the view
 * binding and the shared image-loader options that bindData relies on. bindData casts the item to
 * PlanPurchasedMainCourse and reports it through Callback.onBind. It then fills the cover, the
 * texts, the price views and the add button. A tap on the add button calls onRemove or onAdd,
 * depending on the course's current hasAddPlan state.
 */
package refactor.business.plan.vh;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.VhPlanPurchasedMaincourseBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.data.PlanPurchasedMainCourse;
import refactor.business.plan.helper.PlanHelper;

public class PlanPurchasedMainCourseVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onBind runs on every bind before any view is filled. onAdd and onRemove are mutually
     * exclusive per tap: which one fires depends on hasAddPlan at the moment of the tap.
     */
    public interface Callback {
        void onBind(PlanPurchasedMainCourse course);

        void onAdd(PlanPurchasedMainCourse course);

        void onRemove(PlanPurchasedMainCourse course);
    }


    private VhPlanPurchasedMaincourseBinding binding;
    private LoaderOptions loaderOptions;
    private Callback callback;
    /**
     * Holds the course from the latest bind. The click listener reads this field when the tap
     * happens, not when the listener was created, so a recycled row acts on whatever course it
     * shows now.
     */
    private PlanPurchasedMainCourse course;

    public PlanPurchasedMainCourseVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return 2131494963;
    }

    @Override
    public void bindData(Object o, int i) {
        // When the patch redirect reports the call as handled, the rest of the method is skipped.
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 43409, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        course = (PlanPurchasedMainCourse) o;
        callback.onBind(course);
        // The same LoaderOptions object serves every bind; only its URL changes, so the
        // placeholder and transformations from initView stay in effect.
        loaderOptions.setUrl(course.getCover());
        ImageLoader.getInstance().load(binding.imgCover, loaderOptions);
        binding.tvTitle.setText(course.getTitle());
        binding.tvSubTitle.setText(course.getSubTitle());
        // The course count is filled into the format's %s slot.
        binding.tvAlbumNum.setText(String.format("精选视频%s个", course.getCourseCount()));

        boolean isBought = course.isAlreadyBought();
        // Both branches set all three price views, so a recycled row never keeps the visibility
        // from an earlier course. Price texts are only written when they are shown.
        if (isBought) {
            binding.priceText.setVisibility(View.GONE);
            binding.tvVipPrice.setVisibility(View.GONE);
            binding.tvOrginPrice.setVisibility(View.GONE);
        }else {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.tvVipPrice.setVisibility(View.VISIBLE);
            binding.tvOrginPrice.setVisibility(View.VISIBLE);
            binding.tvVipPrice.setText(course.vip_price);
            binding.tvOrginPrice.setText(String.format("原价%s", course.price));
        }
        binding.tvAdd.setVisibility(course.isCanAddPlan() ? View.VISIBLE : View.GONE);
        // A fresh listener replaces the old one on each bind.
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43411, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (course.hasAddPlan()) {
                    callback.onRemove(course);
                }else {
                    callback.onAdd(course);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Styles the add button from hasAddPlan after the visibility has been set by isCanAddPlan.
        PlanHelper.applyAddState(context, binding.tvAdd, course.hasAddPlan());
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43410, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        // Must happen before bindData, which dereferences binding and loaderOptions without null
        // checks.
        binding = VhPlanPurchasedMaincourseBinding.bind(view);
        Drawable defaultDrawable = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, 2131099740))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
        LoaderOptions options = new LoaderOptions();
        // The round radius is the same 8 dp used for the drawable's corner radius.
        options.setRoundRadius(FZUtils.dpToPx(context, 8));
        options.setPlaceholder(defaultDrawable);
        options.setErrorPlaceholder(defaultDrawable);
        // Center crop runs first, then rounding with the radius set above.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loaderOptions = options;
    }

}
