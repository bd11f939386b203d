/*
 * Binds one identity option into a grid cell through data binding, sizing the cell's height from
 * the screen width and loading its picture with circular options that use a transparent
 * placeholder and error image. initView runs first to create the binding, size the view and build
 * the options; bind then hands the item and those options to the layout and applies them at once.
 */
package com.fz.module.customlearn.learnroute;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearnIdentityBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnIdentityVH extends BaseViewHolder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleCustomlearnItemLearnIdentityBinding binding;
    private LoaderOptions options;

    @Override
    public void initView(View convertView)
    {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 3414, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleCustomlearnItemLearnIdentityBinding.bind(convertView);

        // 一行 4 列，屏幕宽度减去 78dp 边距后的单列宽度
        int itemWidth = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 78)) / 4;

        ViewGroup.LayoutParams lp = itemView.getLayoutParams();

        // Width follows the grid cell; only the height is fixed here.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 高度按 高:宽 = 90:75 计算
        lp.height = itemWidth * 90 / 75;

        itemView.setLayoutParams(lp);

        LoaderOptions options = new CircleLoaderOptions();
        options.placeholder(R.color.transparent);
        options.error(R.color.transparent);
        this.options = options;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.module_customlearn_item_learn_identity;
    }

    @Override
    public void bindData(Object o, int position)
    {
        if (PatchProxy.proxy(new Object[]{o, position}, this, changeQuickRedirect, false, 3416, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if the adapter holds anything but LearnIdentity.
        bind((LearnIdentity) o, position);
    }

    public void bind(LearnIdentity item, int position)
    {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 3415, new Class[]{LearnIdentity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setLearnIdentity(item);
        binding.setLoaderOptions(options);
        binding.executePendingBindings();
    }
}
