/*
 * Shows the VIP grade center: a pager of level cards, a strip of level tags with a growth bar and
 * avatar marker, a row of privileges for the selected level, and a growth task list. onCreate
 * injects the dependence, builds the presenter and requests the level detail. onCreateView binds
 * views, takes the presenter's GradeCenterBean, wires adapters to its lists and then requests the
 * grade center. showEmptyView refreshes adapters, builds the tags, places the bar and marker and
 * selects the user's level. Page selection reloads detail and privileges and scrolls the tag strip
 * in step with the pager.
 */
package com.fz.module.viparea.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.SimpleFragment;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.helper.RecycleViewHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.contract.VipGradeCenterContract;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.GradeCenterBean;
import com.fz.module.viparea.presenter.VipGradeCenterPresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.vh.VipGradeCardItemVH;
import com.fz.module.viparea.widget.VipCertificateDialog;
import com.fz.module.viparea.widget.VipCertificateShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description  VIP等级中心
 */

public class VipGradeCenterFragment extends SimpleFragment<VipGradeCenterContract.Presenter> implements VipGradeCenterContract.View, View.OnClickListener {

    /**
     * Robust hook read by every PatchProxy check in this class; while no patch is set, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager gradeViewPager;
    private View growValueView;
    private HorizontalScrollView levelTagScroll;
    private LinearLayout levelTagLayout;
    private ImageView thumbImage;
    private TextView levelShowText;
    private TextView privilegeNumText;
    private RecyclerView privilegeRecycler;
    private RecyclerView growUpRecycler;
    private GradeCardAdapter cardAdapter;
    /**
     * Kept in a field so that showEmptyView can call onPageSelected directly, not only through the
     * pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private CommonRecyclerAdapter privilegeAdapter;
    private CommonRecyclerAdapter taskAdapter;
    public NestedScrollView scrollView;
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
//    常量
    private int itemWidth;
    private int levelSpacing;
//    数据
    private GradeCenterBean gradeBean;
    /**
     * This is the backing list of privilegeAdapter. onPageSelected clears and refills it in place,
     * so the adapter keeps the same reference.
     */
    private List<GradeCenterBean.Privilege> privileges = new ArrayList<>();
    /**
     * Lock state of the selected level. It is set in onPageSelected before the privilege row is
     * notified, so every rebinding item reads the new value when it shows or hides its lock icon.
     */
    private boolean levelLocked;
    private LayoutInflater inflater;

    /**
     * Static, so all instances share it. When it is true, the next showEmptyView schedules one
     * downward scroll and resets it.
     */
    public static boolean pendingScrollToTop;

    /**
     * Both dialogs are built in onCreateView. showCertificate picks one of them by the
     * certificate's is_show value.
     */
    private VipCertificateDialog certificateDialog;
    private VipCertificateShareDialog certificateShareDialog;
    private UserService userService;
    /**
     * A single options object is shared by all privilege items. Each bind sets its own url on it
     * just before loading.
     */
    LoaderOptions imageOptions;

    public static VipGradeCenterFragment newInstance() {
        // When a Robust patch is installed for this method, the call is routed to it and the rest
        // is skipped. The same guard opens each method below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 16314, new Class[0], VipGradeCenterFragment.class)) {
            return (VipGradeCenterFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 16314, new Class[0], VipGradeCenterFragment.class);
        }
        return new VipGradeCenterFragment();
    }

    /**
     * Created lazily by showWaitingDialog and dropped by cancelWaitingDialog, so each show after a
     * cancel builds a new dialog.
     */
    private WaitDialog waitDialog;

    public void showWaitingDialog(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16312, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16312, new Class[0], Void.TYPE);
            return;
        }

        // Any exception while building or showing the dialog is ignored, so a failing progress
        // indicator never reaches the caller. Calling this while the dialog is already showing
        // does nothing.
        try {
            if (waitDialog == null) {
                waitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            }
            if (!waitDialog.isShowing()) {
                waitDialog.setCanceledOnTouchOutside(false);
                waitDialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void cancelWaitingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16313, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16313, new Class[0], Void.TYPE);
            return;
        }

        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next show always creates a
            // fresh dialog.
            waitDialog = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16315, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16315, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        // Injection sets mDependence from its route; onClick relies on it later.
        Router.getInstance().inject(this);
        userService = ServiceProvider.getInstance().getUserService();
        // The new presenter is not stored in a local; the following lines reach it through the
        // inherited presenter field.
        new VipGradeCenterPresenter(this, "会员成长等级");
        // The level comes from the hosting activity's intent extra "level". When that extra is
        // absent, getStringExtra yields null and that null is passed on.
        presenter.loadGradeDetail(activity.getIntent().getStringExtra("level"));
        // Both the placeholder and the error image use color c7 while privilege icons load.
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(R.color.c7);
        options.setErrorPlaceholder(R.color.c7);
        options.setScaleType(1);
        imageOptions = options;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16316, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16316, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        View root = inflater.inflate(R.layout.module_viparea_fragment_grade_center, container, false);

        // Both dialogs need the presenter and userService, so they are built here, after onCreate
        // has set both.
        certificateDialog = new VipCertificateDialog(getActivity(), presenter, "会员等级中心");
        certificateShareDialog = new VipCertificateShareDialog(getActivity(), userService, "会员等级中心");

        // This inflater comes from the activity and is reused by showEmptyView to inflate level
        // tags.
        this.inflater = LayoutInflater.from(activity);

//        初始化UI
        gradeViewPager = root.findViewById(R.id.vp_grade_card);
        growValueView =  root.findViewById(R.id.v_my_grow_value);
        levelTagScroll = root.findViewById(R.id.hsv_level_tag);
        levelTagLayout =  root.findViewById(R.id.ll_level_tag);
        thumbImage =  root.findViewById(R.id.iv_thumb);
        levelShowText =  root.findViewById(R.id.tv_level_show);
        privilegeNumText =  root.findViewById(R.id.tv_grade_privilege_num);
        privilegeRecycler =  root.findViewById(R.id.rv_grade_privilege);
        growUpRecycler =  root.findViewById(R.id.rv_grow_up);
        scrollView = root.findViewById(R.id.nsv_cc);
        privilegeNumText.setOnClickListener(this);
//        初始化会员卡片
        gradeViewPager.setOffscreenPageLimit(3);
        // gradeBean is the presenter's own object, and the card and task adapters hold its level
        // and task lists directly. showEmptyView only notifies the adapters, so new data must
        // arrive in these same objects.
        gradeBean = presenter.getGradeCenter();
        cardAdapter = new GradeCardAdapter(gradeBean.level);
        gradeViewPager.setAdapter(cardAdapter);
        gradeViewPager.setPageMargin(FZUtils.dpToPx(getContext(), 8));
        // Half of the screen width is used as the tag strip's edge width; the
        // progress bar and avatar offsets below start from this value.
        itemWidth = (int) (FZUtils.getScreenWidth(getContext()) * 0.5f);
        // A 65dp step per level. The tag strip scrolls by this amount for each page moved; moving
        // from page 0 to page 2 scrolls it by 130dp.
        levelSpacing = FZUtils.dpToPx(getContext(), 65);
//        viewpager滑动监听
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Index of the previous selection, starting at 0. Its difference from the new index
            // sets how far the tag strip scrolls.
            int lastPosition;
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 16325, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 16325, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }

//                当前等级信息
                GradeCenterBean.Level level = gradeBean.level.get(position);
//                拉取详情
                presenter.loadGradeDetail(String.valueOf(level.level_id));
                presenter.loadCertificate("切换等级");

                levelShowText.setText(String.format("V%d等级特权", level.level_id));
                privilegeNumText.setText(String.format("查看%d项特权", level.privilege.size()));

                // Any is_lock value other than 0 counts as locked.
                if (level.is_lock == 0) {
                    levelLocked = false;
                } else {
                    levelLocked = true;
                }

                // The list is refilled rather than replaced because privilegeAdapter holds this
                // exact list. The row is notified after the refill.
                privileges.clear();
                if (level.privilege.size() > 4) {
                    privileges.addAll(level.privilege.subList(0, 3));
                } else {
                    privileges.addAll(level.privilege);
                }
                privilegeAdapter.notifyDataSetChanged();

                // The scroll is relative. Going from page 1 to page 4 moves the strip 3 *
                // levelSpacing to the right, and going back from 4 to 1 moves it the same distance
                // to the left.
                int offset = position - lastPosition;
                if (offset != 0) {
                    levelTagScroll.smoothScrollBy(offset * levelSpacing, 0);
                }
                lastPosition = position;
            }

            public void onPageScrollStateChanged(int state) {

            }
        };
        // The listener uses privilegeAdapter, which is assigned further down this method, so
        // nothing may trigger onPageSelected before onCreateView finishes.
        gradeViewPager.setOnPageChangeListener(pageChangeListener);
//        取消等级滑动card滑动
        levelTagScroll.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Consuming every touch keeps users from dragging the tag strip. It moves only through
            // the smoothScrollBy calls that the pager drives.
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
//        等级标签初始化
        int halfPadding = FZUtils.dpToPx(getContext(), 6);
        View centerEdge = inflater.inflate(R.layout.module_viparea_level_empty_item, levelTagLayout, false);
        centerEdge.setMinimumWidth(itemWidth - halfPadding);
        levelTagLayout.addView(centerEdge, 0);
        centerEdge = inflater.inflate(R.layout.module_viparea_level_empty_item, levelTagLayout, false);
        centerEdge.setMinimumWidth(itemWidth - halfPadding);
        levelTagLayout.addView(centerEdge);
//        等级特权列表初始化
        privilegeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        int space = FZUtils.dpToPx(getContext(), 70);
        // Gap between four 70dp items: (screen width - 58dp - 4*70dp) / 3.
        int halfSpace = (FZUtils.getScreenWidth(getContext())- FZUtils.dpToPx(getContext(), 58) - space * 4) / 3;
        RecycleViewHelper.RecyclerItemDecorationMargin itemDecoration = new RecycleViewHelper.RecyclerItemDecorationMargin(
                FZUtils.dpToPx(getContext(), 0), halfSpace, 4);
        privilegeRecycler.addItemDecoration(itemDecoration);

        // The privilege row shows whatever onPageSelected last put into the privileges field.
        privilegeAdapter = new CommonRecyclerAdapter<GradeCenterBean.Privilege>(privileges) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public BaseViewHolder createItemViewHolder(int viewType) {
                if (PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, false, 16326, new Class[]{Integer.TYPE}, BaseViewHolder.class)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, false, 16326, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                }

                return new BaseViewHolder() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    ImageView iconImage;
                    ImageView lockImage;
                    TextView nameText;
                    TextView unitText;

                    public void initView(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16327, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16327, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        iconImage = view.findViewById(R.id.iv_icon);
                        lockImage = view.findViewById(R.id.iv_lock);
                        nameText = view.findViewById(R.id.tv_name);
                        unitText = view.findViewById(R.id.tv_num);
                    }

                    public int getLayoutId() {
                        return R.layout.module_viparea_privilege_item;
                    }

                    /**
                     * 被调用此数据更新回调方法
                     *
                     * @param data     数据
                     * @param position 位置
                     */
                    public void bindData(Object data, int position) {
                        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16329, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16329, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The untyped callback casts its data to Privilege and forwards it to the
                        // typed overload below.
                        bindData((GradeCenterBean.Privilege) data, position);
                    }

                    /**
                     * 被调用此数据更新回调方法
                     *
                     * @param data     数据
                     * @param position 位置
                     */
                    public void bindData(final GradeCenterBean.Privilege data, int position) {
                        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16328, new Class[]{GradeCenterBean.Privilege.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16328, new Class[]{GradeCenterBean.Privilege.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The icon url is set on the shared imageOptions before each load. Lock
                        // visibility follows levelLocked alike for every item in the row.
                        MyImageLoader.getInstance().load(iconImage, imageOptions.setUrl(data.pic));
                        if (levelLocked) {
                            lockImage.setVisibility(View.VISIBLE);
                        } else {
                            lockImage.setVisibility(View.GONE);
                        }
                        nameText.setText(data.title);
                        unitText.setText(data.unit_str);
                    }
                };
            }
        };

        privilegeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(View itemView, int pos) {
                if (PatchProxy.isSupport(new Object[]{itemView, new Integer(pos)}, this, changeQuickRedirect, false, 16330, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{itemView, new Integer(pos)}, this, changeQuickRedirect, false, 16330, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // Opens the privilege page with the privilege's level_id, the user's grow_level
                // and its remark. It then reports a label picked from the remark.
                GradeCenterBean.Privilege data = (GradeCenterBean.Privilege) privilegeAdapter.getItem(pos);
                VipGradePrivilegeActivity.newJump(getContext(), data.level_id, gradeBean.grow_info.grow_level, data.remark).start();

                // A remark other than the four handled here keeps the default label.
                String label = "";
                if ("avatar_frame".equals(data.remark)) {
                    label = "等级头像框";
                } else if ("certificate".equals(data.remark)) {
                    label = "等级证书";
                } else if ("vip".equals(data.remark)) {
                    label = "会员礼品卡";
                } else if ("sign_card".equals(data.remark)) {
                    label = "补签卡";
                }
                presenter.loadCertificate(label);
            }
        });
        privilegeRecycler.setAdapter(privilegeAdapter);
//        用户任务列表
        growUpRecycler.setFocusable(false);
        growUpRecycler.setNestedScrollingEnabled(false);
        growUpRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The task adapter wraps gradeBean.task directly; showEmptyView refreshes it with
        // notifyDataSetChanged.
        taskAdapter = new CommonRecyclerAdapter<GradeCenterBean.Task>(gradeBean.task) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public BaseViewHolder createItemViewHolder(int viewType) {
                if (PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, false, 16331, new Class[]{Integer.TYPE}, BaseViewHolder.class)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, false, 16331, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                }

                return new BaseViewHolder() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    TextView taskNameText;
                    TextView numText;
                    TextView descriptionText;
                    TextView progressText;

                    public void initView(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16332, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16332, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        taskNameText = view.findViewById(R.id.tv_task_name);
                        numText = view.findViewById(R.id.tv_num);
                        descriptionText = view.findViewById(R.id.tv_description);
                        progressText = view.findViewById(R.id.tv_progress);
                    }

                    public int getLayoutId() {
                        return R.layout.module_viparea_task_item;
                    }

                    /**
                     * 被调用此数据更新回调方法
                     *
                     * @param data     数据
                     * @param position 位置
                     */
                    public void bindData(Object data, int position) {
                        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16334, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16334, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The untyped callback casts its data to Task and forwards it to the typed
                        // overload below.
                        bindData((GradeCenterBean.Task) data, position);
                    }

                    /**
                     * 被调用此数据更新回调方法
                     *
                     * @param data     数据
                     * @param position 位置
                     */
                    public void bindData(final GradeCenterBean.Task data, int position) {
                        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16333, new Class[]{GradeCenterBean.Task.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16333, new Class[]{GradeCenterBean.Task.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        taskNameText.setText(data.title);
                        // For example, per_num 5 with unit "x" shows "+5点/x". today_num is printed
                        // with %d and max_num with %s.
                        numText.setText(String.format("+%d点/%s", data.per_num, data.unit));
                        descriptionText.setText(data.description);
                        progressText.setText(String.format("今日获得%d/%s", data.today_num, data.max_num));
                    }
                };
            }
        };
        growUpRecycler.setAdapter(taskAdapter);
//        拉取列表
        presenter.loadGradeCenter();
        return root;
    }

    /**
     * 数据加载完成后刷新页面
     */
    public void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16317, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16317, new Class[0], Void.TYPE);
            return;
        }

        // Each call appends one tag per level before the trailing spacer. Tags added by earlier
        // calls stay in place.
        cardAdapter.notifyDataSetChanged();
//        更新标签栏
        int levelSpacing = VipGradeCenterFragment.this.levelSpacing;
        for (GradeCenterBean.Level level : gradeBean.level) {
            View vipLevel = inflater.inflate(R.layout.module_viparea_level_item, levelTagLayout, false);
            TextView levelTag = vipLevel.findViewById(R.id.tv_level);
            levelTag.setText(String.format("V%d", level.level_id));
            // Index getChildCount() - 1 puts each tag just before the trailing spacer, so the
            // spacers stay at both ends in level order.
            levelTagLayout.addView(vipLevel, levelTagLayout.getChildCount() - 1);
//            等级成长标识
            if (gradeBean.grow_info.grow_level == level.level_id) {
//                更新成长值
                ViewGroup.LayoutParams params = growValueView.getLayoutParams();
                // Width is itemWidth plus one step per completed level plus the fraction of the
                // current step. With itemWidth 540, levelSpacing 195, grow_level 2, start_grow
                // 100, end_grow 300 and grow 200, that is 540 + 195 + 0.5 * 195 = 832 px after
                // truncation.
                float lastRate = itemWidth + (gradeBean.grow_info.grow_level - 1) * levelSpacing;
                int currentRate = gradeBean.grow_info.grow - level.start_grow;
                int currentRange = level.end_grow - level.start_grow;
                params.width = (int) (lastRate + (float) currentRate / currentRange * levelSpacing);
                growValueView.setLayoutParams(params);
            }
        }

//        更新会员头
        if (gradeBean.grow_info.grow_level > 0) {
            // The marker's left edge is 7dp before itemWidth + (grow_level - 1) * levelSpacing,
            // the start of the current level's step; with the numbers above that is 735 px minus
            // 7dp. A grow_level of 0 or less hides it instead.
            thumbImage.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbImage.getLayoutParams();
            params.leftMargin = itemWidth + (gradeBean.grow_info.grow_level - 1) * levelSpacing - FZUtils.dpToPx(getContext(), 7);
            thumbImage.setLayoutParams(params);
        } else {
            thumbImage.setVisibility(View.GONE);
        }

//        更新等级卡片显示状态
        pageChangeListener.onPageSelected(0);
//        更新用户成长任务
        taskAdapter.notifyDataSetChanged();
//        更新viewpager视图
        if (gradeBean.grow_info.grow_level > 0) {
            // After 500 ms the pager moves to the user's level card at index grow_level - 1. For
            // example, grow_level 3 selects page 2, and the strip then scrolls 2 * levelSpacing.
            gradeViewPager.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16335, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16335, new Class[0], Void.TYPE);
                        return;
                    }
                    gradeViewPager.setCurrentItem(gradeBean.grow_info.grow_level - 1);
                }
            }, 500);
        }

//        检查弹窗
        certificateShareDialog.updateGrowInfo(gradeBean.grow_info);
        VipCertificateDialog.markUpgrade(gradeBean.grow_info.is_pop, gradeBean.grow_info.pop_level);
        certificateDialog.notifyUpgrade();

//        需要时延迟向下滚动页面
        if (pendingScrollToTop) {
            // Scrolls the page down by 1000 px after 200 ms, once. The static flag is reset when
            // the scroll is scheduled, not when it runs.
            scrollView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16336, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16336, new Class[0], Void.TYPE);
                        return;
                    }
                    scrollView.scrollBy(0, 1000);
                }
            }, 200);
            pendingScrollToTop = false;
        }
    }

    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16321, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16321, new Class[0], Void.TYPE);
            return;
        }

        try {
            // showWaitingDialog already swallows its own exceptions; this catch also covers the
            // call itself.
            showWaitingDialog();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16322, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16322, new Class[0], Void.TYPE);
            return;
        }

        try {
            cancelWaitingDialog();
        } catch (Exception e) {
        }
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16323, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16323, new Class[]{View.class}, Void.TYPE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Only privilegeNumText registers this listener, so every click opens more_privilege_url
        // through mDependence. Click tracking runs on both the patched and the normal path.
        mDependence.openGiftCard(getActivity(), gradeBean.more_privilege_url);
        presenter.loadCertificate("查看特权");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示提示信息
     *
     * @param message 信息
     */
    @Override
    public void showMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 16320, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 16320, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The toast uses the fragment's activity as its context.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 更新成长等级
     * @param updateSuccess 是否更新成功
     * @param level 更新的等级
     */
    public void updateGradeState(boolean updateSuccess, int level) {
        if (PatchProxy.isSupport(new Object[]{new Byte(updateSuccess ? (byte) 1 : (byte) 0), new Integer(level)}, this, changeQuickRedirect, false, 16318, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(updateSuccess ? (byte) 1 : (byte) 0), new Integer(level)}, this, changeQuickRedirect, false, 16318, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // A failed update changes nothing. On success the certificate dialog closes and the
        // presenter loads the new level.
        if (updateSuccess) {
            certificateDialog.dismiss();
            presenter.loadGradeLevel(level);
        }
    }

    /**
     * 显示证书
     * @param data 证书数据
     */
    public void showCertificate(CertificateBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16319, new Class[]{CertificateBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 16319, new Class[]{CertificateBean.class}, Void.TYPE);
            return;
        }

        // An is_show of 1 opens the share dialog, and any other value opens the plain certificate
        // dialog. Each dialog is bound to the data before it is shown.
        if (data.is_show == 1) {
            certificateShareDialog.bindCertificate(data);
            certificateShareDialog.show();
        } else {
            certificateDialog.bindCertificate(data);
            certificateDialog.show();
        }
    }

    /**
     * Pager adapter over the level list that caches one card view holder per position in
     * cardViews.
     */
    public class GradeCardAdapter extends PagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        protected List<GradeCenterBean.Level> levels;
        protected Map<Integer, VipGradeCardItemVH> cardViews = new HashMap<>();

        GradeCardAdapter(List<GradeCenterBean.Level> levels) {
            this.levels = levels;
        }

        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16337, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16337, new Class[0], Integer.TYPE)).intValue();
            }

            // The count follows the level list, which the adapter holds by reference, so a notify
            // after that list fills shows every card.
            return levels.size();
        }

        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        public Object instantiateItem(ViewGroup parent, int position) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, 16338, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, 16338, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }

            if (cardViews.containsKey(position)) {
                return cardViews.get(position);
            }
            // A new card is built from the fragment's grow info, user service and presenter and
            // bound to its level. It is then cached under its position and added to the parent,
            // and its item view is returned for isViewFromObject to match.
            VipGradeCardItemVH itemVH = new VipGradeCardItemVH(VipGradeCenterFragment.this, gradeBean.grow_info, userService, presenter);
            View item = LayoutInflater.from(getContext()).inflate(itemVH.getLayoutId(), parent, false);
            itemVH.attach(item);
            itemVH.bindData(levels.get(position), position);
            cardViews.put(position, itemVH);
            parent.addView(itemVH.getItemView());
            return itemVH.getItemView();
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 16339, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 16339, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }

            // Removes the view and drops the cache entry, so returning to this position builds and
            // binds a fresh card.
            if (cardViews.containsKey(position)) {
                container.removeView(cardViews.get(position).getItemView());
                cardViews.remove(position);
            }
        }
    }
}
