/*
 * Shows a group's weekly member ranking in a paged pull-to-refresh list. The group id arrives in
 * the Intent extra "group_id" that createIntent writes. onCreate builds a
 * PullToRefreshListViewLayoutHelper2 whose loader asks NetInterface for each page of that group,
 * adds the helper's root view to the layout and starts the first load. WeekTopAdapter renders each
 * row's rank, nickname, weekly liveness text and avatar.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.wrapper.GroupWeekTopInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import java.util.List;

/**
 * The weekly contribution ranking of a group's members, page by page.
 */
public class GroupWeekContributionActivity extends BaseActivity {
    private String groupId;

    public static Intent createIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupWeekContributionActivity.class);
        intent.putExtra("group_id", groupId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_person_dubbing_list);
        titleView.setText(R.string.week_rank);
        // This must be read before any page is loaded, because loadPage reads the groupId field. A
        // missing extra leaves it null.
        groupId = getIntent().getStringExtra("group_id");
        PullToRefreshListViewLayoutHelper2<GroupWeekTopInfo> listHelper = new PullToRefreshListViewLayoutHelper2<GroupWeekTopInfo>(this, new WeekTopAdapter(this),
                new PullToRefreshListViewLayoutHelper2.IHepler<GroupWeekTopInfo>() {
                    @Override
                    public List<GroupWeekTopInfo> loadPage(int pageIndex, int cursor, int pageSize) throws Exception {
                        // The server call takes an offset rather than a page number: pageIndex 2
                        // with pageSize 20 asks for 20 entries starting at 40. The helper's cursor
                        // argument is not used here.
                        return NetInterface.getInstance().getGroupWeekTop(groupId, pageIndex * pageSize, pageSize);
                    }

                    @Override
                    public int getCursor(GroupWeekTopInfo entry) {
                        // Returns 0 for every entry, since loadPage pages by index and never reads
                        // the cursor.
                        return 0;
                    }
                });
        // Hands the no-data text to the helper before its view is attached and before loading
        // starts.
        listHelper.showError(getResources().getString(R.string.there_no_data), 0);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.group_person_list_layout);
        mainLayout.addView(listHelper.getRootView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listHelper.loadIfNeeded();
    }

    private static class WeekTopAdapter extends BaseListAdapter<GroupWeekTopInfo> {

        WeekTopAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when none is recycled, but the child views are looked up
            // again on every bind rather than cached in a holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.group_contribution, null);
            }
            GroupWeekTopInfo info = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_top_rank)).setText(String.valueOf(info.rank));
            ((TextView) convertView.findViewById(R.id.tv_contribution_name)).setText(info.nickname);
            ((TextView) convertView.findViewById(R.id.tv_contribution_dayend)).setText(context.getString(R.string.text_week_live, info.weekliveness));
            ImageLoadHelper.getImageLoader().loadImage(context, (ImageView) convertView.findViewById(R.id.iv_top_head), info.avatar);
            return convertView;
        }
    }
}
