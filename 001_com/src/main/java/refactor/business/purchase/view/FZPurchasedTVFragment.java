/*
 * Shows purchased recorded courses on the shared list-fragment base, reusing the collection
 * screen's TV row holder for each row. Tapping a row opens the recorded-course detail screen by
 * id. A presenter delivery fills a recommendation block attached to the root view saved when the
 * view was built.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import refactor.business.collection.view.viewHolder.FZCollectionTVVH;
import refactor.business.purchase.contract.FZPurchasedTVContract;
import refactor.business.purchase.view.viewholder.FZRecommendVH;
import refactor.business.recordCourse.activity.FZRecordCourseDetailActivity;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZPurchasedTVFragment extends FZListDateFragment<FZPurchasedTVContract.IPresenter, FZRecordCourse>
      implements FZPurchasedTVContract.View2 {
   ViewGroup rootView;
   FZRecommendVH<FZRecordCourse> recommendVH;

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
         savedInstanceState) {
      rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
      return rootView;
   }

   @Override protected void onItemClick(View v, int pos) {
      // The row is fetched by the tapped position; a null result means nothing is opened.
      FZRecordCourse item = mAdapter.c(pos);
      if (item != null) {
         startActivity(FZRecordCourseDetailActivity.newIntent(mActivity, item.getId()));
      }
   }

   @Override protected BaseViewHolder<FZRecordCourse> createViewHolder() {
      return new FZCollectionTVVH(null);
   }

   @Override public void showRecordCourses(List<FZRecordCourse> list) {
      // Only the first delivery creates and attaches the holder, so rootView must already be set
      // by onCreateView.
      if (recommendVH == null) {
         recommendVH = new FZRecommendVH<>(0, 1001);
         recommendVH.attachTo(rootView);
      }
      recommendVH.updateView(list, 0);
      recommendVH.show();
   }
}
