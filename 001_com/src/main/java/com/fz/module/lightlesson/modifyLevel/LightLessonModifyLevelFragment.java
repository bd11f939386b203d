/*
 * Shows one tab per learning level, each tab holding a ModifyLevelListFragment driven by its own
 * ModifyLevelListPresenter. The course id arrives through the arguments bundle set by newInstance
 * and is read in initView. The screen's presenter later calls showLevels, which rebuilds the
 * per-level fragments and presenters, installs a fresh pager adapter, links the tab strip and
 * selects the first level. The adapter reads both levels and levelFragments, so those two lists
 * must stay the same length.
 */
package com.fz.module.lightlesson.modifyLevel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;
import com.fz.module.lightlesson.modifyLevel.list.ModifyLevelListFragment;
import com.fz.module.lightlesson.modifyLevel.list.ModifyLevelListPresenter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LightLessonModifyLevelFragment extends MvpFragment<LightLessonModifyLevelContact.Presenter>
    implements LightLessonModifyLevelContact.View{

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;

    /**
     * Read from the "key_course" argument in initView and passed to every per-level fragment and
     * presenter.
     */
    private String courseId;

    private ModifyLevelAdapter adapter;

    private List<LearnLevelEntity> levels = new ArrayList<>();

    /**
     * Parallel to levels: index i of each list belongs to levels.get(i). The adapter takes its
     * page count from levelFragments.
     */
    private List<ModifyLevelListFragment> levelFragments = new ArrayList<>();
    private List<ModifyLevelListPresenter> levelPresenters = new ArrayList<>();

    public static LightLessonModifyLevelFragment newInstance(String courseId){
        Bundle bundle = new Bundle();
        // The key must match the one initView reads back.
        bundle.putString("key_course",courseId);
        LightLessonModifyLevelFragment levelFragment = new LightLessonModifyLevelFragment();
        levelFragment.setArguments(bundle);
        return levelFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_activity_modify_level_main;
    }

    @Override
    public void initView() {

        if (getArguments() != null)
            courseId = getArguments().getString("key_course");

        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.viewPager);

        titleView.setText("等级切换");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mDependence through the router during onCreate, which Android runs before the view
        // is created.
        Router.getInstance().inject(this);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showLevels(List<LearnLevelEntity> learnLevelEntities, List<LevelLessonEntity.UnitEntity> units, LevelLessonEntity lessonEntity) {


        levels.clear();
        levels.addAll(learnLevelEntities);
        // Keeps every level page alive instead of recreating it on swipe. With four levels the
        // limit is four.
        viewPager.setOffscreenPageLimit(levels.size());

        // levelPresenters is cleared alongside levelFragments, so a repeated call starts from
        // empty lists.
        levelFragments.clear();
        levelPresenters.clear();
        // Builds one fragment and presenter pair per level. For three levels this creates
        // fragments with indexes 0, 1 and 2, and each presenter gets the matching level id.
        for (int i=0;i< levels.size();i++){
            ModifyLevelListFragment levelListFragment = ModifyLevelListFragment.newInstance(courseId,i);
            ModifyLevelListPresenter levelListPresenter = new ModifyLevelListPresenter(levelListFragment,
                    DataInjection.provideRepository(),DataInjection.provideSchedulerProvider(),courseId,levels.get(i).id);
            levelPresenters.add(levelListPresenter);
            levelFragments.add(levelListFragment);
        }

        // Built on the child fragment manager so the level pages are nested inside this fragment.
        adapter = new ModifyLevelAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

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

        // Creates one tab per adapter page, each titled by getPageTitle, and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
        adapter.notifyDataSetChanged();

        viewPager.setCurrentItem(0);
    }

    /**
     * Pages by position: getCount and getItem use levelFragments, while getPageTitle uses the
     * level name at the same index.
     */
    public class ModifyLevelAdapter extends FragmentPagerAdapter {

        public ModifyLevelAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return levelFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return levelFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return levels.get(position).name;
        }
    }
}
