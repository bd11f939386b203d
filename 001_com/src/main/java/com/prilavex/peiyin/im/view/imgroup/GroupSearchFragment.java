/*
 * A fragment that shows group categories in a grid header above a paged, pull-to-refresh list of
 * groups, and splices an optional advert into that list. Group types load through GroupTypeTask
 * and adverts through AdvertTask, and both report back to OnLoadFinished, told apart by action id.
 * onDataLoaded inserts the advert into each loaded page at advertIndex, and the list click
 * listener uses that same index to map positions back to adapter items. On a pull-to-refresh, the
 * list reloads only once the new advert result arrives, tracked by the refreshing flag.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.welvonor.publicutils.PreferenceUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.common.result.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.ad.AdConfig;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.prilavex.peiyin.group.GroupTypeAdapterSimple;
import com.prilavex.peiyin.group.SearchGroupActivity;
import com.prilavex.peiyin.group.TagGroupsActivity;
import com.prilavex.peiyin.group.groupCreating.GroupType;
import com.prilavex.peiyin.group.groupCreating.GroupTypeTask;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.task.BaseTask;
import com.prilavex.peiyin.task.LoadListener;
import com.prilavex.peiyin.util.AdvertUtils;
import com.prilavex.peiyin.util.ViewUtils;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.PagedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群搜索、群分类页面
 *
 */

public class GroupSearchFragment extends BaseFragment implements
		View.OnClickListener, ResultHandler.ResultListener,
		LoadListener, PagedListView.OnDataLoadedListener {
	private View headerView;
	private View contentView;
	private GroupTypeAdapterSimple groupTypeAdapter;
	private Context context;
	private PagedListView<com.prilavex.peiyin.callTeacher.foreigner.ForeignerItem> pullListView;
	private GridView groupGrid;
	private FindGroupAdapter findGroupAdapter;
	private boolean refreshing = false;
	private Advert advert;
	/**
	 * Position in the current page data where the advert goes; set in onDataLoaded and read again
	 * by OnLoadFinished and the list click listener.
	 */
	private int advertIndex;

	/**
	 * Holds the running group-type task so loadGroupTypes starts another only when
	 * TaskUtils.isIdle accepts this one.
	 */
	private AsyncTask loadTask;

	private PagedListView.PageLoader<com.prilavex.peiyin.callTeacher.foreigner.ForeignerItem> dataSource = new PagedListView.PageLoader<com.prilavex.peiyin.callTeacher.foreigner.ForeignerItem>() {

		@Override
		public List<com.prilavex.peiyin.callTeacher.foreigner.ForeignerItem> loadPage(int index, int startPos, int limit) throws Exception {
			List<com.prilavex.peiyin.callTeacher.foreigner.ForeignerItem> conList = new ArrayList<com.prilavex.peiyin.callTeacher.foreigner.ForeignerItem>();
			// The offset is page index times limit, so index 2 with limit 20 asks for items from
			// position 40 on; the result is copied into a fresh ArrayList before returning.
			List<com.prilavex.peiyin.callTeacher.foreigner.ForeignerItem> result = ApiClient.getInstance().getGroupList(0,0, index * limit, limit);
			conList.addAll(result);

			return conList;
		}
		@Override
		public int getItemId(com.prilavex.peiyin.callTeacher.foreigner.ForeignerItem Item) {
			return 0;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData runs before onCreateView, so context is already set when setupListView and
		// setupGridView build their adapters with it.
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.activity_search_group, null);
		// The header is inflated on its own and attached by setupListView as a list header, so the
		// category grid scrolls with the group list; its adapter is set later in onViewCreated.
		headerView = inflater
				.inflate(R.layout.view_search_group_head, null);
		groupGrid = (GridView) headerView.findViewById(R.id.grid);
		headerView.findViewById(R.id.rl_search_group).setOnClickListener(this);
		headerView.findViewById(R.id.tv_group_title).setOnClickListener(this);
		setupListView();
		LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.contaner);
		layout.addView(pullListView.getView(),
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		return contentView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each advert fetch made on becoming visible is gated by AdConfig under the "ad_group"
		// key, the same key whose timestamp fetchAdvert writes to preferences.
		if (isVisibleToUser && AdConfig.shouldLoad("ad_group")) {
			new AdvertTask(baseContext, GroupSearchFragment.this).execute();
		}
	}

	private void setupListView() {
		// Bind View
		findGroupAdapter = new FindGroupAdapter(context);
		pullListView = new PagedListView<>(context, findGroupAdapter,
				dataSource);
		// A ColorDrawable of colour 0 is fully transparent, so rows show no divider line.
		pullListView.getListView().setDivider(new ColorDrawable(0));
		// Bind ListListener
		pullListView.setOnDataLoadedListener(this);
		pullListView.addHeaderView(headerView,
				ViewUtils.dpToPx(160));
		pullListView.setOnItemClickListener(conversationClickListener);
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				loadGroupTypes(true);
				// Marks that the next GetAdvertInfo result should reload the list instead of
				// patching the current adapter contents.
				refreshing = true;
				new AdvertTask(baseContext, GroupSearchFragment.this).execute();
			}
		});

		pullListView.getView();
		// The first page load starts here, while the view is still being built in onCreateView.
		pullListView.refresh();
		pullListView.setEmptyHint(getResources().getString(
				R.string.text_no_group), 0);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupGridView(view);
		loadInitialData();
	}

	private void loadInitialData() {
		loadGroupTypes(false);
	}

	private void loadGroupTypes(boolean refresh) {
		if (TaskUtils.isIdle(loadTask)) {
			loadTask = new GroupTypeTask(context, this, refresh).execute();
		}
	}

	private void initData() {
		// All later adapters, intents and tasks in this fragment use this activity reference as
		// their context.
		context = getActivity();
		new AdvertTask(baseContext, GroupSearchFragment.this).execute();
		new AdvertTask(baseContext, GroupSearchFragment.this).execute();
	}


	private AdapterView.OnItemClickListener groupTypeClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long l) {
			// A tap that isFastClick reports as too quick is dropped before anything opens.
			if (com.welvonor.publicutils.ViewUtils.isFastClick())return;
			final GroupType type = (GroupType) groupTypeAdapter.getItem(position);
			if (type != null) {
				startActivity(TagGroupsActivity.createIntent(context, type));
				String name = type.name;
				// Type names are matched against string resources only to pick a statistics event;
				// a name matching none still opens the tag page but logs nothing.
				if (getString(R.string.text_work_race).equals(name))
				{
					StatisticsAgent.onEvent("group_findgroup_worker");
				}
				else if (getString(R.string.text_beikaodang).equals(name))
				{
					StatisticsAgent.onEvent("group_findchgroup_exam");
				}
				else if (getString(R.string.text_laowaiquliao).equals(name))
				{
					StatisticsAgent.onEvent("group_findgroup_oral");
				}
				else if (getString(R.string.text_shadouyou).equals(name))
				{
					StatisticsAgent.onEvent("group_findgroup_all");
				}
			}
		}
	};

	private void setupGridView(View view) {
		groupTypeAdapter = new GroupTypeAdapterSimple(context);
		groupGrid.setAdapter(groupTypeAdapter);
		groupGrid.setOnItemClickListener(groupTypeClickListener);
	}

	@Override
	public void onClick(View arg0) {
		if (com.welvonor.publicutils.ViewUtils.isFastClick())return;
		switch (arg0.getId()) {
		case R.id.rl_search_group:
			StatisticsAgent.onEvent("group_findgroup_parameter");
			startActivity(new Intent(context, SearchGroupActivity.class));
			break;
		case R.id.tv_group_title:
			showGroupInfoDialog();
			break;
		default:
			break;
		}
	}

	private void showGroupInfoDialog() {
		ConfirmDialog dialog = new ConfirmDialog(getActivity(), null,
				getString(R.string.text_dlg_group_info));
		dialog.hideCancelButton();
		dialog.showDialog();
	}

	@Override
	public void OnLoadFinished(String actionId, Object result) {
		// A null group-type result leaves the grid's current items in place.
		if ("GetGroupTypeTask".equals(actionId)) {
			if (result != null) {
				groupTypeAdapter.clearItems();
				groupTypeAdapter.addItems((List<GroupType>) result);
			}
		} else if ("GetAdvertInfo".equals(actionId)) {
			// The stored advert is replaced even by null, so a later onDataLoaded inserts no
			// advert until a fetch returns one.
			advert = (Advert) result;
			if (refreshing) { //下拉刷新
				if (pullListView != null) {
					pullListView.refresh();
					refreshing = false;
				}
			} else if (findGroupAdapter != null) {
				if (advert == null) {
					// Only an item that is really an Advert at advertIndex is removed; the bounds
					// and instanceof checks keep a plain group row from being dropped.
					if (findGroupAdapter.getCount() > advertIndex && findGroupAdapter.getItem(advertIndex) instanceof Advert)
					findGroupAdapter.removeItem(advertIndex);
				} else {
					findGroupAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onDataLoaded(List data) {
		if (data != null && data.size() != 0) {
			// Pages of six or more put the advert at index 5; shorter pages put it before the last
			// item, so 3 items give index 2 and the advert sits between the second and third rows.
			advertIndex = data.size() >=6 ? 5 : data.size() - 1;
			findGroupAdapter.setAdvertPosition(advertIndex);
			if (advert != null) {
				findGroupAdapter.setHasAdvert(true);
				// The loaded list itself is changed, so the advert becomes an ordinary entry at
				// advertIndex.
				data.add(advertIndex, advert);
			} else {
				findGroupAdapter.setHasAdvert(false);
			}
		} else if(data != null && data.size() == 0) {
			// An empty page still gets the advert as its only entry, at index 0.
			advertIndex = 0;
			findGroupAdapter.setAdvertPosition(advertIndex);
			if (advert != null) {
				findGroupAdapter.setHasAdvert(true);
				data.add(0, advert);
			} else {
				findGroupAdapter.setHasAdvert(false);
			}
		} else {
			findGroupAdapter.setHasAdvert(false);
		}
	}

	@Override
	public void onResult(int resultCode, String result) {
		// Any result message is shown to the user as a toast.
		ToastUtils.show(baseContext, result);
	}



	/**
	 * Runs fetchAdvert off the main thread through BaseTask and delivers the Advert to the
	 * listener under action id "GetAdvertInfo", without a progress indicator.
	 */
	private class AdvertTask extends BaseTask {

		@Override
		protected Object doInBackground() throws Exception {
			return fetchAdvert();
		}

		protected AdvertTask(Context context, LoadListener listener) {
			super(context, "GetAdvertInfo", listener);
			setShowProgress(false);
		}

		protected Advert fetchAdvert() throws Exception {
			// The timestamp is written before the request, so it is recorded even when getAdvert
			// throws.
			PreferenceUtils.putLong(IShowDubbingApplication.getInstance().getContext(), "file_active_last", "ad_group", System.currentTimeMillis());
			return ApiClient.getInstance().getAdvert("group_list");
		}

	}


	private AdapterView.OnItemClickListener conversationClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
			if (com.welvonor.publicutils.ViewUtils.isFastClick())return;
			// List positions are two ahead of adapter indexes, and positions 0 and 1 are ignored.
			// With an advert at advertIndex 5, position 7 opens the advert, while position 4 opens
			// adapter item 2 as a GroupImConversation.
			int index = position - 2;
			if (index >= 0) {
			if(findGroupAdapter.hasAdvert() && position == advertIndex + 2) {
				AdvertUtils.openAdvert(baseContext, advert);
				StatisticsAgent.onEvent("Group_Adbanner");
			} else {
				GroupImConversation conversation = (GroupImConversation) findGroupAdapter.getItem(index);
				startActivity(GroupSimpleDetailAcitity.createIntent(context, conversation));
			}
			}
		}
	};

}
