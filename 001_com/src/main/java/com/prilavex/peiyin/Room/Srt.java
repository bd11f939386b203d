/*
 * Serializable record for one subtitle line: its begin and end times, text, and paths and lengths
 * for a recording tied to it. Accessors are plain except getTimeLen, which derives the length from
 * the times and caches it, and toString, which can be replaced by a Robust patch.
 */
package com.prilavex.peiyin.Room;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class Srt implements Serializable{
	// Robust hot-patch redirect
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
	private int beginTime;
	private int endTime;
	private int timeLen;
	private String srtBody;
	private int recordDataLen;
	private String recordFilePath;
	private String recordFilePathOri;
    private int totalDataLen;
    
	public int getBeginTime() {
		return beginTime;
	}
	public int getEndTime() {
		return endTime;
	}
	public int getRecordDataLen() {
		return recordDataLen;
	}
	public String getRecordFilePath() {
		return recordFilePath;
	}

	public String getRecordFilePathOri() {
		return recordFilePathOri;
	}

	public String getSrtBody() {
		return srtBody;
	}
	/**
	 * Derives the length from the times instead of returning the stored field directly, and writes
	 * the result back into timeLen.
	 */
	public int getTimeLen() {
		// A negative begin or a non-positive end counts as unset and gives 0; for example begin -1
		// or end 0 both return 0 without touching timeLen.
		if(beginTime < 0 || endTime <= 0 ){
			return 0;
		}
		// Reversed times also give 0 and leave timeLen unchanged.
		if(endTime < beginTime){
			return 0;
		}else{
			// Example: begin 1000, end 2500 returns 1500 and stores it; equal times return 0.
			return timeLen = endTime - beginTime;
		}
	}
	public int getTotalDataLen(){
		return totalDataLen;
	}
	public void setBeginTime(int beginTime) {
		this.beginTime = beginTime;
	}
	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}
	public void setRecordDataLen(int recordDataLen) {
		this.recordDataLen = recordDataLen;
	}
	public void setRecordFilePath(String recordFilePath) {
		this.recordFilePath = recordFilePath;
	}

	public void setRecordFilePathOri(String recordFilePathOri) {
		this.recordFilePathOri = recordFilePathOri;
	}
	public void setSrtBody(String srtBody) {
		this.srtBody = srtBody;
	}
	public void setTotalDataLen(int totalDataLen){
		this.totalDataLen = totalDataLen;
	}
	@Override
	public String toString() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18519,
				new Class[0], String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// Example: begin 1000, end 2500, body "Hi" gives "1000:2500:Hi".
		return beginTime + ":" + endTime + ":" + srtBody;
	}
}
