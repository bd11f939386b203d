/*
 * Shows the group bookings as a vertical list and turns the presenter's loading, empty, error and
 * list calls into placeholder states. The adapter reads the presenter's own booking list directly,
 * so when the presenter appends data and calls showList, a notify is all that's needed to show it.
 * initView reads the presenter, so the presenter must be set before the view is built.
 */
package com.fz.module.maincourse.myGroupBooking;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.data.entity.MyGroupBookingEntity;
import com.fz.module.maincourse.myGroupBooking.vh.MyGroupVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * ScreenName: GroupBookingListFragment.java
 * Function: 我的拼团列表
 */
public class GroupBookingListFragment extends MvpFragment<GroupBookingListContact.Presenter> implements GroupBookingListContact.View {

  private RecyclerView recyclerView;
  private CommonRecyclerAdapter adapter;
  private IPlaceHolderView placeHolderView;
  private FrameLayout rootLayout;

  @Override
  public void showLoading() {
    placeHolderView.showLoading();
  }

  @Override
  public void showEmpty() {
    placeHolderView.showEmpty();
  }

  @Override
  public void showError() {
    placeHolderView.showError();
  }

  /**
   * The adapter already holds the presenter's list, so this refresh picks up whatever was appended
   * before this call.
   */
  @Override
  public void showList() {
    placeHolderView.hide();
    adapter.notifyDataSetChanged();
  }

  @Override
  public int getLayoutId() {
    return R.layout.module_maincourse_fragment_my_group_booking;
  }

  @Override
  public void initView() {
    titleView.setText("我的拼团");
    // The placeholder receives the presenter, so its actions can call back into the presenter.
    placeHolderView = Injection.createPlaceHolderView(context, presenter);
    rootLayout = rootView.findViewById(R.id.layout_root);
    recyclerView = rootView.findViewById(R.id.rv_my_group_book);

    // Adding the placeholder last puts it above the RecyclerView in the root FrameLayout, so it
    // covers the list while shown.
    rootLayout.addView(placeHolderView.getView());

    // The list is passed by reference and not copied; the presenter keeps owning it.
    adapter = new CommonRecyclerAdapter<MyGroupBookingEntity>(presenter.getBookingList()) {

      @Override
      public BaseViewHolder<MyGroupBookingEntity> createItemViewHolder(int viewType) {
        return new MyGroupVH();
      }
    };

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
  }
}
