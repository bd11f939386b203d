/*
 * Hosts the circle ranking screen. The base activity supplies the fragment and a title bar whose
 * right-hand text view acts as a period picker. Tapping that text opens or closes a drop-down
 * listing every FZRankDateType. The menuShowing flag decides which of the two a tap does, and the
 * arrow icon mirrors it. Picking an entry passes the new type to the fragment registered in
 * createFragment, relabels the text view, stores the selection index in the popup and closes it.
 */
package refactor.business.circle.rank;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.circle.rank.bean.FZRankDateType;
import refactor.business.circle.widget.FZMenusPopWin;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZScreenUtils;

/**
 * Function:明星圈-圈子排行
 *
 */
public class FZCircleRankActivity extends FZBaseFragmentActivity implements FZMenusPopWin.OnItemClickListener {

    /**
     * Period shown before any choice is made. The fragment's presenter also starts with it, and
     * the popup's first selected row is looked up from it.
     */
    public static final FZRankDateType defaultDateType = FZRankDateType.WEEK;
    private FZMenusPopWin dateMenuPopWin;
    private boolean menuShowing = false;
    /**
     * Filled in onCreate in enum declaration order, so an index here matches a row position in the
     * popup.
     */
    private List<FZRankDateType> dateTypes = new ArrayList<>();

    /**
     * Set to the fragment returned by createFragment, and null-checked before use.
     */
    private OnDateTypeSelectedListener dateTypeListener;

    public interface OnDateTypeSelectedListener {
        void onDateTypeSelected(FZRankDateType rankType);
    }

    private void dismissDateMenu() {
        if (dateMenuPopWin != null) {
            dateMenuPopWin.dismiss();
        }
        menuShowing = false;
        showDownArrow();
    }

    private void showDateMenu() {
        // The popup is built only on first opening, after onCreate has filled dateTypes. Later
        // openings reuse it and keep its last selection.
        if (dateMenuPopWin == null) {
            dateMenuPopWin = new FZMenusPopWin(this, dateTypes);
            dateMenuPopWin.setSelectedIndex(getDateTypeIndex(defaultDateType));
            dateMenuPopWin.setOnItemClickListener(this);
        }
        menuShowing = true;
        showUpArrow();
        dateMenuPopWin.showAsDropDown(contentContainer);
    }

    private void showUpArrow() {
        Drawable drawable = getResources().getDrawable(R.drawable.allup);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; with empty bounds the arrow would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, drawable, null);
        mTvRight.setCompoundDrawablePadding(FZScreenUtils.dp2px(FZCircleRankActivity.this, 5));
    }

    private void showDownArrow() {
        Drawable drawable = getResources().getDrawable(R.drawable.alldown);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, drawable, null);
        mTvRight.setCompoundDrawablePadding(FZScreenUtils.dp2px(FZCircleRankActivity.this, 5));
    }

    @Override
    public Fragment createFragment() {
        FZCircleRankFragment fragment = new FZCircleRankFragment();
        // Keeps the fragment as the receiver of period choices made in the menu.
        dateTypeListener = fragment;
        return fragment;
    }

    @Override
    public void onSelected(int dismissAnchorId) {
        dismissDateMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (FZRankDateType type : FZRankDateType.values()) {
            dateTypes.add(type);
        }

        mTvTitle.setText(R.string.circle_rank);
        mTvRight.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_create_rank).setVisibility(View.GONE);
        mTvRight.setText(defaultDateType.name);
        showDownArrow();
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, not the popup itself, decides the toggle. Both places in this class
                // that close the menu go through dismissDateMenu, which resets the flag and the
                // arrow.
                if (menuShowing) {
                    dismissDateMenu();
                } else {
                    showDateMenu();
                }
            }
        });
    }

    private int getDateTypeIndex(FZRankDateType typeObj) {
        for (int i = 0; i < dateTypes.size(); i++) {
            FZRankDateType type = dateTypes.get(i);
            if (type == typeObj) {
                return i;
            }
        }
        // Falls back to the first row when the type is not in the list. The comparison is by
        // identity, which is enough for enum constants.
        return 0;
    }

    @Override
    public void onItemClick(int position, Object itemValue) {
        selectDateType(position, (FZRankDateType) itemValue);
    }

    public void selectDateType(int position, FZRankDateType type) {
        if (dateTypeListener != null) {
            dateTypeListener.onDateTypeSelected(type);
        }
        mTvRight.setText(type.name);
        // Reached through onItemClick from the popup, so the popup already exists here.
        dateMenuPopWin.setSelectedIndex(position);
        dismissDateMenu();
    }

}
