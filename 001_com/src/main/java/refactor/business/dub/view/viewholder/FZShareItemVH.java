/*
 * Shows one share option as an icon, a title and a check mark in a list row. initView binds the
 * data-binding class to the row view. bindData then casts the item to ShareBean and fills the row
 * through bindShare, so initView must run before any bind.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Share.ShareBean;
import com.prilavex.peiyin.databinding.FzItemShareBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZShareItemVH extends FZBaseViewHolder{

    public static ChangeQuickRedirect changeQuickRedirect;
    private FzItemShareBinding binding;
    ImageView mShareIcon;
    TextView mShareTitle;
    TextView mTvGetVip;
    /**
     * Set once per holder; when it is false, the check mark never shows, even for a selected
     * option.
     */
    private boolean selectable;

    public FZShareItemVH(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 31961, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        // Items that are not a ShareBean make this cast throw.
        bindShare((ShareBean) item, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 31959, new Class[]{View.class}, Void.TYPE).isSupported) return;
        super.initView(convertView);
        binding = FzItemShareBinding.bind(convertView);
    }

    public void bindShare(ShareBean share, final int pos) {
        if (PatchProxy.proxy(new Object[]{share, new Integer(pos)}, this, changeQuickRedirect, false, 31960, new Class[]{ShareBean.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        binding.shareIcon.setImageResource(share.iconResId);
        binding.shareIcon.setSelected(share.selected);
        binding.shareTitle.setText(share.titleResId);
        // A selected option shows its check mark only in a holder built with selectable set to
        // true; the icon's selected state follows the option either way.
        binding.checked.setVisibility(share.selected && selectable ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_share;
    }
}
