/*
 * Shows a bottom sheet that lists coupons against an order amount and lets the user pick one
 * coupon or none. The choice is written back into the coupons' checked flags rather than returned,
 * and the list the click handlers change is the one passed to the constructor, so the caller reads
 * the result from that list after the dialog closes. The amount is exposed through getAmount, so
 * each CouponVH decides from it which rows are selectable and which are greyed. setDoNotUseChecked
 * is read once in onCreate and must be called before the first show. Calling setAmount and then
 * show refreshes the rows.
 */
package com.fz.module.common.pay.base.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class CouponDialog extends Dialog implements CouponVH.CouponListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the caller's list, which is also given to the adapter. The selection lives in each
     * coupon's checked flag.
     */
    private List<Coupon> coupons;
    private CommonRecyclerAdapter<Coupon> adapter;
    /**
     * The selected state of this image marks the option of using no coupon.
     */
    private ImageView doNotUseCheckView;
    private boolean doNotUseChecked;
    /**
     * Order amount used by every applicability check in this dialog and its rows.
     */
    private float amount;

    public CouponDialog(Context context, List<Coupon> coupons, float amount) {
        // Applies the bottom-dialog style. Views are not built until onCreate, which Dialog runs
        // on the first show.
        super(context, R.style.lib_ui_BottomDialog);
        this.coupons = coupons;
        this.amount = amount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2494, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_common_pay_dialog_ticket);

        final ImageView closeView = findViewById(R.id.img_close);
        doNotUseCheckView = findViewById(R.id.img_check_do_not_use_coupon);
        RecyclerView couponList = findViewById(R.id.rv_ticket);
        View doNotUseView = findViewById(R.id.view_bg_do_not_use_coupon);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            // Sets full width and a height of 80% of the screen width, e.g. 864 px on a screen
            // 1080 px wide.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.8f * FZUtils.getScreenWidth(getContext())));
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2496, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Gives each row a new CouponVH with this dialog as its listener, so a row's look follows
        // getAmount.
        adapter = new CommonRecyclerAdapter<Coupon>(coupons) {
            @Override
            public BaseViewHolder<Coupon> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 2497, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<Coupon>) result.result;
                }
                return new CouponVH(CouponDialog.this);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 2498, new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Taps on coupons that do not fit the amount are ignored, and the dialog stays
                // open.
                if (coupons.get(position).isApplicable(amount)) {
                    // Checks the tapped coupon and unchecks every other in one pass, leaving
                    // exactly one checked.
                    for (int i = 0; i < coupons.size(); i++) {
                        coupons.get(i).setChecked(position == i);
                    }
                    doNotUseCheckView.setSelected(false);
                    dismiss();
                }
            }
        });
        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        couponList.setAdapter(adapter);
        couponList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 2499, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class).isSupported) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                // Replaces any default offset with 13dp of space below each row.
                outRect.set(0, 0, 0, FZUtils.dpToPx(parent.getContext(), 13));
            }
        });

        // Reads the flag from setDoNotUseChecked. Calls to that setter after onCreate do not reach
        // this view.
        doNotUseCheckView.setSelected(!doNotUseChecked);

        doNotUseView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2500, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Choosing no coupon clears every checked flag before the dialog closes.
                doNotUseCheckView.setSelected(true);
                for (int i = 0; i < coupons.size(); i++) {
                    coupons.get(i).setChecked(false);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2495, new Class[0], void.class).isSupported) {
            return;
        }
        // super.show runs onCreate on the first call, and onCreate creates adapter, so the refresh
        // must come after it. On later calls it rebinds the rows with the current amount and
        // flags.
        super.show();
        adapter.notifyDataSetChanged();
    }

    public void setDoNotUseChecked(boolean checked) {
        this.doNotUseChecked = checked;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    public float getAmount() {
        return amount;
    }

}
