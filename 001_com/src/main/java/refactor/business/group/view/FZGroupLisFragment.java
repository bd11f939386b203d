/*
 * Shows a list of groups for one group type, with a grid of that type's tags above it. The type
 * and its tags come from the host FZTabGroupListActivity in onAttach. Choosing a tag marks it
 * selected and asks the presenter to reload groups for that type and tag. One tag adapter feeds
 * two grids, one in a list header and one in a panel added to the fragment's root view, so both
 * show the same selection. While the user drags the list past the header, a more button appears,
 * and tapping it opens the tag panel; group rows open one of two detail screens chosen by the
 * group's gtype.
 */
package refactor.business.group.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.log.AppLog;
import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.prilavex.peiyin.util.AppUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import io.rong.imlib.R;

import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.group.activity.FZTabGroupListActivity;
import refactor.business.group.contract.FZGroupListContract;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.group.view.viewholder.FZGroupTagVH;
import refactor.business.group.view.viewholder.FZGroupVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.RefreshView.FZRefreshListener;

public class FZGroupLisFragment extends FZBaseListFragment<FZGroupListContract.Presenter> implements FZGroupListContract.View, View.OnClickListener {
    /**
     * Group type read from the host activity in onAttach; onCreateView reads its tags and selected
     * tag, so it must be set before the view is built, and selectTag changes the isSelect flags of
     * its tag list in place.
     */
    private FZGroupType selectedType;

    /**
     * A single adapter over selectedType.tag, bound to both headerGrid and tagGrid, so one
     * notifyDataSetChanged call redraws both grids.
     */
    private CommonAdapter<FZGroupTag> tagAdapter;
    /**
     * Wraps the presenter's own data list, so rows the presenter adds show only after
     * notifyDataSetChanged, which setLoadMoreEnabled issues.
     */
    private CommonAdapter<FZPersonGroup.FZPersonGroupItem> groupAdapter;

    //大view容器
    private ViewGroup container;
    //整个popup view
    private View popupView;
    //更多按钮
    private View moreButton;
    //选中的tag文字
    private TextView selectedTagText;
    //tagGroup
    private View tagPanel;
    //tag网格view
    private GridView tagGrid;
    //header view
    private View headerView;
    //header view的Grid view
    private GridView headerGrid;
    //滚动flag
    private boolean isScrolling;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FZTabGroupListActivity) {
            selectedType = ((FZTabGroupListActivity) context).getGroupType();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parameter is replaced by the base class's root view, and that root is stored in the
        // field before initViews because initPopupView adds the popup panel to it; storing it
        // later would leave the field null at that point.
        container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        this.container = container;
        if (container != null) {
            container.setBackgroundResource(R.color.bg_color_gray);
        }
        initViews();
        // Pull-to-refresh is turned off and onRefresh does nothing; only loading the next page is
        // forwarded to the presenter.
        refreshListView.setRefreshEnable(false);
        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        refreshListView.showLoading();


        final ListView listView = refreshListView.getListView();

        groupAdapter = new CommonAdapter<FZPersonGroup.FZPersonGroupItem>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZPersonGroup.FZPersonGroupItem> createViewHolder(int i) {
                return new FZGroupVH(mPresenter.getGroupVHParam());
            }
        };
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                AppLog.debug(TAG, "onScrollStateChanged:" + scrollState);
                // Only a touch drag sets the flag and only the idle state clears it, so a fling
                // that follows a drag keeps it true, while onScroll calls made before any touch
                // are ignored.
                if (SCROLL_STATE_TOUCH_SCROLL == scrollState) isScrolling = true;
                else if (scrollState == SCROLL_STATE_IDLE) isScrolling = false;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int i2) {
                // With one header view, a firstVisibleItem of 1 or more means the header grid has
                // scrolled off, so the more button is offered; in both branches an open tag panel
                // is closed again.
                AppLog.debug(TAG, "onScroll,firstVisibleItem:" + firstVisibleItem);
                //滑动时悬浮
                if (!isScrolling) return;
                //滚过header后显示更多按钮
                if (firstVisibleItem >= listView.getHeaderViewsCount()) {
                    moreButton.setVisibility(View.VISIBLE);
                    tagPanel.setVisibility(View.GONE);
                } else {
                    moreButton.setVisibility(View.GONE);
                    tagPanel.setVisibility(View.GONE);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // List positions count the header rows first, so they are shifted to adapter
                // indexes: with one header, position 3 is data item 2.
                int dataPos = pos - listView.getHeaderViewsCount();
                FZPersonGroup.FZPersonGroupItem item = groupAdapter.getItem(dataPos);
                if (item != null) {
                    // gtype 1 opens FZGroupSimpleDetailActivity through setGroupId; every other
                    // value opens GroupSimpleDetailAcitity with a "group_id" string extra.
                    if (item.gtype != 1) {
                        FZOriginJump jump = GroupSimpleDetailAcitity.createJump(mActivity);
                        jump.putString("group_id", item.id);
                        jump.start();
                    } else {
                        FZOriginJump jump = FZGroupSimpleDetailActivity.createJump(mActivity);
                        jump.setGroupId(item.id);
                        jump.start();
                    }
                }
            }
        });
        listView.setAdapter(groupAdapter);
        return container;
    }

    private void initViews() {
        initHeaderView();
        initPopupView();
    }

    private void initHeaderView() {
        // Inflated without a parent and then added as the list header; its grid is later sized by
        // updateGridHeight, which casts the grid's layout params to RelativeLayout.LayoutParams.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.fz_layout_group_header, null);
        headerGrid = (GridView) headerView.findViewById(R.id.grid_view);
        tagAdapter = new CommonAdapter<FZGroupTag>(selectedType.tag) {
            @Override
            public BaseViewHolder<FZGroupTag> createViewHolder(int i) {
                return new FZGroupTagVH();
            }
        };
        headerGrid.setAdapter(tagAdapter);
        headerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectTag(i);
            }
        });
        refreshListView.getListView().addHeaderView(headerView);
    }

    private void initPopupView() {
        // The popup holds the more button, the selected tag label and a second tag grid; it is
        // appended as the last child of the root container.
        popupView = LayoutInflater.from(mActivity).inflate(R.layout.fz_layout_popup_group_tag, null);
        moreButton = popupView.findViewById(R.id.more_button);
        selectedTagText = (TextView) popupView.findViewById(R.id.selected_tag_text);
        selectedTagText.setText(selectedType.getSelectTag().name);
        tagPanel = popupView.findViewById(R.id.tag_layout);
        tagGrid = (GridView) tagPanel.findViewById(R.id.grid_view);
        tagGrid.setAdapter(tagAdapter);
        // The divider is hidden in this copy of the tag layout.
        tagPanel.findViewById(R.id.divider).setVisibility(View.GONE);
        moreButton.setOnClickListener(this);
        tagGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectTag(i);
            }
        });
        container.addView(popupView);
    }

    /**
     * Redraws the tags and the label from the selection already held by selectedType, then asks
     * the presenter to load groups for that type and tag, passing true as selectTag does.
     */
    public void refreshData() {
        tagAdapter.notifyDataSetChanged();
        selectedTagText.setText(selectedType.getSelectTag().name);
        mPresenter.loadGroups(true, selectedType.id, selectedType.getSelectTag().id);
    }

    /**
     * Each change of the load-more state also redraws the group rows and resizes both tag grids to
     * the current tag count.
     */
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
        groupAdapter.notifyDataSetChanged();
        updateGridHeight(selectedType.tag.size(), headerGrid);
        updateGridHeight(selectedType.tag.size(), tagGrid);
    }

    /**
     * Height is the row count times 55dp for a 4-column grid, with rows rounded up: 10 tags give 2
     * full rows plus a remainder of 2, so 3 rows and 165dp; 8 tags give 110dp; no tags give a
     * height of 0. The parameter hides the tagGrid field.
     */
    private void updateGridHeight(int tagCount, GridView tagGrid) {
        final int columns = 4;
        int count = tagCount / columns;
        if (tagCount % columns > 0) ++count;
        RelativeLayout.LayoutParams tagGridLayoutParams = (RelativeLayout.LayoutParams) tagGrid.getLayoutParams();
        tagGridLayoutParams.height = AppUtils.dpToPx(count * 55);
        tagGrid.setLayoutParams(tagGridLayoutParams);
    }

    /**
     * Every tag's flag is cleared before the chosen one is set, leaving only that tag marked; the
     * label and the group list then follow the new tag.
     */
    private void selectTag(int position) {
        FZGroupTag tag = tagAdapter.getItem(position);
        for (FZGroupTag tag1 : selectedType.tag) {
            tag1.isSelect = false;
        }
        tag.isSelect = true;
        tagAdapter.notifyDataSetChanged();
        selectedTagText.setText(tag.name);
        mPresenter.loadGroups(true, selectedType.id, tag.id);
    }

    @Override
    public void onClick(View v) {
        // Only the more button is registered with this listener; tapping it swaps the button for
        // the full tag panel, which the next drag past the header closes.
        if (v.getId() == R.id.more_button) {
            moreButton.setVisibility(View.GONE);
            tagPanel.setVisibility(View.VISIBLE);
        }
    }
}
