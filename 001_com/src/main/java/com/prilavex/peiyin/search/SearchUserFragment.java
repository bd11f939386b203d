/*
 * Fragment for searching other users. It shows the signed-in user's search history from the local
 * database until a query runs, then swaps to a result list that is built in code and added to the
 * container. A query can come from the search button, the keyboard action or a tap on a history
 * row, and each non-blank query is saved to history before the list refreshes. When the list
 * reports no data, the fragment shows the no-result hint and posts a message that switches the
 * list to recommended users. While searchRecommend is true, later no-data reports are ignored
 * until doSearch sets it back to false.
 */
package com.prilavex.peiyin.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.searchUserHistory.SearchUserHistory;
import com.prilavex.peiyin.model.SearchUserInfo;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import java.util.List;

/**
 * 搜索用户页面
 */

public class SearchUserFragment extends BaseFragment implements View.OnClickListener, LoadMoreListView2.NoDataListener{

    EditText searchEdit;
    /**
     * Set from getActivity() in onCreateView and used for keyboard, toast and adapter calls.
     */
    Context context;
    // 搜索按钮
	private ImageView searchButton;
	// 搜索结果列表页面
    private SearchUserListView searchListView;    
    // 外层布局的容器
    private LinearLayout containerLayout;
    // 无搜索结果提示
    private LinearLayout noDataLayout;
    
	private ViewGroup rootView;
	
    /**
	 * 历史搜索列表
	 */
	private ListView historyListView;
	
	/**
	 * Stays null when the first load finds no history, so afterTextChanged creates it on demand.
	 */
	private HistoryAdapter historyAdapter;
	
	/**
	 * Replaced on every reload, and read by the history row click handler and the clear callback.
	 */
	private List<SearchUserHistory> historyItems;
	
	private View searchListLayout;
	
	private View cleanHistoryLayout;

	private SimpleAlertDialog clearHistoryDialog;

	// 此标志默认为false
	// 当标志为true时，正在显示推荐用户。如果再次有无结果的搜索，无结果提示文字不显示。
	private boolean searchRecommend = false;
	

	
	/**
	 * 清空历史的回调
	 */
    private OnButtonClick clearHistoryCallback = new OnButtonClick() {
		
		@Override
		public void onPositiveClick() {
			// Deletes this uid's rows in the database and also empties the in-memory list, so the
			// adapter shows no rows without a reload.
			if (getUser() != null) {
				DataBaseHelper.getInstance().cleanSearchUserHistoryNotTeacherTable(getUser().uid+"");
				historyItems.clear();
				historyAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onNegativeClick() {
			
		}
	};
	
	
    /**
     * Keeps the soft keyboard in step with the fragment: hidden when it is hidden, shown again
     * when it comes back.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            AppUtils.hideKeyboard(context, searchEdit);
        } else {
            AppUtils.showKeyboard(context, searchEdit);
        }
        super.onHiddenChanged(hidden);
    }
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		// Inflated with attachToRoot false, because the fragment attaches the returned view
		// itself.
		rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.fragment_search_user, container,false);
		// 搜索编辑框
    	searchEdit = (EditText) rootView.findViewById(R.id.search_edt);
    	// 搜索按钮
		searchButton = (ImageView) rootView.findViewById(R.id.search_btn);
        // 外层布局容器
        containerLayout = (LinearLayout) rootView.findViewById(R.id.contaner);
        // 没有搜索到结果提示页面
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.noData);
        noDataLayout.setVisibility(View.GONE);
        
		// Registering this fragment as NoDataListener is what makes the list call setNoDataVisible
		// after a load.
		searchListView = new SearchUserListView(context, null);
		searchListView.setNoDataListener(this);
		searchListView.setSelector(R.drawable.bg_white_to_gray_selector);
        // 设置点击事件监听器
        searchListView.setOnItemClickListener(resultItemClickListener);	
        // Hides the keyboard on any touch; returning false leaves scrolling and item clicks to the
        // list.
        searchListView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				AppUtils.hideKeyboard(context, searchEdit);
				return false;
			}
		});
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        containerLayout.addView(searchListView, layoutParams);

        searchButton.setOnClickListener(this);
        // initViews must run before loadHistory, which uses historyListView and searchListLayout.
        initViews(rootView);
        loadHistory();
		return rootView;
	}
	

	private void loadHistory(){
		// With no signed-in user the host activity is closed, because history is stored per uid.
		if(getUser()==null){
			getActivity().finish();
			return;
		}
		historyItems = DataBaseHelper.getInstance().findAllSearchUserHistoryNotTeacherListByIdDescTime(getUser().uid+"");
		if(historyItems!=null && historyItems.size()>0){
			// The adapter also gets searchListLayout along with the context and the list.
			historyAdapter = new HistoryAdapter(searchListLayout,context, historyItems);
			historyListView.setAdapter(historyAdapter);
		} else {
			// 没有历史记录
			searchListLayout.setVisibility(View.GONE);
		}
	}
	
	private void initViews(View v)
	{
		clearHistoryDialog = new SimpleAlertDialog(context,
				clearHistoryCallback, getResources().getString(
						R.string.text_dlg_sure_to_clean_history));
		// 搜索历史记录布局
		searchListLayout = v.findViewById(R.id.searchlistlayout);
		searchListLayout.setVisibility(View.VISIBLE);
		// 清空搜索记录布局
		cleanHistoryLayout = v.findViewById(R.id.cleanhistorylayout);
		cleanHistoryLayout.setOnClickListener(this);
		// 搜索记录列表
		historyListView = (ListView) v.findViewById(R.id.historyList);
		historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Filling the box fires afterTextChanged, which with non-empty text only hides the
				// hint, and then the entry is searched again.
				searchEdit.setText(historyItems.get(arg2).get_name());
				doSearch(searchEdit.getText().toString());
			}
		});
		historyListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				AppUtils.hideKeyboard(context, searchEdit);
				return false;
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit clears a no-result hint left over from the last search.
				noDataLayout.setVisibility(View.GONE);
				// An emptied box goes back to the history view and re-reads the database, so
				// queries saved since the first load show up.
				if(s.length()==0){
					searchListLayout.setVisibility(View.VISIBLE);
					searchListView.setVisibility(View.GONE);
					historyItems = DataBaseHelper.getInstance()
							.findAllSearchUserHistoryNotTeacherListByIdDescTime(getUser().uid+"");
					if (historyItems != null && historyItems.size() > 0) {
						if (historyAdapter == null) {
							historyAdapter = new HistoryAdapter(
									searchListLayout, getActivity(),
									historyItems);
							historyListView.setAdapter(historyAdapter);
						} else {
							historyAdapter.setData(historyItems);
							historyAdapter.notifyDataSetChanged();
						}
					} else {
						// 没有历史记录
						searchListLayout.setVisibility(View.GONE);
					}
			}
			}
		});
	}
	
	
	private void doSearch(String str){
		// Blank input such as "   " trims to length 0, shows a toast and saves nothing.
		if(str == null || str.trim().length() < 1){
			ToastUtils.show(context,R.string.toast_search_content_cannot_be_null);
			return;
		}
		// History is written only for a signed-in user, but the search itself still runs without
		// one.
		if(getUser()!=null){
		SearchUserHistory history = new SearchUserHistory();
		history.set_uid(getUser().uid);
		history.set_name(str);
		// Time is stored as a string of epoch milliseconds.
		history.set_time("" + System.currentTimeMillis());
		DataBaseHelper.getInstance().saveOrUpdateSearchUserHistory(history);
		}
		searchListLayout.setVisibility(View.GONE);
		searchListView.setVisibility(View.VISIBLE);
		searchListView.setSearchContent(str);
		// The flag is cleared before refresh so a no-data report from this search can show the
		// hint again.
		searchRecommend = false;
		searchListView.refresh();
		AppUtils.hideKeyboard(context, searchEdit);
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEdit.setOnClickListener(this);

        // 设置提示文字
        searchEdit.setHint(getResources().getString(R.string.hint_user_nicell));
        // Focus and keyboard are given at once so the user can type on arrival.
        searchEdit.requestFocus();
        AppUtils.showKeyboard(context, searchEdit);
        // 触发搜索回调
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            	// Any editor action runs the search; returning false lets the editor handle the
            	// action too.
            	doSearch(searchEdit.getText().toString());
            	YouMengEvent.onEvent("home_search_user",
						"click", "search");
                return false;
            }
        });
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cleanhistorylayout:
			clearHistoryDialog.showDialog();
			break;
		case R.id.search_btn:
			doSearch(searchEdit.getText().toString());
			break;
		}
	}
    /**
     * 用户点击查询结果中某条数据
     */
    private AdapterView.OnItemClickListener resultItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // 跳转到用户空间
            if (arg2 < searchListView.items.size()) {
            	SearchUserInfo info = searchListView.items.get(arg2);
            	SpaceActivity.startPersonHome(context, info.uid,info.nickname);
            }
        }
    };

	@Override
	public void setNoDataVisible(boolean visible) {
		// Once recommendations are showing, no-data reports leave the hint alone, so an empty
		// recommendation load cannot request recommendations again.
		if(!searchRecommend){
			if(visible){
				noDataLayout.setVisibility(View.VISIBLE);
				// 无结果，需要显示推荐用户
				messageHandler.sendEmptyMessage(1);
			} else {
				noDataLayout.setVisibility(View.GONE);
			}
		}
	}
	
	private void showRecommend(){
		searchListLayout.setVisibility(View.GONE);
		searchListView.setVisibility(View.VISIBLE);
		searchListView.setSearchRecommend(true);
		// Set before refresh, so the no-data report from this refresh is ignored by
		// setNoDataVisible.
		searchRecommend = true;
		searchListView.refresh();
		AppUtils.hideKeyboard(context, searchEdit);
	}
	
	/**
	 * Created without a Looper, so it handles messages on the thread that built the fragment; only
	 * what == 1 is acted on.
	 */
	private Handler messageHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				// 显示推荐数据
				showRecommend();
			}
		}
	};
}
