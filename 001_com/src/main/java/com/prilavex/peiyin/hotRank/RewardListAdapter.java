/*
 * Adapts a list of RewardInfo for an AdapterView, showing each row as a single avatar image.
 * setRewards replaces the list and triggers a redraw. getCount, getItem and getView all read
 * through getReward, which returns null instead of failing when there is no list or the position
 * is past its end. Rows are recycled: a new row's ViewHolder is stored as the view's tag and read
 * back when the row is reused.
 */
package com.prilavex.peiyin.hotRank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.net.entity.RewardInfo;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RewardListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set through setRewards; until then the list has no rows.
     */
    private List<RewardInfo> rewards;
    /**
     * Used both to inflate rows and as the context for image loading.
     */
    protected Context context;

    public RewardListAdapter(Context context) {
        this.context = context;
        // init runs during construction, so an override of it sees subclass fields before they are
        // initialised.
        init();
    }

    @Override
    public int getCount() {
        // A supported PatchProxy result replaces the method; otherwise a null list counts as 0
        // rows.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24722, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (rewards == null)
            return 0;
        return rewards.size();
    }

    public void init() {

    }

    public void setRewards(List<RewardInfo> rewards) {
        // The list is kept as given, not copied, so later changes to it appear the next time the
        // adapter redraws.
        this.rewards = rewards;
        notifyDataSetChanged();
    }

    public RewardInfo getReward(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 24723, new Class[]{Integer.TYPE}, RewardInfo.class);
        if (result.isSupported) {
            return (RewardInfo) result.result;
        }

        if (rewards == null) return null;
        if (rewards.size() == 0) return null;
        // Positions at or past the end give null; for example, with 3 rewards, positions 0 to 2
        // return items and position 3 returns null.
        if (position >= rewards.size()) return null;
        return rewards.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 24724, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        ViewHolder holder = null;
        RewardInfo reward = getReward(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent, so its root layout_ attributes are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_show_rewards, null);
            initHolder(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When there is no reward at the position, the image view is left unchanged.
        if (reward != null) {
            ImageLoadHelper.getImageLoader().loadImage(context,holder.avatar,reward.avatar);
        }
        return convertView;
    }

    private void initHolder(View view, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{view, holder}, this, changeQuickRedirect, false, 24725, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        holder.avatar = (ImageView) view.findViewById(R.id.iv_avatar);
    }

    /**
     * Caches the row's avatar view so that a recycled row skips findViewById.
     */
    public final class ViewHolder {
        public ImageView avatar;

        private ViewHolder() {}
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 24726, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }

        return getReward(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is simply its position, so ids do not stay with a reward when the list
        // changes.
        return position;
    }
}
