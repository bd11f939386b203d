/*
 * Shows the user's collected FM courses using the shared collection list behaviour from
 * FZCollectionFragment. Each row is drawn by FZPurchasedFMVH, and a tap opens the FM course detail
 * screen for that item's id. The type value 1 is what the base class passes to the recommendation
 * holder.
 */
package refactor.business.collection.view;

import android.view.View;

import refactor.business.FZIntentCreator;
import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.purchase.view.viewholder.FZPurchasedFMVH;
import refactor.common.baseUi.BaseViewHolder;

import aptintent.lib.AptIntent;

public class FZCollectionFMFragment extends FZCollectionFragment<FZFmCourse,FZFmCourse> implements FZCollectionContract.CollectionView<FZFmCourse,FZFmCourse>{
    @Override
    protected void onItemClick(View v, int position) {
        // The item is read through the FZICourseVideo interface, and only its id is needed to
        // build the intent from the AptIntent-generated FZIntentCreator.
        FZICourseVideo course = adapter.getItem(position);
        startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(activity, course.getId()));
    }

    @Override
    protected BaseViewHolder<FZFmCourse> createViewHolder() {
        return new FZPurchasedFMVH(this);
    }

    @Override
    public int getCollectionType() {
        return 1;
    }
}
