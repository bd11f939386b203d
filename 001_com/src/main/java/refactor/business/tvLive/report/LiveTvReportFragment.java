/*
 * Renders a lesson's learning report for the logged-in user and opens a share dialog. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView. The presenter calls
 * showReport to fill the views and shareReport when sharing. The share text routes its click back
 * through the presenter. showReport combines the user's avatar and nickname with the lesson's
 * counters, a date range and colored spans.
 */
package refactor.business.tvLive.report;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.login.model.FZUser;
import refactor.business.tvLive.myLearn.MyLessonInfo;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class LiveTvReportFragment extends FZBaseFragment<LiveTvReportContract.Presenter> implements LiveTvReportContract.View {
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(com.fz.module.dub.R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;
    @BindView(R.id.tv_english_sock)
    TextView mTvEnglishSock;
    @BindView(R.id.tv_add_up_star)
    TextView mTvAddUpStar;
    @BindView(R.id.tv_on_list)
    TextView mTvOnList;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.img_head_center)
    ImageView mImgHeadCenter;
    @BindView(R.id.layout_head_bg)
    FrameLayout mLayoutHeadBg;
    @BindView(R.id.tv_english_follow)
    TextView mTvEnglishFollow;
    @BindView(R.id.img_bottom)
    ImageView mImgBottom;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_live_tv_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showReport(MyLessonInfo myLessonInfo) {
        // Both avatar views and the title take the current login user, not data from the lesson
        // info.
        FZUser user = FZLoginManager.getInstance().getUser();
        FZImageLoadHelper.create().load(LiveTvReportFragment.this,mImgHead, user.avatar);
        FZImageLoadHelper.create().load(LiveTvReportFragment.this,mImgHeadCenter, user.avatar);
        mTvReportTitle.setText(getString(R.string.learn_report_title,user.nickname));
        int day = myLessonInfo.days;
        int starNum = myLessonInfo.total_stars;
        int time = myLessonInfo.learn_duration_min;
        int list = myLessonInfo.ranking_nums;
        int interact = myLessonInfo.interact_nums;
        int follow = myLessonInfo.read_answer_nums;
        SimpleDateFormat format = new SimpleDateFormat("yyyy MM.dd",Locale.CHINA);
        // The end date drops the year and starts with a dash, so the label reads as one range
        // whose year comes only from the start time.
        SimpleDateFormat format2 = new SimpleDateFormat("-MM.dd",Locale.CHINA);
        Date date1 = new Date(FZTimeUtils.normalizeToMillis(myLessonInfo.start_time));
        Date date2 = new Date(FZTimeUtils.normalizeToMillis(myLessonInfo.end_time));
        String datetime = format.format(date1) +format2.format(date2);
        mTvTime.setText(datetime);
        mTvContent.setText(getString(R.string.report_day,user.nickname,day));
        String str = mTvContent.getText().toString();
        // The span is built from the text just set, so span offsets refer to the formatted
        // report_day string.
        SpannableString sp = new SpannableString(mTvContent.getText());
        // The fixed offset 6 requires the formatted string to place the nickname at index 6. For a
        // 4-character nickname, indices 6 to 9 are colored, with the exclusive end at 10.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,com.fz.lib.style.R.color.c1)), 6, 6+user.nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Highlights the first occurrence of the day count that follows the nickname.
        int dayStart = str.indexOf(String.valueOf(day), 6 + user.nickname.length());
        // setSpan rejects a negative start, so the formatted string must contain the day count
        // after the nickname.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,com.fz.lib.style.R.color.c1)), dayStart, dayStart + String.valueOf(day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContent.setText(sp);
        // d_times is shared by the ranking, interaction and read-answer counts; only stars and
        // minutes use their own format strings.
        mTvAddUpStar.setText(getString(R.string.d_grain,starNum));
        mTvOnList.setText(getString(R.string.d_times,list));
        mTvAnswer.setText(getString(R.string.d_times,interact));
        mTvEnglishFollow.setText(getString(R.string.d_times,follow));
        mTvEnglishSock.setText(getString(R.string.d_minute,time));
    }

    @Override
    public void shareReport(MyLessonInfo myLessonInfo) {
        ShareEntity shareEntity= new ShareEntity();
        shareEntity.title= myLessonInfo.share_title;
        shareEntity.summary= myLessonInfo.share_desc;
        shareEntity.imageUrl= myLessonInfo.share_pic;
        shareEntity.targetUrl= myLessonInfo.share_url;
        // Title, summary, image and target link are copied as they are from the lesson's share
        // fields.
        new ShareUtils(mActivity, shareEntity).showShareDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so showReport must not run once the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_share_my_report)
    public void onViewClicked() {
        // This takes the same path as the activity's title-bar button: the presenter calls back
        // shareReport with the lesson it holds.
        mPresenter.share();
    }
}
