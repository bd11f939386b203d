/*
 * Binds one privilege into a grid cell with a name text, an icon that may be a GIF, and a corner
 * tag image. initView looks up the three views. onBindData casts its data to VipPrivilege and
 * hands it to bindPrivilege, which picks the tag, loads the icon and then applies any size
 * overrides. Sizes passed to setIconSize and setTextSize are only stored in fields, so they take
 * effect on the next bindPrivilege call.
 */
package com.fz.module.viparea.vh;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifImageView;

public class VipPrivilegeItemVH extends MyBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView nameView;
    public GifImageView iconView;
    public ImageView svipView;
    /**
     * Icon width and height in dp; if either is zero, the icon keeps the size from its layout.
     */
    private int iconWidth;
    private int iconHeight;
    /**
     * Text size in sp; zero keeps the layout's size.
     */
    private int textSize;

    public void setIconSize(int width,int height){
        this.iconWidth = width;
        this.iconHeight = height;
    }

    public  VipPrivilegeItemVH(boolean isSimpleShow){

    }

    @Override
    public void onBindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16815,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindPrivilege((VipPrivilege)data,position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_privilege_gridview_item;
    }

    @Override
    public void initView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 16813, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        nameView = (TextView)root.findViewById(R.id.mTvName);
        iconView = (GifImageView)root.findViewById(R.id.mImageIcon);
        svipView = (ImageView)root.findViewById(R.id.mImageSvip);
    }

    public void setTextSize(int size){
        this.textSize = size;
    }

    public void bindPrivilege(VipPrivilege privilege,int position){
        if (PatchProxy.proxy(new Object[]{privilege, new Integer(position)}, this, changeQuickRedirect, false, 16814,
                new Class[]{VipPrivilege.class, int.class}, void.class).isSupported) {
            return;
        }
        nameView.setText(privilege.desc);
        // edge_icon_type "0" hides the tag and "1" always shows the year tag. "2" shows the
        // privilege tag only when isBelongSvip() is true. Any other value, including null, leaves
        // the tag view's image and visibility as they were.
        if("0".equals(privilege.edge_icon_type)){
            svipView.setVisibility(View.GONE);
        }else if("1".equals(privilege.edge_icon_type)){
            svipView.setVisibility(View.VISIBLE);
            svipView.setImageResource(R.drawable.ic_svip_year_tag);
        }else if("2".equals(privilege.edge_icon_type)){
            svipView.setImageResource(R.drawable.ic_svip_privilege_tag);
            svipView.setVisibility(privilege.isBelongSvip()?View.VISIBLE:View.GONE);
        }
        // The gray icon is used only when isGray is set and gray_icon is non-empty, so a gray
        // privilege without a gray_icon still shows its normal icon.
        if(privilege.isGray && !TextUtils.isEmpty(privilege.gray_icon)){
            if(privilege.gray_icon.endsWith(".gif")){
                MyImageLoader.getInstance().displayGif(context,iconView,privilege.gray_icon);
            }else {
                MyImageLoader.getInstance().displayImage(iconView,privilege.gray_icon);
            }
        }else {
            // The null check keeps endsWith from throwing; a null icon is passed to displayImage.
            if(privilege.icon != null && privilege.icon.endsWith(".gif")){
                MyImageLoader.getInstance().displayGif(context,iconView,privilege.icon);
            }else {
                MyImageLoader.getInstance().displayImage(iconView,privilege.icon);
            }
        }

        // Both values must be non-zero: setIconSize(40, 0) leaves the layout size in place, while
        // setIconSize(40, 40) sets both sides to dpToPx(context, 40).
        if(iconWidth != 0 && iconHeight != 0){
            ViewGroup.LayoutParams lp = iconView.getLayoutParams();
            lp.width = FZUtils.dpToPx(context,iconWidth);
            lp.height = FZUtils.dpToPx(context,iconHeight);
            iconView.setLayoutParams(lp);
        }
        if(textSize != 0){
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        }
    }

}
