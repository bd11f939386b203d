/*
 * View holder that shows one VIP package as a single rounded banner image. initView looks up the
 * ImageView and stores it in adImage. onBindData casts its data to IVipPackageBean and hands it to
 * loadPackageImage, which loads the package's common-config picture into that view, so initView
 * must run before any bind. The context used for the dp conversion is inherited from
 * MyBaseViewHolder.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javaimpl.IVipPackageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonVipPkgVH extends MyBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in initView and reused on every bind; it is null until initView has run.
     */
    private ImageView adImage;

    private void findAdImage(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 16544, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 16544, new Class[]{View.class}, Void.TYPE);
            return;
        }
        adImage = (ImageView) itemView.findViewById(R.id.img_ad);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_common_vip_pkg;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 16543, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 16543, new Class[]{View.class}, Void.TYPE);
            return;
        }
        findAdImage(itemView);
    }

    /**
     * The URL is read through getPackageCommonConfig().pic, so a bean whose common config is null
     * throws NullPointerException here.
     */
    public void loadPackageImage(IVipPackageBean packageBean, int position) {
        if (PatchProxy.isSupport(new Object[]{packageBean, new Integer(position)}, this, changeQuickRedirect, false, 16542, new Class[]{IVipPackageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageBean, new Integer(position)}, this, changeQuickRedirect, false, 16542, new Class[]{IVipPackageBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            // The c7 colour fills the view while the image is loading.
            options.placeholder(R.color.c7);
            options.url(packageBean.getPackageCommonConfig().pic);
            options.radius(FZUtils.dpToPx(context, 6));
            // The image is center-cropped and its corners are rounded with the 6dp radius set
            // above.
            options.transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            imageLoader.load(adImage, options);
        }
    }

    @Override
    public void onBindData(Object data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16545, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16545, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast assumes only IVipPackageBean items are bound to this holder; any other type
            // throws ClassCastException.
            loadPackageImage((IVipPackageBean) data, position);
        }
    }
}
