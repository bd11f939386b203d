package com.prilavex.peiyin.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter whose row count and rows come from a provider (usually the screen itself).
 */
public class BaseListAdapterWithGetViewInterface<T> extends BaseListAdapter<T> {
    private GetCountAndView<T> provider;

    public BaseListAdapterWithGetViewInterface(GetCountAndView<T> provider) {
        this.provider = provider;
    }

    @Override
    public int getCount() {
        return provider.getCount(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return provider.getView(items, position, convertView, parent);
    }

    public interface GetCountAndView<T> {
        int getCount(List<T> data);

        View getView(List<T> data, int position, View convertView, ViewGroup parent);
    }
}
