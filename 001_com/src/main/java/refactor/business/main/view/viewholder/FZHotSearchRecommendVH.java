/*
 * Shows one recommendation block on the search page, whose content depends on the static
 * FZSearchActivity.searchType: users (4), groups (3) or courses (2). The constructor builds three
 * adapters once, each with its click handlers. bindData picks one adapter, gives it a matching
 * layout manager and fills it from the matching list in the FZSearch data. Item clicks open the
 * matching page and report a search click through the presenter. The refresh button asks the
 * presenter to reload the current list. The constructor calls Router.getInstance().inject(this)
 * before anything else; the four service fields are read only by the course click handler.
 */
package refactor.business.main.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.sylanix.library.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourseVH;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.bean.FZHotSearchGroup;
import refactor.business.main.model.bean.FZHotSearchUser;
import refactor.business.main.model.bean.FZSearch;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

//推荐用户、圈子、课程列表
public class FZHotSearchRecommendVH extends FZBaseViewHolder<FZSearch> {

    /**
     * The service fields are package-private so that the injector class in this package can assign
     * them. Each name must stay equal to the route path used there.
     */
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * The view binding class fills these view fields from the layout and sets them back to null on
     * unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @BindView(R.id.pb_refresh)
    ProgressBar pbRefresh;

    /**
     * The context starts activities and builds layout managers. The presenter receives the follow,
     * reload and tracking calls.
     */
    Context context;
    FZSearchContract.Presenter presenter;
    /**
     * Each adapter is created once and reused across binds; bindData only changes which one the
     * list shows.
     */
    private CommonRecyclerAdapter<FZHotSearchUser> userAdapter;
    private CommonRecyclerAdapter<FZHotSearchGroup> groupAdapter;
    private CommonRecyclerAdapter<MoreMainCourse> courseAdapter;

    public FZHotSearchRecommendVH(Context context, FZSearchContract.Presenter presenter) {
        Router.getInstance().inject(this);
        this.context = context;
        this.presenter = presenter;
        userAdapter = new CommonRecyclerAdapter<FZHotSearchUser>() {
            @Override
            public BaseViewHolder<FZHotSearchUser> createItemViewHolder(int viewType) {
                // The follow button does nothing for a user who is already followed or for a
                // guest. Otherwise it sends the follow request, with the uid turned into a string,
                // and tracks the click.
                return new FZRecommendUserVH(new FZRecommendUserVH.FollowListener() {
                    @Override
                    public void onFollowClick(FZHotSearchUser item) {
                        if (!item.isFollowing()) {
                            if(!FZLoginManager.getInstance().isGuest()){
                                presenter.followUser(item.uid + "");
                                presenter.trackSearchClick("关注", item.uid);
                            }
                        }
                    }
                });
            }
        };
        userAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZHotSearchUser user = userAdapter.getItem(position);
                // When getItem returns null, no page opens and nothing is tracked.
                if (user != null) {
                    context.startActivity(AptIntent.create(FZIntentCreator.class)
                            .personHomeActivity(context, user.uid));
                    presenter.trackSearchClick("用户id", user.uid);
                }
            }
        });

        groupAdapter = new CommonRecyclerAdapter<FZHotSearchGroup>() {
            @Override
            public BaseViewHolder<FZHotSearchGroup> createItemViewHolder(int viewType) {
                return new FZHotRecommendGroupVH(presenter);
            }
        };

        groupAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZHotSearchGroup group = groupAdapter.getItem(position);
                // A gtype of 1 opens the group through an FZOriginJump built for
                // FZGroupSimpleDetailActivity. Every other value starts GroupSimpleDetailAcitity
                // with an intent. Both paths then track the group id.
                if (group.gtype == 1) {
                    FZOriginJump jump = FZGroupSimpleDetailActivity.createJump(context);
                    jump.setGroupId(group.id);
                    jump.start();
                } else {
                    context.startActivity(GroupSimpleDetailAcitity.createIntentForGroupId(context, group.id));
                }

                presenter.trackSearchClick("圈子id", group.id);
            }
        });

        courseAdapter = new CommonRecyclerAdapter<MoreMainCourse>() {
            @Override
            public BaseViewHolder<MoreMainCourse> createItemViewHolder(int viewType) {
                // The raw BaseViewHolder cast lets the course holder fit the generic return type
                // without a compile-time check.
                return (BaseViewHolder) new MoreMainCourseVH(-1);
            }
        };

        courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MoreMainCourse mainCourse = courseAdapter.getItem(position);
                if (mainCourse != null) {
                    // Access is checked in this order. A free or already paid course opens
                    // directly. Otherwise an SVIP user opens it when the course allows SVIP free
                    // entry. Otherwise a course with is_collage "1" opens collage_url as a text
                    // page, and any other course goes to purchase. For example, an unpaid,
                    // non-free course seen by a non-SVIP user with is_collage "1" opens the text
                    // page. "1".equals also treats a null is_collage as not "1".
                    if (mainCourse.isFree() || mainCourse.isPay()) {
                        mMainCourseService.openCourseById(mainCourse.getId());
                    } else {
                        if (mUserService.isSVip() && mainCourse.isSvipFreeJoin()) {
                            mMainCourseService.openCourseById(mainCourse.getId());
                        } else if ("1".equals(mainCourse.is_collage)) {//拼团
                            mCompatService.openTextPage(context, mainCourse.collage_url);
                        } else {
                            mMainCourseService.openCoursePurchase(mainCourse.getId());
                        }
                    }
                } else {
                    // A null item is reported as a MainCourseException, and the check below then
                    // skips tracking.
                    mTrackService.reportException(new MainCourseException("mainCourse = null"));
                }

                if (mainCourse != null) {
                    presenter.trackSearchClick("课程id", mainCourse.getId());
                }
            }
        });
    }

    @Override
    public void bindData(FZSearch data, int position) {
        // Null data leaves every view unchanged. Otherwise the refresh button is shown and the
        // spinner hidden first. This undoes the state left by a refresh click once the reloaded
        // data is bound.
        if (data != null) {
            tvRefresh.setVisibility(View.VISIBLE);
            pbRefresh.setVisibility(View.GONE);

            // Any searchType other than 4, 3 or 2 leaves the title, adapter and list as they were,
            // apart from the refresh reset above.
            if (FZSearchActivity.searchType == 4) {//用户
                tvTitle.setText("推荐用户");
                // The layout manager, adapter and refresh listener are replaced on every bind, so
                // the same holder can show a different list when the tab changes.
                rvRecommendList.setLayoutManager(new LinearLayoutManager(context));
                rvRecommendList.setAdapter(userAdapter);

                // A refresh click tracks the event, swaps the button for the spinner and asks the
                // presenter for new users. The button only comes back when bindData runs again.
                tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackRefreshClick("用户" , "" , "推荐用户");

                        v.setVisibility(View.GONE);
                        pbRefresh.setVisibility(View.VISIBLE);

                        presenter.loadHotUsers();
                    }
                });

                // An empty or null list hides the title row, and the adapter is only filled when
                // the list has items.
                if (FZUtils.isNotEmpty(data.hotSearchUsers)) {
                    mLayoutTitle.setVisibility(View.VISIBLE);
                    userAdapter.setItems(data.hotSearchUsers);
                } else {
                    mLayoutTitle.setVisibility(View.GONE);
                }
            } else if (FZSearchActivity.searchType == 3) {//圈子
                tvTitle.setText("推荐圈子");
                rvRecommendList.setLayoutManager(new LinearLayoutManager(context));
                rvRecommendList.setAdapter(groupAdapter);

                tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackRefreshClick("小组" , "" , "推荐圈子");

                        v.setVisibility(View.GONE);
                        pbRefresh.setVisibility(View.VISIBLE);

                        presenter.loadHotSearchGroups();
                    }
                });

                if (FZUtils.isNotEmpty(data.hotSearchGroups)) {
                    mLayoutTitle.setVisibility(View.VISIBLE);
                    groupAdapter.setItems(data.hotSearchGroups);
                }  else {
                    mLayoutTitle.setVisibility(View.GONE);
                }
            } else if (FZSearchActivity.searchType == 2) { //课程
                tvTitle.setText("推荐课程");
                // Courses use a two-column grid, while users and groups use a vertical list.
                rvRecommendList.setLayoutManager(new GridLayoutManager(context,2));
                rvRecommendList.setAdapter(courseAdapter);

                tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackRefreshClick("课程" , "" , "推荐课程");

                        v.setVisibility(View.GONE);
                        pbRefresh.setVisibility(View.VISIBLE);

                        presenter.loadRecommendCourses();
                    }
                });

                if (FZUtils.isNotEmpty(data.hotSearchCourses)) {
                    mLayoutTitle.setVisibility(View.VISIBLE);
                    courseAdapter.setItems(data.hotSearchCourses);
                }  else {
                    mLayoutTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds a click event with fixed page and element values, puts type in page_tab and
     * relational in elements_relational_content, then sends it as app_page_click. For example, a
     * refresh in the group tab sends page_tab 小组 with relational content 推荐圈子.
     */
    private void trackRefreshClick(String type , String content , String relational) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "搜索");
        map.put("page_tab", type);
        map.put("elements_type", "按钮");
        map.put("elements_content", "换一批");
        map.put("elements_relational_content", relational);
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    /**
     * This layout must contain all five bound ids, because the binding looks up each one as
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fz_search_hot_search_recommend_vh;
    }

}
