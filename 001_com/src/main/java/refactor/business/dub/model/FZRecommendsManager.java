/*
 * Keeps two in-memory lists of recommended course videos behind a lazily created singleton. An
 * index picks the list: 0 means the primary list and any other value the secondary one. Callers
 * append with addVideos, read the lists themselves with getVideos and drop one video by id with
 * removeVideo.
 */
package refactor.business.dub.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZICourseVideo;

/**
 * 存储推荐课程
 */
public class FZRecommendsManager {
    private static FZRecommendsManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<FZBaseCourseVideo> primaryVideos = new ArrayList<>();
    private ArrayList<FZBaseCourseVideo> secondaryVideos = new ArrayList<>();

    private FZRecommendsManager() {
    }

    public static FZRecommendsManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31293, new Class[0], FZRecommendsManager.class);
        if (proxy.isSupported) {
            return (FZRecommendsManager) proxy.result;
        }
        // Created on the first call and reused for every later call.
        if (instance == null) {
            instance = new FZRecommendsManager();
        }
        return instance;
    }

    /**
     * Returns the stored list itself, so the caller's changes show up in the manager; getVideos(2)
     * or getVideos(-1) both return the secondary list.
     */
    public ArrayList<FZBaseCourseVideo> getVideos(int i) {
        return i == 0 ? this.primaryVideos : this.secondaryVideos;
    }

    /**
     * Appends in order without checking for duplicates; list must be non-null for addAll.
     */
    public void addVideos(int i, List<FZBaseCourseVideo> list) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), list}, this, changeQuickRedirect, false, 31294, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            if (i == 0) {
                this.primaryVideos.addAll(list);
            } else {
                this.secondaryVideos.addAll(list);
            }
        }
    }

    public void removeVideo(int i, String str) {
        // A null or empty id does nothing. Only the first video whose getId equals str is removed,
        // and the method returns right after list.remove, so the iterator never advances over the
        // changed list.
        if (!PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 31295, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(str)) {
            if (i == 0) {
                Iterator<FZBaseCourseVideo> primaryIterator = this.primaryVideos.iterator();
                while (primaryIterator.hasNext()) {
                    FZICourseVideo video = primaryIterator.next();
                    if (str.equals(video.getId())) {
                        this.primaryVideos.remove(video);
                        return;
                    }
                }
                return;
            }
            Iterator<FZBaseCourseVideo> secondaryIterator = this.secondaryVideos.iterator();
            while (true) {
                if (!secondaryIterator.hasNext()) {
                    return;
                }
                FZICourseVideo video = secondaryIterator.next();
                if (str.equals(video.getId())) {
                    this.secondaryVideos.remove(video);
                    return;
                }
            }
        }
    }
}
