/*
 * Binds one MyCenterModuleItem into its row layout through data binding. initView builds the image
 * options once per holder, and bindItem passes them with the item to the binding on every bind.
 */
package refactor.business.me.myCenter;

import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.databinding.ItemMyCenterModuleItemBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MyCenterModuleItemVH<D extends MyCenterModuleItem> extends BaseViewHolder {
    private ItemMyCenterModuleItemBinding binding;
    private LoaderOptions loaderOptions;

    @Override
    public void initView(View view) {
        binding = ItemMyCenterModuleItemBinding.bind(view);
        loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholderResId(2131099740);
        // The same resource id serves as both placeholder and error image.
        loaderOptions.setErrorResId(2131099740);
    }

    /**
     * executePendingBindings applies the item at once, so a recycled row does not show the
     * previous item for a frame.
     */
    public void bindItem(D item, int position) {
        binding.setItem(item);
        binding.setOptions(loaderOptions);
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131494039;
    }

    /**
     * The cast is unchecked; an item that is not a MyCenterModuleItem throws ClassCastException.
     */
    @Override
    public void bindData(Object data, int position) {
        bindItem((D) data, position);
    }
}
