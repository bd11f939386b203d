/*
 * Shows one picture book's activity page: it loads the book's data through the presenter,
 * downloads and unzips the book archive into a per-book cache folder, and opens the word card,
 * preview and quiz screens. initData binds the views before it reads the intent extras, so the
 * cache check can hide the download button, and it requests data only when a bookId was passed.
 * The download flow runs from checkNetworkAndDownload to startDownload, then to the
 * DownloadManager2 callbacks, then to unzipBook, and the downloading flag guards it against
 * repeated taps. Child screens report stars back through onActivityResult, which merges them into
 * bookData and refreshes the centre view.
 */
package com.sylanix.library.mvp.bookactive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.businesslib.dialog.DoubleButtonDialog;
import com.sylanix.businesslib.dialog.NetworkErrorDialog;
import com.sylanix.businesslib.router.ActivityRouter;
import com.sylanix.businesslib.statistics.StatisticsDispatcher;
import com.sylanix.lib.widget.toast.ToastUtils;
import com.sylanix.lib_common.base.BaseDialog;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.log.RecordLog;
import com.sylanix.lib_common.utils.DownloadManager2;
import com.sylanix.lib_common.utils.FileUtils2;
import com.sylanix.lib_common.utils.Logger2;
import com.sylanix.lib_common.utils.NetworkUtils2;
import com.sylanix.lib_common.utils.TapDetector;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.lib_common.utils.zip.ZipUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.ReadRecordManager;
import com.sylanix.library.mvp.bookactive.contract.BookActiveContract;
import com.sylanix.library.mvp.bookactive.data.BookActiveData;
import com.sylanix.library.mvp.bookactive.presenter.BookActivePresenter;
import com.sylanix.library.mvp.bookactive.view.BookActiveView;
import com.sylanix.library.mvp.bookpreview.BookPreviewActivity;
import com.sylanix.library.mvp.quiz.activity.QuizActivity;
import com.sylanix.library.mvp.wordcard.WordCardActivity;
import com.sylanix.native_lib.AbcSignPwd;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookActiveActivity extends MvpActivity<BookActivePresenter> implements BookActiveContract.Presenter {

    /**
     * Request codes for child screens; onActivityResult uses them to decide which star field to
     * update. The word card screen is started with REQUEST_PREVIEW, so its result updates the word
     * fields.
     */
    private final int REQUEST_QUIZ = 101;
    private final int REQUEST_READ = 102;
    private final int REQUEST_PREVIEW = 103;
    private final int REQUEST_UNUSED = 104;

    /**
     * True from the moment startDownload begins until an error, an unzip attempt or a missing
     * password; it blocks repeat download taps and tells onDestroy/dispatchFinish to cancel.
     */
    private boolean downloading;
    private String bookId, sid, cid;
    private TextView doneNumText, downloadButton, titleText;
    private DownloadProgress progressBar;
    private LottieAnimationHolder lottieHolder;
    private DownloadManager2 downloader;
    private String zipFileUrl;
    private BookActiveView centerView;
    /**
     * Stays null until the load response arrives; openBookPreview and onActivityResult do nothing
     * with it until then.
     */
    private BookActiveData bookData;
    private View rightTitleLayout;

    /**
     * Lets the triple-tap log upload run at most once for each activity instance.
     */
    private boolean logoRequested;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_active;
    }

    @Override
    protected BookActivePresenter createPresenter() {
        return new BookActivePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run first because readIntentExtras and bindListeners both use the views
        // it finds.
        initViews();
        readIntentExtras();
        bindListeners();
        if (bookId != null) {
            presenter.loadActive(bookId);
        }
        lottieHolder = new LottieAnimationHolder();
        logoRequested = false;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        // Only request code 10102 is handled; its response is cast to BookActiveData and bound.
        // Every other code is ignored.
        switch (requestCode) {
            case 10102:
                bookData = (BookActiveData) response;
                bindBookData(bookData);
                break;
        }
    }

    @Override
    public void onError(int requestCode, ApiException exception) {

    }

    /**
     * Copies the loaded data into the header and the centre view and decides whether the download
     * button is needed. It is called again after a successful unzip to refresh the cached state.
     */
    private void bindBookData(BookActiveData bookData) {

        zipFileUrl = bookData.zipfile;

        String readCount = bookData.read_num;
        doneNumText.setText(readCount);
        // The right title block gets a negative right margin that shrinks as the read count gets
        // longer. For example, "12345" has 5 characters and gets -30dp, while 9 or more characters
        // get 0. The params object is changed in place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightTitleLayout.getLayoutParams();
        if (readCount.length() <= 4) {
            params.rightMargin = -DensityUtils.dpToPx(activity, 45);
        } else if (readCount.length() <= 6) {
            params.rightMargin = -DensityUtils.dpToPx(activity, 30);
        } else if (readCount.length() <= 8) {
            params.rightMargin = -DensityUtils.dpToPx(activity, 15);
        } else {
            params.rightMargin = 0;
        }

        String bookTitle = bookData.book_name;
        if (bookTitle != null) {
            titleText.setText(bookTitle);
        }

        // A null bookId becomes the string "null" here, which follows from String.valueOf. The
        // result is also stored in bookData.hasUnZip for the centre view.
        boolean hasUnZipFile = FileUtils2.hasCachedFile(this, String.valueOf(bookId));
        bookData.hasUnZip = hasUnZipFile;
        if (hasUnZipFile) {
            downloadButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            startPulseAnimation(downloadButton);
        }

        if (centerView != null) {
            centerView.updateData(bookData);
        }

    }

    private ScaleAnimation pulseAnimation;

    /**
     * Scales the button between 100% and 107% around its centre, taking 700ms each way and
     * reversing forever until clearAnimation or cancel is called.
     */
    private void startPulseAnimation(View downloadButton) {
        pulseAnimation = new ScaleAnimation(1.0f, 1.07f, 1.0f, 1.07f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(700);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        downloadButton.startAnimation(pulseAnimation);
    }

    private void initViews() {
        progressBar = findViewById(R.id.progress_download);
        downloadButton = findViewById(R.id.btn_download);
        doneNumText = findViewById(R.id.tv_doneNum);
        titleText = findViewById(R.id.tv_bookTitle);
        rightTitleLayout = findViewById(R.id.layout_right_title);
        centerView = new BookActiveView();
        View contentView = findViewById(R.id.layout_center);
        centerView.bindView(contentView);
    }

    private void readIntentExtras() {
        try {
            bookId = getIntent().getStringExtra("bookId");
            cid = getIntent().getStringExtra("cid");
            sid = getIntent().getStringExtra("sid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the book is already unpacked, it may still need to be reported as read, and the
        // download controls are hidden. Otherwise the button starts pulsing to invite a download.
        boolean hasUnZipFile = FileUtils2.hasCachedFile(this, String.valueOf(bookId));
        if (hasUnZipFile) {
            checkReadRecord();
            downloadButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            startPulseAnimation(downloadButton);
        }
    }

    private void bindListeners() {
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a download is running or when TapDetector reports a rapid
                // repeat tap.
                if (downloading)
                    return;

                if (TapDetector.isDoubleTap()) {
                    return;
                }
                checkNetworkAndDownload();
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches finish the activity; the null check changes nothing about the
                // result.
                if (bookData == null) {
                    finish();
                    return;
                }

                finish();
            }
        });

        if (centerView != null) {
            centerView.setItemClickListener(new BookActiveView.ItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // The centre view reports item 1 for word cards, 2 for the book preview and 3
                    // for the quiz; other indexes are ignored.
                    switch (index) {
                        case 1:
                            openWordCard();
                            break;
                        case 2:
                            openBookPreview();
                            break;
                        case 3:
                            openQuiz();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        findViewById(R.id.btn_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log upload is requested only on a triple tap, and only once thanks to
                // logoRequested.
                if (TapDetector.isTripleTap()) {
                    if (logoRequested)
                        return;

                    logoRequested = true;
                    presenter.uploadLog();
                }
            }
        });
    }

    /**
     * On Wi-Fi the download starts at once. Otherwise the archive size is looked up first, so the
     * user can confirm a mobile-data download.
     */
    private void checkNetworkAndDownload() {
        boolean wifiConnected = NetworkUtils2.isWifiConnected();

        if (!wifiConnected) {
            DownloadManager2.getInstance().fetchContentLength(zipFileUrl, new DownloadManager2.ContentLengthListener() {
                @Override
                public void onLength(final int length) {
                    // The length callback may arrive after the screen has closed; it is dropped
                    // then, and the remaining work is posted to the UI thread because it may show
                    // a dialog.
                    if (isFinishing())
                        return;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A length of -1, zero or any other non-positive value skips the
                            // confirmation and downloads directly.
                            if (length == -1) {
                                startDownload();
                                return;
                            }
                            if (length > 0) {
                                // Bytes are converted to whole megabytes by truncation. For
                                // example, 5,767,168 bytes is 5.5 MiB and shows as "5MB", and
                                // anything under 1 MiB shows as "0MB".
                                String sizeInfo = ((int) (length * 1.0f / (1024 * 1024))) + "MB";
                                new DoubleButtonDialog()
                                        .setCancelable(false)
                                        .attach(activity, String.format("当前绘本大小为%s\n当前为非Wi-Fi环境，是否使用流量下载此绘本?", sizeInfo), "立即下载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startDownload();
                                            }
                                        }, "取消下载", null)
                                        .show();
                            } else {
                                startDownload();
                            }
                        }
                    });

                }
            });

        } else {
            startDownload();
        }
    }

    /**
     * Each child screen needs the network, so a network error dialog is shown and nothing is
     * launched when offline. Otherwise an analytics event tagged with the bookId is sent before
     * navigation.
     */
    private void openWordCard() {

        if (!NetworkUtils2.isNetworkAvailable()) {
            BaseDialog.showDialog(NetworkErrorDialog.class.getName(), activity);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("bookId", bookId);
        StatisticsDispatcher.onEvent("open_wordcard", map);

        try {
            ActivityRouter.newBuilder(WordCardActivity.class)
                    .putString("bookId", bookId)
                    .putString("cid", cid)
                    .startForResult(this, REQUEST_PREVIEW);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openBookPreview() {

        if (!NetworkUtils2.isNetworkAvailable()) {
            BaseDialog.showDialog(NetworkErrorDialog.class.getName(), activity);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("bookId", bookId);
        StatisticsDispatcher.onEvent("open_read_info", map);

        // The preview is launched only after the book data has loaded, because it needs the gold
        // star count and whether a quiz exists.
        if (bookData != null) {
            try {
                int star = bookData.goldStars;
                boolean hasQuiz = bookData.quiz == 1;
                ActivityRouter.newBuilder(BookPreviewActivity.class)
                        .putString("bookId", bookId)
                        .putInt("goldStar", star)
                        .putBoolean("hasQuiz", hasQuiz)
                        .startForResult(activity, REQUEST_READ);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openQuiz() {
        if (!NetworkUtils2.isNetworkAvailable()) {
            BaseDialog.showDialog(NetworkErrorDialog.class.getName(), activity);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("bookId", bookId);
        StatisticsDispatcher.onEvent("open_quiz", map);
        try {
            ActivityRouter.newBuilder(QuizActivity.class)
                    .putString("bookId", bookId)
                    .putString("bookCid", cid)
                    .startForResult(this, REQUEST_QUIZ);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the network and the archive URL, swaps the pulsing button for the progress bar, and
     * starts the download into the book cache directory under the file name taken from the URL.
     */
    private void startDownload() {
        if (!NetworkUtils2.isNetworkAvailable()) {
            showMessage("网络开小差，请检查网络设置");
            return;
        }

        if (TextUtils.isEmpty(zipFileUrl)) {
            ToastUtils.show(BookActiveActivity.this, "文件地址错误");
            new RecordLog("downloadUrl is empty").submit();
            return;
        }

        downloadButton.clearAnimation();
        downloadButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new RecordLog("downloadUrl = " + zipFileUrl).submit();
        // Set before the download starts, so a second tap that comes while the request is being
        // set up is already blocked.
        downloading = true;

        final String fileName = FileUtils2.getFileName(zipFileUrl);

        downloader = DownloadManager2.getInstance();
        File downloadDir = FileUtils2.getBookCacheDir(this);
        downloader.download(zipFileUrl,
                downloadDir.getAbsolutePath(), fileName,
                new DownloadManager2.DownloadCallback() {
                    @Override
                    public void onProgress(final int progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A progress of 0 is skipped, so the bar stays hidden (value -1)
                                // until real progress arrives.
                                if (progress == 0)
                                    return;

                                Logger2.logDebug("process==" + progress);
                                if (progressBar != null) {
                                    progressBar.setProgress(progress);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(final Throwable error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Cleared before the finishing check, so the flag is correct even
                                // if the screen is closing.
                                downloading = false;
                                if (isFinishing()) {
                                    return;
                                }

                                if (!NetworkUtils2.isNetworkAvailable()) {
                                    showMessage("网络开小差，请检查网络设置");
                                } else {
                                    showMessage("绘本下载失败");
                                }
                                downloadButton.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                startPulseAnimation(downloadButton);

                                new RecordLog(zipFileUrl + " download fail -> " + error.getMessage()).submit();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        Logger2.logDebug(fileName + "end");
                        new RecordLog(zipFileUrl + " download success").submit();
                        // onComplete calls unzipBook directly, without runOnUiThread; every view
                        // change inside unzipBook is posted to the UI thread for that reason.
                        unzipBook(fileName);
                    }
                });
    }

    private void unzipBook(final String fileName) {
        // Without a password nothing is unzipped and the downloaded archive is kept; downloading
        // is cleared and the download button is shown again.
        String password = AbcSignPwd.getZipPassword(this);
        if (TextUtils.isEmpty(password)) {
            new RecordLog("unzip pwd invalid").submit();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    downloadButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    startPulseAnimation(downloadButton);
                    showMessage("解压文件失败");
                }
            });
            return;
        }

        if (isFinishing())
            return;

        // returns an error message, empty on success
        final String error = ZipUtils.unzip(FileUtils2.getCachedFilePath(this, fileName),
                FileUtils2.getBookCachePath(this, bookId), password);

        // From here on the download counts as over whatever the unzip result was. The downloaded
        // archive is deleted next in both the success and failure paths.
        downloading = false;
        Logger2.logInfo("BookPriviewActivity unZipFile ");
        openDownloadedFile(fileName);

        if (TextUtils.isEmpty(error)) {
            new RecordLog("unzip success").submit();
            // If the screen is closing after a successful unzip, the unpacked folder is deleted
            // instead of being kept, so the book will be downloaded again next time.
            if (!isFinishing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadButton.clearAnimation();
                        downloadButton.setVisibility(View.GONE);
                        progressBar.reset();
                        progressBar.setVisibility(View.INVISIBLE);
                        // Rebinding runs the cache check again, which keeps the download button
                        // hidden, and markBookRead then reports the book.
                        bindBookData(bookData);
                        markBookRead();
                    }
                });
            } else {
                Logger2.logInfo("BookActiveActivity unZipFile no UI");
                String unzipPath = FileUtils2.getBookCachePath(this, bookId);
                FileUtils2.deleteRecursively(new File(unzipPath));
                return;
            }
        } else {
            new RecordLog("unzip task error: " + error).submit();
            Logger2.logDebug("zip task error " + error);
            // A failed unzip removes any partly extracted folder, so hasCachedFile will not report
            // a broken book as present.
            String unzipPath = FileUtils2.getBookCachePath(this, bookId);
            FileUtils2.deleteRecursively(new File(unzipPath));
            if (!isFinishing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        startPulseAnimation(downloadButton);
                        // Shows the error text returned by ZipUtils.unzip.
                        showMessage(error);
                    }
                });
            } else {
                return;
            }
        }
    }

    /**
     * Despite its name, this only deletes the downloaded archive from the cache after extraction.
     */
    private void openDownloadedFile(String fileName) {
        FileUtils2.deleteCachedFile(this, fileName);
    }

    private void markBookRead() {
        // Reports the book to the presenter as a bracketed list (bookId "42" becomes "[42]") and
        // records it locally through ReadRecordManager.
        presenter.submitActivity(cid, "[" + bookId + "]");
        ReadRecordManager.getInstance().addReadRecord(bookId);
    }

    /**
     * Marks an already cached book as read only when a stored user with a read list exists and
     * that list does not yet contain this bookId.
     */
    private void checkReadRecord() {
        UserEntity user = AppPrefs.getUserEntity();
        if (user == null)
            return;
        List<String> readBooks = user.readRecList;
        if (readBooks == null)
            return;
        if (readBooks.contains(bookId))
            return;
        markBookRead();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // A missing star extra reads as 0, and a star of 0 changes no stored values, though
            // the centre view is still refreshed.
            int star = data.getIntExtra("star", 0);

            if (bookData != null && star != 0) {

                int localStar = 0;

                switch (requestCode) {
                    case REQUEST_QUIZ:
                        bookData.isQuiz = 1;
                        localStar = bookData.quizStars;
                        // Each star field keeps the higher of the stored and returned values. For
                        // example, stored 2 and returned 3 gives 3, while stored 2 and returned 1
                        // keeps 2.
                        bookData.quizStars = localStar >= star ? localStar : star;
                        break;
                    case REQUEST_READ:
                        Logger2.logDebug("test_BookActiveActivity" + System.currentTimeMillis());
                        bookData.isRead = 1;
                        localStar = bookData.readStars;
                        bookData.readStars = localStar >= star ? localStar : star;
                        // A result code of 100 from the preview chains straight into the quiz;
                        // from the word card it chains into the preview.
                        if (resultCode == 100) {
                            openQuiz();
                        }
                        break;
                    case REQUEST_PREVIEW:
                        bookData.isWords = 1;
                        localStar = bookData.previewStars;
                        bookData.previewStars = localStar >= star ? localStar : star;
                        if (resultCode == 100) {
                            openBookPreview();
                        }
                        break;
                    default:
                        break;
                }
            }
            if (bookData != null && centerView != null)
                centerView.updateData(bookData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (centerView != null) {
            centerView.clearObservers();
        }

        if (lottieHolder != null) {
            lottieHolder.release();
        }

        // The download is cancelled only while one is running. Setting downloader to null makes
        // the second teardown path (dispatchFinish or onDestroy) skip cancelling again.
        if (downloader != null && downloading) {
            Logger2.logInfo("BookActiveActivity on preDestroy ");
            if (!TextUtils.isEmpty(zipFileUrl)) {
                downloader.cancelDownload(zipFileUrl);
            }
            downloader = null;
        }
    }

    /**
     * Repeats the onDestroy cleanup at finish time and also stops the pulse animation.
     */
    @Override
    protected void dispatchFinish() {
        super.dispatchFinish();
        if (centerView != null) {
            centerView.clearObservers();
        }

        if (lottieHolder != null) {
            lottieHolder.release();
        }

        if (downloader != null && downloading) {
            Logger2.logInfo("BookActiveActivity on preDestroy ");
            if (!TextUtils.isEmpty(zipFileUrl)) {
                downloader.cancelDownload(zipFileUrl);
            }
            downloader = null;
        }

        if (pulseAnimation != null) {
            pulseAnimation.cancel();
        }
    }
}
