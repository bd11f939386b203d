/*
 * Keeps two static, in-memory course tables keyed by course id: the course downloading now and the
 * courses waiting. Only one course may download at a time, so addCourseToDownloadQueue either
 * claims that slot or moves the course to the waiting table with state 3. CacheCourseService frees
 * the slot and takes waiting courses in insertion order. Each change to the waiting table
 * broadcasts the course.
 */
package com.prilavex.peiyin.download;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.course.Course;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 下载队列管理器类
 */
public class DownloadQueueManager {
	// ----------正在下载的课程----------
	private static HashMap<Long, Course> downloadingcourses = new HashMap<Long, Course>();
	
	/**
	 * 判断课程是否在下载队列
	 * @param courseid courseid
	 * @return 如果课程在下载队列中，返回true；否则返回false
	 */
	public static boolean isCourseInDownloadQueue(long courseid) {
		return downloadingcourses.containsKey(courseid);
	}
	
	/**
	 * 根据课程id在下载队列中查找课程
	 * @param courseid courseid
	 * @return 如果在下载队列中找到课程，则返回课程；否则返回null
	 */
	public static Course getCourseByCourseIdFromDownloadQueue(long courseid) {
		return downloadingcourses.get(courseid);
	}
	
	/**
	 * 判断课程能否向下载队列中添加课程，即判断下载队列是否已满；如果下载队列还有剩余空间，那么可以添加；如果已经满了，那么不可插入。
	 * @return 如果可以添加，返回true；否则返回false
	 */
	private static boolean canInsertInDownloadQueue() {
		// Capacity is one: while a course is downloading, every further add goes to the waiting
		// queue.
		return downloadingcourses.size() < 1;
	}
	
	/**
	 * 向下载队列中加入一个课程。如果可以插入则直接插入；否则加入等待下载队列
	 * @param course 待加入下载队列的课程
	 */
	public static boolean addCourseToDownloadQueue(Course course) {
		if (canInsertInDownloadQueue()) {
			downloadingcourses.put(course.id, course);
			return true;
		}
		
		addCourseToWillDownloadQueue(course);
		return false;
	}
	
	/**
	 * 从下载队列中删除一个课程
	 * @param course 待移除课程
	 */
	public static void removeCourseFromDownloadQueue(Course course) {
		downloadingcourses.remove(course.id);
	}
	
	/**
	 * 清空下载队列
	 */
	public static void clearDownloadQueue() {
		downloadingcourses.clear();
	}
	
	// ----------等待下载的课程----------
	private static HashMap<Long, Course> willdownloadcourses = new LinkedHashMap<Long, Course>();
	
	/**
	 * 判断课程是否存在等待下载队列
	 * @param courseid courseid
	 * @return 如果队列中存在，返回true；否则返回false
	 */
	public static boolean isCourseInWillDownloadQueue(long courseid) {
		return willdownloadcourses.containsKey(courseid);
	}
	
	/**
	 * 在等待下载队列中根据课程id查找课程
	 * @param courseid courseid
	 * @return 如果课程在队列中存在，返回课程；否则返回null
	 */
	public static Course getCourseByCourseIdFromWillDownloadQueue(long courseid) {
		return willdownloadcourses.get(courseid);
	}
	
	/**
	 * 向等待下载队列中加入一个课程
	 * @param course course
	 */
	public static void addCourseToWillDownloadQueue(Course course) {
		course.download_state = 3L;
		willdownloadcourses.put(course.id, course);
		sendBroadCast(course);
	}
	
	/**
	 * 从等待下载队列中删除一个课程
	 * @param course 待移除课程
	 */
	public static void removeCourseFromWillDownloadQueue(Course course) {
		// Resets state to 0 even when the course is being moved into the download slot; its first
		// progress update then sets 2.
		course.download_state = 0L;
		willdownloadcourses.remove(course.id);
		sendBroadCast(course);
	}
	
	/**
	 * 在等待下载队列中取出一个课程
	 * @return 返回取出的课程，如果已经空了，则返回null
	 */
	public static Course getFirstCourseFromWillDownloadQueue() {
		if (!willdownloadcourses.isEmpty()) {
			// Returns the entry without removing it; the caller removes it after taking the slot.
			return willdownloadcourses.values().iterator().next();
		}
		
		return null;
	}
	
	/**
	 * 清空等待下载队列
	 */
	private static void clearWillDownloadQueue() {
		willdownloadcourses.clear();
	}
	
	/**
	 * 从下载队列或等待下载队列中删除指定课程
	 */
	public static void removeDownloadCourse(List<Course> list) {
		// Drops entries from both tables with no state change and no broadcast.
		for (Course c : list) {
			downloadingcourses.remove(c.id);
			willdownloadcourses.remove(c.id);
		}
	}
	
	/**
	 * 清空下载队列和等待下载队列
	 */
	private static void clearAll() {
		clearDownloadQueue();
		clearWillDownloadQueue();
	}
	
	private static void sendBroadCast(final Course course) {
		// Uses the application context because these static methods have none of their own. The
		// action and extra key match the service's broadcasts.
		BroadCastReceiverUtil.sendBroadcast(IShowDubbingApplication.getInstance().getContext(), "com.welvonor.peiyin.download", "Course", course);
	}
}
