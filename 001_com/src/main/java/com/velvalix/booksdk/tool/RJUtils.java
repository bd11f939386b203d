/*
 * Static helpers for an Android book reader SDK: unit and time conversions, URL percent-encoding,
 * network checks, file copying, zip extraction, Gson parsing, drawable tinting and launching the
 * web view activity with intent extras. The only shared state is a static StringBuilder and
 * Formatter that makeTimeString reuses. The file helpers build on inputStreamToOutputStream, which
 * copies bytes without closing either stream, so each caller closes what it opened. hasUpdate
 * compares the SDK manager's stored modify time with the item's yyyyMMddHHmmss string through
 * parseTimeString.
 */
package com.velvalix.booksdk.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.Gson;
import com.velvalix.booksdk.BookSdkManager;
import com.velvalix.booksdk.PreferenceUtil;
import com.velvalix.booksdk.R;
import com.velvalix.booksdk.bean.BookList;
import com.velvalix.booksdk.net.NetUtils;
import com.velvalix.booksdk.ui.RJBaseWebViewActivity;
import com.velvalix.booksdk.ui.CacheKeys;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RJUtils {
	/**
	 * Seven days in milliseconds (604,800,000); the long literal on the last factor makes the
	 * final multiplication use long arithmetic.
	 */
	private static final long SEVEN_DAYS_MILLIS = 7 * 24 * 3600 * 1000L;

	/**
	 * 获取版本号
	 */
	public static int getVersionCode(Context context) {

		// Returned when the package lookup throws, so callers always get a number.
		int versionCode = 100;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(),
					0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// The cast truncates rather than rounds: at density 1.5, 10.3 dp gives 15.45 and returns
		// 15.
		return (int) (dpValue * scale);
	}

	public static float sp2px(Context context, float sp) {
		// scaledDensity includes the user's font scale, and the result stays a float for use as a
		// text size.
		float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return sp * scale;
	}

	/**
	 * 将字符串转为utf-8编码格式
	 * <p/>
	 * 空格转为%20，ASCII字符保持不变，其余字符按utf-8字节进行url编码
	 */
	public static String encodeString(String urlStr) {
		if (TextUtils.isEmpty(urlStr)) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < urlStr.length(); i++) {
			char c = urlStr.charAt(i);
			if (c == ' ') {// 空格转码成%20
				sb.append("%20");
			} else if (c > 0 && c <= 0x7E) {// ASCII字符不做处理
				sb.append(c);
			} else {// 非ASCII码则转换为utf-8的编码格式，并且进行url_encode编码
				byte[] sbBytes = new byte[0];
				int cpLen = Character.charCount(urlStr.codePointAt(i));
				try {
					// A surrogate pair is encoded together as one 4-byte sequence.
					sbBytes = urlStr.substring(i, i + cpLen).getBytes("UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Skips the low surrogate already encoded with its pair; for a BMP character cpLen
				// is 1 and i does not move.
				i += cpLen - 1;
				int len = sbBytes.length;
				for (int j = 0; j < len; j++) {
					int k = sbBytes[j];
					if (k < 0) {// java byte取值范围为-128~127，而utf-8的字节取值范围为0~255
						k += 256;
					}
					sb.append('%');
					// Each byte becomes '%' plus upper-case hex, so 'é' (bytes C3 A9) is emitted
					// as %C3%A9.
					sb.append(Integer.toHexString(k).toUpperCase());
				}
			}
		}

		return sb.toString();
	}

	/**
	 * 判断手机是否连接网络
	 */
	public static boolean isNetworkConnected(Context context) {
		// A null context returns false; isWiFi below has no such guard and needs a non-null
		// context.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isConnected();
			}
		}

		return false;
	}

	/**
	 * 判断手机WIFI网络是否连接
	 */
	public static boolean isWiFi(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			// Reports only whether the active network's type is Wi-Fi; it does not check that the
			// network is connected.
			return (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
		}
		return false;
	}

	/**
	 * 格式化当前时间
	 */
	public static String formatCurrentTime() {
		// Same pattern that parseTimeString reads back; both use the device's default time zone.
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	/**
	 * 转换时间字符串 yyyyMMddHHmmss为long类型
	 */
	public static long parseTimeString(String time) {
		try {
			// Null, empty or unparsable text all yield 0, which hasUpdate relies on.
			if (!TextUtils.isEmpty(time)) {
				return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(time).getTime();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 递归删除目录以及目录中的所有文件
	 */
	public static boolean deleteDir(File dir) {
		// Depth-first: children are deleted before the directory itself, and the first failed
		// deletion returns false and leaves the remaining entries in place. A plain file is simply
		// deleted.
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			if (files != null) {
				for (File item : files) {
					boolean success = deleteDir(item);
					if (!success) {
						return false;
					}
				}
			}

		}

		return dir.delete();
	}

	/**
	 * 将字符串按指定编码写入文件
	 */
	public static void StringToFile(String content, File destFile, String charsetName)
			throws IOException {
		// The whole string is encoded in memory first; an existing destFile is overwritten from
		// the start.
		InputStream in = new ByteArrayInputStream(content.getBytes(charsetName));
		inputStreamToFile(in, destFile);
		in.close();
	}

	/**
	 * 把输入流转为字符串
	 */
	public static String inputStreamToString(InputStream in, String charsetName)
			throws IOException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] temp = new byte[8192];
		int len;
		// Reads to end of stream and holds everything in memory; the caller's stream is left open.
		while ((len = in.read(temp, 0, temp.length)) != -1) {
			baos.write(temp, 0, len);
		}
		String result = new String(baos.toByteArray(), charsetName);
		baos.close();
		return result;
	}

	/**
	 * 解压文件，如果有同名文件出现，直接覆盖
	 */
	public static void unzip(File zipFileName, File outdir, boolean encodeName) throws Exception {
		InputStream input = null;
		OutputStream output = null;
		// The ZipFile is closed when extraction finishes or fails.
		ZipFile zipFile = new ZipFile(zipFileName);
		try {
		// Canonical paths resolve '..' and symbolic links, so the containment check below compares
		// real locations.
		String outdirPath = outdir.getCanonicalPath();
		Enumeration<?> enumeration = zipFile.entries();
		while (enumeration.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) enumeration.nextElement();
			File outFile = new File(outdir, entry.getName());
			String outFilePath = outFile.getCanonicalPath();
			// Rejects any entry that resolves outside outdir and stops the whole extraction.
			// Example: outdir /data/a and entry ../ab/x give /data/ab/x, which fails the prefix
			// test against /data/a/; appending the separator keeps sibling names like this from
			// matching.
			if (!outFilePath.equals(outdirPath)
					&& !outFilePath.startsWith(outdirPath.endsWith(File.separator)
							? outdirPath : outdirPath + File.separator)) {
				throw new IOException("Zip entry outside target dir: " + entry.getName());
			}
			if (entry.isDirectory()) {
				outFile.mkdirs();
			} else {
				if (!outFile.getParentFile().exists()) {
					outFile.getParentFile().mkdirs();
				}
				// Only the file name goes through CacheKeys.encodeFileName; directory names from
				// the archive keep their original form.
				if (encodeName) {
					outFile = new File(outFile.getParentFile(), CacheKeys.encodeFileName(outFile
							.getName()));
				}

				// A failure on one entry is printed and extraction moves on to the next entry, so
				// a partly written file may remain.
				try {
					input = zipFile.getInputStream(entry);
					output = new BufferedOutputStream(new FileOutputStream(outFile));
					inputStreamToOutputStream(input, output);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (input != null) {
						try {
							input.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (output != null) {
						try {
							// Closing the BufferedOutputStream also flushes its buffered bytes to
							// the file.
							output.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		} finally {
			zipFile.close();
		}
	}

	public static boolean renameFile(File old, File newFile) {
		// Returns false without touching anything when the source is null or missing, the target
		// is null, or both are the same path.
		if (old == null || !old.exists()) {
			Log.e(TAG, "rename fail, file not exists: " + old);
			return false;
		}

		if (newFile == null) {
			Log.e(TAG, "rename fail, new file is null");
			return false;
		} else if (old.equals(newFile)) {
			Log.e(TAG, "rename fail, same file needn't rename: " + old);
			return false;
		} else if (newFile.exists()) {
			// An existing target is deleted first, so it is gone even if the later renameTo fails.
			if (!newFile.delete()) {
				Log.e(TAG, "rename fail, new file exists and can't delete: " + newFile);
				return false;
			}

		}

		return old.renameTo(newFile);
	}

	public static void inputStreamToOutputStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024 * 4];
		int length;
		// Stops at end of stream; neither stream is flushed or closed here, which is left to the
		// caller.
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
	}

	public static void inputStreamToFile(InputStream input, File outFile) throws IOException {
		if (!outFile.exists()) {
			outFile.createNewFile();
		}
		// FileOutputStream truncates an existing file; only this stream is closed, not input.
		FileOutputStream fo = new FileOutputStream(outFile);
		try {
			inputStreamToOutputStream(input, fo);
		} finally {
			fo.close();
		}
	}

	private static final String TAG = "NetUtils";

	/**
	 * Shared buffer for makeTimeString; the Formatter writes into it and returns the whole buffer,
	 * hence the reset before each format.
	 */
	private static StringBuilder sFormatBuilder = new StringBuilder();
	private static Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());

	/**
	 * 读取数据
	 */
	public static <T> T parseJsonFile(File file, Class<T> cls) {
		try (InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "utf-8")) {
			Gson mGson = new Gson();
			// Any failure, including a missing file or malformed JSON, is printed and yields null.
			return mGson.fromJson(isr, cls);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static <T> T parseJsonString(String jsonStr, Class<T> cls) {
		// Null or empty text returns null before Gson is created.
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		try {
			Gson mGson = new Gson();
			return mGson.fromJson(jsonStr, cls);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 获取actionbar高度
	 */
	public static int getActionBarHeight(Context context) {
		TypedValue typedValue = new TypedValue();
		// Resolves the theme's actionBarSize attribute and converts its complex dimension to
		// pixels for the current display metrics.
		context.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
		return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources()
				.getDisplayMetrics());
	}

	public static Drawable getDrawableTint(Drawable drawable, int color) {
		drawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTint(drawable, color);
		// SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint; wrap may
		// return a different object, so callers must use the returned drawable.
		DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
		return drawable;
	}

	/** 压缩图片，并保存 */
	public static void compressBmpToFile(Bitmap bmp, int quality, File file) {
		try (FileOutputStream fos = new FileOutputStream(file)) {
			// Always JPEG, with quality passed to Bitmap.compress (0 to 100); errors are printed,
			// not thrown.
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 将播放时间转为字符串 */
	public static String makeTimeString(int duration) {
		sFormatBuilder.setLength(0);
		// Duration is in milliseconds, truncated to whole seconds. Examples: 65000 gives 65 s and
		// "1:05"; 3725000 gives 3725 s and "1:02:05" (1 h, 2 min, 5 s).
		int timeSecond = duration / 1000;
		if (timeSecond < 3600) {
			int minute = (timeSecond / 60);
			int second = (timeSecond % 60);
			return sFormatter.format("%1$d:%2$02d", minute, second).toString();
		} else {
			int hour = (timeSecond / 3600);
			int minute = (timeSecond / 60) % 60;
			int second = (timeSecond % 60);
			return sFormatter.format("%1$d:%2$02d:%3$02d", hour, minute, second).toString();
		}
	}

	/**
	 * 计算文件是否过期（最后修改时间超过7天）
	 */
	public static boolean isFileExpired(File file) {
		// File.lastModified returns 0 for a missing file, so a missing file counts as expired.
		return (System.currentTimeMillis() - file.lastModified()) > SEVEN_DAYS_MILLIS;
	}

	public static String getDeviceId(Context context) {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception here, such as a missing permission, is printed and the initial empty
			// string is returned.
			deviceId = tm.getDeviceId();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return deviceId;
	}

	public static int getThemeColor(Context context, int defaultColor) {
		// A saved colour string takes precedence; otherwise defaultColor is treated as a colour
		// resource id and resolved. Color.parseColor accepts forms such as "#FF0000" and throws
		// IllegalArgumentException on text it cannot parse.
		String colorStr = PreferenceUtil
				.getSharePref(context, "theme_color", null);
		if (TextUtils.isEmpty(colorStr)) {
			defaultColor = ContextCompat.getColor(context, defaultColor);
		} else {
			defaultColor = Color.parseColor(colorStr);
		}

		return defaultColor;
	}

	public static void openEnWord(Context context,String word){
		// A non-empty word is appended to the practice URL with no title; a null or empty word
		// opens the bare practice URL with a fixed title. The last argument, 0 here and 1 in
		// openChWord, becomes the time_type extra.
		if(word!=null&&!word.equalsIgnoreCase("")){
			RJUtils.openView(context,NetUtils.getSingleDcPracticeUrl("" + word), 0);
		}else{
			RJUtils.openView(context,NetUtils.getSingleDcPracticeUrl(""),
					"单词练",0);
		}
	}

	public static void openChWord(Context context,String word){
		if(word!=null&&!word.equalsIgnoreCase("")){
			RJUtils.openView(context,NetUtils.getSingleSzPracticeUrl("" + word), 1);
		}else{
			RJUtils.openView(context,NetUtils.getSingleSzPracticeUrl(""), "生字练", 1);
		}
	}

	public static String getUserAgent(Context context) {
		return NetUtils.getDefaultUserAgent(context) + " rjdd/Android/"
				+ NetUtils.getVersionName(context);
	}

	/**
	 * The short overloads fill the remaining parameters with null or 0, and those without
	 * time_type pass -1.
	 */
	public static void openView(Context context, String uploadUrl,int time_type) {
		openView(context, uploadUrl, null, 0,null, null, 0, 0,time_type);
	}
	public static void openView(Context context, String uploadUrl) {
		openView(context, uploadUrl, null, 0,null, null, 0, 0,-1);
	}

	public static void openView(Context context, String uploadUrl,String viewName,int time_type) {
		openView(context, uploadUrl, null, 0,viewName, null, 0, 0,time_type);
	}
	public static void openView(Context context, String uploadUrl,String viewName) {
		openView(context, uploadUrl, null, 0,viewName, null, 0, 0,-1);
	}
	/**
	 * @param lightness     亮度：0~255
	 */
	public static void openView(Context context, String uploadUrl, String uploadMessage,
								final float keepLight, String viewName, String parentViewName, int needTab, int lightness, int time_type) {
		// Values reach RJBaseWebViewActivity only as intent extras under these string keys;
		// lightness is documented as 0 to 255.
		Intent intent = new Intent(context, RJBaseWebViewActivity.class);
		intent.putExtra("uploadUrl", uploadUrl);
		intent.putExtra("view_name", viewName);
		intent.putExtra("parent_view_name", parentViewName);
		intent.putExtra("keep_light", needTab);
		intent.putExtra("lightness", lightness);
		intent.putExtra("time_type", time_type);
		context.startActivity(intent);
	}
	public static int getStatusBarHeight(Context context) {
		// Looks up the platform's status_bar_height dimension by name; resourceId is 0 when it
		// does not exist.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		int height = 0;
		// height stays 0 when the lookup fails, which selects the 25 dp fallback on return.
		if (resourceId > 0) {
			height = context.getResources().getDimensionPixelSize(resourceId);
		}
		return height == 0 ? RJUtils.dp2px(context,25) : height;//修复部分手机获取不到statusbarheight
	}

	public static boolean isDownloaded(BookList.Item item){

		return  BookSdkManager.getInstance().isDownloaded(item.bookid);
	}


	public static boolean hasUpdate(BookList.Item item) {
		long time=BookSdkManager.getInstance().readBookModifyTime(item.bookid);
		// A stored time of 0 leaves item.hasUpdate unchanged. Otherwise an update exists when the
		// stored time is older than the item's modifytime, and an unparsable modifytime parses to
		// 0 and never reports one.
		if(time!=0) item.hasUpdate=time<RJUtils.parseTimeString(item.modifytime);
		return item.hasUpdate;
	}

}
