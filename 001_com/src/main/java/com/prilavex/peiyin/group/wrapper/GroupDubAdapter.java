/*
 * Binds GroupDayTopInfo rows into list items using the view-holder pattern. getView inflates a row
 * once, caches its four views in a ViewHolder stored as the row's tag, and reuses them when the
 * list recycles that row. Each avatar carries its row's item under a fixed tag key, so the single
 * onClick can open that member's profile.
 */
package com.prilavex.peiyin.group.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GroupDubAdapter extends BaseListAdapter<GroupDayTopInfo> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for inflation, string formatting, image loading and starting the profile screen.
     */
    private Context context;

    public GroupDubAdapter(Context context) {
        this.context = context;
    }

    public class ViewHolder {
        public TextView rankView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView scoreView;

        private ViewHolder() {
        }
    }

    /**
     * Looks up the four row views once per inflated row; getView then only sets their contents.
     */
    private void initHolder(View base, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{base, holder}, this, changeQuickRedirect, false, 24638, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.rankView = (TextView) base.findViewById(R.id.tv_top_rank);
        holder.avatarView = (ImageView) base.findViewById(R.id.iv_top_head);
        holder.nameView = (TextView) base.findViewById(R.id.tv_contribution_name);
        holder.scoreView = (TextView) base.findViewById(R.id.tv_contribution_dayend);
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24637, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // A recycled row already carries its holder as a tag. A new row is inflated, and its
        // holder is built and stored.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2131493961, null);
            holder = new ViewHolder();
            initHolder(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupDayTopInfo info = this.items.get(position);
        holder.nameView.setText(info.nickname);
        // Fills a formatted string resource with the member's dailyliveness.
        holder.scoreView.setText(this.context.getString(2131823674, Integer.valueOf(info.dailyliveness)));
        // The rank shown comes from the list position, not from info.rank. Position 0 shows "1",
        // and position 4 shows "5".
        holder.rankView.setText(String.valueOf(position + 1));
        ImageLoadHelper.getImageLoader().loadImage(this.context, holder.avatarView, info.avatar);
        // The item is re-tagged on every bind, so a recycled avatar always refers to the row
        // currently shown.
        holder.avatarView.setTag(2131300438, info);
        // One listener, the adapter itself, serves every avatar; the view id and the tag tell the
        // rows apart.
        holder.avatarView.setOnClickListener(this);
        return convertView;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24639, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // Read before the id check. For a view other than the avatar it may be null, but it is
        // only used inside the avatar branch.
        GroupDayTopInfo topInfo = (GroupDayTopInfo) v.getTag(2131300438);
        if (id == R.id.iv_top_head) {
            // Opens the tapped member's profile, using the uid and nickname from the tagged item.
            SpaceActivity.startPersonHome(this.context, topInfo.uid, topInfo.nickname);
            YouMengEvent.trackEventWithParam("group_mygroup_contribution", "click", "user_profile");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
