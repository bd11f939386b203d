/*
 * Shows the user's purchased teacher courses on the shared list-fragment base, which supplies the
 * list, adapter and click dispatch. This class picks the row holder and turns a tapped row into a
 * course-detail intent. When the presenter delivers courses, it fills a recommendation block
 * attached to the root view captured in onCreateView.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.callTeacher.foreigner.course.CourseDetialActivity;

import java.util.List;

import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.business.purchase.contract.FZPurchasedCourseContact;
import refactor.business.purchase.view.viewholder.FZPurchasedCourseItemVH;
import refactor.business.purchase.view.viewholder.FZRecommendVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZPurchasedCourseFragment extends FZListDateFragment<FZPurchasedCourseContact.IPrepsenter, FZTeacherCourse> implements
      FZPurchasedCourseContact.View2 {
   ViewGroup rootView;
   FZRecommendVH<FZTeacherCourse> recommendVH;

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
         savedInstanceState) {
      // Kept so the recommendation holder can attach to it later; the base view must be a
      // ViewGroup or this cast throws.
      rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
      return rootView;
   }

   @Override protected void onItemClick(View v, int pos) {
      FZTeacherCourse course=mAdapter.c(pos);
      if(course!=null){
         // lesson_id must hold an integer string, since parseInt throws on anything else before
         // the activity starts.
         startActivity(CourseDetialActivity.createIntent(mActivity, Integer.parseInt(course.lesson_id), "", true, course.id));
      }
   }

   @Override protected BaseViewHolder<FZTeacherCourse> createViewHolder() {
      return new FZPurchasedCourseItemVH();
   }

   @Override public void showCourses(List<FZTeacherCourse> courseVideos) {
      // Created on the first delivery only, so repeated calls refresh one attached block instead
      // of stacking new ones.
      if (recommendVH == null) {
         recommendVH = new FZRecommendVH<>(2, 1001);
         recommendVH.attachTo(rootView);
      }
      recommendVH.updateView(courseVideos, 0);
      recommendVH.show();
   }

}
