/*
 * View holder for the bottom delete bar of the history list, which has a select-all toggle and a
 * delete button. attachTo inflates the layout into a given parent, binds its views, adds it to the
 * parent and sends clicks on both controls to the listener passed to the constructor. After that,
 * the owner switches it on and off with show and hide and mirrors the select-all state with
 * setChecked.
 */
package refactor.business.main.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZHistoryDelVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.iv_select_del)
    ImageView ivSelectAll;

    @BindView(R.id.tv_del_states)
    TextView tvDel;

    @BindView(R.id.v_select_layout)
    View vSelectAll;

    /**
     * Receives clicks from both vSelectAll and tvDel, so the listener must tell them apart by view
     * id; when null, neither control gets a listener.
     */
    View.OnClickListener clickListener;

    public FZHistoryDelVH(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Left empty because the bar shows no per-item data.
     */
    @Override
    public void bindData(Object o, int pos) {

    }

    /**
     * Must run before setChecked, show or hide, because those rely on the views and itemView that
     * are set up here. The layout is inflated with attachToRoot false and then added to the parent
     * explicitly.
     */
    public void attachTo(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 36469,
                new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup,
                false);
        attach(view);
        viewGroup.addView(getItemView());
        if (clickListener != null) {
            vSelectAll.setOnClickListener(clickListener);
            tvDel.setOnClickListener(clickListener);
        }
    }

    /**
     * The select-all icon shows its checked look through the view's selected state, not through a
     * separate drawable.
     */
    public void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 36470, new Class[]{boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        ivSelectAll.setSelected(checked);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36471, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36472, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_history_delete;
    }
}
