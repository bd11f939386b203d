/*
 * Loads a strategy's content list in pages of 20 and plays the audio of one chosen item, keeping
 * that item's state and progress in step with the view. refresh starts over from offset 0, and
 * loadMore moves the offset up by 20. Both then fetch a page and append it to contentList. Each
 * item in the page takes the purchase flag of detailInfo, so setDetailInfo must be called before a
 * non-empty page arrives. For playback, play hands a path to the one shared player. Its prepared
 * listener starts a 100 ms polling loop that writes progress into currentContent and refreshes
 * that row. currentContent must be set before any player callback fires.
 */
package refactor.business.dub.presenter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.welvonor.publicutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.contract.FZStrategyContentContract;
import refactor.business.dub.model.FZStrategyModel;
import refactor.business.dub.model.bean.FZStrategyContentInfo;
import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.business.me.purchase.model.FZMusicPlayer;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZStrategyContentPresenter extends FZBasePresenter implements
        FZStrategyContentContract.IPresenter {

    /**
     * Every loaded page is added to this one list, and getContentList returns the list itself, so
     * the view sees appended items without a fresh copy.
     */
    private List<FZStrategyContentInfo> contentList = new ArrayList<>();
    private FZStrategyDetailInfo detailInfo;
    private FZStrategyContentInfo currentContent;
    private FZStrategyContentContract.IView view;
    private FZStrategyModel model;
    private String strategyId;
    /**
     * Start index of the page being requested, always moved in steps of 20.
     */
    private int offset;
    private Context context;
    private FZMusicPlayer musicPlayer;
    /**
     * True only from the prepared callback until play, stopProgress, release or an error clears
     * it; the polling loop reads progress only while it is set.
     */
    private boolean prepared;

    // Polls the playback progress every 100 ms while the player is prepared
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (musicPlayer != null && prepared) {
                    double progress = musicPlayer.getProgress();
                    // Truncates instead of rounding, e.g. a progress of 0.374 gives 37.
                    int iProgress = (int) (progress * 100);
                    currentContent.progress = iProgress;
                    view.refreshItem(currentContent.position);
                }

                // Reposts even when not prepared, so the loop keeps running until something calls
                // removeMessages(1), as play, stopProgress, release and the error listener do.
                progressHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    };

    public FZStrategyContentPresenter(Context context,
                                      FZStrategyContentContract.IView view,
                                      String strategyId) {
        this.strategyId = strategyId;
        this.view = view;
        this.context = context;
        model = new FZStrategyModel();
        this.view.setPresenter(this);
        // The player and its three listeners are created once here; every later play call reuses
        // them.
        initPlayer();
    }

    private void initPlayer() {
        musicPlayer = new FZMusicPlayer(context);
        musicPlayer.setPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                currentContent.play_state = 3;
                // Polling starts at the same moment as playback, so progress reads only happen
                // after preparation.
                progressHandler.sendEmptyMessage(1);
                musicPlayer.startPlay();
            }
        });
        musicPlayer.setCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops polling and the player before resetting progress to 0, then asks the view
                // to move on to the item after this position.
                stopProgress();
                currentContent.play_state = 5;
                currentContent.progress = 0;
                view.refreshItem(currentContent.position);
                view.playNext(currentContent.position);
            }
        });
        musicPlayer.setErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also invoke
                // the completion listener and auto-advance.
                ToastUtils.show(context, 2131821511);
                progressHandler.removeMessages(1);
                prepared = false;
                musicPlayer.reset();
                currentContent.play_state = 5;
                view.refreshItem(currentContent.position);
                return true;
            }
        });
    }

    @Override
    public void refresh() {
        // Offset, list and loading view are reset before the request, so a new page is never
        // appended to stale items.
        offset = 0;
        view.showLoading();
        contentList.clear();
        loadContents();
    }

    private void loadContents() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getStrategyContents(strategyId, offset, 20),
                new FZNetBaseSubscriber<FZResponse<List<FZStrategyContentInfo>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZStrategyContentInfo>> response) {
                        super.showMiniToastDialog(response);
                        List<FZStrategyContentInfo> data = response.data;
                        // An empty first page shows the empty view; an empty later page only turns
                        // load-more off and keeps the items already shown.
                        if (data == null || data.isEmpty()) {
                            if (contentList.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.setLoadMoreEnabled(false);
                            }
                        } else {
                            setBuyState(data, detailInfo.isBuy());
                            contentList.addAll(data);
                            // Only a full page keeps load-more on; for example, a page of 13 items
                            // is treated as the last one.
                            boolean isEnableLoadMore = data.size() < 20 ? false : true;
                            view.setLoadMoreEnabled(isEnableLoadMore);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        // Undoes the step made by loadMore so that a retry asks for the same page
                        // again; at offset 0, as after a failed refresh, nothing is undone.
                        if (offset > 0) {
                            offset -= 20;
                        }
                        view.showError();
                    }

                    /**
                     * 内容是否已购
                     */
                    private void setBuyState(List<FZStrategyContentInfo> data, boolean isBuy) {
                        for (FZStrategyContentInfo contentInfo : data) {
                            contentInfo.isBuy = isBuy;
                        }
                    }
                }));
    }

    @Override
    public void loadMore() {
        offset += 20;
        loadContents();
    }

    @Override
    public void setDetailInfo(FZStrategyDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    @Override
    public FZStrategyDetailInfo getDetailInfo() {
        return detailInfo;
    }

    @Override
    public List<FZStrategyContentInfo> getContentList() {
        return contentList;
    }

    @Override
    public void setCurrentContent(FZStrategyContentInfo currentContent) {
        this.currentContent = currentContent;
    }

    @Override
    public FZStrategyContentInfo getCurrentContent() {
        return currentContent;
    }

    @Override
    public void play(String path) {
        // Stops polling and clears prepared before switching source, so no progress from the
        // previous track is written; polling starts again from the prepared listener.
        progressHandler.removeMessages(1);
        prepared = false;
        musicPlayer.changeRecord(false, path);
    }

    @Override
    public void resume() {
        // resume and pause leave the polling loop and the prepared flag untouched.
        musicPlayer.startPlay();
    }

    @Override
    public void pause() {
        musicPlayer.pausePlay();
    }

    @Override
    public void stopProgress() {
        progressHandler.removeMessages(1);
        // The player is stopped only if it reached the prepared state; otherwise only the polling
        // is cancelled.
        if (prepared) {
            prepared = false;
            musicPlayer.stopPlay();
        }
    }

    @Override
    public void release() {
        progressHandler.removeMessages(1);
        prepared = false;
        musicPlayer.release();
    }
}
