/*
 * Opens the course list of one school course module. newIntent packs the module as a serializable
 * extra. The base activity hosts the fragment returned by createListFragment. onCreate then reads
 * the module back, sets the title from it, and builds the presenter over the hosted fragment using
 * the module's org and module ids. The presenter is created after super.onCreate because it uses
 * the fragment field that the base activity holds.
 */
package refactor.business.main.schoolHome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.main.schoolHome.contract.FZSchoolCourseListContract;
import refactor.business.main.schoolHome.model.bean.FZSchoolCourseModule;
import refactor.business.main.schoolHome.presenter.FZSchoolCourseListPresenter;
import refactor.business.main.schoolHome.view.FZSchoolCourseListFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 学校首页/课程列表
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZSchoolCourseListActivity extends FZBaseFragmentActivity {

    @Override protected Fragment createFragment() {
        // The base activity keeps the fragment created here in fragment, which onCreate later
        // casts to the list view.
        return createListFragment();
    }

    public static Intent newIntent(Context context, FZSchoolCourseModule module) {
        Intent intent = new Intent(context, FZSchoolCourseListActivity.class);
        intent.putExtra("course_module", module);
        return intent;
    }

    /**
     * An override may host a different list fragment, but it must still implement
     * FZSchoolCourseListContract.IView, or the cast in onCreate fails.
     */
    protected FZSchoolCourseListFragment createListFragment() {
        return new FZSchoolCourseListFragment();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the intent must carry the module under the course_module key, as newIntent
        // puts it.
        FZSchoolCourseModule courseModule = (FZSchoolCourseModule) getIntent().getExtras().getSerializable("course_module");
        // A module with a null name falls back to the default title 课程列表.
        setTitleText(courseModule.name != null ? courseModule.name : "课程列表");
        // The module's org_id and module_id become the presenter's org id and org module id for
        // its course requests.
        new FZSchoolCourseListPresenter((FZSchoolCourseListContract.IView) fragment, courseModule.org_id, courseModule.module_id);
    }
}
