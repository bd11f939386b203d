/*
 * Holds one activity as parsed fields and works out its phase from startTime and endTime, compared
 * as seconds against the current clock. statusString gives a short phase label and timeString
 * gives a countdown. Both also store the phase in status, so that field reflects whichever of them
 * ran last.
 */
package com.fz.ugc.model.bean;

import com.fz.lib.utils.FZUtils;

public class UGCActivityBean  implements IKeep{

    public String id;
    public String url;
    public long startTime;
    public long endTime;
    public String pic;
    public String title;
    public String creativeType;
    public String participation;

    public String nickname;
    public long createTime;
    public String num;
    public String shufflingPic;
    public String subtitle;

    public static final int WAITING_STATUS = 0;//倒计时
    public static final int STARTING_STATUS = 1;//进行中
    public static final int END_STATUS = 2;//结束


    public int status;

    /**
     * A start equal to now already counts as running, and an end equal to now counts as ended.
     */
    public String statusString(){
        long start = Long.valueOf(startTime);
        long end = Long.valueOf(endTime);
        long time = System.currentTimeMillis() / 1000;
        if (start > time){
            status = WAITING_STATUS;
            return "即将进行";
        }else if (end > time){
            status = STARTING_STATUS;
            return "正在进行";
        }else {
            status = END_STATUS;
            return "已结束";
        }
    }

    public String timeString() {
        long start = Long.valueOf(startTime);
        long end = Long.valueOf(endTime);
        long time = System.currentTimeMillis() / 1000;
        if (start > time){
            // Only the first three entries of the returned array are used, filling the days, hours
            // and minutes slots of the format.
            int[] params = FZUtils.getTimeDifference(time, start);
            status = WAITING_STATUS;
            return String.format("距离开始: %1$d天%2$d小时%3$d分", params[0], params[1], params[2]);
        }else if (end > time){
            int[] params = FZUtils.getTimeDifference(time, end);
            status = STARTING_STATUS;
            return String.format("距离结束: %1$d天%2$d小时%3$d分", params[0], params[1], params[2]);
        }else {
            status = END_STATUS;
            return "已结束";
        }
    }

}
