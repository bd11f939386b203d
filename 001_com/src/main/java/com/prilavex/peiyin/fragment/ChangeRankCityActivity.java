/*
 * Lets the user pick a city from a server-fetched list, a hot-city grid or the device's located
 * city, then either returns it to the caller or saves it as the user's area. initParams reads the
 * intent extras. initView builds the search box and the list header holding the location row and
 * the hot grid. onInitComplete starts GetCitiesTask and a location request; onLoadFinished fills
 * both adapters and onLocation fills the location row. The selection clicks update selectedCity
 * before confirmSelection acts on it, and most methods first offer the call to PatchProxy and
 * return early when it reports the call as handled.
 */
package com.prilavex.peiyin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.dialog.MainDialog;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.setting.PersonInfoActivity;
import com.prilavex.peiyin.task.ModifyUserInfoTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.view.Sidebar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import refactor.business.login.model.FZUser;
import refactor.common.baseUi.FZToast;
import refactor.service.location.FZBDLocation;
import refactor.service.location.FZLocationInfo;
import refactor.service.location.FZOnLocationListener;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

/*选择城市*/
public class ChangeRankCityActivity extends BaseInitActivity implements OnLoadFinishListener, AdapterView.OnItemClickListener, FZOnLocationListener, ModifyUserInfoTask.IOnSuccess {
    /**
     * Redirect slot consulted by PatchProxy.proxy at the top of the methods here; when the
     * returned result has isSupported set, the method returns that result and its own body never
     * runs. The anonymous classes below carry their own slot of the same kind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain launch intent with no extras, so initParams falls back to return mode (isSelectCity
     * false), a null title (the default select_city title is shown) and no preselected city.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24018,
                new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, ChangeRankCityActivity.class);
    }

    /**
     * Writes the two extras initParams reads back. With selectCityMode true, a choice is saved to
     * the user profile through ModifyUserInfoTask instead of being returned directly; an empty or
     * null title keeps the default one. The boolean reaches PatchProxy boxed as a Byte of 1 or 0.
     */
    public static Intent createIntentWithOptions(Context context, boolean selectCityMode, String toolBarTitle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(selectCityMode ? (byte) 1 : (byte) 0), toolBarTitle}, null,
                changeQuickRedirect, true, 24019, new Class[]{Context.class, boolean.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ChangeRankCityActivity.class);
        intent.putExtra("isSelectCity", selectCityMode);
        intent.putExtra("toolBarTitle", toolBarTitle);
        return intent;
    }

    /**
     * Current choice: seeded from the optional "city" extra, replaced by grid, list or location
     * taps, and sent back as the "city" result extra or as the profile area id.
     */
    private City selectedCity;
    private CityAdapter cityAdapter;
    private HotRankCityAdapter hotCityAdapter;
    @BindView(R.id.tv_text_search)
    TextView tvTextSearch;
    @BindView(R.id.v_ico_search)
    View vIcoSearch;
    @BindView(R.id.ib_clear_search)
    ImageButton clearSearch;
    /**
     * True when the choice must be saved to the user profile before the screen closes; false when
     * it is returned with setResult.
     */
    private boolean selectCityMode;
    /**
     * Set just before the app settings screen is opened so onResume knows the user is coming back
     * from it; cleared on that first resume.
     */
    private boolean waitingForPermissionSettings;
    @BindView(R.id.et_search)
    EditText etSearch;
    private InputMethodManager inputMethodManager;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.sidebar)
    Sidebar sidebar;
    private FZBDLocation location;
    /**
     * Last non-null location delivered to onLocation, kept even when its city is empty;
     * loadLocationCity turns it into a City on demand.
     */
    private FZLocationInfo locationInfo;
    private TextView locationText;
    private TextView locationHintText;
    private GridView hotCityGrid;
    private View headerView;
    private String toolBarTitle;
    /**
     * Counts extra location requests made after permission-granted results with no city; it is
     * only ever incremented, so the cap of five holds for the whole life of the activity.
     */
    private int permissionRetryCount;
    /**
     * Full city list from GetCitiesTask, sorted in place; the same list object backs cityAdapter.
     */
    private List<City> cities;

    /**
     * Caches the input method service for the touch listener and reads the launch extras; missing
     * extras give a null city, false mode and null title.
     */
    @Override
    public boolean initParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24022, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        selectedCity = (City) getIntent().getSerializableExtra("city");
        selectCityMode = getIntent().getBooleanExtra("isSelectCity", false);
        toolBarTitle = getIntent().getStringExtra("toolBarTitle");
        return true;
    }

    /**
     * Sets the title, turns the search bar into an editable filter, builds the header and attaches
     * it and the sidebar to the city list. The list adapter is not set here; it arrives later in
     * onLoadFinished.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24023, new Class[0], void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(toolBarTitle))
            titleView.setText(R.string.select_city);
        else
            titleView.setText(toolBarTitle);
        initSearch();
        initHotCityHeader();
        lvCity.setOnItemClickListener(this);
        // The header is added now, before any adapter is set, because older ListView versions
        // reject addHeaderView after setAdapter. It takes list position 0, which onItemClick
        // subtracts.
        lvCity.addHeaderView(headerView);
        sidebar.setListView(lvCity);

        // 触摸城市列表时隐藏软键盘
        lvCity.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false,
                        24038, new Class[]{View.class, MotionEvent.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Hides the keyboard only when the window's soft input mode is not already the
                // hidden state and some view holds focus, because the focused view supplies the
                // window token the hide call needs.
                if (ChangeRankCityActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        && ChangeRankCityActivity.this.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(ChangeRankCityActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // dispatches item clicks.
                return false;
            }

        });

    }

    /**
     * Swaps the static search label and icon for the editable field; typing filters cityAdapter
     * and toggles the clear button.
     */
    private void initSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24024, new Class[0], void.class).isSupported) {
            return;
        }
        tvTextSearch.setVisibility(View.GONE);
        etSearch.setHint(R.string.search_hint_city);
        etSearch.setVisibility(View.VISIBLE);
        vIcoSearch.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 24039,
                        new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                // cityAdapter only exists after the city list has loaded, so text typed earlier
                // neither filters nor shows the clear button, and it is not reapplied when the
                // list arrives.
                if (null == cityAdapter) {
                    return;
                }
// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                cityAdapter.getFilter().filter(s);
                // INVISIBLE, unlike GONE, keeps the button's layout space while the field is
                // empty.
                if (s.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clearing is routed through onClick; the resulting empty text comes back through
        // onTextChanged, which resets the filter to the full list and hides the button.
        clearSearch.setOnClickListener(this);
    }

    /**
     * Builds the list header: the location row, whose two text views both route taps to onClick,
     * and the hot-city grid, whose item taps reach onItemClick and are told apart from list taps
     * by the parent view.
     */
    @SuppressLint("InflateParams")
    public void initHotCityHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24025, new Class[0], void.class).isSupported) {
            return;
        }
        // Inflated with no parent because the ListView attaches it as a header.
        headerView = LayoutInflater.from(self).inflate(R.layout.header_hot_rank_city, null);
        locationText = (TextView) headerView.findViewById(R.id.location);
        locationHintText = (TextView) headerView.findViewById(R.id.locating_hint);
        locationText.setOnClickListener(this);
        locationHintText.setOnClickListener(this);
        hotCityGrid = (GridView) headerView.findViewById(R.id.hot_city);
        hotCityAdapter = new HotRankCityAdapter(self);
        hotCityGrid.setAdapter(hotCityAdapter);
        hotCityGrid.setOnItemClickListener(this);

    }

    /**
     * Starts the two asynchronous sources: the city list load, answered in onLoadFinished, and the
     * permission request that leads to a location request answered in onLocation.
     */
    @Override
    public void onInitComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24026, new Class[0], void.class).isSupported) {
            return;
        }
        new GetCitiesTask(self, this).execute();
        // 使用权限管理，判断是否允许访问位置信息
        FZPermissionItem item = new FZPermissionItem(ACCESS_COARSE_LOCATION);
        // Both outcomes start locating, so the location request is made whether or not permission
        // is granted; onLocation shows the forbidden hint for a cityless result when permission is
        // missing.
        FZPermissionUtils.getInstance().requestPermission(getApplicationContext(), item, new FZSimplePermissionListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24041, new Class[0], void.class).isSupported) {
                    return;
                }
                startLocating();
            }

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24040, new Class[0], void.class).isSupported) {
                    return;
                }
                startLocating();
            }
        });
    }

    /**
     * Shows the locating hint and creates a fresh FZBDLocation with this activity as its listener
     * on every call, including each retry from onLocation and each return from settings.
     */
    private void startLocating() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24027, new Class[0], void.class).isSupported) {
            return;
        }
        locationHintText.setText(R.string.locating);
        location = new FZBDLocation(this);
        location.requestLocation(true);

    }

    /**
     * Opens this app's system details page, where the user can grant location; the flag makes
     * onResume recheck the permission on return.
     */
    public void openAppSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24028, new Class[0], void.class).isSupported) {
            return;
        }
        waitingForPermissionSettings = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Handles the location row, the locating hint and the clear button. Every exit, including the
     * patched one, reports the click to SensorsDataAutoTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24029, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // With no location result yet, loadLocationCity leaves selectedCity unchanged, so the
            // previous selection is confirmed; in select mode a null selection is not confirmed.
            case R.id.location:
                loadLocationCity();
                if (selectCityMode && selectedCity == null) {
                    break;
                }
                confirmSelection();
                break;
            case R.id.locating_hint:
                // Without coarse location, tapping the hint offers a dialog whose OK button opens
                // app settings while cancel just dismisses it; with the permission granted, the
                // tap simply retries locating.
                if (PermissionChecker.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
                    MainDialog.Builder builder = new MainDialog.Builder(this);
                    builder.setShowButtons(true);
                    builder.setTitleText("温馨提示");
                    builder.setContentText("开启定位权限，方便找到学校哦");
                    builder.setLeftButton(R.string.cancel, null);
                    builder.setRightButton(R.string.ok, v1 -> {
                        if (PatchProxy.proxy(new Object[]{v1}, this, changeQuickRedirect, false, 24036,
                                new Class[]{View.class}, void.class).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                            return;
                        }
                        openAppSettings();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                    builder.build().show();
                } else {
                    startLocating();
                }
                break;
            case R.id.ib_clear_search:
                etSearch.getText().clear();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rebuilds selectedCity from the last location; with no location yet it returns and leaves the
     * previous selection in place. Example: a location whose trimmed city is empty gives a City
     * named "全国" with the province kept.
     */
    private void loadLocationCity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24035, new Class[0], void.class).isSupported) {
            return;
        }
        if (locationInfo == null) {
            return;
        }
        selectedCity = new City();
        selectedCity.name = LocationUtil.trimCitySuffix(self, locationInfo.getCity());
        selectedCity.prov_name = locationInfo.getProvince();
        // Any exception from the code lookup or the integer parse is swallowed, leaving id at the
        // new City's default; the name and province are still used.
        try {
            selectedCity.id = Integer.parseInt(LocationUtil.getCityCode(selectedCity.name));
        } catch (Exception e) {
        }
        // Applied after the id lookup, so the fallback name never takes part in the code lookup.
        if (TextUtils.isEmpty(selectedCity.name))
            selectedCity.name = "全国";
    }

    /**
     * The layout is inflated and the ButterKnife fields bound before super.onCreate, so they are
     * already set when the base class's onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24020, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        setContentView(R.layout.activity_change_rank_city);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24021, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // Only the first resume after openAppSettings checks permission; a denial there changes
        // nothing and the hint keeps its earlier text.
        if (waitingForPermissionSettings) {
            waitingForPermissionSettings = false;
            if (PermissionChecker.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                startLocating();
            }
        }

    }

    /**
     * Receives results tagged by their task; a null tag or argument is ignored. The
     * "GetCitiesTask" result fills both adapters; any other tag's argument is cast to Result and,
     * if CheckResult passes, a success toast is shown and selectedCity is returned with RESULT_OK
     * (-1).
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(String tag, Object arg) {
        if (PatchProxy.proxy(new Object[]{tag, arg}, this, changeQuickRedirect, false, 24030,
                new Class[]{String.class, Object.class}, void.class).isSupported) {
            return;
        }
        if (tag == null || arg == null)
            return;
        if (tag.equals("GetCitiesTask")) {
            cities = (List<City>) arg;
            // Sorts ascending by each city's getHeader() string, in place, so cities and the
            // adapter built on it share that order.
            Collections.sort(cities, new Comparator<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public int compareCities(City o1, City o2) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect,
                            false, 24042, new Class[]{City.class, City.class}, int.class);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }
                    return o1.getHeader().compareTo(o2.getHeader());
                }

                @Override
                public int compare(Object o1, Object o2) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect,
                            false, 24043, new Class[]{Object.class, Object.class}, int.class);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }
                    return compareCities((City) o1, (City) o2);
                }
            });
            // Hot cities keep the sorted order. Example: sorted hot cities A and B, after the
            // insert below, give the grid 全国, A, B, so grid position 0 is the nationwide entry
            // with id 0.
            for (City city : cities) {
                if (city.is_hot == 1)
                hotCityAdapter.add(city);
            }
            City nationwide = new City();
            nationwide.name = "全国";
            nationwide.id = 0;
            hotCityAdapter.insert(nationwide, 0);
            // Creating the adapter here is what enables the search filter in onTextChanged and the
            // list taps in onItemClick.
            cityAdapter = new CityAdapter(self, R.layout.item_city_list, cities);
            lvCity.setAdapter(cityAdapter);
        } else if (Result.CheckResult((Result) arg, self)) {
            FZToast.show(self, R.string.modify_success);
            setResult(-1, new Intent().putExtra("city", selectedCity));
            finish();
        }
    }

    /**
     * Handles each location result; null results are dropped without touching locationInfo. With a
     * non-empty trimmed city the row shows it and the hint is hidden. With an empty one and
     * permission granted it re-requests: the count goes from 0 to 5 across five retries, and the
     * sixth empty result shows the forbidden hint. Without permission that hint shows at once.
     */
    @Override
    public void onLocation(String action, FZLocationInfo locationInfo) {
        if (PatchProxy.proxy(new Object[]{action, locationInfo}, this, changeQuickRedirect, false, 24034,
                new Class[]{String.class, FZLocationInfo.class}, void.class).isSupported) {
            return;
        }
        //定位结果回调
        if (locationInfo != null) {
            locationHintText.setText(R.string.locating);
            if (TextUtils.isEmpty(LocationUtil.trimCitySuffix(self, locationInfo.getCity()))) {
                if (PermissionChecker.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                    if (permissionRetryCount >= 5) {
                        locationHintText.setText(getString(R.string.rank_city_permission_forbidden));
                    } else {
                        locationHintText.setText(R.string.locating);
                        permissionRetryCount++;
                        startLocating();
                    }
                } else {
                    locationHintText.setText(getString(R.string.rank_city_permission_forbidden));
                }
            } else {
                locationText.setText(LocationUtil.trimCitySuffix(self, locationInfo.getCity()));
                locationHintText.setVisibility(View.GONE);
            }
            // Stored even when its city is empty, so a later tap on the location row still builds
            // a City, named "全国".
            this.locationInfo = locationInfo;
        }
    }

    /**
     * Grid positions map straight to hotCityAdapter; list positions are offset by the header.
     * Example: tapping list position 3 selects cityAdapter.getCity(2), while position 0, the
     * header itself, returns without selecting. Every exit reports the tap to
     * SensorsDataAutoTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 都在主线程
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false,
                24031, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        if (parent.equals(hotCityGrid))
            selectedCity = hotCityAdapter.getItem(position);
        else {
            int cityPosition = position - 1; // 列表头部视图占第一个位置
            if (cityPosition < 0) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            selectedCity = cityAdapter.getCity(cityPosition);
        }
        confirmSelection();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Acts on selectedCity, which must be non-null in select mode because its id is read. Select
     * mode sends the id as the user's area and waits for the task's result; otherwise the city is
     * returned with RESULT_OK (-1) and the screen closes.
     */
    public void confirmSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24032, new Class[0], void.class).isSupported) {
            return;
        }
        if (selectCityMode) {
            FZUser userInfo = new FZUser();
            // The id becomes a string; for example the nationwide entry's id 0 gives area "0".
            userInfo.area = selectedCity.id + "";
            new ModifyUserInfoTask(self, userInfo, this).execute();
        } else {
            setResult(-1, new Intent().putExtra("city", selectedCity));
            finish();
        }
    }

    /**
     * Success callback registered with ModifyUserInfoTask; FLAG_ACTIVITY_CLEAR_TOP brings an
     * existing PersonInfoActivity in this task to the front and closes the activities above it,
     * this one included.
     */
    @Override
    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24033, new Class[0], void.class).isSupported) {
            return;
        }
        startActivity(PersonInfoActivity.newIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
