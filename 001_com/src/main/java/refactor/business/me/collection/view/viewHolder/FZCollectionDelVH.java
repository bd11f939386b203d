/*
 * Provides a delete button row that shows how many items are marked and tells a listener when it
 * is pressed. addToGroup inflates the layout into a parent and attaches it, and the generated
 * binding fills btnDel and routes btn_ok clicks to onClick. show resets the count to zero and
 * reveals the row, updateCount relabels and enables the button as the count changes, and hide
 * takes the row out of layout.
 */
package refactor.business.me.collection.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

public class FZCollectionDelVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect; CollectionDelListener listener;

    @BindView(R.id.btn_ok) Button btnDel;

    public FZCollectionDelVH(CollectionDelListener listener) {
        this.listener = listener;
    }

    @Override public int getLayoutId() {
        return 2131493765;
    }

    public void addToGroup(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 40450, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with attachToRoot false uses the parent for layout params without adding the
        // view, so addView below adds it once, after attach has run.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent,
                false);
        this.attach(view);
        parent.addView(getItemView());
    }

    /**
     * 绑定数据
     *
     * @param object 数据
     * @param pos 位置
     */
    @Override public void bindData(Object object, int pos) {

    }

    /**
     * 更新按钮上面的数字
     *
     * @param size 需要删除的数量
     */
    public void updateCount(int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 40449, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // btnDel stays null until FZCollectionDelVH_ViewBinding sets it and again after its
        // unbind; while null the call changes nothing.
        if (btnDel == null) return;
        // Zero or negative counts show the plain label and disable the button; e.g. size 3 is
        // formatted into the counted label and the button is enabled.
        if (size <= 0) {
            btnDel.setText(FZResourceUtils.getString(2131820721));
            btnDel.setEnabled(false);
        } else {
            btnDel.setText(String.format(FZResourceUtils.getString(2131820878), size));
            btnDel.setEnabled(true);
        }
    }
    //展示控件
    public void show(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting to zero first means the row never appears with an old count or an enabled
        // button.
        updateCount(0);
        itemView.setVisibility(View.VISIBLE);
    }
    //隐藏控件
    public void hide(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // GONE also gives up the row's space in the parent, unlike INVISIBLE.
        itemView.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_ok)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40453, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The id check keeps clicks from any other view from starting a delete.
        if (view.getId() == R.id.btn_ok) {
            if (listener != null) {
                listener.onDeleteClicked();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface CollectionDelListener {
        void onDeleteClicked();
    }
}
