/*
 * Builds a share screen from intent extras and shares one ShareEntity through ShareHelper to
 * several platforms. onCreate binds views, reads the extras and creates the entity and helper
 * before initView fills the entity. The fill depends on the integer type: 1 and 2 share a dub with
 * a cover, 3 shows a post-success layout with an optional advert, and 4 shows a teacher layout.
 * For type 4, loadTalkInfo resolves a cid and then runs two loaders that complete the share link,
 * the report link, and the money and call-time labels. onClick rewrites the entity's title and
 * text for the pressed platform, then shares or navigates, and logs an event.
 */
package com.prilavex.peiyin.Room.Share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvonor.publicutils.SharedPrefUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.dubHome.MainActivity;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import com.prilavex.peiyin.me.TalkMoneyLoader;
import com.prilavex.peiyin.me.TalkReportLoader;
import com.prilavex.peiyin.me.TalkReportUrl;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.model.ResponseCid;
import com.prilavex.peiyin.net.entity.TalkMoney;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.AdvertLoader;
import com.prilavex.peiyin.task.JustalkCidLoader;
import com.prilavex.peiyin.task.LoadListener;
import com.prilavex.peiyin.util.AdvertUtil;
import com.prilavex.peiyin.util.PreferenceUtil;
import com.prilavex.peiyin.util.ShareHelper;
import com.prilavex.peiyin.util.TimeUtil;
import com.prilavex.peiyin.util.ViewUtils;
import com.prilavex.peiyin.util.image.ImageLoader;
import com.brivirix.loginshare.entity.ShareEntity;

/**
 * The click listener is this activity itself; initView registers it for all share, close,
 * navigation, report and advert ids.
 */
public class ShareFullActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_report) TextView tvReport;
    @Bind(R.id.tv_share) TextView tvShare;
    @Bind(R.id.tv_money) TextView tvMoney;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_weibo) TextView tvWeibo;
    @Bind(R.id.tv_qq) TextView tvQq;
    @Bind(R.id.tv_qzone) TextView tvQzone;
    @Bind(R.id.tv_wechat) TextView tvWechat;
    @Bind(R.id.tv_friend) TextView tvFriend;
    @Bind(R.id.tv_money_balance) TextView tvMoneyBalance;
    @Bind(R.id.img_ad_close) ImageView imgAdClose;
    @Bind(R.id.img_close) ImageView imgClose;
    @Bind(R.id.img_head) ImageView imgHead;
    @Bind(R.id.img_title) ImageView imgTitle;
    @Bind(R.id.layout_dub_share) ViewGroup layoutDubShare;
    @Bind(R.id.layout_teacher_finish) ViewGroup layoutTeacherFinish;
    @Bind(R.id.layout_ad) ViewGroup layoutAd;
    @Bind(R.id.line_left) View lineLeft;
    @Bind(R.id.line_right) View lineRight;
    @Bind(R.id.img_ad) ImageView imgAd;
    @Bind(R.id.img_bg) ImageView imgBg;

    /**
     * Created once in initData and handed to shareHelper. Its fields are then changed by the
     * init*Share methods, by the type 4 report loader (webUrl) and by onClick, and it is never
     * passed to the helper again.
     */
    private ShareEntity shareEntity;
    /**
     * Fallback thumbnail used whenever decodeThumbnail returns null, for example when no cover
     * extra was given.
     */
    private Bitmap defaultShareBitmap;
    private ShareHelper shareHelper;
    private DubbingArt dubbingArt;
    private Advert advert;
    private Activity activity;

    /**
     * Read from the "type" extra and 0 when absent. Only 1 to 4 get a layout in initView, and only
     * type 4 triggers loadTalkInfo.
     */
    private int type;
    private int teacherId;
    /**
     * Stays null until TalkReportLoader returns, and the report click does nothing while it is
     * empty.
     */
    private String reportUserUrl;
    private String teacherShareUrl;
    private String teacherName;
    private String studentName;
    private String shareUrl;
    private String coverPath;
    private String headUrl;
    private String title;
    /**
     * Cleared only for type 3, where back presses are swallowed and the close button is hidden.
     * That screen is left through the video or home buttons.
     */
    private boolean backEnabled = true;

    private String justalkId;
    private String content;
    private boolean isForeigner;
    /**
     * Format argument for the weibo, moments and qzone share text in onClick.
     */
    private String shows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, whose lookups run against it.
        setContentView(R.layout.activity_share_full);
        ButterKnife.bind(this);
        initBaseView();
        // Saved so the anonymous loader listeners can pass the activity as a plain reference.
        activity = this;
        // initData must run first: initView reads type and fills shareEntity, which initData
        // creates.
        initData();
        initView();
        loadTalkInfo();
    }

    @Override
    public void onBackPressed() {
        // When backEnabled is false the press is ignored by skipping the superclass call.
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    /**
     * The lookups are chained: JustalkCidLoader turns justalkId into a cid, and then report and
     * money loaders both start with that cid. A null result at any step leaves the fields and
     * labels as they were.
     */
    private void loadTalkInfo() {
        if (type != 4) {
            return;
        }
        new JustalkCidLoader(this, justalkId, false, new LoadListener() {
            @Override
            public void OnLoadFinished(String key, Object data) {
                if (data != null) {
                    long cid = ((ResponseCid) data).cid;
                    // teacherId + "" passes the int id as a string.
                    new TalkReportLoader(activity, teacherId + "", cid, new LoadListener() {
                        @Override
                        public void OnLoadFinished(String key, Object data) {
                            if (data != null) {
                                TalkReportUrl report = (TalkReportUrl) data;
                                reportUserUrl = report.report_user_url;
                                teacherShareUrl = report.tch_share_url;
                                // initTeacherShare sets no webUrl, so for type 4 the share link
                                // exists only after this assignment.
                                shareEntity.webUrl = teacherShareUrl;
                            }
                        }
                    }).execute();
                    new TalkMoneyLoader(activity, cid, new LoadListener() {
                        @Override
                        public void OnLoadFinished(String key, Object data) {
                            if (data != null) {
                                TalkMoney money = (TalkMoney) data;
                                tvMoneyBalance.setText(R.string.text_yuan);
                                // A negative amount shows the text_money_balance string instead of
                                // a number. For example, -1 shows that string and 0 shows "0".
                                if (money.money < 0) {
                                    tvMoney.setText(R.string.text_money_balance);
                                } else {
                                    tvMoney.setText(String.valueOf(money.money));
                                }
                                // The call time is formatted by TimeUtil and placed into a fixed
                                // Chinese sentence around studentName.
                                String time = TimeUtil.formatDuration(money.call_time);
                                tvTime.setText("我与" + studentName + "通话" + time);
                            }
                        }
                    }).execute();
                }
            }
        }).execute();
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing int extras become 0, missing strings null and is_foreigner false.
        type = intent.getIntExtra("type", 0);
        teacherId = intent.getIntExtra("teacher_id", 0);
        justalkId = intent.getStringExtra("justalk_id");
        teacherName = intent.getStringExtra("teacher_name");
        studentName = intent.getStringExtra("student_name");
        shareUrl = intent.getStringExtra("share_url");
        coverPath = intent.getStringExtra("cover");
        headUrl = intent.getStringExtra("head");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        isForeigner = intent.getBooleanExtra("is_foreigner", false);
        // dubbingArt is null when the extra is absent. initShowShare and the non-type-4 share
        // clicks read its fields.
        dubbingArt = (DubbingArt) intent.getSerializableExtra("dubbing_art");
        shows = intent.getStringExtra("shows");
        shareEntity = new ShareEntity();
        // Decoded once per screen and reused by every init*Share fallback.
        defaultShareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_ishow_share);
        // The helper is built while the entity is still empty. initView fills it afterwards.
        shareHelper = new ShareHelper(this, shareEntity);
        if (type == 3) {

        } else {
            if (type == 1 || type == 2) {
                if (isForeigner) {

                }
            }
        }
    }

    private void initView() {
        // btn_group and the bottom buttons only become visible in type 3, but they are registered
        // for every type.
        ViewUtils.setOnClickListeners(new int[]{R.id.btn_wechat, R.id.btn_friend, R.id.btn_qq, R.id.btn_qzone,
                R.id.btn_weibo, R.id.img_close, R.id.img_video, R.id.img_home, R.id.tv_video, R.id.tv_home, R.id.tv_report,
                R.id.img_ad_close, R.id.btn_group}, this, this);

        switch (type) {
            case 1:
                initDubShare();
                break;
            case 2:
                initDubShare();
                // Type 2 reuses the type 1 share content and only swaps the title image and hides
                // the title text.
                imgTitle.setImageResource(R.drawable.ic_share_no_comment);
                tvTitle.setVisibility(View.GONE);
                break;
            case 3:
                initShowShare();
                tvTitle.setText(R.string.text_post_success);
                imgTitle.setImageResource(R.drawable.ic_share_post_success);
                imgClose.setVisibility(View.INVISIBLE);
                findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
                findViewById(R.id.line).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_group).setVisibility(View.VISIBLE);
                // Disabling back together with hiding imgClose leaves navigation to the bottom
                // buttons.
                backEnabled = false;
                // 关闭广告当天不再显示
                if (!TimeUtil.isToday(SharedPrefUtils.getLong(this, "file_temp", "show_end", 0L))) {
                    new AdvertLoader(this, "show_end", new LoadListener() {
                        @Override
                        public void OnLoadFinished(String key, Object data) {
                            advert = (Advert) data;
                            if (advert != null) {
                                // A loaded advert replaces the title area with the advert area.
                                layoutAd.setVisibility(View.VISIBLE);
                                findViewById(R.id.layout_title).setVisibility(View.GONE);
                                ImageLoader.getInstance().loadImage(ShareFullActivity.this, imgAd, advert.pic, R.color.c5, R.color.c5);
                                // Showing the advert stores 0, so only a later close (which stores
                                // the current time) suppresses it for the rest of that day.
                                SharedPrefUtils.putLong(ShareFullActivity.this, "file_temp", "show_end", 0L);
                            }

                        }
                    }).execute();
                }
                // img_ad is not in the id list above, so its listener is set here. The close icon
                // is registered again.
                imgAd.setOnClickListener(this);
                imgAdClose.setOnClickListener(this);
                break;
            case 4:
                initTeacherShare();
                // Type 4 hides the dub share block and turns the share labels and divider lines
                // white for the teacher layout.
                findViewById(R.id.mark).setVisibility(View.VISIBLE);
                layoutTeacherFinish.setVisibility(View.VISIBLE);
                layoutDubShare.setVisibility(View.GONE);
                tvReport.setVisibility(View.VISIBLE);
                tvWechat.setTextColor(Color.WHITE);
                tvWeibo.setTextColor(Color.WHITE);
                tvQq.setTextColor(Color.WHITE);
                tvQzone.setTextColor(Color.WHITE);
                tvFriend.setTextColor(Color.WHITE);
                tvShare.setTextColor(Color.WHITE);
                lineLeft.setBackgroundColor(Color.WHITE);
                lineRight.setBackgroundColor(Color.WHITE);
                imgClose.setImageResource(R.drawable.ic_share_close_white);
                tvReport.setVisibility(View.VISIBLE);
                // The same head image fills both the avatar and the background, and neither is
                // loaded without a URL.
                if (!TextUtils.isEmpty(headUrl)) {
                    ImageLoader.getInstance().displayImage(this, imgHead, headUrl);
                    ImageLoader.getInstance().displayImage(this, imgBg, headUrl, R.color.c5, R.color.c5);
                }
                break;

        }
    }

    /**
     * Empty title or content extras fall back to string resources, and a missing or undecodable
     * cover falls back to the default bitmap.
     */
    private void initDubShare() {
        Bitmap bitmap = decodeThumbnail(coverPath);
        if (TextUtils.isEmpty(title)) {
            shareEntity.title = getString(R.string.title_love_qupeiyin);
        } else {
            shareEntity.title = title;
        }
        if (TextUtils.isEmpty(content)) {
            shareEntity.text = getString(R.string.text_recommend_call);
        } else {
            shareEntity.text = content;
        }
        // The share link comes straight from the share_url extra.
        shareEntity.webUrl = shareUrl;
        shareEntity.avatarLocalPath = coverPath;
        if (bitmap != null) {
            shareEntity.avatarBitmap = bitmap;
        } else {
            shareEntity.avatarBitmap = defaultShareBitmap;
        }
    }

    /**
     * Sets no webUrl; for type 4 it is filled later by TalkReportLoader.
     */
    private void initTeacherShare() {
        Bitmap bitmap = decodeThumbnail(coverPath);
        if (bitmap != null) {
            shareEntity.avatarBitmap = bitmap;
        } else {
            shareEntity.avatarBitmap = defaultShareBitmap;
        }
        shareEntity.avatarLocalPath = coverPath;
        // teacherName is the format argument. onClick re-applies this same text on every type 4
        // click.
        shareEntity.text = getString(R.string.text_share_teacher, teacherName);
        shareEntity.title = getString(R.string.title_share_teacher);
    }

    private void initShowShare() {
        shareEntity.title = getResources().getString(R.string.title_for_film);
        // The text is built as a prefix resource, then studentName, then a middle resource, then
        // 《, title and a closing resource.
        shareEntity.text = getResources().getString(R.string.text_my_share) + studentName +
                getResources().getString(R.string.text_peiyinde) + "《" + title + getResources().getString(R.string.text_prodouct_left);
        shareEntity.webUrl = shareUrl; // 分享链接
        // The remote picture URL comes from dubbingArt, while avatarBitmap comes from the local
        // cover file.
        shareEntity.avatarUrl = dubbingArt.pic;
        Bitmap bitmap = decodeThumbnail(coverPath);
        if (bitmap != null) {
            shareEntity.avatarBitmap = bitmap;
        } else {
            shareEntity.avatarBitmap = defaultShareBitmap;
        }
    }

    // 按短边缩放到约100像素解码
    private Bitmap decodeThumbnail(String thumbLocalPath) {
        // An empty path returns null, which callers answer with defaultShareBitmap.
        if (TextUtils.isEmpty(thumbLocalPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumbLocalPath, options);
        // The shorter side picks the sample size. For example, 1280x720 gives 720 and inSampleSize
        // 720/100 = 7, which BitmapFactory rounds down to a power of two (4), so the result is
        // 320x180.
        int size = options.outHeight < options.outWidth ? options.outHeight : options.outWidth;
        // Images with a short side of 100 or less, and unreadable files whose bounds come back as
        // -1, are decoded without sampling. An unreadable file then yields null.
        if (size > 100) {
            options.inSampleSize = size / 100;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(thumbLocalPath, options);

    }

    @Override
    public void onClick(View v) {
        // Returns early when PreferenceUtil.shouldIgnoreClick is true, before any entity rewrite
        // or action.
        if (PreferenceUtil.shouldIgnoreClick()) {
            return;
        }
        // First pass only rewrites title and text per platform; the second switch then performs
        // the action. Outside type 4 both read dubbingArt.course_title, so the share buttons also
        // require that extra; type 4 keeps the teacher title and only resets its text.
        if (type == 4) {
            shareEntity.text = getString(R.string.text_share_teacher, teacherName);
        } else {
        switch (v.getId()) {
            case R.id.btn_weibo:
            case R.id.btn_friend:
            case R.id.btn_qzone:
                shareEntity.title = getResources().getString(R.string.title_for_film);
                // Weibo, moments and qzone share one title and a text formatted from shows and the
                // course title.
                shareEntity.text = getString(R.string.text_compelet_dub_share_friend, shows, dubbingArt.course_title);
                break;
            case R.id.btn_wechat:
            case R.id.btn_qq:
                shareEntity.title = getString(R.string.text_share_my_dubbing_wechat_title, dubbingArt.course_title);
                shareEntity.text = getString(R.string.text_share_qq_wechat_content);
                break;
        }
        }
        // The ids handled here match those registered in initView plus img_ad, which is set
        // directly.
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_report:
                // Opens the report page only after the report loader has stored a URL.
                if (!TextUtils.isEmpty(reportUserUrl)) {
                    startActivity(WebViewActivity.createIntent(this, reportUserUrl, getString(R.string.text_set_tip)));
                }
                break;
            case R.id.img_ad:
                AdvertUtil.openAdvert(this, advert);
                break;
            case R.id.img_ad_close:
                layoutAd.setVisibility(View.GONE);
                // Saving the current time makes the isToday check in initView skip the advert for
                // the rest of the day.
                SharedPrefUtils.putLong(this, "file_temp", "show_end", System.currentTimeMillis());
                break;
            case R.id.btn_weibo:
                // ShareHelper takes a platform code: weibo 4, wechat 2, moments 3, qq 0 and qzone
                // 1.
                shareHelper.share(4);
                StatisticsAgent.onEvent("coursedetail_previewcompose_share", "S", "weibo");
                break;
            case R.id.btn_wechat:
                shareHelper.share(2);
                StatisticsAgent.onEvent("coursedetail_previewcompose_share", "S", "wechat");
                break;
            case R.id.btn_friend:
                shareHelper.share(3);
                StatisticsAgent.onEvent("coursedetail_previewcompose_share", "S", "friendgroup");
                break;
            case R.id.btn_qq:
                shareHelper.share(0);
                StatisticsAgent.onEvent("coursedetail_previewcompose_share", "S", "qq");
                break;
            case R.id.btn_qzone:
                // The app tag is appended after the first pass has just reset the text, so it does
                // not pile up over repeated qzone clicks.
                shareEntity.text = shareEntity.text + activity.getString(R.string.text_share_app_tag);
                shareHelper.share(1);
                StatisticsAgent.onEvent("coursedetail_previewcompose_share", "S", "qqzone");
                break;
            case R.id.btn_group:
                // The event is logged even when no dubbingArt exists and nothing opens.
                if (dubbingArt != null) {
                    startActivity(GroupListShareActivity.createIntent(this, dubbingArt));
                }
                StatisticsAgent.onEvent("coursedetail_previewcompose_share", "S", "sharetogroup");
                break;
            case R.id.img_video:
            case R.id.tv_video:
                StatisticsAgent.onEvent("coursedetail_previewcompose_share", "S", "checkworks");
                if (dubbingArt != null) {
                    // The dub screen opens and this screen closes only when dubbingArt is present.
                    startActivity(FZShowDubActivity.createIntent(dubbingArt.id));
                    finish();
                }
                break;
            case R.id.tv_home:
            case R.id.img_home:
                StatisticsAgent.onEvent("coursedetail_previewcompose_share", "S", "backhome");
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and removes the
                // activities above it, and finish closes this screen as well.
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
        }
    }
}
