/*
 * Shows a list of group modules under a header with a search bar and a grid of group types, and
 * loads its data for the device's city. The first load starts only after the fragment has been
 * made visible through setVisible and its view has been created, and it runs once. A location
 * request is sent, and its callback turns the city into a city code, hands that code to the
 * presenter as the keyword and starts the presenter. The presenter owns the module, type and count
 * lists that both adapters read. onModulesLoaded reveals the hidden header and refreshes the grid,
 * and taps open search, group-type lists, module lists or group details.
 */
package refactor.business.group.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.prilavex.peiyin.util.LocationUtil;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.group.activity.FZGroupListByModuleActivity;
import refactor.business.group.activity.FZGroupSearchActivity;
import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.group.activity.FZTabGroupListActivity;
import refactor.business.group.contract.FZFindGroupContract;
import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.group.view.viewholder.FZGroupModuleListener;
import refactor.business.group.view.viewholder.FZGroupModuleVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.service.location.FZBDLocation;
import refactor.service.location.FZLocationInfo;
import refactor.service.location.FZOnLocationListener;

@Deprecated
public class FZFindGroupFragment extends FZBaseListFragment<FZFindGroupContract.Presenter>
        implements FZFindGroupContract.View, View.OnClickListener {
    private View headerView;
    private GridView gridView;
    private FZGroupTypeAdapter groupTypeAdapter;
    private CommonAdapter<FZGroupModuleInfo> moduleAdapter;
    /**
     * Created in onViewCreated, so startLocation, and with it reload, needs the view to exist
     * before it is called.
     */
    private FZBDLocation location;
    private String city;
    /**
     * visible, viewReady and dataRequested together gate the first load in tryLoadData;
     * dataRequested stays true afterwards, so later visibility changes never reload.
     */
    private boolean visible;
    private boolean viewReady;
    private boolean dataRequested;

    /**
     * Sends one click event per grid position: positions 0 to 3 each get their own label (position
     * 2 sends group_group_type_3), and any other position sends nothing.
     */
    private void trackGroupTypeClick(int position) {

        switch (position) {
            case 0:
                umengEvent("group_group_types", "click", "group_group_type_1");
                break;
            case 1:
                umengEvent("group_group_types", "click", "group_group_type_2");
                break;
            case 2:
                umengEvent("group_group_types", "click", "group_group_type_3");
                break;
            case 3:
                umengEvent("group_group_types", "click", "group_group_type_4");
                break;
        }
    }

    private void startLocation() {
        location.requestLocation(true);
    }

    private void initLocation() {
        location = new FZBDLocation(new FZOnLocationListener() {
            @Override
            public void onLocation(String city, FZLocationInfo fzLocationInfo) {
                // Reads the city from the location info rather than from the callback's city
                // argument, then trims its suffix before mapping the name to a city code.
                String ct = LocationUtil.trimCitySuffix(IShowDubbingApplication.getInstance(), fzLocationInfo.getCity());
                // the result is not used; the city code is set either way
                TextUtils.isEmpty(ct);
                // The code is stored and set as the presenter's keyword before start, so the
                // presenter loads modules for that city; pull-to-refresh later reuses the same
                // keyword.
                FZFindGroupFragment.this.city = LocationUtil.getCityCode(ct);
                mPresenter.setKeyword(FZFindGroupFragment.this.city);
                mPresenter.start();
            }
        });
    }

    private void loadData() {
        // Set before the request goes out, so a second setVisible(true) while the location is
        // still pending does not send another request.
        dataRequested = true;
        showLoading();
        startLocation();
    }

    private void tryLoadData() {
        // Called from both setVisible and onViewCreated because either one can come last; for
        // example, setVisible(true) before the view exists only records the flag, and
        // onViewCreated then runs the load.
        if (visible && !dataRequested && viewReady) {
            loadData();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        tryLoadData();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void reload() {
        // Skips the visibility gate and leaves dataRequested untouched, so a retry always requests
        // a fresh location.
        showLoading();
        startLocation();
    }

    @Override
    public void onClick(View v) {
        // Taps repeated within the fast-click window are dropped; only the search bar is handled
        // here.
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_search) {
            umengEvent("group_search_groups");
            startActivity(FZGroupSearchActivity.createIntent(mActivity));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundResource(R.color.c_fafafa);
        }
        //初始化跳转工具
        FZIntentCreator creator = AptIntent.create(FZIntentCreator.class);
        // The header is built and added before the list adapter is set below, because ListView on
        // older Android versions requires headers to be added before setAdapter.
        initHeaderView(inflater);
        // Load-more is turned off, and pull-to-refresh only reruns the presenter with the keyword
        // it already holds.
        refreshListView.setLoadMoreEnable(false);
        refreshListView.hideDivider();
        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.start();
            }

            @Override
            public void onLoadMore() {
            }
        });
        FZGroupModuleListener listener = new FZGroupModuleListener() {
            @Override
            public void onModuleClick(FZGroupModuleInfo moduleInfo) {
                startActivity(FZGroupListByModuleActivity.createIntent(mActivity, moduleInfo));
            }

            @Override
            public void onGroupItemClick(FZPersonGroup.FZPersonGroupItem personGroupItem) {
                // Groups with gtype 1 open FZGroupSimpleDetailActivity with the id set through
                // setGroupId; every other gtype opens GroupSimpleDetailAcitity with the id under
                // the group_id key.
                if (personGroupItem.gtype != 1) {
                    FZOriginJump jump = GroupSimpleDetailAcitity.createJump(mActivity);
                    jump.putString("group_id", personGroupItem.id);
                    jump.start();
                } else {
                    FZOriginJump jump = FZGroupSimpleDetailActivity.createJump(mActivity);
                    jump.setGroupId(personGroupItem.id);
                    jump.start();
                }
            }
        };
        // The adapter and each view holder are given the list returned by the presenter's
        // getModuleInfos, so changes the presenter makes to that list show up after
        // notifyDataSetChanged.
        moduleAdapter = new CommonAdapter<FZGroupModuleInfo>(mPresenter.getModuleInfos()) {
            @Override
            public BaseViewHolder<FZGroupModuleInfo> createViewHolder(int viewType) {
                return new FZGroupModuleVH(mPresenter.getModuleInfos(), listener, mPresenter.getGroupAddCount());
            }
        };
        refreshListView.getListView().setAdapter(moduleAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        initLocation();
        tryLoadData();
    }


    @Override
    public void onModulesLoaded() {
        // The header stays GONE from initHeaderView until modules arrive, so the search bar and
        // type grid appear only after this first callback.
        headerView.setVisibility(View.VISIBLE);
        groupTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        super.setLoadMoreEnabled(enable);
        // Each call also redraws the module rows from the presenter's module list.
        moduleAdapter.notifyDataSetChanged();
    }

    //////////////////////////////INIT///////////////////////////////////////

    private void initHeaderView(LayoutInflater inflater) {
        headerView = inflater.inflate(R.layout.fz_layout_find_group_header, null);
        gridView = headerView.findViewById(R.id.gridview);
        View searchBar = headerView.findViewById(R.id.tv_search);
        searchBar.setOnClickListener(this);

        //group type adapter
        groupTypeAdapter = new FZGroupTypeAdapter(mActivity);
        groupTypeAdapter.setItems(mPresenter.getGroupTypes());
        gridView.setAdapter(groupTypeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // getItem can return null, in which case the tap is ignored and no event is sent.
                FZGroupType groupType = groupTypeAdapter.getItem(position);
                if (groupType != null) {
                    trackGroupTypeClick(position);
                    startActivity(FZTabGroupListActivity.newIntent(IShowDubbingApplication.appContext, groupType));
                }
            }
        });

        refreshListView.getListView().addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
    }
}
