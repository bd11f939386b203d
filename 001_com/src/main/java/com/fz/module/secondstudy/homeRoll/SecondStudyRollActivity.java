/*
 * Shows a vertically paged roll of courses with one fragment per course, each driven by its own
 * page presenter. onCreate reads the routed arguments, builds a fragment and page presenter pair
 * for each id, and wires up the pager. When the last page is selected, the roll presenter loads
 * further batches and feeds them back through appendCourses. Grading results from the roll
 * presenter go to whichever page is current. On finishing, the following course is returned as the
 * activity result, progress is saved and deleteCourseDir is called on every page presenter.
 */
package com.fz.module.secondstudy.homeRoll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.DataInjection;
import com.fz.module.secondstudy.R;
import com.fz.module.secondstudy.common.ui.VerticalViewPager;
import com.fz.module.secondstudy.home.SecondStudyCourse;
import com.fz.module.secondstudy.home.SecondStudyHomeFragment;
import com.fz.module.secondstudy.home.SecondStudyHomePresenter;
import com.fz.module.service.router.Router;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/secondStudy/homeRoll")
public class SecondStudyRollActivity extends BaseActivity implements SecondStudyRollContract.View {
    /**
     * addCourseFragment keeps fragments and presenters in step, so the same index names a page's
     * fragment and its presenter, and the pager position indexes both.
     */
    private List<SecondStudyHomeFragment> fragments = new ArrayList<>();
    private List<SecondStudyHomePresenter> presenters = new ArrayList<>();

    @BindView(R.id.view_pager)
    VerticalViewPager mViewPager;
    @Autowired
    ArrayList<String> courseIdList;
    @Autowired
    ArrayList<String> coverList;
    @Autowired
    String categoryId;
    @Autowired
    int index;

    private SecondStudyRollPresenter presenter;

    @Override
    public void setPresenter(SecondStudyRollContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    /**
     * setPresenter forwards here and the body is empty, so the roll presenter is reached only
     * through the field assigned in onCreate.
     */
    public void bindPresenter(SecondStudyRollContract.Presenter presenter){}

    private boolean unsubscribed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_secondstudy_activity_roll);
        ButterKnife.bind(this);
        // Fills the routed fields, so it must come before courseIdList is checked.
        Router.getInstance().inject(this);
        if(!FZUtils.isNotEmpty(courseIdList)) {
            Toast.makeText(this, R.string.module_secondstudy_no_course, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Its constructor calls setPresenter and injects its services, which initGradeEngine at
        // the end of onCreate depends on.
        presenter = new SecondStudyRollPresenter(this,
                DataInjection.getSecondStudyRepository(), DataInjection.getSchedulerProvider(), categoryId);
        for(int i=0;i<courseIdList.size();i++){
            String cover = null;
            // Covers pair with ids by position: with three ids and two covers, the third page gets
            // a null cover.
            if(FZUtils.isNotEmpty(coverList) && i < coverList.size())
                cover = coverList.get(i);
            addCourseFragment(courseIdList.get(i), cover);
        }

        adapter = new RollAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(index);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reaching the last page requests the next batch of courses
                if (position == adapter.getCount() - 1) {
                    presenter.loadMoreCourses();
                }
                presenters.get(position).reportCourse();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A batch is loaded from the saved progress only when exactly one course was passed and
        // index is not negative; with several ids, more arrive only once the last page is
        // selected.
        if(index >= 0 && adapter.getCount() == 1)
            presenter.loadCourses();
        presenter.initGradeEngine();
    }

    @Override
    public void setSlideEnabled(boolean enabled){
        mViewPager.setCanSlide(enabled);
    }

    private RollAdapter adapter;
    @Override
    public void finish() {
        // Picks the page after the current one, clamped to the last: with five pages and the pager
        // on 4, index becomes 5 and then 4.
        int index = mViewPager.getCurrentItem() + 1;
        if(index >= presenters.size())
            index = presenters.size()-1;
        SecondStudyCourse course = null;
        if(!presenters.isEmpty()){
            SecondStudyHomePresenter next = presenters.get(index);
            course = next.getCourse();
        }
        // When the list is empty or the chosen presenter has no course, no result is set.
        if(course != null){
            String cover = course.pic;
            String id = course.id;
            String title = course.title;
            int view = course.views;
            Intent intent = new Intent();
            intent.putExtra("next_course_cover", cover);
            intent.putExtra("next_course_view", view);
            intent.putExtra("next_course_id", id);
            intent.putExtra("next_course_title", title);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    // Runs only once, from onPause when finishing or from onDestroy
    private void releasePresenters(){
        // presenter is null when onCreate returned early for an empty list.
        if(unsubscribed || presenter == null)
            return;

        presenter.saveProgress(mViewPager.getCurrentItem(), mViewPager.getCurrentItem() == adapter.getCount() - 1);
        for(SecondStudyHomePresenter presenter : presenters){
            presenter.deleteCourseDir();
        }
        presenter.unsubscribe();
        unsubscribed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here when finishing stops work earlier than onDestroy, whose later call then
        // returns at the guard.
        if(isFinishing()){
            releasePresenters();
        }
    }

    // Instance state is intentionally not saved
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request 1 restarts the grade engine with a notice, and
        // request 2 closes the roll and opens the main screen through Router.
        if(resultCode == RESULT_OK){
            if(requestCode == 1) {
                Toast.makeText(this, R.string.module_secondstudy_re_dub_grade, Toast.LENGTH_SHORT).show();
                presenter.initGradeEngine();
            }else if(requestCode == 2){
                finish();
                Router.getInstance().openMain(0, 2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume; initGradeEngine itself returns at once after a successful start
        // or for non-VIP users.
        presenter.initGradeEngine();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the current page's fragment, and super is not called, so the default
        // back handling does not run here.
        fragments.get(mViewPager.getCurrentItem()).onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenters();
    }

    /**
     * Serves the prebuilt fragments from the shared list; getCount grows as appendCourses adds
     * pages.
     */
    public class RollAdapter extends FragmentStatePagerAdapter{

        RollAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Each page presenter gets its fragment, this activity and the roll presenter. It is added
     * alongside its fragment so both lists stay the same length.
     */
    private void addCourseFragment(String id, String cover){
        SecondStudyHomeFragment fragment = new SecondStudyHomeFragment();
        presenters.add(new SecondStudyHomePresenter(fragment, this,
                DataInjection.getSecondStudyRepository(), DataInjection.getSchedulerProvider(),
                presenter, id, cover));
        fragments.add(fragment);
    }

    @Override
    public void appendCourses(List<SecondStudyCourse> list) {
        if(FZUtils.isNotEmpty(list)){
            for(SecondStudyCourse course : list){
                // New pages take bg_pic as their cover, while finish reports pic.
                addCourseFragment(course.id, course.bg_pic);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGradeResult(GradeResult result) {
        // The score is stored on the current page's presenter, and the full result is shown in its
        // fragment.
        presenters.get(mViewPager.getCurrentItem()).setScore(result.getTotalScore());
        fragments.get(mViewPager.getCurrentItem()).showScore(result);
    }
}
