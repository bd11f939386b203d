/*
 * Loads the course list of one album from NetInterface and hands it to an OnLoadFinishListener, as
 * a ProgressTask whose dialog message is set in the constructor. requestData delegates to
 * fetchCourseList. The object handed to notifyListener is cast to List<Course> and goes through
 * onCoursesLoaded to the listener, together with the task's tag. Each method first asks Robust's
 * PatchProxy whether a patch replaces it, and if so returns the patch's result without running its
 * own body.
 */
package com.prilavex.peiyin.CourseAlbum;

import android.content.Context;

import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GetAlbumCourseListTask extends ProgressTask {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    private int albumId;
    /**
     * May be null; onCoursesLoaded then drops the result without notifying anyone.
     */
    private OnLoadFinishListener listener2;

    public GetAlbumCourseListTask(Context context, String tag, int albumId, OnLoadFinishListener listener) {
        super(context,tag);
        this.setDialogMessage(context.getString(2131823692));
        this.albumId = albumId;
        this.listener2 = listener;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18371,
                new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return fetchCourseList();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18370,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // A null result passes the cast and reaches the listener as null; an object of any other
        // type throws ClassCastException here.
        this.onCoursesLoaded((List<Course>) result);
    }

    public List<Course> fetchCourseList() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18368,
                new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<Course>) proxyResult.result;
        }
        // The two fixed arguments after albumId are passed unchanged on every call; the list comes
        // back exactly as NetInterface returns it.
        return NetInterface.getInstance().getAlbumCourses(albumId, 0, 100);
    }

    public void onCoursesLoaded(List<Course> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18369,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // tag is inherited from ProgressTask, so the listener can tell this load apart from others
        // that share it.
        if (listener2 != null) {
            listener2.onLoadFinished(tag, result);
        }
    }
}
