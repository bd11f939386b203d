/*
 * Shows one pick-word question: a word label, a rounded picture and a two-column grid of answer
 * options. It builds on BasePickTestVH. In initView it adds transparent spacers between grid
 * cells. createAdapter wraps the test's pick items and gives every option holder the correct
 * index, so each option can judge itself. bindData refreshes the word and picture after the base
 * class binds.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickWordTest;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * description ：选词测试视图
 */
public class PickWordTestVH<D extends PickWordTest> extends BasePickTestVH<D> {

    private TextView description;
    private ImageView picture;

    /**
     * One options object is created per holder and updated on every bind with the new URL,
     * transformations and radius before it is passed to the loader.
     */
    private LoaderOptions loaderOptions = Injection.createPlaceholderOptions();

    public PickWordTestVH(TestListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_word;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        picture = itemView.findViewById(R.id.img_picture);
        description = itemView.findViewById(R.id.tv_description);

        // DividerItemDecoration.VERTICAL offsets each item by the drawable's intrinsic height. The
        // drawable is fully transparent, so the grid gets a 20dp empty gap below every cell and no
        // line is drawn.
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setAlpha(0);
        shapeDrawable.setIntrinsicHeight(FZUtils.dpToPx(context, 20));
        divider.setDrawable(shapeDrawable);
        recyclerView.addItemDecoration(divider);
        // The HORIZONTAL divider instead offsets each item by the intrinsic width, giving a 10dp
        // transparent gap to the right of every cell in the two columns.
        divider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        shapeDrawable = new ShapeDrawable();
        shapeDrawable.setAlpha(0);
        shapeDrawable.setIntrinsicWidth(FZUtils.dpToPx(context, 10));
        divider.setDrawable(shapeDrawable);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public CommonRecyclerAdapter createAdapter() {
        return new CommonRecyclerAdapter<PickData.Item>(test.getPickData().getItems()) {
            @Override
            public BaseViewHolder<PickData.Item> createItemViewHolder(int i) {
                // The correct index is read from the same pick data as the item list, so positions
                // in the adapter match the index the option holder compares against.
                return new PickWordOptionVH<>(test.getPickData().getCorrectIndex());
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_pick_option;
    }

    @Override
    public void bindData(D pickWordTest, int position) {
        super.bindData(pickWordTest, position);

        // A missing word uses INVISIBLE rather than GONE, so the label keeps its space and the
        // picture and grid do not shift between questions.
        if (FZUtils.isNullOrEmpty(pickWordTest.getWord())) {
            description.setVisibility(View.INVISIBLE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(pickWordTest.getWord());
        }

        ImageLoader instance = ImageLoader.getInstance();
        // The test's meaning value is the URL given to the loader. The picture is center-cropped
        // and then rounded with a 15dp radius.
        instance.load(picture, loaderOptions.setUrl(pickWordTest.getMeaning())
                .setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                        LoaderOptions.Transformation.ROUND})
                .setRoundRadius(FZUtils.dpToPx(context, 15)));
    }
}
