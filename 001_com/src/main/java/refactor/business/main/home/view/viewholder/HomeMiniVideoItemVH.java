/*
 * Adapts the mini-video list item holder into a compact card. initView runs the base setup first
 * and then overrides sizes, text size and visibility, with widths computed from the screen width
 * once per created view. bindData passes untyped adapter data to bindItem. bindItem runs the base
 * binding and then adds side margins for position 1 only.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.list.MiniVideoListItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeMiniVideoItemVH extends MiniVideoListItemVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HomeMiniVideoItemVH(boolean flag) {
        super(flag);
    }

    @Override
    public void bindData(Object obj, int i) {
        // obj must be a MiniVideoListItem; any other type fails the cast with ClassCastException.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 37695, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindItem((MiniVideoListItem) obj, i);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37693, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
        // Card width leaves four 12dp gaps and splits the rest in three. For a 1080px screen at 3x
        // density, 1080 - 4*36 = 936 and 936 / 3 = 312px. The height of -2 is WRAP_CONTENT.
        layoutParams.width = (FZUtils.getScreenWidth(context) - (FZUtils.dpToPx(context, 12) * 4)) / 3;
        layoutParams.height = -2;
        binding.container.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = binding.coverView.getLayoutParams();
        layoutParams2.width = (FZUtils.getScreenWidth(context) - (FZUtils.dpToPx(context, 12) * 4)) / 3;
        // The cover keeps a 109:159 width-to-height ratio using integer math: 312 * 159 / 109 =
        // 455 after truncation.
        layoutParams2.height = (layoutParams2.width * 159) / 109;
        binding.coverView.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = binding.avatarView.getLayoutParams();
        layoutParams3.width = FZUtils.dpToPx(context, 16);
        layoutParams3.height = FZUtils.dpToPx(context, 16);
        binding.avatarView.setLayoutParams(layoutParams3);
        binding.nicknameView.setTextSize(11.0f);
        // GONE, so the extra area takes no space in this compact card.
        binding.countView.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(MiniVideoListItem miniVideoListItem, int i) {
        if (PatchProxy.proxy(new Object[]{miniVideoListItem, new Integer(i)}, this, changeQuickRedirect, false, 37694, new Class[]{MiniVideoListItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindItem(miniVideoListItem, i);
        // Only position 1 gets 12dp margins on both sides, which with the width formula above
        // fills the two inner gaps between three cards. The cast assumes itemView already carries
        // RecyclerView layout params.
        if (i == 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.leftMargin = FZUtils.dpToPx(context, 12);
            layoutParams.rightMargin = FZUtils.dpToPx(context, 12);
            itemView.setLayoutParams(layoutParams);
        }
    }
}
