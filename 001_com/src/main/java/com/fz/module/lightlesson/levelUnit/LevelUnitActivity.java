/*
 * Shows a course's learning levels as tabs, each page being a LevelUnitFragment with its own
 * LevelUnitPresenter. onCreate inflates the layout, injects the routed courseId and levelId,
 * styles the title bar, shows a loading placeholder and calls loadLevels. loadLevels fetches the
 * levels off the main thread and delivers them to showUnits on the main thread. showUnits builds
 * the fragments and titles that UnitAdapter serves to the ViewPager, then opens the tab for
 * levelId. The request's subscription goes into a CompositeDisposable that onDestroy disposes.
 */
package com.fz.module.lightlesson.levelUnit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.databinding.ModuleLightlessonActivityLevelUnitBinding;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/lightLesson/modifyLevel")
public class LevelUnitActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View binding for the activity layout; layoutRoot, viewPager and tabLayout are reached
     * through it.
     */
    private ModuleLightlessonActivityLevelUnitBinding binding;
    /**
     * Placeholder shown while levels load and when the list comes back empty; it is hidden once
     * pages exist.
     */
    private PlaceHolderView placeHolderView;

    @Autowired
    String courseId;
    @Autowired
    String levelId;

    /**
     * Parallel lists: the fragment at index i is titled by the entry at index i in titles, and
     * UnitAdapter reads both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<CharSequence> titles = new ArrayList<>();

    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Holds the level request's subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable disposables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the Robust patch proxy reports this method as supported, nothing below runs,
        // including super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10381, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ModuleLightlessonActivityLevelUnitBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // loadLevels and showUnits read courseId and levelId, so this injection must come before
        // loadLevels.
        Router.getInstance().inject(this);

        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.module_lightlesson_level_change);
        // The title bar's left button only finishes the activity; the click is tracked on both
        // paths.
        findViewById(R.id.img_title_left).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10385, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        repository = DataInjection.provideRepository();
        schedulerProvider = DataInjection.provideSchedulerProvider();
        // Created before loadLevels, whose onSubscribe adds the request's Disposable to it.
        disposables = new CompositeDisposable();

        placeHolderView = Injection.createEmptyView(this, null);
        binding.layoutRoot.addView(placeHolderView.getView());
        placeHolderView.showLoading();

        loadLevels();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposing drops a pending level request, so showUnits is not called after the screen is
        // destroyed.
        disposables.dispose();
    }

    private void loadLevels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request subscribes on the IO scheduler and is observed on the main scheduler, so
        // showUnits can safely touch views.
        repository.getLearnLevels(courseId, "2")
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<LearnLevelEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(Response<List<LearnLevelEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10388, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only the data list is passed on; showUnits chooses between building
                        // pages and showing the empty state.
                        showUnits(response.data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10389, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }

    private void showUnits(List<LearnLevelEntity> levels) {
        if (PatchProxy.proxy(new Object[]{levels}, this, changeQuickRedirect, false, 10384, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty level list builds no pages and shows the empty placeholder instead.
        if (FZUtils.isNotEmpty(levels)) {
            int position = 0;
            for (LearnLevelEntity level : levels) {
                LevelUnitFragment fragment = new LevelUnitFragment();
                // The presenter is not kept by the activity; it is built with the fragment as its
                // view, the course id and this level's id.
                new LevelUnitPresenter(fragment, repository, schedulerProvider, courseId, level.id);
                titles.add(level.name);
                fragments.add(fragment);
                // Matches against the routed levelId. If several levels carry that id, a later
                // match overwrites the earlier position. For example, a levelId equal to the third
                // level's id gives position 2.
                if (!FZUtils.isNullOrEmpty(levelId) && levelId.equals(level.id)) {
                    position = levels.indexOf(level);
                }
            }
            // A limit equal to the page count keeps every level page alive, so switching tabs does
            // not rebuild them.
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            binding.viewPager.setAdapter(new UnitAdapter(getSupportFragmentManager()));
            // The tabs take their labels from the adapter's getPageTitle, that is, from the titles
            // list.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            placeHolderView.hide();
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.VISIBLE);
            // Runs after the adapter is set, so position indexes the pages just built.
            binding.viewPager.setCurrentItem(position, true);
        } else {
            placeHolderView.showEmpty();
        }
    }

    /**
     * Pager adapter backed by the activity's fragments and titles lists; the two must stay the
     * same size, because getCount uses only fragments.
     */
    public class UnitAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        UnitAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10391, new Class[0], Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return (Integer) patchProxyResult.result;
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10390, new Class[]{Integer.TYPE}, Fragment.class);
            if (patchProxyResult.isSupported) {
                return (Fragment) patchProxyResult.result;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10392, new Class[]{Integer.TYPE}, CharSequence.class);
            if (patchProxyResult.isSupported) {
                return (CharSequence) patchProxyResult.result;
            }
            return titles.get(position);
        }
    }
}
