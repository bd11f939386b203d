/*
 * Shows one user's visitors as a paged list. PagedListView asks dataLoader for each page, and
 * dataLoader calls the visitor API for uid. VisitorListAdapter renders the rows, and
 * itemClickListener opens a visitor's space. The list refreshes whenever the fragment becomes
 * visible to the user.
 */
package com.prilavex.peiyin.space.visitor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.model.Visitor;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.net.entity.VisitorEntity;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.view.AppLog;
import com.prilavex.peiyin.view.PagedListView;

import java.util.List;

public class VisitorFragment extends BaseFragment{

	private PagedListView<Visitor> listView;
	private VisitorListAdapter adapter;
	private int uid;
	private Activity hostActivity;
    private PagedListView.PageLoader<Visitor> dataLoader = new PagedListView.PageLoader<Visitor>() {
		@Override
		public List<Visitor> loadPage(int pageinex, int pagecount, int pageSize) throws Exception {
			// Converts the page index into an item offset: page 2 with a page size of 20 asks for
			// items 40 to 59.
			VisitorEntity visitorEntity = ApiClient.getInstance().getVisitors(uid, pageinex*pageSize, pageSize);
			if(visitorEntity == null){
				AppLog.log("VisitorFragment", "loadData visitorEntity == null");
				// A missing response and a missing lists field both yield null rather than an
				// empty list.
				return null;
			}
			if(visitorEntity.lists == null){
				AppLog.log("VisitorFragment", "loadData visitorEntity.lists == null");
				return null;
			}
			return visitorEntity.lists;
		}
		@Override
		public int getPosition(Visitor item) {
			return 0;
		}
	};
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// Position 0 is skipped and the rest are shifted by one, so list position 3 opens
			// adapter item 2.
			if(position==0){
				return;
			}
			if (position-1<adapter.getCount()) {
				final Visitor item = adapter.getItems().get(position-1);
				SpaceActivity.open(hostActivity,item.visitor_uid, item.nickname);
			}
		}
	};
	
	public static VisitorFragment newInstance(int uid){
		VisitorFragment fragment = new VisitorFragment();
		// uid is set on the instance, not in arguments; setRetainInstance in onCreate keeps this
		// instance across configuration changes.
		fragment.uid = uid;
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		hostActivity = getActivity();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) { // fragment可见时刷新数据
			// listView exists only after onCreateView, so this call needs the view to have been
			// created first.
			listView.refresh();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        adapter = new VisitorListAdapter(hostActivity);
        listView = new PagedListView<Visitor>(hostActivity, adapter, dataLoader);
        listView.setEmptyText(getResources().getString(R.string.text_no_visitor), 0);
        listView.getListView().setDivider(null);
		listView.setOnItemClickListener(itemClickListener);
		return listView.getRootView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public boolean isReady() {
		// Reports ready before the view exists; after that it mirrors the list's ready flag.
		return listView != null?listView.ready:true;
	}

}
