/*
 * Runs a two-step setup screen: the user first picks a study stage, where some stages open a
 * second list for a grade, then picks a difficulty level, and the three choices are sent to the
 * server together. One RecyclerView is reused, and its adapter is swapped from the stage list to a
 * grade sub-list and then to the level list. The confirm button drives the steps: its first click
 * switches to the level list and its second click calls submitStudyInfo. Chosen values live in
 * fields, while each row's selected flag lives on the shared objects from values(), so those flags
 * are cleared on create, on destroy and after submission.
 */
package refactor.business.login.activity;

import com.prilavex.peiyin.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventFiltrate;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.model.bean.FZChooseLevel;
import refactor.business.login.model.bean.FZRoleLevel;
import refactor.business.login.model.bean.FZRoleLevelSecondary;
import refactor.business.login.view.viewholder.FZChooseLevelVH;
import refactor.business.login.view.viewholder.FZChooseRoleSecondaryVH;
import refactor.business.login.view.viewholder.FZChooseRoleVH;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FZAttributeChooseActivity extends FZBaseActivity implements View.OnClickListener {

    /**
     * Passed to the PatchProxy.proxy call that opens each of this class's own methods; each
     * anonymous class below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<FZChooseLevel> levelAdapter;
    private CommonRecyclerAdapter<FZRoleLevelSecondary> secondaryAdapter;
    /**
     * Difficulty sent to the server: 0 until a level row is clicked, then that row's position plus
     * one.
     */
    private int difLevel;
    /**
     * Study stage sent as a string, the clicked stage row's position plus one; null until a stage
     * row is clicked.
     */
    private String studyStage;
    /**
     * Grade taken from the clicked secondary item's getLevel(); null unless a grade row has been
     * clicked.
     */
    private String studyStageGrade;
    private TextView confirmButton;
    /**
     * Holds the network subscription so onDestroy can cancel a request still in flight.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ImageView iconImage;
    private TextView labelText;
    private View leftDivider;
    private View rightDivider;
    private ImageView tipIcon;
    private TextView tipText;
    /**
     * False while the stage step is shown; handleConfirm sets it when it swaps in the level list,
     * so the next confirm submits.
     */
    private boolean submitted = false;
    /**
     * Set only by a level row click; handleConfirm reads it to decide whether confirm starts
     * enabled on the level step.
     */
    private boolean canSubmit = false;
    private CommonRecyclerAdapter<FZRoleLevel> roleAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports this call as supported it has already handled it, so the body
        // below is skipped; the same guard opens every method here that has one.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35113, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_choose);
        initBaseViews();
        recyclerView = (RecyclerView) findViewById(R.id.rec_job);
        tipText = (TextView) findViewById(R.id.text_top_tips);
        confirmButton = (TextView) findViewById(R.id.text_level_confirm);
        iconImage = (ImageView) findViewById(R.id.img_level);
        labelText = (TextView) findViewById(R.id.text_level);
        leftDivider = findViewById(R.id.line_left);
        rightDivider = findViewById(R.id.line_right);
        // Stays disabled until a stage or grade click enables it.
        confirmButton.setEnabled(false);
        tipIcon = (ImageView) findViewById(R.id.img_top_tips);
        tipText = (TextView) findViewById(R.id.text_top_tips);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        confirmButton.setOnClickListener(this);
        // The header views used here are looked up above, and the stage flags are cleared before
        // initView attaches the stage list, so it is first drawn with nothing selected.
        applyActiveStyle();
        resetRoleLevels();
        initView();


    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Secondary items keep their selected flag on shared objects that outlive this screen, so
        // the flags are cleared for the next time it opens.
        List<FZRoleLevelSecondary> fzRoleLevelSecondaries = Arrays.asList(FZRoleLevelSecondary.values());
        for (FZRoleLevelSecondary secondary : fzRoleLevelSecondaries) {
            secondary.setChose(false);
        }
        // Cancels a pending updateStudyInfo request so its callbacks no longer reach this screen's
        // views.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    //禁止物理返回键
    @Override
    public void onBackPressed() {

    }

    /**
     * Clears the selected flag on every stage item; the items outlive the activity, so an earlier
     * visit's pick would otherwise still show.
     */
    private void resetRoleLevels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRoleLevel[] levels = FZRoleLevel.values();
        for (int i = 0; i < levels.length; i++) {
            levels[i].setChose(false);
        }
    }

    /**
     * Styles the header for the stage step: tip icon, tip text and right divider get 0xFF2DC22A
     * (parseColor of the same hex yields that int), while the label and left divider get
     * 0xFF879687 and the level icon its grey drawable.
     */
    private void applyActiveStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tipIcon.setBackgroundResource(R.drawable.fz_icon_height_green);
        tipText.setTextColor(Color.parseColor("#FF2DC22A"));
        rightDivider.setBackgroundColor(0xFF2DC22A);
        leftDivider.setBackgroundColor(0xFF879687);
        labelText.setTextColor(Color.parseColor("#FF879687"));
        iconImage.setBackgroundResource(R.drawable.fz_icon_hight_grey);
    }


    /**
     * Styles the header for the level step: unlike applyActiveStyle, the left divider also gets
     * 0xFF2DC22A and the level icon uses the same drawable as the tip icon; the label keeps
     * 0xFF879687.
     */
    private void applyInactiveStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        labelText.setTextColor(Color.parseColor("#FF879687"));
        iconImage.setBackgroundResource(R.drawable.fz_icon_height_green);
        rightDivider.setBackgroundColor(0xFF2DC22A);
        leftDivider.setBackgroundColor(0xFF2DC22A);
        tipIcon.setBackgroundResource(R.drawable.fz_icon_height_green);
        tipText.setTextColor(Color.parseColor("#FF2DC22A"));
    }

    /**
     * Builds adapters over every item from values() for levels and stages but attaches only the
     * stage list; the level adapter waits until handleConfirm swaps it in.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //Level Adapter 初始化
        levelAdapter = new CommonRecyclerAdapter<FZChooseLevel>(Arrays.asList(FZChooseLevel.values())) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZChooseLevel> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 35123, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZChooseLevelVH();
            }
        };
        levelAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 35124, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Single choice: every row's flag is rewritten, so an earlier pick is cleared when
                // a new one is made.
                for (int i = 0; i < levelAdapter.getItemCount(); i++) {
                    FZChooseLevel demo = levelAdapter.getItem(i);
                    demo.setChose(position == i);
                }
                //接口难度标签从 1 开始对应
                difLevel = position + 1;
                // Redraws all rows so the old and new selections both change look; confirm becomes
                // usable and canSubmit records that a level was chosen.
                levelAdapter.notifyDataSetChanged();
                confirmButton.setEnabled(true);
                canSubmit = true;
            }
        });
        roleAdapter = new CommonRecyclerAdapter<FZRoleLevel>(Arrays.asList(FZRoleLevel.values())) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZRoleLevel> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 35125, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZChooseRoleVH();
            }
        };
        roleAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 35126, new Class[]{android.view.View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                for (int i = 0; i < roleAdapter.getItemCount(); i++) {
                    FZRoleLevel demo = roleAdapter.getItem(i);
                    demo.setChose(position == i);
                }
                //接口学习阶段标签从 1 开始对应
                studyStage = String.valueOf(position + 1);
                // Rows 1 and 2 need a grade, so the list is replaced by a grade list and confirm
                // stays off until a grade is clicked. For example, clicking row 2 sets studyStage
                // to "3" and shows three grade rows, while row 1 shows six.
                if (position == 1) {
                    showSecondaryRoles(false);
                    confirmButton.setEnabled(false);

                } else if (position == 2) {
                    showSecondaryRoles(true);
                    confirmButton.setEnabled(false);

                } else {
                    // Other rows need no grade: the stage list is redrawn with the new flags and
                    // confirm is enabled at once, leaving studyStageGrade as it was.
                    roleAdapter.notifyDataSetChanged();
                    confirmButton.setEnabled(true);
                }
            }
        });
        // The stage list is the first one shown.
        recyclerView.setAdapter(roleAdapter);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Click tracking runs on both exits, so the click is recorded whether or not the body is
        // redirected.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35116, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == confirmButton) {
            handleConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The first call moves from the stage step to the level step, and any later call submits.
     * canSubmit can only be set by the level list, which is attached only here, so on the switch
     * confirm always starts disabled until a level row is clicked.
     */
    private void handleConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (submitted) {
            submitStudyInfo();
        } else {
            applyInactiveStyle();
            submitted = true;
            recyclerView.setAdapter(levelAdapter);
            confirmButton.setText("开启定制学习");
            if (canSubmit) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }

        }
    }


    /**
     * Sends studyStage, studyStageGrade and difLevel through FZLoginModel.updateStudyInfo behind a
     * wait dialog; both callbacks below dismiss that dialog. Values are read at call time, so a
     * stage without a grade sends whatever studyStageGrade holds.
     */
    public void submitStudyInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showWaitDialog();
        FZLoginModel loginModel = new FZLoginModel();
        Subscription subscription;
        subscription = FZNetBaseSubscription.subscribe(loginModel.updateStudyInfo(studyStage, studyStageGrade, difLevel), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 35129, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(data);
                FZAttributeChooseActivity.this.dismissWaitDialog();

                // Copies the submitted values onto the logged-in user and stores it back through
                // setUser, then posts FZEventFiltrate(true) on the default EventBus for
                // subscribers elsewhere.
                FZUser user = FZLoginManager.getInstance().getUser();
                user.dif_level = difLevel;
                user.study_stage = studyStage;
                user.study_stage_grade = studyStageGrade;
                FZLoginManager.getInstance().setUser(user);
                EventBus.getDefault().post(new FZEventFiltrate(true));
                // Level flags also live on shared objects, so they are cleared before
                // FZGenerateContentActivity is opened.
                FZChooseLevel[] levels = FZChooseLevel.values();
                for (FZChooseLevel level : levels) {
                    level.setChose(false);
                }
                Intent intent = new Intent(FZAttributeChooseActivity.this, FZGenerateContentActivity.class);
                startActivity(intent);
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 35130, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                // Only closes the wait dialog; the choices and the submitted flag stay, so
                // pressing confirm again calls submitStudyInfo again.
                FZAttributeChooseActivity.this.dismissWaitDialog();
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Replaces the list with a grade list cut from all secondary items: true gives indices 7 to 9
     * (subList(7, 10), three rows) and false gives indices 1 to 6 (subList(1, 7), six rows), so
     * index 0 is never shown. At least ten items must exist, or subList throws
     * IndexOutOfBoundsException. The sub-list is a view over the array, so adapter position i is
     * item i+7 or i+1.
     */
    public void showSecondaryRoles(boolean isStudent) {
        if (PatchProxy.proxy(new Object[]{new Byte(isStudent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35119, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<FZRoleLevelSecondary> allData = Arrays.asList(FZRoleLevelSecondary.values());
        List<FZRoleLevelSecondary> secondaries;
        if (isStudent) {
            secondaries = allData.subList(7, 10);
        } else {
            secondaries = allData.subList(1, 7);
        }

        secondaryAdapter = new CommonRecyclerAdapter<FZRoleLevelSecondary>(secondaries) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZRoleLevelSecondary> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 35127, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZChooseRoleSecondaryVH();
            }
        };
        secondaryAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 35128, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                for (int i = 0; i < secondaryAdapter.getItemCount(); i++) {
                    FZRoleLevelSecondary demo = secondaryAdapter.getItem(i);
                    // Null rows are skipped and so can never be selected.
                    if (demo == null) {
                        continue;
                    }
                    if (position == i) {
                        demo.setChose(true);

                        // The grade sent comes from the clicked item itself, not from its
                        // position.
                        studyStageGrade = demo.getLevel();

                    } else {
                        demo.setChose(false);
                    }
                }
                secondaryAdapter.notifyDataSetChanged();
                // Picking a grade completes the stage step, so confirm is enabled and the tip icon
                // and text are set back to the 0xFF2DC22A style.
                confirmButton.setEnabled(true);
                tipIcon.setBackgroundResource(R.drawable.fz_icon_height_green);
                tipText.setTextColor(Color.parseColor("#FF2DC22A"));
            }
        });
        recyclerView.setAdapter(secondaryAdapter);

    }


}
