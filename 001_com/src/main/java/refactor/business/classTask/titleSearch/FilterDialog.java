/*
 * Shows a list of filter groups in a dialog pinned to the right edge, 325dp wide and full height.
 * Each group row, a FilterVH, has a header that folds its options open or shut, and a three-column
 * grid of FilterItemVH options where a tap selects the tapped option and clears the rest.
 * Selection is written straight into the FilterData items passed to the constructor, so the caller
 * sees it through that same list. Reset restores each group's checked value, and confirm only
 * calls FilterListener.onConfirm.
 */
package refactor.business.classTask.titleSearch;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

public class FilterDialog extends AlertDialog {

    private List<FilterData> filters;
    private FilterListener listener;
    private CommonRecyclerAdapter<FilterData> adapter;

    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;

    public FilterDialog(Context context, List<FilterData> filters, FilterListener listener) {
        super(context, R.style.CustomDialog);
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter);
        // bind must follow setContentView, since mRvFilter is looked up in that layout.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.FilterDialogAnims);
            // The width is converted from dp so the panel keeps the same physical size across
            // screen densities.
            window.setLayout(FZScreenUtils.dp2px(getContext(),325), FrameLayout.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(true);
        // The outer adapter wraps the same filters list, so changes to its items appear after
        // notifyDataSetChanged.
        adapter = new CommonRecyclerAdapter<FilterData>(filters) {
            @Override
            public BaseViewHolder<FilterData> createItemViewHolder(int viewType) {
                return new FilterVH();
            }
        };
        mRvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvFilter.setAdapter(adapter);
    }

    @OnClick({R.id.txt_reset, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_reset:
                for (FilterData filter : filters) {
                    for (FilterData.Item item : filter.getList()) {
                        // Example: a group whose checked value is "2", with item values "1", "2"
                        // and "3", ends with only the second item selected.
                        item.setSelected(filter.getChecked().equals(item.getValue()));
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.txt_confirm:
                // Confirm does not dismiss the dialog in this method.
                listener.onConfirm();
                break;
        }
    }

    @Override
    public void show() {
        // The adapter is created in onCreate, which runs on the first show, so the refresh must
        // come after super.show; it also redraws data that changed while the dialog was hidden.
        super.show();
        adapter.notifyDataSetChanged();
    }

    public class FilterVH extends FZBaseViewHolder {
        @BindView(R.id.txt_name)
        TextView mTvName;
        @BindView(R.id.img_arrow)
        ImageView mImgArrow;
        @BindView(R.id.rv_category)
        RecyclerView mRvCategory;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.layout_name)
        View mLayoutName;

        private CommonRecyclerAdapter<FilterData.Item> itemAdapter;

        FilterVH() {
        }

        @Override
        public void bindData(Object item, int position) {
            bindCategory((FilterData) item, position);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        public void bindCategory(FilterData category, int position) {
            // The divider above a group is hidden for the first group only.
            mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            mTvName.setText(category.getName());
            mLayoutName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The open or shut state set by a tap lives only in the view and not in
                    // FilterData, so any rebind, such as after reset or show, returns it to what
                    // isHide says.
                    if (mRvCategory.getVisibility() == View.VISIBLE) {
                        mRvCategory.setVisibility(View.GONE);
                        mImgArrow.setRotation(0);
                    } else {
                        mRvCategory.setVisibility(View.VISIBLE);
                        mImgArrow.setRotation(180);
                    }
                }
            });
            mRvCategory.setVisibility(category.isHide() ? View.GONE : View.VISIBLE);
            // An open grid shows the arrow at 0 degrees and a shut one at 180, matching the header
            // toggle above.
            if (mRvCategory.getVisibility() == View.VISIBLE) {
                mImgArrow.setRotation(0);
            } else {
                mImgArrow.setRotation(180);
            }
            // The option adapter is made once per holder and reused; its items and click listener
            // are replaced on each bind because a recycled holder may receive another group.
            if (itemAdapter == null) {
                itemAdapter = new CommonRecyclerAdapter<FilterData.Item>() {
                    @Override
                    public BaseViewHolder<FilterData.Item> createItemViewHolder(int viewType) {
                        return new FilterItemVH();
                    }
                };
            }
            itemAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    for (FilterData.Item item : category.getList()) {
                        // Only the tapped position becomes selected, and tapping the selected
                        // option again keeps it selected, so tapping cannot leave a group empty.
                        item.setSelected(position == category.getList().indexOf(item));
                    }
                    // Only this group's grid is redrawn; the outer list is not notified.
                    itemAdapter.notifyDataSetChanged();
                }
            });
            itemAdapter.setItems(category.getList());
            mRvCategory.setLayoutManager(new GridLayoutManager(context, 3));
            mRvCategory.setAdapter(itemAdapter);
        }
    }

    public class FilterItemVH extends FZBaseViewHolder {
        @BindView(R.id.txt_name)
        TextView mTvName;

        FilterItemVH() {
        }

        @Override
        public void bindData(Object item, int position) {
            bindItem((FilterData.Item) item, position);
        }

        public void bindItem(FilterData.Item item, int position) {
            mTvName.setText(item.getName());
            // The TextView's selected state carries the item's flag, so any state list in its
            // layout can draw it.
            mTvName.setSelected(item.isSelected());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_chooseble_list;
        }
    }

    /**
     * onConfirm takes no arguments; the choices exist only as the selected flags in the FilterData
     * list the dialog was given.
     */
    public interface FilterListener {
        void onConfirm();
    }
}
