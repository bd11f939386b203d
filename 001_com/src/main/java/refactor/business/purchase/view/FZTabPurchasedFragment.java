/*
 * Shows a fixed menu of four purchase categories and opens the matching purchased-items screen
 * when one is tapped. onCreateView inflates the layout, binds the list through ButterKnife, then
 * fills it, and onDestroyView releases the binding. The tab labels and the click switch share one
 * ordering, so each label's array index is the position the switch uses to pick an activity.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import java.util.Arrays;

import refactor.business.purchase.activity.FZPurchasedAlbumActivity;
import refactor.business.purchase.activity.FZPurchasedCourseActivity;
import refactor.business.purchase.activity.FZPurchasedFMActivity;
import refactor.business.purchase.activity.FZPurchasedTVActivity;
import refactor.business.purchase.view.viewholder.FZTabPurchasedItemVH;
import refactor.common.base.FZBaseFragment;

public class FZTabPurchasedFragment extends FZBaseFragment {
   @Bind(R.id.recyclerView) RecyclerView recyclerView;

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
         savedInstanceState) {
      View view = inflater.inflate(R.layout.fz_fragment_my_purchase, container, false);
      // Binding must come before setupTabs, because recyclerView stays null until ButterKnife
      // assigns it.
      ButterKnife.bind(this, view);
      setupTabs();
      return view;
   }

   private void setupTabs() {
      // This order defines the positions: 0 album, 1 course, 2 FM, 3 TV. Reordering labels without
      // changing the switch below would open the wrong screen.
      String[] tabs = new String[]{
            getResources().getString(R.string.purchase_album),
            getResources().getString(R.string.purchase_course),
            getResources().getString(R.string.purchase_FM),
            getResources().getString(R.string.purchase_TV)
      };
      // Every row uses the same holder, so the view type argument is ignored.
      CommonRecyclerAdapter<String> adapter = new CommonRecyclerAdapter<String>(Arrays.asList(tabs)) {
         @Override
         public BaseViewHolder<String> createItemViewHolder(int type) {
            return new FZTabPurchasedItemVH();
         }
      };
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
      adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
         @Override public void onItemClick(View view, int i) {
            // Positions outside 0 to 3 fall to the default case and do nothing.
            switch (i) {
               case 0:
                  mActivity.startActivity(FZPurchasedAlbumActivity.createIntent(mActivity));
                  break;
               case 1:
                  mActivity.startActivity(FZPurchasedCourseActivity.createIntent(mActivity));
                  break;
               case 2:
                  mActivity.startActivity(FZPurchasedFMActivity.createIntent(mActivity));
                  break;
               case 3:
                  mActivity.startActivity(FZPurchasedTVActivity.createIntent(mActivity));
                  break;
               default:
                  break;
            }
         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Unbinding after the parent's teardown nulls recyclerView, so the fragment keeps no
      // reference to the discarded view.
      ButterKnife.unbind(this);
   }

}
