/*
 * Lays out a picture pick test as a two-column grid and creates one PickPictureOptionVH per
 * option, giving it the test's correct index. Both factory methods read the test field, so they
 * rely on bindTest having stored it before they are called.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickPictureTest;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PickPictureTestVH<D extends PickPictureTest> extends BasePickTestVH<D> {

    public PickPictureTestVH(TestListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<PickData.Item> list = test.getPickData().getItems();
                // With exactly three options, the last one spans both columns: positions 0 and 1
                // share the first row and position 2 fills the second. With any other count, each
                // cell takes one column.
                return list.size() == 3 && position == list.size() - 1 ? 2 : 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_picture_text;
    }

    @Override
    public CommonRecyclerAdapter createAdapter() {
        return new CommonRecyclerAdapter<PickData.Item>(test.getPickData().getItems()) {
            @Override
            public BaseViewHolder<PickData.Item> createItemViewHolder(int viewType) {
                // A new option holder is created for each row, so each one receives the correct
                // index at creation.
                return new PickPictureOptionVH(test.getPickData().getCorrectIndex());
            }
        };
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_pick_option;
    }
}
