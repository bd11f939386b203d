/*
 * Loads one Course by its id on a background thread and passes it to an OnLoadFinishListener under
 * the literal tag "GetCourseTask". The wait dialog stays on, since this constructor keeps
 * ProgressTask's default showDialog of true. notifyListener is overridden, so the base class
 * listener and tag are bypassed and handleCourse does the reporting.
 */
package com.prilavex.peiyin.task;

import android.app.Activity;

import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.net.NetInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetCourseTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long courseId;
    private OnLoadFinishListener loadFinishListener;

    public GetCourseTask(Activity context, OnLoadFinishListener listener, long course) {
        super(context);
        this.loadFinishListener = listener;
        this.courseId = course;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26646, new Class[0], Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        return requestCourse();
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26645, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        handleCourse((Course) result);
    }

    public Course requestCourse() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26643, new Class[0], Course.class);
        if (patchProxyResult.isSupported) {
            return (Course) patchProxyResult.result;
        }
        // ProgressTask.doInBackground catches any exception thrown here and then yields null, so
        // handleCourse can receive a null Course.
        return NetInterface.getInstance().getCourse(this.courseId);
    }

    public void handleCourse(Course course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 26644, new Class[]{Course.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no listener the loaded course is discarded. A listener that is set is called even
        // when the course is null.
        if (this.loadFinishListener != null) {
            this.loadFinishListener.onLoadFinished("GetCourseTask", course);
        }
    }
}
