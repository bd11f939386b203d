/*
 * Shows the user's collected special columns on top of the shared collection list behaviour from
 * FZCollectionFragment. Navigation happens inside the row holder's own click callback, which opens
 * the column detail screen by id. The type value 4 is what the base class passes to the
 * recommendation holder.
 */
package refactor.business.collection.view;

import android.view.View;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.specialColumn.activity.FZSpecialColDetailActivity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;
import refactor.common.baseUi.BaseViewHolder;

public class FZCollectionSpecialColFragment extends FZCollectionFragment<FZSpecialCol,FZSpecialCol> implements FZCollectionContract.CollectionView<FZSpecialCol,FZSpecialCol>{

    /**
     * Left empty because taps are handled by the row holder's OnSpecialColClickListener.
     */
    @Override
    protected void onItemClick(View v, int position) {
    }

    @Override
    protected BaseViewHolder<FZSpecialCol> createViewHolder() {
       FZSpecialColListItemVH<FZSpecialCol> holder = new FZSpecialColListItemVH<>(false,true, new FZSpecialColListItemVH.OnSpecialColClickListener() {
           @Override
           public void onSpecialColClick(FZSpecialCol specialColumn) {
               startActivity(FZSpecialColDetailActivity.newIntent(activity,specialColumn.id));
           }
       });
        // Registers this fragment, which implements CollectionItemListener in the base class, so
        // that row check events reach onItemChecked.
        holder.setCollectionListener(this);
        return holder;
    }

    @Override
    public int getCollectionType() {
        return 4;
    }

}
