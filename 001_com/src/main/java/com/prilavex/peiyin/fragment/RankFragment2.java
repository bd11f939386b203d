/*
 * Shows ranking lists of dubbing works under three tabs, each in two time modes labelled from the
 * today and this-week strings, and lets the user praise entries or open a work or its author.
 * initAdapters builds six PagedListViews, each with its own RankAdapter and PageLoader, and groups
 * their views into two ViewListPagerAdapters. timeMode picks which adapter the ViewPager shows,
 * and selectedTab, kept in step by PageChangeListener, picks the page. A praise tap updates the
 * item and the static supportedIds set at once, and PraiseTask undoes that if the server result
 * fails. User-data broadcasts, the location service and the city picker result all feed
 * selectedCity and the empty views of the city and school lists, while a banner advert is
 * requested on view creation and whenever the fragment becomes visible.
 */
package com.prilavex.peiyin.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ClickUtil;
import com.welvonor.publicutils.ParseUtil;
import com.welvonor.publicutils.ReceiverRegistry;
import com.welvonor.publicutils.SharedPrefUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.advert.AdvertChecker;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import refactor.business.dub.activity.FZShowDubActivity;
import com.prilavex.peiyin.login.LoginController;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.setting.PersonInfoActivity;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.AdvertTask;
import com.prilavex.peiyin.task.BaseTask;
import com.prilavex.peiyin.task.LoadListener;
import com.prilavex.peiyin.util.AdvertJumpUtil;
import com.prilavex.peiyin.util.AreaFormatter;
import com.prilavex.peiyin.util.PreferenceUtil;
import com.prilavex.peiyin.util.image.ImageLoader;
import com.prilavex.peiyin.view.PagedListView;
import com.prilavex.peiyin.view.PagedListView.PageLoader;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import refactor.business.MedalHelper;
import refactor.common.login.LoginHelper;
import refactor.common.util.ViewUtils;
import refactor.service.location.LocationCallback;
import refactor.service.location.FZLocationInfo;
import refactor.service.location.LocationService;

public class RankFragment2 extends BaseFragment implements OnClickListener,
		ReceiverRegistry.ReceiverCallback, LocationCallback {

	@Bind(R.id.img_back)
	ImageView mImgBack;

	/**
	 * Banner container that stays hidden until loadAd receives an advert that passes the show
	 * check; its close button hides it again.
	 */
	@Bind(R.id.layout_ad)
	ViewGroup layoutAd;
	@Bind(R.id.img_ad)
	ImageView imgAd;
	@Bind(R.id.img_ad_close)
	ImageView imgClose;

	// promotion
	private Advert rankAd;

	private ViewGroup rootView;

	private LayoutInflater inflater;
	/**
	 * Tab views in pager order: praiseTab is position 0, fansTab position 1 and artTab position 2.
	 * fansTab is the city tab, and its text is replaced by the selected city's name.
	 */
	private View fansTab;
	private View praiseTab;
	private View artTab;

	/**
	 * Empty views for users who have an area or school set. Their button opens
	 * RecommendRankActivity through its own listener, so it never reaches the fragment's onClick.
	 */
	private View changeCityView;
	private View changeSchoolView;

	private TextView timeTypeText;

	/**
	 * Indexed by selectedTab in selectTab, so the order must match the pager positions 0 to 2.
	 */
	private List<View> tabViews;

	/**
	 * One third of the screen wide; onPageScrolled moves it by changing its left margin.
	 */
	private ImageView cursorView;
	private FrameLayout.LayoutParams cursorParams;
	private int screenWidth;

	private ViewPager viewPager;

	/**
	 * Content views of the lists in tab order; the first list backs timeMode 1 and the second
	 * backs timeMode 2.
	 */
	private List<View> firstPageViews;
	private List<View> secondPageViews;

	/**
	 * Prompt views shown to guests and to users without an area or school. Their button is routed
	 * to the fragment's onClick under jump_to_.
	 */
	private View cityEmptyView;
	private View schoolEmptyView;

	private View weekCityEmptyView;
	private View weekSchoolEmptyView;


	/**
	 * The three lists without "Week" in their names belong to the first pager adapter, and the
	 * three with "Week" belong to the second.
	 */
	private PagedListView<DubbingArt> nationList;
	private RankAdapter nationAdapter;
	private PagedListView<DubbingArt> cityList;
	private RankAdapter cityAdapter;
	private PagedListView<DubbingArt> schoolList;
	private RankAdapter schoolAdapter;

	private ViewListPagerAdapter firstPagerAdapter;
	private ViewListPagerAdapter secondPagerAdapter;

	private PagedListView<DubbingArt> nationWeekList;
	private RankAdapter nationWeekAdapter;
	private PagedListView<DubbingArt> cityWeekList;
	private RankAdapter cityWeekAdapter;
	private PagedListView<DubbingArt> schoolWeekList;
	private RankAdapter schoolWeekAdapter;

	// Lists
	private List<BaseListAdapter> todayAdapters;
	/**
	 * todayAdapters and weekAdapters hold the RankAdapters in tab order, so get(selectedTab)
	 * always reaches the adapter of the page on screen in the current time mode.
	 */
	private List<BaseListAdapter> weekAdapters;

	/**
	 * Static, so it is shared by every instance of this fragment and by all six adapters for the
	 * life of the process. getView reads it, so a praise made in one list also shows on the same
	 * work in another list.
	 */
	public static Set<Integer> supportedIds = new HashSet<Integer>();

	/**
	 * Region used by the two city loaders. It is null for a guest until a location result arrives.
	 */
	private City selectedCity;

	/**
	 * 1 shows firstPagerAdapter and 2 shows secondPagerAdapter; a tap on timeTypeText switches
	 * between them.
	 */
	private int timeMode = 1;
	/**
	 * Index 0 to 2 of the selected page. Only selectTab assigns it.
	 */
	private int selectedTab = 0;

	private BroadcastReceiver userDataReceiver;

	/**
	 * Kept so that onDestroy unregisters the receiver with the same context it was registered
	 * with.
	 */
	private Context hostContext;

	/**
	 * Each loader passes the time mode first (1 for the first pager, 2 for the second), then a
	 * scope code (0 here, 2 for city, 1 for school), then a row offset and a page size. For
	 * example, pageIndex 2 with pageSize 20 requests rows from offset 40.
	 */
	private PageLoader<DubbingArt> nationLoader = new PageLoader<DubbingArt>() {

		@Override
		public List<DubbingArt> loadPage(int isAppend, int pageIndex, int pageSize)
				throws Exception {
			return ApiClient.getInstance().getRankList(1, 0,
					pageIndex * pageSize, pageSize, null);
		}

		@Override
		public int getItemId(DubbingArt art) {
			return 0;
		}
	};

	private PageLoader<DubbingArt> nationWeekLoader = new PageLoader<DubbingArt>() {

		@Override
		public List<DubbingArt> loadPage(int isAppend, int pageIndex, int pageSize)
				throws Exception {
			return ApiClient.getInstance().getRankList(2, 0,
					pageIndex * pageSize, pageSize, null);
		}

		@Override
		public int getItemId(DubbingArt art) {
			return 0;
		}
	};

	/**
	 * Returns null without making a request while no city is known. The city id is sent as text,
	 * so id 310 becomes "310".
	 */
	private PageLoader<DubbingArt> cityLoader = new PageLoader<DubbingArt>() {

		@Override
		public List<DubbingArt> loadPage(int isAppend, int pageIndex, int pageSize)
				throws Exception {
			return selectedCity == null ? null : ApiClient.getInstance().getRankList(
					1, 2, pageIndex * pageSize, pageSize, selectedCity.id
							+ "");
		}

		@Override
		public int getItemId(DubbingArt art) {
			return 0;
		}
	};

	private PageLoader<DubbingArt> cityWeekLoader = new PageLoader<DubbingArt>() {

		@Override
		public List<DubbingArt> loadPage(int isAppend, int pageIndex, int pageSize)
				throws Exception {
			return selectedCity == null ? null : ApiClient.getInstance().getRankList(
					2, 2, pageIndex * pageSize, pageSize, selectedCity.id
							+ "");
		}

		@Override
		public int getItemId(DubbingArt art) {
			return 0;
		}
	};

	/**
	 * Guests get null without a request. The school scope passes no region id.
	 */
	private PageLoader<DubbingArt> schoolLoader = new PageLoader<DubbingArt>() {

		@Override
		public List<DubbingArt> loadPage(int isAppend, int pageIndex, int pageSize)
				throws Exception {
			return LoginHelper.getInstance().isGuest() ? null : ApiClient.getInstance().getRankList(
					1, 1, pageIndex * pageSize, pageSize, null);
		}

		@Override
		public int getItemId(DubbingArt art) {
			return 0;
		}
	};

	private PageLoader<DubbingArt> schoolWeekLoader = new PageLoader<DubbingArt>() {

		@Override
		public List<DubbingArt> loadPage(int isAppend, int pageIndex, int pageSize)
				throws Exception {
			return LoginHelper.getInstance().isGuest() ? null : ApiClient.getInstance().getRankList(
					2, 1, pageIndex * pageSize, pageSize, null);
		}

		@Override
		public int getItemId(DubbingArt art) {
			return 0;
		}
	};

	private LoginController loginController = new LoginController();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostContext = getActivity();
		inflater = LayoutInflater.from(getActivity());
		// The only action listened for; onReceive rebuilds the empty views when the user's data
		// changes.
		String[] action = { "com.prilavex.peiyin.intent.action.MODIFY_USERDATA" };
		userDataReceiver = ReceiverRegistry.register(getActivity(), action,
				this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_rank_2,
				container, false);
		// Binding has to happen before mImgBack is used below. onDestroyView unbinds it again.
		ButterKnife.bind(this, v);
		ViewUtils.setOnClick(mImgBack, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initViews must run before refreshUserInfo, which writes fansTab's text and calls
		// viewPager.setCurrentItem.
		rootView = (ViewGroup) view;
		initViews(rootView);
		refreshUserInfo();
		loadAd();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Asks again each time the fragment becomes visible; loadAd itself decides through
		// AdvertChecker whether a request is allowed.
		if (isVisibleToUser) loadAd();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	private void loadAd(){
		if(AdvertChecker.canRequest("ad_rank_banner")){
			// Stores the request time under the same key that canRequest is asked about, before
			// the asynchronous result comes back.
			SharedPrefUtil.putLong(IShowDubbingApplication.getInstance().getContext(),"file_active_last","ad_rank_banner",System.currentTimeMillis());
			AdvertTask adTask=new AdvertTask(activity,"top",new LoadListener() {
				@Override
				public void OnLoadFinished(String content,Object result) {
					rankAd=(Advert)result;
					// The banner shows when the stored closed id differs from this advert, or when
					// shouldShowAgain allows it. For example, after closing advert 42 the stored
					// id is 42, so a later advert 42 stays hidden unless shouldShowAgain, while
					// advert 43 shows. The layoutAd check covers a result that arrives after
					// onDestroyView has unbound the views.
					if (rankAd!=null && (SharedPrefUtil.getLong(activity, "file_active_last", "key_rank_banner_id", 0L)!=rankAd.id || AdvertChecker.shouldShowAgain("ad_rank_banner"))&&layoutAd!=null){
						layoutAd.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().loadImage(RankFragment2.this, imgAd, rankAd.pic, R.color.c7, R.color.c7);
						imgAd.setOnClickListener(RankFragment2.this);
						imgClose.setOnClickListener(RankFragment2.this);
					}
				}
			});
			adTask.execute();
		}
	}

	@SuppressLint("InflateParams")
	private void initViews(View view) {
		// The two change views are inflated separately because a view can have only one parent,
		// and each one is attached to a different list.
		changeCityView = inflater.inflate(
				R.layout.goto_tell_friend, null);
		changeCityView.findViewById(R.id.jump_to_)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!ClickUtil.isFastClick()){
							Intent intent = new Intent(getActivity(),RecommendRankActivity.class);
							startActivity(intent);
						}
					}
				});
		changeSchoolView = inflater.inflate(
				R.layout.goto_tell_friend, null);
		changeSchoolView.findViewById(R.id.jump_to_)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!ClickUtil.isFastClick()){
							Intent intent = new Intent(getActivity(),RecommendRankActivity.class);
							startActivity(intent);
						}
					}
				});
		// There are four separate prompt views for the same reason: each of the four city and
		// school lists needs its own instance.
		cityEmptyView = inflater.inflate(R.layout.goto_person_info, null);
		((TextView) cityEmptyView.findViewById(R.id.tv_firstline))
				.setText(getResources().getString(R.string.text_no_city));
		schoolEmptyView = inflater.inflate(R.layout.goto_person_info, null);
		((TextView) schoolEmptyView.findViewById(R.id.tv_firstline))
				.setText(getResources().getString(R.string.text_no_school));
		cityEmptyView.findViewById(R.id.jump_to_).setOnClickListener(this);
		schoolEmptyView.findViewById(R.id.jump_to_).setOnClickListener(this);

		weekCityEmptyView = inflater.inflate(R.layout.goto_person_info, null);
		((TextView) weekCityEmptyView.findViewById(R.id.tv_firstline))
				.setText(getResources().getString(R.string.text_no_city));
		weekSchoolEmptyView = inflater.inflate(R.layout.goto_person_info, null);
		((TextView) weekSchoolEmptyView.findViewById(R.id.tv_firstline))
				.setText(getResources().getString(R.string.text_no_school));
		weekCityEmptyView.findViewById(R.id.jump_to_).setOnClickListener(this);
		weekSchoolEmptyView.findViewById(R.id.jump_to_).setOnClickListener(
				this);

		// The tabs must be found before initTabs runs. initTabs must come before initPager,
		// because page selection calls selectTab, which reads tabViews.
		praiseTab = view.findViewById(R.id.tv_praise);
		fansTab = view.findViewById(R.id.tv_fans);
		artTab = view.findViewById(R.id.tv_art);
		timeTypeText = (TextView) view.findViewById(R.id.timeType);
		timeTypeText.setOnClickListener(this);
		initTabs(view);
		initPager(view);
		initCursor(view);
	}

	private void initTabs(View view) {
		tabViews = new ArrayList<View>();
		tabViews.add(praiseTab);
		tabViews.add(fansTab);
		tabViews.add(artTab);
		praiseTab.setOnClickListener(new MyOnClickListener(0));
		fansTab.setOnClickListener(new MyOnClickListener(1));
		artTab.setOnClickListener(new MyOnClickListener(2));
	}

	private void initCursor(View view) {
		cursorView = (ImageView) view.findViewById(R.id.cursor);
		cursorParams = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// For example, a 1080-pixel-wide screen gives a 360-pixel cursor.
		cursorParams.width = screenWidth / 3;
		cursorView.setLayoutParams(cursorParams);
	}

	private void initPager(View view) {
		viewPager = (ViewPager) view.findViewById(R.id.vPager);
		firstPageViews = new ArrayList<View>();
		secondPageViews = new ArrayList<View>();

		// Creates the six lists and their adapters, so it must run before their content views are
		// collected below.
		initAdapters();

		firstPageViews.add(nationList.getContentView());
		firstPageViews.add(cityList.getContentView());
		firstPageViews.add(schoolList.getContentView());

		secondPageViews.add(nationWeekList.getContentView());
		secondPageViews.add(cityWeekList.getContentView());
		secondPageViews.add(schoolWeekList.getContentView());

		firstPagerAdapter = new ViewListPagerAdapter(firstPageViews);
		secondPagerAdapter = new ViewListPagerAdapter(secondPageViews);

		// Matches the starting timeMode of 1.
		viewPager.setAdapter(firstPagerAdapter);

		viewPager.setOnPageChangeListener(new PageChangeListener());
	}

	@Override
	public void onLocationInfoCallback(String key, FZLocationInfo info) {
		// Replaces any selected city with the located one. The id is found by looking the city
		// name up through AreaFormatter, and only the first city list is reloaded here.
		selectedCity = new City();
		selectedCity.name = info.getCity();
		selectedCity.id = ParseUtil.toInt(AreaFormatter.getCityId(AreaFormatter
				.findAreaByName(activity, info.getCity())));
		((TextView) fansTab).setText(info.getCity());
		cityList.loadData(true);
	}

	/**
	 * Tab click handler. Tapping the city tab while it is already selected also opens the city
	 * picker with request code 17, which onActivityResult handles. setCurrentItem is still called
	 * in that case.
	 */
	public class MyOnClickListener implements OnClickListener {
		private int position = 0;

		public MyOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (!ClickUtil.isFastClick()){
				if (selectedTab == 1 && position == 1) {
					startActivityForResult(ChangeRankCityActivity.createIntent(getActivity(),
							selectedCity),17);
				}
				viewPager.setCurrentItem(position);
				if(position==0){
					StatisticsAgent.onEvent("Rank", "click", "nation");
				}else if(position==1){
					StatisticsAgent.onEvent("Rank", "click", "present");
				}else if(position==2){
					StatisticsAgent.onEvent("Rank", "click", "sameschool");
				}
			}
		}
	}

	/**
	 * The old tab is recolored before selectedTab is overwritten, so the order of these steps
	 * matters.
	 */
	private void selectTab(int position) {
		((TextView) tabViews.get(selectedTab)).setTextColor(0xff666666);
		((TextView) tabViews.get(position)).setTextColor(getResources()
				.getColor(R.color.c1));
		selectedTab = position;
	}

	public class PageChangeListener implements OnPageChangeListener {
		public void onPageScrollStateChanged(int position) {
		}

		/**
		 * The null check covers scroll callbacks that arrive before initCursor has run.
		 */
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (cursorParams != null) {
				// For example, with screenWidth 1080, position 1 and positionOffsetPixels 540, the
				// margin is 180 + 360 = 540.
				cursorParams.leftMargin = (positionOffsetPixels / 3) + position * screenWidth / 3;// 表示该图片应该被放置的矩形的左边界，默认为0
				cursorView.setLayoutParams(cursorParams);
			}
		}

		/**
		 * Loads both time modes of the chosen tab, so switching the time mode later finds data
		 * already there. City and school lists load only for a logged-in user whose area or school
		 * is set and not "0". Only position 1 marks fansTab as selected.
		 */
		public void onPageSelected(int position) {
			selectTab(position);
			switch (position) {
				case 0:
					IShowDubbingApplication.getInstance().youmengEvent("event_id_rank_all_click");
					nationList.loadFirstTime();
					nationWeekList.loadFirstTime();
					fansTab.setSelected(false);
					break;
				case 1:
					IShowDubbingApplication.getInstance().youmengEvent("event_id_rank_city_click");
					fansTab.setSelected(true);
					if (!LoginHelper.getInstance().isGuest()
							&& getUser() != null
							&& getUser().area != null
							&& !getUser().area.equals("0")) {
						cityList.loadFirstTime();
						cityWeekList.loadFirstTime();
					}
					break;
				case 2:
					IShowDubbingApplication.getInstance().youmengEvent("event_id_rank_school_click");
					if (!LoginHelper.getInstance().isGuest()
							&& getUser() != null
							&& getUser().school != null
							&& !getUser().school.equals("0")) {
						schoolList.loadFirstTime();
						schoolWeekList.loadFirstTime();
					}
					fansTab.setSelected(false);
					break;
				default:
					fansTab.setSelected(false);
			}
		}

	}

	/**
	 * Sends one praise for art in the background. The count and flag have already been raised in
	 * onClick by the time this task runs.
	 */
	private class PraiseTask extends BaseTask {
		private DubbingArt art;

		protected PraiseTask(Context _context, DubbingArt art) {
			super(_context);
			setShowProgress(false);
			this.art = art;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onLoaded(Object result) {
			onPraiseResult((Result) result);
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Object doLoad() throws Exception {
			return requestPraise();
		}

		protected Result requestPraise() throws Exception {
			return ApiClient.getInstance().supportArt("" + art.id, "" + art.uid);
		}

		protected void onPraiseResult(Result result) {
			// On a failed result, undoes the optimistic change and refreshes the adapter of
			// whichever tab and time mode are on screen when the result arrives.
			if (!Result.CheckResult(result, activity)) {
				art.supports--;
				art.is_support = 0;
				supportedIds.remove(art.id);

				if (timeMode == 1) {
					todayAdapters.get(selectedTab).notifyDataSetChanged();
				} else {
					weekAdapters.get(selectedTab).notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Pager adapter over a fixed list of prebuilt views. Each page object is the view itself, so
	 * isViewFromObject compares by identity. Pages are added at child index 0 and removed in
	 * destroyItem, and saveState returns null, so no pager state is kept.
	 */
	public class ViewListPagerAdapter extends PagerAdapter {
		public List<View> views;

		public ViewListPagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}

	/**
	 * Setting a new adapter resets the pager, so setCurrentItem then restores the page for the
	 * current tab.
	 */
	public void refreshPager() {
		viewPager.setAdapter(timeMode == 1 ? firstPagerAdapter
				: secondPagerAdapter);
		viewPager.setCurrentItem(selectedTab);
	}

	private class RankAdapter extends BaseListAdapter<DubbingArt> {
		private int[] rankIcons = { R.drawable.ic_rank_1,
				R.drawable.ic_rank_2, R.drawable.ic_rank_3 };

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder itemHolder;
			// Inflates a new row when there is no view to reuse or its holder's recycled flag is
			// nonzero; new holders start at 0.
			if (convertView == null || ((ViewHolder)convertView.getTag()).recycled != 0){
				convertView = inflater.inflate(R.layout.adapter_praise_rank,
						null);

				convertView.setBackgroundResource(R.drawable.bg_transparent_to_gray_selector);

				itemHolder = new ViewHolder();
				itemHolder.rankNumText = (TextView) convertView
						.findViewById(R.id.tv_rank_num);
				itemHolder.titleText = (TextView) convertView
						.findViewById(R.id.course_title);
				itemHolder.avatarView = (ImageView) convertView
						.findViewById(R.id.avatar);
				itemHolder.praiseText = (TextView) convertView
						.findViewById(R.id.tv_praise);
				itemHolder.nameText = (TextView) convertView
						.findViewById(R.id.name);
				itemHolder.rankImage = (ImageView) convertView
						.findViewById(R.id.img_rank);
				itemHolder.medalImage = (ImageView) convertView.findViewById(R.id.img_medal);
				itemHolder.recycled = 0;
				convertView.setTag(itemHolder);
			} else {
				itemHolder = (ViewHolder) convertView.getTag();
			}

			DubbingArt item = getItem(position);

			ImageLoader.getInstance().loadAvatar(RankFragment2.this, itemHolder.avatarView,
					item.avatar);
			itemHolder.titleText.setText(item.course_title);
			itemHolder.nameText.setText(item.nickname);
			// Brings in praises recorded in supportedIds. Because is_support becomes 1, the count
			// is raised only once per item, even when the row is bound again.
			if (item.is_support != 1 && supportedIds.contains(item.id)){
				item.is_support = 1;
				item.supports++;
			}
			itemHolder.praiseText.setText(PreferenceUtil.formatCount(item.supports));
			itemHolder.praiseText.setSelected(item.is_support == 1);
			itemHolder.uid = item.uid;
			itemHolder.nickname = item.nickname;
			// The first three positions show rankIcons[position]; the others show the rank as a
			// number, so position 3 displays "4".
			if (position < 3) {
				itemHolder.rankNumText.setVisibility(View.GONE);
				itemHolder.rankImage.setVisibility(View.VISIBLE);
				itemHolder.rankImage.setImageResource(rankIcons[position]);
			} else {
				itemHolder.rankNumText.setVisibility(View.VISIBLE);
				itemHolder.rankImage.setVisibility(View.GONE);
				itemHolder.rankNumText.setText(String.valueOf(position + 1));
			}
			// onClick reads the holder back through R.id.tag_click for avatars and the item
			// through the plain tag for the praise text.
			itemHolder.avatarView.setTag(R.id.tag_click, itemHolder);
			itemHolder.avatarView.setOnClickListener(RankFragment2.this);
			itemHolder.praiseText.setTag(item);
			itemHolder.praiseText.setOnClickListener(RankFragment2.this);

			itemHolder.item = item;
			// itemClickListener reads the row's ViewHolder from the tag set when the row was
			// inflated.
			convertView.setOnClickListener(itemClickListener);

			MedalHelper.showMedal(itemHolder.medalImage, item);
			// Both branches set the name color and the drawable, so a reused row does not keep the
			// VIP styling of an earlier item.
			if (item.isVip()) {
				itemHolder.nameText.setTextColor(ContextCompat.getColor(activity,
						R.color.c10));
				itemHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.home_icon_vip_big, 0);
			}else{
				itemHolder.nameText.setTextColor(ContextCompat.getColor(activity,
						R.color.c3));
				itemHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}

			return convertView;
		}

        /**
         * Opens the tapped work by the item id stored in the row's holder.
         */
        private OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()) {
                    ViewHolder holder = (ViewHolder) view.getTag();
					Intent intent = FZShowDubActivity.createIntent(holder.item.id, "top_show");
					startActivity(intent);
                }
            }
        };

        /**
         * uid and nickname are kept for the avatar click, and item for the row click.
         */
        public class ViewHolder {
			public int uid;
			public String nickname;
			public DubbingArt item;
			public TextView titleText;
			public TextView rankNumText;
			public ImageView rankImage;
			public TextView nameText;
			public TextView praiseText;
			public ImageView avatarView;
			public int recycled;
            public ImageView medalImage;
		}

	}

	/**
	 * The cityList check skips this work until initAdapters has run, since the broadcast can
	 * arrive earlier. Guests and users without an area or school get prompt views, while users who
	 * have them get a change-week text on the first list and a change view on the second.
	 */
	private void refreshLists() {
		if (cityList != null) {
			if (LoginHelper.getInstance().isGuest()) {
				cityList.setEmptyView(cityEmptyView);
				cityWeekList.setEmptyView(weekCityEmptyView);
				schoolList.setEmptyView(schoolEmptyView);
				schoolWeekList.setEmptyView(weekSchoolEmptyView);
			} else {
				if (getUser() != null
						&& getUser().area != null
						&& !getUser().area.equals("0")) {
					cityList.setEmptyText(getResources().getString(R.string.text_change_week), 0);
					cityWeekList.setEmptyView(changeCityView);
				}else{
					cityList.setEmptyView(cityEmptyView);
					cityWeekList.setEmptyView(weekCityEmptyView);
				}

				if (getUser() != null
						&& getUser().school != null
						&& !getUser().school.equals("0")) {
					schoolList.setEmptyText(getResources().getString(R.string.text_change_week), 0);
					schoolWeekList.setEmptyView(changeSchoolView);
				}else{
					schoolList.setEmptyView(schoolEmptyView);
					schoolWeekList.setEmptyView(weekSchoolEmptyView);
				}

			}
			// Redraws only the adapter on screen in the current time mode.
			if (todayAdapters != null && todayAdapters.size() != 0) {
				if (timeMode == 1) {
					todayAdapters.get(selectedTab).notifyDataSetChanged();
				} else {
					weekAdapters.get(selectedTab).notifyDataSetChanged();
				}
			}
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the action registered in onCreate is handled.
		if (intent.getAction().equals("com.prilavex.peiyin.intent.action.MODIFY_USERDATA")) {
			refreshLists();
		}
	}

	@Override
	public void onDestroy() {
		ReceiverRegistry.unregister(hostContext, userDataReceiver);
		super.onDestroy();
	}

	@SuppressWarnings("ResourceType")
	@Override
	public void onClick(View view) {
		// Every case below is skipped during a fast repeated click.
		if (!ClickUtil.isFastClick()){
			switch (view.getId()) {
				case R.id.avatar:
					// The holder was attached by RankAdapter.getView.
					RankAdapter.ViewHolder holder = (RankAdapter.ViewHolder) view.getTag(R.id.tag_click);
					SpaceActivity.startPersonHome(hostContext, holder.uid, holder.nickname);
					break;
				case R.id.jump_to_:
					// Reached from the four prompt views. The profile screen opens only when
					// needLogin returns false.
					if (!LoginHelper.getInstance().needLogin()) {
						Intent addSchoolIntent = new Intent(hostContext,
								PersonInfoActivity.class);
						startActivity(addSchoolIntent);
					}
					break;
				case R.id.tv_praise:
					if (!LoginHelper.getInstance().needLogin()) {
						DubbingArt art = (DubbingArt) view.getTag();
						// Optimistic praise: the count, flag and shared set change before the
						// request. A tap on an already praised item only logs the event.
						if (art.is_support == 0) {
							art.supports++;
							art.is_support = 1;
							supportedIds.add(art.id);

							if (timeMode == 1) {
								todayAdapters.get(selectedTab).notifyDataSetChanged();
							} else {
								weekAdapters.get(selectedTab).notifyDataSetChanged();
							}

							new PraiseTask(hostContext, art).execute();
						}
						StatisticsAgent.onEvent("Rank", "click", "thumb");
					}
					break;
				case R.id.timeType:
					// Toggles between 1 and 2, then refreshPager swaps the pager adapter to match.
					timeMode = (timeMode == 2) ? 1 : 2;
					timeTypeText.setText(timeMode == 1 ? getResources().getString(
							R.string.btn_text_today) : getResources().getString(
							R.string.text_this_week));
					refreshPager();

					if (timeMode == 1) {
						StatisticsAgent.onEvent("Rank", "click", "today");
					} else if (timeMode == 2) {
						StatisticsAgent.onEvent("Rank", "click", "week");
					}
					break;
				case R.id.img_ad_close:
					layoutAd.setVisibility(View.GONE);
					// Storing the closed advert's id lets loadAd hide the same advert next time.
					SharedPrefUtil.putLong(activity, "file_active_last", "key_rank_banner_id", rankAd.id);
					SharedPrefUtil.putLong(activity, "file_active_last", "key_rank_banner_x_time", System.currentTimeMillis());
					break;
				case R.id.img_ad:
					AdvertJumpUtil.jump(activity, rankAd);
					StatisticsAgent.onEvent("Rank_banner");
					break;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 17 is the city picker. Both city lists are reset to page 0 and reloaded for the
		// new city, and their empty views are switched to the ones used when a city is known.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 17:
					selectedCity = (City) data
							.getSerializableExtra("city");
					((TextView) fansTab).setText(selectedCity.name);

					cityList.reset(true, 0);
					cityList.loadData(true);
					cityWeekList.reset(true, 0);
					cityWeekList.loadData(true);
					cityList.setEmptyText(getResources().getString(R.string.text_change_week), 0);
					cityWeekList.setEmptyView(changeCityView);
					break;
			}
		}
	}

	@Override
	public void refreshUserInfo() {
		refreshLists();
		// A logged-in user's city comes from the profile area; a guest's is cleared. With no city
		// name available, the location service is started and onLocationInfoCallback fills it in.
		if (!LoginHelper.getInstance().isGuest()) {
			if (selectedCity == null) {
				selectedCity = new City();
			}
			selectedCity.name = AreaFormatter.getAreaName(getUser()
					.area);
			selectedCity.id = ParseUtil.toInt(LoginHelper.getInstance()
					.getUser().area);
			((TextView) fansTab).setText(selectedCity.name);
		} else {
			selectedCity = null;
		}
		if (selectedCity == null
				|| selectedCity.name == null || "".equals(selectedCity.name)) {
			new LocationService(this).start(true);
		}
		// Opens on the city tab, and the resulting onPageSelected starts the loads for that tab.
		viewPager.setCurrentItem(1);
	}

	@Override
	public void reloadUserData() {
		refreshUserInfo();
		if (!LoginHelper.getInstance().isGuest()) {
			if (getUser() != null
					&& getUser().area != null
					&& !getUser().area.equals("0")) {
				cityList.reset(true, 0);
				cityList.loadData(true);
			}
			if (getUser() != null
					&& getUser().school != null
					&& !getUser().school.equals("0")) {
				schoolList.reset(true, 0);
				schoolList.loadData(true);
			}
		}
	}

	/**
	 * Lists are created in tab order (nation, city, school) for each time mode. Both adapter lists
	 * must keep that order because they are indexed by selectedTab.
	 */
	private void initAdapters() {
		nationAdapter = new RankAdapter();
		nationList = new PagedListView<DubbingArt>(hostContext,
				nationAdapter, nationLoader);
		nationList.getListView().setDivider(null);
		nationList.setEmptyText(getResources().getString(R.string.text_no_product), 0);
		cityAdapter = new RankAdapter();
		cityList = new PagedListView<DubbingArt>(hostContext, cityAdapter,
				cityLoader);
		cityList.getListView().setDivider(null);
		schoolAdapter = new RankAdapter();
		schoolList = new PagedListView<DubbingArt>(hostContext,
				schoolAdapter, schoolLoader);
		schoolList.getListView().setDivider(null);

		nationWeekAdapter = new RankAdapter();
		nationWeekList = new PagedListView<DubbingArt>(hostContext,
				nationWeekAdapter, nationWeekLoader);
		nationWeekList.getListView().setDivider(null);
		nationWeekList.setEmptyText(getResources().getString(R.string.text_no_product), 0);
		cityWeekAdapter = new RankAdapter();
		cityWeekList = new PagedListView<DubbingArt>(hostContext,
				cityWeekAdapter, cityWeekLoader);
		cityWeekList.getListView().setDivider(null);
		schoolWeekAdapter = new RankAdapter();
		schoolWeekList = new PagedListView<DubbingArt>(hostContext,
				schoolWeekAdapter, schoolWeekLoader);
		schoolWeekList.getListView().setDivider(null);
		todayAdapters = new ArrayList<BaseListAdapter>();
		todayAdapters.add(nationAdapter);
		todayAdapters.add(cityAdapter);
		todayAdapters.add(schoolAdapter);

		weekAdapters = new ArrayList<BaseListAdapter>();
		weekAdapters.add(nationWeekAdapter);
		weekAdapters.add(cityWeekAdapter);
		weekAdapters.add(schoolWeekAdapter);
	}
}
