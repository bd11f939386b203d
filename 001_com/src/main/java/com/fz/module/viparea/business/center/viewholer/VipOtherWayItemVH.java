/*
 * Renders one entry of an other-way list from an OtherWayEntity. initView looks up the
 * description, title, image and root views. bindData writes the entry's title into both text
 * views, loads its icon, and sizes the root to half of the usable screen width. onBindData casts
 * the adapter item and delegates to bindData, so initView must have run before the first bind.
 */
package com.fz.module.viparea.business.center.viewholer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.business.center.data.OtherWayEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VipOtherWayItemVH extends MyBaseViewHolder{
    /**
     * Robust patch redirect: null unless a patch is loaded, in which case PatchProxy.proxy hands
     * the call to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 描述 */
    private TextView descriptionView;
    private ImageView imageView;
    private TextView titleView;
    private ConstraintLayout rootView;

    public VipOtherWayItemVH(List<OtherWayEntity> vipHelp) {
    }

    public void bindData(OtherWayEntity informationEntity, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{informationEntity, new Integer(adapterPosition)}, this, changeQuickRedirect, false, 15179, new Class[]{OtherWayEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        descriptionView.setText(informationEntity.getTitle());
        titleView.setText(informationEntity.getTitle());
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(informationEntity.getIcon());
        loader.load(imageView, options);
        // Changing the existing params and then calling setLayoutParams makes the view request a
        // new layout with the new width.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // 62 dp plus 13 dp is held back. At 3 px per dp on a 1080 px screen, that is 186 + 39 =
        // 225 px, and (1080 - 225) / 2 = 427 px after integer division, so two items fit per row.
        int margin = FZUtils.dpToPx(context,62)+
                FZUtils.dpToPx(context,13);
        layoutParams.width = (FZUtils.getScreenWidth(context)-margin)/2;
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Casts the adapter item to OtherWayEntity; any other item type throws ClassCastException.
     */
    @Override
    public void onBindData(Object object, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(adapterPosition)}, this, changeQuickRedirect, false, 15180, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((OtherWayEntity) object, adapterPosition);
    }

    /**
     * This layout must provide the description, image, title and root_view ids that initView looks
     * up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_other_way_item;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15178, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        descriptionView = view.findViewById(R.id.description);
        imageView = view.findViewById(R.id.image);
        titleView = view.findViewById(R.id.title);
        rootView = view.findViewById(R.id.root_view);
    }
}
