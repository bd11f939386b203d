/*
 * Screen at route "/mainCourse/poster" that hosts a single MainCoursePosterFragment and attaches a
 * presenter to it. Router injection in initViews fills the tracking service and the launch values,
 * and onCreate hands the course id, lesson id, type and pay flag to the presenter, then logs a
 * poster-browse event.
 */
package com.fz.module.maincourse.coursePoster;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

@Route(path = "/mainCourse/poster")
public class MainCoursePosterActivity extends
    SingleFragmentActivity<MainCoursePosterFragment> {

  @Autowired(name = "/serviceTrack/track") TrackService mTrackService;
  @Autowired String lessonId;
  @Autowired String mainCourseId;
  @Autowired int type;
  @Autowired boolean isPay;

  @Override
  public void initViews() {
    super.initViews();
    Router.getInstance().inject(this);
  }

  @Override
  public MainCoursePosterFragment createFragment() {
    return new MainCoursePosterFragment();
  }

  @Override
  public void onBackPressed() {
    // Back is handed entirely to the fragment, which sets RESULT_OK and finishes. With no
    // fragment, back does nothing because the base handler is not called.
    if (fragment != null) {
      fragment.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is not kept in a field here; it receives the fragment as its view.
    new MainCoursePosterPresenter(fragment, DataInjection.provideRepository(),
        DataInjection.provideSchedulerProvider(), mainCourseId, lessonId, type, isPay);
    mTrackService.track("posters_browse");
  }
}
