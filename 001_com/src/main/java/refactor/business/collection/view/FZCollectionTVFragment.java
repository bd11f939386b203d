/*
 * Shows the user's collected record courses on top of the shared collection list behaviour from
 * FZCollectionFragment. Rows are drawn by FZCollectionTVVH, and a tap opens
 * FZRecordCourseDetailActivity for that course's id. The type value 0 is what the base class
 * passes to the recommendation holder.
 */
package refactor.business.collection.view;

import android.view.View;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.view.viewHolder.FZCollectionTVVH;
import refactor.business.recordCourse.activity.FZRecordCourseDetailActivity;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.common.baseUi.BaseViewHolder;

public class FZCollectionTVFragment extends FZCollectionFragment<FZRecordCourse,FZRecordCourse> implements FZCollectionContract.CollectionView<FZRecordCourse,FZRecordCourse>{
    @Override
    protected void onItemClick(View v, int position) {
        // The adapter item at the tapped position supplies the id that the detail intent needs.
        FZRecordCourse course = adapter.getItem(position);
        startActivity(FZRecordCourseDetailActivity.newIntent(activity, course.getId()));
    }

    @Override
    protected BaseViewHolder<FZRecordCourse> createViewHolder() {
        FZCollectionTVVH holder = new FZCollectionTVVH(this);
        return holder;
    }

    @Override
    public int getCollectionType() {
        return 0;
    }
}
