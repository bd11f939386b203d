/*
 * Holds and fills one grid cell of the privilege list. initView looks up the icon and title views
 * in the inflated item layout. bindData casts the adapter's item to Privilege, and bindPrivilege
 * loads the icon url and sets the title. The view fields stay null until initView runs, so it must
 * come before any bind call.
 */
package com.fz.module.common.pay.base.privilege;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PrivilegeVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView icon;
    private TextView title;
    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 2511,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        icon = convertView.findViewById(R.id.img_icon);
        title = convertView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_common_pay_item_privilege;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 2513,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // Items must be Privilege instances; any other type throws ClassCastException here.
        bindPrivilege((Privilege)item, position);
    }

    public void bindPrivilege(Privilege privilege, int position){
        if (PatchProxy.proxy(new Object[]{privilege, new Integer(position)}, this, changeQuickRedirect, false, 2512,
                new Class[]{Privilege.class, int.class}, void.class).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new CircleLoaderOptions();
        options.setUrl(privilege.getIconUrl());
        // The placeholder and the error image are a color resource id.
        options.setPlaceholderResId(R.color.module_common_pay_image_default);
        options.setErrorResId(R.color.module_common_pay_image_default);
        // The shared ImageLoader instance fetches the url into the icon view with these options,
        // showing the default color while loading and on failure.
        loader.load(icon, options);

        // The title is set directly from the item, with no empty check, so an item without a title
        // leaves whatever setText shows for that value.
        title.setText(privilege.getTitle());
    }
}
