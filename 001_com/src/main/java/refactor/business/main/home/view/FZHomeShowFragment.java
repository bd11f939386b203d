/*
 * Hosts the show screen's channel tabs. Each channel from the presenter becomes one child fragment
 * with its own presenter, shown in a ViewPager linked to a TabLayout. An empty view on the
 * container shows the loading and network-error states and reloads the channels on retry.
 * Selecting a page reports that channel's name to Sensors. The loading and error callbacks do
 * nothing until onCreateView has created the empty view.
 */
package refactor.business.main.home.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.home.contract.FZHomeShowContract;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.home.presenter.FZHomeShowModulePresenter;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.base.FZLazyFetchFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 秀屏
 */
public class FZHomeShowFragment extends FZLazyFetchFragment<FZHomeShowContract.IPresenter> implements FZHomeShowContract.IView, ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZBaseFragmentAdapter adapter;

    @BindView(R.id.viewpager_item_show)
    public FZHomeViewPager mViewPager;
    @BindView(R.id.tabs_show)
    public TabLayout mTabLayout;

    /**
     * Holds the channels last passed to showChannels; page positions index into this list when a
     * page is selected.
     */
    List<FZHomeShowModuleWrapper.Channel> channels;
    public FZEmptyView emptyView;

    public static Map<String, String> eventParams = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,37287,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class},View.class);
        if(result.isSupported){
            return (View)result.result;
        }
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fz_fragment_home_2_show, container, false);
        ButterKnife.bind(this, view);
        // The fragment listens for page changes itself, so onPageSelected can report tab switches.
        mViewPager.addOnPageChangeListener(this);
        //空布局
        emptyView = new FZEmptyView(mActivity);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,37295,new Class[]{View.class},Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Retry asks the presenter to load again, and the result comes back through
                // showChannels or showError.
                mPresenter.loadChannels();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The empty view is attached to the returned container; showLoading, showError and
        // showChannels switch its state.
        emptyView.attachToContainer(view);
        // Keeps ten pages on each side of the current one alive, up to 21 in all, so moving
        // between nearby channels does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(10);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,37288,new Class[]{View.class,Bundle.class},Void.TYPE).isSupported){
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showChannels(List<FZHomeShowModuleWrapper.Channel> channels) {
        if(PatchProxy.proxy(new Object[]{channels},this,changeQuickRedirect,false,37289,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        // Puts the empty view into its loading state while the pages are rebuilt; hideLoading at
        // the end then shows the result.
        resetLoading();
        this.channels = channels;
        // The adapter is created once and reused; later calls clear it and fill it again.
        if(null == adapter){
            adapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        }
        // When the list is empty, the earlier pages and adapter stay as they were and only the
        // loading state is hidden.
        if(FZUtils.isNotEmpty(channels)){
            adapter.clearFragments();
            for(FZHomeShowModuleWrapper.Channel channel : channels){
                FZHomeShowModuleFragment fragment = new FZHomeShowModuleFragment();
                // Each child presenter gets its fragment, its channel and the keyword from this
                // screen's presenter; no reference to it is kept here.
                new FZHomeShowModulePresenter(fragment, channel,mPresenter.getKeyword());
                adapter.addFragmentWithTitle(fragment, channel.name);
            }
            mViewPager.setAdapter(adapter);
            // TabLayout builds its tabs from the adapter's page titles, so this call has to follow
            // setAdapter.
            mTabLayout.setupWithViewPager(mViewPager);
        }
        emptyView.hideLoading();
    }
    //加载中
    @Override
    public void showLoading() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,37290,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if(null == emptyView){
            return;
        }
        emptyView.showLoading();
    }
    //重置加载
    public void resetLoading() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,37291,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if(null != emptyView){
            emptyView.showLoading();
        }
    }
    //显示错误信息
    @Override
    public void showError(String errMsg) {
        if(PatchProxy.proxy(new Object[]{errMsg},this,changeQuickRedirect,false,37292,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        if(null != emptyView){
            emptyView.showNetworkError();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)},this,changeQuickRedirect,false,37293,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The position indexes channels in the same order the pages were added in showChannels;
        // selecting the third tab, for example, reports channels.get(2).name.
        trackTabClick(channels.get(position).name);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void trackTabClick(String clickLocation) {
        if(PatchProxy.proxy(new Object[]{clickLocation},this,changeQuickRedirect,false,37294,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("click_location", clickLocation);
        FZSensorsTrack.trackEventMap("home_page_showtab_click", properties);
    }
}
