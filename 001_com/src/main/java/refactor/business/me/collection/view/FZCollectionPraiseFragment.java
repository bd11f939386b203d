/*
 * Tabbed screen that puts seven list fragments in a ViewPager under a sliding tab bar. Three
 * parallel lists (titles, fragments, presenters) are indexed by tab position. A null presenter
 * marks a tab without collection edit support. Services are injected in onCreate, and views are
 * bound in onCreateView before initTabs uses both. Page changes cancel editing on the tab being
 * left, update the host activity's edit control, and send browse tracking events. The host
 * activity is cast to FZTabCollectionActivity throughout.
 */
package refactor.business.me.collection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.flyco.tablayout.SlidingTabLayout;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.me.collection.activity.FZTabCollectionActivity;
import refactor.business.me.collection.presenter.FZCollectionFMPresenter;
import refactor.business.me.collection.presenter.FZCollectionPresenter;
import refactor.business.me.collection.presenter.FZCollectionSpecialColPresenter;
import refactor.business.me.collection.presenter.FZCollectionTVPresenter;
import refactor.business.me.collection.presenter.FZCollectionVideoPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZTopTabBar;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZCollectionPraiseFragment extends FZBaseFragment implements ViewPager.OnPageChangeListener, FZTopTabBar.OnTopTabBarChangeListener {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles;
    /**
     * Index into all three lists; it starts at 0 and is updated only in onPageSelected.
     */
    private int currentTab = 0;
    /**
     * Holds one entry per tab, in the same order as fragments and tabTitles, so
     * presenters.get(currentTab) lines up with the visible page.
     */
    private List<FZCollectionPresenter> presenters = new ArrayList<>();

    @BindView(R.id.top_bar)
    SlidingTabLayout topBar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Autowired(name = "/serviceMiniVideo/minivideo")
    MiniVideoService mMiniVideoService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private void initTabs() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("点赞");
        fragments.add(new FZPraiseFragment());
        presenters.add(null);

        tabTitles.add("配音单");
        fragments.add(new FZDubFolderFragment());
        presenters.add(null);

        tabTitles.add(getResources().getString(R.string.dubbing));
        FZCollectionVideoFragment videoFragment = new FZCollectionVideoFragment();
        fragments.add(videoFragment);
        FZCollectionVideoPresenter videoPresenter = new FZCollectionVideoPresenter(videoFragment, false, 2);
        // The host activity receives edit-state callbacks from each presenter that supports
        // editing.
        videoPresenter.setEditListener((FZTabCollectionActivity) getActivity());
        presenters.add(videoPresenter);

        tabTitles.add("小视频");
        // This tab's fragment comes from the injected mini-video service, so injection in onCreate
        // must already have run.
        fragments.add(mMiniVideoService.createListFragment());
        presenters.add(null);

        tabTitles.add(getResources().getString(R.string.special_col_title_collect));
        FZCollectionSpecialColFragment specialColFragment = new FZCollectionSpecialColFragment();
        fragments.add(specialColFragment);
        FZCollectionSpecialColPresenter specialColPresenter = new FZCollectionSpecialColPresenter(specialColFragment);
        specialColPresenter.setEditListener((FZTabCollectionActivity) getActivity());
        presenters.add(specialColPresenter);

        tabTitles.add(getResources().getString(R.string.radio));
        FZCollectionFMFragment fmFragment = new FZCollectionFMFragment();
        fragments.add(fmFragment);
        FZCollectionFMPresenter collectionFMPresenter = new FZCollectionFMPresenter(fmFragment);
        collectionFMPresenter.setEditListener((FZTabCollectionActivity) getActivity());
        presenters.add(collectionFMPresenter);

        tabTitles.add("互动视频");
        FZCollectionTVFragment tvFragment = new FZCollectionTVFragment();
        fragments.add(tvFragment);
        FZCollectionTVPresenter tvPresenter = new FZCollectionTVPresenter(tvFragment);
        tvPresenter.setEditListener((FZTabCollectionActivity) getActivity());
        presenters.add(tvPresenter);

        viewPager.setAdapter(new FZCollPageFragmentAdapter(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(currentTab);
        viewPager.addOnPageChangeListener(this);
        // With seven pages, a limit of 6 keeps every page alive in memory, whichever tab is
        // current.
        viewPager.setOffscreenPageLimit(6);
        // toArray grows the one-slot array to the list's size, so all seven titles are passed.
        topBar.setViewPager(viewPager, tabTitles.toArray(new String[1]));

        trackPageBrowse();
    }

    private void trackPageBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "点赞/收藏");
        // The title of the current tab is sent as the tab field; on the first call this is index
        // 0.
        map.put("page_tab", tabTitles.get(currentTab));
        mTrackService.track("app_page_browse", map);
    }

    public boolean isPastFirstTab() {
        // Returns true only for index 2 and later, which are the video tab and the tabs after it.
        return currentTab > 1;
    }

    public void refreshCurrentTab() {
        FZCollectionPresenter presenter = presenters.get(currentTab);
        if (presenter != null) {
            // Tabs with a null presenter ignore the edit toggle.
            presenter.toggleEditMode();
        }
    }

    @Override
    public void onTabChanged(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentTab still points at the page being left here, so its edit mode is cancelled
        // before the index changes.
        FZCollectionPresenter presenter = presenters.get(currentTab);
        if (presenter != null) {
            presenter.cancelEdit();
        }
        this.currentTab = position;
        presenter = presenters.get(currentTab);

        ((FZTabCollectionActivity) getActivity()).startEditing();
        // For a tab without a presenter, the activity is told that edit mode is off.
        if (presenter == null) {
            ((FZTabCollectionActivity) getActivity()).onEditModeChanged(false);
        }
        // Any exception from tracking is swallowed, so the page switch is never interrupted by it.
        try {
            trackPageBrowse();
            FZSensorsTrack.trackEventWithPairs("LikeAndFav", "Tab_Swicth", tabTitles.get(position));
        }catch (Exception e){
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setPresenter(Object o) {

    }

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onCreateView, because initTabs reads both injected services.
        Router.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fz_fragment_collection_praise, container, false);
        // Binding must happen before initTabs, which uses viewPager and topBar.
        unbinder = ButterKnife.bind(this, rootView);

        initTabs();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinding a second time throws.
        unbinder.unbind();
    }

    /**
     * Serves pages by position from the shared fragment list.
     */
    public class FZCollPageFragmentAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public FZCollPageFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            // Under this behaviour only the current page is resumed, so FZCollectionFragment tabs
            // subscribe only once they are first selected.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
