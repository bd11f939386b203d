/*
 * Shows collected courses and albums on top of the shared collection list behaviour from
 * FZCollectionFragment. A tap opens either the album screen or the course screen, depending on the
 * item. Recommendations are typed as FZHomeWrapper.Course while the listed rows are
 * FZCollectionCourse. The type value 3 is what the base class passes to the recommendation holder.
 */
package refactor.business.collection.view;

import android.view.View;

import com.prilavex.peiyin.CourseAlbum.AlbumActivity;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.bean.FZCollectionCourse;
import refactor.business.collection.view.viewHolder.FZCollectionCourseItemVH;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.BaseViewHolder;

/**
 * 收藏
 */
public class FZCollectionVideoFragment extends FZCollectionFragment<FZHomeWrapper.Course,FZCollectionCourse> implements FZCollectionContract.CollectionView<FZHomeWrapper.Course,FZCollectionCourse>{
    @Override
    protected void onItemClick(View v, int position) {
        // The item's id is a string that is parsed to an int for both target screens; a
        // non-numeric id throws NumberFormatException here.
        FZCollectionCourse course = adapter.getItem(position);
        if (course.isAlbum()) {  //专辑页面
            startActivity(AlbumActivity.newIntent(activity, Integer.parseInt(course.getId())));
        } else {
            startActivity(FZOCourseActivity.newIntent(activity, Integer.parseInt(course.getId())));
        }
    }

    @Override
    protected BaseViewHolder<FZCollectionCourse> createViewHolder() {
        FZCollectionCourseItemVH holder = new FZCollectionCourseItemVH(this);
        return holder;
    }

    @Override
    public int getCollectionType() {
        return 3;
    }
}
