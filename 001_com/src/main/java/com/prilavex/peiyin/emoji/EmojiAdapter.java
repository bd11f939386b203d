/*
 * Supplies an AdapterView with one image per Emoji in a caller-owned list, loading each image from
 * the emoji's drawable resource id. getCount, getItem and getView first pass the call to
 * PatchProxy with the class's static redirect and return its result when isSupported is set;
 * otherwise their own body runs. Item views are recycled, with a ViewHolder kept in each view's
 * tag.
 */
package com.prilavex.peiyin.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private List<Emoji> emojis;

    public EmojiAdapter(Context context, List<Emoji> emojis) {
        inflater = LayoutInflater.from(context);
        // Kept by reference, so getCount and getView read the caller's current list rather than a
        // snapshot.
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24002, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24003, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Returns the boxed position, not the Emoji stored at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24004, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        Emoji emoji = emojis.get(position);
        ViewHolder holder;
        // Inflates only when nothing is offered for reuse; a recycled view's tag is expected to
        // hold the ViewHolder set here.
        if (convertView == null) {
            convertView = inflater.inflate(2131493144, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(2131296911);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call because a recycled view still shows the image of its previous row.
        holder.icon.setImageResource(emoji.getResId());
        return convertView;
    }

    public class ViewHolder {
        ImageView icon;

        ViewHolder() {
        }
    }

}
