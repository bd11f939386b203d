/*
 * Shows one BlackInfo row, its nickname and a button, and hands the button's click to a
 * cancelBtnClickListener given at construction, together with the row's BlackInfo and adapter
 * position. The base holder's bindData call is routed to bindItem, which stores the position and
 * replaces the button listener on every bind, so a recycled row always reports its latest item.
 */
package refactor.business.settings.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.BlackInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZBlackNameListVH extends FZBaseViewHolder {
    /**
     * Hook for the Robust hot-patch library; when a patch handles a call, each PatchProxy check
     * below returns early and skips the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_name)
    TextView tvNickName;
    @BindView(R.id.btn_move)
    Button btnMove;

    private cancelBtnClickListener cancelListener;
    private int position;

    /**
     * The listener may be null; a click is then only tracked and nothing else happens.
     */
    public FZBlackNameListVH(cancelBtnClickListener cancelBtnClickListener) {
        cancelListener = cancelBtnClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_black_name_list;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 45363, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be a BlackInfo; any other type fails this cast with a ClassCastException.
        bindItem((BlackInfo) item, position);
    }

    public void bindItem(BlackInfo blackInfo, int position) {
        if (PatchProxy.proxy(new Object[]{blackInfo, Integer.valueOf(position)}, this, changeQuickRedirect, false, 45362, new Class[]{BlackInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.position = position;
        tvNickName.setText(blackInfo.nickname);
        // A new listener is set on each bind and captures this bind's blackInfo and position, so
        // the old row data is never reported after reuse.
        btnMove.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45364, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking runs on both the patched path and the normal path, so every
                    // click is recorded.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (cancelListener != null) {
                    cancelListener.onCancelClick(blackInfo,position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Receives the row's BlackInfo and the position it was last bound at.
     */
    public interface cancelBtnClickListener {
        void onCancelClick(BlackInfo blackInfo, int position);
    }
}
