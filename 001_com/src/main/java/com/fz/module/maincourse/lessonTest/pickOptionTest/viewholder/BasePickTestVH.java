/*
 * Binds a pick test to a RecyclerView of options and handles its single answer. Subclasses supply
 * the list view id, the layout manager and the adapter, and bindTest builds these for each test.
 * The first click stamps every item as checked with the clicked position and plays a sound. It
 * then reports the score, schedules a delayed result callback and refreshes the rows so each can
 * draw its own outcome.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.maincourse.lessonTest.BaseTestVH;
import com.fz.module.maincourse.lessonTest.SoundHelper;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.pickOptionTest.BasePickTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public abstract class BasePickTestVH<D extends BasePickTest> extends BaseTestVH<D> {

    protected RecyclerView recyclerView;
    protected D test;

    public BasePickTestVH(TestListener listener) {
        super(listener);
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        recyclerView = itemView.findViewById(getRecyclerViewId());
    }

    @Override
    public void bindData(D data, int position) {
        bindTest(data, position);
    }

    /**
     * 播放选择结果音效
     */
    private void playResultSound(boolean isOptionCorrect) {
        if (isOptionCorrect) {
            SoundHelper.getInstance().playCorrect();
            // A right pick reports its result detail after 1000 ms with true for both flags. A
            // wrong pick waits 2000 ms and passes the test's showDetail flag instead.
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onResultDetail(true, true);
                }
            }, 1000);
        } else {
            SoundHelper.getInstance().playError();
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onResultDetail(test.isShowDetail(), false);
                }
            }, 2000);
        }
        // The score is sent at once, before either delayed callback runs: 100 for the right
        // option, 0 otherwise.
        listener.onAnswerSelected(test.getId(), isOptionCorrect ? 100 : 0);
    }

    public void bindTest(D test, int position) {
        // This must be set before createAdapter and createLayoutManager run, since subclasses read
        // the current test from this field.
        this.test = test;
        listener.onWordChecked(false);
        CommonRecyclerAdapter adapter = createAdapter();
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every item gets the same picked position. Each row can then compare its own
                // position both with it and with the correct index.
                for (PickData.Item item : test.getPickData().getItems()) {
                    item.setSelectedIndex(position);
                    item.setChecked(true);
                }
                playResultSound(position == test.getPickData().getCorrectIndex());
                adapter.notifyDataSetChanged();
                // The listener is cleared after the first click so later taps on other options are
                // not handled here.
                adapter.setOnItemClickListener(null);
            }
        });
        recyclerView.setLayoutManager(createLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract CommonRecyclerAdapter createAdapter();

    public abstract int getRecyclerViewId();
}
