/*
 * Lays out a pick test with an optional tip (a picture, a text or both) above a list or grid of
 * choices, and reports the user's single answer to the test listener. bindData only stores the
 * test. Each show method builds a fresh adapter over the choice items. Its callback writes the
 * chosen position into every item, scores it against getCorrectIndex and redraws all rows. Text
 * choices stack vertically and picture choices fill a two-column grid. Answering reads the stored
 * test, so bindData must run before any choice is made.
 */
package com.fz.module.maincourse.lessonTest.pickPictureTest.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.BaseTestVH;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.pickPictureTest.PickData;
import com.fz.module.maincourse.lessonTest.pickPictureTest.PickPicture;
import com.fz.module.maincourse.lessonTest.pickPictureTest.PickPictureTextTest;
import com.fz.module.maincourse.lessonTest.pickPictureTest.PickText;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * describe : base holder of the pick tests with an optional picture / text tip
 */

public abstract class PickPictureTextTestVH<D extends PickPictureTextTest> extends BaseTestVH<D> {
    /**
     * Column count for both picture grids; the span lookups also return it so that one item can
     * fill a whole row.
     */
    final int spanCount = 2;
    @BindView(R.id.img_picture)
    ImageView mImgPicture;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.layout_text_picture)
    LinearLayout mLayoutTextPicture;
    @BindView(R.id.rv_pick_small)
    RecyclerView mRvPickSmall;
    @BindView(R.id.layout_have_tip)
    LinearLayout mLayoutHaveTip;
    @BindView(R.id.rv_pick_picture)
    RecyclerView mRvPickBig;

    /**
     * Image options from Injection, shared by showTipPictureText and showTipPicture.
     */
    private LoaderOptions loaderOptions;
    /**
     * The test last passed to bindData; onAnswered reads its id and auto-next flag, so an answer
     * before any bindData call would dereference null.
     */
    private D test;

    PickPictureTextTestVH(@NonNull TestListener listener) {
        super(listener);
        loaderOptions = Injection.provideLoaderOptions();

    }

    @Override
    public void a(View view) {
        super.a(view);
        // Sizes the tip picture from the screen height, keeping a 258:137 shape scaled from a
        // 667-high design. With a 1334 px screen height, dp2px(258)=516 and dp2px(667)=1334, width
        // = 1334*516/1334 = 516 px and height = 516*dp2px(137)/516 = dp2px(137). Multiplying
        // before dividing keeps integer truncation to one step.
        ViewGroup.LayoutParams params = mImgPicture.getLayoutParams();
        params.width = FZUtils.getScreenHeight(context) * FZUtils.dp2px(context,258) / FZUtils.dp2px(context,667);
        params.height = params.width * FZUtils.dp2px(context,137) / FZUtils.dp2px(context,258);
        mImgPicture.setLayoutParams(params);
    }

    @Override
    public void bindData(D item, int position) {
        this.test = item;

    }

    @Override
    public int f() {
        return R.layout.module_maincourse_item_lesson_test_pick_picture_text;
    }

    /**
     * A correct pick passes the test's auto-next flag as the third argument and a wrong pick
     * always passes true there; the score sent for the test id is 100 or 0.
     */
    private void onAnswered(boolean isCorrect) {
        if (isCorrect) {
            mListener.onAnswer(isCorrect, true, test.isAutoNext(), null, true);
        } else {
            mListener.onAnswer(isCorrect, true, true, null, true);
        }
        mListener.onScore(test.getTestId(), isCorrect ? 100 : 0);
    }

    /**
     * Text choices in the big list, drawn as wide PickTextVH rows because bigWidth is true.
     */
    void showPickTextBig(final PickText pickText) {
        mRvPickBig.setVisibility(View.VISIBLE);
        mRvPickBig.setLayoutManager(new LinearLayoutManager(context));
        // Every holder gets the correct index so each row can compare its own position with it
        // when drawn.
        final CommonRecyclerAdapter<PickData.Item> adapter = new CommonRecyclerAdapter<PickData.Item>(pickText.getItems()) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new PickTextVH<PickData.Item>(pickText.getCorrectIndex(), true);
            }
        };
        adapter.a(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void a(View itemView, int position) {
                // The choice is stored on every item, not only the chosen one, because each row
                // picks its look by comparing its own position with its item's selected index.
                for (PickData.Item item1 : pickText.getItems()) {
                    item1.setSelectedIndex(position);//当前选择的
                    item1.setAnswered(true);
                }
                // Right only when the position equals the correct index; with items 0 to 3 and
                // correct index 2, choosing 2 scores 100 and any other choice 0.
                onAnswered(position == pickText.getCorrectIndex());
                // A full redraw is needed because both the chosen row and the correct row may
                // change look.
                adapter.notifyDataSetChanged();
                adapter.a((CommonRecyclerAdapter.OnItemClickListener) null);

            }
        });
        mRvPickBig.setAdapter(adapter);
    }


    /**
     * Same flow as showPickTextBig, but in the small list with the narrower default PickTextVH
     * rows.
     */
    private void showPickTextSmall(final PickText pickSmall) {
        mRvPickSmall.setVisibility(View.VISIBLE);
        mRvPickSmall.setLayoutManager(new LinearLayoutManager(context));
        final CommonRecyclerAdapter<PickData.Item> adapter = new CommonRecyclerAdapter<PickData.Item>(pickSmall.getItems()) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new PickTextVH<PickData.Item>(pickSmall.getCorrectIndex());
            }
        };
        adapter.a(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void a(View itemView, int position) {
                for (PickData.Item item : pickSmall.getItems()) {
                    item.setSelectedIndex(position);
                    item.setAnswered(true);
                }
                onAnswered(position == pickSmall.getCorrectIndex());
                adapter.notifyDataSetChanged();
                adapter.a((CommonRecyclerAdapter.OnItemClickListener) null);
            }
        });
        mRvPickSmall.setAdapter(adapter);
    }

    /**
     * Picture choices in the small list as a two-column grid drawn by PickPictureSmallVH rows; the
     * answer flow matches the text lists.
     */
    private void showPickPictureSmall(final PickPicture pickPictureSmall) {
        mRvPickSmall.setVisibility(View.VISIBLE);
        final CommonRecyclerAdapter<PickData.Item> adapter = new CommonRecyclerAdapter<PickData.Item>(pickPictureSmall.getItems()) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new PickPictureSmallVH<PickData.Item>(pickPictureSmall.getCorrectIndex());
            }
        };
        adapter.a(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void a(View itemView, int position) {
                for (PickData.Item item : pickPictureSmall.getItems()) {
                    item.setSelectedIndex(position);
                    item.setAnswered(true);
                }

                onAnswered(position == pickPictureSmall.getCorrectIndex());
                adapter.notifyDataSetChanged();
                adapter.a((CommonRecyclerAdapter.OnItemClickListener) null);
            }
        });
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<PickData.Item> data = pickPictureSmall.getItems();
                // With exactly three items the last one spans both columns, giving a 2+1 layout;
                // any other count spans one column per cell. Size 3 and position 2 return 2, and
                // position 1 returns 1.
                if (data.size() == 3 && position == data.size() - 1) {
                    return spanCount;
                }
                return 1;
            }
        });
        mRvPickSmall.setLayoutManager(manager);
        mRvPickSmall.setAdapter(adapter);
    }


    /**
     * Picture choices in the big list with the same grid and span rule as showPickPictureSmall,
     * but drawn by PickPictureVH cells whose padding spaces them.
     */
    void showPickPictureBig(final PickPicture pickPictureBig) {
        mRvPickBig.setVisibility(View.VISIBLE);
        final CommonRecyclerAdapter<PickData.Item> adapter = new CommonRecyclerAdapter<PickData.Item>(pickPictureBig.getItems()) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new PickPictureVH<PickData.Item>(pickPictureBig.getCorrectIndex());
            }
        };
        adapter.a(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void a(View itemView, int position) {
                for (PickData.Item item1 : pickPictureBig.getItems()) {
                    item1.setSelectedIndex(position);//当前选择的
                    item1.setAnswered(true);
                }
                onAnswered(position == pickPictureBig.getCorrectIndex());
                adapter.notifyDataSetChanged();
                adapter.a((CommonRecyclerAdapter.OnItemClickListener) null);
            }
        });
        mRvPickBig.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<PickData.Item> data = pickPictureBig.getItems();
                if (data.size() == 3 && position == data.size() - 1) {
                    return spanCount;
                }
                return 1;
            }
        });
        mRvPickBig.setLayoutManager(manager);
    }

    /**
     * Shows both tip parts: the picture is loaded center-cropped with 3 dp rounded corners, and
     * the text is set in mTvText.
     */
    void showTipPictureText(String imgUrl, String text) {
        mLayoutHaveTip.setVisibility(View.VISIBLE);
        mImgPicture.setVisibility(View.VISIBLE);
        mTvText.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(mImgPicture, loaderOptions.load(imgUrl).transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND})
                .roundRadius(FZUtils.dp2px(context,3)));

        mTvText.setText(text);
    }

    /**
     * Text-only tip; the visibility of mImgPicture is left unchanged here.
     */
    protected  void showTipText(String text) {
        mTvText.setVisibility(View.VISIBLE);
        mLayoutHaveTip.setVisibility(View.VISIBLE);
        mTvText.setText(text);
    }

    /**
     * Picture-only tip with the same crop and 3 dp rounding as showTipPictureText; the visibility
     * of mTvText is left unchanged.
     */
    void showTipPicture(String imgUrl) {
        mLayoutHaveTip.setVisibility(View.VISIBLE);
        mImgPicture.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(mImgPicture, loaderOptions.load(imgUrl).transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND })
                .roundRadius(FZUtils.dp2px(context,3)));
    }

    /**
     * Dispatches on the runtime type: picture data goes to the grid, text data to the vertical
     * list, and any other PickData subtype shows nothing.
     */
    void showPickSmall(PickData pickPicture) {
        if (pickPicture instanceof PickPicture) {
            showPickPictureSmall((PickPicture) pickPicture);
        } else if (pickPicture instanceof PickText) {
            showPickTextSmall((PickText) pickPicture);
        }
    }
}
