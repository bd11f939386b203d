/*
 * Fetches a single CourseAlbum by id from NetInterface and reports it to an OnLoadFinishListener,
 * following the same ProgressTask pattern as the album course list task. requestData delegates to
 * fetchAlbumDetail, and the object given to notifyListener is cast to CourseAlbum and forwarded by
 * onAlbumLoaded. Every method can be replaced by a Robust patch, which is checked before its body
 * runs.
 */
package com.prilavex.peiyin.CourseAlbum;

import android.content.Context;

import com.prilavex.peiyin.model.CourseAlbum;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetAlbumDetailTask extends ProgressTask {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held as a long here, while the course list task takes an int album id.
     */
    private long albumId;
    private OnLoadFinishListener listener3;

    public GetAlbumDetailTask(Context context, String tag, long albumId,OnLoadFinishListener listener) {
        super(context,tag);
        this.setDialogMessage(context.getString(2131823692));
        this.albumId = albumId;
        this.listener3 = listener;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18375,
                new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return fetchAlbumDetail();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18374,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // A null result still reaches onAlbumLoaded; any non-CourseAlbum object throws
        // ClassCastException at this cast.
        this.onAlbumLoaded((CourseAlbum) result);
    }

    public CourseAlbum fetchAlbumDetail() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18372,
                new Class[0], CourseAlbum.class);
        if (proxyResult.isSupported) {
            return (CourseAlbum) proxyResult.result;
        }
        // Nothing is caught here, so an exception from the network call propagates out of
        // requestData.
        return NetInterface.getInstance().getCourseAlbum(albumId);
    }

    public void onAlbumLoaded(CourseAlbum result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18373,
                new Class[]{CourseAlbum.class}, void.class).isSupported) {
            return;
        }
        // A null listener means the loaded album is discarded silently.
        if (listener3 != null) {
            listener3.onLoadFinished(tag, result);
        }
    }
}
