/*
 * Shows the home plan tab as one RecyclerView list built straight from the view model's listData.
 * getItemViewType maps each row object's class to a number from 1 to 9, and createItemViewHolder
 * builds the holder for that number, so the two switches must change together. Data is fetched on
 * lazy load, on view ready, on pull-to-refresh, on login or logout and on a
 * TabPlanFragmentRefreshEvent from EventBus. When the observed list data reports size 2 or 3, the
 * list is redrawn and inline video in plan rows is re-checked through the holders kept in
 * commonPlanHolders. Row clicks open the learning screen for each plan type, and menu taps open a
 * bottom sheet.
 */
package refactor.business.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import aptintent.lib.AptIntent;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.common.data.ListLiveData;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.fz.module.common.utils.prefer.PreferProcessFactory;
import com.fz.module.dub.originalVideo.plan.PlanOriginalVideoActivity;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.WordBookRouter;
import com.prilavex.peiyin.databinding.FragmentHomeTabPlanBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import refactor.business.FZIntentCreator;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.plan.data.PlanIndexEntity;
import refactor.business.plan.data.TabPlanAllCompleted;
import refactor.business.plan.data.TabPlanEmpty;
import refactor.business.plan.data.TabPlanExpandShrink;
import refactor.business.plan.data.TabPlanHeader;
import refactor.business.plan.data.TitleData;
import refactor.business.plan.helper.PlanHelper;
import refactor.business.plan.impl.HomeTabCommonCompletedPlan;
import refactor.business.plan.impl.HomeTabCommonPlan;
import refactor.business.plan.impl.HomeTabPlanVhMenuClickListener;
import refactor.business.plan.vh.HomeTabAdvertPlanVH;
import refactor.business.plan.vh.HomeTabCommonCompletedPlanVH;
import refactor.business.plan.vh.HomeTabCommonPlanVH;
import refactor.business.plan.vh.HomeTabExpandShrinkVH;
import refactor.business.plan.vh.HomeTabMainCourseVH;
import refactor.business.plan.vh.HomeTabPlanAllCompletedVH;
import refactor.business.plan.vh.HomeTabPlanEmptyVH;
import refactor.business.plan.vh.HomeTabPlanHeaderVH;
import refactor.business.plan.vh.PlanTitleVH;
import refactor.common.base.FZBaseMvvmLazyFragment;
import refactor.common.baseUi.PlaceHolderViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class HomeTabPlanFragment extends FZBaseMvvmLazyFragment<HomeTabPlanViewModel> implements HomeTabPlanVhMenuClickListener {
    /**
     * Set in onCreateView before initView runs, because initView and every later callback read
     * views through it.
     */
    FragmentHomeTabPlanBinding binding;
    /**
     * Wraps viewModel.listData itself, so notifyDataSetChanged shows whatever the view model last
     * wrote into that list.
     */
    CommonRecyclerAdapter<Object> adapter;
    /**
     * Only the words menu stores its sheet here; the sheet for other plan types is shown and not
     * kept.
     */
    private WordPlanBottomSheetFragment wordPlanBottomSheet;
    /**
     * Gets each holder created for view type 5; this class only adds to it. Built without a
     * comparator, so iteration follows the holders' own compareTo order, and two holders that
     * compare equal keep only one entry.
     */
    private TreeSet<HomeTabCommonPlanVH> commonPlanHolders = new TreeSet<>();

    @Override
    public void initViewModel() {
        // Scoped to this fragment, so the same view model and its listData last for the fragment's
        // lifetime.
        viewModel = new ViewModelProvider(this).get(HomeTabPlanViewModel.class);
    }

    @Override
    public void onLazyLoad() {
        // onViewReady also calls fetchData, so a first load can come from either path.
        viewModel.fetchData();
    }

    /**
     * Despite the name it only builds a fragment with no arguments; loading starts later through
     * onLazyLoad or onViewReady.
     */
    public static HomeTabPlanFragment tryLazyLoad() {
        return new HomeTabPlanFragment();
    }

    @Override
    public void observeListData() {
        // Tied to the view lifecycle, so the observer goes away with the view and never touches a
        // binding from a destroyed view.
        viewModel.listDataLiveData.observe(getViewLifecycleOwner(), new Observer<ListLiveData>() {
            @Override
            public void onChanged(ListLiveData listLiveData) {
                // Only sizes 2 and 3 stop the spinner and redraw; any other value leaves both the
                // list and the refresh indicator as they are.
                switch (listLiveData.size) {
                    case 2:
                    case 3:
                        binding.swipeRefreshView.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                        // notifyDataSetChanged only requests a new layout, so the 300 ms delay
                        // lets the rebound rows be laid out before refreshVisibleItems reads the
                        // visible positions.
                        binding.swipeRefreshView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshVisibleItems();
                            }
                        }, 300);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so refresh events still reach the
        // view model while the view itself is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned root view.
        binding = FragmentHomeTabPlanBinding.inflate(inflater, container, false);
        // Runs before the root is returned, so the adapter and listeners exist by the time the
        // view is shown.
        initView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBus(TabPlanFragmentRefreshEvent event) {
        // The only caller here that passes true; every other trigger in this class uses the
        // no-argument fetch.
        viewModel.fetchData(true);
    }

    @Override
    public void onLogOutSuccess() {
        super.onLogOutSuccess();
        // Logout clears the cache before fetching, while login only fetches.
        viewModel.clearCache();
        viewModel.fetchData();
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        viewModel.fetchData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops video in every tracked holder when the fragment pauses; iteration ends at the
        // first null entry.
        for (HomeTabCommonPlanVH commonPlanHolder : commonPlanHolders) {
            if (commonPlanHolder == null) return;
            commonPlanHolder.stopVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (HomeTabCommonPlanVH commonPlanHolder : commonPlanHolders) {
            if (commonPlanHolder == null) return;
            // Only holders that report they were playing pick up again.
            commonPlanHolder.resumeIfPlaying();
        }
    }

    /**
     * Plays at most one video: holders outside the completely visible range are paused, and among
     * those inside, the first in set order whose startVideo returns true keeps playing while every
     * later one is paused. Example: visible range 2 to 5 and holders at positions 1, 3 and 4 gives
     * 1 paused, 3 started and 4 paused; if 3's startVideo returns false, 3 is paused and 4 is
     * tried next. Called from the scroll listener and the delayed runnable.
     */
    private synchronized void refreshVisibleItems() {
        // The cast holds because initView always sets a LinearLayoutManager.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.recycleView.getLayoutManager());
        // Both positions come back as RecyclerView.NO_POSITION (-1) when no row is fully visible,
        // and then every holder with a position of 0 or more falls outside the range and is
        // paused.
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        boolean playOne = false;
        for (HomeTabCommonPlanVH commonPlanHolder : commonPlanHolders) {
            if (commonPlanHolder == null) return;
            if (commonPlanHolder.position < firstCompletelyVisibleItemPosition || commonPlanHolder.position > lastCompletelyVisibleItemPosition) {
                commonPlanHolder.pauseVideo();
            } else {
                // The && short-circuits, so once one video plays, startVideo is not called on
                // later holders.
                if (!playOne && commonPlanHolder.startVideo()) {
                    playOne = true;
                } else {
                    commonPlanHolder.pauseVideo();
                }
            }
        }
    }

    @Override
    public void onMenuClick(int position, PlanIndexEntity indexBean) {
        // Switching on a String throws NullPointerException if type is null, so every entity
        // passed here needs a type.
        switch (indexBean.type) {
            case "words":
                // The words sheet gets only tyid, id and the completed flag; every other type
                // passes the whole entity to the common sheet.
                wordPlanBottomSheet = WordPlanBottomSheetFragment.newInstance(indexBean.tyid, indexBean.id, indexBean.isCompleted);
                wordPlanBottomSheet.show(getChildFragmentManager(), "WordPlanBottomSheetDialog");
                break;
            default:
                CommonPlanBottomSheetFragment.newInstance(indexBean).show(getChildFragmentManager(),"CommonPlanBottomSheetFragment");
                break;
        }
    }

    @Override
    public void initView(@NotNull View view) {
        // The spinner color comes from a raw color resource id resolved against the current
        // context.
        binding.swipeRefreshView.setColorSchemeColors(ContextCompat.getColor(requireContext(), 2131099714));
        binding.swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the plain fetch; the spinner stops only when the observer
                // sees size 2 or 3.
                viewModel.fetchData();
            }
        });
        adapter = new CommonRecyclerAdapter<Object>(viewModel.listData) {

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                // Each case number must equal the one getItemViewType returns for that row class.
                BaseViewHolder baseViewHolder;
                switch (viewType) {
                    case 1:
                        baseViewHolder = new HomeTabPlanHeaderVH(new OnItemExposeListener() {
                            @Override
                            public void onItemExpose(boolean isVisibile, int position) {
                                // Logged only when the header becomes visible. If showEvaluate is
                                // true the evaluation entry is tracked; otherwise the
                                // re-evaluation entry is tracked only while the per-user
                                // preference flag reads true, which is its default; when neither
                                // holds, nothing is logged.
                                if (!isVisibile) return;
                                Object o = adapter.getItem(position);
                                if (o instanceof TabPlanHeader) {
                                    TabPlanHeader data = (TabPlanHeader) o;
                                    if (data.showEvaluate()) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("event_type", "浏览");
                                        map.put("page", "计划");
                                        map.put("page_module", "等级信息");
                                        map.put("elements_type", "按钮");
                                        map.put("elements_content", "等级测评");
                                        FZSensorsTrack.trackEventMap("app_page_browse", map);
                                        FZLogger.log(TAG, "等级测评入口曝光-打点成功");
                                    } else if (PreferProcessFactory.getProcess("module_main").getIndexedBoolean(
                                            viewModel.getUid(),
                                            "home_tab_plan_header_vh_show_re_evaluate",
                                            true)) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("event_type", "浏览");
                                        map.put("page", "计划");
                                        map.put("page_module", "等级信息");
                                        map.put("elements_type", "按钮");
                                        map.put("elements_content", "重新测评");
                                        FZSensorsTrack.trackEventMap("app_page_browse", map);
                                        FZLogger.log(TAG, "等级重新测评入口曝光-打点成功");
                                    }
                                }
                            }

                            public void onItemExposeStateChanged(boolean isVisibile, int position) {
                            }
                        });
                        break;
                    case 2:
                        baseViewHolder = new PlanTitleVH(new PlanTitleVH.OnClickListener() {
                            @Override
                            public void onTitleClick(String title) {
                                if (TitleData.ADD_PLAN.equals(title)) {
                                    AddPlanActivity.createJump(requireContext()).start();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("event_type", "点击");
                                    map.put("page", "计划");
                                    map.put("page_module", "添加计划");
                                    map.put("elements_type", "添加计划");
                                    map.put("elements_content", "添加计划");
                                    FZSensorsTrack.trackEventMap("app_page_click", map);
                                }
                            }
                        });
                        break;
                    case 3:
                        baseViewHolder = new HomeTabPlanEmptyVH(new OnItemExposeListener() {
                            @Override
                            public void onItemExpose(boolean isVisibile, int position) {
                                // Unlike the header, this logs on every callback whatever
                                // isVisibile says, as long as the row is a TabPlanEmpty.
                                Object o = adapter.getItem(position);
                                if (o instanceof TabPlanEmpty) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("event_type", "浏览");
                                    map.put("page", "计划");
                                    map.put("page_module", "添加计划");
                                    map.put("elements_content", "按钮");
                                    map.put("elements_relational_content", "添加计划");
                                    FZSensorsTrack.trackEventMap("app_page_browse", map);
                                    FZLogger.log(TAG, "无计划VH曝光 -- 打点成功");
                                }
                            }

                            public void onItemExposeStateChanged(boolean isVisibile, int position) {

                            }
                        });
                        break;
                    case 4:
                        baseViewHolder = new HomeTabAdvertPlanVH(new OnItemExposeListener() {
                            @Override
                            public void onItemExpose(boolean isVisibile, int position) {
                                Object o = adapter.getItem(position);
                                if (o instanceof FZAdvertBean) {
                                    FZAdvertBean data = (FZAdvertBean) o;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("event_type", "浏览");
                                    map.put("page", "计划");
                                    map.put("page_module", "添加计划");
                                    map.put("elements_type", "banner");
                                    map.put("elements_content", "添加计划");
                                    // The advert id goes in as the related content, so exposures
                                    // can be told apart per banner.
                                    map.put("elements_relational_content", data.id);
                                    FZSensorsTrack.trackEventMap("app_page_browse", map);
                                    FZLogger.log(TAG, "添加计划曝光-打点成功");
                                }
                            }

                            public void onItemExposeStateChanged(boolean isVisibile, int position) {

                            }
                        });
                        break;
                    case 5:
                        // Registered so that pause, resume and refreshVisibleItems can reach it;
                        // menu taps on the row go to onMenuClick.
                        HomeTabCommonPlanVH commonPlanVH = new HomeTabCommonPlanVH<HomeTabCommonPlan>(HomeTabPlanFragment.this::onMenuClick);
                        commonPlanHolders.add(commonPlanVH);
                        baseViewHolder = commonPlanVH;
                        break;
                    case 6:
                        baseViewHolder = new HomeTabMainCourseVH(HomeTabPlanFragment.this::onMenuClick);
                        break;
                    case 7:
                        baseViewHolder = new HomeTabExpandShrinkVH(new HomeTabExpandShrinkVH.Callback() {
                            @Override
                            public void onExpand() {
                                // Expand and shrink only ask the view model to change listData;
                                // the redraw arrives through the observer.
                                viewModel.expandList();
                            }

                            @Override
                            public void onShrink() {
                                viewModel.shrinkList();
                            }
                        });
                        break;
                    case 8:
                        baseViewHolder = new HomeTabCommonCompletedPlanVH<>(HomeTabPlanFragment.this::onMenuClick);
                        break;
                    case 9:
                        baseViewHolder = new HomeTabPlanAllCompletedVH(new HomeTabPlanAllCompletedVH.OnClickListener() {
                            @Override
                            public void onAllCompletedClick() {
                                // The share runs first and the click is tracked after it.
                                viewModel.shareWhenAllComplted();
                                Map<String, Object> map = new HashMap<>();
                                map.put("event_type", "点击");
                                map.put("page", "计划");
                                map.put("page_module", "今日计划");
                                map.put("elements_content", "按钮");
                                map.put("elements_relational_content", "计划完成分享");
                                FZSensorsTrack.trackEventMap("app_page_click", map);
                            }
                        });
                        break;
                    default:
                        // Unknown view types get a placeholder, so a row with no matching class
                        // still binds to a holder.
                        baseViewHolder = new PlaceHolderViewHolder();
                        break;
                }
                return baseViewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                // Checks run in order and the first match wins, so an object that is an instance
                // of two listed classes takes the earlier number.
                Object o = adapter.getItem(position);
                if (o != null) {
                    if (o instanceof TabPlanHeader) {
                        return 1;
                    } else if (o instanceof TitleData) {
                        return 2;
                    } else if (o instanceof TabPlanEmpty) {
                        return 3;
                    } else if (o instanceof FZAdvertBean) {
                        return 4;
                    } else if (o instanceof HomeTabCommonPlan) {
                        return 5;
                    } else if (o instanceof PlanIndexEntity.MainCourseBean) {
                        return 6;
                    } else if (o instanceof TabPlanExpandShrink) {
                        return 7;
                    } else if (o instanceof HomeTabCommonCompletedPlan) {
                        return 8;
                    } else if (o instanceof TabPlanAllCompleted) {
                        return 9;
                    }
                }
                // Null or unmatched rows fall back to the base adapter's type, which lands in the
                // placeholder branch unless it happens to be 1 to 9.
                return super.getItemViewType(position);
            }
        };
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Video is re-checked only once scrolling stops, so playback does not switch back
                // and forth during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleItems();
                }
            }
        });
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click is tracked for every row before its type is checked, and the catch
                // keeps a tracking failure from stopping the navigation below.
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("event_type", "点击");
                    map.put("page", "计划");
                    map.put("page_module", "今日计划");
                    map.put("elements_content", "按钮");
                    map.put("elements_relational_content", "开始学习");
                    FZSensorsTrack.trackEventMap("app_page_click", map);
                } catch (Exception e) {
                }
                Object o = adapter.getItem(position);
                if (o instanceof PlanIndexEntity) {
                    PlanIndexEntity data = (PlanIndexEntity) o;
                    switch (data.getType()) {
                        case "album":
                            // Album and user_collect open the same activity with an empty second
                            // argument and differ only in which nested course_id is passed.
                            PlanOriginalVideoActivity.createJump(requireContext(), data.id, "", data.album.course_id).start();
                            break;
                        case "user_collect":
                            PlanOriginalVideoActivity.createJump(requireContext(), data.id, "", data.user_collect.course_id).start();
                            break;
                        case "audio":
                            FZFmCourseAudioDetail audioDetail = new FZFmCourseAudioDetail();
                            audioDetail.fmCourseId = data.tyid;
                            // lesson_id is a string, so it goes through PlanHelper.safeParseInt
                            // rather than Integer.parseInt.
                            audioDetail.audioId = PlanHelper.safeParseInt(data.audio.lesson_id);
                            audioDetail.isNeedSeek = true;
                            audioDetail.learnPlanId = data.id;
                            Intent intent = AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(requireContext(), audioDetail);
                            startActivity(intent);
                            break;
                        case "words":
                            PlanIndexEntity.WordsBean wordsBean = data.words;
                            // With no reviews, or all reviews done, new-word learning opens;
                            // otherwise review opens. Example: total_review_num 20 and
                            // learn_review_num 12 opens review with 12 of 20, while
                            // total_review_num 0 opens new-word learning with learn_new_num,
                            // day_plan_num and group_num.
                            if (wordsBean.total_review_num == 0 || wordsBean.learn_review_num == wordsBean.total_review_num) {
                                WordBookRouter.openNewWordLearn(data.tyid, data.getMediaTitle(), wordsBean.learn_new_num, wordsBean.day_plan_num, false, wordsBean.group_num);
                            } else {
                                // The third argument is true while learn_new_num differs from
                                // total_words_num.
                                WordBookRouter.openReview(data.tyid, data.getMediaTitle(), wordsBean.learn_new_num != wordsBean.total_words_num, wordsBean.group_num, wordsBean.learn_review_num, wordsBean.total_review_num);
                            }
                            break;
                        default:
                            break;
                    }
                } else if (o instanceof PlanIndexEntity.MainCourseBean) {
                    PlanIndexEntity.MainCourseBean mainCourseBean = (PlanIndexEntity.MainCourseBean) o;
                    // The service is looked up by router path; a null result skips opening the
                    // course purchase.
                    MainCourseService mainCourseService = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                    if (mainCourseService != null) {
                        mainCourseService.openCoursePurchase(mainCourseBean.main_course_id);
                    }
                }
            }
        });
    }

    @Override
    public void onViewReady(@NotNull View view) {
        super.onViewReady(view);
        // Fetches again once the view is ready, besides the lazy-load fetch.
        viewModel.fetchData();
    }
}
