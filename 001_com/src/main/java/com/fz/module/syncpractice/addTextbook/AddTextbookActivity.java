/*
 * Routed screen that hosts AddTextbookFragment and wires it to a new AddTextbookPresenter built
 * from the shared repository, the scheduler provider, and the publishId and gradeId carried by the
 * launching intent.
 */
package com.fz.module.syncpractice.addTextbook;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.DataInjection;

@Route(path = "/syncPractice/addTextbook", extras = 1)
public class AddTextbookActivity extends SingleFragmentActivity {
  @Autowired
  String publishId;
  @Autowired
  String gradeId;
  
  @Override
  public AddTextbookFragment createFragment() {
    return new AddTextbookFragment();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  
    // 设置状态栏黑色字体
    SystemBarHelper.setStatusBarDarkMode(this);
    // 设置状态栏颜色
    SystemBarHelper.setStatusBarColor(this, Color.WHITE, 0);
    // Injection has to happen before the presenter is built, otherwise publishId and gradeId would
    // still be null when they are passed to it.
    Router.getInstance().inject(this);
    
    // Create the presenter
    new AddTextbookPresenter((AddTextbookContract.View) fragment, DataInjection.provideRepository(),
        DataInjection.provideSchedulerProvider(), publishId, gradeId);
  }
}
