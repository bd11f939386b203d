/*
 * Renders one secondary role category as a single text label that switches between a chosen look
 * and a normal look. initView finds the label once and keeps it in titleView. bindData then casts
 * the item to FZRoleLevelSecondary, and bindSecondary styles and fills the label. initView
 * therefore has to run before any binding.
 */
package refactor.business.login.view.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.bean.FZRoleLevelSecondary;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZChooseRoleSecondaryVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in initView. Until then it is null, and bindSecondary would throw on it.
     */
    private TextView titleView;

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 35547, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not an FZRoleLevelSecondary throws a ClassCastException here; the
        // position is not used.
        bindSecondary((FZRoleLevelSecondary) obj, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 35545, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(convertView);
        titleView = (TextView) convertView.findViewById(R.id.tv_category);
    }

    public void bindSecondary(FZRoleLevelSecondary obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 35546, new Class[]{FZRoleLevelSecondary.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches set the background and the text colour, so a reused label never carries
        // the other state over. The title is written the same way in either case.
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
        return R.layout.item_choose_category;
    }
}
