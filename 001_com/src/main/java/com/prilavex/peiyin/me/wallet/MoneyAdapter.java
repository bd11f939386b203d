/*
 * Renders a list of recharge amounts as checkable rows, each showing the price followed by the
 * currency string resource, with the row at selectedPosition checked. Each row view carries its
 * Float price as its tag, so a click handler can read the chosen amount back from the view.
 */
package com.prilavex.peiyin.me.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 充值价格列表适配器
 */
public class MoneyAdapter extends BaseListAdapter<Float> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int selectedPosition;
    /**
     * When true, amounts are truncated toward zero before display, so 30.5 shows as 30 followed by
     * the currency string; when false the Float's own text is used, so 30.0 shows as 30.0.
     */
    private boolean useIntValue;


    public MoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position,convertView,parent},this,changeQuickRedirect,false,25666,new Class[]{int.class,View.class,ViewGroup.class},View.class);
        if(proxyResult.isSupported){
            return (View)proxyResult.result;
        }else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_wallet, null);
            }
            CheckedTextView textView = (CheckedTextView) convertView.findViewById(R.id.deposit);
            // Items are boxed Floats taken from the BaseListAdapter data.
            Float price = getItem(position);
            if (useIntValue) {
                textView.setText(String.valueOf(price.intValue()) + context.getString(R.string.rmb));
            } else {
                textView.setText(price + context.getString(R.string.rmb));
            }
            // Because every position is compared with the same index, at most one row is checked.
            textView.setChecked(selectedPosition == position);
            convertView.setTag(price);
            return convertView;
        }
    }
}
