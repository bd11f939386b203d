/*
 * Renders one role category from an FZRoleLevel item as a text label. initView stores the
 * tv_category label, and bindData casts the item and passes it to bindRole. bindRole picks the
 * selected or normal background and text colour, then writes the title.
 */
package refactor.business.login.view.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.bean.FZRoleLevel;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZChooseRoleVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up only in initView, so bindRole throws if it runs before initView.
     */
    private TextView titleView;

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 35550, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item of any other type fails this cast with a ClassCastException.
        bindRole((FZRoleLevel) obj, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 35548, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(convertView);
        titleView = (TextView) convertView.findViewById(R.id.tv_category);
    }

    public void bindRole(FZRoleLevel obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 35549, new Class[]{FZRoleLevel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The chosen flag decides both the background and the text colour. Both are reset on every
        // bind, so a recycled label shows only the current item's state.
        if (obj.isChose()) {
            titleView.setBackgroundResource(R.drawable.bg_chose_role_secondary_selected);
            titleView.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            titleView.setBackgroundResource(R.drawable.bg_chose_role_secondary_normal);
            titleView.setTextColor(Color.parseColor("#FF2DC22A"));
        }
        titleView.setText(obj.getmTitle());
    }

    @Override
    public int getLayoutId() {
        // FZChooseRoleSecondaryVH uses the same layout and drawables, so changing either one
        // changes both lists.
        return R.layout.item_choose_category;
    }
}
