/*
 * Collects the fields for a new self-built contest on one screen and stores each choice in a
 * single FZContestUploadData, so the view text and the upload data stay in step. Text fields come
 * back from an editor activity through onActivityResult, courses come from the shared
 * CourseSelectionManager on each resume, and times, entry limit and ranking come from pickers. The
 * start time must be set before the end time, and choosing a new start clears the end. On create,
 * the data is validated, the chosen picture is uploaded if it has not been yet, and then the
 * presenter's createContest runs; onCreateSuccess sets result 101 and closes the screen.
 */
package refactor.business.contest.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.Analytics;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.QiniuUploadUtils;
import com.prilavex.peiyin.util.image.ImageLoader;

import java.util.Calendar;

import refactor.AppContextHolder;
import refactor.CourseSelectionManager;
import refactor.business.contest.ui.FZContestCoursesActivity;
import refactor.business.contest.contract.FZContestCreateContract;
import refactor.business.contest.model.FZContestUploadData;
import refactor.common.b.ResUtils;
import refactor.common.b.ScreenUtils;
import refactor.common.b.TimeUtils;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZEditDescActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlManager;
import refactor.common.baseUi.FZPicSelectDialog;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.picker.FZDateTimePicker;
import refactor.common.baseUi.picker.FZOptionPicker;
import refactor.common.login.LoginManager;
import refactor.thirdParty.stats.StatsUtils;

/**
 * 创建自建大赛
 */
public class FZContestCreateFragment extends FZBaseFragment<FZContestCreateContract.IPresenter> implements View.OnClickListener, FZContestCreateContract.IView, FZHtml5UrlManager.Callback, FZPicSelectDialog.OnPicSelectedListener {

    @Bind(R.id.imgBg)
    ImageView imgBg;
    @Bind(R.id.editName)
    EditText editName;
    @Bind(R.id.layoutDesc)
    RelativeLayout layoutDesc;
    @Bind(R.id.layoutRule)
    RelativeLayout layoutRule;
    @Bind(R.id.textLimit)
    TextView textLimit;
    @Bind(R.id.textLimitHint)
    TextView textLimitHint;
    @Bind(R.id.layoutLimit)
    RelativeLayout layoutLimit;
    @Bind(R.id.textStart)
    TextView textStart;
    @Bind(R.id.layoutStart)
    RelativeLayout layoutStart;
    @Bind(R.id.textEnd)
    TextView textEnd;
    @Bind(R.id.layoutEnd)
    RelativeLayout layoutEnd;
    @Bind(R.id.textCourse)
    TextView textCourse;
    @Bind(R.id.layoutCourse)
    RelativeLayout layoutCourse;
    @Bind(R.id.textPrize)
    TextView textPrize;
    @Bind(R.id.layoutPrize)
    RelativeLayout layoutPrize;
    @Bind(R.id.textSort)
    TextView textSort;
    @Bind(R.id.textSortHint)
    TextView textSortHint;
    @Bind(R.id.layoutSort)
    RelativeLayout layoutSort;
    @Bind(R.id.textCreate)
    TextView textCreate;
    @Bind(R.id.textUpate)
    TextView textUpate;
    @Bind(R.id.textProtocol)
    TextView textProtocol;

    /**
     * Created lazily by the first click on the banner or on the change-picture text, then reused;
     * it also receives every activity result so that its own picture results reach it.
     */
    private FZPicSelectDialog picDialog;
    /**
     * Width divided by height of the contest banner; it sets the banner height and the crop size,
     * so both keep the same shape.
     */
    private float imgAspectRatio = 1.8844221f; //图片宽高比
    @Bind(R.id.textDesc)
    TextView textDesc;
    @Bind(R.id.textRule)
    TextView textRule;
    /**
     * Banner height in pixels for a full-screen-width image; for example, a 1080-pixel-wide screen
     * gives 1080 / 1.8844221 ≈ 573.1, cast to 573 where it is used.
     */
    private float imgHeight = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) / imgAspectRatio;
    /**
     * Single holder of everything the user has chosen; each picker, editor result and click writes
     * into it, and the create click reads it back through getParams.
     */
    private FZContestUploadData uploadData = new FZContestUploadData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_contest_create, container, false);
        ButterKnife.bind(this, view);
        // Requests the URL set with no callback attached; the protocol link later requests again
        // with this fragment as the callback, and that is how onProtocolResult is reached.
        FZHtml5UrlManager.getInstance().requestUrls((FZHtml5UrlManager.Callback) null);
        // Fills the course row at once, since an earlier course selection may still be held by the
        // shared manager.
        refreshCourseText();
        String s = "点击\"完成创建既同意\"<font color='#2bc329'>《趣配音大赛协议》</font>";
        textProtocol.setText(Html.fromHtml(s));

        //大赛宣传图高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // The height is cast down to whole pixels, so the banner keeps the screen width and the
        // shape given by imgAspectRatio.
        params.height = (int) imgHeight;
        imgBg.setLayoutParams(params);

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the theme at 36 characters: pasting 40 keeps the first 36 and puts the
                // cursor at the end. The setText call runs this watcher again, but the text is
                // then exactly 36 long, so it stops after one pass.
                if (s.toString().length() > 36) {
                    editName.setText(s.toString().substring(0, 36));
                    editName.setSelection(36);
                    ToastUtils.show(mActivity, "比赛主题最多可以输入36个字符");
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with this result code are read as edited text; the request code picks which
        // field it fills, and the three codes match those passed when the description, rule and
        // prize editors are opened.
        if (resultCode == 1703210524) {
            String result_value = data.getStringExtra("result_value");
            switch (requestCode) {
                case 100:
                    textDesc.setText(result_value);
                    uploadData.setDesc(result_value);
                    break;
                case 200:
                    textRule.setText(result_value);
                    uploadData.setRule(result_value);
                    break;
                case 300:
                    textPrize.setText(result_value);
                    uploadData.setPrize(result_value);
                    break;
            }
        }
        // Runs for every result, not just the edited-text ones, so picture results from the select
        // dialog still reach it.
        if (picDialog != null) picDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPicChosen(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            // A new picture replaces any earlier upload key and is marked as not uploaded, so the
            // next create uploads it again; the change-picture text becomes visible so the user
            // can pick another.
            uploadData.setPic(uri.getPath());
            uploadData.setUploadedPic(false);
            textUpate.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(this, imgBg, uri.getPath(), R.drawable.img_default_pic, R.drawable.img_default_pic);
        }
    }

    @OnClick({R.id.textProtocol, R.id.imgBg, R.id.textUpate, R.id.layoutDesc, R.id.layoutRule, R.id.layoutLimit, R.id.layoutStart, R.id.layoutEnd, R.id.layoutCourse, R.id.layoutPrize, R.id.layoutSort, R.id.textCreate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textProtocol:
                //大赛协议
                FZHtml5UrlManager.getInstance().requestUrls(this);
                break;
            case R.id.textCreate:
                //发布比赛
                StatsUtils.onEvent("match_byself", "match_byself_title", editName.getText().toString());
                uploadData.setTitle(editName.getText().toString());
                // A non-null return is a message for the user, and creation stops there; null
                // means every field passed the check.
                String error = uploadData.jugdeParams();
                if (error != null) {
                    FZToast.show(mActivity, error);
                    return;
                }
                // The loading view stays up through the upload and the create call; each failure
                // path below dismisses it.
                showLoading();
                // When the picture is already uploaded, for example on a retry after a failed
                // create, it is sent straight away without a second upload.
                if (uploadData.isUploadedPic()) {
                    mPresenter.createContest(uploadData.getParams());
                    return;
                }
                //上传图片
                QiniuUploadUtils.uploadPicture(mActivity, uploadData.getPic(), LoginManager.getInstance().getUser().upload_pictoken, new com.qiniu.e.a_2() {
                    @Override
                    public void a(com.qiniu.e.e resp) {
                        // A non-null response means success: the value it returns replaces the
                        // local path as the picture, and the flag stops a second upload before the
                        // create request.
                        if (resp != null) {
                            try {
                                String key = resp.g();
                                uploadData.setPic(key);
                                uploadData.setUploadedPic(true);
                                mPresenter.createContest(uploadData.getParams());
                            } catch (Exception e) {
                                showLoadingDismiss();
                                FZToast.show(AppContextHolder.getContext(), "" + e.getMessage());
                            }
                        } else {
                            showLoadingDismiss();
                            FZToast.show(AppContextHolder.getContext(), "上传失败,请重新选择大赛图片,再重试");
                        }
                    }

                    @Override
                    public void a(long uploadBytes, long totalBytes) {
                    }

                    @Override
                    public void a(com.qiniu.e.b_2 error) {
                        showLoadingDismiss();
                        ToastUtils.show(AppContextHolder.getContext(), ResUtils.getString(R.string.text_upload_failcode) + error.c());
                    }
                });
                break;
            case R.id.imgBg:
                // The banner opens the chooser only while no picture has been picked; after that,
                // the change-picture text is the way to replace it.
                if (uploadData.getPic() == null) {
                    if (picDialog == null) {
                        picDialog = new FZPicSelectDialog(mActivity, R.style.MyDialogStyle, this);
                        // The crop size is screen width by imgHeight, so the cropped picture
                        // already fits the banner.
                        picDialog.setCropSize(ScreenUtils.getScreenWidth(AppContextHolder.getContext()), imgHeight);
                    }
                    picDialog.show();
                }
                break;
            case R.id.textUpate:
                if (picDialog == null) {
                    picDialog = new FZPicSelectDialog(mActivity, R.style.MyDialogStyle, this);
                    picDialog.setCropSize(ScreenUtils.getScreenWidth(AppContextHolder.getContext()), imgHeight);
                }
                picDialog.show();
                break;
            case R.id.layoutDesc:
                //比赛描述
                String contest_desc = ResUtils.getString(R.string.to_desc);
                // When the row still shows its placeholder text, an empty string is passed
                // instead, so the editor opens blank and not with the placeholder as content.
                String now_desc = textDesc.getText().toString();
                mActivity.startActivityForResult(FZEditDescActivity.createIntent(mActivity, 400, 10,
                        contest_desc.equals(now_desc) ? "" : now_desc,
                        ResUtils.getString(R.string.contest_detail_desc),
                        ResUtils.getString(R.string.contest_detail_desc_hint)), 100);
                break;
            case R.id.layoutRule:
                //比赛规则
                String contest_rule = ResUtils.getString(R.string.to_desc);
                String now_rule = textRule.getText().toString();
                mActivity.startActivityForResult(FZEditDescActivity.createIntent(mActivity, 400, 10,
                        contest_rule.equals(now_rule) ? "" : now_rule,
                        ResUtils.getString(R.string.contest_detail_rule),
                        ResUtils.getString(R.string.contest_detail_rule_hint)), 200);
                break;
            case R.id.layoutLimit:
                //参赛人群
                showLimitPicker();
                break;
            case R.id.layoutStart:
                showStartTimePicker();
                break;
            case R.id.layoutEnd:
                //结束时间
                if (uploadData.getBegin_time() <= 0) {
                    FZToast.show(mActivity, "请先选择开始时间!");
                    return;
                }
                showEndTimePicker();
                break;
            case R.id.layoutCourse:
                // Sets the manager's type before the course screen opens; the courses picked there
                // are read back in onResume.
                CourseSelectionManager.getInstance().setType(2);
                startActivity(FZContestCoursesActivity.createIntent(mActivity));
                break;
            case R.id.layoutPrize:
                //奖品
                String not_fill_ip = ResUtils.getString(R.string.not_fill_in);
                String now_prize = textPrize.getText().toString();
                mActivity.startActivityForResult(FZEditDescActivity.createIntent(mActivity, 400,
                        not_fill_ip.equals(now_prize) ? "" : now_prize,
                        ResUtils.getString(R.string.contest_detail_prize),
                        ResUtils.getString(R.string.contest_detail_prize_hint)), 300);
                break;
            case R.id.layoutSort:
                showSortPicker();
                break;
            default:
                break;
        }
    }

    /**
     * The dates offered run from today to three calendar months ahead, up to 23:59 on the last
     * day, and the current time is selected first. A pick sets the start, resets the end time to 0
     * and the end row to its placeholder, so the end must be picked again after each new start.
     */
    private void showStartTimePicker() {
        final Calendar c = Calendar.getInstance();
        FZDateTimePicker startPicker = new FZDateTimePicker(mActivity, 3, new cn.qqtheme.framework.a.b_2.e() {
            @Override
            public void a(String year, String month, String day, String hour, String minute) {
                // The picker gives its parts as strings, so they are joined into the same
                // "yyyy-MM-dd HH:mm" layout that TimeUtils.parse reads back into epoch
                // milliseconds.
                String begin_time = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                textStart.setText(begin_time);
                uploadData.setBegin_time(TimeUtils.parse(begin_time, "yyyy-MM-dd HH:mm").getTime());
                uploadData.setEnd_time(0);
                textEnd.setText(ResUtils.getString(R.string.to_set));
            }
        });
        int cur_year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the month number the picker uses.
        int cur_month = c.get(Calendar.MONTH) + 1;
        int cur_day = c.get(Calendar.DAY_OF_MONTH);
        int cur_hour = c.get(Calendar.HOUR_OF_DAY);
        int cur_minute = c.get(Calendar.MINUTE);
        startPicker.setDateRangeStart(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        startPicker.setTimeRangeStart(1, 1);
        // Calendar.add clamps the day when the target month is shorter: adding three months to the
        // 31st of a month whose third month ahead has only 30 days gives the 30th.
        c.add(Calendar.MONTH, 3);
        startPicker.setDateRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        startPicker.setTimeRangeEnd(23, 59);
        startPicker.setSelectedItem(cur_year, cur_month, cur_day, cur_hour, cur_minute);
        startPicker.show();
    }

    /**
     * The base is the chosen start plus one day, which is both the earliest date offered and the
     * first selection, and the last date is 30 days after that. So a start 10 days from now allows
     * end dates 11 to 41 days from now.
     */
    private void showEndTimePicker() {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(uploadData.getBegin_time());
        c.add(Calendar.DAY_OF_YEAR, 1);
        FZDateTimePicker endPicker = new FZDateTimePicker(mActivity, 3, new cn.qqtheme.framework.a.b_2.e() {
            @Override
            public void a(String year, String month, String day, String hour, String minute) {
                String end_time = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                textEnd.setText(end_time);
                uploadData.setEnd_time(TimeUtils.parse(end_time, "yyyy-MM-dd HH:mm").getTime());
            }
        });
        int cur_year = c.get(Calendar.YEAR);
        int cur_month = c.get(Calendar.MONTH) + 1;
        int cur_day = c.get(Calendar.DAY_OF_MONTH);
        int cur_hour = c.get(Calendar.HOUR_OF_DAY);
        int cur_minute = c.get(Calendar.MINUTE);
        endPicker.setDateRangeStart(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        endPicker.setTimeRangeStart(1, 1);
        c.add(Calendar.DAY_OF_YEAR, 30);
        endPicker.setDateRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        endPicker.setTimeRangeEnd(23, 59);
        endPicker.setSelectedItem(cur_year, cur_month, cur_day, cur_hour, cur_minute);
        endPicker.show();
    }

    /**
     * The index is stored as the limit type: 0 shows the all-users hint, and any other index shows
     * the tip text built from the entry code, which a long press on that hint can copy.
     */
    private void showLimitPicker() {
        FZOptionPicker limitPicker = new FZOptionPicker(mActivity, FZContestUploadData.limits, new cn.qqtheme.framework.a.c.a_2() {
            @Override
            public void a(int index, String s) {
                textLimit.setText(s);
                uploadData.setLimit_type(index);
                if (index == 0) {
                    textLimitHint.setText(ResUtils.getString(R.string.contest_detail_limit_all));
                } else {
                    textLimitHint.setText(uploadData.getCodeTipString());
                }
            }
        });
        limitPicker.show();
    }

    @OnLongClick({R.id.textLimitHint})
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.textLimitHint:
                // Copying works only when the limit type is 1 or more, the case where a code
                // applies; returning true uses up the long press either way.
                if (uploadData.getLimit_type() >= 1) {
                    ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, uploadData.getCode());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.show(mActivity, R.string.intl_copy_pasteboard);
                }
                break;
        }
        return true;
    }

    /**
     * The picked index is stored as the rank type; index 0 also shows how the popularity score is
     * weighted, and any other index clears the hint.
     */
    private void showSortPicker() {
        FZOptionPicker sortPicker = new FZOptionPicker(mActivity, FZContestUploadData.rankTypes, new cn.qqtheme.framework.a.c.a_2() {
            @Override
            public void a(int index, String s) {
                textSort.setText(s);
                if (index == 0) {
                    String s1 = "人气热度=点赞数*40% + 分享数*40% + 作品评分*20%";
                    textSortHint.setText(s1);
                } else {
                    textSortHint.setText("");
                }
                uploadData.setRank_type(index);
            }
        });
        sortPicker.show();
    }

    /**
     * Runs on create and on each resume, so returning from the course screen shows the new count
     * as selected over maximum, for example "3/5". With nothing selected the row shows its
     * placeholder and the course ids are set to null, so an earlier selection is not kept.
     */
    private void refreshCourseText() {
        if (CourseSelectionManager.getInstance().getSelectedCourses().size() > 0) {
            textCourse.setText(CourseSelectionManager.getInstance().getSelectedCourses().size() + "/" + CourseSelectionManager.getInstance().getMaxCount());
            uploadData.setCourse_id(CourseSelectionManager.getInstance().getSelectedCourses().values());
        } else {
            textCourse.setText(ResUtils.getString(R.string.to_set));
            uploadData.setCourse_id(null);
        }
    }

    @Override
    public void onCreateSuccess() {
        FZToast.show(mActivity, "创建成功");
        // Result code 101 tells the opening screen that a contest was created before this screen
        // closes.
        mActivity.setResult(101);
        //比赛-我的-自建赛事-创建成功
        Analytics.track("me_competition_create_selfestablished_successful");
        finish();
    }

    @Override
    public void showCreateLoading() {
        showLoading();
    }

    @Override
    public void onProtocolResult(FZHtml5UrlBean data, String msg) {
        // Ends the loading view, then opens the agreement URL from the response, or shows the
        // message when no data came back.
        showLoadingDismiss();
        if (data != null) {
            startActivity(WebViewActivity.createIntent(mActivity, data.match_agreement, "趣配音大赛协议"));
        } else {
            FZToast.show(mActivity, "" + msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared URL manager when the fragment is destroyed, since this fragment may
        // have been passed to it as a callback.
        FZHtml5UrlManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCourseText();
    }
}
