/*
 * Shows one pick-a-sentence test: a picture, an optional sentence and a vertical list of text
 * options. The holder runs initView once to look up its views and add spacing between options.
 * Both bindData overloads cast the test to this holder's type and pass it to bindTest, which runs
 * the base binding and then fills in the sentence and the picture. createAdapter builds the option
 * list from the test's PickData items, and each row is a PickSentenceOptionVH given the correct
 * index. The getter overrides supply the layout, the list id and a vertical layout manager.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.pickOptionTest.BasePickTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickSentenceTest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class PickSentenceTestVH<D extends PickSentenceTest> extends BasePickTestVH {
    /**
     * Robust hot-patch hook. When a patch is loaded, PatchProxy.proxy runs the patched body and
     * the method returns early with that result, skipping the code below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView pictureView;
    private TextView descriptionView;
    /**
     * Each holder has one options object, which every bind reuses and overwrites, so the URL and
     * transformations are set again before each load.
     */
    private LoaderOptions loaderOptions = Injection.createPlaceholderOptions();

    public PickSentenceTestVH(TestListener testListener) {
        super(testListener);
    }

    @Override
    public void bindData(BasePickTest test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11769, new Class[]{BasePickTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The unchecked cast to D is erased, but the cast to PickSentenceTest throws
        // ClassCastException if a test of another kind reaches this holder.
        this.bindTest((D) (PickSentenceTest) test, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11765, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first because the lines below use its inherited recyclerView and
        // context fields.
        super.initView(view);

        pictureView = view.findViewById(R.id.img_picture);
        descriptionView = view.findViewById(R.id.tv_description);

        // This divider is invisible: alpha 0 hides the drawable, and its 10dp intrinsic height
        // becomes the gap between options, which is 30px at density 3. It is added here, once per
        // holder, because adding it on every bind would stack the gaps.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ShapeDrawable divider = new ShapeDrawable();
        divider.setAlpha(0);
        divider.setIntrinsicHeight(FZUtils.dpToPx(context, 10));
        decoration.setDrawable(divider);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_sentence;
    }

    @Override
    public CommonRecyclerAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11767, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        } else {
            // The option items come from the test in the inherited test field, and the cast
            // assumes that field holds a PickSentenceTest.
            return new CommonRecyclerAdapter<PickData.Item>(((PickSentenceTest) test).getPickData().getItems()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<PickData.Item> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11771, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    } else {
                        // Each option row receives the correct index as read when that row holder
                        // is created.
                        return new PickSentenceOptionVH(((PickSentenceTest) PickSentenceTestVH.this.test).getPickData().getCorrectIndex());
                    }
                }
            };
        }
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_pick_option;
    }

    @Override
    public void bindData(Object test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11770, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This overload takes the same route as the BasePickTest overload, so both entry points
        // bind the same way.
        this.bindTest((D) (PickSentenceTest) test, position);
    }

    public void bindTest(D test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11766, new Class[]{PickSentenceTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This must be super.bindData and not this.bindData, because the overrides here forward to
        // bindTest and would recurse without end.
        super.bindData(test, position);
        // INVISIBLE, not GONE, keeps the sentence's space so the layout does not shift when no
        // sentence is given. Null and empty are treated alike.
        if (FZUtils.isNullOrEmpty(test.getSentence())) {
            descriptionView.setVisibility(View.INVISIBLE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(test.getSentence());
        }

        ImageLoader loader = ImageLoader.getInstance();
        // The picture URL is taken from getTranslation().
        loaderOptions.setUrl(test.getTranslation());
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // The round radius is 15dp converted to pixels; at density 3 that is 45px.
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 15));
        loader.load(pictureView, loaderOptions);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11768, new Class[]{Context.class}, RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        } else {
            // LinearLayoutManager is vertical by default, which matches the vertical divider added
            // in initView.
            return new LinearLayoutManager(context);
        }
    }
}
