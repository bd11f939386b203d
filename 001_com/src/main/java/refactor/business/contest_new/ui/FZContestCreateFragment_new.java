/*
 * Runs the screen for creating a contest, or for editing one when the presenter reports a contest
 * id, by gathering every field into one FZContestCreateInfo that is validated and handed to the
 * presenter on submit. Field rows open editor screens or dialogs, and onActivityResult routes
 * their results back by request code: 100 description, 200 rank rule, 300 prize, 400 certificate,
 * 500 courses. When the grouping switch is on, prize, certificate and courses are kept per group
 * in a list shown by a ViewPager of up to three pages, and results go to the page on screen.
 * Otherwise those values are stored on createInfo directly. On submit, a newly picked cover image
 * is uploaded first. The presenter then calls back into the view methods to close the screen or to
 * swap between the form and the loading or error view.
 */
package refactor.business.contest_new.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.SlipButton;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.FZApplicationCompat;
import refactor.FZApplicationGlobalData;
import refactor.business.contest.model.FZContestUploadData;
import refactor.business.contest_new.contract.FZContestCreateContract_new;
import refactor.business.contest_new.javabean.FZContestCreateInfo;
import refactor.business.contest_new.javabean.FZContestEditInfo;
import refactor.business.contest_new.javabean.FZContestGroup;
import refactor.business.contest_new.ui.adapter.FZGroupingPagerAdapter;
import refactor.business.contest_new.vh.FZContestAddGroupingVH;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZEditDescActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.wheelPicker.AbsTimePickerListener;
import refactor.common.baseUi.wheelPicker.FZDateTimePicker;
import refactor.common.dialog.options.FZSimpleOptionsDialog;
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
 * 创建大赛界面
 */
public class FZContestCreateFragment_new extends FZBaseFragment<FZContestCreateContract_new.IPresenter>
        implements View.OnClickListener, FZContestCreateContract_new.IView, FZHtml5UrlRequest.Html5UrlRequestListener {

    @BindView(R.id.imgBg) ImageView imgBg;
    @BindView(R.id.textUpate) TextView textUpate;
    //大赛图片宽高比
    private float ratio = 1.8844221f;
    /**
     * Computed once, when the fragment is constructed, as the screen width divided by ratio. For
     * example, a 1080 px wide screen gives about 573.1, cast to 573 where it is used. The cover
     * view and the crop options both use this height, so the cropped picture matches the view.
     */
    private float imgHeight = FZScreenUtils.getScreenWidth(FZApplicationCompat.getApplication()) / ratio;
    @BindView(R.id.editName) EditText editName;
    @BindView(R.id.textDesc) TextView textDesc;
    @BindView(R.id.layoutDesc) RelativeLayout layoutDesc;
    @BindView(R.id.textLimit) TextView textLimit;
    @BindView(R.id.textLimitHint) TextView textLimitHint;
    @BindView(R.id.layoutLimit) RelativeLayout layoutLimit;
    @BindView(R.id.layoutCode) ViewGroup layoutCode;
    @BindView(R.id.slipGroup) SlipButton slipGroup;
    @BindView(R.id.layoutCourse) ViewGroup layoutCourse;
    @BindView(R.id.textCourse) TextView textCourse;
    @BindView(R.id.textPrize) TextView textPrize;
    @BindView(R.id.layoutPrize) RelativeLayout layoutPrize;
    @BindView(R.id.layoutCertificate) ViewGroup layoutCertificate;
    @BindView(R.id.textCertificate) TextView textCertificate;
    @BindView(R.id.textRule) TextView textRule;
    @BindView(R.id.layoutRule) RelativeLayout layoutRule;
    @BindView(R.id.textStart) TextView textStart;
    @BindView(R.id.layoutStart) RelativeLayout layoutStart;
    @BindView(R.id.textEnd) TextView textEnd;
    @BindView(R.id.layoutEnd) RelativeLayout layoutEnd;
    @BindView(R.id.textCreate) TextView textCreate;
    @BindView(R.id.textProtocol) TextView textProtocol;

    //编组
    @BindView(R.id.mLayoutGrouping) ViewGroup mLayoutGrouping;
    @BindView(R.id.mBtnGrouping1) Button mBtnGrouping1;
    @BindView(R.id.mBtnGrouping2) Button mBtnGrouping2;
    @BindView(R.id.mBtnGrouping3) Button mBtnGrouping3;
    /**
     * Holds one page per group, at most three. Its current item decides which group receives the
     * prize, certificate and course results.
     */
    @BindView(R.id.mViewPager) ViewPager mViewPager;
    @BindView(R.id.mDividerGrouping) View mDividerGrouping;

    //界面切换
    @BindView(R.id.mScrollView) ScrollView mScrollView;
    @BindView(R.id.mLayoutEmpty) ViewGroup mLayoutEmpty;
    /**
     * Created only when a contest id is present in onCreateView, so it stays null while creating a
     * new contest.
     */
    private FZIEmptyView emptyView;

    //申请限制对话框
    private FZSimpleOptionsDialog limitDialog;

    //图片选择器
    private FZPhotoPickerDialog photoDialog;
    /**
     * Holds every submitted value. The form mirrors it, but submit reads from here; only the
     * title, the grouping flag and the group names are copied in at submit time.
     */
    private FZContestCreateInfo createInfo = new FZContestCreateInfo();
    /**
     * Courses picked for a contest without groups. They come from the picker result (request 500)
     * or from loaded contest data, and refreshCourses copies them into createInfo.
     */
    private ArrayList<? extends FZICourseVideo> courses;
    //编组数据
    private List<FZContestGroup> groups;
    //编组adapter
    private FZGroupingPagerAdapter groupingAdapter;
    /**
     * Unbound in onDestroyView so the bound views are not kept after the view is destroyed.
     */
    private Unbinder unbinder;

    public static FZContestCreateFragment_new newInstance() {
        return new FZContestCreateFragment_new();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_contest_create_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Sends a request with a null listener as soon as the view is built. The protocol link
        // later requests again with this fragment as listener, and onProtocolLoaded receives that
        // result.
        FZHtml5UrlRequest.getInstance().request(null);

        // On a fresh fragment courses is null, so this shows the to-set label and clears the
        // course ids until data is picked or loaded.
        refreshCourses();
        textProtocol.setText(Html.fromHtml("点击"
                + "\"完成创建\""
                + "即同意<font color='#2bc329'>《趣配音大赛协议》</font>"));

        // Fixes the cover view height to imgHeight so the cover area keeps the same aspect ratio
        // on any screen width.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        layoutParams.height = (int) imgHeight;
        imgBg.setLayoutParams(layoutParams);

        // Sets the global select type to 2. The same value is set again before each course
        // selection screen opens.
        FZApplicationGlobalData.getInstance().setSelectType(2);
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty name field uses text size 12 and switches to 18 once text is typed. It
                // returns to 12 when the field is cleared.
                if (TextUtils.isEmpty(s)) {
                    editName.setTextSize(12);
                } else {
                    editName.setTextSize(18);
                }
            }
        });

        // The switch only changes the layout: on shows the group tabs and pager and hides the
        // single course, prize and certificate rows; off reverses this. The groups list is kept
        // either way, and submit reads the switch state to decide which data to send.
        slipGroup.setChangeListener(new SlipButton.SlipChangeListener() {
            @Override
            public void onChanged(boolean val) {
                if (val) {
                    showGrouping();
                } else {
                    hideGrouping();
                }
            }
        });

        //编辑大赛
        if (!TextUtils.isEmpty(mPresenter.getContestId())) {
            // Only the edit path builds the empty view, so showCreateSuccess and showCreateError
            // depend on this branch having run. Retry repeats the same load.
            emptyView = new FZEmptyView(getContext());
            emptyView.attach(mLayoutEmpty);
            emptyView.setRetryListener(new FZEmptyView.OnEmptyViewRetryListener() {
                @Override
                public void onRetry() {
                    mPresenter.loadData();
                }
            });

            mPresenter.loadData();
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared HTML5 URL request instance that onCreateView and the protocol link
        // use.
        FZHtml5UrlRequest.getInstance().release();
    }


    /**
     * One handler serves all bound clicks, switching on the view id. Screens that return data are
     * started from the activity with a request code, and their results arrive in onActivityResult
     * under that same code.
     */
    @OnClick({R.id.imgBg,
            R.id.textUpate,
            R.id.layoutDesc,
            R.id.layoutLimit,
            R.id.layoutCourse,
            R.id.layoutPrize,
            R.id.layoutCertificate,
            R.id.layoutRule,
            R.id.layoutStart,
            R.id.layoutEnd,
            R.id.textProtocol,
            R.id.textCopy,
            //分组界面
            R.id.mBtnGrouping1,
            R.id.mBtnGrouping2,
            R.id.mBtnGrouping3,
            R.id.textCreate,
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBg:
                // Tapping the image opens the picker only while no picture is set. Once a picture
                // is set, the update label, made visible after a pick or a load, is the way to
                // change it.
                if (createInfo.pic == null) {
                    if (photoDialog == null) {
                        photoDialog = createPhotoDialog();
                    }
                    photoDialog.show();
                }
                break;
            case R.id.textUpate:
                if (photoDialog == null) {
                    photoDialog = createPhotoDialog();
                }
                photoDialog.show();
                break;
            case R.id.layoutDesc: {
                String desc = textDesc.getText().toString();
                // Opens the shared text editor with the current description as its starting text,
                // under request code 100.
                mActivity.startActivityForResult(FZEditDescActivity.createIntent(mActivity,
                        400,
                        10,
                        desc,
                        FZResourceUtils.getString(R.string.contest_detail_desc),
                        FZResourceUtils.getString(R.string.contest_detail_desc_hint)
                ), 100);
                break;
            }
            case R.id.layoutLimit:
                if (limitDialog == null) {
                    limitDialog = createLimitDialog();
                }
                limitDialog.show();
                break;
            case R.id.layoutCourse:
                FZApplicationGlobalData.getInstance().setSelectType(2);
                // Passes the current single-contest course list and the contest id. The picked
                // list comes back as request 500.
                FZContestCoursesActivity_new
                        .jumpTo(getContext())
                        .putCourses(courses)
                        .putContestId(mPresenter.getContestId())
                        .startForResult(mActivity, 500);
                break;
            case R.id.layoutPrize: {
                String prize = textPrize.getText().toString();
                // Prize editing uses request 300, with the prize label's current text as the
                // starting value.
                mActivity.startActivityForResult(FZEditDescActivity.createIntent(
                        mActivity,
                        400,
                        prize,
                        FZResourceUtils.getString(R.string.contest_detail_prize),
                        FZResourceUtils.getString(R.string.contest_detail_prize_hint)
                ), 300);
                break;
            }
            case R.id.layoutCertificate:
                // Sends the current rank and sign with request 400. The call is skipped when the
                // fragment is not attached to an activity.
                if (getActivity() != null) {
                    FZContestCertificateSetActivity
                            .jumpTo(getContext())
                            .putRank(createInfo.certificate_rank)
                            .putSign(createInfo.certificate_sign)
                            .startForResult(getActivity(), 400);
                }
                break;
            case R.id.layoutRule:
                if (getActivity() != null) {
                    FZContestRuleActivity
                            .createJump(getContext())
                            .putRankType(createInfo.rank_type)
                            .putRankRule(createInfo.rank_rule)
                            .startForResult(getActivity(), 200);
                }
                break;
            case R.id.layoutStart:
                showStartPicker();
                break;
            case R.id.layoutEnd:
                // The end picker builds its range from begin_time, so it does not open while
                // begin_time is zero or negative, which means no start has been chosen.
                if (createInfo.begin_time <= 0) {
                    FZToast.show(mActivity, "请先选择开始时间!");
                } else {
                    showEndPicker();
                }
                break;
            case R.id.textCopy:
                copyCode();
                break;
            case R.id.textCreate:
                // Tracks the typed title, then copies the title and the switch state into
                // createInfo before validation.
                FZSensorsTrack.track("match_byself", "match_byself_title", editName.getText().toString());
                createInfo.setTitle(editName.getText().toString());
                createInfo.is_group = slipGroup.isSelected();
                if (slipGroup.isSelected()) {
                    // Group names live only in each page's input field, so they are copied from
                    // the page holders into groups here. The other group fields were already
                    // written by onActivityResult.
                    for (int i = 0; i < groups.size(); i++) {
                        FZContestGroup group = groups.get(i);
                        group.title = groupingAdapter.getVH(i).getGroupName();
                        groups.set(i, group);
                    }
                    createInfo.setGroupingList(groups);
                } else {
                    // Without groups the list is cleared, so group data kept while the switch was
                    // off is not submitted.
                    createInfo.setGroupingList(null);
                }
                String isPass;
                // jugdeParams returns null when every parameter passes. Otherwise its message is
                // shown and nothing is sent.
                if ((isPass = createInfo.jugdeParams()) != null) {
                    FZToast.show(mActivity, isPass);
                    return;
                }
                showProgress();
                // A newly picked picture holds a local file path and has isUploadedPic false, so
                // it is uploaded first with the logged-in user's picture token. A loaded contest,
                // or a resubmit after a successful upload, goes straight to the presenter.
                if (!createInfo.isUploadedPic) {
                    AppUtils.uploadImage(mActivity, createInfo.pic, FZLoginManager.getInstance().getUser().upload_pictoken, new CallBack() {
                        @Override
                        public void a(long uploadBytes, long totalBytes) {
                        }

                        @Override
                        public void a(UploadCallRet ret) {
                            // On a non-null result, the value from g() replaces the local path in
                            // pic and the flag is set, so a later resubmit skips the upload. A
                            // null result, or an exception in this step, dismisses progress and
                            // shows a message.
                            if (ret != null) {
                                try {
                                    String key = ret.g();
                                    createInfo.pic = key;
                                    createInfo.isUploadedPic = true;
                                    mPresenter.createContest(createInfo);
                                } catch (Exception e) {
                                    dismissProgress();
                                    FZToast.show(FZApplicationCompat.getApplication(), e.getMessage() + "");
                                }
                            } else {
                                dismissProgress();
                                FZToast.show(FZApplicationCompat.getApplication(), "上传失败,请重新选择大赛图片,再重试");
                            }
                        }

                        // This failure callback dismisses progress and shows the upload-failure
                        // text followed by c() from the result.
                        @Override
                        public void a(CallRet ret) {
                            dismissProgress();
                            ToastUtils.show(FZApplicationCompat.getApplication(), FZResourceUtils.getString(R.string.text_upload_failcode)
                                    + ret.c());
                        }
                    });
                } else {
                    mPresenter.createContest(createInfo);
                }
                break;
            case R.id.textProtocol: {
                // Requests with this fragment as listener; the agreement page opens in
                // onProtocolLoaded.
                FZHtml5UrlRequest.getInstance().request(this);
                break;
            }
            case R.id.mBtnGrouping1:
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            // Button 2 doubles as the add button while only one page exists. The pager then has
            // one child, so a group is added and the tabs relabeled before switching to page 1.
            // Button 3 below works the same way when two pages exist.
            case R.id.mBtnGrouping2:
                if (mViewPager != null) {
                    if (mViewPager.getChildCount() == 1) {
                        groups.add(new FZContestGroup());
                        groupingAdapter.notifyDataSetChanged();
                        refreshGroupButtons();
                    }

                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.mBtnGrouping3:
                if (mViewPager != null) {
                    if (mViewPager.getChildCount() == 2) {
                        groups.add(new FZContestGroup());
                        groupingAdapter.notifyDataSetChanged();
                        refreshGroupButtons();
                    }

                    mViewPager.setCurrentItem(2);
                }
                break;
        }
    }

    /**
     * Long-pressing the limit hint, which shows createInfo.code when access is limited, copies
     * that code. It returns true so the long press is consumed.
     */
    @OnLongClick({R.id.textLimitHint})
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.textLimitHint:
                copyCode();
                break;
        }

        return true;
    }

    /**
     * Fills createInfo and the form from loaded contest data for editing. The picture is marked as
     * uploaded, so submit reuses the stored pic instead of uploading again.
     */
    @Override
    public void showContestInfo(FZContestEditInfo info) {
        createInfo.pic = info.pic;
        createInfo.isUploadedPic = true;
        createInfo.certificate_sign = info.certificate_sign;
        createInfo.description = info.description;

        textUpate.setVisibility(View.VISIBLE);
        // 大赛图片
        FZImageLoadHelper.create().loadImage(getContext(), imgBg, info.pic_url);

        // 名称
        editName.setText(info.title);

        // 描述
        textDesc.setText(createInfo.description);

        // An empty code means the contest is open to all: limit option 0 is shown and code is
        // cleared. Otherwise option 1 is shown, the code becomes the hint and the code row is
        // visible.
        if (TextUtils.isEmpty(info.code)) {
            layoutCode.setVisibility(View.GONE);

            textLimit.setText(FZContestUploadData.limits[0]);
            textLimitHint.setText(FZResourceUtils.getString(R.string.contest_detail_limit_all));
            createInfo.code = null;
        } else {
            layoutCode.setVisibility(View.VISIBLE);

            textLimit.setText(FZContestUploadData.limits[1]);

            createInfo.code = info.code;
            textLimitHint.setText(createInfo.code);
        }


        //比赛规则
        showRankRule(info.rank_type, "");

        //开始时间
        createInfo.begin_time = info.begin_time * 1000L;
        // The line above multiplies the loaded value by 1000 in long arithmetic. For example,
        // 1,600,000,000 becomes 1,600,000,000,000 ms, which is then formatted as yyyy-MM-dd HH:mm;
        // the end time below is handled the same way.
        textStart.setText(FZTimeUtils.format(createInfo.begin_time, "yyyy-MM-dd HH:mm"));

        //结束时间
        createInfo.end_time = info.end_time * 1000L;
        textEnd.setText(FZTimeUtils.format(createInfo.end_time, "yyyy-MM-dd HH:mm"));

        // Grouped contests take the loaded groups, let each one convert its course data, set the
        // switch on and call showGrouping directly. Ungrouped contests replace courses only when
        // the loaded list is non-empty.
        if (info.isGroup()) {
            groups = info.groups;
            for (FZContestGroup group : groups) {
                group.transformCoursesData();
            }
            slipGroup.setSelectState(true);
            showGrouping();
        } else {
            // 课程
            if (!FZListUtils.isEmpty(info.courses)) {
                courses = info.courses;

                FZApplicationGlobalData.getInstance().setSelectType(2);

                refreshCourses();
            }
        }

        // 奖品
        if (TextUtils.isEmpty(info.prize)) {
            textPrize.setText(R.string.not_fill_in);
        } else {
            createInfo.prize = info.prize;
            textPrize.setText(createInfo.prize);
        }

        // 获奖证书
        createInfo.certificate_rank = info.certificate_rank;
        // A rank of 0 counts as not set. A rank of 3, for example, shows as 前3名.
        if (createInfo.certificate_rank == 0) {
            textCertificate.setText(R.string.to_set);
        } else {
            textCertificate.setText("前" + createInfo.certificate_rank + "名 ");
        }

        // Relabels the submit button for resubmitting an edited contest.
        textCreate.setText("重新提交");
    }

    /**
     * Shows the created message, posts the contest-created string on the default EventBus, sets
     * RESULT_OK on the activity, logs an analytics event and closes the screen.
     */
    @Override
    public void showLoading() {
        FZToast.show(mActivity, R.string.create_group_success);
        EventBus.getDefault().post("com.prilavex.peiyin.ACTION_CONTEST_CREATE_SUC");

        mActivity.setResult(Activity.RESULT_OK);
        YouMengEvent.onEvent("me_competition_create_selfestablished_successful");
        finish();
    }

    /**
     * Runs the same closing steps as showLoading, but with the edit-success message and no
     * EventBus post.
     */
    @Override
    public void hideLoading() {
        FZToast.show(mActivity, R.string.edit_success);

        mActivity.setResult(Activity.RESULT_OK);
        YouMengEvent.onEvent("me_competition_create_selfestablished_successful");
        finish();
    }

    /**
     * Hides the form behind the empty view in its loading state. It uses emptyView, which exists
     * only when a contest id was present at view creation.
     */
    @Override
    public void showCreateSuccess() {
        emptyView.showLoading();
        mScrollView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Same swap as above, with the empty view in its error state; its retry listener calls
     * loadData again.
     */
    @Override
    public void showCreateError() {
        emptyView.showError();
        mScrollView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Brings the form back and hides the empty view, reversing the two methods above.
     */
    @Override
    public void showCourseSelection() {
        mScrollView.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
    }

    /**
     * Only shows the progress indicator.
     */
    @Override
    public void retryCreate() {
        showProgress();
    }

    /**
     * Dismisses progress whether or not the bean arrived. On success it opens match_agreement in
     * the web view; otherwise it shows errorMsg, where + "" turns a null message into the text
     * null.
     */
    @Override
    public void onProtocolLoaded(FZHtml5UrlBean bean, String errorMsg) {
        dismissProgress();
        if (bean != null) {
            startActivity(WebViewActivity.createIntent(mActivity, bean.match_agreement, "趣配音大赛协议"));
        } else {
            FZToast.show(mActivity, errorMsg + "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This custom result code, rather than RESULT_OK, carries the edited text under
        // result_value for requests 100 and 300. Those are the two requests started with
        // FZEditDescActivity.
        if (resultCode == 1703210524) {
            String edit = data.getStringExtra("result_value");
            switch (requestCode) {
                case 100:
                    textDesc.setText(edit);
                    createInfo.description = edit;
                    break;
                case 300:
                    // With grouping on, the prize goes to the group on the current page and that
                    // page is rebound. Otherwise it goes to the single prize label and createInfo.
                    if (slipGroup.isSelected()) {
                        int index = mViewPager.getCurrentItem();
                        groups.get(index).prize = edit;
                        updateGroup(index, groups.get(index));
                    } else {
                        textPrize.setText(edit);
                        createInfo.prize = edit;
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // The rule screen returns its type under KEY_TYPE, with -1 if absent, plus an
                    // optional custom label. showRankRule stores the type and picks the label.
                    int rank_type = data.getIntExtra("KEY_TYPE", -1);
                    String custom = data.getStringExtra("KEY_STRING_1");
                    showRankRule(rank_type, custom);
                    break;
                case 400: //设置证书回传
                    // A missing rank defaults to 0, which is shown as not filled in for a contest
                    // without groups.
                    int rank = data.getIntExtra("KEY_NUMBER_1", 0);
                    String sign = data.getStringExtra("KEY_SIGN");

                    if (slipGroup.isSelected()) {
                        int index = mViewPager.getCurrentItem();
                        groups.get(index).certificate_rank = rank;
                        groups.get(index).certificate_sign = sign;
                        updateGroup(index, groups.get(index));
                    } else {
                        createInfo.certificate_rank = rank;
                        createInfo.certificate_sign = sign;
                        if (rank == 0) {
                            textCertificate.setText(R.string.not_fill_in);
                        } else {
                            textCertificate.setText("前" + rank + "名 ");
                        }
                    }
                    break;
                case 500: //选择课程回传
                    // The picked list is read as a raw serializable ArrayList. Grouped contests
                    // store it on the current group; others replace courses and refresh the count
                    // label.
                    ArrayList getCourses = (ArrayList) data.getSerializableExtra("key_arraylist_1");
                    if (slipGroup.isSelected()) {
                        int index = mViewPager.getCurrentItem();
                        groups.get(index).setSelectedCourseData(getCourses);
                        updateGroup(index, groups.get(index));
                    } else {
                        courses = getCourses;
                        refreshCourses();
                    }
                    break;
            }
        }

        // Every result is passed on to the photo picker after the cases above, so its own requests
        // reach it. This step is skipped until the picker has been created.
        if (photoDialog != null) {
            photoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Switches the form to group mode. On first use with no groups it seeds two empty groups, then
     * builds the adapter once, with callbacks that all act on the pager's current page. Later
     * calls only change visibility and reuse the same adapter and list.
     */
    final void showGrouping() {
        //隐藏不需要设置的项目
        mLayoutGrouping.setVisibility(View.VISIBLE);
        mDividerGrouping.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        layoutCourse.setVisibility(View.GONE);
        layoutPrize.setVisibility(View.GONE);
        layoutCertificate.setVisibility(View.GONE);

        // Two groups is the starting count. Delete is offered only above two, and the add buttons
        // stop at three.
        if (FZListUtils.isEmpty(groups)) {
            groups = new ArrayList<>();
            groups.add(new FZContestGroup());
            groups.add(new FZContestGroup());
        }

        if (groupingAdapter == null) {
            groupingAdapter = new FZGroupingPagerAdapter(getContext(), groups);
            groupingAdapter.setCallback(new FZContestAddGroupingVH.Callback() {
                @Override
                public void onNameChanged(String name) {
                    switch (mViewPager.getCurrentItem()) {
                        case 0:
                            if (TextUtils.isEmpty(name)) {
                                mBtnGrouping1.setText(getString(R.string.default_grouping_x, 1));
                            } else {
                                mBtnGrouping1.setText(name);
                            }
                            break;
                        case 1:
                            if (TextUtils.isEmpty(name)) {
                                mBtnGrouping2.setText(getString(R.string.default_grouping_x, 2));
                            } else {
                                mBtnGrouping2.setText(name);
                            }
                            break;
                        case 2:
                            if (TextUtils.isEmpty(name)) {
                                mBtnGrouping3.setText(getString(R.string.default_grouping_x, 3));
                            } else {
                                mBtnGrouping3.setText(name);
                            }
                            break;
                    }
                }
            });
            groupingAdapter.setOnClickListener(new FZContestAddGroupingVH.OnClickListener() {
                @Override
                public void onVideoClick(View v) {
                    // Opens the course picker with the current group's selected courses. The
                    // result returns as request 500 and is stored on whichever page is current
                    // when it arrives.
                    FZApplicationGlobalData.getInstance().setSelectType(2);
                    FZContestCoursesActivity_new.jumpTo(getContext())
                            .putCourses(groups.get(mViewPager.getCurrentItem()).selectedCourses)
                            .putContestId(mPresenter.getContestId())
                            .startForResult(mActivity, 500);
                }

                @Override
                public void onPrizeClick(View v) {
                    // A prize equal to the not-filled placeholder is sent to the editor as empty
                    // text, so the placeholder is not edited as content.
                    String notFillIn = FZResourceUtils.getString(R.string.not_fill_in);
                    String prize = groups.get(mViewPager.getCurrentItem()).prize;
                    mActivity.startActivityForResult(FZEditDescActivity.createIntent(
                            mActivity,
                            400,
                            notFillIn.equals(prize) ? "" : prize,
                            FZResourceUtils.getString(R.string.contest_detail_prize),
                            FZResourceUtils.getString(R.string.contest_detail_prize_hint)
                    ), 300);
                }

                @Override
                public void onCertificateClick(View v) {
                    if (getActivity() != null) {
                        FZContestCertificateSetActivity
                                .jumpTo(getContext())
                                .putRank(groups.get(mViewPager.getCurrentItem()).certificate_rank)
                                .putSign(groups.get(mViewPager.getCurrentItem()).certificate_sign)
                                .startForResult(getActivity(), 400);
                    }
                }

                @Override
                public void onDeleteClick(View v) {
                    // Deletion needs more than two pages, so the delete path always leaves at
                    // least two groups.
                    if (mViewPager.getChildCount() > 2) {
                        confirmDeleteGroup();
                    }
                }
            });
            mViewPager.setAdapter(groupingAdapter);
            // With at most three groups, a limit of 3 keeps every page attached. getChildCount
            // therefore matches the group count that the add buttons check.
            mViewPager.setOffscreenPageLimit(3);
            refreshGroupButtons();
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    refreshGroupButtons();
                    groupingAdapter.getVH(position).setDeleteEnabled(groupingAdapter.getCount() >= 3);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Reverses the visibility changes of showGrouping. groups and the adapter are left as they
     * are, so switching back on shows them again.
     */
    final void hideGrouping() {
        mLayoutGrouping.setVisibility(View.GONE);
        mDividerGrouping.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        layoutCourse.setVisibility(View.VISIBLE);
        layoutPrize.setVisibility(View.VISIBLE);
        layoutCertificate.setVisibility(View.VISIBLE);
    }

    /**
     * Labels the three tab buttons from the group count and names, and the tab after the last
     * group becomes the add button. For two groups, the first unnamed and the second named A, the
     * tabs read default_grouping_x with 1, A, and the add sign. With one group the third tab is
     * hidden. A count outside 1 to 3 leaves the labels untouched.
     */
    private void refreshGroupButtons() {
        if (groups.size() == 1) {
            String title1 = groupingAdapter.getVH(0).getGroupName();
            mBtnGrouping1.setText(TextUtils.isEmpty(title1) ? String.format(getString(R.string.default_grouping_x), 1) : title1);
            mBtnGrouping2.setText(getString(R.string.char_add));
            mBtnGrouping3.setVisibility(View.GONE);
            mBtnGrouping3.setVisibility(View.GONE);
        } else if (groups.size() == 2) {
            String title1 = groupingAdapter.getVH(0).getGroupName();
            String title2 = groupingAdapter.getVH(1).getGroupName();
            mBtnGrouping1.setText(TextUtils.isEmpty(title1) ? String.format(getString(R.string.default_grouping_x), 1) : title1);
            mBtnGrouping2.setText(TextUtils.isEmpty(title2) ? String.format(getString(R.string.default_grouping_x), 2) : title2);
            mBtnGrouping3.setText(getString(R.string.char_add));
            mBtnGrouping3.setVisibility(View.VISIBLE);
        } else if (groups.size() == 3) {
            String title1 = groupingAdapter.getVH(0).getGroupName();
            String title2 = groupingAdapter.getVH(1).getGroupName();
            String title3 = groupingAdapter.getVH(2).getGroupName();
            mBtnGrouping1.setText(TextUtils.isEmpty(title1) ? String.format(getString(R.string.default_grouping_x), 1) : title1);
            mBtnGrouping2.setText(TextUtils.isEmpty(title2) ? String.format(getString(R.string.default_grouping_x), 2) : title2);
            mBtnGrouping3.setText(TextUtils.isEmpty(title3) ? String.format(getString(R.string.default_grouping_x), 3) : title3);
            mBtnGrouping3.setVisibility(View.VISIBLE);
        }

        // Resets every tab to the unselected look before the switch below highlights only the
        // current page's tab.
        mBtnGrouping1.setBackgroundResource(R.drawable.fz_bg_corner8dp_top_white_stroke_c5);
        mBtnGrouping1.setTextColor(getResources().getColor(com.fz.lib.media.R.color.c5));
        mBtnGrouping2.setBackgroundResource(R.drawable.fz_bg_corner8dp_top_white_stroke_c5);
        mBtnGrouping2.setTextColor(getResources().getColor(com.fz.lib.media.R.color.c5));
        mBtnGrouping3.setBackgroundResource(R.drawable.fz_bg_corner8dp_top_white_stroke_c5);
        mBtnGrouping3.setTextColor(getResources().getColor(com.fz.lib.media.R.color.c5));

        switch (mViewPager.getCurrentItem()) {
            case 0:
                mBtnGrouping1.setBackgroundResource(R.drawable.fz_bg_corner8dp_top_c1);
                mBtnGrouping1.setTextColor(getResources().getColor(com.ixnevel.h5.R.color.white));
                break;
            case 1:
                mBtnGrouping2.setBackgroundResource(R.drawable.fz_bg_corner8dp_top_c1);
                mBtnGrouping2.setTextColor(getResources().getColor(com.ixnevel.h5.R.color.white));
                break;
            case 2:
                mBtnGrouping3.setBackgroundResource(R.drawable.fz_bg_corner8dp_top_c1);
                mBtnGrouping3.setTextColor(getResources().getColor(com.ixnevel.h5.R.color.white));
                break;
        }
    }

    /**
     * Copies the name shown on the page at index into data.title, then rebinds that page with data
     * so the rebind keeps the typed name.
     */
    private void updateGroup(int index, FZContestGroup data) {
        FZContestAddGroupingVH vh = groupingAdapter.getVH(index);
        data.title = vh.getGroupName();
        vh.bindData(data, 0);
    }

    /**
     * A picked file sets pic to its local path and clears isUploadedPic, so the next submit
     * uploads it. The file is shown in the cover view, with the default picture as placeholder and
     * error image.
     */
    private FZPhotoPickerDialog createPhotoDialog() {
        FZPhotoPickerDialog dialog = new FZPhotoPickerDialog(getActivity(), new FZPhotoPickerDialog.OnPhotoPickListener() {
            @Override
            public void onPhotoPicked(File file) {
                createInfo.isUploadedPic = false;
                createInfo.pic = file.getPath();
                textUpate.setVisibility(View.VISIBLE);

                FZImageLoadHelper.create().loadImage(getContext(), imgBg, file.getPath(),
                        R.drawable.img_default_pic, R.drawable.img_default_pic);
            }

            @Override
            public void onError(String error) {
                FZToast.show(getContext(), error);
            }
        });

        // Crop aspect and maximum output are both the screen width by imgHeight, the same size as
        // the cover view, for example 1080 by 573.
        SimpleUCropOptions o = new SimpleUCropOptions(getContext()) {
            @Override
            public int[] getAspectRatio() {
                return new int[]{
                        FZUtils.getScreenWidth(getContext()),
                        (int) imgHeight,
                };
            }

            @Override
            public int[] getMaxResultSize() {
                return new int[]{
                        FZUtils.getScreenWidth(getContext()),
                        (int) imgHeight,
                };
            }
        };
        dialog.setMode(2);
        dialog.setCropOptions(o);

        return dialog;
    }

    /**
     * 显示比赛规则
     *
     * @param rule 规则编号 [1-4]
     */
    private void showRankRule(int rule, String custom) {
        // 比赛规则
        int[] strs = new int[]{
                R.string.contest_rule_hot_key,
                R.string.contest_rule_zan_key,
                R.string.contest_rule_share_key,
                R.string.contest_rule_score_key,
        };
        // The type is stored even when it is outside 1 to 4, and in that case the label is left
        // unchanged. For types 1 to 4, a non-empty custom text wins over the default label
        // strs[type - 1].
        createInfo.rank_type = rule;
        switch (createInfo.rank_type) {
            case 1:
                if (TextUtils.isEmpty(custom)) {
                    textRule.setText(strs[0]);
                } else {
                    textRule.setText(custom);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(custom)) {
                    textRule.setText(strs[1]);
                } else {
                    textRule.setText(custom);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(custom)) {
                    textRule.setText(strs[2]);
                } else {
                    textRule.setText(custom);
                }
                break;
            case 4:
                if (TextUtils.isEmpty(custom)) {
                    textRule.setText(strs[3]);
                } else {
                    textRule.setText(custom);
                }
                break;
        }
    }

    /**
     * 显示比赛开始时间选择界面
     */
    private void showStartPicker() {
        // The calendar captures the current time once. It sets the default selection and today as
        // the minimum date, and after adding three months it gives the maximum date.
        Calendar calendar = Calendar.getInstance();
        FZDateTimePicker timePicker = new FZDateTimePicker(mActivity, 3, new AbsTimePickerListener() {
            @Override
            public void onTimeSelected(String year, String month, String day, String hour, String minute) {
                // Builds the text from the picked parts and parses it back to milliseconds at
                // minute precision. It then clears end_time and its label, because a new start can
                // invalidate the earlier end.
                super.onTimeSelected(year, month, day, hour, minute);
                String date = year
                        + "-" + month
                        + "-" + day
                        + " " + hour
                        + ":" + minute
                        ;
                textStart.setText(date);
                createInfo.begin_time = FZTimeUtils.parse(date, "yyyy-MM-dd HH:mm").getTime();
                createInfo.end_time = 0;
                textEnd.setText(FZResourceUtils.getString(R.string.to_set));
            }

            @Override
            public void onTimeMillisSelected(long longTime, String year, String month, String day, String hour, String minute) {
                // Also writes begin_time, using the picker's millisecond value. Whichever of the
                // two callbacks runs last decides the stored value.
                createInfo.begin_time = longTime;
            }

            @Override
            public void onDisplayChanged(String displayString) {
            }
        });

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        //最小时间
        timePicker.setMinDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        //时间设置
        timePicker.setMinTime(1, 1);
        // Calendar clamps to the month's last day, so a start date of 31 January allows picks up
        // to 30 April, or 29 April in a leap year.
        calendar.add(Calendar.MONTH, 3);

        //最大时间
        timePicker.setMaxDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setMaxTime(23, 59);


        timePicker.setCurrent(year, month, day, hour, minute);
        timePicker.showPicker();
    }

    /**
     * 显示比赛结束时间选择界面
     */
    private void showEndPicker() {
        Calendar calendar = Calendar.getInstance();
        // Starts from begin_time plus one day, so the earliest date offered is the day after the
        // start. The last allowed date is 30 days after that.
        calendar.setTimeInMillis(createInfo.begin_time);
        //让结束时间总是大于开始时间一天
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        FZDateTimePicker timePicker = new FZDateTimePicker(mActivity, 3, new AbsTimePickerListener() {
            @Override
            public void onTimeMillisSelected(long longTime, String year, String month, String day, String hour, String minute) {
                // The minimum is set only by date, so the time of day can still fall under a full
                // day. Ends less than 86,400,000 ms, that is 24 hours, after begin_time are
                // refused and end_time reset to 0. For example, a start at 10:00 and an end at
                // 09:00 the next day gives 23 hours.
                if ((longTime - createInfo.begin_time) < 60 * 60 * 1000 * 24) {
                    createInfo.end_time = 0;
                    textEnd.setText(FZResourceUtils.getString(R.string.to_set));
                    ToastUtils.show(getContext(), "持续时间最短24小时");
                } else {
                    String date = year
                            + "-" + month
                            + "-" + day
                            + " " + hour
                            + ":" + minute
                            ;
                    textEnd.setText(date);
                    // Stored from the parsed text, so end_time keeps only minute precision, while
                    // the check above used the raw millisecond value.
                    createInfo.end_time = FZTimeUtils.parse(date, "yyyy-MM-dd HH:mm").getTime();
                }
            }

            @Override
            public void onDisplayChanged(String displayString) {
            }
        });

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        //最小时间
        timePicker.setMinDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        //时间设置
        timePicker.setMinTime(1, 1);
        calendar.add(Calendar.DAY_OF_YEAR, 30);

        //最大时间
        timePicker.setMaxDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setMaxTime(23, 59);


        timePicker.setCurrent(year, month, day, hour, minute);
        timePicker.showPicker();
    }

    /**
     * Shows the chosen option title in the limit label. Option 0 means open to all and clears
     * code. Any other option shows createInfo.getCode() as the hint and reveals the code row.
     */
    private FZSimpleOptionsDialog createLimitDialog() {
        FZSimpleOptionsDialog dialog = new FZSimpleOptionsDialog(getContext());
        dialog.setOptions(FZContestUploadData.limits, FZContestUploadData.limits_sub);
        dialog.setOnItemClickListener(new FZSimpleOptionsDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int index, String title) {
                textLimit.setText(title);

                if (index == 0) {
                    textLimitHint.setText(FZResourceUtils.getString(R.string.contest_detail_limit_all));
                    createInfo.code = null;
                    layoutCode.setVisibility(View.GONE);
                } else {
                    textLimitHint.setText(createInfo.getCode());
                    layoutCode.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.setTitle("比赛公开性");
        return dialog;
    }

    /**
     * Copies createInfo.code to the clipboard with no label and confirms with a toast. It does
     * nothing when the code is null or empty.
     */
    private void copyCode() {
        if (!TextUtils.isEmpty(createInfo.code)) {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, createInfo.code));
            FZToast.show(mActivity, R.string.intl_copy_pasteboard);
        }
    }

    /**
     * Shows selected courses over the maximum, so 3 courses with a maximum of 10 reads 3/10, and
     * passes the list to createInfo. A null or empty list shows the to-set text and clears the
     * course ids.
     */
    private void refreshCourses() {
        if (!FZListUtils.isEmpty(courses)) {
            textCourse.setText(courses.size() + "/" + FZApplicationGlobalData.getInstance().getMaxSelectCount());
            createInfo.setCourse_id(courses);
        } else {
            textCourse.setText(FZResourceUtils.getString(R.string.to_set));
            createInfo.setCourse_id(null);
        }
    }

    /**
     * After confirmation, removes the current page's group and holder, returns to page 0 and sets
     * the adapter again so the pager rebuilds its pages before the tabs are relabeled. Both
     * removals read the current item, so they must run before the pager moves to page 0.
     */
    private void confirmDeleteGroup() {
        new SimpleAlertDialog(getContext(), new OnButtonClick() {
            @Override
            public void onConfirm() {
                groups.remove(mViewPager.getCurrentItem());
                groupingAdapter.removeVH(mViewPager.getCurrentItem());
                groupingAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(0);
                mViewPager.setAdapter(groupingAdapter);
                refreshGroupButtons();
            }

            @Override
            public void onCancel() {
            }
        }, "确定删除分组").showDialog();
    }
}
