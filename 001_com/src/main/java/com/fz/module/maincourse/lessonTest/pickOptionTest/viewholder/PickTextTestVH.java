/*
 * Shows a pick test whose text options sit in a list sized to a fraction of the screen width.
 * initView runs once to resize that list and add spacing. Both bindData overloads cast the test to
 * this holder's type and go through bindTest, which here only runs the base binding. createAdapter
 * turns the test's PickData items into PickTextOptionVH rows, each told the correct index, and
 * createLayoutManager stacks them vertically.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.pickOptionTest.BasePickTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextTest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Picture-text pick test with a vertical option list whose width follows the screen width.
 */
public class PickTextTestVH<D extends PickTextTest> extends BasePickTestVH {
    /**
     * Robust hot-patch hook, used the same way as in the other holders.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PickTextTestVH(TestListener testListener) {
        super(testListener);
    }

    @Override
    public void bindData(BasePickTest test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11780, new Class[]{BasePickTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.bindTest((D) (PickTextTest) test, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11776, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // This cast requires the list's parent to be a ConstraintLayout; any other layout params
        // would throw ClassCastException.
        ConstraintLayout.LayoutParams paramsRecycler = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        // Width is 0.5622 times the screen width; a screen width of 1080px gives 607px.
        paramsRecycler.width = (int)((float)FZUtils.getScreenWidth(context) * 0.5622F);
        // Reassigning the params makes the list request a new layout with the changed width.
        recyclerView.setLayoutParams(paramsRecycler);
        // The 10dp transparent gap between options is added once here, as PickSentenceTestVH does.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ShapeDrawable divider = new ShapeDrawable();
        // Alpha 0 makes the divider itself invisible, so only its height shows, as empty space.
        divider.setAlpha(0);
        divider.setIntrinsicHeight(FZUtils.dpToPx(context, 10));
        decoration.setDrawable(divider);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_picture_text;
    }

    @Override
    public CommonRecyclerAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11778, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        } else {
            // The option items come from the test in the inherited test field, and the cast
            // assumes it is a PickTextTest.
            return new CommonRecyclerAdapter<PickData.Item>(((PickTextTest) test).getPickData().getItems()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11782, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    } else {
                        // The constructor argument is the correct index, which PickTextOptionVH
                        // compares with each row's position.
                        return new PickTextOptionVH(((PickTextTest) PickTextTestVH.this.test).getPickData().getCorrectIndex());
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
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11781, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This follows the same path as the BasePickTest overload above.
        this.bindTest((D) (PickTextTest) test, position);
    }

    public void bindTest(D test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11777, new Class[]{PickTextTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is added beyond the base binding. The call goes to super because this class's
        // bindData overloads forward to bindTest and would recurse.
        super.bindData(test, position);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11779, new Class[]{Context.class}, RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        } else {
            // LinearLayoutManager is vertical by default.
            return new LinearLayoutManager(context);
        }
    }
}
