/*
 * Runs the course search screen. Typing in the search box shows the user's saved search history
 * when the box is empty, or matching course titles from the local title table when it has text.
 * Submitting a keyword stores it as history for the current user and hands it to the result list.
 * If that list reports no results, hot courses are loaded instead. A launch flag switches to
 * group-task mode, which uses a separate history table, shows the selected-course count in the
 * subtitle and closes on an add-task broadcast. Each launch also fetches new course and album
 * titles from the server into the local table, so later suggestions can match them.
 */
package com.prilavex.peiyin.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.searchCourseHistory.SearchCourseHistory;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.SuggestVideoActivity;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import java.util.ArrayList;
import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.group.activity.FZTaskDetailActivity;
import refactor.business.main.model.bean.FZCourseSearch;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.service.db.dao.FZCourseTitleDao;

/**
 * Acts as the result list's no-data listener through onEmptyStateChanged, and as the broadcast
 * callback through onReceive.
 */
public class SearchCourseContentActivity extends BaseInitActivity implements LoadMoreListView2.NoDataListener,
        BroadCastReceiverUtil.OnReceiveBroadcast {
    @BindView(R.id.activity_global_search_linearLayout3)
    LinearLayout noData;
    @BindView(R.id.main_add_group_task_btn)
    Button button;

    @BindView(R.id.clean_history_linearLayout)
    LinearLayout cleanhistorylinearLayout;

    @BindView(R.id.historyList)
    ListView historyList;

    private SearchCourseListView searchResultView;
    private HistoryAdapter historyAdapter;

    private List<SearchCourseHistory> historyData;
    /**
     * Set once hot courses are on screen so that later empty-result reports are ignored.
     * saveAndSearch clears it for each new keyword.
     */
    private boolean hotCourseShown = false;

    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout;
    @BindView(R.id.contaner)
    LinearLayout contaner;
    @BindView(R.id.dubbing_auto_list)
    ListView autoList;

    /**
     * Latest text seen by the text watcher. AutomaticAdapter reads it to colour the matching part
     * of each suggestion, so it must be set before the suggestion list is drawn.
     */
    private String searchKeyword;

    @BindView(R.id.top_title_right)
    ImageView mSearchButton;

    private BroadcastReceiver resultReceiver;
    private AutomaticAdapter automaticAdapter;

    /**
     * Suggestion list from the last lookup. Clicks on autoList index into it, and AutomaticAdapter
     * holds a copy filled from the same list at the same time, so positions line up.
     */
    private List<FZCourseTitle> courseTitles;
    /**
     * Selects the group-task history table, the flag written on saved history rows, the subtitle
     * behaviour and whether the add-task broadcast is registered.
     */
    private boolean addGroupTask = false;
    private String initialKeyword;

    @BindView(R.id.search_et)
    EditText mSearchEditText;

    private SimpleAlertDialog clearHistoryDialog;
    /**
     * Only the negative button does anything: it empties the history table for the current uid and
     * mode.
     */
    private OnButtonClick clearHistoryListener = new OnButtonClick() {
        @Override
        public void onNegativeClick() {
            if (getCurrentUser() != null) {
                if (addGroupTask) {
                    DataBaseHelper.getInstance().cleanGroupTaskSearchCourseHistoryTable(getCurrentUser().uid + "");
                } else {
                    DataBaseHelper.getInstance().cleanSearchCourseHistoryTable(getCurrentUser().uid + "");
                }
                // Clearing in place also empties the adapter, because the adapter was given this
                // same list object. notifyDataSetChanged then recounts to zero, which hides the
                // history panel inside getCount.
                historyData.clear();
                historyAdapter.notifyDataSetChanged();

            }
        }

        @Override
        public void onPositiveClick() {
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchCourseContentActivity.class);
    }

    public static Intent createAddGroupTaskIntent(Context context) {
        Intent intent = new Intent(context, SearchCourseContentActivity.class);
        // initParams reads these extras; "key" is read only from the plain keyword intent.
        intent.putExtra("isAddGroupTask", true);
        return intent;
    }

    public static Intent createKeywordIntent(Context context, String key) {
        Intent intent = new Intent(context, SearchCourseContentActivity.class);
        intent.putExtra("key", key);
        return intent;
    }

    @Override
    public boolean initParams() {
        self = this;
        // Missing extras leave addGroupTask false and initialKeyword null.
        addGroupTask = getIntent().getBooleanExtra("isAddGroupTask", false);
        initialKeyword = getIntent().getStringExtra("key");
        return true;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.string_hot_course);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps.
                if (ViewUtils.isFastClick()) return;
                if (addGroupTask) {
                    // Task type 1 opens the task detail screen. Any other type sends the add-task
                    // broadcast and finishes this screen directly.
                    if (FZApplicationGlobalData.getInstance().getTaskType() == 1) {
                        startActivity(FZTaskDetailActivity.newIntent(SearchCourseContentActivity.this));
                    } else {
                        BroadCastReceiverUtil.sendBroadcast(self, "com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS");
                        finish();
                    }
                }
            }
        });


        if (addGroupTask) {
            // Registered only in group-task mode, which is why onDestroy unregisters only in that
            // mode.
            resultReceiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS"}, this);
        }


        noData.setVisibility(View.GONE);
        button.setOnClickListener(this);
        mSearchButton.setOnClickListener(this);
        clearHistoryDialog = new SimpleAlertDialog(this, clearHistoryListener, getResources().getString(R.string.is_clean_history));
        // The result list is built in code rather than bound, and it gets the subtitle view.
        searchResultView = new SearchCourseListView(this, subtitleView);
        searchResultView.setNoDataListener(this);

        // Returning false lets the touch still reach the list, so it scrolls while the keyboard is
        // hidden. The history and suggestion lists repeat this pattern.
        searchResultView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideKeyboard(self, mSearchEditText);
                return false;
            }
        });

        automaticAdapter = new AutomaticAdapter(self);
        autoList.setAdapter(automaticAdapter);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contaner.addView(searchResultView, layoutParams);
        mSearchEditText.requestFocus();

        AppUtils.showKeyboard(this, mSearchEditText);

        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int id, KeyEvent event) {
                // Any editor action, including the keyboard's search key, submits the current
                // text. Returning false leaves default handling in place.
                saveAndSearch(mSearchEditText.getText().toString());
                return false;
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit hides the previous results and the no-data panel, so old results
                // never sit under new text.
                searchResultView.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                searchKeyword = s.toString();
                // Empty text reloads history from the database on each clear, so entries saved by
                // earlier searches appear.
                if (s.length() == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    autoList.setVisibility(View.GONE);
                    if (addGroupTask) {
                        // getCurrentUser() is not null-checked here; clearObservers finishes the activity
                        // when there is no user before this watcher can be used.
                        historyData = DataBaseHelper.getInstance().findAllGroupTaskSearchCourseHistoryListByIdDescTime(getCurrentUser().uid + "");
                    } else {
                        historyData = DataBaseHelper.getInstance().findAllSearchCourseHistoryListByIdDescTime(getCurrentUser().uid + "");
                    }

                    // The adapter is created the first time there is history; after that its list
                    // is swapped. No history hides the whole history panel.
                    if ((historyData != null) && (historyData.size() > 0)) {
                        if (historyAdapter == null) {
                            historyAdapter = new HistoryAdapter(SearchCourseContentActivity.this, historyData);
                            historyList.setAdapter(historyAdapter);
                        } else {
                            historyAdapter.updateHistories(historyData);
                            historyAdapter.notifyDataSetChanged();
                        }

                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }
                } else {
                    linearLayout.setVisibility(View.GONE);
                    autoList.setVisibility(View.VISIBLE);
                    // Suggestions come from the local title table filled by GetCourseSearchTask,
                    // not from the network.
                    courseTitles = FZCourseTitleDao.getInstance().searchByKey(s.toString());
                    if (courseTitles != null) {
                        System.out.println(courseTitles.size());
                        automaticAdapter.updateTitles(courseTitles);
                        automaticAdapter.notifyDataSetChanged();
                    }


                }
                // Keywords are limited to 18 characters
                if (s.length() > 18) {
                    ToastUtils.show(SearchCourseContentActivity.this, R.string.String_library_result_toast);
                    // setText runs this watcher again with 18 characters, which passes the check,
                    // so the cut happens once. For example, 20 typed characters become 18 and the
                    // second pass stops there.
                    mSearchEditText.setText(s.subSequence(0, 18));
                    // setText puts the cursor back at the start; this moves it to the end.
                    mSearchEditText.setSelection(mSearchEditText.length());
                }
            }
        });


        historyList.setFooterDividersEnabled(true);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                // Setting the text runs the watcher first. saveAndSearch then hides the history
                // and suggestion panels again and shows results.
                mSearchEditText.setText(historyData.get(position).get_name());
                saveAndSearch(mSearchEditText.getText().toString());
            }
        });


        historyList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideKeyboard(self, mSearchEditText);
                return false;
            }
        });

        autoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (courseTitles == null) return;
                // Position matches courseTitles because the adapter's copy was filled from this
                // list.
                mSearchEditText.setText(courseTitles.get(position).title);
                mSearchEditText.setSelection(mSearchEditText.getText().toString().length());
                saveAndSearch(mSearchEditText.getText().toString());
            }
        });


        autoList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideKeyboard(self, mSearchEditText);
                return false;
            }
        });

        cleanhistorylinearLayout.setOnClickListener(this);

        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // The layout and ButterKnife binding are set up here. The bound fields stay null until
        // this runs, and initView needs them.
        setContentView(R.layout.activity_search_course_content);
        ButterKnife.bind(this);
    }

    @Override
    public void onInitComplete() {
        // Without a logged-in user the screen closes before any history query reads the uid.
        if (getCurrentUser() == null) {
            finish();
            return;
        }
        if (addGroupTask) {
            historyData = DataBaseHelper.getInstance().findAllGroupTaskSearchCourseHistoryListByIdDescTime(getCurrentUser().uid + "");
        } else {
            historyData = DataBaseHelper.getInstance().findAllSearchCourseHistoryListByIdDescTime(getCurrentUser().uid + "");
        }


        if (historyData != null && historyData.size() > 0) {
            historyAdapter = new HistoryAdapter(this, historyData);
            historyList.setAdapter(historyAdapter);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // A keyword passed through createKeywordIntent is filled in and searched at once. setText
        // runs the watcher before the search starts.
        if (!TextUtils.isEmpty(initialKeyword)) {
            mSearchEditText.setText(initialKeyword);
            saveAndSearch(initialKeyword);
        }

        // Runs on every start, so new titles are merged into the local table each time.
        new GetCourseSearchTask(this).execute();
        super.onInitComplete();
    }

    @Override
    public void onDestroy() {
        // Unregisters only what initView registered; any exception during unregistering is
        // ignored.
        if (addGroupTask && resultReceiver != null) {
            try {
                BroadCastReceiverUtil.unregisterReceiver(this, resultReceiver);
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; unmatched ids do nothing.
        if (ViewUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.search_button_f15:
                saveAndSearch(mSearchEditText.getText().toString());
                break;
            case R.id.cleanhistorylinear_layout:
                clearHistoryDialog.show();
                break;
            case R.id.button:
                startActivity(new Intent(self, SuggestVideoActivity.class)
                        .putExtra("content", mSearchEditText.getText().toString()));
                break;
            default:
                break;
        }
    }


    /**
     * Message 1 loads hot courses. The same handler also posts the delayed keyboard hide in
     * saveAndSearch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showHotCourse();
            }
        }
    };

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        // While hot courses are shown, empty reports are ignored until saveAndSearch resets the
        // flag.
        if (hotCourseShown) return;
        if (isEmpty) {
            noData.setVisibility(View.VISIBLE);
            showHotCourse();
            // Queues message 1, which makes the handler call showHotCourse once more on a later
            // pass of the main loop.
            handler.sendEmptyMessage(1);
        } else {
            noData.setVisibility(View.GONE);
        }
    }


    /**
     * 显示热门课程
     */
    private void showHotCourse() {
        // The flag is set before loading, so any empty report that arrives during this load is
        // ignored.
        hotCourseShown = true;
        searchResultView.setVisibility(View.VISIBLE);
        // Switches the same result list into hot-course mode before calling loadData.
        searchResultView.setHotCourse(true);
        searchResultView.loadData();
    }


    private void saveAndSearch(String keyword) {


        // Null, empty or whitespace-only input only shows a toast. For example, "   " trims to
        // length 0, so nothing is saved or searched.
        if ((keyword == null) || (keyword.trim().length() < 1)) {
            ToastUtils.show(self, R.string.warring_keyword_null);
        } else {
            // History is written only when a user is logged in; the search below still runs either
            // way.
            if (getCurrentUser() != null) {
                SearchCourseHistory searchHistory = new SearchCourseHistory();
                searchHistory.set_uid(getCurrentUser().uid);
                searchHistory.set_name(keyword);
                if (addGroupTask) {
                    // The 1 or 0 flag keeps group-task searches apart from normal ones in storage.
                    searchHistory.setIsAddGroupTask(1);
                } else {
                    searchHistory.setIsAddGroupTask(0);
                }
                // The timestamp is stored as a millisecond string.
                searchHistory.set_time(System.currentTimeMillis() + "");
                DataBaseHelper.getInstance().saveOrUpdateSearchCourseHistory(searchHistory);
            }

            linearLayout.setVisibility(View.GONE);
            autoList.setVisibility(View.GONE);
            searchResultView.setVisibility(View.VISIBLE);
            searchResultView.setSearchContent(keyword);
            // Cleared so that an empty result for this keyword can bring up hot courses again.
            hotCourseShown = false;
            searchResultView.loadData();
            // The keyboard is hidden 300 ms later rather than at once.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    AppUtils.hideKeyboard(activity, mSearchEditText);
                }
            }, 300);

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only group-task mode shows selection progress in the subtitle. For example, 3 selected
        // with a limit of 10 formats the string with (3, 10). With nothing selected it shows 0 and
        // disables the subtitle, so its click handler cannot run.
        if (addGroupTask) {
            if (FZApplicationGlobalData.getInstance().getSelectedMap().size() > 0) {
                subtitleView.setEnabled(true);
                subtitleView.setText(self.getString(R.string.string_add_course_to_left_num, FZApplicationGlobalData.getInstance().getSelectedMap().size(), FZApplicationGlobalData.getInstance().getLimit()));
            } else {
                subtitleView.setText(self.getString(R.string.string_add_course_to_left_num, 0, FZApplicationGlobalData.getInstance().getLimit()));
                subtitleView.setEnabled(false);
            }
        }
    }

    /**
     * Lists saved search keywords by name, using the same row layout as the suggestions.
     */
    public class HistoryAdapter extends BaseAdapter {
        private List<SearchCourseHistory> histories;
        private Context context;

        public HistoryAdapter(Context context, List<SearchCourseHistory> histories) {
            this.context = context;
            this.histories = histories;
        }

        public void updateHistories(List<SearchCourseHistory> histories) {
            this.histories = histories;
        }

        @Override
        public int getCount() {
            // Besides counting, this hides the history panel whenever the list is null or empty,
            // so an emptied list hides its own section on the next refresh.
            if (histories == null || histories.size() == 0) {
                linearLayout.setVisibility(View.GONE);
                return 0;
            }
            return histories.size();

        }

        @Override
        public Object getItem(int position) {
            return histories.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the stored row id as the item id.
            return histories.get(position).get_id();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchCourseHistory history = (SearchCourseHistory) getItem(position);
            ViewHolder holder = null;
            // A null entry yields no view.
            if (history == null)
                return null;
            // Reuses recycled rows through the tag holder; a row is inflated only when none is
            // given.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_auto_complete, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.textView1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setText(history.get_name());

            return convertView;
        }

        public class ViewHolder {
            public TextView titleView;

            private ViewHolder() {
            }
        }
    }


    public class AutomaticAdapter extends BaseAdapter {

        /**
         * Holds its own list so that updateTitles copies the caller's items instead of keeping the
         * caller's list.
         */
        private List<FZCourseTitle> titles = new ArrayList<>();

        private Context context;

        public AutomaticAdapter(Context context) {
            this.context = context;
        }

        public void updateTitles(List<FZCourseTitle> titles) {
            // Clear then add replaces the contents. A null argument would throw, so the caller
            // checks for null first.
            this.titles.clear();
            this.titles.addAll(titles);
        }


        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object getItem(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return titles.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FZCourseTitle title = (FZCourseTitle) getItem(position);
            ViewHolder holder = null;
            if (title == null)
                return null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_auto_complete, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.textView1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Highlight the typed keyword inside the suggestion
            String str = title.title;
            // indexOf is case-sensitive. For title "Hello World" and keyword "World", start is 6
            // and the span covers 6 to 11. A title that matched the lookup some other way gets no
            // colour, because start is -1.
            int start = str.indexOf(searchKeyword);
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            if (start >= 0) {
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), start, start + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            holder.titleView.setText(style);

            return convertView;
        }

        public class ViewHolder {
            public TextView titleView;

            private ViewHolder() {
            }
        }
    }

    @Override
    public void onStop() {
        // Hides the keyboard whenever the screen stops.
        AppUtils.hideKeyboard(this, mSearchEditText);
        super.onStop();

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Closes on the add-task action, whether this screen's own subtitle sent it or another
        // screen did.
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
            finish();
        }
    }

    /**
     * Uses the ProgressTask hooks: requestData fetches titles added since the last sync, and
     * notifyListener stores them.
     */
    public class GetCourseSearchTask extends ProgressTask {

        public GetCourseSearchTask(Context context) {
            super(context);
        }

        @Override
        public Object requestData() throws Exception {
            return fetchCourseSearch();
        }

        @Override
        public void notifyListener(Object data) {
            saveSearchResult((FZCourseSearch) data);
        }


        public FZCourseSearch fetchCourseSearch() throws Exception {
            // The last sync time comes from preferences, defaulting to 0 when none has been
            // stored, and is sent with the request.
            long courseSearchTime = CacheUtils.getLong(SearchCourseContentActivity.this.activity, "file_setting", "key_course_search_time", 0L);
            return NetInterface.getInstance().getCourseSearch(courseSearchTime);
        }

        public void saveSearchResult(FZCourseSearch courseSearch) {
            // The base notifyListener runs first, before the titles are saved.
            super.notifyListener(courseSearch);
            if (courseSearch != null) {
                if (courseSearch.course != null) {
                    // Course titles and album titles go into the same title table that the
                    // suggestion lookup reads.
                    for (FZCourseTitle title : courseSearch.course) {
                        FZCourseTitleDao.getInstance().saveTitle(title);
                    }
                }
                if (courseSearch.album != null) {
                    for (FZCourseTitle title : courseSearch.album) {
                        FZCourseTitleDao.getInstance().saveTitle(title);
                    }
                }
                // The new last_time is stored only after both lists are saved and only for a
                // non-null response. A null result keeps the old time, so the next launch asks
                // again from the same point.
                CacheUtils.putLong(SearchCourseContentActivity.this.activity, "file_setting", "key_course_search_time", courseSearch.last_time);
            }
        }
    }
}
