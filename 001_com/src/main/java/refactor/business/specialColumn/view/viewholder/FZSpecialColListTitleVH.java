/*
 * Row holder for a time-title header in a special-column list: getLayoutId supplies the row
 * layout, ButterKnife fills textName, and bindData writes the item's title into it.
 */
package refactor.business.specialColumn.view.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.specialColumn.model.bean.FZSpecialColTimeTitle;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZSpecialColListTitleVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.text_name)
    TextView textName;

    @Override
    public int getLayoutId() {
        return R.layout.item_free_mines_course;
    }

    @Override
    public void bindData(Object data, int position) {
        // A null item leaves the row's earlier text in place; when the Robust redirect reports
        // isSupported, the body is skipped as well.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 45762, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported || data == null) {
            return;
        }
        // Items must be FZSpecialColTimeTitle; any other type throws ClassCastException here.
        FZSpecialColTimeTitle timeTitle = (FZSpecialColTimeTitle) data;
        textName.setText(timeTitle.title + "");
    }
}
