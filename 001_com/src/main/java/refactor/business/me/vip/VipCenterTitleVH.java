/*
 * Shows a VipCenterTitle item as a title row. bindData casts the adapter item and passes it to
 * bindTitle, which sets the title and shows the subtitle only when desc has text. The views must
 * already be assigned, as VipCenterTitleVH_ViewBinding does.
 */
package refactor.business.me.vip;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * VipCenterTitleVH (会员中心 标题栏 Holder)
 */

public class VipCenterTitleVH <D extends VipCenterTitle> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    //region View
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    //endregion

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 42111, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The inner cast throws ClassCastException for any item that is not a VipCenterTitle; the
        // cast to D is unchecked.
        bindTitle((D) (VipCenterTitle) data, position);
    }

    public void bindTitle(D title, int position) {
        if (PatchProxy.proxy(new Object[]{title, new Integer(position)}, this, changeQuickRedirect, false, 42110, new Class[]{VipCenterTitle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.setText(title.title);
        // isEmpty is true for both null and "", and GONE also frees the subtitle's space.
        if (TextUtils.isEmpty(title.desc)) {
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            // VISIBLE is restored here because this holder may be bound again after an item that
            // hid the subtitle.
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvSubTitle.setText(title.desc);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493661;
    }
}
