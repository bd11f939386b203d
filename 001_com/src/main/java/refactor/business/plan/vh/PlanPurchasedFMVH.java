/*
 * Shows one purchased audio course with cover, title, subtitle and lesson count, plus a button
 * that adds it to or removes it from the plan. It follows the album row: initView prepares a
 * binding and reusable LoaderOptions. bindData stores the course, calls the Callback's onBind,
 * loads the cover and wires the button, leaving add and remove to the Callback.
 */
package refactor.business.plan.vh;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhPlanPurchasedFmBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.plan.helper.PlanHelper;

public class PlanPurchasedFMVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The last bound course; the click listener reads this field when tapped rather than capturing
     * the item.
     */
    private FZFmCourse course;

    private VhPlanPurchasedFmBinding binding;
    private LoaderOptions loaderOptions;
    private Callback callback;

    public PlanPurchasedFMVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_plan_purchased_fm;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 43406, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be an FZFmCourse or the cast throws.
        course = (FZFmCourse) item;
        callback.onBind(course);
        ImageLoader loader = ImageLoader.getInstance();
        // The options from initView are reused and only their URL changes, so initView must have
        // run before this.
        loaderOptions.setUrl(course.pic);
        loader.load(binding.imgCover, loaderOptions);

        binding.tvTitle.setText(course.title);
        binding.tvSubTitle.setText(course.sub_title);
        // For example, lesson_num 8 gives "精选音频8个".
        binding.tvAlbumNum.setText(String.format("精选音频%s个", course.lesson_num));

        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43408, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The added state is checked at tap time: a course already in the plan triggers
                // onRemovePlan, otherwise onAddPlan.
                if (course.hasAddPlan()) {
                    callback.onRemovePlan(course);
                } else {
                    callback.onAddPlan(course);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Re-applied on every bind so a recycled row's button matches this course.
        PlanHelper.applyAddState(context, binding.tvAdd, course.hasAddPlan());
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 43407, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = VhPlanPurchasedFmBinding.bind(convertView);
        // A gray 8dp-rounded drawable is used while loading and on failure, and the cover is
        // center-cropped then rounded to the same radius.
        Drawable errorDrawable = new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(context, R.color.gray_bg))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
        LoaderOptions options = new LoaderOptions();
        options.roundRadius(FZUtils.dpToPx(context, 8));
        options.placeholder(errorDrawable);
        options.errorPlaceholder(errorDrawable);
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loaderOptions = options;
    }

    public interface Callback {
        void onBind(FZFmCourse item);

        void onAddPlan(FZFmCourse item);

        void onRemovePlan(FZFmCourse item);
    }
}
