/*
 * Hosts the lesson test screen as a single LessonTestFragment and wires it to a
 * LessonTestPresenter. The presenter is built from the routed course, unit and lesson ids, test
 * list, cover, type and paid flag. The router fills those fields in initViews, the fragment is
 * made from startIndex and count, and onCreate then builds the presenter and sets up the file
 * downloader. The compat service's debug mode is off while the screen is open, and onDestroy turns
 * it back on. Back presses open the fragment's exit dialog instead of closing the screen.
 */
package com.fz.module.maincourse.lessonTest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.lessonVideo.LessonDetail;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@Route(path = "/mainCourse/toLessonTest")
public class LessonTestActivity extends SingleFragmentActivity {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Autowired
  String mainCourseId;
  @Autowired
  String unitId;
  @Autowired
  String lessonId;
  @Autowired
  List<LessonDetail.Exercises> testList;
  @Autowired
  String cover;
  @Autowired
  int type;
  @Autowired
  boolean isPay;
  @Autowired
  int startIndex;
  @Autowired
  int count;

  @Autowired(name = "/serviceCompat/compat")
  CompatService mCompatService;

  @Override
  public BaseFragment createFragment() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11570, new Class[0], BaseFragment.class);
    if (result.isSupported) {
      return (BaseFragment) result.result;
    }
    // Reads startIndex and count, so the router must have filled them before the fragment is
    // created.
    return createLessonTestFragment();
  }

  @Override
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11564, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.initViews();
    // Injection runs after super.initViews, and every routed field stays at its default until this
    // call.
    Router.getInstance().inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11565, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    SystemBarHelper.tintStatusBar(this, Color.TRANSPARENT, 0.0f);
    // Built after super.onCreate because it needs the fragment field and the injected values to be
    // set already. The cast requires the hosted fragment to implement LessonTestContract.View.
    new LessonTestPresenter((LessonTestContract.View) fragment, DataInjection.provideRepository(), DataInjection
        .provideSchedulerProvider(),
        mainCourseId, unitId, lessonId, testList, cover, type, isPay);
    FileDownloader.setup(this);
    // Turned off for the screen's life and set to true again in onDestroy, whatever it was before
    // this screen opened.
    mCompatService.setDebugMode(false);
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11567, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // super.onBackPressed is never called, so the back key only opens the dialog; with no fragment
    // it does nothing.
    if (fragment != null) {
      ((LessonTestFragment) fragment).showExitDialog();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 11569, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // RESULT_OK from any request code also closes this screen.
    if (resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11566, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    mCompatService.setDebugMode(true);
  }

  public LessonTestFragment createLessonTestFragment() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11568, new Class[0], LessonTestFragment.class);
    if (result.isSupported) {
      return (LessonTestFragment) result.result;
    }
    // startIndex and count come straight from the route extras, so both are 0 when the caller
    // omits them.
    return LessonTestFragment.newInstance(startIndex,count);
  }
}
