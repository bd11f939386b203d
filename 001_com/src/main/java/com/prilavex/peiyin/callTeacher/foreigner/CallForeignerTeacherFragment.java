/*
 * Shows a pull-to-refresh list of foreign teachers that can hold one advert at index 4. An advert
 * fetch starts in onCreate, on each pull, and on becoming visible when RefreshHelper allows. Each
 * result arrives in OnLoadFinished: the first one triggers the list's initial refresh, and later
 * ones add, swap or remove the advert row. insertAdvert puts the advert into a freshly loaded
 * page. Lifecycle callbacks and item clicks build AspectJ join points and report them to analytics
 * aspects in finally blocks.
 */
package com.prilavex.peiyin.callTeacher.foreigner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.thirdparty.alipay.AlipayTool;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.advert.RefreshHelper;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.callTeacher.ForeignTeacherActiveCtrl;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import refactor.common.login.FZLoginManager;

/**
 * 呼叫外教
 */
@SuppressWarnings("unused")
public class CallForeignerTeacherFragment extends BaseFragment implements AlipayTool.PayResultListner, OnLoadFinishListener, PullToRefreshListViewLayoutHelper2.FirstData {
	/**
	 * Built once by initJoinPoints from the static initializer and reused on each call of the
	 * matching method.
	 */
	private static JoinPoint.StaticPart onResumePart = null;
	private static JoinPoint.StaticPart onCreateViewPart = null;
	private static JoinPoint.StaticPart setUserVisibleHintPart = null;

    private PullToRefreshListViewLayoutHelper2<CommonBean> listHelper;
	private ForeignerListAdapter adapter;
	private Advert advert;
	private View rootView;
	
	/**
	 * Feeds pages to listHelper; every row reports type 0 here, and the advert slot's type comes
	 * from the adapter instead.
	 */
	private PullToRefreshListViewLayoutHelper2.IHepler<CommonBean> dataHelper = new PullToRefreshListViewLayoutHelper2.IHepler<CommonBean>() {
		@Override
		public List<CommonBean> loadPage(int startIndex, int pageNo, int pageSize) throws Exception {
				List<CommonBean> list = new ArrayList<>();
				// The offset is startIndex times pageSize, so startIndex 2 with pageSize 10
				// requests items from 20 onward.
				list.addAll( NetInterface.getInstance().getForeignTeachers("", "", startIndex * pageSize, pageSize));
				return  list;
		}

		@Override
		public int getItemType(CommonBean info) {
			return 0;
		}
	};

	/**
	 * Set in onViewCreated from a per-user cache entry and handed to the adapter, which shows or
	 * hides the free-chat label on each teacher row.
	 */
	private boolean freeChat;

	/**
	 * True until the first GetRechargeAdvert result arrives; that result starts the list load, and
	 * later results only patch the advert row.
	 */
	private boolean firstLoad = true;

	static {
		initJoinPoints();
	}

	// Static join points used by the analytics aspects
	private static void initJoinPoints() {
		Factory factory = new Factory("CallForeignerTeacherFragment.java", CallForeignerTeacherFragment.class);
		onResumePart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onResume",
				"com.prilavex.peiyin.callTeacher.foreigner.CallForeignerTeacherFragment", "", "", "", "void"), 71);
		onCreateViewPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreateView",
				"com.prilavex.peiyin.callTeacher.foreigner.CallForeignerTeacherFragment",
				"android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
				"inflater:container:savedInstanceState", "", "android.view.View"), 75);
		setUserVisibleHintPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setUserVisibleHint",
				"com.prilavex.peiyin.callTeacher.foreigner.CallForeignerTeacherFragment", "boolean", "isVisibleToUser",
				"", "void"), 120);
	}
	
	public CallForeignerTeacherFragment() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Starts the first advert fetch; while firstLoad is still true, its result is what
		// refreshes the list.
		new GetRechargeAdvert(activity, this).execute();
	}

	@Override
    public void onResume() {
		// super.onResume runs inside try so the finally block reports to the fragment aspect even
		// when it throws; rethrow passes any Throwable on unchanged.
		try {
			JoinPoint point = Factory.makeJP(onResumePart, this, this);
			try {
				super.onResume();
			} finally {
				FragmentAspectj.aspectOf().onResumeMethod(point);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Body of onCreateView, reached through CallForeignerTeacherFragment$AjcClosure1; it keeps the
	 * view in rootView, which setUserVisibleHint checks. attachToRoot is false because the
	 * fragment manager adds the view itself.
	 */
	static final View inflateFragmentView(CallForeignerTeacherFragment fragment, LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
		fragment.rootView =  inflater.inflate(R.layout.fragment_foreigner_teacher,
				container, false);
		return fragment.rootView;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
		try {
			JoinPoint point = Factory.makeJP(onCreateViewPart, this, this, new Object[]{inflater, container, savedInstanceState});
			FragmentAspectj aspectj = FragmentAspectj.aspectOf();
			// These objects go in the exact order AjcClosure1.run casts them back, so reordering
			// either side breaks the cast.
			Object[] state = {this, inflater, container, savedInstanceState, point};
			return (View) aspectj.fragmentOnCreateViewMethod(new CallForeignerTeacherFragment$AjcClosure1(state)
					.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// freeChat is true only when the cached value under the user's uid is exactly 1; a missing
		// entry reads as 0 and gives false.
		freeChat = CacheUtils.getInt(getActivity(), String.valueOf(getUser().uid), "key_is_free_chat", 0) == 1;
		adapter = new ForeignerListAdapter(activity, freeChat);
		listHelper = new PullToRefreshListViewLayoutHelper2< >(activity, adapter, dataHelper);
		listHelper.setFirstData(this);
		LinearLayout llContent = (LinearLayout) view.findViewById(R.id.contaner);
		// -1 is MATCH_PARENT for width and height, so the list fills the container.
		llContent.addView(listHelper.getView(), new ViewGroup.LayoutParams(-1, -1));

		listHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private final JoinPoint.StaticPart itemClickPart = initItemClickPart();

			// Join point used by the click tracking aspect
			private JoinPoint.StaticPart initItemClickPart() {
				Factory factory = new Factory("CallForeignerTeacherFragment.java", getClass());
				return factory.makeSJP("method-execution",
						factory.makeMethodSig("1", "onItemClick",
						"com.prilavex.peiyin.callTeacher.foreigner.CallForeignerTeacherFragment$2",
						"android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"),
						94);
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					JoinPoint point = Factory.makeJP(itemClickPart, this, this,
							new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
					try {
						// posR removes header views so it indexes the adapter; with one header,
						// tapped position 3 maps to adapter item 2.
						int posR = position - listHelper.getListView().getHeaderViewsCount();
						// The advert check uses the raw position, not posR; with one header,
						// position 5 is adapter index 4, the advert slot. Guests get no jump from
						// that row.
						if(adapter.isAdShown() && position == 5) {
							if(!FZLoginManager.getInstance().isGuest()) {
								AdJumpHelper.jump(activity, advert);
							}
						}else {
							// The cast assumes any non-advert row holds a ForeignerItemBean; a
							// null item opens nothing.
							ForeignerItemBean foreignerItemBean = (ForeignerItemBean) adapter.getItem(posR);
							if (foreignerItemBean != null) {
								startActivity(ForeignerTeacherDetailActivity.createIntent(activity, foreignerItemBean.tch_id));
							}
						}
					} finally {
						// In finally so the click aspect hears of the tap even when handling it
						// throws.
						AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(point);
					}
				} catch (Throwable throwable) {
					throw rethrow(throwable);
				}
			}

			private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		});
		//去除分割线
		listHelper.getListView().setDividerHeight(0);


		// A pull only refetches the advert here; with firstLoad already false, its result updates
		// the slot at index 4 instead of reloading the list.
		listHelper.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				new GetRechargeAdvert(activity, CallForeignerTeacherFragment.this).execute();
			}
		});
		new ForeignTeacherActiveCtrl(activity, rootView, this, "fortch").start();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		try {
			JoinPoint point = Factory.makeJP(setUserVisibleHintPart, this, this, Conversions.booleanObject(isVisibleToUser));
			try {
				super.setUserVisibleHint(isVisibleToUser);
				// rootView is null until onCreateView has run, so earlier visibility changes do
				// nothing; the advert is refetched only when ad_foreigner_teacher is due, while
				// the activity controller restarts on each visible call.
				if(isVisibleToUser && rootView!= null) {
					if(RefreshHelper.needRefresh("ad_foreigner_teacher")) new GetRechargeAdvert(activity, this).execute();
					new ForeignTeacherActiveCtrl(activity, rootView, this, "fortch").start();
				}
			} finally {
				FragmentAspectj.aspectOf().setUserVisibleHintMethod(point);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void OnLoadFinished(String cmd, Object result) {
		if("GetRechargeOrderTask".equals(cmd)){
			RechargeOrder rechargeOrder = (RechargeOrder) result;
			if(rechargeOrder != null){
				AlipayTool alipay = AlipayTool.getInstance();
				// This fragment is the pay listener, so the payment message comes back through
				// onResult.
				alipay.pay(RechargeOrder.getRechargeInfo(rechargeOrder),activity,this);
			}
		} else if("JoinActTask".equals(cmd)){
			if(Result.CheckResult((Result) result,activity)){
				ToastUtils.show(activity, R.string.toast_suc_get);
			}
		} else if("GetRechargeAdvert".equals(cmd)){
			// Kept even when null; insertAdvert reads it for later page loads.
			advert = (Advert) result;
			if(firstLoad) {
				listHelper.refresh();
				firstLoad = false;
			}else {
				// Index 4 is the fixed advert slot; what sits there decides whether to remove,
				// replace or add.
				CommonBean obj = adapter.getItem(4);
				if(advert == null) {
					if(obj instanceof Advert) {
						adapter.setAdShown(false);
						adapter.removeItem(obj);
					}
				}else {
					if(obj instanceof Advert) {
						// An advert already shown is replaced only when its id differs from the
						// cached last-active id; the same id leaves the row as is.
						if(CacheUtils.getInt(activity, "file_active_last", "key_foreignteacher_list_active_id", 0) != advert.id) {
							adapter.removeItem(obj);
							adapter.addItem(advert, 4);
						}
					}else {
						// Example: cached id 7 with new advert id 7 shows it only if
						// ad_foreigner_list is due; new id 9 shows it at once.
						if(CacheUtils.getInt(activity, "file_active_last", "key_foreignteacher_list_active_id", 0) == advert.id) {
							if(RefreshHelper.needShow("ad_foreigner_list")) {
								adapter.setAdShown(true);
								adapter.addItem(advert, 4);

							}
						}else {
							adapter.setAdShown(true);
							adapter.addItem(advert, 4);
						}
					}
				}
			}
		}
	}

	@Override
	public void onResult(int resultCode, String mse) {
		ToastUtils.show(activity, mse);
		
	}

	@Override
	public void insertAdvert(List result) {
		// A first page with fewer than four items never shows the advert, even when one was fetched.
		if(result.size() < 4) {
			adapter.setAdShown(false);
		}else {
			if(advert != null) {
				if(CacheUtils.getInt(activity, "file_active_last", "key_foreignteacher_list_active_id", 0) == advert.id) {
					if(RefreshHelper.needShow("ad_foreigner_list")) {
						// Index 4 makes the advert the fifth entry; with 10 teachers, those at 4
						// to 9 shift to 5 to 10. The size check above keeps index 4 within bounds.
						result.add(4, advert);
						adapter.setAdShown(true);
					}else {
						adapter.setAdShown(false);
					}
				}else {
					result.add(4, advert);
					adapter.setAdShown(true);
				}
			}else {
				adapter.setAdShown(false);
			}
		}

	}

	/**
	 * Throws any Throwable unchanged, checked ones included, without wrapping; callers write throw
	 * rethrow(t) so Java still sees the method end in a throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Its command name is the string OnLoadFinished matches before treating the result as an
	 * Advert, which may be null.
	 */
	private class GetRechargeAdvert extends ProgressTask {

		protected GetRechargeAdvert(Context context, OnLoadFinishListener listener) {
			super(context, "GetRechargeAdvert", listener);
		}

		@Override
		protected Object runInBackground() throws Exception {
						return fetchAdvert();
		}

		protected Advert fetchAdvert() throws Exception {
			return NetInterface.getInstance().getAdvert("fortch_list");
		}
	}
}
