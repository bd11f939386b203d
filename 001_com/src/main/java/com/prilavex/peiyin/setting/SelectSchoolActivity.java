/*
 * Lets the user pick a school for the current area, either from a paged list for a city or from a
 * keyword search, and then either returns the choice to the caller or saves it to the user
 * profile. The area code comes from device location, a manually picked city or a fixed fallback,
 * and each source updates areaCode and restarts loading. The paged list pulls pages through
 * listCallback, while keyword searches run SearchSchoolTask and come back through onLoadFinished
 * into a separate ListView. Choosing a row calls onSchoolSelected, which finishes with the school
 * when opened with from == 1, or starts ModifyUserInfoTask and navigates on in onSuccess.
 */
package com.prilavex.peiyin.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ViewUtils;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.fragment.ChangeRankCityActivity;
import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.model.SchoolAndArea;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ModifyUserInfoTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventUpdateSchool;
import refactor.business.login.model.FZUser;
import refactor.business.school.activity.FZSchoolAddActivity;
import refactor.common.login.FZLoginManager;
import refactor.service.location.FZBDLocation;
import refactor.service.location.FZLocationInfo;
import refactor.service.location.FZOnLocationListener;

/**
 * The interfaces are the callbacks this activity hands to its helpers and tasks: profile-save
 * success, touch and click handling, location results, list result notices and search load
 * results.
 */
public class SelectSchoolActivity extends BaseActivity implements ModifyUserInfoTask.IOnSuccess, View.OnTouchListener, View.OnClickListener, FZOnLocationListener, PullToRefreshListViewLayoutHelper2.GetResultListener, OnLoadFinishListener {
    private boolean teacherAuth;
    /**
     * Shared by the paging callback, the keyword search and the profile save, so it must be set
     * before loading. It is written by onLocation, by the city picker result, and by the fallback
     * paths.
     */
    private String areaCode;

    /**
     * Owns the browsing list built over schoolAdapter, while searchAdapter feeds the separate
     * search ListView, so the two result sets never mix.
     */
    private PullToRefreshListViewLayoutHelper2<SchoolAndArea> listHelper;
    private MyAdapter schoolAdapter;
    /**
     * Sent as the type filter of the paged query; it is refreshed from the current user whenever
     * areaCode changes.
     */
    private int typeId;
    private EditText searchInput = null;
    private ListView resultList;
    private MyAdapter searchAdapter;
    private RelativeLayout tipLayout;
    private ImageButton clearButton;
    private RelativeLayout rootLayout;
    /**
     * Set once a city is picked by hand and never cleared, so every later onResume returns early
     * and does not restart location over the chosen city.
     */
    private boolean cityChanged;
    private PullToRefreshListViewLayoutHelper2.IHepler<SchoolAndArea> listCallback = new PullToRefreshListViewLayoutHelper2.IHepler<SchoolAndArea>() {
        @Override
        public List<SchoolAndArea> loadPage(int currentPage, int total, int perPageCount) throws Exception {
            // The offset is the page index times the page size, so page 2 at 30 per page asks for
            // rows from 60 on; the empty keyword makes this the unfiltered list for the area.
            List<SchoolAndArea> schoolAndAreas =
                    NetInterface.getInstance().
                            searchSchoolAndArea(areaCode, typeId, "", currentPage * perPageCount, perPageCount);
            return schoolAndAreas;
        }

        @Override
        public int getCursor(SchoolAndArea schoolAndArea) {
            return 0;
        }
    };
    /**
     * Skips the first onResume, because onCreate has already started the permission request and
     * location.
     */
    private boolean firstResume = true;
    /**
     * Read from the "from" extra; the value 1 sets the title and makes a selection return straight
     * to the caller instead of saving it to the profile.
     */
    private int from;
    /**
     * Holds the running profile-save task so onSchoolSelected can tell whether a save is already
     * in progress.
     */
    private AsyncTask<?, ?, ?> modifyTask;
    private TextView cityText;
    private FZBDLocation locator;
    /**
     * Counts location results that come back with no city name; onLocation uses it to stop
     * retrying.
     */
    private int locateRetries;
    private RelativeLayout emptyLayout;
    private View permissionTip;

    /**
     * Shows the placeholder city label and asks for a fresh location; the answer arrives in
     * onLocation. Each call makes a new FZBDLocation, including each retry.
     */
    private void initDataHolders() {
        cityText.setVisibility(View.VISIBLE);
        cityText.setText(2131823744);
        locator = new FZBDLocation(this);
        locator.requestLocation(true);
    }

    /**
     * Must run before initView, because the list helper and the search ListView are built around
     * these two adapters.
     */
    private void init() {
        schoolAdapter = new MyAdapter();
        searchAdapter = new MyAdapter();
    }

    private void initView() {
        permissionTip = findViewById(R.id.permissionTip);
        // Station 4 hides the school tip and gets its own title, but the teacher-auth extra and
        // from == 1 are checked afterwards, so they override that title.
        if (getCurrentUser().station == 4) {
            findViewById(R.id.v_school_tip).setVisibility(View.GONE);
            titleView.setText(2131823912);
        } else {
            titleView.setText(2131823916);
        }
        if(getIntent() != null){
            teacherAuth = getIntent().getBooleanExtra("school_class_teacher_auth", false);
            if(teacherAuth){
                titleView.setText(2131823916);
            }
        }
        if (from == 1) {
            titleView.setText(2131823916);
        }
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        rootLayout.setOnTouchListener(this);

        cityText = (TextView) findViewById(R.id.city_name);
        cityText.setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        emptyLayout.setOnClickListener(this);
        findViewById(R.id.click_change).setOnClickListener(this);
        findViewById(R.id.tv_school_add).setOnClickListener(this);

        // The helper is built over schoolAdapter with listCallback as its page loader;
        // pull-to-refresh is off, so loading starts only through loadIfNeeded or reload.
        listHelper = new PullToRefreshListViewLayoutHelper2<SchoolAndArea>(this, schoolAdapter, listCallback, 30);
        listHelper.getListView().setDivider(getResources().getDrawable(2131100167));
        listHelper.disablePullToRefresh();

        LinearLayout resultLayout = (LinearLayout) findViewById(R.id.ll_select_school_list);
        resultList = (ListView) findViewById(R.id.sch_list);
        // The helper's root view is placed in the container, and the search ListView keeps its own
        // adapter, so browsing and search results are shown in two separate lists.
        resultLayout.addView(listHelper.getRootView(), new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        resultList.setAdapter(searchAdapter);

        // Results from the helper are reported to onResultReady, which toggles the empty view.
        listHelper.setResultListener(this);
        listHelper.addRefreshListener(null);

        tipLayout = (RelativeLayout) findViewById(R.id.title_layout);
        clearButton = (ImageButton) findViewById(R.id.clear_button);
        clearButton.setOnTouchListener(this);
        searchInput = (EditText) findViewById(R.id.et_sea);
        // Keeps the last trimmed text in currentText so afterTextChanged can decide whether to
        // show the clear button; text of only spaces counts as empty.
        searchInput.addTextChangedListener(new TextWatcher() {
            String currentText = null;

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                currentText = s.toString().trim();
                if (currentText.length() > 0) {

                } else {
                    // Clearing the query hides the search results and the empty view, leaving the
                    // browsing list in view.
                    resultList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (currentText != null && !currentText.isEmpty()) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Either the IME search action or a hardware Enter key starts a search. The keyboard is
        // hidden first, and the raw, untrimmed text is searched within the current areaCode.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                CLog.log("SelectSchoolActivity", "onEditorAction:" + actionId + "," + event);
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    int typeid = getCurrentUser().typeid;
                    new SearchSchoolTask(SelectSchoolActivity.this, areaCode, typeid, searchInput.getText().
                            toString(), SelectSchoolActivity.this).
                            execute();
                    CLog.log("SelectSchoolActivity", "onEditorAction:IME_ACTION_SEARCH");
                    CLog.log("SelectSchoolActivity", "onEditorAction:IME_ACTION_SEARCH===="
                            + (event != null ? String.valueOf(event.getKeyCode()) : "null"));
                    // Returning true consumes the action, so the editor does not also run its
                    // default Enter handling.
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * Result code 290 returns a SchoolAndArea whose only field set is the logged-in user's
     * school_str, under the same "school_value" key used by finishWithSchool.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 290:
                Intent intent = new Intent();
                SchoolAndArea schoolAndArea = new SchoolAndArea();
                schoolAndArea.school_name = FZLoginManager.getInstance().getUser().school_str;
                intent.putExtra("school_value", schoolAndArea);
                setResult(Activity.RESULT_OK, intent);
                finish();
        }
        // Anything but RESULT_OK is ignored from here on, so a city picker that was cancelled
        // leaves the current area and list as they are.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 289 is the request code used when opening ChangeRankCityActivity from the city
            // label; its data is expected to carry a City under "city".
            case 289:
                cityChanged = true;
                City city = (City) data.getSerializableExtra("city");
                // The label is "province  city", with two spaces between them, or the city alone
                // when there is no province; for example "Hebei" and "Baoding" become "Hebei
                // Baoding".
                if (FZUtils.isEmpty(city.prov_name)) {
                    cityText.setText(city.name);
                } else {
                    cityText.setText(city.prov_name + "  " + city.name);
                }
                // The city name is stripped of its suffix and mapped to an area code, the same
                // route onLocation takes, so both sources produce codes of the same form.
                String py_name = LocationUtil.trimCitySuffix(this, city.name);
                String code = LocationUtil.getCityCode(py_name);
                this.areaCode = code;
                this.typeId = getCurrentUser().typeid;
                listHelper.reload();
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A fast repeat click is still reported to the analytics tracker but otherwise ignored.
        if (ViewUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.click_change:
            case R.id.tv_school_add:
                // Both the empty-view link and the add button open the add-school screen,
                // prefilled with whatever is in the search box.
                addSchool(searchInput.getText().toString());
                break;
            case R.id.city_name:
                startActivityForResult(ChangeRankCityActivity.createIntent(this),
                        289);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The "from" extra is read before initView, which uses it to pick the title. The permission
     * request comes last, because its callback touches views and the list helper that initView
     * builds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493004);
        from = getIntent().getIntExtra("from", 0);
        init();
        initView();
        FZPermissionUtils.getInstance().
                requestPermission(getApplicationContext(), new FZPermissionItem(Manifest.
                        permission.ACCESS_COARSE_LOCATION), new FZSimplePermissionListener() {
                    @Override
                    public void onGranted() {
                        // The real permission state is checked again; if coarse location is still
                        // not granted, the tip is shown and the list loads for a fixed fallback
                        // city and area code without locating.
                        if (PermissionChecker.checkSelfPermission(SelectSchoolActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                            permissionTip.setVisibility(View.GONE);
                            initDataHolders();
                        } else {
                            permissionTip.setVisibility(View.VISIBLE);
                            cityText.setVisibility(View.VISIBLE);
                            cityText.setText("北京");
                            areaCode = "11";
                            listHelper.loadIfNeeded();
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });

    }

    /**
     * On later resumes, as after returning from system settings, permission is checked again and
     * location restarts once it has been granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume || cityChanged) {
            firstResume = false;
            return;
        }
        if (PermissionChecker.checkSelfPermission(SelectSchoolActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            permissionTip.setVisibility(View.GONE);
            initDataHolders();
        }
    }

    /**
     * Posts an update event for other listeners, then navigates after a 300 ms delay on the search
     * list's handler.
     */
    @Override
    public void onSuccess() {
        EventBus.getDefault().post(new FZEventUpdateSchool());
        resultList.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A per-user flag, keyed by the uid as a string, marks whether this first-edit
                // step has been done; only the station 4 branch sets it to 1.
                int isfirsttimestep = CacheUtils.getInt(activity, "isfirst_edit_personinfo", ""
                        + getCurrentUser().uid, 0);
                if (isfirsttimestep == 0) {
                    if (getCurrentUser().station == 4) {
                        CacheUtils.putInt(activity, "isfirst_edit_personinfo", ""
                                + getCurrentUser().uid, 1);
                        // The first time, a station 4 user goes on to the city picker with
                        // options; every other case opens the personal info screen with CLEAR_TOP.
                        startActivity(ChangeRankCityActivity.createIntentWithOptions(activity, true, getString(2131823959)));

                    } else {
                        startActivity(PersonInfoActivity.newIntent(SelectSchoolActivity.this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                } else {
                    startActivity(PersonInfoActivity.newIntent(SelectSchoolActivity.this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        }, 300);
    }

    /**
     * Clearing the text through setText also runs the TextWatcher, which hides the search results
     * and the clear button. Touching the root hides the keyboard and the cursor.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == clearButton.getId()) {
            searchInput.setText("");
        } else if (v.getId() == searchInput.getId()) {
            searchInput.setCursorVisible(true);
            searchInput.requestFocus();
            tipLayout.setVisibility(View.GONE);
        } else if (v.getId() == rootLayout.getId()) {
            AppUtils.hideKeyboard(this, searchInput);
            searchInput.setCursorVisible(false);
        }
        // Returning false leaves the touch unconsumed, so the views still get their normal click
        // and focus handling.
        return false;
    }

    /**
     * Request code 100 is not handled in onActivityResult, but a RESULT_CODE of 290 from the add
     * screen is handled before the request code is looked at.
     */
    public void addSchool(String school_name) {
        startActivityForResult(FZSchoolAddActivity.createIntent(this, searchInput.getText().toString()), 100);
    }

    /**
     * Serves both the browsing list and the search list. Each row shows a group header only where
     * the header starts a new group, and the divider line only under the last row.
     */
    public class MyAdapter extends BaseListAdapter<SchoolAndArea> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder headerHolder;
            // Rows are recycled through the ViewHolder kept in the view tag, so every field must
            // be set again below for each position.
            if (convertView == null) {
                headerHolder = new ViewHolder();
                convertView = LayoutInflater.from(SelectSchoolActivity.this).inflate(2131493039, null);
                headerHolder.nameText = (TextView) convertView.findViewById(R.id.name);
                headerHolder.headerText = (TextView) convertView.findViewById(R.id.header);
                headerHolder.lineView = convertView.findViewById(R.id.line);
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (ViewHolder) convertView.getTag();
            }
            final SchoolAndArea item = getItem(position);
            String school_name = item.school_name;
            String header = item.header;
            // Row 0 always shows its header. A later row shows its header only when it is
            // non-null, non-empty and differs from the previous row's header; for headers
            // "A","A","B" it is shown on rows 0 and 2.
            if (position == 0) {
                headerHolder.headerText.setVisibility(View.VISIBLE);
                headerHolder.headerText.setText(header);
            } else {
                if (header != null && !header.equals(getItem(position - 1).header)) {
                    if ("".equals(header)) {
                        headerHolder.headerText.setVisibility(View.GONE);
                    } else {
                        headerHolder.headerText.setVisibility(View.VISIBLE);
                        headerHolder.headerText.setText(header);
                    }
                } else {
                    headerHolder.headerText.setVisibility(View.GONE);
                }
            }
            if (getCount() - 1 == position) {
                headerHolder.lineView.setVisibility(View.VISIBLE);
            } else {
                headerHolder.lineView.setVisibility(View.GONE);
            }
            headerHolder.nameText.setText(school_name);
            // A new listener is bound on each call, so a recycled row always selects the item now
            // at its position.
            headerHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    onSchoolSelected(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return convertView;
        }
    }

    /**
     * Opens this app's details page in system settings, so location permission can be granted
     * there; onResume then checks the permission again.
     */
    public void toOpenPermission(View view) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));

        startActivity(intent);
    }

    /**
     * Returns the school to the caller under "school_value" with RESULT_OK and closes the screen.
     */
    public void finishWithSchool(SchoolAndArea area) {
        Intent intent = new Intent();
        intent.putExtra("school_value", area);
        setResult(Activity.RESULT_OK,
                intent);
        finish();
    }

    public class ViewHolder {
        TextView nameText;
        TextView headerText;
        View lineView;

        private ViewHolder() {
        }
    }

    /**
     * The helper's result is acted on only when the cursor id matches this activity's tag; an
     * empty or null list shows the empty view.
     */
    @Override
    public void onResultReady(List list, String cursorId) {
        if (cursorId.equals("SelectSchoolActivity")) {
            if (list != null && list.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The context is cast to Activity to start for a result, so it must be an Activity.
     */
    public static void start(Context context, boolean isChangeInfo, int requestCode) {
        Intent intent = new Intent(context, SelectSchoolActivity.class);
        intent.putExtra("key_is_change_info", isChangeInfo);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SelectSchoolActivity.class);
    }

    /**
     * Passing 1 makes a selection return straight to the caller instead of being saved to the
     * profile.
     */
    public static Intent createIntentFrom(Context context, int from) {
        return createIntent(context).putExtra("from", from);
    }

    /**
     * Only a non-empty list tagged "SearchSchoolTask" replaces the search results; null data, an
     * empty list or another tag hides the search list and shows the empty view.
     */
    @Override
    public void onLoadFinished(String tag, Object data) {
        if (data != null) {
            List<SchoolAndArea> schoolAndAreas = (List<SchoolAndArea>) data;
            if (schoolAndAreas.size() > 0 && "SearchSchoolTask".equals(tag)) {
                searchAdapter.clear();
                emptyLayout.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
                searchAdapter.addAll(schoolAndAreas);

            } else {
                resultList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

        } else {
            resultList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The area code is derived before the city is checked, so an empty city still overwrites
     * areaCode until a retry or the fallback replaces it.
     */
    @Override
    public void onLocation(String coordType, FZLocationInfo locationInfo) {
        if (locationInfo != null) {
            cityText.setVisibility(View.VISIBLE);
            String py_name = LocationUtil.trimCitySuffix(this, locationInfo.getCity());
            String code = LocationUtil.getCityCode(py_name);
            this.areaCode = code;
            this.typeId = getCurrentUser().typeid;
            if (TextUtils.isEmpty(locationInfo.getCity())) {
                // Fall back to Beijing after five failed attempts
                if (locateRetries >= 5) {
                    cityText.setText("北京");
                    this.areaCode = "11";
                    listHelper.loadIfNeeded();
                } else {
                    cityText.setText(2131823744);
                    locateRetries++;
                    initDataHolders();
                }
                return;
            }
            // With a city found, the label shows province and city, and the list reloads for the
            // new areaCode.
            cityText.setText(locationInfo.getProvince() + "  " + locationInfo.getCity());
            listHelper.reload();
        }
    }

    /**
     * With from == 1 the choice is returned as is; otherwise it is saved to the profile unless a
     * save is already running.
     */
    public void onSchoolSelected(SchoolAndArea area) {
        if (from == 1) {
            finishWithSchool(area);
            return;
        }
        String school = area.code;
        String school_name = area.school_name;
        // While an earlier save is still running, no second task is started: the item is stamped
        // with the current areaCode and returned to the caller instead.
        if (!TaskUtils.isNotRunning(modifyTask)) {
            area.area_id = areaCode;
            finishWithSchool(area);
            return;
        }
        // Only area, type and school are filled in on the user sent for saving; success comes back
        // through onSuccess, and the task handle is kept for the running check above.
        FZUser latestUser = new FZUser();
        latestUser.area = areaCode;
        latestUser.typeid = getCurrentUser().typeid;
        latestUser.school = school;
        ModifyUserInfoTask task = new ModifyUserInfoTask(this, latestUser, this);
        modifyTask = task.execute();
    }
}
