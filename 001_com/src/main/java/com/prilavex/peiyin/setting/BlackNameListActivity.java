/*
 * Shows the signed-in user's block list in a pull-to-refresh list. initView wires a
 * BlackNameAdapter and the pageHelper loader into PullToRefreshListViewLayoutHelper2, adds the
 * helper's root view to list_area, and asks it to load. Each page is fetched from
 * NetInterface.getBlackList with the current user's uid. Long clicks, both on the activity and on
 * the helper's list, return false, so they are never consumed.
 */
package com.prilavex.peiyin.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.model.BlackInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.common.login.FZLoginManager;

/*
 * 黑名单界面
 */
public class BlackNameListActivity extends BaseActivity implements AdapterView.OnItemLongClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private BlackNameAdapter adapter;
	private PullToRefreshListViewLayoutHelper2<BlackInfo> listHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25997, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_name_list);
		// initView must come after setContentView, because it looks up list_area inside that
		// layout.
		initView();
	}

	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25998, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		
		titleView.setText(R.string.black_name_list);
		adapter = new BlackNameAdapter(this);

		// pageHelper is a field initializer, so it is already set when onCreate calls initView.
		listHelper = new PullToRefreshListViewLayoutHelper2<BlackInfo>(this, adapter, pageHelper);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.list_area);
		layout.addView(listHelper.getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		listHelper.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returning false leaves the long click unconsumed, so normal click handling still
				// applies.
				return false;
			}
		});
		listHelper.loadIfNeeded();
		listHelper.getListView().setDividerHeight(0);
	}

	private PullToRefreshListViewLayoutHelper2.IHepler<BlackInfo> pageHelper = new PullToRefreshListViewLayoutHelper2.IHepler<BlackInfo>() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public List<BlackInfo> loadPage(int cursor, int currentOffset, int size) throws Exception {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(cursor), new Integer(currentOffset), new Integer(size)}, this, changeQuickRedirect, false, 25999, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
			if (result.isSupported) {
				return (List) result.result;
			}
			
			// The offset sent is cursor * size, so cursor counts pages: cursor 2 with size 20
			// requests from offset 40. currentOffset is not used. getUser() must return a
			// signed-in user, or reading uid throws.
			return NetInterface.getInstance().getBlackList(FZLoginManager.getInstance().getUser().uid, cursor * size, size);
		}

		@Override
		public int getCursor(BlackInfo last) {
			// Returns 0 for any last item.
			return 0;
		}

	};

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		return false;
	}
}
