/*
 * Records daily usage totals in shared preferences and builds one JSON report from them. Three
 * keys hold JSON arrays of per-date totals in seconds (SDK running time, English exercise and
 * Chinese exercise), and read_time holds per-book, per-date reading totals. Each save reads its
 * array, adds to today's entry or appends a new one, and writes the whole array back. getJsonStr
 * joins the lists by date, driven by the running-time list, and clearTime empties all four keys.
 */
package com.velvalix.booksdk.tool;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velvalix.booksdk.PreferenceUtil;
import com.velvalix.booksdk.bean.ReadTimeBean;
import com.velvalix.booksdk.bean.TimeStatisBean;
import com.velvalix.booksdk.bean.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticsUtils {
    public static void saveAppTime(Context context, long durtime) {
        saveTime(context, durtime, "sdk_running_time_str");

    }

    public static void saveEnTime(Context context, long durtime) {
        saveTime(context, durtime, "en_exercise_duration_str");

    }

    public static void saveCnTime(Context context, long durtime) {
        saveTime(context, durtime, "cn_exercise_duration_str");

    }

    /**
     * Empties all four keys; later reads treat an empty string as an empty list.
     */
    public static void clearTime(Context context) {
        PreferenceUtil.setSharePref(context, "sdk_running_time_str", "");
        PreferenceUtil.setSharePref(context, "en_exercise_duration_str", "");
        PreferenceUtil.setSharePref(context, "cn_exercise_duration_str", "");
        PreferenceUtil.setSharePref(context, "read_time", "");
    }


    public static List<ReadTimeBean> getReadTimeList(Context context){

        List<ReadTimeBean> lists = new ArrayList<>();
        String str = PreferenceUtil.getSharePref(context, "read_time", "");
        // An empty string means no data. A malformed value throws out of this method, which has no
        // catch: saveReadTime passes the exception to its caller, while getJsonStr catches it.
        if (!str.isEmpty()) {
            JsonParser parser = new JsonParser();
            Gson gson = new Gson();
            JsonArray jsonArr = parser.parse(str).getAsJsonArray();
            for (JsonElement elem : jsonArr) {
                ReadTimeBean result = gson.fromJson(elem, ReadTimeBean.class);
                lists.add(result);
            }
        }

        return lists;
    }

    public static void saveReadTime(Context context, long durtime, String book_id) {


        // Converts to whole seconds: calls under 1000 ms record nothing, and the remainder of each
        // call is dropped.
        long d = durtime / 1000;
        if (d == 0) {
            return;
        }

        if (book_id.isEmpty()) {
            return;
        }

        String dateStr = getDate();
        boolean need_add = true;///判断是否需要新增今天的数据

        List<ReadTimeBean> lists = getReadTimeList(context);

        for (int i = 0; i < lists.size(); i++) {

            // Every entry matching both this book and today's date is incremented.
            if (lists.get(i).getBook_id().equals(book_id) && lists.get(i).getDate().equals(dateStr)) {
                //修改原来的数据
                lists.get(i).setDuration(lists.get(i).getDuration()+d);
                need_add = false;
            }

        }

        if (need_add) {

            ReadTimeBean readTimeBean = new ReadTimeBean();
            readTimeBean.setBook_id(book_id);
            readTimeBean.setDuration(d);
            readTimeBean.setDate(dateStr);

            lists.add(readTimeBean);

        }

        // The full list, including other days and books, is written back, so it grows by one entry
        // per book per day until clearTime.
        String json_data = GsonUtil.getInstance().toJson(lists);
        PreferenceUtil.setSharePref(context, "read_time", json_data);

    }

    private static void saveTime(Context context, long durtime, String saveKey) {
        try {
            // Unlike saveReadTime, a sub-second call still creates today's entry with 0 seconds if
            // none exists.
            long d = durtime / 1000;

            // Dates use yyyy-MM-dd in the device's default time zone, so a new entry starts at
            // local midnight.
            String dateStr = getDate();
            String str = PreferenceUtil.getSharePref(context, saveKey, "");
            List<TimeStatisBean> lists = new ArrayList<>();
            boolean need_add = true;///判断是否需要新增今天的数据
            if (!str.isEmpty()) {
                JsonParser parser = new JsonParser();
                Gson gson = new Gson();
                JsonArray jsonArr = parser.parse(str).getAsJsonArray();
                for (JsonElement elem : jsonArr) {
                    TimeStatisBean result = gson.fromJson(elem, TimeStatisBean.class);


                    // Example: an entry for today holding 120 s and a durtime of 4500 ms give d =
                    // 4 and a new total of 124; entries for other dates are copied through
                    // unchanged.
                    if (result.getDate().equals(dateStr)) {
                        //修改原来的数据
                        need_add = false;
                        result.setTime(result.getTime()+d);
                    }
                    lists.add(result);

                }
            }
            //这一天的数据还未添加过
            if (need_add) {

                TimeStatisBean timeStatisBean = new TimeStatisBean();
                timeStatisBean.setTime(d);
                timeStatisBean.setDate(dateStr);

                lists.add(timeStatisBean);

            }

            String json_data = GsonUtil.getInstance().toJson(lists);
            PreferenceUtil.setSharePref(context, saveKey, json_data);
        } catch (Exception e) {
            // Any parse or storage failure is printed and not passed to the caller.
            e.printStackTrace();
        }
    }

    /**
     * 读取保存的每日时长列表
     */
    private static List<TimeStatisBean> getTimeList(Context context, String saveKey) {

        List<TimeStatisBean> lists = new ArrayList<>();
        try {


            String str = PreferenceUtil.getSharePref(context, saveKey, "");
            if (!str.isEmpty()) {
                JsonParser parser = new JsonParser();
                Gson gson = new Gson();
                JsonArray jsonArr = parser.parse(str).getAsJsonArray();
                for (JsonElement elem : jsonArr) {
                    TimeStatisBean result = gson.fromJson(elem, TimeStatisBean.class);
                    lists.add(result);
                }
            }
        }catch (Exception e){
            // Errors are printed, and the entries parsed before the failure are still returned.
            e.printStackTrace();
        }
        return lists;
    }

    private static String getDate() {
        Date now = new Date();
        // Stored dates are compared with this string, so its format must match the entries already
        // saved.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = df.format(now);
        return dateStr;
    }


    public static String getJsonStr(Context context) {

        try {
            UserData user_obj = new UserData();
            List<TimeStatisBean> appList = getTimeList(context, "sdk_running_time_str"); //app使用时长

            List<TimeStatisBean> cnList = getTimeList(context, "cn_exercise_duration_str"); //中文练习时长
            List<TimeStatisBean> enList = getTimeList(context, "en_exercise_duration_str"); //英文练习时长

            List<ReadTimeBean> readList = getReadTimeList(context); //阅读时长

            List<UserData.DataBean> dataList = new ArrayList<>();
            // No running-time entries means an empty result, even if exercise or reading data
            // exist.
            if (appList == null || appList.size() == 0) {
                return "";
            }
            // Only dates present in the running-time list produce a record; exercise or reading
            // time on other dates is left out of the report.
            for (int i = 0; i < appList.size(); i++) {
                String date = appList.get(i).getDate();

                long app_duration = appList.get(i).getTime();

                UserData.DataBean dataajt = new UserData.DataBean();
                dataajt.setDate(date);
                dataajt.setApp_duration((int) app_duration);

                //中文练习
                for (int c = 0; c < cnList.size(); c++) {
                    // If several entries share a date, the last one wins; seconds are cast from
                    // long to int.
                    if (cnList.get(c).getDate().equals(date)) {
                        dataajt.setCn_exercise_duration((int) cnList.get(c).getTime());
                    }
                }
                //英文练习
                for (int c = 0; c < enList.size(); c++) {
                    if (enList.get(c).getDate().equals(date)) {
                        dataajt.setEn_exercise_duration((int) enList.get(c).getTime());
                    }
                }
                //阅读
                List<UserData.DataBean.BookDurationBean> rTlist = new ArrayList<>();
                // All books read on this date go into one list, and a day with no reading gets an
                // empty list.
                for (int d = 0; d < readList.size(); d++) {
                    if (readList.get(d).getDate().equals(date)) {
                        UserData.DataBean.BookDurationBean timeStatisBean = new UserData.DataBean.BookDurationBean();
                        timeStatisBean.setBook_id(readList.get(d).getBook_id());
                        timeStatisBean.setDuration((int) readList.get(d).getDuration());
                        rTlist.add(timeStatisBean);
                    }
                }
                dataajt.setBook_duration(rTlist);
                dataList.add(dataajt);
            }
            user_obj.setData(dataList);
            return GsonUtil.getInstance().toJson(user_obj);
        } catch (Exception e) {
            // Any failure returns the empty string, the same result as having no data.
            e.printStackTrace();
            Logger.i("StatisticsUtils", "获取统计数据失败" + e.toString());
            return "";
        }
    }

}
