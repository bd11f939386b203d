/*
 * Popup that lists levels in a RecyclerView, highlights the selected one, and on a tap forwards
 * the row to a caller-supplied listener before closing itself. Callers configure it through the
 * chaining setters setLevels, setSelectedLevel and setItemClickListener. initView reads those
 * fields, so the values present when it runs decide what is shown.
 */
package com.sylanix.library.mvp.libraryentrance;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.lib.widget.popup.BasePopup;
import com.sylanix.lib_common.base.baseadapter.CommonAdapter;
import com.sylanix.lib_common.base.baseadapter.MultiItemTypeAdapter;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.libraryentrance.data.BookLevelData;

import java.util.ArrayList;
import java.util.List;

public class LevelSelectView extends BasePopup {

    private String selectedLevel = null;
    private List<List<String>> levels = null;
    private MultiItemTypeAdapter.OnItemClickListener itemClickListener;

    public LevelSelectView(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    /**
     * Each inner list is read as id at index 0 and name at index 1, so a list with fewer than two
     * elements throws IndexOutOfBoundsException. Returns null rather than an empty list when no
     * levels were set.
     */
    private List<BookLevelData> buildLevelList() {
        List<BookLevelData> levelsList = new ArrayList<>();
        if (levels == null) {
            return null;
        }
        for (List<String> item : levels) {
            BookLevelData e = new BookLevelData();
            e.cat_name = item.get(1);
            e.id = item.get(0);
            levelsList.add(e);
        }
        return levelsList;
    }

    @Override
    protected void initView(View contentView) {
        List<BookLevelData> listLevelData = buildLevelList();
        RecyclerView rcListLevel = (RecyclerView) contentView.findViewById(R.id.rv_level_select);
        rcListLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        // Selection matches on cat_name rather than id, so setSelectedLevel needs the display
        // name. The index is captured once, so the highlight does not follow later changes while
        // the popup is open.
        final int selectedIndex = this.findLevelIndex(selectedLevel, listLevelData);
        CommonAdapter<BookLevelData> levelAdapter = new CommonAdapter<BookLevelData>(getContext(),
                R.layout.abc_reading_item_level_layout, listLevelData) {
            @Override
            protected void convert(ViewHolder holder, BookLevelData entity, int position) {
                // Every row hides the grade label and shows its divider unless it is the first
                // row. The level label reads "Level A" for cat_name "A".
                holder.setText(R.id.tv_level_name, String.format("Level %s", entity.cat_name)).setVisible(R.id.tv_grade_name, false).setVisible(R.id.iv_divider, position != 0);
                TypefaceUtils.applyTypefaceToAll("", (TextView)holder.getView(R.id.tv_level_name), (TextView)holder.getView(R.id.tv_grade_name));
                // The selected row gets clr_fffaf5 text and the others clr_d7a944; both labels are
                // coloured, including the hidden grade label.
                if (selectedIndex == position) {
                    holder.setTextColor(R.id.tv_grade_name, ContextCompat.getColor(mContext, R.color.clr_fffaf5));
                    holder.setTextColor(R.id.tv_level_name, ContextCompat.getColor(mContext, R.color.clr_fffaf5));
                } else {
                    holder.setTextColor(R.id.tv_grade_name, ContextCompat.getColor(mContext, R.color.clr_d7a944));
                    holder.setTextColor(R.id.tv_level_name, ContextCompat.getColor(mContext, R.color.clr_d7a944));
                }
            }
        };
        levelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, holder, position);
                }
                // The popup dismisses after every tap, whether or not a listener is set.
                LevelSelectView.this.dismiss();
            }
        });
        rcListLevel.setAdapter(levelAdapter);
        // Scrolls only when the selected level was found among the rows.
        if (selectedIndex != -1) {
            rcListLevel.smoothScrollToPosition(selectedIndex);
        }
    }

    public LevelSelectView setSelectedLevel(String currentLevel) {
        this.selectedLevel = currentLevel;
        return this;
    }

    /**
     * Linear scan that returns the first row whose cat_name equals level. A null list gives -1,
     * and a null level matches only a row with a null cat_name.
     */
    private int findLevelIndex(String level, List<BookLevelData> levels) {
        for (int i = 0; levels != null && i < levels.size(); i++) {
            if (TextUtils.equals(level, levels.get(i).cat_name)) {
                return i;
            }
        }
        return -1;
    }

    public LevelSelectView setLevels(List<List<String>> levels) {
        this.levels = levels;
        return this;
    }

    public LevelSelectView setItemClickListener(MultiItemTypeAdapter.OnItemClickListener itemClickListener2) {
        this.itemClickListener = itemClickListener2;
        return this;
    }

}
