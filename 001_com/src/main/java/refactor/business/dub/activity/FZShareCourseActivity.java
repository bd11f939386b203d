/*
 * Builds a shareable course poster from a course detail passed in the intent. The poster shows the
 * background image, the user's avatar and name, the course title, the course's English subtitles
 * as a caption, sign-in stats, today's date and a QR code of the share link. Loading runs as a
 * chain: the subtitle file downloads first and its entries are parsed, and only a non-empty result
 * triggers the share-info request. Any failure shows the empty view's network error, whose retry
 * reruns the whole chain. The share and save buttons both render the poster layout to a JPEG named
 * after the course id.
 */
package refactor.business.dub.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Srt;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZCourseShare;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZFileUtils;
import refactor.common.utils.FZQRCodeUtil;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZDownloadManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class FZShareCourseActivity extends FZBaseActivity {

    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.layout_pic)
    LinearLayout layoutPic;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.text_caption)
    TextView textCaption;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_dubs_sins)
    TextView textDubsSins;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.layout_from)
    LinearLayout layoutFrom;
    @BindView(R.id.text_from)
    TextView textFrom;

    /**
     * Read from the intent in loadCourseData; onClick and sharePoster use its id to build the
     * image file name.
     */
    FZCourseDetail courseDetail;
    /**
     * Holds the share-info request so onDestroy can unsubscribe it and stop its callbacks once the
     * screen is gone.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    FZEmptyView emptyView;
    /**
     * Stays null until the share-info request succeeds, and is then used as the share target link.
     */
    String shareUrl;

    public static Intent createIntent(Context context, FZCourseDetail courseDetail) {
        Intent intent = new Intent(context, FZShareCourseActivity.class);
        intent.putExtra("detail", courseDetail);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_share_course);
        ButterKnife.bind(this);

        setTitleText("分享海报");

        emptyView = new FZEmptyView(this);
        // Covers layoutRoot with the loading and error states; the retry listener below reruns the
        // full load chain.
        emptyView.attachToContainer(layoutRoot);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCourseData();
            }
        });
        emptyView.showLoading();

        loadCourseData();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.btn_share, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                sharePoster();
                FZSensorsTrack.trackEventWithPairs("playbill_click", "playbill_click_type", "分享");
                break;
            case R.id.btn_save:
                // Example: course id 42 gives the file 42.jpg inside Constants.imageDir, the same
                // path that sharePoster writes.
                String filename = courseDetail.id + "";

                String targetFilePath =
                        Constants.imageDir + java.io.File.separator + filename + ".jpg";

                FZFileManager.saveBitmap(captureLayoutBitmap(), targetFilePath);
                FZToast.show(FZApplicationCompat.getAppContext(),
                        getString(R.string.course_share_save, Constants.imageDir));

                // Requests a media scan for the new file, passing the same name and path that were
                // just saved.
                FZFileUtils.notifyMediaScan(this, filename, targetFilePath);
                FZSensorsTrack.trackEventWithPairs("playbill_click", "playbill_click_type", "保存");
                break;
        }
    }

    /**
     * Saves the poster to the same path the save button uses, then opens a share dialog that
     * points at that local image and at the share link loaded earlier.
     */
    private void sharePoster() {
        Bitmap bitmap = captureLayoutBitmap();

        String filename = courseDetail.id + "";
        String targetFilePath =
                Constants.imageDir + java.io.File.separator + filename + ".jpg";
        FZFileManager.saveBitmap(bitmap, targetFilePath);

        // share course screenshot
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.imageLocalUrl = targetFilePath;
        shareEntity.type = 1;
        shareEntity.summary = getString(R.string.lab_course_share);
        shareEntity.title = getString(R.string.lab_course_share);
        shareEntity.targetUrl = shareUrl;
        shareEntity.type = 1;
        ShareUtils shareUtils = new ShareUtils(activity, shareEntity);
        shareUtils.setIncludeAppName(true);
        shareUtils.showShareDialog();
    }

    /**
     * 截取Layout为Bitmap
     */
    public Bitmap captureLayoutBitmap() {
        // The final crop trims this 5 dp margin from the left, right and bottom edges; the top
        // edge is kept.
        int margin = FZScreenUtils.dp2px(this, 5);

        int width = layoutPic.getWidth();
        int height = layoutPic.getHeight();

        // Uses the layout's current size, so it must already be laid out; a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out at the origin with its own size, so draw paints it from the bitmap's
        // top-left corner.
        layoutPic.layout(0, 0, width, height);
        layoutPic.draw(canvas);
        // Example: a 1000x1500 px layout with a 10 px margin gives a 980x1490 bitmap taken from
        // x=10, y=0.
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap, margin, 0, bitmap.getWidth() - margin * 2,
                bitmap.getHeight() - margin);

        return finalBitmap;
    }

    public void loadCourseData() {
        // Reads the course from the intent again on every call, so a retry starts from the same
        // data.
        courseDetail = (FZCourseDetail) getIntent().getSerializableExtra("detail");

        FZImageLoadHelper.create().loadImage(this, imgBg, courseDetail.pic,
                R.drawable.common_default_pic_large, R.drawable.common_default_pic_large);
        FZImageLoadHelper.create().loadAvatar(this, imgAvatar,
                FZLoginManager.getInstance().getUser().avatar,
                R.drawable.default_header_small,
                R.drawable.default_header_small);
        textName.setText(FZLoginManager.getInstance().getUser().nickname);
        textFrom.setText("  来自 [" + courseDetail.title + "] 电影");

        // Downloads the English subtitle file to a path built by appending the course id and
        // ".srt" directly to Constants.cacheDir, for example id 42 gives 42.srt. All of the poster
        // text after this waits on the download.
        FZDownloadManager.startDownload(courseDetail.subtitle_en,
                Constants.cacheDir + courseDetail.id + ".srt", false, new FZDownloadManager.DownloadCallback() {
            @Override
            public void onProcess(long total, long progress) {

            }

            @Override
            public void onComplete(String filePath) {
                try {
                    List<Srt> resultList = new ArrayList<>();
                    OtherUtils.loadSrtFile(filePath, resultList);
                    // An empty subtitle list is treated as a load failure, not shown as a blank
                    // caption.
                    if (!resultList.isEmpty()) {
                        int total = 0;
                        String caption = "";
                        for (Srt srt : resultList) {
                            // Each subtitle body is followed by a blank line, so two entries A and
                            // B give "A\n\nB\n\n".
                            caption += srt.getSrtBody() + "\n\n";
                            total++;
                        }
                        textCaption.setText(caption);

                        // With three or more entries, the source line sits 5 dp below the caption;
                        // with one or two entries it gets 30 dp.
                        if (total >= 3) {
                            layoutFrom.setPadding(0, FZScreenUtils.dp2px(FZShareCourseActivity.this, 5), 0,
                                    0);
                        } else {
                            layoutFrom.setPadding(0, FZScreenUtils.dp2px(FZShareCourseActivity.this, 30), 0,
                                    0);
                        }

                        // The share-info request starts only after the caption is set, and it is
                        // added to subscriptions so onDestroy can cancel it.
                        subscriptions.add(FZNetBaseSubscription.subscribe(
                                FZNetManager.getInstance().getRequestApi().getCourseShare(courseDetail.id + ""),
                                new FZNetBaseSubscriber<FZResponse<FZCourseShare>>() {
                                    @Override
                                    public void showMiniToastDialog(FZResponse<FZCourseShare> response) {
                                        super.showMiniToastDialog(response);
                                        shareUrl = response.data.share_url;
                                        emptyView.hideLoading();
                                        textDubsSins.setText("累计打卡天数 " + response.data.total_signdays +
                                                "天  |  连续打卡天数 " + response.data.continue_signdays + "天  |  " +
                                                "完成作品数 " + response.data.shows);
                                        // The date shown is the device's current date, not one
                                        // taken from the response.
                                        textTime.setText(FZTimeUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));

                                        // Encodes the share link as a QR image, with 200 passed as
                                        // the size argument.
                                        imgCode.setImageBitmap(FZQRCodeUtil.createQrCode(response.data.share_url,
                                                200));
                                    }

                                    @Override
                                    public void showToast(String msg) {
                                        emptyView.showNetworkError();
                                    }
                                }));
                    } else {
                        emptyView.showNetworkError();
                    }
                } catch (Exception e) {
                    // Parsing or view errors inside this callback fall back to the network-error
                    // state instead of crashing the screen.
                    emptyView.showNetworkError();
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failed subtitle download ends the chain with the retryable error state.
                emptyView.showNetworkError();
            }

            @Override
            public void onPause() {

            }
        });
    }
}
