/*
 * Loads the paged viewing history for the list screen and deletes selected or all entries. While
 * loading, the album that matches the last audio played is moved to the top, and its audio id and
 * playback percentage are filled in from the local record store. Results go through the inherited
 * success and fail handlers. Deleting splits the selected ids by type into two comma lists and
 * sends them, then notifies the view and refreshes the list.
 */
package refactor.business.main.history.presenter;

import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.main.history.contract.FZHistoryContract;
import refactor.business.main.history.model.FZHistoryModel;
import refactor.business.main.history.model.bean.FZHistoryBean;
import refactor.common.base.FZListDataPresenter;
import refactor.service.db.bean.FZFmAudioRecord;
import refactor.service.db.dao.FZFmAudioRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZHistoryPresenter extends FZListDataPresenter<FZHistoryContract.View, FZHistoryModel, FZHistoryBean>
        implements FZHistoryContract.Presenter {
    public FZHistoryPresenter(FZHistoryContract.View fzYouthExperianceView, FZHistoryModel fzYouthExperianceModel) {
        super(fzYouthExperianceView, fzYouthExperianceModel);
    }

    @Override
    public void loadData() {

        // start and rows are inherited paging fields, passed as the page and the page size.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getHistoryList(start, rows), new FZNetBaseSubscriber<FZResponse<ArrayList<FZHistoryBean>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<ArrayList<FZHistoryBean>> response) {
                FZHistoryBean lastHistory = null;
                //记录最近播放进度
                FZAudioHistory lastAudioHistory = FZAudioPlayManager.getInstance().getLastPlay();
                for (FZHistoryBean bean : response.data) {
                    // Only audio entries whose id equals the last played album match; if several
                    // match, the last one in the list is the one moved to the top.
                    if (lastAudioHistory != null && "audio".equals(bean.type) && lastAudioHistory.albumId.equals(bean.course_show_id)) {
                        bean.audioId = lastAudioHistory.audioId;
                        List<FZFmAudioRecord> fmRecords = FZFmAudioRecordDao.getInstance().findByFmId(bean.course_show_id);
                        // Records are scanned only when the list has entries.
                        if (!FZUtils.isEmpty(fmRecords)) {
                            for (FZFmAudioRecord record : fmRecords) {
                                // Only the record for the last played track supplies the progress;
                                // the first match wins, and its duration is cast to int.
                                if (record.audioId.equals(lastAudioHistory.audioId)) {
                                    bean.progress = calcProgress((int) record.duration, record.progress);
                                    break;
                                }
                            }
                        }
                        lastHistory = bean;
                    }
                }
                // Removing the entry and reinserting it at index 0 moves it to the front without
                // duplicating it.
                if (lastHistory != null) {
                    response.data.remove(lastHistory);
                    response.data.add(0, lastHistory);
                }
                FZHistoryPresenter.this.success(response.data);
            }

            @Override
            public void showToast(String msg) {
                FZHistoryPresenter.this.fail(msg);
            }
        }));
    }

    /**
     * Returns progress as a whole percentage of total, rounded down, and returns 0 when total is 0
     * so nothing divides by zero.
     */
    private int calcProgress(int total, int progress) {
        if (total == 0) {
            return 0;
        }
        int percentage = progress * 100 / total;
        // Progress that rounds down to 0% but is at least 1000 reports 1%: total 200000 and
        // progress 1500 give 150000/200000 = 0, so the result is 1.
        if (percentage == 0) {
            if (progress < 1000) {
                return 0;
            }
            percentage = 1;
        }
        return percentage;
    }

    @Override
    public void deleteHistory(boolean deleteAll) {
        // Both stay null when deleting everything, so the request carries only the flag.
        String ids = null;
        String showByIds = null;
        if (!deleteAll) {
            StringBuffer sb = new StringBuffer();
            StringBuffer showIds = new StringBuffer();
            for (FZHistoryBean bean : dataList) {
                if (bean.isSelectDel) {
                    // Entries of type show go to the second list and every other type goes to ids;
                    // with show entry a and other entries b and c selected, showByIds is a and ids
                    // is b,c.
                    if ("show".equals(bean.type))
                        showIds.append(bean.course_show_id).append(",");
                    else
                        sb.append(bean.course_show_id).append(",");
                }
            }

            // Drops the trailing comma that the append loop leaves.
            if (showIds.length() > 0)
                showIds.delete(showIds.length() - 1, showIds.length());

            if (sb.length() > 0)
                sb.delete(sb.length() - 1, sb.length());

            ids = sb.toString();
            showByIds = showIds.toString();

            // With nothing selected, the user is told to pick entries and no request is sent.
            if (TextUtils.isEmpty(ids) && TextUtils.isEmpty(showByIds)) {
                ToastUtils.show("请选择要删除的足迹");
                return;
            }
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(model.requestDeleteHistory(deleteAll ? 1 : 0, ids, showByIds), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                view.onHistoryDeleted();
                FZHistoryPresenter.this.refresh();
            }

            // On failure only a toast is shown; the list and the selection flags stay as they
            // were.
            @Override
            public void showToast(String msg) {
                ToastUtils.show(msg);
            }
        }));
    }

}
