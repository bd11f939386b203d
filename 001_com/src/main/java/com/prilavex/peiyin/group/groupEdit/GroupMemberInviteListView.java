/*
 * Shows a paged list of users who can be invited into a group. For each page, loadItems asks
 * NetInterface for users of the group id and type, offset by page and filtered by the search text
 * that the host supplies through SearchContent. It then tells the host, through NoData, whether
 * the first page came back empty. getItemView reuses row views through a ViewHolder stored as the
 * view tag, and bindItem fills each row from a SimpleUserInfo: nickname, counts, sex icon, avatar,
 * a location-and-school line and a check icon for its isChecked state.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.StringUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.SimpleUserInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.LoadMoreListView;

import java.util.List;

public class GroupMemberInviteListView extends LoadMoreListView {

    private String groupId;
    private int type;

    private SearchContent searchContent;
    private NoData noDataCallback;

    /**
     * attrs may be null, as the invite screen passes it; the constructor removes the divider and
     * gives rows 4 dp of side padding.
     */
    public GroupMemberInviteListView(Context context, AttributeSet attrs, String groupId, int type, SearchContent searchContent, NoData noDataCallback) {
        super(context, attrs);
        this.groupId = groupId;
        this.type = type;
        this.searchContent = searchContent;
        this.noDataCallback = noDataCallback;

        this.setDividerHeight(0);
        setCacheColorHint(Color.TRANSPARENT);
        setSelector(2131231672);
        setPadding(AppUtils.dpToPx(4), 0, AppUtils.dpToPx(4), 0);
    }

    @Override
    public View getItemView(int index, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_group_member_add, null);
            // The row was inflated without a parent, which leaves it with no layout params, so
            // list params are set here.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            initHolder(view, holder);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // A recycled view with no holder in its tag is returned as it is, without binding the
            // row at index.
            if (holder == null) {
                return view;
            }
        }
        bindItem(index, holder);
        return view;
    }

    private void bindItem(int index, ViewHolder holder) {
        SimpleUserInfo info = (SimpleUserInfo) items.get(index);
        String locationName ;
        // Uses the area name sent with the user and falls back to LocationUtil's province name for
        // info.area.
        if (!StringUtils.isEmpty(info.area_name)) {
            locationName = info.area_name;
        } else {
            locationName  = LocationUtil.getProvinceName(info.area);
        }

        String schoolName = info.school_name;
        String linkChar ;
        StringBuilder sb = new StringBuilder();
        // The separator goes in only when both parts are non-empty; for example, location "X" with
        // school "" yields "X", while both present yields "X·Y".
        if(locationName != null && locationName.length() > 0 && schoolName != null && schoolName.length() > 0){
            linkChar = "·";
        }else {
            linkChar = "";
        }
        // A null part is appended as empty text.
        sb.append(locationName == null ? "" : locationName).append(linkChar).append(schoolName == null ? "" : schoolName);
        String areaSchool = sb.toString();
        // For users whose version does not support groups, a notice replaces the location and
        // school, and the check icon is hidden but still takes its space (INVISIBLE).
        if (!info.isVersionSupportGroup()) {
            areaSchool = context.getResources().getString(R.string.not_support_group_version);
            holder.checkIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
        }
        // An empty line is set to GONE, so it takes no space in the row.
        if ("".equals(areaSchool))
            holder.areaSchool.setVisibility(View.GONE);
        else {
            holder.areaSchool.setVisibility(View.VISIBLE);
            holder.areaSchool.setText(areaSchool);
        }
        holder.nickname.setText(info.nickname);
        // The counts are turned into text by concatenation, because setText with an int would be
        // read as a string resource id.
        holder.showsCount.setText(info.shows + "");
        holder.fansCount.setText(info.fans + "");
        // Only sex == 2 gets the female icon; any other value, including 0, gets the male one.
        holder.sexIcon.setImageResource(info.sex == 2 ? R.drawable.zoo_ic_female : R.drawable.zoo_ic_male);
        ImageLoadHelper.getInstance().loadImage(context, holder.avatar, info.avatar);
        // Any isChecked value other than 0, 1 or 2 leaves the icon with whatever image it already
        // has.
        if (info.isChecked == 0) {
            holder.checkIcon.setImageResource(R.drawable.shape_check);
        } else if (info.isChecked == 1) {
            holder.checkIcon.setImageResource(R.drawable.shape_check_checked);
        } else if (info.isChecked == 2) {
            holder.checkIcon.setImageResource(R.drawable.shape_check_disable);
        }
    }

    @Override
    public int getListItemCount() {
        return items.size();
    }

    @Override
    public int getCursor(Object item) {
        return getUserPosition((SimpleUserInfo) item);
    }

    public int getUserPosition(SimpleUserInfo item) {
        return 0;
    }

    /**
     * Caches the row's child views, which initHolder fills once, so bindItem does not look them up
     * on each reuse.
     */
    public final class ViewHolder {
        public ImageView checkIcon;
        public ImageView avatar;
        public TextView nickname;
        public TextView areaSchool;
        public TextView showsCount;
        public ImageView sexIcon;
        public TextView fansCount;

        protected ViewHolder() {
        }
    }

    public void initHolder(View view, ViewHolder holder) {
        holder.avatar = (ImageView) view.findViewById(R.id.head_image);
        holder.nickname = (TextView) view.findViewById(R.id.tv_name);
        holder.areaSchool = (TextView) view.findViewById(R.id.school);
        holder.showsCount = (TextView) view.findViewById(R.id.tv_shows);
        holder.sexIcon = (ImageView) view.findViewById(R.id.sex_img);
        holder.fansCount = (TextView) view.findViewById(R.id.tv_fans);
        holder.checkIcon = (ImageView) view.findViewById(R.id.iv_status);
    }

    @Override
    public List<SimpleUserInfo> loadItems(int start, int direction, int limit) throws Exception {
        // start is a page index, so the offset sent is start * limit; with limit 20, the third
        // page (start 2) asks from offset 40.
        List<SimpleUserInfo> list = NetInterface.getInstance().getInviteUserList(groupId, type, start * limit, limit, searchContent.getSearchText());
        // The host is told after every load, so a non-empty page, or any later page, hides a hint
        // shown earlier.
        if (noDataCallback != null) {
            // Only an empty first page shows the no-result hint, so a later empty page keeps the
            // rows loaded by earlier pages.
            if (start == 0 && (list == null || list.size() == 0)) {
                noDataCallback.showNoData(true);
            } else {
                noDataCallback.showNoData(false);
            }
        }
        return list;
    }

    /**
     * Lets the list read the current query at load time instead of storing it.
     */
    public interface SearchContent {
        String getSearchText();
    }

    /**
     * Receives true when the first page is empty, and false after any other load.
     */
    public interface NoData {
        void showNoData(boolean show);
    }
}
