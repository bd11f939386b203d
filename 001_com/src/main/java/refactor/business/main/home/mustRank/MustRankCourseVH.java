/*
 * Binds one ranked course row. initView builds the image options once per holder and hands them to
 * the binding, so bindData only swaps the course.
 */
package refactor.business.main.home.mustRank;

import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemHomeMustRankCourseBinding;

import refactor.business.main.home.hotRank.HotRankCourse;

public class MustRankCourseVH extends BaseViewHolder<HotRankCourse> {
    private ItemHomeMustRankCourseBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.item_home_must_rank_course;
    }

    @Override
    public void initView(View view) {
        binding = ItemHomeMustRankCourseBinding.bind(view);
        LoaderOptions loaderOptions = new LoaderOptions();
        // The same resource id serves as both the placeholder and the error image.
        loaderOptions.setPlaceholder(2131099740);
        loaderOptions.setError(2131099740);
        // Centre-crops the image, then rounds its corners to 4 dp, converted to pixels for the
        // device.
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loaderOptions.cornerRadius(FZUtils.dpToPx(context, 4));
        binding.setLoaderOptions(loaderOptions);
    }

    @Override
    public void bindData(HotRankCourse course, int position) {
        binding.setCourse(course);
        // Applies the course at once rather than on the next frame, so a recycled row does not
        // briefly show its previous course.
        binding.executePendingBindings();
    }
}
