/*
 * Screen reached at the route "/lightLesson/dubTest". onCreate sets the layout and then asks the
 * Router to inject the activity, which fills the Autowired fields from the Intent. publish looks
 * up the service registered at "/serviceLightLesson/lightLesson" and starts a lesson with the
 * injected course, lesson-detail and lesson ids plus fixed literal values.
 */
package com.fz.module.lightlesson;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Route(path = "/lightLesson/dubTest")
public class DubTestActivity extends BaseActivity {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Like the String fields below, it is filled by name from an Intent extra during Router
   * injection in onCreate.
   */
  @Autowired
  int highestScore;
  @Autowired
  String lessonDetailId;
  @Autowired
  String lessonId;
  @Autowired
  String courseId;
  @Autowired
  String videoId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7445, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.module_lightlesson_activity_dub_test);
    // Injection runs after the content view is set, so the fields are still unset during
    // setContentView.
    Router.getInstance().inject(this);
  }

  public void publish(View view) {
    if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7446, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    // The cast to LightLessonServiceImpl throws ClassCastException if the path resolves to another
    // implementation.
    LightLessonServiceImpl service = (LightLessonServiceImpl) Router.getInstance()
      .navigateByPath("/serviceLightLesson/lightLesson");
    // Reads the fields filled in onCreate, so it relies on onCreate having already run.
    service.startLesson(courseId, lessonDetailId, lessonId, 10, 40, "1", 1, 2);

  }
}
