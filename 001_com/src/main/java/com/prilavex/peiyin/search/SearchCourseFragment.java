/*
 * Shows a filterable course or album list with a search bar and category filter rows. onCreateView
 * reads three ids from the arguments, starts a GetCatagoryTask of one kind, then builds the list
 * and wires the views. When the task reports its categories through onLoadFinished, each category
 * gets three things: a summary label in the sticky top bar, a grid row in the list header and a
 * grid row in the expandable bottom panel, with both grids sharing one adapter. Picking a grid
 * item writes into the shared args map, which the list reads through getArgs, and posts message 1
 * so the list resets.
 */
package com.prilavex.peiyin.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.ViewUtils;
import com.google.android.material.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.AlbumOrCourseListView;
import com.fz.module.home.common.ui.NoScrollGridView;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 搜索动配课
 */
public class SearchCourseFragment extends BaseFragment implements View.OnClickListener, LoadMoreListView2.FristVisibleListener,
		OnLoadFinishListener {

	/**
	 * Built in initListView as an anonymous subclass whose getters return this fragment's fields
	 * at call time, so later changes to args or the ids are seen by the list.
	 */
	private AlbumOrCourseListView listView;// 课程列表
	private ViewGroup rootView;// 根元素

	private EditText searchEditText;// 搜索入口编辑框
	private View searchEntryView;// 整个搜索条
	private LinearLayout topCategoryLayout;// 滚动吸顶布局
	private LinearLayout bottomCategoryLayout;//底部分类栏
	/**
	 * Never assigned here, so it stays false; it selects the list's mode and which search intent
	 * onClick starts.
	 */
	private boolean courseMode;

	private int categoryId = 0;// 课程分类id
	private int albumCategoryId = 0;// 专辑分类id
	private int iShowId = 0;// 学秀id
	private View emptyView;// 空视图

	/**
	 * Maps a category key to its checked value, in the order categories arrived; the same instance
	 * is handed to the list through getArgs.
	 */
	private LinkedHashMap<String, String> args = new LinkedHashMap<String, String>();
	private LinearLayout headerView;// 筛选搜索列表头部
	/**
	 * Top-bar labels, each tagged with its category key so an item click can find and retitle the
	 * matching label.
	 */
	private ArrayList<TextView> tagViews = new ArrayList<TextView>();// 顶部分类标签
	/**
	 * 
	 * @param id
	 *            分类id
	 */
	public static SearchCourseFragment newInstance(int id, int albumCategoryId, int iShowId) {
		// The three ids also go into the arguments Bundle, so a fragment recreated by the
		// system reads them back in onCreateView.
		SearchCourseFragment f = new SearchCourseFragment();
		f.categoryId = id;
		f.albumCategoryId = albumCategoryId;
		f.iShowId = iShowId;
		Bundle bundle = new Bundle();
		bundle.putInt("categoryId", id);
		bundle.putInt("albumCategoryId", albumCategoryId);
		bundle.putInt("iShowId", iShowId);
		f.setArguments(bundle);
		return f;
	}

	private void handleSearchKeyword(String filter) {
		getActivity();
	}

	/**
	 * 
	 * 创建一行控件
	 */
	private LinearLayout createRowLayout() {
		LinearLayout viewGroup = new LinearLayout(getActivity());
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rowParams.setMargins(0, 12, 0, 0);
		viewGroup.setLayoutParams(rowParams);
		viewGroup.setOrientation(LinearLayout.VERTICAL);
		return viewGroup;
	}

	/**
	 * 创建网格视图
	 */
	private NoScrollGridView createGridView() {
		NoScrollGridView gv = new NoScrollGridView(getActivity());
		LinearLayout.LayoutParams gvParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		gv.setLayoutParams(gvParams);
		gv.setSelector(R.color.drawable_transparent);
		gv.setNumColumns(4);
		gv.setScrollbarFadingEnabled(true);
		gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		return gv;
	}

	private View createDotView() {
		TextView dotView = new TextView(getActivity());
		dotView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dotView.setPadding(3, 3, 3, 3);
		dotView.setTextColor(Color.parseColor("#999999"));
		dotView.setTextSize(13);
		dotView.setText("·");
		return dotView;
	}

	/**
	 * 根据条件显示空视图
	 */
	private void updateEmptyView() {
		// Both ids 0 is the same case that loads the "search" categories in onCreateView.
		if (categoryId == 0 && iShowId == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Must run after initListView, because it adds listView to the container and listView would
	 * otherwise still be null.
	 */
	private void initViews() {
		LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
		emptyView = rootView.findViewById(R.id.emptyView);

		//搜索栏
		searchEntryView = (View) rootView.findViewById(R.id.search_entry);
		searchEntryView.setOnClickListener(this);
		//顶部标签栏（滚动吸顶）
		topCategoryLayout = (LinearLayout) rootView.findViewById(R.id.topCategoryLayout);
		// The two bars start hidden; onClick and onFirstVisibleChanged toggle them so at most one
		// is visible after any of those handlers.
		topCategoryLayout.setVisibility(View.GONE);
		topCategoryLayout.setOnClickListener(this);
		//底部标签栏（展开的状态）
		bottomCategoryLayout = (LinearLayout) rootView.findViewById(R.id.bottomCategoryLayout);
		bottomCategoryLayout.setVisibility(View.GONE);//default hidden
		bottomCategoryLayout.setOnClickListener(null);//for consume touch event
		searchEditText = (EditText) rootView.findViewById(R.id.search_edit_text);
		searchEditText.setOnClickListener(this);
		// Not focusable, so a tap opens no keyboard and only fires onClick, which starts the
		// search screen.
		searchEditText.setFocusable(false);
		searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		searchEditText.setHint(R.string.keyword);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		container.addView(listView, layoutParams);
	}

	private void initListView() {
		listView = new AlbumOrCourseListView(getActivity(), courseMode) {
			@Override
			public int getCategoryId() {
				return categoryId;
			}

			@Override
			public LinkedHashMap<String, String> getArgs() {
				return args;// 传递动态筛选条件
			}

			@Override
			public int getIShow() {
				return iShowId;
			}

			@Override
			public int getAlbumCategoryId() {
				return albumCategoryId;
			}

		};

		// Inflated with no parent; its filter rows are added only when the categories load.
		headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.list_course_header, null);
		listView.setVisibility(View.VISIBLE);
		listView.addHeaderView(headerView);
		// Scroll position reports come back to onFirstVisibleChanged.
		listView.setFristVisibleListener(this);

	}


	/**
	 * The leftMargin value is applied as left padding in pixels: 0 for top-bar labels, 40 for row
	 * titles.
	 */
	private TextView createTextView(String title, int leftMargin) {
		TextView textView = new TextView(getActivity());
		textView.setTextColor(Color.parseColor("#999999"));
		textView.setTextSize(13);
		textView.setText(title);
		textView.setSingleLine(true);
		textView.setPadding(leftMargin,0,0,0);
		return textView;
	}

	/**
	 * Message 1 is the only one handled; posting it runs the reset after the current callback
	 * returns instead of inside it.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				refreshList();
			}
		}

	};

	private void refreshList() {
		listView.reset();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("onActivityResult", "selectCourses");

	}
	@Override
	public void onClick(View v) {
		// Clicks for which ViewUtils.isFastClick() returns true are dropped before any branch
		// runs.
		if(ViewUtils.isFastClick())return;
		switch (v.getId()) {
			case R.id.search_entry:
			case R.id.search_edit_text: {
				if (courseMode) {
					startActivity(SearchCourseContentActivity.createAddGroupTaskIntent(getActivity()));
				} else {
					startActivity(SearchCourseContentActivity.createIntent(getActivity()));
				}
				YouMengEvent.trackEventWithParam("home_search_video3", "click", "search");
				break;
			}
			// Tapping the collapsed top bar swaps it for the full bottom panel.
			case R.id.topCategoryLayout: {
				topCategoryLayout.setVisibility(View.GONE);//收起顶部标签栏
				bottomCategoryLayout.setVisibility(View.VISIBLE);//展开底部标签栏
				break;
			}
			// The bottom arrow is given this drawable id as its view id in onLoadFinished, which
			// is how this case matches it.
			case R.drawable.drawer_up_arrow: {
				topCategoryLayout.setVisibility(View.VISIBLE);//展开顶部标签栏
				bottomCategoryLayout.setVisibility(View.GONE);//收起底部标签栏
				break;
			}
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_course, container, false);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Each field serves as the default, so a key missing from the bundle keeps the value
			// set by newInstance.
			categoryId = bundle.getInt("categoryId", categoryId);
			albumCategoryId = bundle.getInt("albumCategoryId", albumCategoryId);
			iShowId = bundle.getInt("iShowId", iShowId);
		}
		// Branch order matters: categoryId -1 picks "album" even when iShowId is set, and
		// categoryId 0 with iShowId 5 picks "ishow" with categoryId 0.
		if (categoryId == 0 && iShowId == 0) {
			new GetCatagoryTask(getActivity(), SearchCourseFragment.this, "search", categoryId).execute();
		} else if (categoryId == -1) {
			new GetCatagoryTask(getActivity(), SearchCourseFragment.this, "album", albumCategoryId).execute();
		} else if (iShowId != 0) {
			new GetCatagoryTask(getActivity(), SearchCourseFragment.this, "ishow", categoryId).execute();
		} else {
			new GetCatagoryTask(getActivity(), SearchCourseFragment.this, "course", categoryId).execute();
		}
		// initListView comes first because initViews attaches the list it creates.
		initListView();
		initViews();
		updateEmptyView();
		return rootView;
	}
	@Override
	public void onFirstVisibleChanged(int firstVisibleItem) {
		// Any scroll collapses the bottom panel; the top bar appears only once position 0, the
		// header holding the filter grids, is no longer the first visible item.
		bottomCategoryLayout.setVisibility(View.GONE);

		if(firstVisibleItem == 0){
			topCategoryLayout.setVisibility(View.GONE);//隐藏吸顶标签栏
		}else {
			topCategoryLayout.setVisibility(View.VISIBLE);//展示吸顶标签栏
		}
	}


	/**
	 * 间隔
	 */
	private View createSpacerView(int width, int height, int drawableId) {
		View yyBarView = new View(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.setMargins(4,4,4,4);
		params.gravity = Gravity.CENTER;
		yyBarView.setLayoutParams(params);
		yyBarView.setBackgroundResource(drawableId);
		return yyBarView;
	}

	@Override
	public void onLoadFinished(String tag, Object o) {
		// The task can finish after the fragment has left its activity, so the views are touched
		// only while it is still added.
		if(o != null && getActivity() != null && isAdded()){
			if("GetCatagoryTask".equals(tag)){
				List<Catagory> categories = (List<Catagory>) o;
				if (o == null || categories.size() < 1) {
					return;
				}
				// 更新列表分类列表
				for (Catagory catagory : categories) {

					// Each category's list must hold at least one item, since its first item's
					// name becomes the initial label.
					TextView textView = createTextView(catagory.list.get(0).name, 0);
					textView.setTag(catagory.key);
					tagViews.add(textView);
					topCategoryLayout.addView(textView);
					topCategoryLayout.addView(createDotView());

					//header 分类视图
					LinearLayout row1 = createRowLayout();//row
					row1.addView(createTextView(catagory.name, 40));
					NoScrollGridView topGridView = createGridView();
					row1.addView(topGridView);
					// Seeds the filter with each category's checked value before the first reset
					// below.
					args.put(catagory.key, catagory.checked);//加入动态筛选条件
					headerView.addView(row1);//加入row
					// 底部分类视图
					LinearLayout row2 = createRowLayout();//row
					row2.addView(createTextView(catagory.name, 40));
					NoScrollGridView bottomGridView = createGridView();
					row2.addView(bottomGridView);
					bottomCategoryLayout.addView((row2));

					// One adapter backs both grids, so a selection in either one shows in the
					// other once it refreshes.
					bindGridViews(topGridView, bottomGridView, catagory);

				}
				//更新三角箭头位置
				topCategoryLayout.removeViewAt(topCategoryLayout.getChildCount() - 1);//remove last dot
				topCategoryLayout.addView(createSpacerView(AppUtils.dpToPx(10), AppUtils.dpToPx(6), R.drawable.more_down_arrow));//顶部收起箭头
				headerView.addView(createSpacerView(ViewGroup.LayoutParams.MATCH_PARENT, 1, R.drawable.dash_line_h));
				View bottomArrow = createSpacerView(AppUtils.dpToPx(18), AppUtils.dpToPx(12), R.drawable.drawer_up_arrow);//底部收起箭头
				bottomArrow.setClickable(true);
				// Gives the arrow the id that onClick's drawer_up_arrow case switches on.
				bottomArrow.setId(R.drawable.drawer_up_arrow);
				bottomArrow.setOnClickListener(this);
				bottomCategoryLayout.addView(bottomArrow);
				// Triggers the first list load, now that args holds every category's checked
				// value.
				handler.sendEmptyMessage(1);

			}
		}

	}
	/**
	 * 绑定视图
	 * 
	 * @param topGridView
	 * @param bottomGridView
	 * @param catagory
	 */
	private void bindGridViews(GridView topGridView, GridView bottomGridView, Catagory catagory) {
		GridViewAdapter adapter = new GridViewAdapter(catagory);
		topGridView.setAdapter(adapter);
		bottomGridView.setAdapter(adapter);
	}
	/**
	 * 动态筛选标签适配器
	 * 
	 */
	public class GridViewAdapter extends BaseListAdapter<String> {
		/**
		 * The selectable name/value pairs of one category; getView indexes into it by position.
		 */
		private ArrayList<Catagory.NameValue> items2;
		/**
		 * Compared with equals in getView, so it must not be null; it starts as the category's
		 * checked value and changes on each click.
		 */
		private String checkedValue;
		private String categoryKey;

		public GridViewAdapter(Catagory category) {
			super();
			this.items2 = category.list;
			this.categoryKey = category.key;
			this.checkedValue = category.checked;
		}

		@Override
		public int getCount() {
			return items2.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.grid_catagory_item, null);
				viewHolder = new ViewHolder();
				viewHolder.nameText = (TextView) convertView.findViewById(io.rong.imlib.R.id.name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Only the item whose value equals checkedValue is drawn highlighted; all others are
			// reset, because recycled views may carry the old style.
			if(checkedValue.equals(items2.get(position).value)){
				viewHolder.nameText.setBackgroundResource(R.drawable.rounded_rectangle_line);
				viewHolder.nameText.setTextColor(Color.WHITE);
			}else {
				viewHolder.nameText.setBackgroundColor(Color.TRANSPARENT);
				viewHolder.nameText.setTextColor(0xff666666/*dark*/);
			}
			viewHolder.nameText.setText(items2.get(position).name);
			// The tag holds the item's value, which itemClickListener reads back.
			viewHolder.nameText.setTag(items2.get(position).value);
			viewHolder.nameText.setOnClickListener(itemClickListener);

			return convertView;
		}

		View.OnClickListener itemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Selecting an item updates this adapter's checked value and the shared args
				// entry, redraws both grids, retitles the top-bar label with the same key, and
				// then posts a list reset.
				String value = (String) v.getTag();
				checkedValue = value;//update check 更新选中项
				args.put(categoryKey, value);//update args
				notifyDataSetChanged();

				// Labels were tagged with category keys in onLoadFinished, so only the label for
				// this adapter's category changes.
				for(TextView textView : tagViews) {
					if(categoryKey.equals(textView.getTag())) {
						textView.setText(""+((TextView)v).getText());
					}
				}

				handler.sendEmptyMessage(1);

				if (v instanceof TextView) {
					String searchingKeyword = ((TextView) v).getText().toString();
					handleSearchKeyword(searchingKeyword);
				}
			}
		};

		public class ViewHolder {
			public TextView nameText;

			/**
			 * A private constructor is still reachable from the enclosing adapter, which is the
			 * only place that creates holders.
			 */
			private ViewHolder() {
			}
		}

	}
}
