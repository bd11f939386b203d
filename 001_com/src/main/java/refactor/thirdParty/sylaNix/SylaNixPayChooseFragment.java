/*
 * The presenter drives this view through showLoading, showError and showLevels, which switch
 * between the placeholder and the content and refill the two level grids. A tap in either grid
 * goes to showSelectedLevel, which keeps one selection across both grids and records the chosen
 * level and its type in mSelectedLevel and mSelectedType. onViewClicked reads those two fields,
 * asks the presenter for the matching FZSylaNixInfo and starts payment for its first package, so a
 * level must be selected before it does anything.
 */
package refactor.thirdParty.sylaNix;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import refactor.business.payDetail.common.CommonPayActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZPlaceHolderView;

/**
 * Chooses the abcTime reading level and card (monthly or yearly) and opens the app's pay screen
 * for its package; the activity gets the result under request code 100.
 */
public class SylaNixPayChooseFragment extends FZBaseFragment<SylaNixPayChooseContract.Presenter>
        implements SylaNixPayChooseContract.View {

    RecyclerView mRvMonthLevel;
    RecyclerView mRvYearLevel;
    TextView mTvLevelCount;
    TextView mTvPictureBookCount;
    TextView mTvValidityPeriod;
    TextView mTvPrice;
    TextView mTvOriginalPrice;
    TextView mTvCardType;
    ViewGroup mLayoutRoot;
    View mLayoutContent;

    private FZPlaceHolderView mPlaceHolderView;
    private final List<SylaNixLevel> mMonthLevels = new ArrayList<>();
    private final List<SylaNixLevel> mYearLevels = new ArrayList<>();
    private CommonRecyclerAdapter<SylaNixLevel> mMonthAdapter;
    private CommonRecyclerAdapter<SylaNixLevel> mYearAdapter;
    private SylaNixLevel mSelectedLevel;
    private int mSelectedType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_abc_time_pay_choose, container, false);
        ButterKnife.bind(this, view);
        // The placeholder is attached to the root layout and hidden at once; it only appears when
        // showLoading or showError hide the content.
        mPlaceHolderView = new FZPlaceHolderView(mActivity);
        mPlaceHolderView.attachTo(mLayoutRoot);
        mPlaceHolderView.hide();
        // Each adapter gets its own list and a type, 1 for the month grid and 2 for the year grid;
        // the type travels with every tap into showSelectedLevel and mSelectedType.
        mMonthAdapter = createLevelAdapter(mMonthLevels, 1);
        mYearAdapter = createLevelAdapter(mYearLevels, 2);
        // Both grids lay out their levels three to a row.
        mRvMonthLevel.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvMonthLevel.setAdapter(mMonthAdapter);
        mRvYearLevel.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvYearLevel.setAdapter(mYearAdapter);
        return view;
    }

    /**
     * The click listener closes over the same list object that showLevels clears and refills, so
     * taps always index the grid's current contents.
     */
    private CommonRecyclerAdapter<SylaNixLevel> createLevelAdapter(final List<SylaNixLevel> levels, final int type) {
        CommonRecyclerAdapter<SylaNixLevel> adapter = new CommonRecyclerAdapter<SylaNixLevel>(levels) {
            @Override
            public BaseViewHolder<SylaNixLevel> createItemViewHolder(int viewType) {
                return new LevelVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the current list, such as a negative position, are dropped
                // instead of throwing from get.
                if (position < 0 || position >= levels.size()) {
                    return;
                }
                showSelectedLevel(levels.get(position), type);
            }
        });
        return adapter;
    }

    @Override
    public void showLoading() {
        // Content is hidden so that only the placeholder's loading state shows; showLevels brings
        // it back.
        mLayoutContent.setVisibility(View.GONE);
        mPlaceHolderView.showLoading();
    }

    @Override
    public void showError() {
        mLayoutContent.setVisibility(View.GONE);
        mPlaceHolderView.showError();
    }

    @Override
    public void showLevels(List<SylaNixLevel> monthList, List<SylaNixLevel> yearList) {
        // Arriving data ends the loading or error state: the placeholder is hidden and the content
        // shown.
        mPlaceHolderView.hide();
        mLayoutContent.setVisibility(View.VISIBLE);
        // The lists are final and refilled in place rather than replaced, because the click
        // listeners built in onCreateView hold these same list objects.
        mMonthLevels.clear();
        mMonthLevels.addAll(monthList);
        mYearLevels.clear();
        mYearLevels.addAll(yearList);
        // An empty list hides its grid entirely; for example, no year levels leaves only the month
        // grid visible.
        mRvMonthLevel.setVisibility(monthList.isEmpty() ? View.GONE : View.VISIBLE);
        mRvYearLevel.setVisibility(yearList.isEmpty() ? View.GONE : View.VISIBLE);
        mMonthAdapter.notifyDataSetChanged();
        mYearAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the level as the only selected one of both lists and shows its package.
     */
    @Override
    public void showSelectedLevel(SylaNixLevel level, int type) {
        // Every level in both lists is cleared first, so at most one item across the two grids is
        // selected, even when the new level comes from the other grid.
        for (SylaNixLevel item : mMonthLevels) {
            item.setSelected(false);
        }
        for (SylaNixLevel item : mYearLevels) {
            item.setSelected(false);
        }
        level.setSelected(true);
        mSelectedLevel = level;
        mSelectedType = type;
        // Both adapters are refreshed because the previously selected item may sit in the other
        // grid.
        mMonthAdapter.notifyDataSetChanged();
        mYearAdapter.notifyDataSetChanged();

        // Type 2 shows the year-card label; 1 or any other value shows the month-card label.
        mTvCardType.setText(type == 2 ? "年卡" : "月卡");
        mTvLevelCount.setText(String.valueOf(level.getLevelNum()));
        mTvPictureBookCount.setText(String.valueOf(level.getBookNum()));
        mTvValidityPeriod.setText(level.getDaysDesc());
        mTvPrice.setText(String.valueOf(level.getAmount()));
        mTvOriginalPrice.setText(String.valueOf(level.getOldAmount()));
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, which
        // crosses out the original price.
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The crossed-out price appears only when it exceeds the current one: an old price of 198
        // against 98 shows it, and equal prices hide it.
        mTvOriginalPrice.setVisibility(level.getOldAmount() > level.getAmount() ? View.VISIBLE : View.GONE);
    }

    void onViewClicked() {
        // Without a tapped level there is nothing to pay for, so the click is ignored.
        if (mSelectedLevel == null) {
            return;
        }
        FZSylaNixInfo info = mPresenter.getSylaNixInfo(mSelectedLevel, mSelectedType);
        // A missing info object or an empty package list is shown as the error state, which also
        // hides the content.
        if (info == null || info.packages == null || info.packages.isEmpty()) {
            showError();
            return;
        }
        // Only the first package's id is passed to the pay screen, even if the info lists several.
        mActivity.startActivityForResult(CommonPayActivity.createIntent(mActivity, info.packages.get(0).id, null), 100);
    }

    private static class LevelVH extends BaseViewHolder<SylaNixLevel> {
        private TextView nameView;

        @Override
        public void initView(View view) {
            nameView = view.findViewById(R.id.tv_level_name);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fz_item_abc_time_pay_choose_level;
        }

        @Override
        public void bindData(SylaNixLevel level, int position) {
            nameView.setText(level.getLevelName());
            // The item view's selected state mirrors the level's flag, so the layout can style the
            // chosen level; showSelectedLevel sets that flag and refreshes the grids.
            getItemView().setSelected(level.isSelected());
        }
    }
}
