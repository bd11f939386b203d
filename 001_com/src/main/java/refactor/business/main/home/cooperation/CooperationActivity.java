/*
 * Shows the cooperation area as two swipeable pages, a show list and a video list, with sort tabs
 * and a filter panel above them; each page is driven by its own presenter. onCreate wires the
 * views, reuses or creates the two fragments, builds their presenters and sets the default "hot"
 * sort. Later tab clicks change sortKey or the shared filterParams map, then call applyFilters and
 * resetPresenters so both presenters reload with the same settings. Filter groups are fetched from
 * the home model the first time the panel opens, and their rows report picks back through
 * onFiltrateSelected. Page switches and the first screen are reported to the track service.
 */
package refactor.business.main.home.cooperation;

import com.prilavex.peiyin.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.flyco.tablayout.SlidingTabLayout;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.home.cooperation.show.CooperationShowListFragment;
import refactor.business.main.home.cooperation.show.CooperationShowListPresenter;
import refactor.business.main.home.cooperation.video.CooperationVideoListFragment;
import refactor.business.main.home.cooperation.video.CooperationVideoPresenter;
import refactor.business.main.home.model.FZHomeModel;
import refactor.common.base.FZBaseActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class CooperationActivity extends FZBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page titles read from the cooperation_type string array in onCreate; getPageTitle indexes
     * this by page, so it needs at least as many entries as fragments holds (two).
     */
    private String[] tabTitles;

    /**
     * Serves pages straight from the activity's fragments list, so page order is the insertion
     * order in onCreate: index 0 is the show list and index 1 is the video list.
     */
    public class CooperationAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        CooperationAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Each PatchProxy.proxy call lets a Robust patch supply the result; the method's own
            // body runs only when isSupported is false.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36659, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return CooperationActivity.this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36660, new Class[]{Integer.TYPE}, Fragment.class);
            if (proxy.isSupported) {
                return (Fragment) proxy.result;
            }
            return CooperationActivity.this.fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36661, new Class[]{Integer.TYPE}, CharSequence.class);
            if (proxy.isSupported) {
                return (CharSequence) proxy.result;
            }
            return CooperationActivity.this.tabTitles[i];
        }
    }

    /**
     * Holds the filter-tag request so onDestroy can unsubscribe it, and the response callback then
     * no longer touches this activity's views.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private TextView newTab;
    private TextView hotTab;
    private TextView filterTab;
    private RecyclerView filterList;
    private View filterMask;

    /**
     * Either "hot" or "new"; onCreate sets it to "hot", and updateTabState reads it to decide
     * which sort tab looks selected.
     */
    private String sortKey;
    /**
     * Whether the filter panel should be open; the filter tab flips it and a touch on the mask
     * clears it.
     */
    private boolean filterShown;

    /**
     * Filter groups built from the last non-empty tag response; while this is empty, each opening
     * of the panel starts a new fetch.
     */
    private List<CooperationFiltrate> filtrates = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds one chosen value per filter key. applyFilters hands this same map object to both
     * presenters, so later puts are seen by them without another setParams.
     */
    private Map<String, String> filterParams = new HashMap<>();

    private FZHomeModel model;
    private CooperationSortFiltratePresenter showPresenter;
    private CooperationSortFiltratePresenter videoPresenter;

    /**
     * Assigned by CooperationActivity$$ARouter$$Autowired.inject; it must be set before onCreate's
     * first track call.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36645, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Tapping hot or new stores the sort, pushes params and refreshes both lists, even
            // when that sort is already active; the filter tab instead toggles the panel.
            int id = view.getId();
            if (id != R.id.filter) {
                if (id == R.id.hot) {
                    this.sortKey = "hot";
                    applyFilters();
                    resetPresenters();
                } else if (id == R.id.new_text) {
                    this.sortKey = "new";
                    applyFilters();
                    resetPresenters();
                }
            } else if (this.filterShown) {
                this.filterShown = false;
                // Closing from the tab hides both the list and the mask, like the mask's touch
                // handler.
                this.filterList.setVisibility(View.GONE);
                this.filterMask.setVisibility(View.GONE);
            } else {
                this.filterShown = true;
                // On the first open nothing is loaded yet, so the response callback shows the
                // panel later; after that, the loaded groups are reused without a new request.
                if (this.filtrates.isEmpty()) {
                    loadFiltrateData();
                } else {
                    this.filterList.setVisibility(View.VISIBLE);
                    this.filterMask.setVisibility(View.VISIBLE);
                }
            }
            // Runs on every click path, including the filter toggle, so the filter tab's highlight
            // follows filterShown.
            updateTabState();
        }
        // Click analytics is reported even when a patch handled the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * onClick calls applyFilters first, so both presenters already hold the current sortKey when
     * refresh is invoked.
     */
    private void resetPresenters() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36647, new Class[0], Void.TYPE).isSupported) {
            this.showPresenter.refresh();
            this.videoPresenter.refresh();
        }
    }

    /**
     * Both presenters get the same sortKey and the same filterParams map, so the two lists share
     * one set of settings.
     */
    private void applyFilters() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36646, new Class[0], Void.TYPE).isSupported) {
            this.showPresenter.setParams(this.sortKey, this.filterParams);
            this.videoPresenter.setParams(this.sortKey, this.filterParams);
        }
    }

    private void updateTabState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36648, new Class[0], Void.TYPE).isSupported) {
            // sortKey is null until onCreate sets "hot"; with the constant first, equals returns
            // false on null instead of throwing. With sortKey "hot", only the hot tab is selected.
            this.newTab.setSelected("new".equals(this.sortKey));
            this.hotTab.setSelected("hot".equals(this.sortKey));
            this.filterTab.setSelected(this.filterShown);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 36643, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setContentView(R.layout.activity_cooperation);
            // Must come before the mTrackService.track call near the end of onCreate, which uses
            // the service without a null check.
            Router.getInstance().inject(this);
            this.mTvTitle.setText(R.string.cooperation_text);
            SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.indicator);
            ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
            this.newTab = (TextView) findViewById(R.id.new_text);
            this.hotTab = (TextView) findViewById(R.id.hot);
            this.filterTab = (TextView) findViewById(R.id.filter);
            this.filterList = (RecyclerView) findViewById(R.id.list);
            this.filterMask = findViewById(R.id.filter_mask);
            this.newTab.setOnClickListener(this);
            this.hotTab.setOnClickListener(this);
            this.filterTab.setOnClickListener(this);
            // Touching the mask closes the filter panel.
            this.filterMask.setOnTouchListener((view, event) -> {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 36650, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                this.filterList.setVisibility(View.GONE);
                this.filterMask.setVisibility(View.GONE);
                this.filterShown = false;
                // Returning false leaves the touch unconsumed, so the mask's own touch handling
                // still runs after the panel closes.
                return false;
            });
            this.tabTitles = getResources().getStringArray(R.array.cooperation_type);
            this.model = new FZHomeModel();
            CooperationShowListFragment cooperationShowListFragment = null;
            CooperationVideoListFragment cooperationVideoListFragment = null;
            // After a restore, the fragment manager already holds the pages, and
            // FragmentPagerAdapter reuses them instead of calling getItem. Picking them up here
            // ties each presenter to the fragment that is actually on screen.
            for (Fragment next : getSupportFragmentManager().getFragments()) {
                if (next instanceof CooperationVideoListFragment) {
                    cooperationVideoListFragment = (CooperationVideoListFragment) next;
                } else if (next instanceof CooperationShowListFragment) {
                    cooperationShowListFragment = (CooperationShowListFragment) next;
                }
            }
            // New instances are made only when no restored fragment of that type was found.
            if (cooperationVideoListFragment == null) {
                cooperationVideoListFragment = new CooperationVideoListFragment();
            }
            if (cooperationShowListFragment == null) {
                cooperationShowListFragment = new CooperationShowListFragment();
            }
            // Each presenter gets its fragment as view plus the shared FZHomeModel, which also
            // serves the filter-tag request.
            this.videoPresenter = new CooperationVideoPresenter(cooperationVideoListFragment, this.model);
            this.showPresenter = new CooperationShowListPresenter(cooperationShowListFragment, this.model);
            // Insertion order fixes page order: show list at 0 and video list at 1. This matches
            // the index checks in onPageSelected and the order of tabTitles.
            this.fragments.add(cooperationShowListFragment);
            this.fragments.add(cooperationVideoListFragment);
            viewPager.setAdapter(new CooperationAdapter(getSupportFragmentManager()));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Page 0 sends the works browse event and page 1 the video browse event; any
                    // other index sends nothing.
                    if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36654, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        if (i == 0) {
                            CooperationActivity.this.mTrackService.track("cooperative_zone_works_browse");
                        } else if (i == 1) {
                            CooperationActivity.this.mTrackService.track("cooperative_zone_video_browse");
                        }
                    }
                }
            });
            // Tab labels come from the same tabTitles array as getPageTitle, so the strip and the
            // adapter agree.
            slidingTabLayout.setViewPager(viewPager, this.tabTitles);
            // onPageSelected does not fire for the page shown at start, so the first view of page
            // 0 is tracked here.
            this.mTrackService.track("cooperative_zone_works_browse");
            // Sets the default sort. applyFilters only hands the presenters their params here; no
            // refresh is called.
            this.sortKey = "hot";
            updateTabState();
            applyFilters();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36644, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Cancels a pending filter-tag request along with any other subscription added here.
            this.subscriptions.unsubscribe();
        }
    }

    private void loadFiltrateData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36649, new Class[0], Void.TYPE).isSupported) {
            // The model's tag request is subscribed with a base subscriber, and the response is
            // handled in its showMiniToastDialog override.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCourseFilterTags(), new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<List<FZCourseFilterTag>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36655, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        // Base handling runs first; with null or empty data nothing below runs and
                        // the list stays hidden.
                        super.showMiniToastDialog(response);
                        if (FZUtils.isNotEmpty(response.data)) {
                            CooperationActivity.this.filtrates.clear();
                            for (FZCourseFilterTag tag : response.data) {
                                List<CooperationFiltrate.Item> items = new ArrayList<>();
                                for (FZCourseFilterTag.FZTagValue tagValue : tag.list) {
                                    // An item starts checked when its value equals the tag's
                                    // checked value; for checked "b" over values "a", "b", "c",
                                    // only the second item is checked.
                                    items.add(new CooperationFiltrate.Item(tagValue.value, tagValue.name, tag.checked.equals(tagValue.value)));
                                }
                                // Filtrates are cleared before each response is added, so
                                // overlapping fetches do not duplicate groups.
                                CooperationActivity.this.filtrates.add(new CooperationFiltrate(items, tag.name, tag.key));
                            }
                            // Each response builds a fresh adapter over filtrates, with one
                            // CooperationFiltrateVH row per group.
                            CommonRecyclerAdapter<CooperationFiltrate> adapter = new CommonRecyclerAdapter<CooperationFiltrate>(CooperationActivity.this.filtrates) {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public BaseViewHolder<CooperationFiltrate> createItemViewHolder(int i) {
                                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36657, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                                    if (proxy.isSupported) {
                                        return (BaseViewHolder) proxy.result;
                                    }
                                    return new CooperationFiltrateVH((CooperationFiltrateVH.OnCooperationFiltrateListener) new CooperationFiltrateVH.OnCooperationFiltrateListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onFiltrateSelected(String key, String value, String name) {
                                            if (!PatchProxy.proxy(new Object[]{key, value, name}, this, changeQuickRedirect, false, 36658, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                                                // Replaces any earlier pick for the same key, so
                                                // each group contributes at most one value: picking
                                                // "b" after "a" under key k leaves {k=b}.
                                                CooperationActivity.this.filterParams.put(key, value);
                                                CooperationActivity.this.updateTabState();
                                                // No applyFilters is needed here, because both
                                                // presenters already hold this map object.
                                                CooperationActivity.this.resetPresenters();
                                            }
                                        }
                                    });
                                }
                            };
                            CooperationActivity.this.filterList.setLayoutManager(new LinearLayoutManager(CooperationActivity.this.activity));
                            CooperationActivity.this.filterList.setAdapter(adapter);
                            // Shows the panel once groups exist; the click that started the load
                            // had already set filterShown to true.
                            CooperationActivity.this.filterList.setVisibility(View.VISIBLE);
                            CooperationActivity.this.filterMask.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 36656, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                    }
                }
            }));
        }
    }

    /**
     * Builds the intent that starts this screen; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 36642, new Class[]{Context.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        return new Intent(context, CooperationActivity.class);
    }
}
