/*
 * Binds one StudyIndexCommonCourseItem into a list row through view binding: cover image, title
 * and description, with a tap that opens the item's scheme in FZWebViewActivity. initView creates
 * the binding from the row view, and bindData casts the row data and forwards it to bindItem,
 * which depends on that binding. Each method first defers to PatchProxy and returns early when a
 * patch handles the call.
 */
package refactor.business.learningCourses.main;

import android.view.View;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.VhCommonCourseItemStudyIndexBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.data.javaimpl.StudyIndexCommonCourseItem;
import refactor.business.webview.ui.FZWebViewActivity;

public class CommonCourseItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initView; null until then, and bindItem dereferences it.
     */
    VhCommonCourseItemStudyIndexBinding binding;

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 35024, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = VhCommonCourseItemStudyIndexBinding.bind(rootView);
    }

    @Override
    public int getLayoutId() {
        return 2131494936;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35027, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if the adapter supplies anything other than a
        // StudyIndexCommonCourseItem.
        bindItem((StudyIndexCommonCourseItem) data, position);
    }

    public void bindItem(final StudyIndexCommonCourseItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 35025, new Class[]{StudyIndexCommonCourseItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The cover is center-cropped and then rounded with a 6 dp radius; no placeholder or error
        // image is set.
        options.cornerRadius(FZUtils.dpToPx(context, 6));
        options.url(item.cover());
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        imageLoader.load(binding.coverImage, options);
        binding.titleText.setText(item.title());
        binding.describeText.setText(item.description());
        // The listener is reset on each bind and captures the final item parameter, so a recycled
        // row opens the scheme of the item it currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A patched click still records the view click before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35028, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                FZWebViewActivity.intentForUrl(context, item.scheme())
                        .start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
