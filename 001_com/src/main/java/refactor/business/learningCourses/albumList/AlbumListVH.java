/*
 * Row view holder for album entries. initView binds the row layout and prepares image options
 * once: center crop with rounded corners of 4dp. Each bindData casts the item and pushes the
 * entity, those options and this holder as click listener into the binding. Clicks are only
 * recorded for analytics.
 */
package refactor.business.learningCourses.albumList;

import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemLeanringAlbumListBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class AlbumListVH extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemLeanringAlbumListBinding binding;
    /**
     * Built once in initView and reused for every item this holder binds.
     */
    private LoaderOptions options;

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 35012, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter items must be AlbumListEntity, or this cast throws ClassCastException.
        bindEntity((AlbumListEntity) o, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35010, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds to the already-inflated row view, so initView must run before any bindEntity call.
        binding = ItemLeanringAlbumListBinding.bind(view);
        LoaderOptions options = Injection.createColorOptions();
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // The 4dp radius is converted to pixels for the holder's context, so corners look the same
        // on every screen density.
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Records the click for analytics only; no navigation happens here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindEntity(AlbumListEntity entity, int position) {
        if (PatchProxy.proxy(new Object[]{entity, new Integer(position)}, this, changeQuickRedirect, false, 35011, new Class[]{AlbumListEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setAlbumEntity(entity);
        binding.setLoaderOptions(options);
        binding.setClickListener(this);
        // Applies the bindings at once instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        // The layout that initView binds with ItemLeanringAlbumListBinding.
        return R.layout.item_leanring_album_list;
    }
}
