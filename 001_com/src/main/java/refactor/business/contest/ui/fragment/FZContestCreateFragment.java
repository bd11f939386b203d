/*
 * Runs the form that creates a new contest or edits an existing one, collecting every field into
 * one shared FZContestCreateInfo draft. Child screens return their values either through
 * onActivityResult by request code (100 description, 200 rank rule, 400 certificate, 500 courses)
 * or, for prizes, through a per-launch callback. When the grouping switch is on, course, prize and
 * certificate settings move off the main form into a ViewPager of up to three groups backed by
 * groupList. Submission validates the draft, uploads a locally picked banner first if needed, then
 * hands the draft to the presenter. When the presenter already has a contest id, the saved contest
 * is loaded and fillEditInfo fills the form.
 */
package refactor.business.contest.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.FZApplicationCompat;
import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCreateContract;
import refactor.business.contest.data.javabean.FZContestCreateInfo;
import refactor.business.contest.data.javabean.FZContestEditInfo;
import refactor.business.contest.data.javabean.FZContestGroup;
import refactor.business.contest.ui.FZContestCertificateSetActivity;
import refactor.business.contest.ui.FZContestCoursesActivity2;
import refactor.business.contest.ui.FZContestPrizeSetActivity;
import refactor.business.contest.ui.FZContestRuleActivity;
import refactor.business.contest.ui.adapter.FZGroupingPagerAdapter;
import refactor.business.contest.ui.vh.FZContestAddGroupingVH;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZEditDescActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.wheelPicker.AbsTimePickerListener;
import refactor.common.baseUi.wheelPicker.FZDateTimePicker;
import refactor.common.baseUi.wheelPicker.FZOptionPicker;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.dialog.photopicker.SimpleUCropOptions;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 赛事创建或编辑
 */

public class FZContestCreateFragment extends FZBaseFragment<FZContestCreateContract.IPresenter> implements FZContestCreateContract.IView, View.OnClickListener, FZHtml5UrlRequest.Html5UrlRequestListener {
    /**
     * Redirect handle passed to every PatchProxy.proxy guard in this class; each anonymous class
     * below declares its own static handle of the same name for its own guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Banner image; onCreateView sets its height to imageHeight so it keeps the same proportions
     * as the crop.
     */
    @BindView(R.id.img_bg)
    ImageView imgBg;
    /**
     * Label made visible once a banner exists, either freshly picked or loaded from the saved
     * contest.
     */
    @BindView(R.id.text_upate)
    TextView textUpate;
    @BindView(R.id.edit_name)
    EditText editName;
    /**
     * Grouping switch; its selected state decides, at the moment each result or submit arrives,
     * whether group-level settings go to groupList or to createInfo.
     */
    @BindView(R.id.slip_group)
    SlipButton slipGroup;
    @BindView(R.id.text_count)
    TextView textCount;
    /**
     * Shows "count/limit" for chosen courses, or the unsetted text when there are none.
     */
    @BindView(R.id.text_course)
    TextView textCourse;
    @BindView(R.id.text_prize)
    TextView textPrize;
    @BindView(R.id.text_certificate)
    TextView textCertificate;
    @BindView(R.id.layout_start)
    RelativeLayout layoutStart;
    @BindView(R.id.layout_end)
    RelativeLayout layoutEnd;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.layout_empty)
    ViewGroup mLayoutEmpty;
    /**
     * One page per group; its current item decides which entry of groupList receives course and
     * certificate results.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_grouping)
    ViewGroup mLayoutGrouping;
    @BindView(R.id.divider_grouping)
    View mDividerGrouping;
    @BindView(R.id.text_start)
    TextView textStart;
    @BindView(R.id.text_end)
    TextView textEnd;
    @BindView(R.id.text_rule)
    TextView textRule;
    @BindView(R.id.text_create)
    TextView textCreate;
    @BindView(R.id.text_protocol)
    TextView textProtocol;
    @BindView(R.id.layout_rule)
    RelativeLayout layoutRule;
    @BindView(R.id.layout_course)
    ViewGroup layoutCourse;
    @BindView(R.id.layout_prize)
    RelativeLayout layoutPrize;
    @BindView(R.id.layout_certificate)
    ViewGroup layoutCertificate;
    /**
     * The three grouping buttons act as tabs; the button right after the last existing group is
     * relabelled as the add-group button.
     */
    @BindView(R.id.btn_grouping1)
    Button mBtnGrouping1;
    @BindView(R.id.btn_grouping2)
    Button mBtnGrouping2;
    @BindView(R.id.btn_grouping3)
    Button mBtnGrouping3;
    @BindView(R.id.layout_desc)
    RelativeLayout layoutDesc;
    @BindView(R.id.text_desc)
    TextView textDesc;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private float aspectRatio = 1.8844221F; // 图片宽高比
    /**
     * Computed once at construction from the screen width; for example a 1080 px wide screen gives
     * 1080 / 1.8844221 ≈ 573.1, used as 573 px wherever it is cast to int.
     */
    private float imageHeight = FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) / aspectRatio;
    /**
     * Built lazily on the first banner tap and kept, so onActivityResult can forward picker and
     * crop results to the same instance.
     */
    private FZPhotoPickerDialog photoPickerDialog;
    /**
     * Draft shared by every handler; created in the constructor so no handler sees it as null.
     */
    private FZContestCreateInfo createInfo;
    /**
     * Courses for the single-mode contest; null or empty means none chosen, which
     * refreshCourseText turns into a null course id on the draft.
     */
    private ArrayList<? extends FZICourseVideo> courseList;
    /**
     * Stays null until grouping mode is first shown or edit info brings groups; its indices match
     * the pager pages and the adapter's view holders one to one.
     */
    private List<FZContestGroup> groupList;
    private FZGroupingPagerAdapter groupingAdapter;
    /**
     * Order matters: index 0 corresponds to multiple_works 1 and index 1 to multiple_works 0, as
     * fillEditInfo maps it back.
     */
    private String[] worksOptions = {"参赛者可提交多个作品", "参赛者只能提交一个作品"};
    /**
     * Only created in edit mode, when the presenter has a contest id.
     */
    private FZIEmptyView emptyView;

    /**
     * Creates the empty draft up front, before any view exists.
     */
    public FZContestCreateFragment() {
        createInfo = new FZContestCreateInfo();
    }

    /**
     * Builds the banner picker; a picked file becomes the draft's local picture and is only
     * uploaded later, in submitCreate. Cropping uses the screen width and imageHeight as both the
     * ratio and the maximum size.
     */
    private FZPhotoPickerDialog createPhotoPickerDialog() {
        // When PatchProxy.proxy reports isSupported, its result is returned and the body is
        // skipped; the same guard opens most methods in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29891, new Class[0], FZPhotoPickerDialog.class);
        if (result.isSupported) {
            return (FZPhotoPickerDialog) result.result;
        }
        FZPhotoPickerDialog dialog = new FZPhotoPickerDialog(getActivity(), new FZPhotoPickerDialog.OnPhotoPickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {
            }

            @Override
            public void onPhotoPicked(File file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 29911, new Class[]{File.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing isUploadedPic makes submitCreate upload this local path before
                // submitting; the path replaces any key loaded in edit mode.
                FZContestCreateFragment.this.createInfo.isUploadedPic = false;
                FZContestCreateFragment.this.createInfo.pic = file.getPath();
                // Shows the update label now that a banner is set, and previews the local file in
                // place.
                FZContestCreateFragment.this.textUpate.setVisibility(View.VISIBLE);
                FZImageLoadHelper.create().loadImage(FZContestCreateFragment.this.getContext(), FZContestCreateFragment.this.imgBg, file.getPath(), R.drawable.svg_testing, R.drawable.svg_testing);
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29912, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZToast.show(FZContestCreateFragment.this.getContext(), msg);
            }
        });
        SimpleUCropOptions cropOptions = new SimpleUCropOptions(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int[] getAspectRatio() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29913, new Class[0], int[].class);
                if (result.isSupported) {
                    return (int[]) result.result;
                }
                // Crop ratio and maximum output size are both the pair (screen width, banner
                // height).
                return new int[]{FZUtils.getScreenWidth(FZContestCreateFragment.this.getContext()), (int) FZContestCreateFragment.this.imageHeight};
            }

            @Override
            public int[] getMaxSize() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29914, new Class[0], int[].class);
                if (result.isSupported) {
                    return (int[]) result.result;
                }
                return new int[]{FZUtils.getScreenWidth(FZContestCreateFragment.this.getContext()), (int) FZContestCreateFragment.this.imageHeight};
            }
        };
        dialog.setPickMode(2);
        dialog.setUCropOptions(cropOptions);
        return dialog;
    }

    /**
     * Plain factory with no arguments; the fragment keeps no arguments bundle.
     */
    public static FZContestCreateFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29873, new Class[0], FZContestCreateFragment.class);
        if (result.isSupported) {
            return (FZContestCreateFragment) result.result;
        }
        FZContestCreateFragment fragment = new FZContestCreateFragment();
        return fragment;
    }

    /**
     * Relabels and restyles the three tab buttons from the current group count and page. Each
     * label is the group's typed name, or "group n" when empty; e.g. with two groups named "" and
     * "Kids", the buttons read "group 1", "Kids", and the add text, and button three is shown.
     */
    private void refreshGroupButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29889, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One group: button two becomes the add button and button three is hidden.
        if (groupList.size() == 1) {
            String groupName = groupingAdapter.getViewHolder(0).getGroupName();
            mBtnGrouping1.setText(TextUtils.isEmpty(groupName) ? String.format(getString(R.string.group_n), 1) : groupName);
            mBtnGrouping2.setText(getString(R.string.contest_add_design));
            mBtnGrouping3.setVisibility(View.GONE);
            mBtnGrouping3.setVisibility(View.GONE);
        } else if (groupList.size() == 2) {
            String groupName1 = groupingAdapter.getViewHolder(0).getGroupName();
            String groupName2 = groupingAdapter.getViewHolder(1).getGroupName();
            mBtnGrouping1.setText(TextUtils.isEmpty(groupName1) ? String.format(getString(R.string.group_n), 1) : groupName1);
            mBtnGrouping2.setText(TextUtils.isEmpty(groupName2) ? String.format(getString(R.string.group_n), 2) : groupName2);
            mBtnGrouping3.setText(getString(R.string.contest_add_design));
            mBtnGrouping3.setVisibility(View.VISIBLE);
        } else if (groupList.size() == 3) {
            String groupName1 = groupingAdapter.getViewHolder(0).getGroupName();
            String groupName2 = groupingAdapter.getViewHolder(1).getGroupName();
            String groupName3 = groupingAdapter.getViewHolder(2).getGroupName();
            mBtnGrouping1.setText(TextUtils.isEmpty(groupName1) ? String.format(getString(R.string.group_n), 1) : groupName1);
            mBtnGrouping2.setText(TextUtils.isEmpty(groupName2) ? String.format(getString(R.string.group_n), 2) : groupName2);
            mBtnGrouping3.setText(TextUtils.isEmpty(groupName3) ? String.format(getString(R.string.group_n), 3) : groupName3);
            mBtnGrouping3.setVisibility(View.VISIBLE);
        }
        // All three buttons are reset to the normal style first, so only the current page's button
        // ends up highlighted below.
        mBtnGrouping1.setBackgroundResource(R.drawable.bg_btn_grouping_button_normal);
        mBtnGrouping1.setTextColor(getResources().getColor(R.color.black_7));
        mBtnGrouping2.setBackgroundResource(R.drawable.bg_btn_grouping_button_normal);
        mBtnGrouping2.setTextColor(getResources().getColor(R.color.black_7));
        mBtnGrouping3.setBackgroundResource(R.drawable.bg_btn_grouping_button_normal);
        mBtnGrouping3.setTextColor(getResources().getColor(R.color.black_7));
        // Highlights the button whose index equals the pager's current item; page 0 highlights
        // button one, page 1 button two, page 2 button three.
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem != 0) {
            if (currentItem != 1) {
                if (currentItem == 2) {
                    mBtnGrouping3.setBackgroundResource(R.drawable.bg_btn_grouping_button_selected);
                    mBtnGrouping3.setTextColor(getResources().getColor(R.color.FF33D9BB));
                }
            } else {
                mBtnGrouping2.setBackgroundResource(R.drawable.bg_btn_grouping_button_selected);
                mBtnGrouping2.setTextColor(getResources().getColor(R.color.FF33D9BB));
            }
        } else {
            mBtnGrouping1.setBackgroundResource(R.drawable.bg_btn_grouping_button_selected);
            mBtnGrouping1.setTextColor(getResources().getColor(R.color.FF33D9BB));
        }
    }

    /**
     * Syncs both the course label and the draft's course ids from courseList; with five courses
     * and a global limit of 10 the label reads "5/10".
     */
    private void refreshCourseText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!FZListUtils.isEmpty(this.courseList)) {
            textCourse.setText(courseList.size() + "/" + FZApplicationGlobalData.getInstance().getLimit());
            createInfo.setCourse_id(courseList);
        } else {
            textCourse.setText(FZResourceUtils.getString(R.string.unsetted));
            createInfo.setCourse_id(null);
        }
    }

    /**
     * Single click handler for the form rows and the grouping buttons bound through ButterKnife;
     * each branch falls through to the tracking call at the end.
     */
    @Override
    @OnClick({R.id.layout_count, R.id.layout_desc, R.id.img_bg, R.id.text_upate, R.id.layout_rule, R.id.layout_start, R.id.layout_end, R.id.layout_course, R.id.layout_prize, R.id.text_create, R.id.text_protocol, R.id.layout_certificate, R.id.btn_grouping1, R.id.btn_grouping2, R.id.btn_grouping3})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29877, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still reported to tracking before returning, so a redirected call is
            // recorded too.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String desc;
        switch (view.getId()) {
            // Group one always exists in grouping mode, so this button only switches pages.
            case R.id.btn_grouping1:
                if (this.mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            // Submission always goes through the confirm dialog first; the dialog's callback calls
            // submitCreate.
            case R.id.text_create:
                showCreateConfirm();
                break;
            case R.id.text_protocol:
                // 大赛协议
                FZHtml5UrlRequest.getInstance().requestUrls(this);
                break;
            case R.id.text_update:
                if (photoPickerDialog == null) {
                    photoPickerDialog = createPhotoPickerDialog();
                }
                FZPermissionUtils.getInstance().requestPermissions(mActivity, photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29927, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZContestCreateFragment.this.photoPickerDialog.show();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            // With a banner already set, tapping the image only records the click and does not
            // reopen the picker.
            case R.id.img_bg:
                if (this.createInfo.pic != null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (photoPickerDialog == null) {
                    photoPickerDialog = createPhotoPickerDialog();
                }
                // The picker opens only after its permissions are granted; denial does nothing.
                FZPermissionUtils.getInstance().requestPermissions(mActivity, photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29926, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZContestCreateFragment.this.photoPickerDialog.show();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            // Single-mode certificate setting; the result comes back as request 400 and is stored
            // on the draft when grouping is off.
            case R.id.layout_certificate:
                // 证书
                if (getActivity() != null) {
                    FZOriginJump jump = FZContestCertificateSetActivity.createOriginJump(getContext());
                    jump.setNumber(createInfo.certificate_rank);
                    jump.setSign(createInfo.certificate_sign);
                    jump.startForResult(getActivity(), 400);
                }
                break;
            case R.id.click_target:
                // 参赛作品数量
                FZOptionPicker picker = new FZOptionPicker(mActivity, worksOptions, new OptionPicker.OnOptionPickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onOptionPicked(int index, String item) {
                        if (PatchProxy.proxy(new Object[]{new Integer(index), item}, this, changeQuickRedirect, false, 29925, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // 第一项为可提交多个作品
                        FZContestCreateFragment.this.createInfo.multiple_works = index == 0 ? 1 : 0;
                        FZContestCreateFragment.this.textCount.setText(item);
                    }
                });
                picker.setTitleText("参赛作品数量");
                picker.setTopLineColor(getResources().getColor(2131099714));
                picker.setSubmitTextColor(getResources().getColor(2131099714));
                picker.setSubmitText("完成");
                String countText = textCount.getText().toString();
                if (!TextUtils.isEmpty(countText)) {
                    picker.setSelectedItem(countText);
                }
                picker.show();
                break;
            // Passes the current course list and the contest id to the course chooser; the chosen
            // list returns as request 500.
            case R.id.layout_course:
                // 设置大赛课程
                // 设置大赛任务或课程
                FZApplicationGlobalData.getInstance().setTaskType(2);
                FZOriginJump jump1 = FZContestCoursesActivity2.createJump(getContext());
                jump1.putArrayList(courseList);
                jump1.setContestId(mPresenter.getContestId());
                jump1.startForResult(mActivity, 500);
                break;
            // With exactly two pages, a third group is appended and the buttons refreshed before
            // moving to page 2; with three pages it only switches pages.
            case R.id.btn_grouping3:
                if (this.mViewPager != null) {
                    if (mViewPager.getChildCount() == 2) {
                        groupList.add(new FZContestGroup());
                        groupingAdapter.notifyDataSetChanged();
                        refreshGroupButtons();
                    }
                    mViewPager.setCurrentItem(2);
                }
                break;
            // With exactly one page, a second group is appended before moving to page 1; otherwise
            // it only switches pages.
            case R.id.btn_grouping2:
                if (this.mViewPager != null) {
                    if (mViewPager.getChildCount() == 1) {
                        groupList.add(new FZContestGroup());
                        groupingAdapter.notifyDataSetChanged();
                        refreshGroupButtons();
                    }
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.layout_desc:
                // 大赛介绍
                desc = textDesc.getText().toString();
                mActivity.startActivityForResult(FZEditDescActivity.createIntent(mActivity, 400, 10,
                        desc, FZResourceUtils.getString(R.string.match_desc), FZResourceUtils.getString
                                (R.string.match_edit_desc_tip), true, "确定放弃编辑介绍？"), 100);
                break;
            case R.id.layout_start:
                // 开始时间
                showStartTimePicker();
                break;
            case R.id.layout_end:
                // 结束时间
                if (createInfo.begin_time <= 0) {
                    FZToast.show(mActivity, "请先选择开始时间!");
                    break;
                }
                showEndTimePicker();
                break;
            case R.id.layout_prize:
                // 设置大赛奖品
                FZContestPrizeSetActivity.makeJump(mActivity, createInfo.prize_json).startForResultWithCallback(getBaseActivity(), 300, new
                        ActivityOnResult.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29928, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (resultCode == Activity.RESULT_OK) {
                            String prizeJson = data.getStringExtra("extra_prize_list");
                            FZContestCreateFragment.this.createInfo.prize_json = prizeJson;
                            FZContestCreateFragment.this.textPrize.setText(TextUtils.isEmpty(prizeJson) ? R.string.unsetted : R.string
                                    .text_has_setted);
                        }
                    }
                });
                break;
            case R.id.layout_rule:
                // 设置排名规则
                if (getActivity() != null) {
                    // Passes the current rank type and rule so the rule screen can show them; the
                    // result returns as request 200.
                    FZContestRuleActivity.makeJump(getContext(), createInfo.rank_type, createInfo.rank_rule).startForResult(getActivity(), 200);
                }
                break;
            default:
                break;
        }
        // Every branch that breaks reaches this tracking call; the img_bg early return tracks on
        // its own.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Copies the title and grouping state from the views into the draft, validates it, and
     * submits. Validation is jugdeParams: a non-null string is the message to show and stops
     * submission.
     */
    private void submitCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        createInfo.setTitle(editName.getText().toString());
        createInfo.is_group = slipGroup.isSelected();
        if (slipGroup.isSelected()) {
            // 如果是分组
            for (int i = 0; i < groupList.size(); i++) {
                FZContestGroup group = groupList.get(i);
                group.title = groupingAdapter.getViewHolder(i).getGroupName();
                groupList.set(i, group);
            }
            createInfo.setGroupingList(groupList);
        } else {
            // Turning grouping off drops any groups from the draft even though groupList keeps
            // them.
            createInfo.setGroupingList(null);
        }
        String judgement = createInfo.jugdeParams();
        if (judgement != null) {
            FZToast.show(mActivity, judgement);
        } else {
            // The progress shown here is hidden on each upload failure path below.
            showProgress();
            // A banner already uploaded, or loaded in edit mode, is submitted as is; a local file
            // is uploaded first.
            if (createInfo.isUploadedPic) {
                mPresenter.submitContest(createInfo);
            } else {
                // Uploads the local file with the logged-in user's upload token; the submit
                // happens inside the success callback.
                AppUtils.uploadFile(mActivity, createInfo.pic, FZLoginManager.getInstance().getUser().upload_pictoken, new CallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(UploadCallRet uploadCallRet) {

                        String keyString;
                        if (PatchProxy.proxy(new Object[]{uploadCallRet}, this, changeQuickRedirect, false, 29921, new Class[]{UploadCallRet.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A null upload result is treated as a failure: progress is hidden and the
                        // user is asked to pick the banner again.
                        if (uploadCallRet == null) {
                            FZContestCreateFragment.this.hideProgress();
                            FZToast.show(FZApplicationCompat.getAppContext(), "上传失败,请重新选择大赛图片,再重试");
                            return;
                        }
                        try {
                            // The returned key replaces the local path, and isUploadedPic is set
                            // before submitting, so a retry after a failed submit does not upload
                            // again.
                            keyString = uploadCallRet.getKey();
                            FZContestCreateFragment.this.createInfo.pic = keyString;
                            FZContestCreateFragment.this.createInfo.isUploadedPic = true;
                            FZContestCreateFragment.this.mPresenter.submitContest(FZContestCreateFragment.this.createInfo);
                        } catch (Exception e) {
                            FZContestCreateFragment.this.hideProgress();
                            FZToast.show(FZApplicationCompat.getAppContext(), "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(CallRet ret) {
                        if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 29922, new Class[]{CallRet.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZContestCreateFragment.this.hideProgress();
                        // Shows the failure text followed by the upload status code.
                        ToastUtils.show(FZApplicationCompat.getAppContext(), FZResourceUtils.getString(R.string.upload_failed) + ret.getStatusCode());
                    }

                    @Override
                    public void onProcess(long current, long total) {
                    }
                });
            }
        }
    }

    /**
     * Hides the group tabs and pager and shows the contest-level course, prize and certificate
     * rows again; groupList and the adapter are kept.
     */
    private void showSingleMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLayoutGrouping.setVisibility(View.GONE);
        mDividerGrouping.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        layoutCourse.setVisibility(View.VISIBLE);
        layoutPrize.setVisibility(View.VISIBLE);
        layoutCertificate.setVisibility(View.VISIBLE);
    }

    /**
     * Handles results for the description (100), rank rule (200), certificate (400) and courses
     * (500), then forwards every result to the photo picker as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String select;
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29886, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // This custom result code carries the edited text in "result_value"; only request 100, the
        // description editor, uses it here.
        if (resultCode == 1703210524) {
            select = data.getStringExtra("result_value");
            if (requestCode == 100) {
                textDesc.setText(select);
                createInfo.description = select;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                // 规则
                int type = data.getIntExtra("KEY_TYPE", -1);
                String beizhu = data.getStringExtra("KEY_STRING_1");
                updateRankText(type, beizhu);
            } else if (requestCode == 400) {
                // 证书排名
                int count = data.getIntExtra("KEY_NUMBER_1", 0);
                String sign = data.getStringExtra("KEY_SIGN");
                // Grouping is checked when the result arrives; in grouping mode the value goes to
                // the group on the current page.
                if (slipGroup.isSelected()) {
                    // 如果分组
                    int position = mViewPager.getCurrentItem();
                    groupList.get(position).certificate_rank = count;
                    groupList.get(position).certificate_sign = sign;
                    updateGroup(position, groupList.get(position));
                } else {
                    // 不分组
                    createInfo.certificate_rank = count;
                    createInfo.certificate_sign = sign;
                    // A rank count of 0 is shown as "all"; any other count n is shown as the top
                    // n.
                    if (count == 0) {
                        textCertificate.setText(R.string.all);
                    } else {
                        textCertificate.setText("前" + count + "名 ");
                    }
                }
            } else if (requestCode == 500) {
                // 设置大赛课程
                ArrayList dataList = (ArrayList) data.getSerializableExtra("key_arraylist_1");
                if (slipGroup.isSelected()) {
                    // 如果分组
                    int position = mViewPager.getCurrentItem();
                    groupList.get(position).setSelectedCourseData(dataList);
                    updateGroup(position, groupList.get(position));
                } else {
                    courseList = dataList;
                    refreshCourseText();
                }
            }
        }
        // Forwarded after the fragment's own handling so the picker can process its camera,
        // gallery or crop results; it receives every result, not only its own.
        if (photoPickerDialog != null) {
            photoPickerDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the rank type on the draft and labels the rule row; types 1 to 4 use positions[type -
     * 1] unless remark is non-empty, in which case the remark is shown. Any other type is stored
     * but leaves the label unchanged.
     */
    private void updateRankText(int rankType, String remark) {
        if (PatchProxy.proxy(new Object[]{new Integer(rankType), remark}, this, changeQuickRedirect, false, 29892, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        int[] positions = new int[]{R.string.rule_no_record, R.string.contest_rule_call_rule, R.string
                .contest_rule_vote_rule, R.string.contest_rule_manual_rule};
        createInfo.rank_type = rankType;
        switch (rankType) {
            case 1:
                if (TextUtils.isEmpty(remark)) {
                    textRule.setText(positions[0]);
                    return;
                } else {
                    textRule.setText(remark);
                    return;
                }
            case 2:
                if (TextUtils.isEmpty(remark)) {
                    textRule.setText(positions[1]);
                    return;
                } else {
                    textRule.setText(remark);
                    return;
                }
            case 3:
                if (TextUtils.isEmpty(remark)) {
                    textRule.setText(positions[2]);
                    return;
                } else {
                    textRule.setText(remark);
                    return;
                }
            case 4:
                if (TextUtils.isEmpty(remark)) {
                    textRule.setText(positions[3]);
                    return;
                } else {
                    textRule.setText(remark);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void fillEditInfo(FZContestEditInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 29878, new Class[]{FZContestEditInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies the saved contest into the draft and the views. The banner is marked uploaded, so
        // its stored key is resubmitted without a new upload, while pic_url is used only for
        // display.
        createInfo.multiple_works = info.multiple_works;
        createInfo.pic = info.pic;
        createInfo.isUploadedPic = true;
        createInfo.certificate_sign = info.certificate_sign;
        createInfo.description = info.description;
        textUpate.setVisibility(View.VISIBLE);
        FZImageLoadHelper.create().loadImage(getContext(), imgBg, info.pic_url);
        editName.setText(info.title);
        textDesc.setText(createInfo.description);
        // An empty code is normalised to null on the draft.
        if (TextUtils.isEmpty(info.code)) {
            createInfo.code = null;
        } else {
            createInfo.code = info.code;
        }
        // Reverses the picker mapping: 0 shows worksOptions[1] and 1 shows worksOptions[0]; other
        // values leave the label untouched.
        if (createInfo.multiple_works == 0) {
            textCount.setText(worksOptions[1]);
        } else if (createInfo.multiple_works == 1) {
            textCount.setText(worksOptions[0]);
        }
        // Passing an empty remark shows the default label for the saved rank type.
        updateRankText(info.rank_type, "");
        // The saved times are multiplied by 1000 to match the millisecond values the pickers
        // store; for example 1,000,000 becomes 1,000,000,000.
        createInfo.begin_time = info.begin_time * 1000L;
        textStart.setText(FZTimeUtils.formatTimestamp(createInfo.begin_time, "yyyy-MM-dd HH:mm"));
        createInfo.end_time = info.end_time * 1000L;
        textEnd.setText(FZTimeUtils.formatTimestamp(createInfo.end_time, "yyyy-MM-dd HH:mm"));
        // A grouped contest turns the switch on and builds the pager from the saved groups; each
        // group first converts its course data into the selected-course form.
        if (info.isGroup()) {
            groupList = info.groups;
            for (FZContestGroup group : groupList) {
                group.transformCoursesData();
            }
            slipGroup.setSelectState(true);
            showGroupingMode();
        } else {
            // A contest without groups restores its course list only when it has courses;
            // otherwise the label stays as set in onCreateView.
            if (!FZListUtils.isEmpty(info.courses)) {
                this.courseList = info.courses;
                FZApplicationGlobalData.getInstance().setTaskType(2);
                refreshCourseText();
            }
        }
        if (TextUtils.isEmpty(info.prize_json)) {
            textCertificate.setText(R.string.all);
        } else {
            createInfo.prize_json = info.prize_json;
            textPrize.setText(R.string.text_has_setted);
        }
        createInfo.certificate_rank = info.certificate_rank;
        // Certificate rank 0 shows the unsetted text here; any other count shows the top n.
        if (createInfo.certificate_rank == 0) {
            textCertificate.setText(R.string.unsetted);
        } else {
            textCertificate.setText("前" + createInfo.certificate_rank + "名 ");
        }
        // 强行改为重新提交
        textCreate.setText("重新提交");
    }

    /**
     * Inflates and binds the form, sizes the banner, wires the title and grouping listeners, and
     * in edit mode starts loading the saved contest. The binding must happen first because every
     * later step uses bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29874, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_contest_upload_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requests the HTML5 URLs with no listener; the protocol click requests them again with
        // this fragment as listener.
        FZHtml5UrlRequest.getInstance().requestUrls(null);
        // courseList is still null here, so this shows the unsetted label and clears the draft's
        // course ids.
        refreshCourseText();
        textProtocol.setText(Html.fromHtml("点击\"完成创建\"即同意<font color='#2bc329'>《示例大赛协议》</font>"));
        // The banner height is forced to imageHeight so the view has the same proportions as the
        // crop.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        params.height = (int) imageHeight;
        imgBg.setLayoutParams(params);
        FZApplicationGlobalData.getInstance().setTaskType(2);
        editName.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 29909, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only warns: the toast appears on every change while the title is 16 characters
                // or longer, and the text itself is not cut.
                if (s.length() >= 16) {
                    FZToast.show(FZContestCreateFragment.this.mActivity, String.format(FZResourceUtils.getString(R.string.max_length_prompt), 16));
                }
            }
        });
        this.slipGroup.setChangeListener(new SlipButton.OnSelectChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectChanged(boolean isSelected, View view) {
                if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 29923, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Switching on builds or shows the group pager; switching off hides it without
                // discarding groupList.
                if (isSelected) {
                    FZContestCreateFragment.this.showGroupingMode();
                } else {
                    FZContestCreateFragment.this.showSingleMode();
                }
            }
        });
        // 编辑已有大赛时加载原有信息
        if (!TextUtils.isEmpty(mPresenter.getContestId())) {
            emptyView = new FZEmptyView(getContext());
            emptyView.attachToContainer(mLayoutEmpty);
            emptyView.setOnRetryListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29924, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mPresenter.loadEditInfo();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mPresenter.loadEditInfo();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cancels the outstanding URL request so no result arrives after the fragment is gone.
        FZHtml5UrlRequest.getInstance().cancel();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Lets the user choose the end time, starting one day after begin_time, and only accepts an
     * end at least 24 hours after the start; otherwise end_time is reset to 0 and the label to
     * unsetted.
     */
    private void showEndTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(createInfo.begin_time);
        // The initial suggestion is exactly one day after the start, the shortest duration that is
        // accepted.
        now.add(Calendar.DAY_OF_YEAR, 1);
        int initYear = now.get(Calendar.YEAR);
        int initMonth = now.get(Calendar.MONTH) + 1;
        int initDay = now.get(Calendar.DAY_OF_MONTH);
        final int initHour = now.get(Calendar.HOUR_OF_DAY);
        final int initMinute = now.get(Calendar.MINUTE);
        // From API 24 the platform date dialog is used, followed by a 24-hour time dialog; older
        // versions use the combined wheel picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DatePickerDialog dateBuilder = new DatePickerDialog(mActivity);
            // DatePickerDialog 的月份从 0 开始
            dateBuilder.updateDate(initYear, initMonth - 1, initDay);
            dateBuilder.setOnDateSetListener((datePicker, year, month, dayOfMonth) -> {
                if (PatchProxy.proxy(new Object[]{new Integer(initHour), new Integer(initMinute), datePicker, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 29899, new Class[]{Integer.TYPE, Integer.TYPE, DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                TimePickerDialog.OnTimeSetListener timeSetListener = (view, hourOfDay, minute) -> {
                    if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth), view, new Integer(hourOfDay), new Integer(minute)}, this, changeQuickRedirect, false, 29900, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    long outputTarget;
                    // The dialog month is zero-based, so 1 is added; month index 2 becomes 3 in
                    // the string.
                    String timeStr = year + "-" + (month + 1) + "-" + dayOfMonth + " " + hourOfDay + ":" + minute;
                    outputTarget = FZTimeUtils.parseDate(timeStr, "yyyy-MM-dd HH:mm").getTime();
                    // For example a start at 10:00 and an end at 09:59 the next day differ by
                    // 86,340,000 ms, below 86,400,000, so the end is rejected.
                    if ((outputTarget - createInfo.begin_time) < 86400000) {
                        // 不到24小时
                        createInfo.end_time = 0;
                        textEnd.setText(FZResourceUtils.getString(R.string.unsetted));
                        ToastUtils.show(getContext(), "持续时间最短24小时");
                    } else {
                        textEnd.setText(timeStr);
                        createInfo.end_time = FZTimeUtils.parseDate(timeStr, "yyyy-MM-dd HH:mm").getTime();
                    }
                };
                new TimePickerDialog(mActivity, timeSetListener, initHour, initMinute, true).show();
            });
            dateBuilder.show();
        } else {
            FZDateTimePicker dateBuilder = new FZDateTimePicker(mActivity, 3, new AbsTimePickerListener() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public void onDateTimePicked(String startDate, String startTime, String endDate, String endTime, String duration) {
                    if (PatchProxy.proxy(new Object[]{startDate, startTime, endDate, endTime, duration}, this, changeQuickRedirect, false, 29917, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    super.onDateTimePicked(startDate, startTime, endDate, endTime, duration);
                }

                @Override
                public void onDateParsed(long time, String year, String month, String day, String hour, String minute) {
                    if (PatchProxy.proxy(new Object[]{new Long(time), year, month, day, hour, minute}, this, changeQuickRedirect, false, 29918, new Class[]{Long.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Same 24-hour rule as the newer branch, applied to the time already parsed by
                    // the wheel picker.
                    if ((time - createInfo.begin_time) < 86400000) {
                        // 不到24小时
                        createInfo.end_time = 0;
                        textEnd.setText(FZResourceUtils.getString(R.string.unsetted));
                        ToastUtils.show(getContext(), "持续时间最短24小时");
                    } else {
                        String dateString = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                        textEnd.setText(dateString);
                        createInfo.end_time = FZTimeUtils.parseDate(dateString, "yyyy-MM-dd HH:mm").getTime();
                    }
                }

                @Override
                public void onDisplayText(String time) {

                }
            });
            // The wheel picker range runs from one day after the start to 30 days after that.
            dateBuilder.setDateRangeStart(now.get(Calendar.YEAR), (now.get(Calendar.MONTH) + 1), now.get(Calendar.DATE));
            dateBuilder.setTimeRangeStart(1, 1);
            now.add(Calendar.DAY_OF_YEAR, 30);
            dateBuilder.setDateRangeEnd(now.get(Calendar.YEAR), (now.get(Calendar.MONTH) + 1), now.get(Calendar.DATE));
            dateBuilder.setTimeRangeEnd(23, 59);
            dateBuilder.setSelectedItem(initYear, initMonth, initDay, initHour, initMinute);
            dateBuilder.show();
        }
    }

    /**
     * Lets the user choose the start time, starting from now; picking a start always clears the
     * end time, so the 24-hour rule is checked again when the end is chosen.
     */
    private void showStartTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29893, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Calendar now = Calendar.getInstance();
        int initYear = now.get(Calendar.YEAR);
        int initMonth = now.get(Calendar.MONTH) + 1;
        int initDay = now.get(Calendar.DAY_OF_MONTH);
        int initHour = now.get(Calendar.HOUR_OF_DAY);
        int initMinute = now.get(Calendar.MINUTE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DatePickerDialog dateBuilder = new DatePickerDialog(mActivity);
            // DatePickerDialog 的月份从 0 开始
            dateBuilder.updateDate(initYear, initMonth - 1, initDay);
            dateBuilder.setOnDateSetListener((datePicker, year, month, dayOfMonth) -> {
                if (PatchProxy.proxy(new Object[]{new Integer(initHour), new Integer(initMinute), datePicker, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 29901, new Class[]{Integer.TYPE, Integer.TYPE, DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                TimePickerDialog.OnTimeSetListener timeSetListener = (view, hourOfDay, minute) -> {
                    if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth), view, new Integer(hourOfDay), new Integer(minute)}, this, changeQuickRedirect, false, 29902, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The month is zero-based in the dialog, hence the + 1 when building the
                    // "yyyy-MM-dd HH:mm" string.
                    String timeStr = year + "-" + (month + 1) + "-" + dayOfMonth + " " + hourOfDay + ":" + minute;
                    textStart.setText(timeStr);
                    createInfo.begin_time = FZTimeUtils.parseDate(timeStr, "yyyy-MM-dd HH:mm").getTime();
                    // Clearing the end forces a new end pick, since the old one may now be less
                    // than 24 hours after the new start.
                    createInfo.end_time = 0;
                    textEnd.setText(FZResourceUtils.getString(R.string.unsetted));
                };
                new TimePickerDialog(mActivity, timeSetListener, initHour, initMinute, true).show();
            });
            dateBuilder.show();
        } else {
            FZDateTimePicker dateBuilder = new FZDateTimePicker(mActivity, 3, new AbsTimePickerListener() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public void onDateTimePicked(String startDate, String startTime, String endDate, String endTime, String duration) {
                    if (PatchProxy.proxy(new Object[]{startDate, startTime, endDate, endTime, duration}, this, changeQuickRedirect, false, 29915, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onDateTimePicked(startDate, startTime, endDate, endTime, duration);
                    String dateString = startDate + "-" + startTime + "-" + endDate + " " + endTime + ":" + duration;
                    textStart.setText(dateString);
                    createInfo.begin_time = FZTimeUtils.parseDate(dateString, "yyyy-MM-dd HH:mm").getTime();
                    // clear lastSetted end-time
                    createInfo.end_time = 0;
                    textEnd.setText(FZResourceUtils.getString(R.string.unsetted));
                }

                @Override
                public void onDateParsed(long time, String year, String month, String day, String hour, String minute) {
                    if (PatchProxy.proxy(new Object[]{new Long(time), year, month, day, hour, minute}, this, changeQuickRedirect, false, 29916, new Class[]{Long.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The wheel picker also reports the parsed time here, which sets begin_time
                    // directly.
                    createInfo.begin_time = time;
                }

                @Override
                public void onDisplayText(String time) {

                }
            });
            // The wheel picker range runs from today to three months ahead.
            dateBuilder.setDateRangeStart(now.get(Calendar.YEAR), (now.get(Calendar.MONTH) + 1), now.get(Calendar.DATE));
            dateBuilder.setTimeRangeStart(1, 1);
            now.add(Calendar.MONTH, 3);
            dateBuilder.setDateRangeEnd(now.get(Calendar.YEAR), (now.get(Calendar.MONTH) + 1), now.get(Calendar.DATE));
            dateBuilder.setTimeRangeEnd(23, 59);
            dateBuilder.setSelectedItem(initYear, initMonth, initDay, initHour, initMinute);
            dateBuilder.show();
        }
    }


    /**
     * Asks for confirmation, since the contest can no longer be changed after review. Submission
     * runs in the dialog's onNegativeClick callback; onPositiveClick does nothing.
     */
    private void showCreateConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new SimpleAlertDialog(getContext(), new OnButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositiveClick() {
            }

            @Override
            public void onNegativeClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29920, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZContestCreateFragment.this.submitCreate();
                // Tracking runs after submitCreate has started, and any exception it throws is
                // swallowed, so it cannot stop the submit.
                try {
                    FZSensorsTrack.trackEventWithPairs("match_byself", "match_byself_title", FZContestCreateFragment.this.editName.getText().toString());
                } catch (Exception e) {

                }
            }
        }, "官方审核后大赛内容将不支持修改或者删除，确定要创建吗？").show();
    }

    /**
     * Asks before deleting the group on the current page; the delete itself runs in
     * onNegativeClick.
     */
    private void showDeleteGroupConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new SimpleAlertDialog(getContext(), new OnButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositiveClick() {

            }

            @Override
            public void onNegativeClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29919, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Both removals read the current item before setCurrentItem(0) changes it, so the
                // list entry and the view holder removed are the same group.
                groupList.remove(mViewPager.getCurrentItem());
                groupingAdapter.removeViewHolder(mViewPager.getCurrentItem());
                groupingAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(0);
                // Setting the adapter again makes the pager rebuild its pages from the shortened
                // list.
                mViewPager.setAdapter(groupingAdapter);
                refreshGroupButtons();
            }
        }, "确定删除分组").show();
    }


    /**
     * Shows the group tabs and pager and hides the contest-level course, prize and certificate
     * rows, which each group page carries instead. The adapter and its listeners are built only on
     * the first call; later calls only change visibility.
     */
    private void showGroupingMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLayoutGrouping.setVisibility(View.VISIBLE);
        mDividerGrouping.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        layoutCourse.setVisibility(View.GONE);
        layoutPrize.setVisibility(View.GONE);
        layoutCertificate.setVisibility(View.GONE);
        // With no groups yet, two empty groups are created, the smallest number the delete guard
        // allows.
        if (FZListUtils.isEmpty(groupList)) {
            groupList = new ArrayList<>();
            groupList.add(new FZContestGroup());
            groupList.add(new FZContestGroup());
        }
        if (groupingAdapter == null) {
            groupingAdapter = new FZGroupingPagerAdapter(getContext(), groupList);
            groupingAdapter.setCallback(new FZContestAddGroupingVH.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNameChanged(String newName) {
                    if (PatchProxy.proxy(new Object[]{newName}, this, changeQuickRedirect, false, 29929, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Keeps the tab label in step with the name typed on the current page, falling
                    // back to "group n" when the name is empty.
                    int position = mViewPager.getCurrentItem();
                    switch (position) {
                        case 0:
                            if (TextUtils.isEmpty(newName)) {
                                mBtnGrouping1.setText(getString(R.string.group_n, 1));
                            } else {
                                mBtnGrouping1.setText(newName);
                            }
                            break;
                        case 1:
                            if (TextUtils.isEmpty(newName)) {
                                mBtnGrouping2.setText(getString(R.string.group_n, 2));
                            } else {
                                mBtnGrouping2.setText(newName);
                            }
                            break;
                        case 2:
                            if (TextUtils.isEmpty(newName)) {
                                mBtnGrouping3.setText(getString(R.string.group_n, 3));
                            } else {
                                mBtnGrouping3.setText(newName);
                            }
                            break;
                    }
                }
            });
            groupingAdapter.setOnClickListener(new FZContestAddGroupingVH.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onVideoClicked(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29930, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 设置大赛任务或课程
                    FZApplicationGlobalData.getInstance().setTaskType(2);
                    // Passes the current group's courses to the chooser; the result returns as
                    // request 500 and is applied to whichever page is current when it arrives.
                    FZOriginJump jump = FZContestCoursesActivity2.createJump(getContext());
                    jump.putArrayList(groupList.get(mViewPager.getCurrentItem()).selectedCourses);
                    jump.setContestId(mPresenter.getContestId());
                    jump.startForResult(mActivity, 500);
                }

                @Override
                public void onCertificateClicked(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29932, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 证书
                    if (getActivity() != null) {
                        // Opens the certificate screen with the current group's values; the result
                        // returns as request 400 and is stored on the current group.
                        FZOriginJump jump = FZContestCertificateSetActivity.createOriginJump(getContext());
                        jump.setNumber(groupList.get(mViewPager.getCurrentItem()).certificate_rank);
                        jump.setSign(groupList.get(mViewPager.getCurrentItem()).certificate_sign);
                        jump.startForResult(getActivity(), 400);
                    }
                }

                @Override
                public void onPrizeClicked(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29931, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 设置大赛奖品
                    int position = mViewPager.getCurrentItem();
                    FZContestPrizeSetActivity.makeJump(mActivity, groupList.get(position).prize_json).startForResultWithCallback(getBaseActivity(), 300, new
                            ActivityOnResult.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29934, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (resultCode == Activity.RESULT_OK) {
                                // 奖品设置返回
                                String prizeJson = data.getStringExtra("extra_prize_list");
                                groupList.get(position).prize_json = prizeJson;
                                updateGroup(position, groupList.get(position));
                            }
                        }
                    });
                }

                @Override
                public void onDeleteClicked(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29933, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Deletion is refused while two or fewer pages exist, so at least two groups
                    // always remain.
                    if (mViewPager.getChildCount() <= 2) {
                        return;
                    }
                    showDeleteGroupConfirm();
                }
            });
            mViewPager.setAdapter(groupingAdapter);
            // With at most three groups, keeping three offscreen pages leaves every group page
            // attached, so the button refresh can read each group's name.
            mViewPager.setOffscreenPageLimit(3);
            refreshGroupButtons();
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int currentPage) {
                    if (PatchProxy.proxy(new Object[]{new Integer(currentPage)}, this, changeQuickRedirect, false, 29910, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    refreshGroupButtons();
                    // Deletion is enabled on the newly selected page only when there are three
                    // groups.
                    groupingAdapter.getViewHolder(currentPage).setDeleteEnabled(groupingAdapter.getCount() >= 3);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * Presenter hook for a load in progress; it shows the same progress used for submitting.
     */
    @Override
    public void showLoadingProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showProgress();
    }

    /**
     * Presenter hook after a successful create: shows a toast, posts the contest-created event
     * string, sets RESULT_OK for the caller and closes the screen.
     */
    @Override
    public void onCreateSucceed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(mActivity, R.string.contest_create_succ);
        EventBus.getDefault().post("com.prilavex.peiyin.ACTION_CONTEST_CREATE_SUC");
        mActivity.setResult(Activity.RESULT_OK);
        YouMengEvent.trackSimpleEvent("me_competition_create_selfestablished_successful");
        finish();
    }

    /**
     * Same ending as onCreateSucceed, but with the update-success toast.
     */
    @Override
    public void onCreateDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(mActivity, R.string.contest_update_succ);
        EventBus.getDefault().post("com.prilavex.peiyin.ACTION_CONTEST_CREATE_SUC");
        mActivity.setResult(Activity.RESULT_OK);
        YouMengEvent.trackSimpleEvent("me_competition_create_selfestablished_successful");
        finish();
    }

    /**
     * Swaps the form for the empty layout and shows a network error; the retry listener set in
     * onCreateView reloads the edit data.
     */
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showNetworkError();
        mScrollView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same swap as showError, but shows the empty state.
        emptyView.showEmpty();
        mScrollView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the form again and hides the empty layout once the edit data is available.
     */
    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mScrollView.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
    }

    /**
     * Listener for the HTML5 URL request started by the protocol click: a bean opens its
     * match_agreement page in the web view, while a null bean shows the error message.
     */
    @Override
    public void onResult(FZHtml5UrlBean bean, String errMsg) {
        if (PatchProxy.proxy(new Object[]{bean, errMsg}, this, changeQuickRedirect, false, 29885, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        hideProgress();
        if (bean != null) {
            startActivity(WebViewActivity.createIntent(mActivity, bean.match_agreement, "示例大赛协议"));
        } else {
            FZToast.show(mActivity, "" + errMsg);
        }
    }

    /**
     * Rebinds a group's page after one of its settings changes. The typed name is read from the
     * view holder first, so rebinding does not lose a title that was not yet saved to the group.
     */
    private void updateGroup(int position, FZContestGroup group) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), group}, this, changeQuickRedirect, false, 29890, new Class[]{Integer.TYPE, FZContestGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        FZContestAddGroupingVH viewHolder = groupingAdapter.getViewHolder(position);
        group.title = viewHolder.getGroupName();
        viewHolder.bindGroup(group, 0);
    }
}
