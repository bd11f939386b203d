package refactor.business.main.videoSubtitle;

import java.util.List;

import refactor.business.dub.model.bean.FZSrt;
import refactor.common.base.FZListDataContract;

/**
 * 字幕搜索: videos whose subtitles contain a searched word.
 */
public interface VideoSubtitleContract {

    interface View extends FZListDataContract.View<Presenter> {

        void setHeadData(VideoSubtitleHead headData);

        /**
         * Called when a refreshed list has been shown.
         */
        void onRefreshDone();
    }

    interface Presenter extends FZListDataContract.Presenter<VideoSubtitle> {

        /**
         * Searches the word again from the first page.
         */
        void searchWord(String word);

        void search();

        /**
         * Reads the srt file named srtName, downloading it from url first when it is not cached,
         * and hands its lines to the listener.
         */
        void downloadSrt(String srtName, String url, OnDownloadListener onDownloadListener);
    }

    interface OnDownloadListener {
        void onSuccess(List<FZSrt> srtList);
    }
}
