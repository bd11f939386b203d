/*
 * ListView-style adapter over a list in which each row's views are managed by a BaseViewHolder
 * from the subclass. getView inflates a new row only when no recycled view is offered, stores the
 * holder as the row's tag, and on later calls takes the holder back from the tag before binding
 * the item at that position.
 */
package com.prilavex.peiyin.baseclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    private List<T> dataList;

    public CommonAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18580, new Class[0], Integer.TYPE);

        if (result.isSupported) {
            return (int) result.result;
        }
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18581, new Class[]{Integer.TYPE}, Object.class);

        if (result.isSupported) {
            return (T) result.result;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 18582, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);

        if (result.isSupported) {
            return (View) result.result;
        }
        BaseViewHolder holder = null;
        View v = null;
        if (convertView == null) {
            // BaseAdapter reports one view type unless a subclass overrides it, and a recycled
            // view is reused with whatever holder its tag carries.
            holder = createViewHolder(getItemViewType(position));
            v = LayoutInflater.from(parent.getContext()).inflate(holder.getItemLayoutId(), parent, false);
            holder.bindContext(v);
            v.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
            v = convertView;
        }
        // Binding runs for both new and recycled rows, so holders must reset every view they
        // touch.
        holder.bind(dataList.get(position), position);
        return v;
    }

    public abstract BaseViewHolder<T> createViewHolder(int viewType);
}
