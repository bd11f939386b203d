/*
 * Adapter for the hot-city grid: each cell shows one City's name from the list kept by
 * BaseListAdapter. Recycled cells are reused, new ones are inflated from item_hot_rank_city, and
 * each cell is tagged with the City it shows.
 */
package com.prilavex.peiyin.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.imlib.R;

public class HotRankCityAdapter extends BaseListAdapter<City> {

	public static ChangeQuickRedirect changeQuickRedirect;
    public HotRankCityAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect,
                false, 24060, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if(convertView == null) {
        	convertView = inflater.inflate(com.prilavex.peiyin.R.layout.item_hot_rank_city, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.name);
        City city = getItem(position);
        tvName.setText(city.getName());
        // The tag is refreshed on every bind, so a recycled cell never carries the previous city.
        convertView.setTag(city);
        return convertView;
	}

}
