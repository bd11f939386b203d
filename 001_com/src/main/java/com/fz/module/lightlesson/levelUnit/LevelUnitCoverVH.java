/*
 * Header row for the level unit list that shows one cover image with rounded corners. The cover
 * URL is fixed in the constructor, initView binds the layout, and bindData loads that URL into the
 * image.
 */
package com.fz.module.lightlesson.levelUnit;

import android.view.View;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemLevelUnitCoverBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LevelUnitCoverVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleLightlessonItemLevelUnitCoverBinding binding;
    /**
     * The image always comes from this URL, which is set once in the constructor.
     */
    private String coverUrl;

    LevelUnitCoverVH(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10395, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Typed bridge for the adapter's untyped call; an item that is not a String makes the cast
        // throw.
        bindData((String) data, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10393, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The binding must exist before bindData, which reads imgCover from it.
        binding = ModuleLightlessonItemLevelUnitCoverBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_level_unit_cover;
    }

    public void bindData(String data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10394, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        ImageView imgCover = binding.imgCover;
        // Starts from the module's default options, then sets the URL, a 10dp corner radius, and
        // center crop plus rounding on top of them.
        LoaderOptions options = Injection.createDefaultOptions();
        options.url(coverUrl);
        options.cornerRadius(FZUtils.dpToPx(context, 10));
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        loader.load(imgCover, options);
    }
}
