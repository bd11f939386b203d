/*
 * Shows one user's followed accounts in a pull-to-refresh list, and on the viewer's own list adds
 * a search box and a long-press menu for pinning or unpinning entries. onCreate captures the host
 * activity, builds the option dialog and subscribes to EventBus. onCreateView then builds the
 * adapter and the refresh helper, whose dataLoader fetches pages over the network filtered by the
 * search text. The search button, the keyboard action and refresh events all call
 * refreshHelper.reload, while a long press opens the dialog whose choice starts a network task and
 * updates the adapter at once. Most methods first ask PatchProxy whether a patch replaces them,
 * and return the patched result if so.
 */
package com.prilavex.peiyin.space.attention;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.TaskUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.model.AttentionUser;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.entity.AttentionUserEntity;
import com.prilavex.peiyin.task.SimpleResultTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.SimpleOptionDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.event.FZEventRefreshFollowList;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;

public class AttentionFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Passed to every PatchProxy.proxy call together with a fixed per-method id; when the proxy
	 * result reports isSupported, the original method body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private Activity activity3;
	private PullToRefreshListViewLayoutHelper2<AttentionUser> refreshHelper;
	private AttentionListAdapter adapter;
	private EditText searchInput;
	private SimpleOptionDialog optionDialog;
	/**
	 * The user whose follow list is shown; it is compared with the logged-in uid to decide whether
	 * the search header and long-press menu appear.
	 */
	private int userId;
	/**
	 * The pin request in flight; while it is not idle, new menu choices are refused.
	 */
	AsyncTask<?,?,?> topTask;
	AsyncTask<?,?,?> cancelTopTask;
	/**
	 * userId is assigned directly on the new instance, so it is only set when the fragment is
	 * created through this method.
	 */
	public static AttentionFragment newInstance(int userId){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(userId)}, null, changeQuickRedirect, true, 26178, new Class[]{int.class}, AttentionFragment.class);
		if (proxyResult.isSupported) {
			return (AttentionFragment)proxyResult.result;
		}
		AttentionFragment newFragment = new AttentionFragment();
		newFragment.userId = userId;
		return newFragment;
	}
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// trackViewOnClick runs on both the patched and normal paths, so each click is recorded
		// once either way.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26183, new Class[]{View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Only the search button is handled here; reload makes loadPage read the current input
		// text.
		if(v.getId() == R.id.search_btn){
			AppUtils.hideKeyboard(activity3, searchInput);
			refreshHelper.reload();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26179, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		// activity3 and optionDialog must exist before onCreateView, which passes activity3 to the
		// adapter, the helper and the header inflater.
		activity3 = (Activity)getActivity();
		optionDialog = new SimpleOptionDialog((FragmentActivity) activity3, optionChoiceListener);
		// Paired with the unregister in onDestroy; onEvent relies on refreshHelper, which is only
		// created in onCreateView.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26180, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (proxyResult.isSupported) {
			return (View)proxyResult.result;
		}
		View rootView = inflater.inflate(R.layout.space_fragment_follow, container, false);
		LinearLayout body = (LinearLayout)rootView.findViewById(R.id.content);
		/* 设置listview部分的布局 */
		adapter = new AttentionListAdapter(activity3, userId, true);
		refreshHelper = new PullToRefreshListViewLayoutHelper2<AttentionUser>(activity3, adapter, dataLoader);
		refreshHelper.getListView().setDivider(null);
		// 设置初次加载LISTVIEW的时候显示的错误提示。
		refreshHelper.showError(getResources().getString(R.string.search_no_content), 0);
		refreshHelper.setOnItemClickListener(itemClickListener);
		/* 设置header布局 */
		View headerView = LayoutInflater.from(activity3).inflate(R.layout.search_header_layout, null);
		// The header and the long-press menu are added only when viewing one's own list. For other
		// users the header is inflated but never attached, so searchInput still exists for
		// loadPage and the listeners below but cannot be typed into.
		if(userId == getUser().uid){
			((ViewGroup)rootView).addView(headerView, 0);
			refreshHelper.setOnItemLongClickListener(longClickListener);
		}
		searchInput = (EditText)headerView.findViewById(R.id.search_input);
		searchInput.setHint(R.string.search_hint_user_name);
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(actionId), event}, this, changeQuickRedirect, false, 26187, new Class[]{TextView.class, int.class, KeyEvent.class}, Boolean.TYPE);
            	if (proxyResult.isSupported) {
        			return (Boolean)proxyResult.result;
        		}
				AppUtils.hideKeyboard(activity3, searchInput);
				refreshHelper.reload();
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
		headerView.findViewById(R.id.input_clear_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26188, new Class[]{View.class}, Void.TYPE).isSupported) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				searchInput.setText("");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		body.addView(refreshHelper.getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Any touch on the list hides the keyboard; returning false lets scrolling and item clicks
		// carry on.
		refreshHelper.getListView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 26189, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
				if (proxyResult.isSupported) {
					return (Boolean)proxyResult.result;
				}
				AppUtils.hideKeyboard(activity3, searchInput);
				return false;
			}
		});
		return rootView;
	}
	
	/**
	 * Supplies pages to refreshHelper; getCursor reports 0 for every item and is not routed
	 * through PatchProxy.
	 */
	private PullToRefreshListViewLayoutHelper2.IHepler<AttentionUser> dataLoader = new PullToRefreshListViewLayoutHelper2.IHepler<AttentionUser>() {
		@Override
		public int getCursor(AttentionUser data) {
			return 0;
		}

		@Override
		public List<AttentionUser> loadPage(int cursorId, int direction, int defaultCount) throws Exception {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(cursorId), new Integer(direction), new Integer(defaultCount)}, this, changeQuickRedirect, false, 26185, new Class[]{int.class, int.class, int.class}, List.class);
			if (proxyResult.isSupported) {
				return (List<AttentionUser>)proxyResult.result;
			}
			// The offset is cursorId times defaultCount, e.g. cursorId 2 with defaultCount 20
			// requests entries starting at 40, filtered by the search box text.
			AttentionUserEntity attentionUserEntity = NetInterface.getInstance().searchAttentionUsers(userId, cursorId*defaultCount,
					defaultCount, searchInput.getText().toString());
			// A missing response and a missing list both return null rather than an empty list,
			// each with its own verbose log line so the two cases can be told apart.
			if(attentionUserEntity == null) {
				CLog.logVerbose("AttentionFragment","loadData attentionUserEntity == null");
				return null;
			}
			List<AttentionUser> attentionUsers = attentionUserEntity.lists;
			if (attentionUsers == null) {
				CLog.logVerbose("AttentionFragment","loadData attentionUserEntity.lists == null");
				return null;
			}
			return attentionUsers;
		}
	};
	
	private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26190, new Class[]{AdapterView.class, View.class, int.class, long.class}, Boolean.TYPE);
			if (proxyResult.isSupported) {
				return (Boolean)proxyResult.result;
			}
			//I Know 点击header也会触发上面的选项点击事件，所以这里还需要做一个判断~
			int index = position - refreshHelper.getListView().getHeaderViewsCount();
			if(index < 0 || index >= adapter.getCount()){
			} else{
				final AttentionUser checkedAttentionUser = (AttentionUser)adapter.getItems().get(index);
				// sort 0 selects one option label resource and any other value selects the other;
				// the user object is attached so the choice handler can act on it.
				if (checkedAttentionUser.sort == 0) {
					optionDialog.showWithOptions(checkedAttentionUser.nickname, 2131823705, 0, checkedAttentionUser);
				} else if (checkedAttentionUser.sort != 0) {
					optionDialog.showWithOptions(checkedAttentionUser.nickname, 2131823706, 0, checkedAttentionUser);
				}
			}
			return true;
		}
	};
	
	private SimpleOptionDialog.OnOptionChoiceListener optionChoiceListener = new SimpleOptionDialog.OnOptionChoiceListener() {
		@Override
		public void onOptionChosen(int option, Object attachedData) {
			if (PatchProxy.proxy(new Object[]{new Integer(option), attachedData}, this, changeQuickRedirect, false, 26192, new Class[]{int.class, Object.class}, Void.TYPE).isSupported) {
				return;
			}
			AttentionUser data = (AttentionUser)attachedData;
			if(null == data) return;
			// Only option 0 is acted on, and a toast is shown instead while topTask is still
			// running.
			if(option == 0){
				if(!TaskUtils.isIdle(topTask)){
					FZToast.show(getActivity(), R.string.attention_top_executing);
					return;
				}
					if (data.sort == 0) {
						// The adapter is moved or reset right after the task starts, without
						// waiting for the server; onSuccess in both tasks is empty, so nothing
						// further happens on completion.
						topTask = new TopMyAttention(getActivity(), data.uid + "").execute();
						adapter.moveToTop(data);
					} else {
						cancelTopTask = new CancelTopMyAttention(getActivity(), data.uid + "").execute();
						adapter.resetSort(data);
					}
			}
		}
	};
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		@SensorsDataInstrumented
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26191, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
				SensorsDataAutoTrackHelper.trackListView(parent, view, position);
				return;
			}
			//I Know 点击header也会触发上面的选项点击事件，所以这里还需要做一个判断~
			int index = position - refreshHelper.getListView().getHeaderViewsCount();
			if(index < 0 || index >= adapter.getCount()){
			} else{
				final AttentionUser checkedAttentionUser = (AttentionUser)adapter.getItems().get(index);

                // Opens the person's home page; the last argument is 1 when the shown list belongs
                // to the logged-in user and 0 otherwise.
                activity3.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(activity3,"" + checkedAttentionUser.uid, userId == FZLoginManager.getInstance().getUser().uid ? 1 : 0));
			}
			SensorsDataAutoTrackHelper.trackListView(parent, view, position);
		}
	};
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26181, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		// Loading starts only once the view exists, since the helper is built in onCreateView.
		refreshHelper.loadIfNeeded();
	}
	
	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26182, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Delivered on the main thread, so reload can update the list views directly.
	 */
	@Subscribe(threadMode=ThreadMode.MAIN)
	public void onEvent(FZEventRefreshFollowList event){
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26184, new Class[]{FZEventRefreshFollowList.class}, Void.TYPE).isSupported) {
			return;
		}
		refreshHelper.reload();
	}
	
	/**
	 * Pins a followed user by calling updateMemberType with the "attention" type; requestData
	 * hands the Result to SimpleResultTask.
	 */
	public class TopMyAttention extends SimpleResultTask {
		/**
		 * Shadows the fragment's int userId and holds the target user's uid as text, built in the
		 * option handler from data.uid.
		 */
		private String userId;
		
		public TopMyAttention(Context context, String userId) {
			super(context);
			this.userId = userId;
		}

		@Override
		public Object requestData() throws Exception {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26196, new Class[0], Object.class);
			if (proxyResult.isSupported) {
				return proxyResult.result;
			}
			return requestTop();
		}
		
		public com.prilavex.peiyin.model.Result requestTop() throws Exception{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26195, new Class[0], com.prilavex.peiyin.model.Result.class);
			if (proxyResult.isSupported) {
				return (com.prilavex.peiyin.model.Result)proxyResult.result;
			}
			com.prilavex.peiyin.model.Result result = NetInterface.getInstance().updateMemberType(userId, "attention");
			return result;
		}

		@Override
		public void onSuccess() {}
	}

	/**
	 * Unpins a followed user by calling setMemberFlag with the "attention" type, mirroring
	 * TopMyAttention.
	 */
	public class CancelTopMyAttention extends SimpleResultTask {
		private String userId;

		public CancelTopMyAttention(Context context, String userId) {
			super(context);
			this.userId = userId;
		}

		@Override
		public Object requestData() throws Exception {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26194, new Class[0], Object.class);
			if (proxyResult.isSupported) {
				return proxyResult.result;
			}
			return requestCancelTop();
		}

		public com.prilavex.peiyin.model.Result requestCancelTop() throws Exception{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26193, new Class[0], com.prilavex.peiyin.model.Result.class);
			if (proxyResult.isSupported) {
				return (com.prilavex.peiyin.model.Result)proxyResult.result;
			}
			com.prilavex.peiyin.model.Result result = NetInterface.getInstance().setMemberFlag(userId, "attention");
			return result;
		}

		@Override
		public void onSuccess() {}
	}
	
	
}
