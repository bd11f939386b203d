package com.sylanix.library.mvp.bookreadfollow.contract;

import com.sylanix.lib_common.base.DataView;

import java.util.Map;

/**
 * Read-follow screen. Results arrive through onSuccess / onError by request code (100 page score,
 * 101 book info, 107 params, 111 upload timeout).
 */
public interface BookReadFollowContract {

    interface ReadFollowView extends DataView {

        /**
         * The uploader was released.
         */
        void onStopped();

        void onRefresh();

        void onParamsLoaded(Map<String, String> params);

        void onProgressUpdate(long current, long total);
    }

    interface Presenter extends com.sylanix.lib_common.base.Presenter<ReadFollowView> {
    }
}
