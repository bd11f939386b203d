/*
 * Shows purchased FM courses on the shared list-fragment base. When the presenter delivers
 * courses, it adds a recommendation block under the root view captured in onCreateView. Tapping a
 * row opens the FM course detail screen for that item's id.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.purchase.contract.FZPurchaseFMContract;
import refactor.business.purchase.view.viewholder.FZPurchasedFMVH;
import refactor.business.purchase.view.viewholder.FZRecommendVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZPurchasedFMFragment extends FZListDateFragment<FZPurchaseFMContract.IPresenter, FZFmCourse> implements
      FZPurchaseFMContract.View2 {
   ViewGroup rootView;
   FZRecommendVH<FZFmCourse> recommendVH;

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
         savedInstanceState) {
      // Stored because showFmCourses attaches the recommendation holder to it, so that method
      // relies on the view having been created first.
      rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
      return rootView;
   }

   @Override public void showFmCourses(List<FZFmCourse> courseVideoList) {
      // Built lazily once, and later deliveries only update and show it; the first constructor
      // argument is 1 here, against 2 for purchased courses and 0 for TV.
      if (recommendVH == null) {
         recommendVH = new FZRecommendVH<>(1, 1001);
         recommendVH.attachTo(rootView);
      }
      recommendVH.updateView(courseVideoList, 0);
      recommendVH.show();
   }

   @Override protected void onItemClick(View v, int pos) {
      // A null row is skipped rather than opening a detail screen with no id.
      FZICourseVideo item=mAdapter.c(pos);
      if(item!=null){
         startActivity(a.a.a_2.a(FZIntentCreator.class).fmCourseDetailActivity(mActivity,item.getId()));
      }
   }

   @Override protected BaseViewHolder<FZFmCourse> createViewHolder() {
      return new FZPurchasedFMVH();
   }
}
