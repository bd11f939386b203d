/*
 * Backs a list of dubbing works that mixes local recordings not yet on the server (id 0) with
 * uploaded works, binding each row and handling taps for selection, upload, opening, downloading
 * and sort choice. Uploads run through a queue in which only the head is active: the audio goes up
 * first, then the video, then UploadQnFileInfoTask submits the record, and GetLatestDataTask
 * fetches the server copy before the head is removed and startNextUpload starts the next one.
 * Downloads are gated by course status, VIP state and each work's download card info before
 * downloadArt starts the download manager. Checked works live in selectedArts and their count is
 * reported through ICheckedListChange, while edit and local modes change what rows show and which
 * items may be added.
 */
package com.prilavex.peiyin.space.dubbingart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.ViewUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.entity.Upload;
import com.prilavex.peiyin.space.ICheckedListChange;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.model.FZDubModel;
import refactor.business.dub.model.FZDubbingDownloadManager;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 配音作品列表适配器
 */

public class DubbingListAdapter extends BaseListAdapter<DubbingArt> implements View.OnClickListener{

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; getView stores
     * one in each row view's tag.
     */
    public class ViewHolder{
        private ImageView cover;
        private TextView commentCount;
        private TextView praiseCount;
        private TextView title;
        private TextView time;
        private TextView uploadStatus;
        private TextView sortLabel;
        private TextView scoreText;
        private ProgressBar uploadProgress;
        private ImageView checkBox;
        private View selectArea;
        private ImageView albumIcon;
        private ImageView downloadIcon;
        private ImageView lowScoreIcon;
        private TextView cooperateLabel;
        private TextView cooperateCount;
        private View cooperationPanel;
        private TextView downloadButton;
        private TextView sortButton;
        private ImageView secondStudyIcon;
        private TextView secondStudyText;

        /**
         * Private, so only this adapter creates holders.
         */
        private ViewHolder() {}
    }
    private LayoutInflater inflater;
    private Context context;
    private SimpleDateFormat dateFormat;
    /**
     * Works checked in edit mode. getSelectedArts returns this same list, so a caller sees later
     * taps and its own edits change the check marks. onClick keeps it at one entry in local mode
     * and at most 20 otherwise.
     */
    private ArrayList<DubbingArt> selectedArts = new ArrayList<>();
    private boolean editMode;
    private String pageSource;
    private ICheckedListChange checkedListener;
    /**
     * Points at the holder of whichever row getView bound last; it is reassigned on every call, so
     * it is only meaningful during a single bind.
     */
    private ViewHolder holder;
    /**
     * Works waiting to upload or uploading. Only index 0 is being uploaded. An entry leaves only
     * when its upload fails or when GetLatestDataTask finishes, so index 0 is still the
     * just-submitted art when onArtSubmitted runs.
     */
    private List<DubbingArt> uploadQueue = new ArrayList<>();
    private WaitDialog waitDialog;
    private DubbingListListener listener;
    /**
     * Once true, rows hide the select area, selection becomes single, and addAll, addArt and
     * addArtAt filter what gets added.
     */
    private boolean localMode = false;
    /**
     * Current choice from the sort popup, shown on the unsorted header's button.
     * DubbingArtComparator does not read it; a change is only reported through
     * DubbingListListener.
     */
    private SortEnum sortOrder;

    /**
     * Receives the order picked in showSortMenu; the popup's options are wired only when a
     * listener is set.
     */
    public interface DubbingListListener {
        void onSortChanged(SortEnum sort);
    }

    public DubbingListAdapter(Context context,ICheckedListChange listener){
        inflater = LayoutInflater.from(context);
        // Pattern for the folder part of the storage keys built in uploadAudio and uploadVideo.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.context = context;
        this.checkedListener = listener;
        // One translucent dialog reused for the progress text of every download.
        waitDialog = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        sortOrder = SortEnum.TIME_DESC;
    }

    /**
     * Orders items in three groups: local works (id 0), newest first; then uploaded works with a
     * nonzero sort, higher sort first; then uploaded works with sort 0, newest first. It is a raw
     * Comparator, so each argument is cast to DubbingArt and any other type throws
     * ClassCastException.
     */
    public class DubbingArtComparator implements Comparator{

        DubbingArtComparator() {}

        @Override
        public int compare(Object arg0, Object arg1) {
            DubbingArt f1 = (DubbingArt)arg0;
            DubbingArt f2 = (DubbingArt)arg1;
            return compareArts(f1,f2);
        }

        /**
         * create_time is compared as a string with the arguments swapped, so the order is
         * descending and lexicographic. Both-sorted example: sort 5 against sort 2 gives 2 - 5 =
         * -3, so the work with 5 comes first.
         */
        public int compareArts(DubbingArt art1, DubbingArt art2){
            if(art1.id == 0&&art2.id == 0) {
                return art2.create_time.compareTo(art1.create_time);
            }if(art1.id == 0&&art2.id != 0) {
                return -1;
            }if(art1.id != 0&&art2.id == 0) {
                return 1;
            }else if(art1.sort == 0&& art2.sort == 0){
                return art2.create_time.compareTo(art1.create_time);
            }else if(art1.sort == 0&& art2.sort != 0){
                return 1;
            }else if(art1.sort != 0&& art2.sort == 0){
                return -1;
            }else{
                return art2.sort-art1.sort;
            }
        }
    }

    /**
     * Re-sorts with DubbingArtComparator and redraws; called by resetSort and after a fetched
     * upload.
     */
    private void sortData(){
        Collections.sort(items, new DubbingArtComparator());
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_dubbing_art, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) v.findViewById(R.id.iv_cover);
            holder.title = (TextView) v.findViewById(R.id.title);
            holder.time = (TextView) v.findViewById(R.id.time);
            holder.commentCount = (TextView) v.findViewById(R.id.tv_comment_count);
            holder.praiseCount = (TextView) v.findViewById(R.id.tv_praise_count);
            holder.checkBox = (ImageView) v.findViewById(R.id.check_box);
            holder.selectArea = v.findViewById(R.id.select_area);
            holder.albumIcon = (ImageView) v.findViewById(R.id.album_icon);
            holder.downloadIcon = (ImageView) v.findViewById(R.id.download_btn);
            holder.uploadStatus = (TextView) v.findViewById(R.id.tv_upload_status);
            holder.uploadProgress = (ProgressBar) v.findViewById(R.id.pb_uploading);
            holder.sortLabel = (TextView) v.findViewById(R.id.label_sort);
            holder.scoreText = (TextView) v.findViewById(R.id.tv_score);
            holder.cooperationPanel = v.findViewById(R.id.cooperation_panel);
            holder.lowScoreIcon = (ImageView) v.findViewById(R.id.low_score_icon);
            holder.cooperateLabel = (TextView) v.findViewById(R.id.label_cooperate);
            holder.cooperateCount = (TextView) v.findViewById(R.id.tv_cooperates);
            holder.secondStudyIcon = (ImageView) v.findViewById(R.id.second_res_icon);
            holder.secondStudyText = (TextView) v.findViewById(R.id.second_res_tv);
            holder.downloadButton = (TextView) v.findViewById(R.id.download_btn_2);
            holder.sortButton = (TextView) v.findViewById(R.id.sort_btn);
            v.setTag(holder);
        }else {
            holder = (ViewHolder) v.getTag();
        }
        DubbingArt mArt = getItem(i);
        DubbingArt lastArt = i > 0 ? getItem(i - 1) : null;
        // Second-study works show their own icon and text in place of the praise and comment
        // counts.
        if (mArt.isSecondStudy()) {
            holder.secondStudyIcon.setVisibility(View.VISIBLE);
            holder.secondStudyText.setVisibility(View.VISIBLE);
            holder.praiseCount.setVisibility(View.GONE);
            holder.commentCount.setVisibility(View.GONE);
        } else {
            holder.secondStudyIcon.setVisibility(View.GONE);
            holder.secondStudyText.setVisibility(View.GONE);
            holder.praiseCount.setVisibility(View.VISIBLE);
            holder.commentCount.setVisibility(View.VISIBLE);
        }

        ImageLoadHelper.getImageLoader().loadImage(context, holder.cover, mArt.pic);
        holder.title.setText(mArt.course_title);
        holder.time.setText(mArt.create_time);
        holder.commentCount.setText("" + mArt.comments);
        holder.praiseCount.setText("" + mArt.supports);
        int score;
        // When localScore is set and its first comma-separated field is not empty, that field is
        // the score, e.g. "85,90" gives 85. Otherwise getScore() is used. A non-numeric first
        // field makes parseInt throw NumberFormatException.
        if (mArt.localScore != null && mArt.localScore.split(",").length > 0 && !TextUtils.isEmpty(mArt.localScore.split(",")[0])) {
            String scoreStr = mArt.localScore.split(",")[0];
            score =  TextUtils.isEmpty(scoreStr)?0:Integer.parseInt(scoreStr);
        } else {
            score = mArt.getScore();
        }

        // A score of 0 or less, or any cooperation work, shows neither the score nor the icon. A
        // score of 60 or more shows the formatted score. A score from 1 to 59, e.g. 45, shows only
        // the low-score icon.
        if (score <= 0 || mArt.isCooperation()) {
            holder.scoreText.setVisibility(View.GONE);
            holder.lowScoreIcon.setVisibility(View.GONE);
        } else if (score >= 60) {
            holder.scoreText.setText(context.getString(R.string.dubbing_score, score));
            holder.scoreText.setVisibility(View.VISIBLE);
            holder.lowScoreIcon.setVisibility(View.GONE);
        } else {
            holder.lowScoreIcon.setVisibility(View.VISIBLE);
            holder.scoreText.setVisibility(View.GONE);
        }

        // Only when the score text is visible, its last character is given the pixel size of
        // scale_replay_text_size. A missing dimension resource is caught and printed, which leaves
        // the plain text.
        try {
            if (holder.scoreText.getVisibility() == View.VISIBLE) {
                String fullText = holder.scoreText.getText().toString();
                Spannable span = new SpannableStringBuilder(fullText);
                int size = context.getResources().getDimensionPixelSize(R.dimen.scale_replay_text_size);
                span.setSpan(new AbsoluteSizeSpan(size), fullText.length() - 1, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.scoreText.setText(span);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // In local mode the select area stays hidden even while editing, so the check box is
            // the only selection target.
            if (localMode) {
                holder.selectArea.setVisibility(View.GONE);
            } else {
                holder.selectArea.setVisibility(View.VISIBLE);
            }

        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.selectArea.setVisibility(View.GONE);
        }

        // The check mark is read from selectedArts on every bind, so it stays correct when rows
        // are recycled.
        if (selectedArts.contains(mArt)) {
            holder.checkBox.setImageResource(R.drawable.ic_task_pressed);
        } else {
            holder.checkBox.setImageResource(R.drawable.ic_task_normal);
        }

        if (mArt.album_id == 0) {
            holder.albumIcon.setVisibility(View.GONE);
        } else {
            holder.albumIcon.setVisibility(View.VISIBLE);
        }

        // Each tappable view carries its art in its tag, and onClick reads the art from there.
        // Listeners are set again on every bind because recycled views change art.
        holder.selectArea.setTag(mArt);
        holder.selectArea.setOnClickListener(this);
        holder.checkBox.setTag(mArt);
        holder.checkBox.setOnClickListener(this);
        holder.downloadIcon.setTag(mArt);
        holder.downloadIcon.setOnClickListener(this);
        holder.downloadButton.setTag(mArt);
        holder.downloadButton.setOnClickListener(this);

        // Local works show their upload state. Uploaded works show the cooperation panel, clear
        // the status text and show the green download icon.
        if (mArt.id == 0) {
            updateUploadState(mArt, holder);
            holder.cooperationPanel.setVisibility(View.GONE);
        } else {
            holder.cooperationPanel.setVisibility(View.VISIBLE);
            holder.uploadStatus.setText("");
            holder.downloadIcon.setImageResource(R.mipmap.download_btn_green);
        }

        // Given the comparator's order, the first uploaded work with a nonzero sort after a row
        // with sort 0 (or at the top) gets the sorted label. The first uploaded unsorted work
        // after a sorted row, a local row or the top gets the unsorted label and the sort button.
        // Example: [local, sort 5, sort 2, A, B], where the local work has sort 0 and A and B have
        // sort 0. Then sort 5 gets the sorted label, A gets the unsorted label and the button, and
        // the rest get neither.
        if (mArt.id != 0 && mArt.sort != 0 && (lastArt == null || lastArt.sort == 0)) {
            holder.sortLabel.setText(R.string.label_sorted);
            holder.sortLabel.setVisibility(View.VISIBLE);
            holder.sortButton.setVisibility(View.GONE);
        } else if (mArt.id != 0 && mArt.sort == 0 && (lastArt == null || (lastArt.sort != 0 || lastArt.id == 0))) {
            holder.sortLabel.setText(R.string.label_unsorted);
            holder.sortLabel.setVisibility(View.VISIBLE);
            holder.sortButton.setText(sortOrder.getTitle());
            holder.sortButton.setVisibility(View.VISIBLE);
        } else {
            holder.sortLabel.setVisibility(View.GONE);
            holder.sortButton.setVisibility(View.GONE);
        }

        // The cooperation label and count appear only for cooperation works, and the count comes
        // from cooperates.
        if (holder.cooperationPanel.getVisibility() == View.VISIBLE) {
            holder.cooperateLabel.setVisibility(mArt.isCooperation() ? View.VISIBLE : View.GONE);
            holder.cooperateCount.setVisibility(mArt.isCooperation() ? View.VISIBLE : View.GONE);
            holder.cooperateCount.setText(String.valueOf(mArt.cooperates));
        } else {
            holder.cooperateLabel.setVisibility(View.GONE);
        }

        // 排序操作
        holder.sortButton.setOnClickListener(this);
        // 显示隐藏标示
        holder.time.setCompoundDrawablesWithIntrinsicBounds(0, 0, mArt.isShowHide() ? R.mipmap.ic_circle_alert : 0, 0);
        return v;
    }
    /**
     * Returns the first nonzero sort in list order, or 0 when no item has one. With the
     * comparator's order, that is the largest sort present.
     */
    private int getFirstSort() {
        for (DubbingArt art : items) {
            if (art.sort != 0) {
                return art.sort;
            }
        }
        return 0;
    }
    /**
     * Routes a tap by view id, with the art taken from the view's tag. A tap inside the fast-click
     * window is dropped, and every exit, including the guest return, still calls trackViewOnClick.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (ViewUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        DubbingArt clickedArt = (DubbingArt)view.getTag();
        switch (view.getId()) {
            case R.id.check_box:
            case R.id.select_area:
                // 本地配音只能单选
                if (localMode) {
                    if (selectedArts != null) {
                        if (selectedArts.contains(clickedArt)) {
                            selectedArts.clear();
                        } else {
                            selectedArts.clear();
                            selectedArts.add(clickedArt);
                        }
                    }
                } else {
                    // Multi selection toggles the work. A 21st addition is refused with a toast,
                    // and the list stays at 20.
                    if (selectedArts.contains(clickedArt)) {
                        selectedArts.remove(clickedArt);
                    } else if (selectedArts.size() >= 20) {
                        ToastUtils.show("单次最多删除20个配音哦");
                    } else {
                        selectedArts.add(clickedArt);
                    }
                }

                // The listener gets the new count after each change, then the rows redraw their
                // check marks.
                if (checkedListener != null) {
                    checkedListener.onCheckedListChanged(selectedArts.size());
                }
                notifyDataSetChanged();
                break;
            case R.id.download_btn:
                // Guests get no action from this button.
                if (FZLoginManager.getInstance().isGuest()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String uid = FZLoginManager.getInstance().getUser().getStringUid();
                // The key passed to markTenDubDone is the current date text with the user's uid
                // appended.
                String date = FZTimeUtils.getCurrentDateText() + uid;
                FZPreferenceHelper.getInstance().markTenDubDone(date);
                // A local work is queued for upload. A second-study work saves a share link
                // through the service found at the router path, and nothing happens if the router
                // returns null. Any other work opens the show-dub screen for its id.
                if (clickedArt.id == 0) {
                    enqueueUpload(clickedArt);
                } else if (clickedArt.isSecondStudy()) {
                    ModuleSecondStudyService service = (ModuleSecondStudyService) Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
                    if(service != null) {
                        service.saveShareLink(String.valueOf(clickedArt.getId()));
                    }
                } else {
                    context.startActivity(FZShowDubActivity.newIntent(clickedArt.getId()));
                }
                break;
            case R.id.download_btn_2:
                handleDownloadClick(clickedArt);
                break;
            case R.id.sort_btn:
                showSortMenu(view);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Decides how a download is paid for. A course status of 0 or -2 blocks it. A VIP user
     * downloads directly, and the other cases depend on download_card_info.
     */
    private void handleDownloadClick(DubbingArt clickedArt) {
        if (clickedArt.course_status == 0 || -2 == clickedArt.course_status) {
            ToastUtils.show("敏感视频，无法下载");
            return;
        }
        FZUser data = FZLoginManager.getInstance().getUser();
        if (data.isVip()) {
            downloadArt(clickedArt);
        } else {
            DubbingArt.DownloadCardInfo downloadInfo = clickedArt.download_card_info;
            // A non-VIP user with no card info is sent to the VIP offer.
            if (null == downloadInfo) {
                showVipAd();
                return;
            }
            // An already exchanged work downloads at once. A work with download privilege opens
            // the consume dialog with type 1 and price 0, and that dialog's onUseCoupon calls
            // requestDownloadCard.
            if (downloadInfo.is_exchange == 1) {
                downloadArt(clickedArt);
            } else if (downloadInfo.has_download_privilege == 1) {
                DownloadConsumeDialog dialog = new DownloadConsumeDialog(context, 1, 0, clickedArt.course_title, new DownloadConsumeDialog.OnDownloadListener() {
                    @Override
                    public void onUsePoints() {
                        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                        if (null != service) {
                            service.openShare("我的配音下载作品");
                        }
                    }

                    @Override
                    public void onUseCoupon() {
                        requestDownloadCard(clickedArt);
                    }
                });
                dialog.show();
            } else if (downloadInfo.total_integral >= downloadInfo.exchange_price) {
                DownloadConsumeDialog dialog = new DownloadConsumeDialog(context, 0, clickedArt.download_card_info.exchange_price, clickedArt.course_title, new DownloadConsumeDialog.OnDownloadListener() {
                    @Override
                    public void onUsePoints() {
                        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                        if (null != service) {
                            service.openShare("我的配音下载作品");
                        }
                    }

                    @Override
                    public void onUseCoupon() {
                        purchaseDownload(clickedArt);
                    }
                });
                dialog.show();
            } else {
                showVipAd();
            }
        }
    }

    /**
     * Sends integralUseCardCouponId with 5 and the art id. In the subscriber's
     * showMiniToastDialog, after the base handling, the art is marked locally as privileged and
     * downloaded.
     */
    private void requestDownloadCard(final DubbingArt clickedArt) {
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().integralUseCardCouponId(5, "" + clickedArt.id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                clickedArt.download_card_info.has_download_privilege = 1;
                downloadArt(clickedArt);
            }
        });
    }

    /**
     * Sends exchangeDownloadCard with the art id, 1, the exchange price and the course title, then
     * in showMiniToastDialog marks the art as privileged and downloads it.
     */
    private void purchaseDownload(final DubbingArt clickedArt) {
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().exchangeDownloadCard(clickedArt.id + "", 1, clickedArt.download_card_info.exchange_price, clickedArt.course_title), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                clickedArt.download_card_info.has_download_privilege = 1;
                downloadArt(clickedArt);
            }
        });
    }

    /**
     * The status is checked again because this is also reached from the network callbacks above.
     * Progress goes to the shared wait dialog. Because onSuccess is empty, completion is handled
     * in onProgress: at 100 percent it dismisses the dialog and shows the file value. An error
     * shows the message and dismisses the dialog. Exceptions inside the progress handler are
     * logged, not thrown.
     */
    private void downloadArt(DubbingArt clickedArt) {
        if (clickedArt.course_status == 0 || -2 == clickedArt.course_status) {
            ToastUtils.show("敏感视频，无法下载");
            return;
        }
        FZDubbingDownloadManager downloadManager = new FZDubbingDownloadManager(clickedArt.video, clickedArt.video_srt, clickedArt.audio, new FZDubbingDownloadManager.FZDubbingDownloadListener() {
            @Override
            public void onPrepare() {
                waitDialog.setMessageText("正在下载: 0%");
                waitDialog.show();
            }

            @Override
            public void onError(String msg) {
                FZToast.show(context, msg, 2000);
                waitDialog.dismiss();
            }

            @Override
            public void onSuccess(String savePath) {

            }

            @Override
            public void onProgress(String file, int percent) {
                try {
                    waitDialog.setMessageText("正在下载: " + percent + "%");
                    if (percent >= 100) {
                        waitDialog.dismiss();
                        FZToast.show(context, file, 5000);
                    }
                } catch (Exception e) {
                    FZLogger.log(FZLogger.createTag(""), e.getMessage());
                }
            }

        });
        downloadManager.startDownload();
        // The download click event is tracked as soon as the download starts, whatever its
        // outcome.
        Map<String, Object> params = new HashMap<>();
        params.put("click_location", "我的配音");
        FZSensorsTrack.trackEventMap("works_download_click", params);
    }

    /**
     * Uses the advert from VipAdHelper slot 4, or a bare FZAdvertBean with a default subtitle when
     * there is none. Confirming opens the VIP area share, and cancelling does nothing. The
     * impression is tracked once each time the dialog is shown.
     */
    private void showVipAd() {
        FZAdvertBean advert = VipAdHelper.getInstance().getAdvert(4);
        if (advert == null) {
            advert = new FZAdvertBean();
            advert.sub_title = "开通svip会员可享免费下载作品等特权";
        }
        new VipAdDialog(context, null, advert, new VipAdDialog.OpenVipCommonListener() {

            @Override
            public void onConfirm() {
                VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                if (null != service) {
                    service.openShare("我的配音下载作品");
                }
            }

            @Override
            public void onCancel() {

            }
        }, "我的配音", "作品下载提醒").show();
        trackPopupImpression("我的配音", "作品下载提醒");
    }

    /**
     * Pins a work above the others by giving it one more than the first nonzero sort, e.g. first
     * sort 7 gives 8, and placing it at index 0. sortData is not called, so it sits above the
     * local works too until the next sort. Null is ignored.
     */
    public void moveToTop(DubbingArt datum) {
        if(datum != null){
            items.remove(datum);
            datum.sort = getFirstSort() + 1;
            items.add(0, datum);
            notifyDataSetChanged();
        }
    }

    public SortEnum getSortOrder() {
        return sortOrder;
    }

    public void setDubbingListListener(DubbingListListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the sort menu as a focusable popup. The ColorDrawable background lets a tap outside
     * dismiss it. The option matching sortOrder is marked selected, and choosing an option stores
     * it, reports it and dismisses the popup. Without a DubbingListListener the popup still shows,
     * but its options do nothing. It is shifted 20dp left and 10dp up from the anchor.
     */
    private void showSortMenu(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_menu_sort_dubbing_arts, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (listener != null) {
            TextView timeDesc = (TextView) contentView.findViewById(R.id.time_desc);
            TextView timeAsc = (TextView) contentView.findViewById(R.id.time_asc);
            TextView praise = (TextView) contentView.findViewById(R.id.praise);
            TextView comment = (TextView) contentView.findViewById(R.id.comment);
            // The local variable named listener shadows the field. Inside the lambda, this is the
            // adapter, so this.listener is the DubbingListListener field, not this click handler.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                case R.id.time_desc:
                    sortOrder = SortEnum.TIME_DESC;
                    break;
                case R.id.time_asc:
                    sortOrder = SortEnum.TIME_ASC;
                    break;
                case R.id.praise:
                    sortOrder = SortEnum.PRAISE;
                    break;
                case R.id.comment:
                    sortOrder = SortEnum.COMMENT;
                    break;
                }
                this.listener.onSortChanged(sortOrder);
                popupWindow.dismiss();
            };
            timeDesc.setSelected(sortOrder == SortEnum.TIME_DESC);
            timeAsc.setSelected(sortOrder == SortEnum.TIME_ASC);
            praise.setSelected(sortOrder == SortEnum.PRAISE);
            comment.setSelected(sortOrder == SortEnum.COMMENT);
            timeDesc.setOnClickListener(listener);
            timeAsc.setOnClickListener(listener);
            praise.setOnClickListener(listener);
            comment.setOnClickListener(listener);
        }

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(view, -FZUtils.dpToPx(context, 20), -FZUtils.dpToPx(context, 10));
    }

    /**
     * Only the head of uploadQueue is uploading at any time. Later entries wait until the head
     * finishes or fails and is removed, and then the next one is started. States 1
     * (queued or uploading) and 2 (finished) are skipped, so one art is never queued twice.
     */
    private void enqueueUpload(DubbingArt uploadArt) {
        if (uploadArt.uploadState == 1 || uploadArt.uploadState == 2) {
            return;
        }
        // The guest check comes after the state check, so a guest's tap leaves the state
        // unchanged.
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        // The state becomes 1 before queuing, so a repeat tap is ignored. If a head already
        // exists, this art waits for startNextUpload.
        uploadArt.uploadState = 1;
        uploadQueue.add(uploadArt);
        if (uploadQueue.size() > 1) {
            return;
        }
        uploadAudio(uploadArt);
    }

    /**
     * First step for the queue head. A missing user or upload token fails the art with state 3,
     * drops it from the queue and moves on. If the audio file exists it is uploaded first;
     * otherwise the flow goes straight to uploadVideo with null audio info.
     */
    public void uploadAudio(DubbingArt uploadArt) {
        final FZUser data = FZLoginManager.getInstance().getUser();
        if (data == null || data.upload_token == null) {
            ToastUtils.show(R.string.error_not_login);
            uploadArt.uploadState = 3;
            // remove returns true only when the art was queued, so the next upload starts only
            // after a queued art leaves.
            if (uploadQueue.remove(uploadArt)) {
                startNextUpload();
            }
            return;
        }
        if (uploadArt.audio != null && new File(uploadArt.audio).exists()) {
            Uri.Builder builder;
            builder = new Uri.Builder().path(uploadArt.audio);

            Uri mUri = builder.build();
            Authorizer authorizer = new Authorizer();
            authorizer.setUploadToken(data.upload_token);
            // The key is the dateFormat folder, a separator, then the current milliseconds and the
            // uid joined together, ending in .aac. The milliseconds keep one user's repeated
            // uploads apart.
            String key = getCurrentTime() + File.separator + System.currentTimeMillis() + data.uid + ".aac";
            PutExtra extra = new PutExtra();
            extra.params = new HashMap<String, String>();
            // The x:a extra parameter carries the tr_begin_upload_art string.
            extra.params.put("x:a", context.getString(R.string.tr_begin_upload_art));
            IO.putFile(context, authorizer, key, mUri, extra, new CallBack() {

                public void onSuccess(UploadCallRet ret) {
                    // The returned key and hash are packed as a JSON object with key and hash
                    // fields. A JSONException is only printed, which leaves the object partly
                    // filled.
                    String key = ret.getKey();
                    String hash = ret.getHash();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("key", key);
                        jsonObject.put("hash", hash);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // New-preview works skip the video upload and submit the record with null
                    // video info and this audio info.
                    if (uploadArt.isNewPreview()) {
                        UploadQnFileInfoTask task = new UploadQnFileInfoTask(null, jsonObject.toString(), uploadArt);
                        task.execute(new Void[0]);
                    } else {
                        //上传视频文件
                        uploadVideo(uploadArt, jsonObject.toString());
                    }
                }

                // On failure the art is marked failed (3) and dropped from the queue so it can be
                // enqueued again by another tap. The next queued art is then started.
                public void onFailure(CallRet ret) {
                    uploadArt.uploadState = 3;
                    uploadArt.uploadPercent = 0;
                    if (uploadQueue.remove(uploadArt)) {
                        startNextUpload();
                    }
                    ToastUtils.show(context.getString(R.string.tr_begin_upload_art_failed) + "\n" + ret.toString());
                }

                // Audio progress is ignored, so the row's percent only moves during the video
                // upload.
                public void onProcess(long current, long total) {

                }

            });
        } else {
            uploadVideo(uploadArt, null);
        }
    }

    /**
     * Second step. It applies the same token check, and the video file must also exist. It uses
     * video_upload_token when set and falls back to upload_token. On success the state becomes 2
     * before the record is submitted, so the record task can still turn it to 3.
     */
    public void uploadVideo(final DubbingArt uploadArt, final String audioInfo) {
        final FZUser data = FZLoginManager.getInstance().getUser();
        if (data == null || data.upload_token == null) {
            ToastUtils.show(R.string.error_not_login);
            uploadArt.uploadState = 3;
            if (uploadQueue.remove(uploadArt)) {
                startNextUpload();
            }
            return;
        }
        if (!new File(uploadArt.video).exists()) {
            ToastUtils.show(R.string.error_art_dissapear);
            uploadArt.uploadState = 3;
            if (uploadQueue.remove(uploadArt)) {
                startNextUpload();
            }
            return;
        }
        Uri.Builder builder;
        builder = new Uri.Builder().path(uploadArt.video);

        Uri mUri = builder.build();
        Authorizer authorizer = new Authorizer();
        authorizer.setUploadToken(data.video_upload_token == null ? data.upload_token : data.video_upload_token);
        String key = getCurrentTime() + File.separator + System.currentTimeMillis() + data.uid + ".mp4";
        PutExtra extra = new PutExtra();
        extra.params = new HashMap<String, String>();
        extra.params.put("x:a", context.getString(R.string.tr_begin_upload_art));
        IO.putFile(context, authorizer, key, mUri, extra, new CallBack() {

            public void onSuccess(UploadCallRet ret) {
                uploadArt.uploadState = 2;
                notifyDataSetChanged();
                String key = ret.getKey();
                String hash = ret.getHash();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("key", key);
                    jsonObject.put("hash", hash);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UploadQnFileInfoTask task = new UploadQnFileInfoTask(jsonObject.toString(), audioInfo, uploadArt);
                task.execute(new Void[0]);
            }

            public void onFailure(CallRet ret) {
                uploadArt.uploadState = 3;
                uploadArt.uploadPercent = 0;
                if (uploadQueue.remove(uploadArt)) {
                    startNextUpload();
                }
                ToastUtils.show(context.getString(R.string.tr_begin_upload_art_failed) + "\n" + ret.toString());
            }

            public void onProcess(long current, long total) {
                // The long widening keeps 100 * current from overflowing int on large files, e.g.
                // 512 of 2048 bytes gives 25.
                int percent = (int)((long)100 * current / total);
                uploadArt.uploadPercent = percent;
                notifyDataSetChanged();
            }

        });
    }

    /**
     * Submits the work's record off the main thread, then updates the list on the main thread.
     * Either info string may be null: new-preview works have no video info, and works without an
     * audio file have no audio info.
     */
    public class UploadQnFileInfoTask extends AsyncTask {

        private String videoInfo;
        private DubbingArt art;
        private String audioInfo;

        public UploadQnFileInfoTask(String videoInfo, String audioInfo, DubbingArt art) {
            this.videoInfo = videoInfo;
            this.art = art;
            this.audioInfo = audioInfo;
        }

        /**
         * Runs on the background thread. When audioZip exists, it uploads under the name
         * et_evalue_ followed by the milliseconds and uid, ending in .zip, and waits for it. Any
         * exception returns null, which onArtSubmitted treats as failure. The duration is sent as
         * dubDuratioin / 1000 in integer division, e.g. 65400 gives 65.
         */
        public Upload submitArt(Void... params) {
            try {
                FZUser data = FZLoginManager.getInstance().getUser();
                String audioZipUrl = "";
                if (FZFileManager.fileExists(art.audioZip)) {
                    audioZipUrl = "et_evalue_" + System.currentTimeMillis() + data.getStringUid() + ".zip";
                    // The latch blocks this background thread until the zip upload calls back with
                    // either success or error. The record is submitted afterwards either way,
                    // using the zip name chosen here, or no zip name when the zip upload failed.
                    final CountDownLatch latch = new CountDownLatch(1);
                    // A one-element array lets the anonymous callback set the flag. countDown
                    // happens-before the return from await, so the write is visible here.
                    final boolean[] zipFailed = new boolean[1];
                    FZNetManager.getInstance().upload(art.audioZip, data.upload_evaluetoken, audioZipUrl, new FZNetManager.UploadCallback() {
                        @Override
                        public void onProgress(double progress) {

                        }

                        @Override
                        public void onSuccess(JSONObject data) {
                            latch.countDown();
                        }

                        @Override
                        public void onError(String message) {
                            zipFailed[0] = true;
                            latch.countDown();
                        }
                    });
                    try {
                        // An interrupt ends the wait early with zipFailed still false, so the zip
                        // name is sent anyway.
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (zipFailed[0]) {
                        audioZipUrl = "";
                    }
                }
                return NetInterface.getInstance().uploadDubbing("" + art.course_id, videoInfo, audioInfo, "" + art.album_id
                    , "", "", "" + pageSource, "", "", art.localScore, null, art.cooperate_id, art.cooperate_uid, art.show_role, null,art.info, art.dubDuratioin/1000,
                        art.gradeType, art.gradeResult, audioZipUrl, art.contestId, art.contestGroupId, art.is_hide);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Object doInBackground(Object[] params) {
            return submitArt((Void[]) params);
        }

        /**
         * Runs on the main thread. A null result fails the art, drops it from the queue and starts
         * the next one. On success the art keeps its queue slot, so later uploads wait until
         * GetLatestDataTask removes it and starts the next.
         */
        public void onArtSubmitted(Upload upload) {
            super.onPostExecute(upload);
            if (upload == null) {
                art.uploadState = 3;
                if (uploadQueue.remove(art)) {
                    startNextUpload();
                }
            } else {
                art.uploadState = 2;
                IShowDubbingApplication.getInstance().trackEvent("event_id_dubbing_art_num_upload");
                Bundle data = new Bundle();
                data.putLong("course_id", art.course_id);
                // The local video and audio are deleted once the server holds the record.
                if (art.video != null) {
                    File file = new File(art.video);
                    if (file.exists()) {
                        FileUtils.deleteFile(file);
                    }
                }

                if (art.audio != null) {
                    FZFileManager.deleteFile(art.audio);
                }

                // Only the head uploads, so index 0 is this art; it leaves the visible list while
                // staying in the queue.
                if (uploadQueue.size() > 0) {
                    DubbingArt uploadedArt = uploadQueue.get(0);
                    items.remove(uploadedArt);
                }

                // The UPLOAD_ART_SUCCESS broadcast carries course_id in its bundle.
                BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS", "course", data);
                GetLatestDataTask task = new GetLatestDataTask(art, upload.show_id);
                task.execute(new Void[0]);
                // Album works from a textbook also fire getShareAlbum on the io scheduler, with a
                // default subscriber and no handling of the result.
                if (art.album_id != 0 && art.isTextbook) {
                    new FZDubModel().getShareAlbum(art.album_id + "", false).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new FZDefaultSubscriber());
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void onPostExecute(Object o) {
            onArtSubmitted((Upload) o);
        }
    }

    /**
     * Leaving edit mode clears the selection without notifying checkedListener.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        if (!editMode) {
            selectedArts.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Sets localMode to true whatever the argument is, and no other method shown sets it back to
     * false.
     */
    public void setLocalEditMode(boolean edit) {
        localMode = true;
        editMode = edit;
        if (!editMode) {
            selectedArts.clear();
        }
        notifyDataSetChanged();
    }

    public ArrayList<DubbingArt> getSelectedArts() {
        return selectedArts;
    }

    /**
     * In local mode only uploaded works (id != 0) are kept from a batch. Otherwise the list, null
     * included, goes straight to the base adapter.
     */
    @Override
    public void addAll(List list) {
        if(localMode && list != null) {
            List<DubbingArt> arts = new ArrayList<>();
            for (DubbingArt art : (List<DubbingArt>)list) {
                if (art.id != 0) {
                    arts.add(art);
                }
            }
            super.addAll(arts);
        } else {
            super.addAll(list);
        }
    }

    /**
     * In local mode a work with uploadState 0 is dropped. Any other work, including null, goes to
     * the base add. The add and insert overrides route here, so this filter covers every single
     * addition.
     */
    public void addArt(DubbingArt art) {
        if(localMode && art !=null && art.uploadState == 0) {
            return;
        } else {
            super.add(art);
        }
    }

    public void addArtAt(DubbingArt art, int position) {
        if(localMode && art !=null && art.uploadState == 0) {
            return;
        } else {
            super.insert(art ,position);
        }
    }

    /**
     * Fetches the server's copy of a just-submitted work by showId, then finishes the queue step
     * for it.
     */
    public class GetLatestDataTask extends AsyncTask {

        private int showId;
        private DubbingArt dubbingArt;

        private GetLatestDataTask(DubbingArt dubbingArt, int showId) {
            this.dubbingArt = dubbingArt;
            this.showId = showId;
        }
        /**
         * Runs on the background thread. Errors are printed, and the result is then null.
         */
        public DubbingArt loadLatestArt(Void... params) {
            DubbingArt newArt = null;
            try {
                newArt = NetInterface.getInstance().getShowByType(showId, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newArt;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return loadLatestArt((Void[]) params);
        }

        /**
         * The art is removed from the queue whatever the result, and the next queued upload
         * starts. Its database row is deleted only when the server returned the new art.
         */
        public void onLatestArtLoaded(DubbingArt latestArt) {
            super.onPostExecute(latestArt);
            uploadQueue.remove(dubbingArt);
            if (latestArt != null) {
                // The local database row is deleted by _id, and the key_my_dub_add count broadcast
                // is raised by 1.
                DataBaseHelper.getInstance().deleteDubbingArtById(dubbingArt._id);
                OtherUtils.sendNumChangeBroadcast(context, "key_my_dub_add", 1);
                notifyDataSetChanged();
                sortData();
            }
            startNextUpload();
        }

        @Override
        public void onPostExecute(Object o) {
            onLatestArtLoaded((DubbingArt) o);
        }
    }
    /**
     * Today's date in dateFormat's yyyy-MM-dd pattern and the default time zone.
     */
    private String getCurrentTime(){
        return dateFormat.format(new Date());
    }

    /**
     * Callers remove the finished art before calling this, so the head is the next waiting art. An
     * empty queue does nothing.
     */
    private void startNextUpload() {
        if (uploadQueue.size() != 0) {
            uploadAudio(uploadQueue.get(0));
        }
    }

    /**
     * Draws a local work's upload state. States 0 (never tried) and 3 (failed) show the upload
     * button, and 3 also shows the failed text. State 1 shows the percent and the progress bar.
     * State 2 shows the finished text and hides the bar. Any other value leaves the row as
     * recycled.
     */
    private void updateUploadState(DubbingArt art, ViewHolder holder){
        switch (art.uploadState) {
            case 0:
                holder.downloadIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.uploadStatus.setText("");
                holder.downloadIcon.setImageResource(R.drawable.btn_upload_selector);
                break;
            case 1:
                holder.uploadStatus.setText(art.uploadPercent + "%");
                holder.uploadProgress.setVisibility(View.VISIBLE);
                holder.uploadProgress.setProgress(art.uploadPercent);
                break;
            case 2:
                holder.uploadStatus.setText(context.getString(R.string.tr_upload_finished));
                holder.uploadProgress.setVisibility(View.GONE);
                break;
            case 3:
                holder.downloadIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.downloadIcon.setImageResource(R.drawable.btn_upload_selector);
                holder.uploadStatus.setText(context.getString(R.string.tr_upload_failed));
                holder.uploadProgress.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Clearing the sort moves the work into the unsorted group in newest-first order. Null is
     * ignored.
     */
    public void resetSort(DubbingArt mArt) {
        if(mArt != null){
            mArt.sort = 0;
            sortData();
        }
    }

    /**
     * Tracks a VIP popup impression; any exception is printed, not thrown.
     */
    private void trackPopupImpression(String page, String popupName) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("event_type", "曝光");
            params.put("page", page);
            params.put("popup_type", "会员弹窗");
            params.put("popup_name", popupName);
            FZSensorsTrack.trackEventMap("app_popup_impression", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Untyped entry to moveToTop. A non-DubbingArt argument throws ClassCastException.
     */
    public void moveToFirst(Object o) {
        moveToTop((DubbingArt) o);
    }

    /**
     * Sends base-class inserts and adds through the local-mode filter.
     */
    @Override
    public void insert(DubbingArt o, int pos) {
        addArtAt(o, pos);
    }

    @Override
    public void add(DubbingArt o) {
        addArt(o);
    }
}
