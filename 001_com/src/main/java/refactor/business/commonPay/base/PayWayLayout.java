/*
 * Shows the payment options as a list, keeps one current option and reports selection changes to
 * an OnPayWaySelectListener. setPayWayItemList turns PayWay data into PayWayItem rows split into
 * visibleItems and hiddenItems, and the expand button appends the hidden ones to the visible list.
 * The type 0 row is tracked separately so updateBalance and setBalanceEnable can switch it on or
 * off and move the selection away from it. setBalance must come before setPayWayItemList, because
 * the amount is copied into that row only while rows are built.
 */
package refactor.business.commonPay.base;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import refactor.common.utils.FZUtils;

public class PayWayLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on visibleItems, which is passed to it at construction.
     */
    private CommonRecyclerAdapter<PayWayItem> adapter;
    /**
     * Available amount, copied into the balance row when rows are built and compared with the
     * price in updateBalance.
     */
    private float balance;
    /**
     * The row whose type is 0, or null when the list had none; if several have type 0 the last one
     * is kept.
     */
    private PayWayItem balanceItem;
    private View expandButton;
    private View expandLine;
    /**
     * Rows marked hidden, appended to visibleItems only after the expand button is tapped.
     */
    private List<PayWayItem> hiddenItems = new ArrayList();
    private OnPayWaySelectListener listener;
    private RecyclerView recyclerView;
    /**
     * Current choice, or null. The click handler and setOnePayWayEnable clear the previous row's
     * flag before replacing it.
     */
    private PayWayItem selectedItem;
    private List<PayWayItem> visibleItems = new ArrayList();

    public PayWayLayout(Context context) {
        super(context);
        initView(context);
    }

    public PayWayLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public PayWayLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public int getPayWayType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29278, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PayWayItem payWayItem = this.selectedItem;
        if (payWayItem != null) {
            return payWayItem.getType();
        }
        // -1 means no option is selected.
        return -1;
    }

    public PayWayItem getSelectedPayWay() {
        return this.selectedItem;
    }


    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setBalanceEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29274, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // A null balanceItem makes this method do nothing, not even a refresh.
        PayWayItem payWayItem = this.balanceItem;
        if (payWayItem != null) {
            // If balance is turned off while chosen, the selection moves to the first other
            // visible row and the listener is told.
            if (!enable && payWayItem.isSelected()) {
                this.balanceItem.setSelected(false);
                // If there is no other visible row, nothing stays selected.
                this.selectedItem = null;
                for (PayWayItem firstItem : this.visibleItems) {
                    if (firstItem != this.balanceItem) {
                        firstItem.setSelected(true);
                        this.selectedItem = firstItem;
                        if (this.listener != null) {
                            this.listener.onPayWaySelected(firstItem);
                        }
                        break;
                    }
                }
            }
            // The sufficiency flag mirrors enable, and PayWayItemVH uses it to pick the balance
            // text colour.
            this.balanceItem.setBalanceSufficient(enable);
            this.balanceItem.setEnabled(enable);
            refresh();
        }
    }

    public void setOnPayWaySelectListener(OnPayWaySelectListener onPayWaySelectListener) {
        this.listener = onPayWaySelectListener;
    }

    public void setOnePayWayEnable(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 29275, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Every row, visible or hidden, is enabled only if its type equals the given one.
        if (!this.visibleItems.isEmpty()) {
            for (PayWayItem next : this.visibleItems) {
                next.setEnabled(type == next.getType());
            }
            for (PayWayItem next : this.hiddenItems) {
                next.setEnabled(type == next.getType());
            }
        }
        if (!this.visibleItems.isEmpty()) {
            // Starts with the first visible row and overwrites it on each match, so the last
            // visible row of that type wins and the first row is chosen when nothing matches. With
            // visible types [0, 1, 3] and type 3, the third row becomes selected. Only
            // visibleItems is searched.
            PayWayItem payWayItem = this.visibleItems.get(0);
            for (int index = 0; index < this.visibleItems.size(); index++) {
                if (type == this.visibleItems.get(index).getType()) {
                    payWayItem = this.visibleItems.get(index);
                }
            }
            if (payWayItem != null) {
                PayWayItem previous = this.selectedItem;
                if (previous != null) {
                    // The listener is told below even when the same row was already selected.
                    if (previous != payWayItem) {
                        previous.setSelected(false);
                        payWayItem.setSelected(true);
                    }
                } else {
                    payWayItem.setSelected(true);
                }
                this.selectedItem = payWayItem;
                OnPayWaySelectListener onPayWaySelectListener = this.listener;
                if (onPayWaySelectListener != null) {
                    onPayWaySelectListener.onPayWaySelected(payWayItem);
                }
            }
        }
    }

    public void setPayWayEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29277, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Only the enabled state changes; the current selection stays as it is.
        for (PayWayItem next : this.visibleItems) {
            next.setEnabled(enable);
        }
        for (PayWayItem next : this.hiddenItems) {
            next.setEnabled(enable);
        }
        refresh();
    }

    public void setPayWayItemList(List<PayWay> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 29272, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Rows are built once. A list that is empty, or one that arrives after visibleItems
        // already has rows, is ignored.
        if (FZUtils.isNotEmpty(list) && !FZUtils.isNotEmpty(this.visibleItems)) {
            for (PayWay payWay : list) {
                PayWayItem payWayItem = new PayWayItem(payWay.type, payWay.tag, payWay.description, payWay.isDefault(), payWay.gateway, payWay.name);
                payWayItem.setEnabled(true);
                // If several entries are default, each is marked selected and selectedItem ends up
                // as the last of them.
                if (payWay.isDefault()) {
                    this.selectedItem = payWayItem;
                }
                if (payWay.type == 0) {
                    this.balanceItem = payWayItem;
                    this.balanceItem.setBalanceItem(true);
                    // Copies the layout's current balance; a later setBalance does not reach this
                    // row.
                    this.balanceItem.setBalance(this.balance);
                }
                if (payWay.isHide()) {
                    this.hiddenItems.add(payWayItem);
                } else {
                    this.visibleItems.add(payWayItem);
                }
            }
            refresh();
            // The expand button and its line stay hidden unless at least one row is hidden.
            if (this.hiddenItems.size() > 0) {
                this.expandButton.setVisibility(View.VISIBLE);
                this.expandLine.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29271, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Inflated without attaching so it can be added below with full width and wrapped height
        // (-1 and -2 are MATCH_PARENT and WRAP_CONTENT).
        View inflate = LayoutInflater.from(context).inflate(2131493593, this, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_pay_way);
        this.expandLine = inflate.findViewById(R.id.line_expand);
        this.expandButton = inflate.findViewById(R.id.tv_expand);
        addView(inflate, new ViewGroup.LayoutParams(-1, -2));
        this.adapter = new CommonRecyclerAdapter<PayWayItem>(this.visibleItems) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<PayWayItem> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 29279, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new PayWayItemVH();
            }
        };
        this.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 29280, new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Tapping the already selected row leaves the flags alone but still notifies the
                // listener and refreshes.
                PayWayItem payWayItem = PayWayLayout.this.adapter.getItem(position);
                if (payWayItem != null) {
                    if (PayWayLayout.this.selectedItem != null) {
                        if (PayWayLayout.this.selectedItem != payWayItem) {
                            PayWayLayout.this.selectedItem.setSelected(false);
                            payWayItem.setSelected(true);
                        }
                    } else {
                        payWayItem.setSelected(true);
                    }
                    PayWayLayout.this.selectedItem = payWayItem;
                    if (PayWayLayout.this.listener != null) {
                        PayWayLayout.this.listener.onPayWaySelected(payWayItem);
                    }
                }
                PayWayLayout.this.refresh();
            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list does not take part in nested scrolling, so an enclosing scroll container
        // handles the scrolling.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setAdapter(this.adapter);
        this.expandButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29281, new Class[]{View.class}, void.class).isSupported) {
                    // The click is reported to SensorsDataAutoTrackHelper on both the guarded path
                    // and the normal one.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // 展开隐藏的支付方式
                PayWayLayout.this.expandButton.setVisibility(View.GONE);
                PayWayLayout.this.expandLine.setVisibility(View.GONE);
                // Rows also stay in hiddenItems, so the enable methods that loop over both lists
                // still reach them.
                PayWayLayout.this.visibleItems.addAll(PayWayLayout.this.hiddenItems);
                PayWayLayout.this.adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void updateBalance(float price) {
        if (PatchProxy.proxy(new Object[]{new Float(price)}, this, changeQuickRedirect, false, 29273, new Class[]{float.class}, void.class).isSupported) {
            return;
        }
        // 余额不低于支付金额时才可用余额支付
        boolean enable = this.balance >= new BigDecimal((double) price).setScale(2, RoundingMode.HALF_DOWN).floatValue();
        setBalanceEnable(enable);
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29276, new Class[0], void.class).isSupported) {
            return;
        }
        // Rebinds every row, which is how selection and enabled changes made on the items become
        // visible.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Called with the new choice after a row tap, after setOnePayWayEnable, and when disabling
     * balance moves the selection to another row.
     */
    public interface OnPayWaySelectListener {
        void onPayWaySelected(PayWayItem payWayItem);
    }
}
