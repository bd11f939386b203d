/*
 * A lazily created singleton holds the courses picked for a group task, up to maxCount, plus
 * observers that are told the new count after each change. toggleCourse adds or removes a course
 * and then notifies every observer. bindCountView writes a "title(count/max)" label and enables
 * the view only when the count is above zero. Most methods first call Robust's PatchProxy; when it
 * reports the call as supported, they return its result or skip their own body.
 */
package com.prilavex.peiyin.group.task;

import android.content.Context;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddGroupTaskCtrl {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and mutable, so a change applies to every label formatted afterwards.
     */
    public static int titleResId = R.string.course_slash_knowledge_point_with_count;
    /**
     * Cap checked in toggleCourse and shown as the denominator of the label.
     */
    public static int maxCount = 6;
    private static AddGroupTaskCtrl instance;
    /**
     * Keeps the courses in the order they were added.
     */
    private List<Course> courses;
    private final List<AddGroupTaskCtrl.TaskNumObserver> observers;

    private AddGroupTaskCtrl() {
        this.courses = new ArrayList();
        this.observers = new ArrayList();
    }

    private String formatLabel(Context context, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(count)}, this, changeQuickRedirect, false, 24540, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Example: with the default maxCount and a count of 2, the result is the title string
            // followed by "(2/6)".
            return context.getString(titleResId) + "(" + count + "/" + maxCount + ")";
        }
    }

    public static AddGroupTaskCtrl getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24538, new Class[0], AddGroupTaskCtrl.class);
        if (result.isSupported) {
            return (AddGroupTaskCtrl) result.result;
        } else {
            // Created on the first call with no locking; later calls return the same object.
            if (instance == null) {
                instance = new AddGroupTaskCtrl();
            }

            return instance;
        }
    }

    private void notifyObservers() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24546, new Class[0], Void.TYPE).isSupported) {
            Iterator iterator = this.observers.iterator();

            while (iterator.hasNext()) {
                AddGroupTaskCtrl.TaskNumObserver observer = (AddGroupTaskCtrl.TaskNumObserver) iterator.next();
                // Each observer receives the list size after the change.
                observer.onTaskNumChanged(this.courses.size());
            }

        }
    }

    public int getCourseCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24539, new Class[0], Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : this.courses.size();
    }

    public void bindCountView(Context context, TextView countTextView) {
        if (!PatchProxy.proxy(new Object[]{context, countTextView}, this, changeQuickRedirect, false, 24541, new Class[]{Context.class, TextView.class}, Void.TYPE).isSupported) {
            // If either argument is null, nothing happens.
            if (countTextView != null && context != null) {
                int count = this.getCourseCount();
                // A count of zero disables the view, for example so an empty selection cannot be
                // confirmed.
                if (count > 0) {
                    countTextView.setEnabled(true);
                } else {
                    countTextView.setEnabled(false);
                }

                countTextView.setText(this.formatLabel(context, count));
            }

        }
    }

    public void removeObserver(AddGroupTaskCtrl.TaskNumObserver taskNumObserver) {
        if (!PatchProxy.proxy(new Object[]{taskNumObserver}, this, changeQuickRedirect, false, 24548, new Class[]{TaskNumObserver.class}, Void.TYPE).isSupported) {
            // Removing an observer that was never added does nothing.
            if (this.observers.contains(taskNumObserver)) {
                this.observers.remove(taskNumObserver);
            }

        }
    }

    public void startTaskDetail(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24542, new Class[]{Context.class}, Void.TYPE).isSupported) {
            context.startActivity(TaskDetailActivity.createIntent(context));
        }
    }

    /**
     * Returns the live list itself, so changes made through it skip the cap and no observer is
     * notified.
     */
    public List<Course> getCourses() {
        return this.courses;
    }

    public void toggleCourse(Course course) {
        if (!PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 24543, new Class[]{Course.class}, Void.TYPE).isSupported) {
            // contains and remove depend on Course's equals to match a course.
            if (this.courses.contains(course)) {
                this.courses.remove(course);
                this.notifyObservers();
            } else {
                // Adding is refused with a toast once 6 courses are held, but removing still works
                // at the cap.
                if (this.courses.size() >= maxCount) {
                    ToastUtils.show(IShowDubbingApplication.getInstance().getAppContext(), IShowDubbingApplication.getInstance().getAppContext().getString(R.string.max_course_count));
                    return;
                }

                if (!this.courses.contains(course)) {
                    this.courses.add(course);
                    this.notifyObservers();
                }
            }

        }
    }

    public void addObserver(AddGroupTaskCtrl.TaskNumObserver taskNumObserver) {
        if (!PatchProxy.proxy(new Object[]{taskNumObserver}, this, changeQuickRedirect, false, 24547, new Class[]{TaskNumObserver.class}, Void.TYPE).isSupported) {
            // An observer that is already registered is not added again, so each one is notified
            // once per change.
            if (!this.observers.contains(taskNumObserver)) {
                this.observers.add(taskNumObserver);
            }

        }
    }

    /**
     * Callback receiving the new number of selected courses.
     */
    public interface TaskNumObserver {
        void onTaskNumChanged(int count);
    }
}
