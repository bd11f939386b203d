/*
 * Hosts the course filter fragment and sets up the presenter that drives it, so the screen can
 * list courses by category, level, role or nature. The static factories build launch intents, and
 * initData copies their extras into fields. onCreate then hands those fields to a presenter built
 * around the fragment. The title bar gets a filter button that opens the fragment's tag panel. The
 * screen closes when an EventBus finish event names this class, or, in edit mode, when the
 * task-created broadcast arrives.
 */
package refactor.business.main.courseFilter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.utils.OriginJump;
import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventFinish;
import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.courseFilter.contract.FZCourseFilterContract;
import refactor.business.main.courseFilter.presenter.FZCourseFilterPresenter;
import refactor.business.main.courseFilter.view.FZCourseFilterFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.filterTag.FZFilterTagVH;
import refactor.common.utils.FZSystemBarHelper;

@SensorsDataIgnoreTrackAppViewScreen
public class FZCourseFilterActivity extends FZBaseFragmentActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {

    public static boolean fromHomeCourse;
    private FZCourseFilterPresenter presenter;
    private BroadcastReceiver broadcastReceiver;
    /**
     * True only when the int extra "is_strate" equals 1; onCreate passes it to the presenter as
     * its select mode.
     */
    private boolean isStrate;
    private FZFilterTagVH filterTag;
    public String categoryType;
    public String title, level, categoryId, natureId;
    public String natureName;
    /**
     * When true, onCreate makes the presenter selectable and registers the broadcast receiver that
     * closes this screen.
     */
    boolean isEdit;
    public String from;
    public boolean showNatureAll;

    /**
     * Edit mode with no level, so initData reads isEdit as true and level as null.
     */
    public static Intent createEditIntent(Context context, String title, String id, String categoryType) {
        return createIntent(context, title, id, categoryType, null, true);
    }

    //带难度等级筛选
    public static Intent createIntentWithLevel(Context context, String title, String id, String categoryType, String level) {
        return createIntent(context, title, id, categoryType, level, false);
    }

    /**
     * Passes a null level through createIntentWithLevel, so no "level" extra is written and isEdit
     * stays false.
     */
    public static Intent createIntentBasic(Context context, String title, String id, String categoryType) {
        return createIntentWithLevel(context, title, id, categoryType, null);
    }

    /**
     * The extra keys here must match the ones initData reads. A null level is left out, so
     * getStringExtra("level") later returns null.
     */
    public static Intent createIntent(Context context, String title, String id, String categoryType, String level, boolean isEdit) {
        Intent intent = new Intent(context, FZCourseFilterActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", id);
        intent.putExtra("categoryType", categoryType);
        intent.putExtra("isEdit", isEdit);
        if (level != null)
            intent.putExtra("level", level);
        return intent;
    }
    //设置角色
    public static Intent createIntentWithRole(Context context, String title, String id, String categoryType, String level, String role) {
        Intent intent = createIntent(context, title, id, categoryType, level, false);
        intent.putExtra("role", role);
        return intent;
    }

    /**
     * Only title and natureId are set, so initData gets null categoryId, categoryType and level,
     * and false for isEdit.
     */
    public static Intent createNatureIntent(Context context, String title, String natureId) {
        Intent intent = new Intent(context, FZCourseFilterActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("natureId", natureId);
        return intent;
    }

    public static OriginJump createOriginJump(Context context) {
        return new OriginJump(context, FZCourseFilterActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        title = getIntent().getStringExtra("title");
        // A missing or empty title is replaced by a fixed default label, so the title bar never
        // shows blank.
        if (TextUtils.isEmpty(title)) {
            title = "全部视频";
        }
        categoryId = getIntent().getStringExtra("categoryId");
        categoryType = getIntent().getStringExtra("categoryType");
        level = getIntent().getStringExtra("level");
        natureId = getIntent().getStringExtra("natureId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // A missing extra defaults to 0, so any value other than exactly 1 leaves select mode off.
        isStrate = getIntent().getIntExtra("is_strate", 0) == 1;

        natureName = getIntent().getStringExtra("nature_name");
        from = getIntent().getStringExtra("from");
        showNatureAll = getIntent().getBooleanExtra("show_nature_all", false);
    }


    public FZCourseFilterFragment createFragment() {
        return FZCourseFilterFragment.newInstance(from);
    }

    @Override
    public void onBackPressed() {
        // While the filter tags are open, back closes them instead of leaving the screen.
        if (filterTag != null && filterTag.getVisibility() == View.VISIBLE) {
            filterTag.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
        // The cast requires the fragment to implement the presenter's view contract;
        // createFragment returns an FZCourseFilterFragment for this.
        presenter = new FZCourseFilterPresenter((FZCourseFilterContract.IView) fragment);
        presenter.init(categoryType, categoryId, level, getIntent().getStringExtra("role"));
        presenter.setSelectMode(isStrate);
        presenter.setWithNature(showNatureAll);
        presenter.moduleName = title;
        presenter.setNatureId(natureId);
        // Only launches whose "from" extra is "tab_home" set the presenter type to "course"; all
        // other origins leave it unset here.
        if ("tab_home".equals(from)) {
            presenter.setType("course");
        }
        // 如果是编辑跳转进来的模式，那么需要可选，而且需要注册一个广播接收器，当接收到任务创建成功的响应时，销毁此页面
        if (isEdit) {
            presenter.setSelectable(true);
            // The returned receiver is kept so onDestroy can unregister it; it stays null outside
            // edit mode.
            broadcastReceiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS"}, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The null check skips unregistering when onCreate never registered a receiver, which
            // happens outside edit mode.
            if (broadcastReceiver != null)
                BroadCastReceiverUtil.unregisterReceiver(this, broadcastReceiver);
            // Balances the EventBus registration made in onCreate, so this screen stops receiving
            // finish events once destroyed.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    private void initView() {
        FZSystemBarHelper.applyStatusBarAlpha((Activity) this, 1.0f);

        if (FZSystemBarHelper.canSetStatusBarColor()) {
            FZSystemBarHelper.applyStatusBarColor((Activity) this, 0, 0f);
        }

        // From KitKat on, adds a colored view as tall as the status bar to the root layout. It
        // then pushes the content container down by that same height, so the content starts below
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View view = new View(this);
            view.setBackgroundResource(R.color.color_title_0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = FZSystemBarHelper.getStatusBarHeight(activity);
            view.setLayoutParams(params);
            rootLayout.addView(view);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            layoutParams.topMargin = params.height;
            contentContainer.setLayoutParams(layoutParams);
        }
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_gray, 0);
        mTvRight.setCompoundDrawablePadding(FZUtils.dp2px(this, 4));
        mTvRight.setText(getResources().getString(R.string.filter));
        mTvRight.setTextColor(getResources().getColor(R.color.content_txt));

        // The cast relies on createFragment returning an FZCourseFilterFragment.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FZCourseFilterFragment) fragment).showFilterTags();
            }
        });
        mImgRight.setImageResource(R.drawable.ic_search);
        mImgRight.setVisibility(View.GONE);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FZSearchActivity.buildJumpIntent(activity).start();
            }
        });
        // The "my_album" category always shows a fixed title instead of the one passed in the
        // intent.
        if (categoryType != null && categoryType.equals("my_album")) {
            mTvTitle.setText("选择教材");
        } else {
            mTvTitle.setText(title);
        }
        // Daily recommendations get no filter button, so the tag panel cannot be opened from the
        // title bar.
        if ("daily_recom".equals(categoryType)) {
            mTvRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the add-group-task-success action registered in onCreate closes the screen.
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventFinish event) {
        if (event == null) {
            return;
        }
        Class targetClass = event.targetClass;
        if (FZCourseFilterActivity.class == targetClass) {
            finish();
        }
    }

}
