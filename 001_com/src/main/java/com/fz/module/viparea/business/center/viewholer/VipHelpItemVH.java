/*
 * Renders one entry of the horizontal VIP help list. initView looks up the description, image and
 * root views, and bindData then fills them from a VipHelpEntity and sizes the root to a third of
 * the usable screen width. The adapter calls onBindData, which casts its item and delegates to
 * bindData, so initView must have run first.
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
import com.fz.module.viparea.business.center.data.VipHelpEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VipHelpItemVH extends MyBaseViewHolder{
    /**
     * Robust patch redirect: null unless a patch is loaded, in which case PatchProxy.proxy hands
     * the call to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 描述 */
    private TextView descriptionView;
    private ImageView imageView;
    private ConstraintLayout rootView;

    public VipHelpItemVH(List<VipHelpEntity> vipHelp) {
    }

    public void bindData(VipHelpEntity informationEntity, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{informationEntity, new Integer(adapterPosition)}, this, changeQuickRedirect, false, 15168, new Class[]{VipHelpEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        descriptionView.setText(informationEntity.getTitle());
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(informationEntity.getIcon());
        loader.load(imageView, options);
        ImageLoader loader2 = ImageLoader.getInstance();
        LoaderOptions options2 = new LoaderOptions();
        options2.setUrl(informationEntity.getIcon());
        loader2.load(imageView, options2);
        // Changing the existing params and then calling setLayoutParams makes the view request a
        // new layout with the new width.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // 62 dp plus 16 dp of horizontal space is held back. With a 1080 px screen at 3 px per dp,
        // that is 186 + 48 = 234 px, leaving (1080 - 234) / 3 = 282 px per item, so three items
        // fit side by side.
        int margin = FZUtils.dpToPx(context,62)+
                FZUtils.dpToPx(context,16);
        layoutParams.width = (FZUtils.getScreenWidth(context)-margin)/3;
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Casts the adapter item to VipHelpEntity; any other item type throws ClassCastException.
     */
    @Override
    public void onBindData(Object object, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(adapterPosition)}, this, changeQuickRedirect, false, 15169, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((VipHelpEntity) object, adapterPosition);
    }

    /**
     * This layout must provide the description, image and root_view ids that initView looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_help_item;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15167, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        descriptionView = view.findViewById(R.id.description);
        imageView = view.findViewById(R.id.image);
        rootView = view.findViewById(R.id.root_view);
    }
}
