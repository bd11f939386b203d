/*
 * Hosts two word lists in a ViewPager under a top tab bar and keeps the pager and the tab bar in
 * step. setupTabs builds one FZWordListFragment per tab, each with its own FZWordPresenter, and
 * registers this fragment as the listener for both widgets. A page change moves the tab bar, logs
 * an event and reloads that page's words. A tab tap moves the pager, which then runs the same
 * page-change path, and currentIndex is the position both directions share.
 */
package refactor.business.word.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilavex.peiyin.R;

import java.util.ArrayList;

import refactor.business.word.presenter.FZWordPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZTopTabBar;

public class FZTabWordFragment extends FZBaseFragment implements ViewPager.OnPageChangeListener, FZTopTabBar.OnTopTabBarChangeListener {
    @BindView(R.id.top_tab_bar) public FZTopTabBar mTopTabBar;
    @BindView(R.id.view_pager) public ViewPager mViewPager;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are usable only
     * between those two calls.
     */
    Unbinder unbinder;

    private ArrayList<Fragment> fragments;
    private int currentIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_tab_words, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupTabs();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            mActivity.finish();
        }
    }

    private void setupTabs() {
        ArrayList<String> listTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        listTitles.add(mActivity.getString(R.string.fz_word_not_handled));
        FZWordListFragment learningFragment = new FZWordListFragment();
        // Type 1 pairs with the first title (not handled) and type 2 below with the second
        // (grasped); the order of the adds fixes each tab's position.
        new FZWordPresenter(learningFragment, 1);
        fragments.add(learningFragment);


        listTitles.add(mActivity.getString(R.string.fz_word_grasped));
        FZWordListFragment graspedFragment = new FZWordListFragment();
        new FZWordPresenter(graspedFragment, 2);
        fragments.add(graspedFragment);


        mViewPager.setAdapter(new FZBaseFragmentAdapter(getChildFragmentManager(), fragments));
        // The page listener is added only afterwards, so this initial selection neither logs an
        // event nor reloads words.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(this);
        // A limit of 2 covers both pages, so neither list fragment is torn down while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        mTopTabBar.setOnTopTabBarChangeListener(this);

        mTopTabBar.setTitles(listTitles, 0, R.color.color_13c2c2, R.color.common_gray_0);
        mTopTabBar.setLineWidth(20);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mTopTabBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        String eventId;
        // Position 0 is the learning tab; every other position, here only 1, counts as grasped.
        if (position == 0) {
            eventId = "I_new_words_learning";
        } else {
            eventId = "I_new_words_grasped_words";
        }
        umengEvent(eventId);

        currentIndex = position;
        mTopTabBar.selectTab(position);

        // The cast holds because setupTabs adds only FZWordListFragment instances.
        FZWordListFragment fragment = (FZWordListFragment) fragments.get(position);
        fragment.refreshWords();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabChanged(int position) {
        // Tapping the already current tab does nothing; otherwise the pager's onPageSelected
        // handles the logging, tab selection and refresh.
        if (currentIndex == position) {
            return;
        }
        currentIndex = position;
        mViewPager.setCurrentItem(position);
    }
}
