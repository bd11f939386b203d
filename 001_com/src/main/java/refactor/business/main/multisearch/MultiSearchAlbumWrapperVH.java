/*
 * A row of the combined search results that lays album hits out as FZCourseVideoVH cells. initView
 * creates the binding, adapter and grid once, so it must run before bindData. Each bind casts the
 * row object to MultiSearchWrapper, replaces the adapter's items and sets new click listeners.
 * Tapping a cell opens that album, and tapping the more area is passed on to the Callback given at
 * construction.
 */
package refactor.business.main.multisearch;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhMultiSearchAlbumWrapperBinding;

import java.util.ArrayList;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.data.javabean.MultiSearchWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Row showing album results in a two-column grid, with a "more" link handed to the Callback.
 */
public class MultiSearchAlbumWrapperVH extends FZBaseViewHolder {

    private VhMultiSearchAlbumWrapperBinding binding;

    public interface Callback {
        void onMoreClicked();
    }

    private CommonRecyclerAdapter<FZICourseVideo> adapter;
    /**
     * Given by whoever builds the row; this row only forwards the more tap and leaves the
     * destination to it.
     */
    private Callback callback;

    public MultiSearchAlbumWrapperVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_multi_search_album_wrapper;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        binding = VhMultiSearchAlbumWrapperBinding.bind(rootView);
        adapter = new CommonRecyclerAdapter<FZICourseVideo>() {

            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                return new FZCourseVideoVH();
            }
        };

        // Two columns, so four items fill two rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object o, int position) {
        bindWrapper(((MultiSearchWrapper) o), position);
    }

    /**
     * Runs on every bind, so both listeners are replaced each time. The items are copied into a
     * new ArrayList, so the adapter does not share the wrapper's own list.
     */
    public void bindWrapper(final MultiSearchWrapper wrapper, int position) {
        // The presenter has already cut this list to at most four items.
        adapter.setItems(new ArrayList<FZICourseVideo>(wrapper.album));
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The item is looked up by the clicked position when the tap happens; a null
                // result opens nothing.
                FZICourseVideo item = adapter.getItem(position);
                if (item != null) {
                    context.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, item.getId(), 1000));
                }
            }
        });

        binding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMoreClicked();
            }
        });
    }
}
