/*
 * Shows a category's items in an embedded RecyclerView, together with an empty-state text and a
 * button that leads to a browsing screen. The category chosen at construction, from 0 to 4,
 * decides three things: which adapter and item holder bindData builds, where the button goes in
 * onClick, and how onItemClick turns a tapped item into an intent. dataType only changes the empty
 * text and, for category 3, hides the button. bindData sets items, which onItemClick indexes into,
 * so bindData must run with a non-empty list before any tap. attachTo lets the holder be placed
 * directly into a ViewGroup instead of an adapter.
 */
package refactor.business.purchase.view.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.callTeacher.foreigner.course.CourseDetialActivity;
import com.prilavex.peiyin.dubHome.MainActivity;

import java.util.ArrayList;
import java.util.List;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.business.learn.view.viewholder.FZLearnTeacherCourseVH;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.CourseVideoVH;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.recordCourse.activity.FZRecordCourseDetailActivity;
import refactor.business.recordCourse.activity.FZRecordCoursesHomeActivity;
import refactor.business.specialColumn.activity.FZSpecialColDetailActivity;
import refactor.business.specialColumn.activity.FZSpecialColListActivity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;
import refactor.common.util.ResourceHelper;
import refactor.common.baseUi.BaseViewHolder;

/**
 * 我的收藏推荐
 */

public class FZRecommendVH<RE> extends BaseViewHolder<List<RE>> implements CommonRecyclerAdapter.OnItemClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.textEmpty)
    TextView textEmpty;
    @Bind(R.id.btnEmpty)
    TextView btnEmpty;

    /**
     * Kept in the same order as each adapter's own copy, so an adapter position indexes straight
     * into it.
     */
    List<RE> items;

    /**
     * Expected to be 0 to 4. Any other value shows the texts but builds no adapter, and both click
     * handlers then do nothing.
     */
    int category;
    /**
     * Stays 100 unless the two-argument constructor sets it; only 1001 is tested for.
     */
    int dataType = 100;

    public FZRecommendVH(int category){
        this.category = category;
    }

    public FZRecommendVH(int category, int dataType){
        this.category = category;
        this.dataType = dataType;
    }

    @Override
    public void bindData(List<RE> list, int position) {
        // A null or empty list returns before anything is set, so items, the texts and the button
        // keep their earlier state.
        if(list != null && list.size() > 0){
            this.items = list;

            // Example: category 3 with dataType 1001 hides the button and shows buy_data_empty.
            // Category 3 with the default 100 shows the button and collection_data_empty.
            if(category == 3 && dataType == 1001){
                btnEmpty.setVisibility(View.GONE);
            }else{
                btnEmpty.setVisibility(View.VISIBLE);
            }

            if(dataType == 1001){
                textEmpty.setText(context.getString(R.string.buy_data_empty));
            }else{
                textEmpty.setText(context.getString(R.string.collection_data_empty));
            }

            switch (category){
                case 0:
                    showRecordVideoGrid();
                    break;
                case 1:
                    showHomeVideoGrid();
                    break;
                case 2:
                    showTeacherCourses();
                    break;
                case 3:
                    showVideoGrid();
                    break;
                case 4:
                    showSpecialColumns();
                    break;
            }
        }
    }

    /**
     * Every item must be an FZICourseVideo, or the cast throws ClassCastException. onItemClick for
     * category 3 also needs each item to be an FZHomeWrapper.Course or an FZPurchasedAlbum; a tap
     * on anything else opens nothing.
     */
    private void showVideoGrid() {
        List<FZICourseVideo> videoList = new ArrayList<>();
        for (RE item : items) {
            videoList.add((FZICourseVideo) item);
        }

        CommonRecyclerAdapter<FZICourseVideo> adapter = new CommonRecyclerAdapter<FZICourseVideo>(videoList) {
            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                return new CourseVideoVH();
            }
        };
        // This holder receives the taps and routes them by category in onItemClick.
        adapter.setOnItemClickListener((CommonRecyclerAdapter.OnItemClickListener) FZRecommendVH.this);
        recyclerView.setAdapter(adapter);
        // Each call builds a fresh adapter and a two-column grid, replacing whatever an earlier
        // bindData set.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the same adapter, cast and grid as showVideoGrid. Taps reach onItemClick under category
     * 0, which opens the record course detail by getId().
     */
    private void showRecordVideoGrid() {
        List<FZICourseVideo> videoList = new ArrayList<>();
        for (RE item : items) {
            videoList.add((FZICourseVideo) item);
        }

        CommonRecyclerAdapter<FZICourseVideo> adapter = new CommonRecyclerAdapter<FZICourseVideo>(videoList) {
            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                return new CourseVideoVH();
            }
        };
        adapter.setOnItemClickListener((CommonRecyclerAdapter.OnItemClickListener) FZRecommendVH.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the same adapter again, for category 1, whose taps open the fm course detail through
     * FZIntentCreator.
     */
    private void showHomeVideoGrid() {
        List<FZICourseVideo> videoList = new ArrayList<>();
        for (RE item1 : items) {
            videoList.add((FZICourseVideo) item1);
        }
        CommonRecyclerAdapter<FZICourseVideo> adapter = new CommonRecyclerAdapter<FZICourseVideo>(videoList) {
            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                return new CourseVideoVH();
            }
        };
        adapter.setOnItemClickListener((CommonRecyclerAdapter.OnItemClickListener) FZRecommendVH.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.notifyDataSetChanged();
    }

    /**
     * Items are copied without a cast, so FZSpecialColListItemVH receives them as plain objects.
     * No item click listener is set on this adapter; each row's own SpecialColClickListener opens
     * FZSpecialColDetailActivity with the column's id.
     */
    private void showSpecialColumns() {
        List<Object> data = new ArrayList<>();
        for (RE re : items) {
            data.add(re);
        }
        CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(data) {
            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<Object> createItemViewHolder(int viewType) {
                return new FZSpecialColListItemVH<Object>(false, true, new FZSpecialColListItemVH.SpecialColClickListener() {
                    @Override
                    public void onColumnClick(FZSpecialCol fzSpecialCol) {
                        FZRecommendVH.this.context.startActivity(FZSpecialColDetailActivity.newIntent(FZRecommendVH.this.context, fzSpecialCol.id));
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.notifyDataSetChanged();
    }

    /**
     * Every item must be an FZTeacherCourse. The courses appear as a vertical list of
     * FZLearnTeacherCourseVH rows, and taps open CourseDetialActivity by course id.
     */
    private void showTeacherCourses() {
        List<FZTeacherCourse> courses = new ArrayList<>();
        for (RE item : items) {
            courses.add((FZTeacherCourse) item);
        }
        CommonRecyclerAdapter<FZTeacherCourse> adapter = new CommonRecyclerAdapter<FZTeacherCourse>(courses) {
            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<FZTeacherCourse> createItemViewHolder(int viewType) {
                return new FZLearnTeacherCourseVH<>();
            }
        };
        adapter.setOnItemClickListener((CommonRecyclerAdapter.OnItemClickListener) FZRecommendVH.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_purchase_recommend;
    }

    /**
     * inflate gets the group only for layout parameters (attachToRoot false), so the single
     * addView call is what inserts the view. Calling attachTo twice inflates and adds a second
     * copy.
     */
    public void attachTo(ViewGroup group) {
        initView(LayoutInflater.from(group.getContext()).inflate(getLayoutId(), group, false));
        group.addView(getItemView());
    }

    /**
     * contentView comes from BaseViewHolder; this only makes it visible and changes no data.
     */
    public void showContentView() {
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * The category picks the browse screen: 0 opens the record course home, 1 the fm course list
     * with argument 1 and the purchase_FM title, 2 teacher courses, 3 MainActivity with 0, and 4
     * the special column list. Other categories do nothing.
     */
    @OnClick(R.id.btnEmpty)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnEmpty:
                //课程
                if(category == 0){
                    context.startActivity(FZRecordCoursesHomeActivity.newIntent(context));
                }
                //电台
                else if(category == 1){
                    context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseActivity(context, 1, ResourceHelper.getString(R.string.purchase_FM)));
                }
                //中教
                else if(category == 2){
                    context.startActivity(AptIntent.create(FZIntentCreator.class).teacherCourseActivity(context));
                }
                else if(category == 3){
                    context.startActivity(MainActivity.newIntent(context, 0));
                }
                else if(category == 4){
                    context.startActivity(FZSpecialColListActivity.newIntent(context));
                }

                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the inner adapter, whose list was copied from items in order, so
        // this lookup matches the tapped row.
        RE item = items.get(position);

        if(category == 0){
            context.startActivity(FZRecordCourseDetailActivity.newIntent(context, ((FZICourseVideo)item).getId()));
        }
        else if(category == 1){
            context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, ((FZICourseVideo)item).getId()));
        }
        else if(category == 2){
            context.startActivity(CourseDetialActivity.newIntent(context, ((FZTeacherCourse)item).id, ""));
        }
        else if(category == 3){
            // Category 3 mixes types. A course's string id is parsed with Long.parseLong, which
            // throws on non-numeric text, while an album is opened by its own id; any other type
            // is ignored.
            if (item instanceof FZHomeWrapper.Course) {
                FZHomeWrapper.Course course = (FZHomeWrapper.Course) item;
                context.startActivity(FZOCourseActivity.newIntent(context, Long.parseLong(course.getId())));
            }else if(item instanceof FZPurchasedAlbum){
                FZPurchasedAlbum purchasedAlbum = (FZPurchasedAlbum)item;
                context.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, purchasedAlbum.getId()));
            }
        }
        else if(category == 4){
            context.startActivity(FZSpecialColDetailActivity.newIntent(context, ((FZSpecialCol)item).id));
        }
    }
}
