/*
 * Shows paged search results of users for a group as a list. Each row shows a nickname, area and
 * school, two counts, a sex icon, an avatar and an action button that sends an invitation. The
 * host sets the query with setSearchContent. The LoadMoreListView base then calls loadItems to
 * fetch each page from NetInterface, and getItemView to draw rows from its items list. All row
 * buttons share one click listener, which finds the row's user through the ViewHolder stored as
 * the button's tag and starts a GroupInvitateTask; that task's result comes back through
 * onLoadFinished.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.GroupInvitateTask;
import com.prilavex.peiyin.group.SimpleUserInfo;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.LoadMoreListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchGroupUserListView extends LoadMoreListView implements OnLoadFinishListener {
    /**
     * Robust hook used by every method below: when PatchProxy reports a call as supported, its
     * result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read on each page load, so changing it only affects requests made afterwards.
     */
    private String searchContent;
    /**
     * Fixed at construction; it keys both the member search and every invitation sent from a row.
     */
    private String groupId;

    /**
     * The only constructor takes a group id beyond the usual view arguments, so this view is
     * created in code; a layout inflater, which needs a (Context, AttributeSet) constructor,
     * cannot build it.
     */
    public SearchGroupUserListView(Context context, AttributeSet attrs, String groupId) {
        super(context, attrs);
        this.groupId = groupId;
        // Removes dividers, makes the cache color hint transparent, sets a selector drawable and
        // adds 4 dp of padding on the left and right.
        this.setDividerHeight(0);
        this.setCacheColorHint(0);
        this.setSelector(2131231672);
        int padding = AppUtils.dpToPx(4);
        this.setPadding(padding, 0, padding, 0);
    }

    @Override
    public int getListItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24400,
                new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // Counts the rows already held in the inherited items list.
        return items.size();
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    public int getCursor(Object user) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 24402,
                new Class[]{Object.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // The paging cursor comes from getUserCursor, which returns 0 for every user.
        return getUserCursor((SimpleUserInfo) user);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 24397, new Class[]{int.class, View.class, ViewGroup.class},
                View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        ViewHolder holder = null;
        // A recycled row is reused only if it carries a ViewHolder tag; a recycled view without
        // one is returned as it is, unbound to the user at this position.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(2131493981, null);
            bindViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                return convertView;
            }
        }
        SimpleUserInfo userInfo = (SimpleUserInfo) items.get(position);
        // The holder remembers the bound user so that the shared click listener can tell which
        // user a button belongs to.
        holder.userInfo = userInfo;
        holder.nicknameView.setText(userInfo.nickname);

        String areaName;
        // Uses area_name when it is non-empty; otherwise it resolves a province name from the area
        // code through LocationUtil.
        if (!StringUtils.isEmpty(userInfo.area_name)) {
            areaName = userInfo.area_name;
        } else {
            areaName = LocationUtil.getProvinceName(userInfo.area);
        }
        String schoolName = userInfo.school_name;
        // The middle dot appears only when both parts are non-empty. Area "A" with school "S"
        // gives "A·S", "A" alone gives "A", and both missing give "", which hides the line below.
        String separator = (areaName != null && areaName.length() > 0 && schoolName != null && schoolName.length() > 0) ? "·"
                : "";
        String name = (areaName == null ? "" : areaName) + separator + (schoolName == null ? "" : schoolName);
        // For users who fail isVersionSupportGroup, the area/school text is replaced by a fixed
        // string and the button is made INVISIBLE, so it still takes its space in the row.
        if (!userInfo.isVersionSupportGroup()) {
            name = context.getResources().getString(2131823864);
            holder.actionButton.setVisibility(View.INVISIBLE);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
        }
        if ("".equals(name)) {
            holder.areaSchoolView.setVisibility(View.GONE);
        } else {
            holder.areaSchoolView.setVisibility(View.VISIBLE);
            holder.areaSchoolView.setText(name);
        }
        // Concatenating with "" passes text to setText, so a numeric count is never read as a
        // resource id.
        holder.showsView.setText("" + userInfo.shows);
        holder.fansView.setText("" + userInfo.fans);
        // A sex value of 2 selects one icon; any other value selects the other.
        holder.sexIconView.setImageResource(userInfo.sex == 2 ? 2131232149 : 2131232279);
        // isChecked == 2 gives the button a different label and background, and the click listener
        // sends no invitation for such users.
        if (userInfo.isChecked == 2) {
            holder.actionButton.setText(getResources().getString(2131823794));
            holder.actionButton.setBackgroundResource(2131230989);
        } else {
            holder.actionButton.setText(getResources().getString(2131820743));
            holder.actionButton.setBackgroundResource(2131230990);
        }

        // The avatar is requested on every bind, recycled rows included.
        ImageLoadHelper.getImageLoader().loadImage(context, holder.avatarView,
                userInfo.avatar);
        return convertView;
    }

    /**
     * Runs once for each newly inflated row. The button gets the holder as its tag plus the shared
     * listener, which is how a click is mapped back to holder.userInfo.
     */
    public void bindViews(View convertView, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 24398,
                new Class[]{View.class, ViewHolder.class}, void.class).isSupported) {
            return;
        }

        holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
        holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
        holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
        holder.actionButton.setTag(holder);
        holder.actionButton.setOnClickListener(itemClickListener);
        holder.areaSchoolView = (TextView) convertView.findViewById(R.id.area_school);
        holder.showsView = (TextView) convertView.findViewById(R.id.shows);
        holder.sexIconView = (ImageView) convertView.findViewById(R.id.sex_icon);
        holder.fansView = (TextView) convertView.findViewById(R.id.fans);
    }

    @Override
    public List<SimpleUserInfo> loadItems(int page, int cursor, int items_count) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(cursor),
                new Integer(items_count)}, this, changeQuickRedirect, false, 24399,
                new Class[]{int.class, int.class, int.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<SimpleUserInfo>) proxyResult.result;
        }

        // Nothing is searched until a search text has been set.
        if (searchContent == null) {
            return null;
        }
        List<SimpleUserInfo> userInfos = NetInterface.getInstance().searchGroupMembers(groupId,
                5, items_count * page, items_count, searchContent);
        return userInfos;
    }

    public int getUserCursor(SimpleUserInfo user) {
        return 0;
    }

    /**
     * Caches a row's child views and the user last bound to it; it is stored as the tag of both
     * the row and its action button.
     */
    public final class ViewHolder {

        public Button actionButton;
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView areaSchoolView;
        public SimpleUserInfo userInfo;
        public TextView showsView;
        public ImageView sexIconView;
        public TextView fansView;

        protected ViewHolder() {
        }
    }

    /**
     * The clicked view's tag must be the ViewHolder set in bindViews, or the cast and the userInfo
     * read fail.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24403,
                    new Class[]{View.class}, void.class).isSupported) {
                // The click is recorded by the analytics helper on the proxied path and on the
                // normal path alike.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            final ViewHolder viewHolder = (ViewHolder) view.getTag();
            SimpleUserInfo userInfo = viewHolder.userInfo;
            switch (view.getId()) {
                case R.id.action_button:
                    if (userInfo.isChecked != 2) {
                        // The uid is passed as a string with an empty last argument, and this view
                        // serves as the task's load listener.
                        new GroupInvitateTask(context, SearchGroupUserListView.this,
                                2, groupId, userInfo.uid + "", "").execute();
                    }
                    break;
                case R.id.avatar:
                    SpaceActivity.startPersonHome(context, userInfo.uid, userInfo.nickname);
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    @Override
    public void onLoadFinished(String tag, Object result) {
        if (PatchProxy.proxy(new Object[]{tag, result}, this, changeQuickRedirect, false, 24401,
                new Class[]{String.class, Object.class}, void.class).isSupported) {
            return;
        }

        // Shows the success toast only for the invitation task's tag, and only when
        // Result.CheckResult accepts the result.
        if ("GroupInvitateTask".equals(tag) && Result.CheckResult((Result) result, context)) {
            ToastUtils.showToast(context, 2131824090);
        }
    }

}
