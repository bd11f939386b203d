/*
 * Shows a topic's items in a four-column grid with pull-to-refresh and load-more, both handed to
 * the presenter. A tap reads the item's module string, maps it to a style number, and then picks
 * the screen to open from that style. Each course-like style opens the course filter screen, with
 * the module and level passed on in different ways. The presenter fills its data list, and this
 * fragment reads that list back on each tap.
 */
package refactor.business.toppicList;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.main.activity.FZSeriesListActivity;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.dynamic.activity.FZDynamicActivity;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.me.activity.FZActivitiesActivity;
import refactor.business.specialColumn.activity.FZSpecialColListActivity;
import refactor.business.toppicList.bean.FZTopBean;
import refactor.business.toppicList.contract.FZTopPicContract;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.RefreshView.FZRefreshListener;

/**
 * topPic列表
 */

public class TopPicListFragment extends FZListDataFragment<FZTopPicContract.Presenter, FZTopBean> implements FZTopPicContract.View {

    /**
     * The inner list taken from the refresh view once initRecyclerView runs.
     */
    private RecyclerView recyclerView;
    /**
     * Course level passed on as a string when opening course filter screens.
     */
    private int level;
    /**
     * Builds the best-show intent; it is null until initRecyclerView runs, so taps must come after
     * that.
     */
    private FZIntentCreator intentCreator;

    /**
     * The title argument is not stored; only level is kept.
     */
    public TopPicListFragment(int level, String title) {
        this.level = level;
    }

    @Override
    public void initRecyclerView(ViewGroup recyclerView) {
        super.initRecyclerView(recyclerView);
        intentCreator = AptIntent.create(FZIntentCreator.class);

        this.recyclerView = this.mRefreshView.getRecyclerView();
        this.recyclerView.setHasFixedSize(true);
        // Load-more is on, so scrolling to the end calls the presenter's loadMore through the
        // listener below.
        this.mRefreshView.setLoadMoreEnable(true);
        this.mRefreshView.getSwipeRefreshLayout().setBackgroundColor(Color.WHITE);

        this.mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

    }

    /**
     * Maps the tapped item's module to a style, then opens that style's screen. For example,
     * "month_hot_course" gives style 1, which opens the course filter screen with the module and
     * level. An unknown module gives -1, which matches no case, so nothing opens.
     */
    @Override
    public void onItemClick(View view, int position) {
        // 按模块区分的跳转样式
        final int styleBestShow = 0;        //best show列表
        final int styleMonthCourse = 1;     //本月上新
        final int styleCourse = 2;          //课程
        final int styleAlbum = 3;           //专辑样式
        final int styleStudyShow = 4;       //动态列表
        final int styleSpecialCol = 5;      //专栏样式
        final int styleActivity = 6;        //所有活动列表样式
        final int styleSeries = 7;          //系列
        final int styleSentenceList = 8;    //精选句子
        final int styleSecondLearn = 9;     //精品复习
        final int stylePressFiction = 10;   //出版物
        final int styleVip = 11;            //VIP专区
        final int styleBlueCourse = 12;     //蓝皮课程

        List<FZTopBean> list = mPresenter.getDataList();
        // The position indexes the presenter's list directly, so it must be in range of that list.
        FZTopBean data = list.get(position);
        int style;
        switch (data.module) {
            case "course":
                style = styleCourse;
                break;
            case "month_hot_course":
                style = styleMonthCourse;
                break;
            case "weekly_column":
                style = styleSpecialCol;
                break;
            case "album":
                style = styleAlbum;
                break;
            case "best_show":
                style = styleBestShow;
                break;
            case "show":
                style = styleStudyShow;
                break;
            case "series":
                style = styleSeries;
                break;
            case "activity":
                style = styleActivity;
                break;
            case "sentence":
                style = styleSentenceList;
                break;
            case "second_learn":
                style = styleSecondLearn;
                break;
            case "seleted_album":
                style = stylePressFiction;
                break;
            case "vip":
                style = styleVip;
                break;
            case "blue_course":
                style = styleBlueCourse;
                break;
            default:
                style = -1;
        }

        switch (style) {
            case styleMonthCourse:
            case styleCourse:
                // The "from" extra is "首页" joined with the item title, to mark the entry from the
                // home page.
                Intent filterIntent = FZCourseFilterActivity.createIntentWithLevel(this.mActivity, data.title, data.id, data.module, String.valueOf(this.level));
                filterIntent.putExtra("from", "首页" + data.title);
                this.startActivity(filterIntent);
                // This static flag is set after the activity starts and is left set for later
                // readers.
                FZCourseFilterActivity.fromHomeCourse = true;
                break;
            case styleAlbum:
                // Same screen as the course styles, but with no "from" extra and without setting
                // the flag.
                startActivity(FZCourseFilterActivity.createIntentWithLevel(mActivity, data.title, data.id, data.module, "" + level));
                break;
            case styleStudyShow:
                this.startActivity(FZDynamicActivity.newIntent(this.mActivity, data.title));
                break;
            case styleSpecialCol:
                this.startActivity(FZSpecialColListActivity.getCategoryIntent(this.mActivity, data.id, data.title));
                break;
            case styleActivity:
                this.startActivity(FZActivitiesActivity.newIntent(this.mActivity));
                break;
            case styleSeries:
                this.startActivity(FZSeriesListActivity.newIntent(this.mActivity, data.id, data.title, ""));
                break;
            case styleSentenceList:
                // Sentence items open the filter screen under the "course" module, not their own
                // module.
                this.startActivity(FZCourseFilterActivity.createIntentWithLevel(this.mActivity, data.title, data.id, "course", String.valueOf(this.level)));
                break;
            case styleSecondLearn:
                // Second-learn items pass no level at all.
                this.startActivity(FZCourseFilterActivity.createIntentWithLevel(this.mActivity, data.title, data.id, "second_learn", null));
                break;
            case stylePressFiction:
                // Opens the publications list marked as coming from "首页"; it ignores the item's id
                // and title.
                FZPressListActivity.buildJumpFrom(this.mActivity, "首页").start();
                break;
            case styleVip:
                // The VIP page is reached through a router service; if the path gives no service,
                // the tap does nothing.
                VipAreaService vipAreaPageService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                if (vipAreaPageService != null) {
                    vipAreaPageService.openWebPage("首页");
                }
                break;
            case styleBestShow:
                this.startActivity(intentCreator.bestShowActivity(this.mActivity, data.title));
                break;
            case styleBlueCourse:
                startActivity(FZCourseFilterActivity.createIntentWithLevel(mActivity, data.title, data.id, data.module, String.valueOf(this.level)));
                break;
        }
    }

    @Override
    public void refreshList() {
        // Redraws every cell after the presenter changes its data list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four items per row, laid out top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        return gridLayoutManager;
    }

    @Override
    public FZBaseViewHolder<FZTopBean> createViewHolder() {
        return new TopPicListVH();
    }
}
