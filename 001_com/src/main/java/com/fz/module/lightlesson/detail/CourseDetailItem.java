/*
 * Models one step of a lesson with completion and lock flags, plus three subclasses that each add
 * a single URL: Video a video address, Explain and Teacher a web page address. The flags are
 * mutable through setters while the URLs are fixed at construction. The class is Serializable, so
 * instances and their subclass URL fields can be put into Intents or bundles. The static
 * changeQuickRedirect fields are not part of that serialized state.
 */
package com.fz.module.lightlesson.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CourseDetailItem implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private boolean isComplete;//是否完成
	private boolean isLock;//是否锁住了

	public CourseDetailItem(boolean isComplete, boolean isLock) {
		this.isComplete = isComplete;
		this.isLock = isLock;
	}

	/**
	 * Video step; videoUrl is stored as given and may be null.
	 */
	public static class Video extends CourseDetailItem {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String videoUrl;

		public Video(boolean isComplete, boolean isLock, String videoUrl) {
			super(isComplete, isLock);
			this.videoUrl = videoUrl;
		}

		public String getVideoUrl() {
			return videoUrl;
		}


	}

	/**
	 * Explain step pointing at a web page through webUrl.
	 */
	public static class Explain extends CourseDetailItem {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String webUrl;

		public Explain(boolean isComplete, boolean isLock, String webUrl) {
			super(isComplete, isLock);
			this.webUrl = webUrl;
		}

		public String getWebUrl() {
			return webUrl;
		}


	}

	/**
	 * Teacher step with the same shape as Explain, a single web page URL.
	 */
	public static class Teacher extends CourseDetailItem {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String webUrl;

		public Teacher(boolean isComplete, boolean isLock, String webUrl) {
			super(isComplete, isLock);
			this.webUrl = webUrl;
		}

		public String getWebUrl() {
			return webUrl;
		}


	}
	public boolean isComplete() {
		return isComplete;
	}

	public boolean isLock() {
		return isLock;
	}

	/**
	 * Flags can change after construction, so a shared instance reflects updates made elsewhere.
	 */
	public void setComplete(boolean complete) {
		isComplete = complete;
	}

	public void setLock(boolean lock) {
		isLock = lock;
	}
}
