/*
 * Shows a group's contribution ranking. A header holds the current user's liveness, nickname,
 * avatar and rank, and below it is a pull-to-refresh list of members' daily entries. onCreateView
 * builds the header and list and starts GroupPersonTopTask for the header. onViewCreated then asks
 * the list helper to load, and the helper fetches pages through dataHelper from
 * NetInterface.getGroupDayTop. A pull-to-refresh starts a new header request only when the
 * previous one is idle, and onLoadFinished copies the result into the header views. groupId
 * survives recreation through the saved-state key "key_group_id".
 */
package com.prilavex.peiyin.group.wrapper;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.im.view.imgroup.GroupPersonDubbingListActivity;
import com.prilavex.peiyin.im.view.imgroup.GroupWeekContributionActivity;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GroupContributeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadFinishListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView avatarView;
    private GroupDubAdapter adapter;
    private PullToRefreshListViewLayoutHelper2<GroupDayTopInfo> listHelper;
    private TextView livenessView;
    private TextView nicknameView;
    private RelativeLayout rankLayout;
    private TextView rankView;
    /**
     * Holds the header request. TaskUtils.isTaskIdle is checked before each start, so a second
     * request never begins while one is pending.
     */
    private AsyncTask topTask;
    /**
     * Stays null until the first non-null header result arrives; until then, avatar clicks do
     * nothing.
     */
    private GroupPersonTopInfo topInfo;
    /**
     * Set by newInstance, or restored from saved state when the fragment is rebuilt through the
     * empty constructor.
     */
    private String groupId;

    @SuppressLint({"ValidFragment"})
    private GroupContributeFragment(String groupId) {
        this.groupId = groupId;
    }

    @SuppressLint({"ValidFragment"})
    public GroupContributeFragment() {
    }

    public static GroupContributeFragment newInstance(String groupId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupId}, null, changeQuickRedirect, true, 24625, new Class[]{String.class}, GroupContributeFragment.class);
        return proxy.isSupported ? (GroupContributeFragment) proxy.result : new GroupContributeFragment(groupId);
    }

    /**
     * Looks up the header views in the inflated header. The avatar and the rank area both send
     * their clicks to onClick.
     */
    private void initViews(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 24628, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.rankLayout = (RelativeLayout) root.findViewById(R.id.layout_contribute_rank);
        // The rank number stays hidden even though its text is set later.
        root.findViewById(R.id.tv_contribute_title3).setVisibility(View.VISIBLE);
        this.rankView = (TextView) root.findViewById(R.id.tv_contribute_rank);
        this.rankView.setVisibility(View.GONE);
        this.avatarView = (ImageView) root.findViewById(R.id.iv_contribution_head);
        this.nicknameView = (TextView) root.findViewById(R.id.tv_contribution_name);
        this.livenessView = (TextView) root.findViewById(R.id.tv_contribution_score);
        this.livenessView.setTextColor(getResources().getColor(2131099716));
        this.avatarView.setOnClickListener(this);
        this.rankLayout.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24632, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // The avatar opens a profile with the logged-in user's id and the loaded nickname, but
        // only once topInfo is set. The rank area opens the weekly ranking only when groupId is
        // non-empty.
        if (id != R.id.iv_contribution_head) {
            if (id == R.id.layout_contribute_rank && !TextUtils.isEmpty(this.groupId)) {
                startActivity(GroupWeekContributionActivity.createIntent(getActivity(), this.groupId));
                YouMengEvent.trackEventWithParam("group_mygroup_contribution", "click", "weekly_ranking");
            }
        } else if (this.topInfo != null) {
            SpaceActivity.startPersonHome(getActivity(), IShowDubbingApplication.getInstance().getUserId(), this.topInfo.nickname);
            YouMengEvent.trackEventWithParam("group_mygroup_contribution", "click", "user_profile");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24627, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Only a null groupId is filled here, so a value set by newInstance takes precedence over
        // the saved one.
        if (this.groupId == null && savedInstanceState != null) {
            this.groupId = savedInstanceState.getString("key_group_id");
        }
        View view = LayoutInflater.from(getActivity()).inflate(2131493172, container, false);
        // Inflated without a parent because addHeader below makes it a list header rather than a
        // child of the layout.
        View head = LayoutInflater.from(getActivity()).inflate(2131493975, null, false);
        initViews(head);
        LinearLayout layoutContainer = (LinearLayout) view.findViewById(R.id.content_layout);
        this.adapter = new GroupDubAdapter(getActivity());
        // The helper links the adapter to dataHelper's page loading, with 10 rows per page.
        this.listHelper = new PullToRefreshListViewLayoutHelper2<>(getActivity(), this.adapter, this.dataHelper, 10);
        this.listHelper.getListView().setDivider(getResources().getDrawable(2131100167));
        this.listHelper.addRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener
            public void onRefresh(PullToRefreshBase refreshView) {
                // The body is skipped when a patch handles the call, or when a header request is
                // still running, so repeated pulls never stack requests.
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 24636, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported || !TaskUtils.isTaskIdle(GroupContributeFragment.this.topTask)) {
                    return;
                }
                // Uses the application context here, while the first load below uses the activity.
                GroupContributeFragment.this.topTask = new GroupPersonTopTask(IShowDubbingApplication.getInstance(), GroupContributeFragment.this, GroupContributeFragment.this.groupId, 1).execute(new Void[0]);
            }
        });
        this.listHelper.setOnItemClickListener(this);
        this.listHelper.addHeader(head, AppUtils.dpToPx(0));
        // -1 is MATCH_PARENT, so the list fills the content layout in both directions.
        layoutContainer.addView(this.listHelper.getRootView(), new ViewGroup.LayoutParams(-1, -1));
        // If the view is rebuilt while an earlier header request is still pending, the guard keeps
        // that request instead of starting a duplicate.
        if (TaskUtils.isTaskIdle(this.topTask)) {
            this.topTask = new GroupPersonTopTask(getActivity(), this, this.groupId, 1).execute(new Void[0]);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 24629, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            return;
        }
        // the list holds two header rows before the first item
        int position = i - 2;
        // For example, i = 2 gives position 0, the first adapter row. i = 0 and i = 1 give
        // negative positions and only record the click.
        if (position >= 0) {
            GroupDayTopInfo item = this.adapter.getItem(position);
            startActivity(GroupPersonDubbingListActivity.createIntent(getActivity(), this.groupId, item));
            YouMengEvent.trackEventWithParam("group_mygroup_contribution", "click", "see");
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 24626, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null groupId is not saved, so after recreation groupId stays null and the rank-area
        // click is ignored.
        if (this.groupId != null) {
            outState.putString("key_group_id", this.groupId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 24630, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having already created listHelper; Fragment calls onViewCreated
        // after onCreateView returns.
        this.listHelper.loadIfNeeded();
    }

    @Override // com.prilavex.peiyin.task.OnLoadFinishListener
    public void onLoadFinished(String taskTag, Object obj) {
        if (PatchProxy.proxy(new Object[]{taskTag, obj}, this, changeQuickRedirect, false, 24633, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result, or any tag other than "GroupPersonTopTask", is ignored, and the header
        // keeps its earlier values.
        if (obj != null && taskTag.equals("GroupPersonTopTask")) {
            this.topInfo = (GroupPersonTopInfo) obj;
            this.livenessView.setText(String.valueOf(this.topInfo.persionliveness));
            this.nicknameView.setText(this.topInfo.nickname);
            // Appending "" turns the number into text, for example 3 into "3". The view stays
            // hidden from initViews.
            this.rankView.setText(this.topInfo.persiontop + "");
            ImageLoadHelper.getImageLoader().loadImage(getActivity(), this.avatarView, this.topInfo.avater);
        }
    }

    /**
     * Built by a field initializer, which runs during construction, so it is ready before
     * onCreateView passes it to the helper.
     */
    private PullToRefreshListViewLayoutHelper2.IHepler<GroupDayTopInfo> dataHelper = new PullToRefreshListViewLayoutHelper2.IHepler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Returns 0 for every item, so no cursor is derived from the last loaded row.
        public int getCursor(GroupDayTopInfo lastItem) {
            return 0;
        }

        @Override // com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2.IHepler
        public int getCursor(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 24635, new Class[]{Object.class}, Integer.TYPE);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            return getCursor((GroupDayTopInfo) obj);
        }

        @Override // com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2.IHepler
        public List<GroupDayTopInfo> loadPage(int cursor, int orderType, int pageSize) throws Exception {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(cursor), new Integer(orderType), new Integer(pageSize)}, this, changeQuickRedirect, false, 24634, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            // The offset is cursor * pageSize. For example, cursor 2 with pageSize 10 asks for
            // offset 20, which covers rows 20 to 29. orderType is not used.
            return NetInterface.getInstance().getGroupDayTop(GroupContributeFragment.this.groupId, cursor * pageSize, pageSize);
        }
    };
}
