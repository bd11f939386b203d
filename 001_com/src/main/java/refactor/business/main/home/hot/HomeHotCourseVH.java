/*
 * Row view holder for a HomeHotCourse card in the hot list. initView runs once per holder: it
 * binds the layout, builds one set of image-loading options and sizes the cover from the screen
 * width. bindData then casts each item to D and hands it to bindCourse, which fills the data
 * binding and sets two counters by hand. bindCourse uses the binding and options that initView
 * creates, so initView must run first.
 */
package refactor.business.main.home.hot;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.ItemHomeHotCourseBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.FZApplicationGlobalData;

public class HomeHotCourseVH<D extends HomeHotCourse>  extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initView and reused for every item this holder binds.
     */
    private ItemHomeHotCourseBinding binding;
    /**
     * Built once in initView and handed to the binding on every bind.
     */
    private LoaderOptions options;

    @Override
    public int getLayoutId() {
        return 2131494015;
    }

    @Override
    public void bindData(Object o, int pos) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false, 36823, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // HomeHotFragment's adapter routes only HomeHotCourse items (view type 1) to this holder.
        bindCourse((D) o, pos);
    }

    @Override
    public void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 36821, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ItemHomeHotCourseBinding.bind(contentView);

        // Placeholder and error image share one resource; the cover is center-cropped, then
        // rounded with a 4 dp radius.
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(2131099740);
        options.setErrorResId(2131099740);
        options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        this.options = options;

        ViewGroup.LayoutParams params = binding.coverView.getLayoutParams();
        // Width is 168/375 of the screen and height keeps a 168:95 ratio, both truncated by
        // integer division: on a 1080 px screen, width = 1080 * 168 / 375 = 483 and height = 483 *
        // 95 / 168 = 273.
        params.width = FZUtils.getScreenWidth(context) * 168 / 375;
        params.height = params.width * 95 / 168;
        binding.coverView.setLayoutParams(params);
    }

    public void bindCourse(D course, int pos) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(pos)}, this, changeQuickRedirect, false, 36822, new Class[]{HomeHotCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setCourse(course);
        binding.setOptions(options);
        // Runs pending bindings now, so whatever the layout binds is applied before the manual
        // view updates below rather than after them.
        binding.executePendingBindings();
        // rightHalf shows only when the view count is positive and
        // FZApplicationGlobalData.currentId equals 1; its text is the count followed by the
        // suffix, e.g. views 1200 gives "1200热度".
        binding.rightHalf.setVisibility(course.getViews() > 0 && FZApplicationGlobalData.currentId == 1 ? View.VISIBLE : View.GONE);
        binding.rightHalf.setText(String.format("%s热度", course.getViews()));
        // ratingView depends only on currentId, not on the count, so a zero count is still shown,
        // e.g. "0配音"; both texts are set even when their views are GONE.
        binding.ratingView.setVisibility(FZApplicationGlobalData.currentId == 1 ? View.VISIBLE : View.GONE);
        binding.ratingView.setText(String.format("%s配音", course.getShows()));
    }

}
