/*
 * Book preview screen that loads one book's details and starts the read-along page. initData reads
 * the book id and quiz flag from the intent, finds the views, wires the click listeners, then asks
 * the presenter to load the book. The presenter reports back through onSuccess, which stores the
 * BookInfo and fills the views. Tapping the start area logs an event and opens
 * BookReadFollowActivity for a result with request code 1002; onActivityResult passes codes 100
 * and 80 back to this screen's caller. Finishing clears the held data and resets the shared
 * SpeedManager.
 */
package com.sylanix.library.mvp.bookpreview;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.businesslib.dialog.TextDialog;
import com.sylanix.businesslib.router.ActivityRouter;
import com.sylanix.businesslib.statistics.StatisticsDispatcher;
import com.sylanix.lib.imageloader.ImageLoader2;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.base.Presenter;
import com.sylanix.lib_common.utils.TapDetector;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.ReadRecordManager;
import com.sylanix.library.mvp.bookpreview.contract.BookPreviewContract;
import com.sylanix.library.mvp.bookpreview.presenter.BookPreviewPresenterImpl;
import com.sylanix.library.mvp.bookpreview.data.BookInfo;
import com.sylanix.library.mvp.bookreadfollow.BookReadFollowActivity;
import com.sylanix.library.mvp.bookreadfollow.speed.SpeedManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class BookPreviewActivity extends MvpActivity implements BookPreviewContract.BookPreviewPresenter {

    private String bookId;
    /**
     * Comes from the "hasQuiz" intent extra, defaulting to false when that extra is absent, and is
     * unboxed when the follow page is opened.
     */
    private Boolean hasQuiz;
    /**
     * Stays null until the presenter's onSuccess arrives and is cleared again in dispatchFinish,
     * so every handler that reads it first checks for null.
     */
    private BookInfo bookInfo;


    private View backButton;
    private ImageView coverView;
    private TextView nameView;
    private TextView copyrightView;
    private TextView bookInfoView;
    private TextView levelView;
    private TextView themeView;
    private TextView wordsView;
    private TextView timeView;
    private View downloadLayout;
    private TextView readNumView;
    private TextView downloadButtonText;
    private View rankingLayout;
    private TextView bestScoreView;
    private TextView bestView;
    private TextView currentPosView;
    private ProgressTextView progressBar;

    @Override
    protected Presenter createPresenter() {
        // The presenter instance comes from initDialog, which is protected and can therefore be
        // overridden by a subclass.
        return initDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_activity_preview;
    }

    protected BookPreviewPresenterImpl initDialog() {
        return new BookPreviewPresenterImpl();
    }

    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        coverView = (ImageView) findViewById(R.id.iv_preview_cover);
        nameView = (TextView) findViewById(R.id.tv_book_name);
        copyrightView = (TextView) findViewById(R.id.iv_copyright);
        bookInfoView = (TextView) findViewById(R.id.tv_book_info);
        levelView = (TextView) findViewById(R.id.tv_level_name);
        themeView = (TextView) findViewById(R.id.tv_theme_name);
        wordsView = (TextView) findViewById(R.id.tv_words_num);
        timeView = (TextView) findViewById(R.id.tv_time);
        downloadLayout = findViewById(R.id.layout_download);
        readNumView = (TextView) findViewById(R.id.tv_read_num);
        downloadButtonText = (TextView) findViewById(R.id.tv_download);
        rankingLayout = findViewById(R.id.layout_ranking);
        bestView = (TextView) findViewById(R.id.tv_best);
        bestScoreView = (TextView) findViewById(R.id.tv_best_score);
        currentPosView = (TextView) findViewById(R.id.tv_current_pos);
        progressBar = (ProgressTextView) findView(R.id.down_progress_bar);
    }

    /**
     * Called only from onSuccess, so it relies on initViews having already run in initData.
     */
    private void bindData() {
        if (bookInfo == null) {
            return;
        }
        // 图片加载
        ImageLoader2.getInstance().loadImage(bookInfo.pic, 0, coverView);
        // 绑定书名
        nameView.setText(bookInfo.book_name);
        // 绑定课程等级
        levelView.setText(String.format("Level: %s", bookInfo.cat_name));
        // 绑定课程主题
        themeView.setText(String.format("Theme: %s", bookInfo.scene));
        // 绑定单词数量
        wordsView.setText(String.format("Words: %s", bookInfo.words_num));
        // 绑定阅读时长
        timeView.setText(String.format("Time: %s min", bookInfo.read_time));
        // 绑定版权信息
        if (!TextUtils.isEmpty(bookInfo.photo_credit)) {
            copyrightView.setVisibility(View.VISIBLE);
            copyrightView.setText("©Learning A-Z");
            copyrightView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            copyrightView.getPaint().setAntiAlias(true);
        }
        bookInfoView.setText("Powered by Pageturn");
        // 绑定排行榜
        bindRanking();

        // 设置字体
        TypefaceUtils.applyTypefaceToAll("fzruisyjw_cu", nameView, bookInfoView, levelView, themeView, wordsView,
                timeView, bestScoreView, currentPosView, bestView);

        // 按钮刷新
        setDownloadState(true, "Start", View.GONE);
    }

    private void bindRanking() {
        // The ranking row is shown only for a positive best score, e.g. read_score_max 85 and
        // rank_num 3 display "85" and "第3名".
        if (bookInfo.read_score_max > 0) {
            rankingLayout.setVisibility(View.VISIBLE);
            bestScoreView.setText(String.valueOf(bookInfo.read_score_max));
            currentPosView.setText(String.format("第%s名", bookInfo.rank_num));
        } else {
            rankingLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Calls the superclass back handling directly from inside the anonymous listener.
                BookPreviewActivity.super.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        copyrightView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showCopyrightDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 防止未读取到信息
                if (bookInfo == null) {
                    // Tracking still fires for an ignored click so that every tap is recorded the
                    // same way.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //上报
                Map<String, String> opt = new HashMap<>();
                opt.put("bookId", bookId);
                // The analytics event carries the book id under the key "bookId".
                StatisticsDispatcher.onEvent("read_info_click_start", opt);
                //启动
                openFollowPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showCopyrightDialog() {
        if (bookInfo == null) {
            return;
        }
        new TextDialog(bookInfo.photo_credit)
                .attach(activity)
                .show();
    }

    private void openFollowPage() {
        // A rapid second tap is ignored so that the follow page is not started twice.
        if (TapDetector.isDoubleTap()) {
            return;
        }
        // The request code 1002 used here is the one matched in onActivityResult, and mode
        // "follow" is passed as a fixed string.
        ActivityRouter.newBuilder(BookReadFollowActivity.class)
                .putSerializable("bookInfo", bookInfo)
                .putString("mode", "follow")
                .putBoolean("hasQuiz", hasQuiz.booleanValue())
                .startForResult(this, 1002);

        // The read record is added after the launch request, and only when the double-tap guard
        // lets the launch through.
        recordBookId(bookId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes are ignored; code 80 is relayed to the caller but this
        // page stays open.
        if (requestCode == 1002) {
            if (resultCode == 100) {
                // 跟读结束, 关闭当前页面
                setResult(100, data);
                finish();
            } else if (resultCode == 80) {
                setResult(80, data);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // Posting to the UI thread lets the presenter report messages from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BookPreviewActivity.super.showMessage(msg);
            }
        });
    }

    @Override
    protected void dispatchFinish() {
        // References are dropped before the base finish logic runs, and the shared speed state is
        // reset afterwards.
        this.bookInfo = null;
        this.progressBar = null;
        super.dispatchFinish();
        SpeedManager.reset();
    }

    private void recordBookId(String bookId) {
        ReadRecordManager.getInstance().addReadRecord(bookId);
    }

    @Override
    public void onSuccess(int reqId, Object response) {
        // The response is cast to BookInfo whatever reqId is, so this relies on the presenter
        // delivering only BookInfo here.
        bookInfo = (BookInfo) response;
        bindData();
    }

    /**
     * Load failures are not handled, so the views stay as the layout defines them and start clicks
     * do nothing because bookInfo is null.
     */
    @Override
    public void onError(int reqId, ApiException e) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent, bookId and hasQuiz keep their defaults of null.
        if (intent != null) {
            this.bookId = intent.getStringExtra("bookId");
            this.hasQuiz = intent.getBooleanExtra("hasQuiz", false);
        }
        // Views must be found before listeners are attached and before loading starts, because
        // onSuccess binds data into them.
        initViews();
        bindListeners();
        ((BookPreviewPresenterImpl) presenter).loadBookInfo(bookId);

        // The playback speed is reset each time a preview opens, so a speed chosen for an earlier
        // book does not carry over.
        SpeedManager.getInstance().resetSpeed();
    }

    /**
     * The enabled flag, the button label and the progress ring's visibility are updated together
     * as one button state.
     */
    private void setDownloadState(boolean enable, String text, int progressVisibility) {
        downloadLayout.setEnabled(enable);
        downloadButtonText.setText(text);
        progressBar.setVisibility(progressVisibility);
    }
}
