/*
 * Writes log lines to a small rotating set of timestamp-named files and builds the text for log,
 * system-info and crash entries. logToFile drives the flow: it checks storage and the log root,
 * deletes entries whose names fail isLogFileNameValid, counts what remains, then picks a target
 * file by count and total size, creating a new one when a limit is reached. A new file starts with
 * the header from buildSysInfoLog ahead of the line from buildLineLog. File names carry the
 * creation time in milliseconds between the last underscore and the last dot, which
 * getLeastOrOldestLogFile parses to find the newest or oldest file. The class holds no state of
 * its own; all methods are static.
 */
package com.welvonor.publicutils.log.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.uitls.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LogFactroy {

	public static final int	FILE_MAX_NUM 	= 	3;
	public static final long BASE_UNIT		=	1024;
	/**
	 * Integer division gives 341, so the one-file limit BASE_SIZE * BASE_UNIT is 349,184 bytes and
	 * the three-file limit is 1,047,552 bytes.
	 */
	public static final long BASE_SIZE		=	BASE_UNIT/3;
	private static final String TAG 		= 	"LogFactroy";

	public static String getLogRootPath() {
		String logPath = null;
		logPath = FilePathUtils.getLogPath();
		return logPath;
	}

	/**
	 * 创建log文件路径
	 */
	public static String createLogFilePath(){
		String filePath = null;
		String logPath =  FilePathUtils.getLogPath();
		// An empty string is returned when no log directory is available.
		if(TextUtils.isEmpty(logPath))
		{
			filePath = "";
		}
		else
		{
			long curTime = System.currentTimeMillis();
			// The hh field is the 12-hour clock, so ordering relies on the millisecond suffix, not
			// on the date text.
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd-hh-mm-ss");
			String curDateStr = formatter.format(curTime);
			filePath = logPath + "/" + curDateStr + "_" + curTime + ".log";
		}

		return filePath;
	}


	/**
	 * 创建crash文件路径
	 */
	public static String createCrashFilePath(){
		String filePath = null;
		String logPath =  FilePathUtils.getCrashPath();
		if(TextUtils.isEmpty(logPath))
		{
			filePath = "";
		}
		else
		{
			long curTime = System.currentTimeMillis();
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd-hh-mm-ss");
			String curDateStr = formatter.format(curTime);
			filePath = logPath + "/" + curDateStr + "_" + curTime + ".crash";
		}

		return filePath;
	}

	/**
	 * 判断一个log文件名是否合法，如果不合法需要删除
	 * @return 文件名合法返回true，不合法返回false
	 */
	public static boolean isLogFileNameValid(String fileName) {
		boolean legal = true;
		// Names shorter than 7 characters fail even when they end in .log, and any other extension
		// fails too, so logToFile deletes them.
		if(TextUtils.isEmpty(fileName) ||
				fileName.length() < 7 ||
				!fileName.endsWith(".log"))
		{
			Log.d(TAG, "isLogFileNameValid:false");
			legal = false;
		}
		return legal;
	}

	/**
	 * 构造记录机器属性的日志
	 */
	public static String buildSysInfoLog(Context context,String LINE_SEPARATOR) {

		// LogSettings.userName is read at call time, so the header shows whatever name is set when
		// a new file starts.
		String date = new Date().toString();
		String sysInfo = AppUtils.buildSystemInfo(context);
		String userInfo = "username:" + LogSettings.userName;
		StringBuilder builder = new StringBuilder();
		builder.append(date).append(LINE_SEPARATOR)
				.append(sysInfo).append(LINE_SEPARATOR)
				.append(userInfo).append(LINE_SEPARATOR)
				.append("#--------------------------info end----------------------------------#")
				.append(LINE_SEPARATOR);

		return builder.toString();
	}

	/**
	 * 构造每行log的格式
	 */
	public static String buildLineLog(int logType,String tag,String msg,String LINE_SEPARATOR){
		String logLine = "";
		long curTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd hh:mm:ss:SSS");
		String dateStr = formatter.format(curTime);

		// An unknown level gives an empty letter, which leaves two spaces between the time and the
		// tag.
		logLine = dateStr + " "+ getLevelTag(logType) + " "+ tag + ":" + msg + LINE_SEPARATOR;

		return logLine;
	}

	/**
	 * 拼接crash日志, 包括：android的Runtime信息、调用栈、activity栈
	 */
	public static String buildCrashLog(String stack,ArrayList<WeakReference<Activity>> mActivityStack) {

		StringBuilder builder = new StringBuilder();
		// The stack text follows the AndroidRuntime marker on the same line.
		builder.append("#").append(new Date().toString()).append("\n")
		.append("#-------AndroidRuntime-------").append(stack).append("\n")
		.append("#-------activity_stack-------").append("\n")
		.append(buildActivityStack(mActivityStack))
		.append("#end");

		return builder.toString();
	}

	/**
	 * 拼接activity栈的日志格式
	 */
	private static String buildActivityStack(ArrayList<WeakReference<Activity>> mActivityStack) {
		String stack = null;
		StringBuilder buffer = new StringBuilder();
		int size = mActivityStack.size();
		if(size == 0){
			stack = "";
		}
		else
		{
			// Each entry gets its index even when its reference is null or cleared, so positions
			// in the stack stay visible.
			for(int i =0;i<size;i++){
				buffer.append(i).append(":");
				WeakReference<Activity> ref = mActivityStack.get(i);
				if(ref != null){
					Activity activity = ref.get();
					if(activity != null){
						buffer.append(activity.toString());
					}
				}
				buffer.append("\n");
			}

			stack = buffer.toString();
		}

		return stack;
	}

	/**
	 * 获取log级别字符串
	 */
	private static String getLevelTag(int mLogLevel){
		String levelTag = "";
		// Maps the five android.util.Log priorities to one letter; any other value, such as
		// ASSERT, gives an empty string.
		switch (mLogLevel) {
			case Log.VERBOSE:
				levelTag = "V";
				break;
			case Log.DEBUG:
				levelTag = "D";
				break;
			case Log.INFO:
				levelTag = "I";
				break;
			case Log.WARN:
				levelTag = "W";
				break;
			case Log.ERROR:
				levelTag = "E";
				break;
			default:
				break;
		}
		return levelTag;
	}

	/**
	 * 一行的log进行加密（目前原样返回）
	 */
	public static String encrypt(String oriLog){
		// logToFile sends every write, header included, through this method, so changing it
		// changes all file content.
		String log = oriLog;
		return log;
	}

	/**
	 * 将日志写入文件
	 */
	public static void logToFile(Context context,String mTag, String mMsg, int mLogLevel){

		// Returns without writing when there is no SD card, no log root or no context.
		if(!AppUtils.existSDCard() || TextUtils.isEmpty(getLogRootPath()) ||
				null == context)
		{
			Log.d(TAG, "log2File,param error.");
			return;
		}
		Log.d(TAG, "log2File,LogFactroy.getLogRootPath():" + getLogRootPath());
		try {
			File rootDir = new File(getLogRootPath());
			// Number of files left after cleanup; 0 means a new file with a header will be
			// created.
			int fileNum = 0;
			if (!rootDir.exists()) {
				Log.d(TAG, "log2File,rootDir not exist..");
				rootDir.mkdirs();
                Log.d(TAG, "log2File,rootDir createNewFile..");
				fileNum = 0;
			} else {

				String[] listName = rootDir.list();
				Log.d(TAG, "log2File,rootDir has file:" + listName);
				//判断文件名是否有效，无效则需要删除
				if(listName != null && listName.length != 0)
				{
					for(int i =0;i<listName.length;i++)
					{
						if(!isLogFileNameValid(listName[i]))
						{
							File temp = new File(rootDir.getPath() + "/" + listName[i]);
							Log.d(TAG, "log2File,path:"+ rootDir.getPath() + "/" + listName[i]);
							FileUtils.delete(temp);
							Log.d(TAG, "log2File,delete:" + listName[i]);
						}
					}

					// This is listed again after invalid names are deleted, so the count only
					// covers .log files. Over FILE_MAX_NUM files, the whole directory is deleted.
					// The directory is then recreated before writing goes to createNewFile.
					File[] files = rootDir.listFiles();
	                //文件个数大于FILE_MAX_NUM直接删除根目录文件
	                if(files != null && files.length > FILE_MAX_NUM)
	                {
	                	Log.d(TAG, "log2File,last files num:" + files.length);
	                	FileUtils.delete(rootDir);
	                	rootDir.mkdirs();
	                	fileNum = 0;
	                }
	                else if(files != null && files.length != 0)
	                {
	                	Log.d(TAG, "log2File,last files num:" + files.length);
	                	fileNum = files.length;
	                }
	                else
	                {
	                	Log.d(TAG, "log2File,last files num:0");
	                	fileNum = 0;
	                }
				}
				else
				{
					// An empty directory also leads to a new file.
					fileNum = 0;
				}
			}

			// The line is built before the file is chosen so that a header can be put in front of
			// it when a new file is made.
			String writeMsg = buildLineLog(mLogLevel, mTag, mMsg, LogFactroy.getLineSeparator());

			File logFile;

			if(fileNum == 0){
				//如果无日志文件，则新建
				logFile = createNewFile();
                Log.d(TAG, "log2File,create 1file.");
				writeMsg = addSysInfoToMsg(writeMsg,context);
			}
			else
			{
				//获取目录下的文件名及所有文件的总大小进行判断
				String[] nameList = rootDir.list();
                // Total bytes across all entries, compared against the limits below.
                long fileSize = getFilesSize(rootDir.listFiles());
				// Example: three files totalling at least 1,047,552 bytes cause the oldest to be
				// deleted and a fresh one created, keeping three files; three files under that
				// total fall through to the last branch and append to the newest.
				if(nameList != null && nameList.length >= FILE_MAX_NUM && fileSize >= FILE_MAX_NUM * BASE_SIZE * BASE_UNIT)
				{
					//如果所有文件的大小值超过规定值，则删除最早创建的文件
					Log.d(TAG, "log2File,size beyond limit.");
					deleteOldestFile(nameList,rootDir.getPath());
					Log.d(TAG, "log2File,deleteOldestFile..");

					logFile = createNewFile();
					Log.d(TAG, "log2File,create 3file..");
					writeMsg = addSysInfoToMsg(writeMsg,context);
				}
				//日志文件个数为2时，判断总大小是否达到两个文件的上限
				else if(nameList != null && nameList.length == 2 && fileSize >= 2 * BASE_SIZE * BASE_UNIT)
				{
					logFile = createNewFile();
					Log.d(TAG, "log2File,create 3file.");
					writeMsg = addSysInfoToMsg(writeMsg,context);
				}
				//日志文件个数为1时，判断文件大小是否达到单个文件的上限
				else if(nameList != null && nameList.length == 1 && fileSize >= BASE_SIZE * BASE_UNIT)
				{
					logFile = createNewFile();
					Log.d(TAG, "log2File,create 2file.");
					writeMsg = addSysInfoToMsg(writeMsg,context);

				}
				else{
					Log.d(TAG, "log2File,getLeastLogFile.");
					// Below every limit, appends to the file whose name carries the largest
					// millisecond stamp.
					logFile = getLeastOrOldestLogFile(false, nameList, rootDir.getPath());
				}

			}
			// Append mode keeps earlier lines, and the writer encodes as UTF-8.
			FileOutputStream outputStream = new FileOutputStream(logFile, true);
			OutputStreamWriter out = new OutputStreamWriter(outputStream, "utf-8");
			//加密内容
			out.write(LogFactroy.encrypt(writeMsg));
			out.flush();
			outputStream.flush();
			outputStream.close();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    /**
     * Null or empty input gives 0; otherwise the bytes of every entry are summed.
     */
    private static long getFilesSize(File[] files) {
        long totalSize = 0;
        if(files ==null || files.length == 0)
            return totalSize;
        try {
            for(int i = 0; i < files.length; i++) {
                FileInputStream fis = new FileInputStream(files[i]);
                // available() stands in for the file length here. Each stream is closed after
                // reading. Any failure makes the total 0, which means no new file is rotated in.
                long size = fis.available();
                fis.close();
                totalSize += size;
            }
        } catch (Exception e){
            e.printStackTrace();
            return 0;
        }
        return totalSize;
    }

    /**
     * Builds a fresh timestamped path and creates the file if absent; an I/O error returns null
     * instead of throwing.
     */
    private static File createNewFile(){
		String logPath = LogFactroy.createLogFilePath();
		File logFile = new File(logPath);
		try {
			if (!logFile.exists()) {
				logFile.createNewFile();
                Log.d(TAG, "createNewFile.. ");
			}
		} catch (Exception e) {
			e.printStackTrace();
			logFile = null;
		}
		return logFile;
	}

	/**
	 * The header goes in front so it is the first text in a new file.
	 */
	private static String addSysInfoToMsg(String writeMsg, Context context) {
		String sysInfo = LogFactroy.buildSysInfoLog(context, LogFactroy.getLineSeparator());
		writeMsg = sysInfo + writeMsg;
		return writeMsg;
	}

	/**
	 * 删除最早创建的文件
	 */
	private static void deleteOldestFile(String[] nameList, String rootDir) {
		// Deletes only the file with the smallest millisecond stamp; if any name cannot be parsed,
		// the search returns null and nothing is deleted.
		if(nameList != null && nameList.length > 0 && !TextUtils.isEmpty(rootDir))
		{
			File file = getLeastOrOldestLogFile(true, nameList, rootDir);

			if(file != null)
				FileUtils.delete(file);
		}

	}

	/**
	 * 返回最新或者最旧的log日志文件（按文件名中的时间戳判断）
	 */
	private static File getLeastOrOldestLogFile(boolean isOldest,String[] nameList,String rootDir){
		File myFile = null;
		if(nameList != null &&nameList.length > 0)
		{
			try
			{
				// The first name is the starting candidate; for example, x_1500.log yields the
				// stamp 1500.
				int firstIndex = nameList[0].lastIndexOf("_") + 1;
				int lastIndex = nameList[0].lastIndexOf(".");
				String dts = nameList[0].substring(firstIndex,lastIndex);
				int dtsIndex = 0;
				long longDts = Long.parseLong(dts);
				// Empty names are skipped. A name with no dot, or whose stamp is not a number,
				// throws, and the whole search returns null. Strict comparisons keep the earlier
				// index on ties: stamps 300, 100 and 200 give index 1 for oldest and index 0 for
				// newest.
				for(int i =1;i<nameList.length;i++)
				{
					if(!TextUtils.isEmpty(nameList[i]))
					{
						firstIndex = nameList[i].lastIndexOf("_") + 1;
						lastIndex = nameList[i].lastIndexOf(".");
						String timeStr = nameList[i].substring(firstIndex, lastIndex);
						Log.d(TAG, "getLeastLogFile,timeStr:" + timeStr);
						long longTimeStr = Long.parseLong(timeStr);
						if(isOldest)
						{
							if(longTimeStr < longDts)
							{
								dts = timeStr;
								longDts = longTimeStr;
								dtsIndex = i;
							}
						}
						else
						{
							if(longTimeStr > longDts)
							{
								dts = timeStr;
								longDts = longTimeStr;
								dtsIndex = i;
							}
						}

					}
				}

				if(!TextUtils.isEmpty(dts))
				{
					myFile = new File(rootDir + "/" + nameList[dtsIndex]);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return myFile;
	}

	/**
	 * 获取各平台换行符
	 */
	private static String getLineSeparator() {
		// Falls back to a plain newline when the property is missing.
		String LINE_SEPARATOR = System.getProperty("line.separator");
		if (LINE_SEPARATOR == null) {
			LINE_SEPARATOR = "\n";
		}
		return LINE_SEPARATOR;
	}

}
