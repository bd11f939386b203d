/*
 * Shows one purchased album with cover, title, subtitle and counts, and a button that adds it to
 * or removes it from the plan. initView builds the binding and a shared image LoaderOptions that
 * bindData then reuses, so initView must run first. Each bind stores the item in album, reports it
 * to the Callback's onBind, fills the views and styles the button through PlanHelper. Whether to
 * add or remove is decided here, but the work itself is left to the Callback.
 */
package refactor.business.plan.vh;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhPlanPurchasedAlbumBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.plan.helper.PlanHelper;

public class PlanPurchasedAlbumVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the last bound item; the click listener reads it at tap time.
     */
    protected FZPurchasedAlbum album;

    private VhPlanPurchasedAlbumBinding binding;
    private LoaderOptions loaderOptions;
    private Callback callback;

    public PlanPurchasedAlbumVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_plan_purchased_album;
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 43404, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = VhPlanPurchasedAlbumBinding.bind(convertView);
        // One gray drawable with 8dp corners serves as both placeholder and error image, matching
        // the rounded cover.
        Drawable errorDrawable = new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(context, R.color.gray_bg))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
        LoaderOptions options = new LoaderOptions();
        options.roundRadius(FZUtils.dpToPx(context, 8));
        options.placeholder(errorDrawable);
        options.errorPlaceholder(errorDrawable);
        // Crops to fill first, then rounds the corners by the 8dp radius.
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loaderOptions = options;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 43403, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        album = (FZPurchasedAlbum) item;
        // onBind runs before any view is filled.
        callback.onBind(album);
        ImageLoader loader = ImageLoader.getInstance();
        // The one options object is changed in place on each bind, so only the URL varies between
        // items.
        loaderOptions.setUrl(album.pic);
        loader.load(binding.imgCover, loaderOptions);
        binding.tvTitle.setText(album.album_title);
        binding.tvSubTitle.setText(album.sub_title);
        // For example, course_num 12 gives "精选视频12个".
        binding.tvAlbumNum.setText(String.format("精选视频%s个", album.course_num));
        binding.tvWordCount.setText(String.format("单词%s个", album.words));
        binding.tvSentenceCount.setText(String.format("句型%s个", album.subtitle_num));

        // Since isPriceVisible returns true here, this price branch runs only in a subclass whose
        // override returns false; it then hides the add button and counts and shows the VIP and
        // original prices.
        if (!isPriceVisible()) {
            binding.tvAdd.setVisibility(View.GONE);
            binding.tvWordCount.setVisibility(View.GONE);
            binding.tvSentenceCount.setVisibility(View.GONE);
            binding.groupPrice.setVisibility(View.VISIBLE);
            binding.tvVipPrice.setText(album.album_vip_price);
            binding.tvOrginPrice.setText(String.format("原价%s", album.album_price));
        } else {
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.tvWordCount.setVisibility(View.VISIBLE);
            binding.tvSentenceCount.setVisibility(View.VISIBLE);
            binding.groupPrice.setVisibility(View.GONE);
        }

        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43405, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // hasAddPlan is read at tap time, so a tap removes an album already in the plan
                // and adds one that is not.
                if (album.hasAddPlan()) {
                    callback.onRemovePlan(album);
                } else {
                    callback.onAddPlan(album);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Styles the button for the current added state on every bind, so recycled rows match
        // their item.
        PlanHelper.applyAddState(context, binding.tvAdd, album.hasAddPlan());
    }


    /**
     * Subclasses can override this to switch the row to its price layout.
     */
    public boolean isPriceVisible() {
        return true;
    }


    public interface Callback {
        void onBind(FZPurchasedAlbum item);

        void onAddPlan(FZPurchasedAlbum item);

        void onRemovePlan(FZPurchasedAlbum item);
    }

}
