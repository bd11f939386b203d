/*
 * Screen that loads textbook categories once and then narrows a plan list with three cascading
 * filters: version, grade and term. onCreate binds the views, builds the filter adapter, wires the
 * listeners and starts the category request. The response is stored in workPlanCategories, and a
 * TaskPlanFragment is placed into fl_container. Tapping a tab fills the one shared overlay list
 * with that level's entries plus a leading "全部" (all) row. Picking a row updates cateIndex,
 * gradeIndex or volumeIndex, resets the lower levels and asks the fragment to fetch plans for the
 * resulting ids. The indexes count the all row as 0, so every lookup into the category data
 * subtracts one.
 */
package refactor.business.classTask.taskPlan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ToastUtils;
import com.noober.background.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.classTask.ClassTaskModel;
import refactor.common.base.FZBaseActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Subscription;

public class TaskPlanActivity extends FZBaseActivity {


    @BindView(R.id.line)
    View mViewLine;
    @BindView(R.id.layout_item_1)
    RelativeLayout mLayoutItem_1;
    @BindView(R.id.tv_item_1)
    TextView mTvItem_1;
    @BindView(R.id.img_item_point_1)
    ImageView mImgItemPointe_1;
    @BindView(R.id.img_cursor_1)
    ImageView mImgCursor_1;
    @BindView(R.id.layout_item_2)
    RelativeLayout mLayoutItem_2;
    @BindView(R.id.tv_item_2)
    TextView mTvItem_2;
    @BindView(R.id.img_item_point_2)
    ImageView mImgItemPointe_2;
    @BindView(R.id.img_cursor_2)
    ImageView mImgCursor_2;
    @BindView(R.id.layout_item_3)
    RelativeLayout mLayoutItem_3;
    @BindView(R.id.tv_item_3)
    TextView mTvItem_3;
    @BindView(R.id.img_item_point_3)
    ImageView mImgItemPointe_3;
    @BindView(R.id.img_cursor_3)
    ImageView mImgCursor_3;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerViewFilter;
    @BindView(R.id.wrap_recycler)
    RelativeLayout mWrapRecycler;

    /**
     * Shared model, assigned in onCreate before the request that uses it and then passed to the
     * presenter.
     */
    private ClassTaskModel classTaskModel;
    private Subscription categorySubscription;
    /**
     * Starts empty and is replaced by response.data as delivered; showCategoryList checks it for
     * both null and empty before use.
     */
    private List<FZWorkPlanCategory> workPlanCategories = new ArrayList<>();
    private List<FZTaskPlanCategory> category_s = new ArrayList<>();
    /**
     * One adapter serves all three tabs; setData swaps in the rows and the level each time a tab
     * opens.
     */
    private TaskPlanFilterAdapter filterAdapter;
    /**
     * Stays null until the categories arrive, so any filter pick made before then only changes the
     * tab labels.
     */
    private TaskPlanFragment taskPlanFragment;
    //教材筛选
    private int cateIndex = 0, gradeIndex = 0, volumeIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_plan);
        // Binding has to come before initView and initListener, which use the bound views.
        // initView must also precede initListener, because it creates the filterAdapter that
        // initListener registers on.
        ButterKnife.bind(this);
        initView();
        initListener();
        mTvTitle.setText("同步教材");
        classTaskModel = ClassTaskModel.getInstance();
        // The wait dialog stays up until one of the two subscriber callbacks below closes it.
        showWaitDialog();
        categorySubscription = FZNetBaseSubscription.subscribe(classTaskModel.getWorkPlanCategories(),
                new FZNetBaseSubscriber<FZResponse<List<FZWorkPlanCategory>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZWorkPlanCategory>> response) {
                        super.showMiniToastDialog(response);
                        showPlanFragment(response.data);
                        dismissWaitDialog();
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        dismissWaitDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (categorySubscription != null) {
            // Stops the pending request, so a late response cannot build a fragment on this
            // finished activity.
            categorySubscription.unsubscribe();
        }
    }

    private void initView() {
        // The filter overlay starts hidden; a tab tap shows it, and any pick or a tap on the
        // wrapper hides it again.
        mWrapRecycler.setVisibility(View.GONE);
        filterAdapter = new TaskPlanFilterAdapter(activity);
        mRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerViewFilter.setAdapter(filterAdapter);

    }

    public void showPlanFragment(List<FZWorkPlanCategory> list) {
        // Every later index lookup in the filters reads this list.
        this.workPlanCategories = list;
        // A new fragment replaces whatever fl_container held, so calling this again drops the
        // earlier one.
        taskPlanFragment = new TaskPlanFragment();
        TaskPlanPresenter taskPlanPresenter = new TaskPlanPresenter(taskPlanFragment, classTaskModel, "");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_container, taskPlanFragment);
        // commitAllowingStateLoss still commits when the response arrives after the activity's
        // state has been saved, a case where commit would throw.
        ft.commitAllowingStateLoss();
    }

    private void initListener() {
        // Each tab passes the stored indexes, so its list gets the current row and lower levels
        // know which parents were chosen.
        mLayoutItem_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryList(cateIndex);
            }
        });
        mLayoutItem_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradeList(cateIndex,gradeIndex);
            }
        });
        mLayoutItem_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVolumeList(cateIndex, gradeIndex,volumeIndex);
            }
        });
        // Handles a pick from whichever list is open; type 1, 2 and 3 are version, grade and term,
        // the same level numbers each list passes to setData.
        filterAdapter.setOnClickTypeListener(new TaskPlanFilterAdapter.OnClickTypeListener() {
            @Override
            public void onClickType(int position, FZTaskPlanCategory item, int type) {
                // The overlay is closed first, so every pick, even of the already chosen row,
                // hides the list and clears the tab highlight.
                resetTabStyle();
                mWrapRecycler.setVisibility(View.GONE);
                if (type == 1) {
                    // A new version makes the old grade and term meaningless, so both fall back to
                    // row 0 and their default labels; for example, picking row 3 gives cateIndex
                    // 3, gradeIndex 0 and volumeIndex 0.
                    cateIndex = position;
                    gradeIndex = 0;
                    volumeIndex = 0;
                    // Row 0 is the all row: the tab shows its default label, and the analytics
                    // event records an all wording instead of a title.
                    if (position == 0) {
                        mTvItem_1.setText("教材版本");
                        FZSensorsTrack.trackEventWithPairs("theme_vedio_select","select_kind","全部教材版本");
                    } else {
                        mTvItem_1.setText(item.title);
                        FZSensorsTrack.trackEventWithPairs("theme_vedio_select","select_kind",item.title);
                    }
                    mTvItem_2.setText("年级");
                    mTvItem_3.setText("学期");
                } else if (type == 2) {
                    // A new grade only invalidates the term; the chosen version is kept.
                    gradeIndex = position;
                    volumeIndex = 0;
                    if (position == 0) {
                        mTvItem_2.setText("年级");
                        FZSensorsTrack.trackEventWithPairs("theme_vedio_select","select_kind","全部年级");
                    } else {
                        mTvItem_2.setText(item.title);
                        FZSensorsTrack.trackEventWithPairs("theme_vedio_select","select_kind",item.title);
                    }
                    mTvItem_3.setText("学期");
                } else if (type == 3) {
                    // Term is the last level, so nothing below it resets.
                    volumeIndex = position;
                    if (position == 0) {
                        mTvItem_3.setText("学期");
                        FZSensorsTrack.trackEventWithPairs("theme_vedio_select","select_kind","全部学期");
                    } else {
                        mTvItem_3.setText(item.title);
                        FZSensorsTrack.trackEventWithPairs("theme_vedio_select","select_kind",item.title);
                    }
                }
                // Empty strings stand for all. Each id is read at index minus one because row 0 is
                // the all row: with cateIndex 2 and gradeIndex 1, cate_id comes from
                // workPlanCategories.get(1) and grade_id from that entry's
                // grade_volume.get(0).grade.id.
                String cate_id = "", grade_id = "", volume_id = "";
                if (cateIndex > 0 && workPlanCategories.get(cateIndex - 1) != null) {
                    cate_id = workPlanCategories.get(cateIndex - 1).id;
                }
                // cateIndex - 1 is used here on the expectation that a nonzero gradeIndex only
                // occurs with a nonzero cateIndex. The grade list for version row 0 holds only the
                // all row, and a new version resets gradeIndex.
                if (gradeIndex > 0 && workPlanCategories.get(cateIndex - 1) != null && workPlanCategories.get(cateIndex - 1).grade_volume != null) {
                    grade_id = workPlanCategories.get(cateIndex - 1).grade_volume.get(gradeIndex - 1).grade.id + "";
                }
                // In the same way, a nonzero volumeIndex is expected only with a nonzero
                // gradeIndex. The term list for grade row 0 holds only the all row, and a new
                // grade resets volumeIndex.
                if (gradeIndex > 0 && volumeIndex > 0 && workPlanCategories.get(cateIndex - 1) != null &&
                        workPlanCategories.get(cateIndex - 1).grade_volume != null && workPlanCategories.get(cateIndex - 1).grade_volume.get(gradeIndex - 1).volume != null) {
                    volume_id = workPlanCategories.get(cateIndex - 1).grade_volume.get(gradeIndex - 1).volume.get(volumeIndex - 1).id + "";
                }
                // Runs for every selection once the fragment exists, including choosing the current
                // row again, so the list is always refetched.
                if (taskPlanFragment != null) {
                    taskPlanFragment.fetchPlans(cate_id, grade_id, volume_id);
                }


            }
        });
        // Tapping the area around the list closes it without changing any selection.
        mWrapRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWrapRecycler.getVisibility() == View.VISIBLE) {
                    resetTabStyle();
                    mWrapRecycler.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 显示教材列表
     */
    private void showCategoryList(int cur) {
        // selectTab runs before the empty check, so the version tab stays highlighted while the
        // toast shows and the overlay stays hidden.
        selectTab(1);
        // A fresh local list is built on each call; the field of the same name is left untouched.
        List<FZTaskPlanCategory> category_s = new ArrayList<>();

        if (workPlanCategories == null || workPlanCategories.size() <= 0) {
            ToastUtils.show(activity, "没有相应教材版本");
            return;
        }
        // Rows keep the server order, so row i + 1 maps back to workPlanCategories.get(i).
        for (int i = 0; i < workPlanCategories.size(); i++) {
            FZTaskPlanCategory category = new FZTaskPlanCategory();
            String cate_id = "" + workPlanCategories.get(i).id;
            category.title = workPlanCategories.get(i).title;
            category_s.add(category);
        }
        FZTaskPlanCategory category = new FZTaskPlanCategory();
        category.title = "全部";
        // Inserting the all row at 0 after the loop shifts every entry down by one, which is the
        // offset that onClickType undoes with index - 1.
        category_s.add(0, category);
        mWrapRecycler.setVisibility(View.VISIBLE);
        // Level 1, with the stored cateIndex as the current row.
        filterAdapter.setData(category_s, 1, cur);
    }

    /**
     * 显示年级列表
     */
    private void showGradeList(int cate, int cur) {
        selectTab(2);
        List<FZTaskPlanCategory> category_s = new ArrayList<>();
        // With all versions chosen there are no grades to list, so only the all row is offered and
        // gradeIndex can only become 0.
        if (cate == 0) {
            FZTaskPlanCategory category = new FZTaskPlanCategory();
            category.title = "全部";
            category_s.add(category);
        } else {
            // cate - 1 turns the row into a data index; a version whose grade_volume is null or
            // empty still gets the all row.
            List<FZWorkPlanCategory.GradeVolumeBean> grades = workPlanCategories.get(cate - 1).grade_volume;
            if (grades != null && grades.size() > 0) {
                for (int i = 0; i < grades.size(); i++) {
                    FZTaskPlanCategory category = new FZTaskPlanCategory();
                    String gradeId = "" + grades.get(i).grade.id;
                    category.title = grades.get(i).grade.title;
                    category_s.add(category);
                }
            }
            FZTaskPlanCategory row1 = new FZTaskPlanCategory();
            row1.title = "全部";
            category_s.add(0, row1);
        }
        mWrapRecycler.setVisibility(View.VISIBLE);
        // Level 2, with the stored gradeIndex as the current row.
        filterAdapter.setData(category_s, 2, cur);
    }

    /**
     * 显示学期列表
     */
    private void showVolumeList(int category, int grade, int cur) {
        selectTab(3);
        List<FZTaskPlanCategory> category_s = new ArrayList<>();
        // With all grades chosen only the all row is offered; otherwise category - 1 and grade - 1
        // locate that grade's volumes.
        if (grade == 0) {
            FZTaskPlanCategory category_ = new FZTaskPlanCategory();
            category_.title = "全部";
            category_s.add(category_);
        } else {
            // grade_volume is read here without a null check. A null grade_volume yields a grade
            // list with only the all row, so grade cannot be nonzero in that case.
            List<FZWorkPlanCategory.GradeVolumeBean.VolumeBean> volumes = workPlanCategories.get(category - 1).grade_volume.get(grade - 1).volume;
            if (volumes != null && volumes.size() > 0) {
                for (int j = 0; j < volumes.size(); j++) {
                    FZTaskPlanCategory category_ = new FZTaskPlanCategory();
                    String volumeId = "" + volumes.get(j).id;
                    category_.title = volumes.get(j).title;
                    category_s.add(category_);
                }
            }
            FZTaskPlanCategory category_ = new FZTaskPlanCategory();
            category_.title = "全部";
            category_s.add(0, category_);
        }
        mWrapRecycler.setVisibility(View.VISIBLE);
        // Level 3, with the stored volumeIndex as the current row.
        filterAdapter.setData(category_s, 3, cur);
    }

    /**
     * Highlights one tab with blue text, the blue triangle and a visible cursor, and gives the
     * other two gray text, the gray triangle and a hidden cursor. A type other than 1 to 3 changes
     * nothing.
     */
    private void selectTab(int type) {
        if (type == 1) {
            mTvItem_1.setTextColor(getResources().getColor(R.color.main_blue));
            mTvItem_2.setTextColor(getResources().getColor(R.color.main_title_gray_color));
            mTvItem_3.setTextColor(getResources().getColor(R.color.main_title_gray_color));
            //三角形
            mImgItemPointe_1.setImageResource(R.drawable.ic_blue_trangle_up);
            mImgItemPointe_2.setImageResource(R.drawable.ic_gray_trangle_does);
            mImgItemPointe_3.setImageResource(R.drawable.ic_gray_trangle_does);
            mImgCursor_1.setVisibility(View.VISIBLE);
            mImgCursor_2.setVisibility(View.INVISIBLE);
            mImgCursor_3.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            mTvItem_2.setTextColor(getResources().getColor(R.color.main_blue));
            mTvItem_1.setTextColor(getResources().getColor(R.color.main_title_gray_color));
            mTvItem_3.setTextColor(getResources().getColor(R.color.main_title_gray_color));
            //三角形
            mImgItemPointe_2.setImageResource(R.drawable.ic_blue_trangle_up);
            mImgItemPointe_1.setImageResource(R.drawable.ic_gray_trangle_does);
            mImgItemPointe_3.setImageResource(R.drawable.ic_gray_trangle_does);
            mImgCursor_2.setVisibility(View.VISIBLE);
            mImgCursor_1.setVisibility(View.INVISIBLE);
            mImgCursor_3.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            mTvItem_3.setTextColor(getResources().getColor(R.color.main_blue));
            mTvItem_2.setTextColor(getResources().getColor(R.color.main_title_gray_color));
            mTvItem_1.setTextColor(getResources().getColor(R.color.main_title_gray_color));
            //三角形
            mImgItemPointe_3.setImageResource(R.drawable.ic_blue_trangle_up);
            mImgItemPointe_2.setImageResource(R.drawable.ic_gray_trangle_does);
            mImgItemPointe_1.setImageResource(R.drawable.ic_gray_trangle_does);
            mImgCursor_3.setVisibility(View.VISIBLE);
            mImgCursor_2.setVisibility(View.INVISIBLE);
            mImgCursor_1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Puts all three tabs in the unselected look; it is called wherever the overlay closes.
     */
    private void resetTabStyle() {
        mTvItem_1.setTextColor(getResources().getColor(R.color.main_title_gray_color));
        mTvItem_2.setTextColor(getResources().getColor(R.color.main_title_gray_color));
        mTvItem_3.setTextColor(getResources().getColor(R.color.main_title_gray_color));
        //三角形
        mImgItemPointe_1.setImageResource(R.drawable.ic_gray_trangle_does);
        mImgItemPointe_2.setImageResource(R.drawable.ic_gray_trangle_does);
        mImgItemPointe_3.setImageResource(R.drawable.ic_gray_trangle_does);
        mImgCursor_3.setVisibility(View.INVISIBLE);
        mImgCursor_2.setVisibility(View.INVISIBLE);
        mImgCursor_1.setVisibility(View.INVISIBLE);
    }
}
