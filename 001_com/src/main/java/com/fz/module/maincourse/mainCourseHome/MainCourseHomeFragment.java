/*
 * Shows the main course home screen as the View side of an MVP pair: the presenter pushes data in
 * through the View callbacks, and user actions go back to the presenter or to MainCourseRouter.
 * The screen has two modes. showHomeData shows a preparation layout with the start date and a
 * WeChat mini program entry. showBackground switches to a detail layout with a cover image, a
 * vertical unit list on a side panel, a horizontal lesson list and a web view for questionnaires.
 * The side panel slides away after a horizontal scroll and comes back through an arrow. onCreate
 * must inject the tracking and constants services before any handler that initView or the show
 * methods register can fire.
 */
package com.fz.module.maincourse.mainCourseHome;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.imp.IJavaScriptInterface;
import com.fz.lib.web.simple.JavaScriptJump;
import com.fz.lib.web.widget.FZWebView;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.event.EventQuestionnaireComplete;
import com.fz.module.maincourse.common.ui.ErrorViewHolder;
import com.fz.module.maincourse.common.ui.RoundViewOutlineProvider;
import com.fz.module.maincourse.data.entity.MainCourseHomeEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 主课列表
 */
public class MainCourseHomeFragment extends MvpFragment<MainCourseHomeContract.Presenter> implements MainCourseHomeContract.View, View.OnClickListener {

    /**
     * Each guarded method first passes its arguments to PatchProxy together with this field. When
     * the result reports isSupported, the method returns at once, or returns the proxied result,
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 控件
    private ImageView backgroundImage; // 课程封面图
    private ImageView backImage;
    private TextView startDateText;
    private TextView lessonCountText;
    private TextView reportText;
    private TextView wrongBookText;
    private LinearLayout wechatAddLayout;
    private LinearLayout prepareLayout;
    private ConstraintLayout detailLayout;
    private RecyclerView unitRecyclerView;
    private RecyclerView lessonRecyclerView;
    private ImageView contactTeacherImage;
    private FZWebView webView;
    private IPlaceHolderView placeHolderView;

    // 侧边单元panel
    private View unitLayout;
    private ImageView unitExpandImage;
    private ImageView backCircleImage;

    // 数据
    private String routinePath;
    private String miniProgramId;

    // 标记
    private boolean extraEntriesVisible = false; // tv_report, tv_wrong_book, img_contact_teacher可见性
    /**
     * True after showUnitPanel has slid the panel off-screen, and false again after hideUnitPanel
     * brings it back. The scroll listener reads it so that a second scroll does not restart the
     * collapse animation.
     */
    private boolean unitExpanded = false; // 侧边单元panel是否已收起

    /**
     * Created on the first showUnits or showLessons call. Later calls only swap the items, so the
     * item click listeners are attached exactly once.
     */
    private CommonRecyclerAdapter<Object> unitAdapter;
    private CommonRecyclerAdapter<Object> lessonAdapter;

    private WaitDialog waitDialog;
    /**
     * Set by showBackground and passed to the lesson video and lesson test routes. It stays null
     * if a lesson is opened before any background was shown.
     */
    private String coverUrl;
    /**
     * Fetched in onCreate and handed to SuggestDialog when the suggestion dialog opens.
     */
    private DubService dubService;

    /**
     * Collapses the side unit panel. The panel slides left by its own width, the expand arrow
     * slides in from the left edge, and the lesson list's left margin shrinks from its current
     * value to the arrow's width. All three run for 300 ms with deceleration.
     */
    private void showUnitPanel() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12073, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Set before the animations start, so a scroll-idle callback arriving mid-animation
        // already sees the panel as collapsed and does not call this method again.
        unitExpanded = true;

        // The round back button is shown only while the panel is collapsed, because hideUnitPanel
        // hides it again.
        backCircleImage.setVisibility(View.VISIBLE);

        // 收起单元panel
        unitLayout.animate()
                .x(-unitLayout.getWidth())
                .setStartDelay(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(300)
                .start();

        // 显示展开箭头图标
        int unitExpandImageWidth = unitExpandImage.getMeasuredWidth();
        // The arrow is placed just off-screen before it becomes visible, so it slides in rather
        // than popping up. Its 200 ms start delay lets the panel move most of the way out first.
        unitExpandImage.setX(-unitExpandImageWidth);
        unitExpandImage.setVisibility(View.VISIBLE);
        unitExpandImage.animate()
                .x(0)
                .setStartDelay(200)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // 调整课程列表左边距
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lessonRecyclerView.getLayoutParams();
        // Starts from the current margin rather than a fixed value, so a call during a running
        // reverse animation continues smoothly. For example, with a margin of 280 px and an arrow
        // 40 px wide, the margin animates from 280 down to 40.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.leftMargin, unitExpandImageWidth);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12081, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Layout params must be set again for the new margin to trigger a relayout;
                // changing the field alone does not move the list.
                layoutParams.leftMargin = (int) animation.getAnimatedValue();
                lessonRecyclerView.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * Reverses showUnitPanel and is called when the expand arrow is tapped. The arrow slides out
     * at once, while the panel and the list margin wait 200 ms, so the arrow clears away before
     * the panel returns to x = 0.
     */
    private void hideUnitPanel() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12074, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        unitExpanded = false;

        backCircleImage.setVisibility(View.GONE);

        // The panel returns to its layout position at x = 0, which is where initView left it with
        // its computed width.
        unitLayout.animate()
                .x(0)
                .setStartDelay(200)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(300)
                .start();

        // 隐藏展开箭头图标
        final int unitExpandImageWidth = unitExpandImage.getMeasuredWidth();
        // Uses the arrow's measured width, so the arrow ends exactly one width to the left, fully
        // off-screen.
        unitExpandImage.animate()
                .x(-unitExpandImageWidth)
                .setStartDelay(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // 调整课程列表左边距
        final ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) lessonRecyclerView.getLayoutParams();
        // The target must match the panel width set in initView (screen width × 0.26). For
        // example, a width of 1080 px gives 280 px, so the list starts exactly at the panel's
        // right edge.
        final ValueAnimator valueAnimator1 = ValueAnimator.ofInt(layoutParams1.leftMargin, (int) (FZUtils.getScreenWidth(activity) * 0.26f));
        // Matches the panel's 200 ms delay, so the list margin grows in step with the panel
        // sliding back in.
        valueAnimator1.setStartDelay(200);
        valueAnimator1.setInterpolator(new DecelerateInterpolator());
        valueAnimator1.setDuration(300);
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12082, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }

                layoutParams1.leftMargin = (int) animation.getAnimatedValue();
                lessonRecyclerView.setLayoutParams(layoutParams1);
            }
        });
        valueAnimator1.start();
    }

    /**
     * Only raises the flag. The report, wrong-book and teacher entries appear the next time
     * showLessons runs, and nothing in this class lowers the flag again.
     */
    @Override
    public void enableExtraEntries() {

        // 之后显示课程列表时tv_report, tv_wrong_book, img_contact_teacher可见
        extraEntriesVisible = true;
    }

    /**
     * Formats the count into the lesson-count string resource, for example size 12 fills the
     * resource's placeholder with 12.
     */
    @Override
    public void setLessonCount(int size) {

        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 12060, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        lessonCountText.setText(getString(R.string.module_maincourse_lesson_count, size));
    }

    /**
     * showLoading, showEmpty and showError all hide the lesson list, so that the placeholder view
     * added in initView is the only content beside the panel. showLessons and showQuestionnaire
     * hide the placeholder again.
     */
    @Override
    public void showLoading() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12066, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        lessonRecyclerView.setVisibility(View.GONE);
        placeHolderView.showLoading();
    }

    @Override
    public void showEmpty() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12065, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        lessonRecyclerView.setVisibility(View.GONE);
        placeHolderView.showEmpty();
    }

    @Override
    public void showError() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12067, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        lessonRecyclerView.setVisibility(View.GONE);
        placeHolderView.showError();
    }

    /**
     * Switches the screen from the preparation mode to the detail mode. It loads the cover with a
     * fallback drawable for both loading and failure, records the URL for lesson routes, swaps the
     * two layouts and hides the toolbar.
     */
    @Override
    public void showBackground(String url) {

        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 12059, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(url);
        options.setScaleType(0);
        options.setPlaceholderResId(R.drawable.bg_lesson_test);
        options.setErrorResId(R.drawable.bg_lesson_test);
        imageLoader.load(backgroundImage, options);

        // Stored even if the image fails to load, because the lesson routes only need the URL
        // itself.
        coverUrl = url;

        prepareLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
        hideToolbar();
    }

    /**
     * Paired with onSubmitSuccess, which dismisses this dialog. The dialog object is created in
     * initView, so initView must run before this method.
     */
    @Override
    public void showWaitDialog() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12068, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        waitDialog.show();
    }

    @Override
    public int getLayoutId() {

        return R.layout.module_maincourse_fragment_main_course_home;
    }

    /**
     * Binds every view and registers click handling through this fragment's onClick. It inserts
     * the placeholder view, rounds the web view's corners, exposes a JavaScript bridge to the
     * questionnaire page, sizes the side panel, and installs the scroll listener that collapses
     * the panel.
     */
    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12057, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        hideToolbar();
        waitDialog = new WaitDialog(activity);

        FrameLayout root = rootView.findViewById(R.id.layout_root);
        backImage = rootView.findViewById(R.id.img_back);
        detailLayout = rootView.findViewById(R.id.layout_root_detail);
        startDateText = rootView.findViewById(R.id.tv_start_course_date);
        prepareLayout = rootView.findViewById(R.id.layout_prepare);
        contactTeacherImage = rootView.findViewById(R.id.img_contact_teacher);
        backgroundImage = rootView.findViewById(R.id.img_bg);
        lessonCountText = rootView.findViewById(R.id.tv_lesson_count);
        unitRecyclerView = rootView.findViewById(R.id.rv_unit);
        reportText = rootView.findViewById(R.id.tv_report);
        wrongBookText = rootView.findViewById(R.id.tv_wrong_book);
        lessonRecyclerView = rootView.findViewById(R.id.rv_lesson);
        webView = rootView.findViewById(R.id.web_view);
        wechatAddLayout = rootView.findViewById(R.id.layout_wechat_add);
        unitLayout = rootView.findViewById(R.id.layout_unit);
        unitExpandImage = rootView.findViewById(R.id.img_unit_expand);
        backCircleImage = rootView.findViewById(R.id.img_back_circle);

        backImage.setOnClickListener(this);
        reportText.setOnClickListener(this);
        wrongBookText.setOnClickListener(this);
        unitExpandImage.setOnClickListener(this);
        backCircleImage.setOnClickListener(this);

        // The placeholder view is built with the presenter, so it can act through the presenter.
        // It is constrained to start at the unit panel's end, so it covers only the lesson area.
        placeHolderView = Injection.createPlaceHolderView(activity, presenter);
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.startToEnd = R.id.layout_unit;
        layoutParams.endToEnd = R.id.parent;
        layoutParams.topToTop = R.id.parent;
        layoutParams.bottomToBottom = R.id.parent;
        root.addView(placeHolderView.getView(), layoutParams);

        // View outlines and outline clipping exist only from Lollipop on. On older devices the web
        // view keeps square corners. The radius is 20 dp converted to pixels for the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setOutlineProvider(new RoundViewOutlineProvider(FZUtils.dpToPx(activity, 20)));
            webView.setClipToOutline(true);
        }

        // The page reaches this bridge under the name returned by getName. Its jsCallback receives
        // a JSON string and reacts only to the action value 22, which posts
        // EventQuestionnaireComplete on the default EventBus.
        webView.registerJsInterface(new IJavaScriptInterface() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getName() {
                return "fZJSExportObject";
            }

            @Override
            public JavaScriptJump getJavaScriptJump() {

                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12078, new Class[0], JavaScriptJump.class);
                if (proxyResult.isSupported) {
                    return (JavaScriptJump) proxyResult.result;
                }

                return new JavaScriptJump(activity) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @JavascriptInterface
                    public void jsCallback(String param) {

                        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 12079, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(param);
                            // optInt returns 0 when the key is missing or not a number, so such
                            // messages fall through without any effect.
                            int action = jsonObject.optInt("action");

                            if (action == 22) {
                                EventBus.getDefault().post(new EventQuestionnaireComplete());
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the page gets no error back.
                            e.printStackTrace();
                        }
                    }
                };
            }
        });

        // 设置侧边栏宽度
        ViewGroup.LayoutParams layoutParams1 = unitLayout.getLayoutParams();
        // The panel takes 26% of the screen width, cut down to whole pixels. For example, a 720 px
        // wide screen gives 187 px.
        layoutParams1.width = (int) (FZUtils.getScreenWidth(activity) * 0.26f);
        unitLayout.setLayoutParams(layoutParams1);

        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) lessonRecyclerView.getLayoutParams();
        // The list margin uses the same formula, so the lessons start right at the panel's right
        // edge. hideUnitPanel animates back to this same value.
        layoutParams2.leftMargin = (int) (FZUtils.getScreenWidth(activity) * 0.26f);
        lessonRecyclerView.setLayoutParams(layoutParams2);

        // 课程列表横向滚动停止后收起单元侧边栏
        lessonRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;
            // Sums the horizontal dx of every onScrolled call since the last idle state. Scrolling
            // toward later items adds to it, and scrolling back subtracts.
            private int scrollOffset;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 12083, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                super.onScrollStateChanged(recyclerView, newState);

                // A gesture is judged only once scrolling has stopped, including any fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Needs a net scroll of at least 10 px toward later items. For example, moves
                    // of 6 px and then 5 px give 11 and collapse the panel, while 6 px and then -5
                    // px give 1 and leave it open.
                    if (scrollOffset >= 10) {

                        if (!unitExpanded) {
                            showUnitPanel();
                        }
                    }

                    // Reset on every idle state, so each gesture is measured on its own.
                    scrollOffset = 0;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 12084, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                super.onScrolled(recyclerView, dx, dy);
                // Vertical movement is ignored, since only dx counts toward the threshold.
                scrollOffset += dx;
            }
        });
    }

    /**
     * Handles the back button, the round back button, the report entry, the wrong-book entry and
     * the expand arrow. The SensorsData click tracking call runs on both exit paths, the proxied
     * one and the normal one.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12058, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Report and wrong-book are matched by view id, while the back buttons and the arrow are
        // matched by reference to the fields bound in initView.
        int vid = v.getId();
        if (vid == R.id.tv_report) {
            // 学习报告
            MainCourseRouter.openStudyReport(presenter.getMainCourseId());
            mTrackService.track("course_study_report");
        } else if (vid == R.id.tv_wrong_book) {
            // 错题本
            MainCourseRouter.openWrongBook(presenter.getMainCourseId());
            mTrackService.track("course_wrong_topic");
        } else if (v == backImage || v == backCircleImage) {
            // 返回
            activity.finish();
        } else if (v == unitExpandImage) {
            // 展开单元侧边栏
            hideUnitPanel();
        }

        // Any other view registered here is only tracked, with no action taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * These two fields are filled by ARouter injection using the route names shown. The click
     * handlers and list handlers call them without null checks, so injection must have run first.
     */
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12056, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, before initView can register any handler that reads
        // mTrackService or mAppConstantsService.
        Router.getInstance().inject(this);
        this.dubService = DubService.Factory.getInstance().getService();
    }

    /**
     * Closes the dialog opened by showWaitDialog and confirms the submission with a short toast.
     */
    @Override
    public void onSubmitSuccess() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12069, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        waitDialog.dismiss();
        Toast.makeText(activity, R.string.module_maincourse_submit_success, Toast.LENGTH_SHORT).show();
    }


    /**
     * Fills the side unit list. The list may hold HomeUnit rows, Questionnaire rows and other
     * objects; other objects fall back to ErrorViewHolder. After the items are bound, it scrolls
     * to the first selected unit.
     */
    @Override
    public void showUnits(final List<Object> list) {

        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12062, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // The adapter and its click listener are built only on the first call. Later calls only
        // swap the items.
        if (unitAdapter == null) {
            unitAdapter = new CommonRecyclerAdapter<Object>(list) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getItemViewType(int position) {

                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12086, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (proxyResult.isSupported) {
                        return (Integer) proxyResult.result;
                    }

                    final Object o = getItem(position);

                    // View types 1 and 2 must agree with the cases in createItemViewHolder. Any
                    // other object keeps the base type and reaches the default case.
                    if (o instanceof HomeUnit) {
                        return 1;
                    } else if (o instanceof Questionnaire) {
                        return 2;
                    } else {
                        return super.getItemViewType(position);
                    }
                }

                @Override
                public BaseViewHolder<Object> createItemViewHolder(int viewType) {

                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12087, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxyResult.isSupported) {
                        return (BaseViewHolder) proxyResult.result;
                    }

                    switch (viewType) {
                        case 1:
                            return new HomeUnitVH();
                        case 2:
                            return new QuestionnaireVH();
                        default:
                            return new ErrorViewHolder();
                    }
                }
            };
            unitAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View v, int position) {

                    if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 12088, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    // The item is read from the adapter at click time, so it reflects the items
                    // set most recently by setItems.
                    Object object = unitAdapter.getItem(position);

                    // A questionnaire row opens its page in the web view and sends an empty unit
                    // selection to the presenter. A unit row sends its subtitle and tracks the
                    // click with its title.
                    if (object instanceof Questionnaire) {

                        final Questionnaire questionnaire = (Questionnaire) object;
                        showQuestionnaire(questionnaire);
                        presenter.selectUnit("");
                    } else if (object instanceof HomeUnit) {

                        HomeUnit homeUnit = (HomeUnit) object;
                        presenter.selectUnit(homeUnit.getSubtitle());

                        Map<String, Object> propertiesMap = new HashMap<>();
                        propertiesMap.put("unit_name",homeUnit.getTitle());
                        mTrackService.track("course_unit_click",propertiesMap);
                    }

                }
            });

            unitRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            unitRecyclerView.setAdapter(unitAdapter);
        } else {
            // The existing adapter receives the new items, so the click listener built on the
            // first call keeps working on them.
            unitAdapter.setItems(list);
        }

        // Stays 0 when no unit is selected or when the selected unit is first in the list. In both
        // cases no scroll happens.
        int scrollPosition = 0;
        // Stops at the first selected HomeUnit. indexOf gives its position in the whole list,
        // questionnaire rows included, which matches the adapter position.
        for (Object item : list) {

            if (item instanceof HomeUnit) {

                HomeUnit unit = (HomeUnit) item;

                if (unit.isSelected()) {

                    scrollPosition = list.indexOf(item);
                    break;
                }
            }
        }

        if (scrollPosition > 0) {

            final int position = scrollPosition;
            // Waits 500 ms so the new items have been laid out before the smooth scroll starts.
            unitRecyclerView.postDelayed(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12089, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    // The field is checked again because the runnable runs later than the code
                    // that posted it.
                    if (unitRecyclerView != null) {
                        unitRecyclerView.smoothScrollToPosition(position);
                    }
                }
            }, 500);
        }
    }

    /**
     * Shows the lesson row for the chosen unit. It hides the placeholder and the web view, shows
     * the extra entries if they were enabled, reuses the adapter when one already exists, and
     * returns to the first item.
     */
    @Override
    public void showLessons(final List<Object> list) {

        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12063, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        placeHolderView.hide();
        webView.setVisibility(View.GONE);
        lessonRecyclerView.setVisibility(View.VISIBLE);

        // When the flag is false the three entries are left in whatever state they are in.
        // showQuestionnaire is what hides them.
        if (extraEntriesVisible) {

            reportText.setVisibility(View.VISIBLE);
            wrongBookText.setVisibility(View.VISIBLE);
            contactTeacherImage.setVisibility(View.VISIBLE);
        }

        // Created once, with a horizontal layout manager to match the scroll listener's use of dx.
        // Later calls only swap the items.
        if (lessonAdapter == null) {
            lessonAdapter = new CommonRecyclerAdapter<Object>(list) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getItemViewType(int position) {

                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12090, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (proxyResult.isSupported) {
                        return (Integer) proxyResult.result;
                    }

                    final Object o = getItem(position);

                    if (o instanceof HomeLesson) {
                        return 1;
                    } else if (o instanceof LessonOther) {
                        return 2;
                    } else {
                        return super.getItemViewType(position);
                    }
                }

                @Override
                public BaseViewHolder<Object> createItemViewHolder(int viewType) {

                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12091, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxyResult.isSupported) {
                        return (BaseViewHolder) proxyResult.result;
                    }

                    switch (viewType) {
                        case 1:
                            return new HomeLessonVH();
                        case 2:
                            return new LessonOtherVH();
                        default:
                            return new ErrorViewHolder();
                    }
                }
            };
            lessonAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View v, int position) {

                    if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 12092, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    final Object object = lessonAdapter.getItem(position);
                    Map<String, Object> propertiesMap = new HashMap<>();
                    if (object instanceof HomeLesson) {

                        final HomeLesson homeLesson = (HomeLesson) object;
                        // The lesson count value picks the route. 1 and 3 open the video screen, 2
                        // opens the test screen and 4 opens the video question screen, each
                        // tracked under its own event. Other values do nothing.
                        switch (homeLesson.getLessonCount()) {
                            case 1:
                            case 3:
                                MainCourseRouter.openLessonVideo(presenter.getMainCourseId(), homeLesson.getTitle(), homeLesson.getId(),coverUrl, homeLesson.getLessonCount(), !presenter.isPaid(), presenter.isPaid());
                                propertiesMap.put("video_class_name",homeLesson.getImageUrl());
                                mTrackService.track("course_video_class_click",propertiesMap);
                                break;
                            case 2:
                                MainCourseRouter.openLessonTest(presenter.getMainCourseId(), homeLesson.getTitle(), homeLesson.getId(), homeLesson.getLessonCount(),presenter.isPaid(),coverUrl);
                                propertiesMap.put("recitation_name",homeLesson.getImageUrl());
                                mTrackService.track("course_recitation_click",propertiesMap);
                                break;
                            case 4:
                                MainCourseRouter.openVideoQuestion(homeLesson.getId(), presenter.getMainCourseId(), homeLesson.getTitle());
                                mTrackService.track("course_questionnaire_click");
                                break;
                            default:
                                break;
                        }
                    } else if (object instanceof LessonOther) {
                        final LessonOther lessonOther = (LessonOther) object;
                        // The position value picks the action. 1 opens the suggestion dialog, 3
                        // opens the unit report and 4 opens the lesson report. Other values are
                        // ignored.
                        switch (lessonOther.getPosition()) {
                            case 1:
                                showSuggestDialog(lessonOther.getTitle(),presenter.isFeedbackComplete());
                                mTrackService.track("course_evaluation_suggestions_click");
                                break;
                            case 3:
                                MainCourseRouter.openUnitReport(presenter.getMainCourseId(), lessonOther.getTitle());
                                mTrackService.track("course_unlit_report_click");
                                break;
                            case 4:
                                MainCourseRouter.openLessonReport(presenter.getMainCourseId(), lessonOther.getTitle(), lessonOther.getImageUrl());
                                mTrackService.track("course_course_report_click");
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

            lessonRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            lessonRecyclerView.setAdapter(lessonAdapter);
        } else {
            lessonAdapter.setItems(list);
        }

        // Each new list starts at the first lesson, even when the adapter was reused.
        lessonRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Shows the contact-teacher avatar and makes a tap on it open a WeChat mini program. userName
     * and path are captured by the click listener. An empty or missing avatar URL hides the entry
     * instead.
     */
    @Override
    public void showContactTeacher(String url, final String userName, final String path) {

        if (PatchProxy.proxy(new Object[]{url, userName, path}, this, changeQuickRedirect, false, 12061, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // When hidden, the entry keeps whatever click listener an earlier call set.
        if (FZUtils.isNullOrEmpty(url)) {
            this.contactTeacherImage.setVisibility(View.GONE);
        } else {
            this.contactTeacherImage.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setScaleType(1);
            options.setUrl(url);
            options.setPlaceholderResId(R.drawable.img_default_avatar);
            options.setErrorResId(R.drawable.img_default_avatar);
            imageLoader.load(this.contactTeacherImage, options);

            // Each call replaces the previous listener, so the latest userName and path win.
            contactTeacherImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12085, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // The WeChat API object is created on every tap, with the channel from the
                    // injected constants service as its second argument.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity,mAppConstantsService.getChannel());
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    req.userName = userName; // 填小程序原始id
                    req.path = path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                    Map<String, Object> propertiesMap = new HashMap<>();
                    propertiesMap.put("class_id", presenter.getMainCourseId());
                    mTrackService.track("contact_teacher",propertiesMap);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Replaces the lesson area with the questionnaire page. The list, the placeholder and the
     * three extra entries are all hidden, and the questionnaire's title value is loaded as the
     * page URL.
     */
    @Override
    public void showQuestionnaire(Questionnaire questionnaire) {

        if (PatchProxy.proxy(new Object[]{questionnaire}, this, changeQuickRedirect, false, 12064, new Class[]{Questionnaire.class}, Void.TYPE).isSupported) {
            return;
        }

        webView.setVisibility(View.VISIBLE);

        placeHolderView.hide();
        lessonRecyclerView.setVisibility(View.GONE);
        reportText.setVisibility(View.GONE);
        wrongBookText.setVisibility(View.GONE);
        contactTeacherImage.setVisibility(View.GONE);
        // showLessons hides the web view again, so picking a unit after a questionnaire returns to
        // the list.
        webView.loadUrl(questionnaire.getTitle());
        mTrackService.track("questionnaire_browse");
    }

    /**
     * Shows the preparation mode. It shows the toolbar with the course title, shows the start
     * date, and stores the mini program id and path for the WeChat entry. showBackground later
     * switches to the detail mode.
     */
    @Override
    public void showHomeData(MainCourseHomeEntity mainCourseHome) {

        if (PatchProxy.proxy(new Object[]{mainCourseHome}, this, changeQuickRedirect, false, 12070, new Class[]{MainCourseHomeEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        placeHolderView.hide();

        showToolbar();
        // experience_time is read as whole seconds and multiplied by 1000 for Date, which counts
        // milliseconds. For example, 90 becomes 90000. The text must be a plain decimal number for
        // Long.parseLong.
        final String date = formatDate(Long.parseLong(mainCourseHome.experience_time) * 1000, "MM月dd日HH:mm:ss");
        prepareLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        // These values are read when the WeChat entry is tapped, not now. A later showHomeData
        // call changes what an already registered tap opens.
        routinePath = mainCourseHome.routine_path;
        miniProgramId = mainCourseHome.routine_mini_id;
        startDateText.setText("开课日期：" + date);
        titleView.setText(mainCourseHome.title);

        // Registered again on every showHomeData call, replacing the earlier listener.
        wechatAddLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12093, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // All three values must be present. Otherwise the tap is only tracked, and neither
                // the launch nor presenter.onAddWechatClick happens.
                if (miniProgramId != null && routinePath != null && getActivity() != null) {
                    // 拉起小程序
                    WechatShare wechatShare = new WechatShare();
                    wechatShare.init(getActivity(), ShareProxy.getInstance().getConfig());
                    WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                    params.path = routinePath;
                    params.userName = miniProgramId;
                    params.miniProgramType = 0;
                    wechatShare.launchMiniProgram(params);
                    presenter.onAddWechatClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Formats an epoch millisecond value with the given pattern in the device's default locale and
     * time zone.
     */
    public static String formatDate(long dateline, String pattern) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(dateline), pattern}, null, changeQuickRedirect, true, 12071, new Class[]{Long.TYPE, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        final Date date = new Date(dateline);
        // A new formatter is made on every call, since SimpleDateFormat instances are not
        // thread-safe to share.
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Opens the suggestion dialog for a lesson item. The title passed in as aCase is kept by the
     * listener and sent to the presenter together with the user's submission. The boolean comes
     * from presenter.isFeedbackComplete and is passed to the dialog along with dubService.
     */
    private void showSuggestDialog(String aCase, boolean isMainCourse) {

        if (PatchProxy.proxy(new Object[]{aCase, new Byte(isMainCourse ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12072, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        new SuggestDialog(this.activity, new SuggestDialog.SubmitListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubmit(SuggestDialog.SubmitSuggest submitSuggest) {

                if (PatchProxy.proxy(new Object[]{submitSuggest}, this, changeQuickRedirect, false, 12080, new Class[]{SuggestDialog.SubmitSuggest.class}, Void.TYPE).isSupported) {
                    return;
                }

                // The presenter receives the submission. Its onSubmitSuccess callback is what
                // shows the success toast.
                presenter.submitSuggest(aCase,submitSuggest);
            }
        }, dubService,isMainCourse).show();
    }
}
