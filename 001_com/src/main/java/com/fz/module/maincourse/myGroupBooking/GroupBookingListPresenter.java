/*
 * Loads the user's group bookings and drives the view through loading, then list, empty or error
 * states. The constructor registers itself on the view. subscribe fetches on the io scheduler,
 * delivers on the main thread, and appends the results into the list the view's adapter shares.
 * unsubscribe disposes every request that was started, so it should be called when the view goes
 * away.
 */
package com.fz.module.maincourse.myGroupBooking;

import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.entity.MyGroupBookingEntity;
import com.fz.module.maincourse.data.source.MainCourseRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * ScreenName: GroupBookingListPresenter.java
 * Function: 我的拼团列表
 */
public class GroupBookingListPresenter implements GroupBookingListContact.Presenter {

  private MainCourseRepository repository;
  private GroupBookingListContact.View view;
  private BaseSchedulerProvider schedulerProvider;
  private CompositeDisposable disposables;
  /**
   * The same list instance is returned to the view's adapter, so it is filled in place and never
   * replaced.
   */
  private List<MyGroupBookingEntity> bookingList = new ArrayList<>();

  GroupBookingListPresenter(GroupBookingListContact.View view, MainCourseRepository repository,
                            BaseSchedulerProvider schedulerProvider) {

    this.view = view;
    this.repository = repository;
    this.schedulerProvider = schedulerProvider;
    // 订阅器
    this.disposables = new CompositeDisposable();
    this.view.setPresenter(this);
  }

  @Override
  public void subscribe() {
    view.showLoading();
    repository.getMyGroupBookings().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<List<MyGroupBookingEntity>>>() {

      @Override
      public void onSubscribe(Disposable d) {
        // Each request is tracked so that unsubscribe can cancel it if it is still in flight.
        disposables.add(d);
      }

      @Override
      public void onResponse(Response<List<MyGroupBookingEntity>> response) {
        // Results are appended rather than replacing the list, and an empty result shows the empty
        // state without touching the list.
        if (!response.data.isEmpty()) {
          bookingList.addAll(response.data);
          view.showList();
        } else {
          view.showEmpty();
        }
      }

      @Override
      public void onError(Throwable throwable) {
        // The base observer handles the error first, then the view switches to its error state.
        super.onError(throwable);
        view.showError();
      }
    });
  }

  @Override
  public List<MyGroupBookingEntity> getBookingList() {
    return bookingList;
  }


  @Override
  public void unsubscribe() {
    disposables.dispose();
  }
}
