/*
 * Shows the group discovery screen: a header with a grid of group types and a search row sits
 * above a pull-to-refresh list of hot groups, which can hold one advert row. onViewCreated starts
 * two loads, group types through GetGroupTypeTask and the advert through GetRechargeAdvert. Both
 * report back through OnLoadFinished. The first advert result starts the list's first load, and
 * getFirstList then inserts the advert into that page. Later advert results, from becoming visible
 * or from pull-to-refresh, only redraw or remove the existing ad row. The fields advert and
 * adPostion and the adapter's ad flag must agree so the click handler can tell the ad row from
 * group rows.
 */
package com.prilavex.peiyin.group;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.thirdparty.alipay.AlipayTool;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.advert.RefreshHelper;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.callTeacher.foreigner.CommonBean;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.group.groupCreating.GetGroupTypeTask;
import com.prilavex.peiyin.group.groupCreating.GroupType;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索群
 * 
 */
public class FindGroupFragment extends BaseFragment implements
        View.OnClickListener, OnLoadFinishListener, PullToRefreshListViewLayoutHelper2.FirstData,AlipayTool.PayResultListner {

    /**
     * This is the index where the advert goes when the first page has at least five groups.
     */
    public static final int AD_INDEX=4;
    private Context context;
    private View rootView;
    private AsyncTask getGroupTypeTask;
    private GridView gvGroupType;
    private View headView;
    private GroupTypeAdapterSimple groupTypeAdapterSimple;
    private GroupAdapter chatGroupAdapter;
    private PullToRefreshListViewLayoutHelper2<CommonBean> chatGroupHelper;
    private ListView lvGroups;
    private User user;
    private Advert advert;
    /**
     * This is the advert's index within the adapter list, set in getFirstList. The item click
     * handler adds two to it for the header rows.
     */
    private int adPostion;
    /**
     * The offset is sourceType times rowCount. For example, sourceType 2 with rowCount 20 requests
     * 20 hot groups starting at row 40.
     */
    private PullToRefreshListViewLayoutHelper2.IHepler<CommonBean> chatGroupIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<CommonBean>() {

        @Override
        public List<CommonBean> loadData(int sourceType, int sourceId,
                                         int rowCount) throws Exception {
            List<CommonBean> commonBeans = new ArrayList<>();
            commonBeans.addAll(NetInterface.getInstance().getHotGroup(
                    sourceType * rowCount, rowCount));
            return commonBeans;
        }

        @Override
        public int getSourceId(CommonBean Bean) {
            // Every item reports source id 0.
            return 0;
        }
    };
    /**
     * This stays true until the first advert result starts the list's first load. After that,
     * advert results only adjust the ad row.
     */
    private boolean isRefresh=true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initParam();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.activity_search_group, null);
        this.headView = inflater.inflate(R.layout.view_search_group_head, null);
        this.gvGroupType = (GridView) this.headView.findViewById(R.id.grid);
        this.headView.findViewById(R.id.rl_search_group).setOnClickListener(this);
        this.headView.findViewById(R.id.btn_another).setOnClickListener(this);
        initGroupListHelper();
        // 找群聊类
        ((LinearLayout)rootView.findViewById(R.id.contaner)).addView(chatGroupHelper.getView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return this.rootView;
    }

    private void initGroupListHelper() {
        chatGroupAdapter=new GroupAdapter(context);
        chatGroupHelper = new PullToRefreshListViewLayoutHelper2<CommonBean>(
                context, chatGroupAdapter, chatGroupIHelper);
        chatGroupHelper.setFirstData(this);
        // The click handler assumes two rows sit above the first list item.
        chatGroupHelper.addHeaderView(headView, AppUtils.dpToPx(60));
        chatGroupHelper.setItemClickListener(groupsOnItemclick);
        chatGroupHelper
                .addRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // A pull-to-refresh reloads the group types and refetches the advert.
                        // Because isRefresh is already false by then, the advert result only
                        // updates the ad row and does not restart the first load.
                        getGroupTypes(true);
                        new GetRechargeAdvert(activity, FindGroupFragment.this).execute();
                    }
                });
        lvGroups=this.chatGroupHelper.getListView();
        this.chatGroupHelper
                .setNoMessageAndIcoDrawableResid(
                        getResources().getString(R.string.text_no_group),
                        0);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews(view);
        this.getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, the advert is refetched only if RefreshHelper allows
        // it for the key ad_group. GetRechargeAdvert writes the current time under that key.
        if(isVisibleToUser){
            System.out.println("=============");
            if(RefreshHelper.canRefresh("ad_group")){
                new GetRechargeAdvert(activity,this).execute();
            }

        }
    }


    /**
     * The hot-group list itself is not requested here. It starts once the advert result arrives in
     * OnLoadFinished.
     */
    private void getData() {
        this.getGroupTypes(false);
        new GetRechargeAdvert(activity,this).execute();
    }

    private void getGroupTypes(boolean pullToRefresh) {
        // A new type request is started only when TaskUtils reports the previous task as finished,
        // so repeated refreshes do not stack requests.
        if (TaskUtils.checkIfFinished(getGroupTypeTask)) {
            getGroupTypeTask = new GetGroupTypeTask(this.context, this,pullToRefresh)
                    .execute();
        }
    }

    private void initParam() {
        // The host activity is captured here in onCreate because the helper, adapters and intents
        // built later all use it.
        this.context = getActivity();
        // The login user is read once. The group click handler later uses its uid.
        this.user = IShowDubbingApplication.getInstance().getLoginUser();
    }

    private void initViews(View view) {
        groupTypeAdapterSimple = new GroupTypeAdapterSimple(context);
        this.gvGroupType.setAdapter(groupTypeAdapterSimple);
        gvGroupType.setOnItemClickListener(tagsOnItemclick);
    }

    private AdapterView.OnItemClickListener tagsOnItemclick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            // The grid has no header rows, so its position indexes the type adapter directly.
            GroupType group = (GroupType) groupTypeAdapterSimple
                    .getItem(arg2);
            if (group != null) {
                startActivity(TagGroupsActivity.createIntent(context,
                        group));
                // The analytics event is chosen by matching the type name against localized
                // strings. Other types log no event.
                if(getString(R.string.text_work_race).equals(group.name)){
                    YouMengEvent.youMengEvent("group_findgroup_worker");
                }else if(getString(R.string.text_beikaodang).equals(group.name)){
                    YouMengEvent.youMengEvent("group_findchgroup_exam");
                }else if(getString(R.string.text_laowaiquliao).equals(group.name)){
                    YouMengEvent.youMengEvent("group_findgroup_oral");
                }else if(getString(R.string.text_shadouyou).equals(group.name)){
                    YouMengEvent.youMengEvent("group_findgroup_all");
                }

            }
        }
    };

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.rl_search_group:
                YouMengEvent.youMengEvent("group_findgroup_parameter");
                startActivity(new Intent(context,SearchGroupActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        if ("GetGroupTypeTask".equals(taskName)) {
            if (result != null) {
                // The type list is replaced only on a non-null result, so a failed load keeps the
                // types already shown.
                groupTypeAdapterSimple.clear();
                groupTypeAdapterSimple.addList((List<GroupType>) result);
            }
        }else if(GetRechargeAdvert.TASK_NAME.equals(taskName)){
            // The advert is stored even when null, because getFirstList and the click handler both
            // read it later.
            advert = (Advert) result;
            if(isRefresh){
                if (this.chatGroupHelper != null) {
                    // The first list load is started only after the advert is known, so
                    // getFirstList can decide whether to insert it.
                    chatGroupHelper.loadingFirstTime();
                    isRefresh=false;
                }
            }else{
                // With no advert, an ad row still sitting at adPostion is removed and the flag is
                // cleared, so taps at that position reach group rows again.
                if(advert==null){
                    if(this.chatGroupAdapter.getCount()>adPostion&&(this.chatGroupAdapter.getItem(adPostion) instanceof Advert)){
                        this.chatGroupAdapter.remove(adPostion);
                    }
                    this.chatGroupAdapter.setHaveAd(false);
                }else{
                    // A non-null advert only redraws the list. No row is inserted when none
                    // exists, and an existing ad row keeps the Advert object it was first given.
                    this.chatGroupAdapter.notifyDataSetChanged();
                }
            }

        }
    }
    private AdapterView.OnItemClickListener groupsOnItemclick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            // 列表前有两个头部视图
            int realPostion = arg2 - 2;
            // Taps on the two header rows give negative values and are ignored. A tap at position
            // 2 maps to item 0.
            if(realPostion>=0){
                    // With adPostion 4, the ad row is at list position 6.
                    if (chatGroupAdapter.isHaveAd()
                            && arg2 == adPostion + 2) {// 广告位置
                        AdJumpHelper.jumpApp(activity, advert);
                        YouMengEvent.youMengEvent("Group_Adbanner");
                    } else {
                        // Every row other than the ad row is cast to ChatGroup.
                        ChatGroup group = (ChatGroup) chatGroupAdapter.getItem(realPostion);
                            // With no local record of this group for this user's uid, the detail
                            // screen opens. Otherwise the group chat opens directly.
                            if (DataBaseHelper.getInstance()
                                .findChatGroupByGotyGroupId(
                                        group.getTaldelorId(), "" + user.uid) == null) {
                                startActivity(GroupSimpleDetailAcitity.createIntent(context, group));
                            } else {
                                startActivity(GroupChatWrapperActivity.createIntent(context,
                                        group.getGroupId()));
                            }
                    }
            }
        }

    };


    @Override
    public void getFirstList(List list) {
        // A page of five or more groups puts the ad at index 4. A shorter page uses the last
        // index, so three groups give index 2 and the ad lands before the last group. An empty
        // page adds no ad and leaves adPostion unchanged.
        if (list.size() != 0) {
            adPostion = (list.size()>=5)?AD_INDEX:list.size()-1;
            if (this.advert != null) {
                chatGroupAdapter.setHaveAd(true);
                // The list is changed in place, so the advert becomes part of the page the helper
                // is about to show.
                list.add(adPostion, advert);
            }else{
                chatGroupAdapter.setHaveAd(false);
            }
        }else{
            chatGroupAdapter.setHaveAd(false);
        }

    }

    @Override
    public void onResult(int result, String msg) {
        // The payment result code is not checked. Only the message is shown.
        ToastUtils.show(activity,msg);
    }
    /**
     * 群列表广告
     */
    private class GetRechargeAdvert extends ProgressTask<Advert> {
        /**
         * OnLoadFinished matches this name to route advert results.
         */
        public static final String TASK_NAME = "GetAdvert";


        protected GetRechargeAdvert(Context mContext,
                                    OnLoadFinishListener mListener) {
            super(mContext,TASK_NAME, mListener);
            // No progress dialog is shown because the fetch also runs on visibility changes and
            // refreshes.
            setShowProgressDialog(false);
        }

        @Override
        protected Advert getData() throws Exception {
            // The fetch time is saved under ad_group before the request is made, so it is stored
            // even if the request then fails.
            CacheUtils.putLong(IShowDubbingApplication
                            .getInstance().getContext(), "file_active_last",
                    "ad_group", System.currentTimeMillis());
            return NetInterface.getInstance().getAdvert("group_list");
        }

    }

}
