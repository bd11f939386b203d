/*
 * Shows one MoreShow entry through a generated data-binding object. initView runs first: it
 * creates the binding, builds image options shared by every later bind, and sizes the cover from
 * the screen width. bindShow then gives the binding the item, those options and this holder as
 * click listener, and applies VIP styling to the description text. onClick acts only for the
 * avatar, where it opens that user's home page.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.ItemMoreShowBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.dub.model.bean.MoreShow;
import refactor.common.utils.FZVipViewUtils;

public class MoreShowVH<D extends MoreShow> extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemMoreShowBinding binding;
    /**
     * Built once in initView and reused for every bind, so bindShow must not run before initView.
     */
    private LoaderOptions imageOptions;

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 32122, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindShow((D) item, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 32119, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ItemMoreShowBinding.inflate(itemView);
        LoaderOptions options = new LoaderOptions();
        // The same drawable serves as placeholder while loading and as fallback on failure.
        options.placeholder(2131099740);
        options.error(2131099740);
        // The corner radius is 6dp converted to pixels for this context's density.
        options.roundRadius(FZUtils.dpToPx(context, 6));
        // Center crop runs before rounding, so the corners are cut from the cropped image.
        options.transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        imageOptions = options;

        ViewGroup.LayoutParams layoutParams = binding.cover.getLayoutParams();
        // Multiplying before the integer divide keeps precision. On a 1080px screen the width is
        // 1080*139/375 = 400 (400.32 truncated), and the height is 400*78/139 = 224, which keeps
        // the 139:78 shape.
        layoutParams.width = FZUtils.getScreenWidth(context) * 139 / 375;
        layoutParams.height = layoutParams.width * 78 / 139;
        binding.cover.setLayoutParams(layoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32121, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The check is by identity, so only the avatar view acts. Any other view routed here is
        // only tracked.
        if (binding.avatarView == v) {
            // The uid comes from the show currently held by the binding, which is the item last
            // passed to bindShow.
            context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, binding.getShow().getUid()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindShow(D show, int position) {
        if (PatchProxy.proxy(new Object[]{show, new Integer(position)}, this, changeQuickRedirect, false, 32120, new Class[]{MoreShow.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setShow(show);
        binding.setOptions(imageOptions);
        binding.setClickListener(this);
        // Bindings run right away instead of on the next frame, so a recycled row does not briefly
        // show the previous item.
        binding.executePendingBindings();
        // VIP styling is applied after the pending bindings have run.
        FZVipViewUtils.setVipStyle(binding.descriptionText, show.isVip(), show.isSvip());
    }

    @Override
    public int getLayoutId() {
        return 2131494035;
    }
}
