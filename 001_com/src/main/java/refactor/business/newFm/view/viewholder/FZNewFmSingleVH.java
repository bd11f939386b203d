/*
 * Shows one album card in a grid and makes it open the course detail screen when tapped. initView
 * builds shared image options and sizes the picture as a square, and bind fills the data binding,
 * picks the corner badge, and installs a click listener that captures the bound wrapper. The click
 * starts the detail activity with the wrapper's id and title, then trackClick reports the tap as
 * an analytics event. initView must run before bind, which reads the binding and options fields.
 */
package refactor.business.newFm.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.FzItemNewSingelMoreFmBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.newFm.model.bean.FZSingleFmWrapper;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZNewFmSingleVH<D extends FZSingleFmWrapper> extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FzItemNewSingelMoreFmBinding binding;


    @Override
    public int getLayoutId() {
        return 2131493591;
    }

    private LoaderOptions options;

    @Override
    public void initView(View view) {
        // When PatchProxy.proxy reports isSupported, each method here returns without running its
        // own body.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42471, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = FzItemNewSingelMoreFmBinding.bind(view);
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(2131233144);
        options.setErrorImage(2131233144);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.setRadius(FZUtils.dpToPx(this.context, 5));
        this.options = options;
        // three square pictures per row, 48dp of horizontal spacing in total
        int marginHorizontal = FZScreenUtils.dp2px(this.context, 48);
        // Example: on a 720px screen at 2x density, 48dp is 96px, so each side is (720 - 96) / 3 =
        // 208px.
        int height = (FZUtils.getScreenWidth(this.context) - marginHorizontal) / 3;
        ViewGroup.LayoutParams layoutParams = binding.picture.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = height;
        binding.picture.setLayoutParams(layoutParams);
    }


    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 42474, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((D) (FZSingleFmWrapper) o, i);
    }

    public void bind(D wrapper, int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 42472, new Class[]{FZSingleFmWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setWrapper(wrapper);
        binding.setOptions(options);
        // Flushing now keeps a reused holder from showing the previous wrapper's title or picture.
        binding.executePendingBindings();
        //显示是否付费、VIP专享、SVIP专享
        if (wrapper.isNeedBuy()) {
            binding.extraText.setVisibility(View.VISIBLE);
            binding.extraText.setBackgroundResource(2131231297);
            binding.extraText.setText("付费音频");
        } else if ("1".equals(wrapper.is_vip) || "2".equals(wrapper.is_vip)) {
            binding.extraText.setVisibility(View.VISIBLE);
            binding.extraText.setBackgroundResource(2131231299);
            // is_vip "1" shows the VIP label and "2" the SVIP label; any other value, null
            // included, reaches the GONE branch.
            binding.extraText.setText(("1").equals(wrapper.is_vip) ? "VIP专享" : "SVIP专享");
        } else {
            binding.extraText.setVisibility(View.GONE);
        }
        //增加神策埋点
        getItemView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42476, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The Sensors helper is called on both exits of onClick, so the automatic
                    // click record is kept even when the body is skipped.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                FZIntentCreator creator = AptIntent.create(FZIntentCreator.class);
                // The id and title come from the captured wrapper, and the literal is passed as
                // the source argument of the detail intent.
                context.startActivity(creator.fmCourseDetailActivity(context, wrapper.id, "列表", wrapper.title));
                trackClick(wrapper);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sends one home_page_course_album event per tap, tagged with the audio id and title and fixed
     * module and behaviour values.
     */
    private void trackClick(FZSingleFmWrapper wrapper) {
        if (PatchProxy.proxy(new Object[]{wrapper}, this, changeQuickRedirect, false, 42473, new Class[]{FZSingleFmWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("audio_id", wrapper.id);
        paramMap.put("audio_title", wrapper.title);
        paramMap.put("module_name", "听力_tab");
        paramMap.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_course_album", paramMap);
    }
}
