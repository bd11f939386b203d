/*
 * Menu screen listing four collection categories, each of which opens its own collection activity.
 * onCreateView inflates the layout, binds recyclerView through ButterKnife and then builds the
 * list. The list is a CommonRecyclerAdapter of label strings drawn by FZTabPurchasedItemVH. A row
 * tap is mapped by its position to an activity intent. onDestroyView unbinds, so recyclerView is
 * only valid between view creation and destruction.
 */
package refactor.business.collection.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import java.util.Arrays;

import refactor.business.collection.activity.FZCollectionFMActivity;
import refactor.business.collection.activity.FZCollectionSpecialColActivity;
import refactor.business.collection.activity.FZCollectionTVActivity;
import refactor.business.collection.activity.FZCollectionVideoActivity;
import refactor.business.purchase.view.viewholder.FZTabPurchasedItemVH;
import refactor.common.base.FZBaseFragment;

public class FZTabCollectionFragment extends FZBaseFragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fz_fragment_my_purchase, container, false);
        // Binding has to come before initTabs, because initTabs uses recyclerView.
        ButterKnife.bind(this, rootView);
        initTabs();
        return rootView;
    }

    private void initTabs() {
        // The order of these labels fixes the row positions that the click switch maps to
        // activities: 0 courses, 1 special columns, 2 FM, 3 TV.
        String[] tabs = new String[]{
                getResources().getString(R.string.collection_course),
                getResources().getString(R.string.collection_specialcol),
                getResources().getString(R.string.purchase_FM),
                getResources().getString(R.string.purchase_TV)};
        CommonRecyclerAdapter<String> adapter = new CommonRecyclerAdapter<String>(Arrays.asList(tabs)) {
            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<String> createItemViewHolder(int viewType) {
                FZTabPurchasedItemVH vh = new FZTabPurchasedItemVH();
                return vh;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each position must stay in step with the tabs array. Any position outside 0 to 3
                // falls through every case and does nothing.
                switch (position){
                    case 0:
                        mActivity.startActivity(FZCollectionVideoActivity.newIntent(mActivity));
                        break;
                    case 1:
                        mActivity.startActivity(FZCollectionSpecialColActivity.newIntent(mActivity));
                        break;
                    case 2:
                        mActivity.startActivity(FZCollectionFMActivity.newIntent(mActivity));
                        break;
                    case 3:
                        mActivity.startActivity(FZCollectionTVActivity.newIntent(mActivity));
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass teardown sets recyclerView back to null through the
        // generated binder.
        ButterKnife.unbind(this);
    }
}
