/*
 * Renders a list of recharge promotions, one checkable text row per RechargeAdvert, with the row
 * at selectedPosition drawn as checked. Items come from the BaseListAdapter parent through
 * getItem. Each row view carries its RechargeAdvert as the view tag, so a click handler can read
 * the item back from the view.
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
 * 充值优惠价格列表适配器
 */
public class AdvertAdapter extends BaseListAdapter<RechargeAdvert> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the row drawn checked; getView compares each position against it, so with its
     * default of 0 the first row is checked.
     */
    private int selectedPosition;

    public AdvertAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Robust hotfix hook: when a patch handles this method, its view is returned and the body
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position,convertView,parent},this,changeQuickRedirect,false,25652,new Class[]{int.class,View.class,ViewGroup.class},View.class);
        if(proxyResult.isSupported){
            return (View)proxyResult.result;
        }else {
            if (convertView == null) {
                // A row is inflated only when no recycled view is given, and a recycled view is
                // reused as it is.
                convertView = inflater.inflate(R.layout.item_actlist, null);
            }
            CheckedTextView textView = (CheckedTextView)convertView.findViewById(R.id.deposit);
            RechargeAdvert rechargeAdvert = getItem(position);
            // String.valueOf turns a null desc into the text "null" rather than throwing.
            textView.setText(String.valueOf(rechargeAdvert.desc));
            textView.setChecked(selectedPosition == position);
            convertView.setTag(rechargeAdvert);
            return convertView;
        }
    }
}
