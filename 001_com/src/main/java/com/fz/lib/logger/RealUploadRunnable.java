/*
 * Uploads a log file given by the logging library's send step. It hands the file to an
 * UploadLogRunnable, logs the upload result and then removes temporary copies.
 */
package com.fz.lib.logger;

import com.dianping.logan.SendLogRunnable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class RealUploadRunnable extends SendLogRunnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private UploadLogRunnable uploader;
	
	RealUploadRunnable(UploadLogRunnable runnable) {
		uploader = runnable;
	}
	
	@Override
	public void sendLog(File logFile) {
		if (PatchProxy.proxy(new Object[]{logFile}, this, changeQuickRedirect, false, 348, new Class[]{File.class}, Void.TYPE).isSupported) {
			return;
		}
		FZLogger.log("上传日志测试", "日志上传测试结果：" + uploader.upload(logFile));
		// finish() runs before the copy is deleted. Only files whose name contains ".copy" are
		// removed, and other files are left in place.
		finish();
		// 删除上传用的日志副本
		if (logFile.getName()
				.contains(".copy")) {
			logFile.delete();
		}
	}
}
