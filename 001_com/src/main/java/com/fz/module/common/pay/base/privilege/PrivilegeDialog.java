/*
 * Shows a list of Privilege items as a bottom sheet. The constructor keeps the list and applies
 * the bottom dialog style. onCreate inflates the layout, pins the window to the bottom at full
 * width, wires the close icon to dismiss the dialog, and fills a three-column grid. Each grid cell
 * is a PrivilegeVH that the adapter creates and that binds one Privilege's icon and title.
 */
package com.fz.module.common.pay.base.privilege;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PrivilegeDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held from construction and read only in onCreate, where it is handed to the adapter.
     */
    private List<Privilege> privileges;

    public PrivilegeDialog(Context context, List<Privilege> privileges) {
        // The bottom dialog style is applied here through the super call; onCreate then sets
        // gravity, animation and size on the window on top of it.
        super(context, R.style.lib_ui_BottomDialog);
        this.privileges = privileges;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch is registered for this method, the patch handles the call and the
        // normal setup below is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2508,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_common_pay_dialog_privilege);
        final ImageView close = findViewById(R.id.img_close);
        final RecyclerView rvPrivilege = findViewById(R.id.rv_privilege);

        // getWindow may return null, so the bottom placement, slide animation and full-width,
        // content-height layout are applied only when a window exists.
        Window window = getWindow();
        if(window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        close.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tracking helper records the click on both paths, whether a patch handled it
                // or the dialog was dismissed.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2509,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<Privilege>(privileges) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Privilege> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                        changeQuickRedirect, false, 2510, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new PrivilegeVH();
            }
        };

        // Three cells per row: for example, seven privileges fill rows of 3, 3 and 1.
        rvPrivilege.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvPrivilege.setAdapter(adapter);
    }
}
