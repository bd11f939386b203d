/*
 * Keeps the users picked for a group invitation and shows each one as an avatar cell in a list or
 * grid view. addUser and removeUser change one shared list and call notifyDataSetChanged so the
 * attached view redraws. getCount, getItem and getView read that same list, and getUidsString
 * joins the picked uids into one string. Most methods first ask PatchProxy whether a patch handles
 * the call; if it does, the patch's result is returned and the body below is skipped.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.SimpleUserInfo;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GroupInviteMemberSelectedAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Selected users in the order they were added. contains and remove follow the List contract
     * and use SimpleUserInfo.equals, so equals decides whether a second add of the same user is
     * ignored.
     */
    private List<SimpleUserInfo> items = new ArrayList<>();

    protected Activity activity;

    public GroupInviteMemberSelectedAdapter(Activity activity) {
        this.activity = activity;
        init();
    }

    /**
     * Empty hook that the constructor calls once, after activity is set, so a subclass can prepare
     * its own state.
     */
    public void init() {
    }

    /**
     * 添加用户
     */
    public void addUser(SimpleUserInfo user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 24327, new Class[]{SimpleUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The contains check keeps the list free of duplicates and skips the redraw when nothing
        // changes.
        if(!items.contains(user)){
            items.add(user);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除用户
     */
    public void removeUser(SimpleUserInfo user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 24328, new Class[]{SimpleUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view is notified only when remove really took an element out, so removing a user who
        // was never added leaves the view as it is.
        if(items.contains(user)){
            if(items.remove(user))notifyDataSetChanged();
        }
    }

    public String getUidsString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24329, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: selected uids 12, 34 and 56 give "12,34,56". A comma follows every index except
        // the last, so there is no trailing separator, and an empty selection yields a string with
        // no characters.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            sb.append("").append(items.get(i).uid);
            if (i < items.size() - 1) sb.append(",");
        }
        return sb.toString();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24330, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    /**
     * Returns the selected user at the position, or null when the position is out of range.
     */
    public SimpleUserInfo getSelectedUser(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 24331, new Class[]{Integer.TYPE}, SimpleUserInfo.class);
        if (result.isSupported) {
            return (SimpleUserInfo) result.result;
        }
        // A position at or past the end gives null instead of an exception, and getView then
        // leaves the recycled cell's avatar unchanged.
        if (items != null && items.size() != 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 24334, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Delegates to getSelectedUser so that the item lookup and its range rule live in one
        // place.
        return getSelectedUser(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to a user after addUser or removeUser
        // shifts the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 24332, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        SimpleUserInfo u = getSelectedUser(position);
        ViewHolder holder = null;
        // A new cell is inflated without a parent, and its holder is stored as the tag, only when
        // no recycled view is given. Otherwise the holder is read back from the tag, which relies
        // on every convertView having been built here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.activity).inflate(2131493032, null);
            convertView.setTag(holder);
            bindViewHolder(convertView, holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (u != null) {
            // Only the avatar is bound. The image loader gets the activity as its context and the
            // user's avatar value as the source.
            ImageLoadHelper.getImageLoader().loadImage(this.activity, holder.avatar, u.avatar);
        }

        return convertView;
    }

    /**
     * Looks up the avatar ImageView once for each inflated cell so that later binds can skip
     * findViewById.
     */
    private void bindViewHolder(View convertView, GroupInviteMemberSelectedAdapter.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 24333, new Class[]{View.class, GroupInviteMemberSelectedAdapter.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
    }

    public final class ViewHolder {
        public ImageView avatar;

        private ViewHolder() {
        }
    }
}
