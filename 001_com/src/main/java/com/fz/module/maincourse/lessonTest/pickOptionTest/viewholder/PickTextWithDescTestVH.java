/*
 * Shows a pick test with an optional picture, an optional description and a horizontal row of text
 * options. initView looks up the picture and text views and adds OptionDecoration for spacing.
 * Both bindData overloads cast the test and call bindTest, which runs the base binding, then shows
 * or hides the picture and the description by whether their values are empty. createAdapter builds
 * PickTextWithDescOptionVH rows from the test's PickData items, each given the correct index, and
 * createLayoutManager lays them out from left to right.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextWithDescTest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class PickTextWithDescTestVH<D extends PickTextWithDescTest> extends BasePickTestVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView pictureView;
    /**
     * This holds the view with id tv_text, and bindTest fills it with getDesc().
     */
    private TextView descriptionView;

    /**
     * All binds of this holder share this object and overwrite it before each load.
     */
    private LoaderOptions loaderOptions = Injection.createPlaceholderOptions();

    public PickTextWithDescTestVH(TestListener testListener) {
        super(testListener);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11786, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        pictureView = view.findViewById(R.id.img_picture);
        descriptionView = view.findViewById(R.id.tv_text);

        // The decoration is added once per holder; adding it on every bind would stack the
        // offsets.
        recyclerView.addItemDecoration(new OptionDecoration());
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_text_with_desc;
    }

    @Override
    public CommonRecyclerAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11788, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        } else {
            // The option items come from the test in the inherited test field, and the cast
            // assumes it is a PickTextWithDescTest.
            return new CommonRecyclerAdapter<PickData.Item>(((PickTextWithDescTest) test).getPickData().getItems()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<PickData.Item> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11792, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    } else {
                        // Each row receives the correct index as read when the row holder is
                        // created.
                        return new PickTextWithDescOptionVH(((PickTextWithDescTest) PickTextWithDescTestVH.this.test).getPickData().getCorrectIndex());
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
    public void bindData(BasePickTest test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11790, new Class[]{BasePickTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.bindTest((D) (PickTextWithDescTest) test, position);
    }

    @Override
    public void bindData(Object test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11791, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This takes the same route as the BasePickTest overload above.
        this.bindTest((D) (PickTextWithDescTest) test, position);
    }

    public void bindTest(D test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11787, new Class[]{PickTextWithDescTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The call goes to super because the bindData overloads in this class forward to bindTest
        // and would recurse.
        super.bindData(test, position);
        // getText holds the picture URL. An empty value hides the picture with GONE, and a
        // non-empty one sets it back to VISIBLE, so a recycled holder shows it again.
        if (FZUtils.isNullOrEmpty(test.getText())) {
            pictureView.setVisibility(View.GONE);
        } else {
            pictureView.setVisibility(View.VISIBLE);
            ImageLoader loader = ImageLoader.getInstance();
            loaderOptions.setUrl(test.getText());
            loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            // The round radius is 10dp in pixels here, smaller than the 15dp used for the sentence
            // picture.
            loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 10));
            loader.load(pictureView, loaderOptions);
        }
        // Null or empty hides the description with GONE, so it takes no space; otherwise the text
        // is set before the view is shown.
        if (TextUtils.isEmpty(test.getDesc())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(test.getDesc());
            descriptionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11789, new Class[]{Context.class}, RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        } else {
            // The list is horizontal and not reversed, so options run from left to right, as the
            // left offset in OptionDecoration assumes.
            return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
    }

    /**
     * This is an inner class, not a static one, so it can read the holder's context for the dp
     * conversion. Its private constructor limits creation to this holder.
     */
    public class OptionDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OptionDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 11793, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            // Only the first item gets no offset, so the gaps fall between options and never
            // before the first one. At density 3, each later item is pushed 45px to the right. A
            // view without an adapter position gets NO_POSITION (-1) and so also receives the
            // offset.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(FZUtils.dpToPx(PickTextWithDescTestVH.this.context, 15), 0, 0, 0);
            }
        }
    }
}
