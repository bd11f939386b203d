/*
 * Shows album categories as tabs over a ViewPager, with one AlbumListItemFragment per category.
 * The presenter delivers categories through showCategories. That method rebuilds the categories
 * and itemFragments lists and then notifies AlbumListAdapter, whose title, item and count all read
 * those two lists. Each item fragment gets its own AlbumListItemPresenter, and all of them share
 * one FZMainModel. The fragment is registered on the default EventBus from onCreate to onDestroy,
 * and an AddSignAlbum event with result code 1 finishes the host activity.
 */
package refactor.business.main.album;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.lib.utils.FZUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.main.home.TabLayerDrawable;
import refactor.business.main.model.FZMainModel;
import refactor.business.sign.main.data.SignInData;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.thirdParty.FZLog;

public class AlbumListFragment extends FZBaseFragment<AlbumListContract.Presenter> implements AlbumListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private AlbumListAdapter adapter;
    private SignInData.SignAlbum album;
    private FZIEmptyView emptyView;
    /**
     * ButterKnife fills this field through the generated AlbumListFragment_ViewBinding.
     */
    @BindView(2131300428)
    TabLayout mTabLayout;
    @BindView(2131302837)
    ViewPager mViewPager;
    /**
     * Kept parallel to categories: index i in both lists describes the same tab, and getPageTitle
     * and getItem rely on that.
     */
    private List<AlbumListItemFragment> itemFragments = new ArrayList();
    private List<AlbumListCategory> categories = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 35835, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false, so the inflated view is returned to the framework rather than
        // added to the container here.
        View rootView = inflater.inflate(2131493346, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        this.emptyView = new FZEmptyView(this.mActivity);
        // Attached to the root so that showLoading and showCategories can switch its error and
        // loading states over the pager.
        this.emptyView.attachToContainer((ViewGroup) rootView);
        // The child fragment manager makes the item fragments children of this fragment rather
        // than of the activity.
        this.adapter = new AlbumListAdapter(getChildFragmentManager());
        this.mViewPager.setAdapter(this.adapter);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.mTabLayout.setSelectedTabIndicator(new TabLayerDrawable(new Drawable[]{ContextCompat.getDrawable(this.mActivity, 2131232666)}));
        // setupWithViewPager builds the tabs from the adapter's getPageTitle and rebuilds them
        // when notifyDataSetChanged runs.
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the ButterKnife bindings, which sets mTabLayout and mViewPager to null.
        this.unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSignAlbumEvent(AddSignAlbum event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 35837, new Class[]{AddSignAlbum.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null-safe check; a code other than 1 leaves the screen open.
        if (event != null && event.resultCode == 1) {
            this.mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35834, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mActivity = getActivity();
        FZLog.logInfo(this.TAG, "onCreate");
        // Registration spans onCreate to onDestroy, so events still arrive while the view is torn
        // down but the fragment is alive.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // Stays null when there are no arguments, and is handed unchanged to every item
            // fragment.
            this.album = (SignInData.SignAlbum) getArguments().getSerializable("album");
        }
    }

    @Override
    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35841, new Class[0], Void.TYPE).isSupported) {
            // The presenter calls this when the categories could not be loaded.
            this.emptyView.showNetworkError();
        }
    }

    public static AlbumListFragment newInstance(SignInData.SignAlbum album) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{album}, null, changeQuickRedirect, true, 35833, new Class[]{SignInData.SignAlbum.class}, AlbumListFragment.class);
        if (result.isSupported) {
            return (AlbumListFragment) result.result;
        }
        Bundle args = new Bundle();
        // onCreate reads it back under this same key.
        args.putSerializable("album", album);
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCategories(List<AlbumListCategory> categoryList) {
        if (!PatchProxy.proxy(new Object[]{categoryList}, this, changeQuickRedirect, false, 35839, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.emptyView.hideLoading();
            this.mTabLayout.setVisibility(View.VISIBLE);
            this.mViewPager.setVisibility(View.VISIBLE);
            this.categories.clear();
            // The list is copied rather than kept, so later changes to categoryList do not reach
            // the adapter.
            this.categories.addAll(categoryList);
            // Keeps every page alive: with 3 categories the limit is 3, which covers the farthest
            // page at distance 2. An empty list gives 0, which ViewPager raises to its minimum of
            // 1.
            this.mViewPager.setOffscreenPageLimit(this.categories.size());
            // Old item fragments are dropped before the new ones are built, so itemFragments stays
            // in step with categories.
            this.itemFragments.clear();
            FZMainModel model = new FZMainModel();
            for (int i = 0; i < this.categories.size(); i++) {
                AlbumListItemFragment fragment = AlbumListItemFragment.newInstance(this.album, this.categories.get(i).getName());
                // The presenter is not stored here; it keeps the category id and seriesId that it
                // later passes to fetchSeriesDetail.
                new AlbumListItemPresenter(fragment, model, this.categories.get(i).getId(), this.categories.get(i).getSeriesId());
                this.itemFragments.add(fragment);
            }
            // Tells the pager, and through it the TabLayout, to read count, items and titles
            // again.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Pager adapter backed entirely by the outer fragment's two lists; it holds no data of its
     * own.
     */
    public class AlbumListAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 35845, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            } else if (!FZUtils.isEmpty(AlbumListFragment.this.categories)) {
                return AlbumListFragment.this.categories.get(position).getName();
            } else {
                return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 35843, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // Returns the fragment already built in showCategories for this position instead of
            // creating a new one.
            return (Fragment) AlbumListFragment.this.itemFragments.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35844, new Class[0], Integer.TYPE);
            // The count is 0 until showCategories runs, so the pager starts empty.
            return result.isSupported ? (Integer) result.result : AlbumListFragment.this.itemFragments.size();
        }

        AlbumListAdapter(FragmentManager fm) {
            super(fm);
        }
    }
}
