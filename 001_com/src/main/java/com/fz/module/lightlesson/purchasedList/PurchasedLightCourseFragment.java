/*
 * Shows purchased light courses as a refreshable list and routes taps on them. `onCreate` injects
 * the lesson dependence through Router, and `initView` styles the list and installs a placeholder
 * bound to the presenter. `onViewCreated` asks the presenter for `loadExpress`, which may call
 * back `addExpressView` with a course id. That inserts a tappable row that opens the course
 * through the dependence. Tapping a list item opens the lesson main page if the course was bought,
 * or its introduction otherwise.
 */
package com.fz.module.lightlesson.purchasedList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;

@SuppressWarnings("unused")
public class PurchasedLightCourseFragment
        extends ListDataFragment<PurchasedLightCourseContract.Presenter, PurchasedLightCourse>
        implements PurchasedLightCourseContract.View {

    /**
     * Set by `Router.inject` in `onCreate` and used only by the click on the express row.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mLightLessonDependence;

    /**
     * Stores `type` and `from` as string arguments; `onCreate` reads them back from
     * `getArguments`.
     */
    public static PurchasedLightCourseFragment newInstance(String type, String from) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("from", from);
        PurchasedLightCourseFragment fragment = new PurchasedLightCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The null check guards against `getItem` returning no entry for this position.
        PurchasedLightCourse lightCourse = adapter.getItem(position);
        if (lightCourse != null) {
            // For example, an item with `is_pay` 1 opens the main lesson page, while `is_pay` 0
            // opens the introduction. Both pass the same source label.
            if (lightCourse.isAlreadyBought()) {
                LightLessonRouter.openMain(lightCourse.getId(), "已购列表");
            }else{
                LightLessonRouter.openLessonIntroduce(lightCourse.getId(), "已购列表");
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        recyclerView.getRecyclerView().setBackgroundColor(ContextCompat.getColor(context, R.color.c9));
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.setPlaceHolderView(Injection.createEmptyView(context, presenter));
    }

    @Override
    public BaseViewHolder<PurchasedLightCourse> createViewHolder() {
        return new PurchasedLightCourseVH();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        if (getArguments() != null) {
            getArguments().getString("type");
            getArguments().getString("from");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after `super.onViewCreated` so `rootView` exists before `addExpressView` can
        // insert into it.
        presenter.loadExpress();
    }

    @Override
    public void addExpressView(String courseId) {
        ViewGroup parent = (ViewGroup) rootView;
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; the next line adds it explicitly.
        View expressView = LayoutInflater.from(context).inflate(R.layout.module_lightlesson_item_see_express, parent, false);
        // Index 1 puts the row right after the first child. `rootView` must be a ViewGroup with at
        // least one child, or `addView` throws `IndexOutOfBoundsException`.
        parent.addView(expressView, 1);
        expressView.setOnClickListener(view -> {
            // Relies on the dependence injected in `onCreate`.
            mLightLessonDependence.openCourse(context, courseId);
        });
    }
}
