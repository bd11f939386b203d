/*
 * Builds a tabbed screen for choosing class tasks. On creation it shows a wait dialog and requests
 * group categories from the shared ClassTaskModel. When the response arrives, setupTabs turns each
 * category of a recognised type into a fragment wired to a matching presenter. Fragments and tab
 * titles sit in two parallel lists that TabAdapter reads by position, so both lists must keep the
 * same length and order. The right title button shows how many tasks the model holds, and tapping
 * it returns RESULT_OK and closes. The search icon opens a separate task search screen.
 */
package refactor.business.classTask.titleSearch;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.titleSearch.album.AlbumFragment;
import refactor.business.classTask.titleSearch.album.AlbumPresenter;
import refactor.business.classTask.titleSearch.course.CoursePresenter;
import refactor.business.classTask.titleSearch.myAlbum.MyAlbumPresenter;
import refactor.business.classTask.titleSearch.myCollection.MyCollectionPresenter;
import refactor.business.main.activity.FZTaskSearchActivity;
import refactor.common.base.FZBaseActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Subscription;

public class TitleSearchActivity extends FZBaseActivity implements TitleSearchContract.MainView {
    /**
     * Static hook read by every PatchProxy.proxy call in this class and its inner classes. When a
     * patch reports a call as supported, the method returns the patch result and skips its normal
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_container)
    ViewPager mViewPager;

    /**
     * Fragments in tab order. Index i pairs with index i of tabTitles, and setupTabs is the only
     * code that fills either list.
     */
    private List<TitleSearchFragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the category request so onDestroy can unsubscribe it. It stays null if onCreate
     * returns early through the patch check.
     */
    private Subscription subscription;
    private ClassTaskModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29078, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_search);
        ButterKnife.bind(this);
        // mTvTitle and mTvRight are inherited from FZBaseActivity and are used only after
        // setContentView and bind have run.
        mTvTitle.setText(R.string.choose_measurement_task);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29085, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // No data Intent is attached. The chosen tasks stay in the ClassTaskModel
                // singleton that refreshSelectedCount reads.
                setResult(Activity.RESULT_OK);
                finish();
                // The click is tracked on both the patched path and the normal path.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        model = ClassTaskModel.getInstance();
        // Both callbacks below dismiss this dialog: showToast on failure, and showMiniToastDialog
        // after the tabs are built.
        showWaitDialog();
        subscription = FZNetBaseSubscription.subscribe(
                model.getGroupCategory(),
                new FZNetBaseSubscriber<FZResponse<FZGroupCategory>>() {
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29087, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        dismissWaitDialog();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZGroupCategory> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29086, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Tabs are built before the dialog closes. response.data goes straight to
                        // setupTabs, which expects it and its category list to be non-null.
                        setupTabs(response.data);
                        dismissWaitDialog();
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unsubscribing keeps a still-pending category request from calling setupTabs after the
        // activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Recounting on resume picks up tasks added or removed on other screens, such as the one
        // opened from the search icon.
        refreshSelectedCount();
    }

    @Override
    public void refreshSelectedCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The button is disabled at zero, and its label shows the count against a fixed 10. For
        // example, 3 held tasks format select_number with 3 and 10.
        int count = ClassTaskModel.getInstance().getTasks().size();
        mTvRight.setEnabled(count > 0);
        mTvRight.setText(getString(R.string.select_number, count, 10));
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startActivity(new Intent(activity, FZTaskSearchActivity.class));
    }

    private void setupTabs(FZGroupCategory category) {
        if (PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 29082, new Class[]{FZGroupCategory.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the four known types create a tab. Any other type leaves f null and is skipped, so
        // there can be fewer tabs than categories. Only the album type uses AlbumFragment, and
        // each presenter receives the fragment, this view, the model, the whole category and the
        // entry's id.
        for (FZGroupCategory.CategoryBean c : category.category) {
            TitleSearchFragment f = null;
            if ("publish".equals(c.type)) {
                f = new TitleSearchFragment();
                new MyAlbumPresenter(f, this, model, category, c.id);
            } else if ("collect".equals(c.type)) {
                f = new TitleSearchFragment();
                new MyCollectionPresenter(f, this, model, category, c.id);
            } else if ("album".equals(c.type)) {
                f = new AlbumFragment();
                new AlbumPresenter(f, this, model, category, c.id);
            } else if ("course".equals(c.type)) {
                f = new TitleSearchFragment();
                new CoursePresenter(f, this, model, category, c.id);
            }
            // Title and fragment are appended together so TabAdapter's lookups by position match
            // in both lists.
            if (f != null) {
                tabTitles.add(c.title);
                fragments.add(f);
            }
        }
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Setting the offscreen limit to the tab count keeps every page's fragment alive, so
        // switching tabs does not rebuild a page's view.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager takes tab labels from the adapter's getPageTitle, so it has to run
        // after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Pager adapter that serves pages straight from the outer fragments and tabTitles lists, with
     * getCount equal to the fragments list size.
     */
    public class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29088, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29089, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29090, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            return tabTitles.get(position);
        }
    }
}
