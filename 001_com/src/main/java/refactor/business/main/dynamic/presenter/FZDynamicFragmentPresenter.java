/*
 * Drives a paged feed list for one of three tabs (country, near, follow). loadData requests rows
 * from DynamicModel and hands the results to LoadCallback. Row taps from the adapter come back
 * through the ItemActionListener methods to open profiles, dub screens or URLs, or to send follow
 * requests. For the near tab, onViewCreated first asks for a location, and only the location
 * callback triggers the first load, so lon and lat are set before that request. The tab type is
 * read from the view on each call, and network subscriptions are collected in subscriptions.
 */
package refactor.business.main.dynamic.presenter;

import refactor.business.dub.activity.FZShowDubActivity;
import android.app.Activity;
import android.widget.BaseAdapter;

import com.prilavex.peiyin.EventTracker;
import com.prilavex.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.peiyin.services.location.LocationCallback;
import refactor.service.location.FZLocationInfo;
import com.prilavex.peiyin.services.location.LocationService;

import refactor.business.FZIntentCreator;
import refactor.business.main.dynamic.model.DynamicModel;
import refactor.business.main.dynamic.model.FZDynamicBean;
import refactor.business.main.dynamic.view.FZDynamicListViewAdapter;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.ListDataView;
import refactor.service.net.NetCallHelper;

public class FZDynamicFragmentPresenter extends FZBasePresenter implements LocationCallback,
        DynamicContract.ItemActionListener {
    public static final int TAB_COUNTRY_TYPE = 0;
    public static final int TAB_NEAR_TYPE = 1;
    public static final int TAB_FOLLOW_TYPE = 2;

    FZDynamicListViewAdapter listViewAdapter;
    private DynamicModel dynamicModel;
    ListDataView iListDataView;
    private DynamicContract.DynamicView iViewFragment;

    /**
     * Offset of the next page. It is reset to 0 on a fresh load and sent along with rows = 10 per
     * page.
     */
    int start = 0;
    private final int rows = 10;
    /**
     * -1 means no location yet; these values are sent until onLocationInfoCallback replaces them.
     */
    private double lon = -1;
    private double lat = -1;
    boolean isFristLoad = true;
    private Activity activity;
    public FZDynamicFragmentPresenter(Activity activity, DynamicContract.DynamicView iViewFragment,
                                      ListDataView iListDataView) {
        this.activity = activity;
        this.iViewFragment = iViewFragment;
        this.iListDataView = iListDataView;
        dynamicModel = new DynamicModel();
        // The adapter gets this presenter as its listener, so row taps call back into clickFollow,
        // clickAvatar and clickSuport.
        listViewAdapter = new FZDynamicListViewAdapter(activity, this,iViewFragment.getTabType());
    }

    @Override
    public void loadData(boolean loadMore, boolean isFristLoad) {
        this.isFristLoad = isFristLoad;
        // Only a first load shows the loading state; load-more keeps the list on screen.
        if (this.isFristLoad) {
            iListDataView.showLoading();
        }
        // A refresh starts again from offset 0; load-more reuses the current start.
        if (!loadMore) {
            start = 0;
        }
        subscriptions.add(NetCallHelper.subscribe(
                dynamicModel.getDynamics(iViewFragment.getTabType(), start, rows, lon, lat),
                new LoadCallback(this, loadMore)
        ));
    }

    @Override
    public BaseAdapter getAdapter() {
        return listViewAdapter;
    }

    @Override
    public void clickSuport(int position) {

    }

    @Override
    public void clickAvatar(int position) {
        FZDynamicBean bean = listViewAdapter.getBean(position);
        if (bean != null) {
            // Opens the intent from personHomeActivity for the row's uid, then records the tap.
            activity.startActivity(a.a.a_2.a(FZIntentCreator.class).personHomeActivity(activity, bean.uid));
            EventTracker.track("home_new_dubbing_more","Tap","userprofile");
        }
    }

    @Override
    public void clickFollow(int position) {
        // getBean returns null for an out-of-range position, so a stale position does nothing.
        FZDynamicBean bean = listViewAdapter.getBean(position);
        if (bean != null) {
            subscriptions.add(NetCallHelper.subscribe(
                    dynamicModel.follow(!(bean.is_following == 1), bean.uid),
                    new FollowCallback(this, bean)
            ));
            EventTracker.track("home_new_dubbing_more","Tap","follow");
        }
    }

    @Override
    public void clickItem(int position) {
        FZDynamicBean bean = listViewAdapter.getBean(position);
        if (bean != null) {
            // bean.type must be non-null here. "show" rows open the dub screen by show_id; any
            // other type hands share_url to the view.
            if (bean.type.equals("show")) {
                activity.startActivity(FZShowDubActivity.createIntent(bean.info.show_id));
                EventTracker.track("home_new_dubbing_more","Tap","video");
            } else {
                iViewFragment.openUrl(bean.info.share_url);
            }
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void onViewCreated() {
        // The near tab needs coordinates first. startLocation reports back through
        // onLocationInfoCallback, which then does the first load.
        if(iViewFragment.getTabType()==TAB_NEAR_TYPE){
            iListDataView.showLoading();
            new LocationService(this).startLocation(false);
        }
    }

    @Override
    public void onLocationInfoCallback(String type, FZLocationInfo info) {
        lon = info.getLongitude();
        lat = info.getLatitude();
        // The adapter gets the same coordinates to compute each row's distance.
        listViewAdapter.setLocation(lon, lat);
        loadData(false, true);
    }

    final void changeFollowStatus(String uid) {
        // Every row with this uid is updated, since one user can appear in several rows; uid must
        // be non-null.
        for (int i = 0; i < listViewAdapter.getCount(); i++) {
            FZDynamicBean bean = listViewAdapter.getBean(i);
            if (uid.equals(bean.uid)) {
                // toggles between followed (1) and not followed (0)
                bean.is_following = 1 - bean.is_following;
            }
        }
        // A single notify redraws all changed follow buttons at once.
        listViewAdapter.notifyDataSetChanged();
    }
}
