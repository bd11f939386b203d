/*
 * Hosts the list of the user's group bookings as a single fragment, reached through the router
 * path shown. onCreate sets a dark status bar with a white tint and then builds the presenter on
 * the hosted fragment. The presenter constructor calls setPresenter on that fragment, which
 * connects the two.
 */
package com.fz.module.maincourse.myGroupBooking;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;

/**
 * ScreenName: GroupBookingListActivity.java
 * Function: 我的拼团列表页
 */
@Route(path = "/mainCourse/myGroupBooking")
public class GroupBookingListActivity extends SingleFragmentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SystemBarHelper.setStatusBarDarkMode(this);
    SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
    // The inherited fragment field is cast to the contract View, so createFragment must return a
    // class that implements it; the presenter object is not kept here.
    new GroupBookingListPresenter((GroupBookingListContact.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider());
  }

  @Override
  public BaseFragment createFragment() {
    return createGroupBookingListFragment();
  }

  /**
   * createFragment only delegates to this method.
   */
  public GroupBookingListFragment createGroupBookingListFragment() {
    return new GroupBookingListFragment();
  }
}
