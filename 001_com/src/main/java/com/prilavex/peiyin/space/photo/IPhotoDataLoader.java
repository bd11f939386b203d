/*
 * Defines a serializable source that pages in more image URLs, or reports their end, through a
 * callback.
 */
package com.prilavex.peiyin.space.photo;

import java.io.Serializable;
import java.util.List;

public interface IPhotoDataLoader extends Serializable {

    /**
     * 加载数据
     */
    void loadData(PhotoCallback callback);

    interface PhotoCallback {
        void onDataLoaded(List<String> urlList);
        void onNoMoreData();
    }

}
