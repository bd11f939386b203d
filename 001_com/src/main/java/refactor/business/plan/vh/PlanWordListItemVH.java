/*
 * Shows one word book of a plan as a list row with a cover, title, counts and an add toggle.
 * initView sizes the cover from the screen width and prepares the shared image options. bindData
 * casts the item to PlanWordData, reports it via Callback.onBind and fills the views. The holder
 * is its own click listener: a tap on the add button calls onRemove when the book is already
 * added, and onAdd otherwise.
 */
package refactor.business.plan.vh;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.VhPlanWordListItemBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.data.PlanWordData;
import refactor.business.plan.helper.PlanHelper;

public class PlanWordListItemVH extends BaseViewHolder<Object> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public interface Callback {
        void onBind(PlanWordData data);

        void onAdd(PlanWordData data);

        void onRemove(PlanWordData data);
    }

    private VhPlanWordListItemBinding binding;
    private LoaderOptions loaderOptions;
    private Callback callback;
    /**
     * Holds the latest bound item; onClick reads it when the tap happens.
     */
    private PlanWordData data;

    public PlanWordListItemVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return 2131494965;
    }

    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 43416, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        data = (PlanWordData) o;
        callback.onBind(data);
        // Only the URL changes per bind; the rounding and placeholders set in initView are reused.
        loaderOptions.setUrl(data.image);
        ImageLoader.getInstance().load(binding.imgCover, loaderOptions);
        binding.tvTitle.setText(data.title);
        // join_num is set directly as the text, with no formatting.
        binding.tvSentenceCount.setText(data.join_num);
        binding.tvWordCount.setText(String.format("%s个", data.words_num));
        // The holder itself is the listener, so one listener handles every bind.
        binding.tvAdd.setOnClickListener(this);
        // Styles the add button from isAdd, the same flag onClick checks.
        PlanHelper.applyWordBookState(context, binding.tvAdd, data.isAdd());
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43417, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        binding = VhPlanWordListItemBinding.bind(view);
        // cover scales with a 375-wide design and keeps a 77:100 aspect ratio
        ViewGroup.LayoutParams params = binding.imgCover.getLayoutParams();
        // Width uses the screen width scaled by 77/375; e.g. 1500 px gives 308 px.
        params.width = FZUtils.getScreenWidth(context) * 77 / 375;
        // Height comes from the already truncated width. For example, a width of 308 gives 400,
        // and a screen of 1080 gives a width of 221 and a height of 287.
        params.height = 100 * params.width / 77;
        binding.imgCover.setLayoutParams(params);

        Drawable defaultDrawable = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, 2131099740))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
        LoaderOptions options = new LoaderOptions();
        options.setRoundRadius(FZUtils.dpToPx(context, 8));
        options.setPlaceholder(defaultDrawable);
        options.setErrorPlaceholder(defaultDrawable);
        // Center crop runs first, then rounding with the 8 dp radius.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loaderOptions = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43418, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the add button triggers the callback; any other view still gets click tracking.
        if (v == binding.tvAdd) {
            if (data.isAdd()) {
                callback.onRemove(data);
            }else {
                callback.onAdd(data);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
