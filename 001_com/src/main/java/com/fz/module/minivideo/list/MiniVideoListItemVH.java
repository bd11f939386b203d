/*
 * Shows one mini video as a cell in a two-column grid through data binding. initView binds the
 * inflated view, builds the cover and avatar image options once and sizes the cover; bindData and
 * bindItem then push the item, both options, the highlight flag and this holder as click listener
 * into the binding. initView must run before any bind, because bindItem reads the binding and
 * options it creates. Clicking the avatar looks up a MiniVideoDependence through the router and
 * opens a web page for the bound author's uid.
 */
package com.fz.module.minivideo.list;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.MiniVideoGlobalData;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemMiniVideoListBinding;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MiniVideoListItemVH extends BaseViewHolder implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed per holder and written to the binding's round variable on every bind.
     */
    private final boolean highlighted;
    private LoaderOptions coverOptions;
    private LoaderOptions avatarOptions;

    protected ModuleMinivideoItemMiniVideoListBinding binding;

    public MiniVideoListItemVH(boolean isHighlighted) {
        this.highlighted = isHighlighted;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 13652, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is unchecked, so the adapter must only pass MiniVideoListItem here or a
        // ClassCastException follows.
        bindItem((MiniVideoListItem) data, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13649, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleMinivideoItemMiniVideoListBinding.bindDefault(itemView);

        LoaderOptions options = Injection.getDefaultLoaderOptions();
        // Cover images are center-cropped, then given rounded corners.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,LoaderOptions.Transformation.ROUND});
        // The 6dp radius is converted to pixels for the current screen density.
        options.setRoundRadius(FZUtils.dpToPx(context,6));
        // A transparent placeholder and error image leave the placeholderView background visible
        // while the cover loads or after it fails.
        options.setPlaceholder(R.color.transparent);
        options.setError(R.color.transparent);
        coverOptions = options;
        avatarOptions = Injection.getCircleAvatarOptions();
        // two columns; the cover keeps a 170:248 aspect ratio
        ViewGroup.LayoutParams layoutParams = this.binding.coverView.getLayoutParams();
        // Example: a 1080px screen at density 3 loses 36dp = 108px, leaving 972; each column is
        // 486px wide and 486 * 248 / 170 = 708 after integer division.
        Double screenWidth = Double.valueOf((double) (FZUtils.getScreenWidth(this.context) - FZUtils.dpToPx(this.context,36)));
        layoutParams.width = (int) (screenWidth / 2);
        layoutParams.height = (layoutParams.width * 248) / 170;
        this.binding.placeholderView.setBackgroundResource(R.drawable.module_minivideo_bg_list_item_round);
        this.binding.coverView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_item_mini_video_list;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only a click on the avatar view navigates; clicks on other views fall through to
        // tracking alone.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13651, new Class[]{View.class}, Void.TYPE).isSupported && this.binding.avatarView == v) {
            MiniVideoDependence dependence = (MiniVideoDependence) Router.getInstance().navigateByPath("/dependenceMiniVideo/minivideo");
            // The router returns null when nothing is registered at that path, and the click then
            // does nothing beyond tracking.
            if (dependence != null) {
                // The uid comes from the item currently held by the binding, so it follows
                // whichever item was bound last.
                dependence.openWebPage(context, this.binding.getItem().getUid());
            }
        }
        // Runs for every click, including when a patch took over the method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindItem(MiniVideoListItem item, int position) {
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 13650, new Class[]{MiniVideoListItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.binding.setRound(Boolean.valueOf(this.highlighted));
            this.binding.setItem(item);
            this.binding.setCoverOptions(this.coverOptions);
            this.binding.setAvatarOptions(this.avatarOptions);
            this.binding.setClickListener(this);
            // Applies the new variables at once instead of on the next frame, so a recycled cell
            // does not briefly show the previous item.
            this.binding.executePendingBindings();
            // Reads the global position at bind time; a change there affects a cell only once it
            // is bound again.
            this.binding.countView.setVisibility(MiniVideoGlobalData.currentPosition == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
