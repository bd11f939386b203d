/*
 * Shows an advert row through a generated data-binding object. initView attaches the binding to
 * the already-inflated item view, builds rounded, center-cropped image options and sizes the cover
 * to a 139:78 box scaled from the screen width. bindData casts the item and passes it to bindAd,
 * which hands the advert and the shared options to the binding. initView must run before bindAd,
 * because bindAd uses the binding without a null check.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.ItemShowAdBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.advert.model.FZAdvertBean;

public class ShowAdVH<D extends FZAdvertBean> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemShowAdBinding binding;
    private LoaderOptions imageOptions;

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 32125, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is unchecked because of erasure, so a wrong item type fails only later, when
        // the binding reads it as an advert.
        bindAd((D) item, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 32123, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // bind attaches to the existing itemView rather than inflating a new view tree.
        binding = ItemShowAdBinding.bind(itemView);
        LoaderOptions options = new LoaderOptions();
        // The same drawable serves as placeholder while loading and as fallback on failure.
        options.placeholder(2131099740);
        options.error(2131099740);
        options.roundRadius(FZUtils.dpToPx(context, 6));
        options.transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        imageOptions = options;

        ViewGroup.LayoutParams layoutParams = binding.ivCover.getLayoutParams();
        // Example: on a 1080px screen the width is 1080*139/375 = 400 after truncation, and the
        // height is 400*78/139 = 224.
        layoutParams.width = FZUtils.getScreenWidth(context) * 139 / 375;
        layoutParams.height = layoutParams.width * 78 / 139;
        binding.ivCover.setLayoutParams(layoutParams);
    }

    public void bindAd(D advert, int position) {
        if (PatchProxy.proxy(new Object[]{advert, new Integer(position)}, this, changeQuickRedirect, false, 32124, new Class[]{FZAdvertBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setAdvert(advert);
        // Nothing calls executePendingBindings, so the binding applies these values on its next
        // scheduled pass, not at once.
        binding.setOptions(imageOptions);
    }

    @Override
    public int getLayoutId() {
        return 2131494045;
    }
}
