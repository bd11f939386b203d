/*
 * Binds one textbook course card: a title, a rounded centre-cropped cover, and a click that logs
 * an analytics event and opens the course's scheme in the web view screen. initView must run
 * before binding, because it creates the view binding that bindItem writes into. bindData is the
 * entry point from the list adapter; it casts its data to StudyIndexWrapper and forwards it to
 * bindItem. Each method first offers its call to PatchProxy and skips its body when the proxy
 * reports it handled.
 */
package refactor.business.learningCourses.main;

import android.view.View;

import com.prilavex.peiyin.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.FzViewTeachingMaterialBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.learningCourses.model.StudyIndexWrapper;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 教材课程item vh
 */

public class TeachingMaterialVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FzViewTeachingMaterialBinding binding;

    @Override
    public void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 35088, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds to the already inflated content view rather than inflating a new one.
        binding = FzViewTeachingMaterialBinding.bind(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_teaching_material;
    }

    public void bindItem(final StudyIndexWrapper wrapper, final int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 35089, new Class[]{StudyIndexWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.titleText.setText(wrapper.title);
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.url(wrapper.cover);
        options.placeholder(2131099740);
        options.error(2131099740);
        // A 6 dp radius is 18 px at a density of 3, used together with the CENTER_CROP and ROUND
        // transformations set next.
        options.cornerRadius(FZUtils.dpToPx(context, 6));
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loader.load(binding.image, options);
        // A new listener is set on every bind, replacing the previous one, and captures this
        // bind's wrapper and position.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when the proxy handles the click, the analytics click is still recorded
                // before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35093, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The event is logged before the web page opens.
                trackCourseClick(wrapper.title, position);
                FZWebViewActivity.intentForUrl(context, wrapper.scheme).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void trackCourseClick(String courseName, int position) {
        if (PatchProxy.proxy(new Object[]{courseName, new Integer(position)}, this, changeQuickRedirect, false, 35090, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        // Fixed page and tab values locate the click; the module value is the course title passed
        // in.
        properties.put("page", "学习");
        properties.put("page_tab", "学课程");
        properties.put("page_module", courseName);
        // Sort is 1-based and sent as a string: adapter position 0 becomes "1".
        properties.put("sort", String.valueOf(position + 1));
        FZSensorsTrack.trackEventMap("course_click", properties);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35091, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data that is not a StudyIndexWrapper throws ClassCastException here.
        bindItem((StudyIndexWrapper) data, position);
    }
}
