/*
 * Collects the form data for creating a contest and checks it before submission. Callers fill the
 * public fields, turn chosen videos into the comma-separated course_ids through setCourse_id, and
 * pass groups through setGroupingList. That setter keeps the list for checking and writes its JSON
 * into groups. jugdeParams then returns the first problem found as a display message, or null when
 * everything needed is present.
 */
package refactor.business.contest.data.javabean;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZStringUtils;

public class FZContestCreateInfo implements FZBean {
    /**
     * 多作品上传方式 - 单个
     */
    public static final int MULTIPLE_WORKS_SINGLE = 0;
    /**
     * 多作品上传方式 - 多个
     */
    public static final int MULTIPLE_WORKS_MULTI = 1;

    public String course_ids;
    public long begin_time;
    public long end_time;
    public String description;
    @Deprecated
    public String prize;
    public String title;
    public String pic;
    public boolean is_group = false;
    public String code;
    public String prize_json;
    public ArrayList<FZContestPrize> prize_list;
    @Deprecated
    public String rank_rule;
    public int rank_type;
    public String groups;
    public boolean isUploadedPic;
    /**
     * Set only through setGroupingList. jugdeParams reads it to check each group when is_group is
     * true, so a grouped contest must call that setter first or the check fails with the group
     * data error.
     */
    private List<FZContestGroup> groupingList;
    /**
     * 多作品上传方式 -1 为未设置
     */
    public int multiple_works = -1;
    public int certificate_rank;
    public String certificate_sign;

    public String getCode() {
        // The code is created once from FZStringUtils.randomString(8) and stored, so later calls
        // and the submitted field see the same value. A code that is already set is kept.
        if (code == null) {
            code = FZStringUtils.randomString(8);
        }
        return code;
    }

    @Deprecated
    public Spanned getCodeTipString() {
        return Html.fromHtml("您的邀请码是 <font color='#2bc329'>" + getCode() + "</font>");
    }

    public String getCourse_id() {
        return course_ids;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: picture, title, description,
     * works mode, start time, end time, then either the groups or the course list and ranking
     * type.
     */
    public String jugdeParams() {
        if (TextUtils.isEmpty(pic)) {
            return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), FZResourceUtils.getString(R.string.contest_picture));
        }
        if (TextUtils.isEmpty(title)) {
            return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), FZResourceUtils.getString(R.string.contest_title));
        }
        if (TextUtils.isEmpty(description)) {
            return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), FZResourceUtils.getString(R.string.contest_describle));
        } else if (description.length() < 10) {
            return FZResourceUtils.getString(R.string.contest_describle) + String.format(FZResourceUtils.getString(R.string.contest_describle_fewest_character), 10);
        }
        if (multiple_works == -1) {
            return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), "参赛作品数量");
        }
        if (begin_time <= 0) {
            return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), FZResourceUtils.getString(R.string.contest_start_time));
        }
        if (end_time <= 0) {
            return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), FZResourceUtils.getString(R.string.contest_stop_time));
        }
        // For grouped contests, course_ids and rank_type are not checked. Each group instead needs
        // a title and at least one course, counted from that group's own course_ids.
        if (is_group) {
            if (FZListUtils.isEmpty(groupingList)) {
                return "分组数据错误";
            }
            // index counts from 1, so a missing title in the second group gives a message naming
            // group 2.
            int index = 0;
            for (FZContestGroup group : groupingList) {
                index++;
                if (TextUtils.isEmpty(group.title)) {
                    return "分组" + index + "标题不可为空";
                }
                if (group.getCourseVideoCount() == 0) {
                    return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), "分组" + index + "的" + FZResourceUtils.getString(R.string.contest_course_choose));
                }
            }
        } else {
            if (TextUtils.isEmpty(course_ids)) {
                return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), FZResourceUtils.getString(R.string.contest_course_choose));
            }
            if (rank_type <= 0) {
                return String.format(FZResourceUtils.getString(R.string.fz_enter_or_choose), FZResourceUtils.getString(R.string.contest_ranking));
            }
        }
        return null;
    }

    public void setCourse_id(Collection<? extends FZICourseVideo> models) {
        if (models == null) {
            course_ids = null;
        } else {
            // Ids are joined with commas and the last one gets none, so videos with ids 7, 8 and 9
            // give "7,8,9". An empty collection gives an empty string, which jugdeParams treats as
            // no course chosen.
            StringBuffer courseIds = new StringBuffer();
            int index = 0;
            for (FZICourseVideo model : models) {
                if (index >= models.size() - 1) {
                    courseIds.append(model.getId());
                } else {
                    courseIds.append(model.getId() + ",");
                }
                index++;
            }
            course_ids = courseIds.toString();
        }
    }

    public void setGroupingList(List<FZContestGroup> groupingList) {
        this.groupingList = groupingList;
        if (FZListUtils.isEmpty(groupingList)) {
            groups = null;
        } else {
            // groups is a JSON snapshot taken at this call. Later changes to the group objects
            // reach groups only if the setter is called again.
            groups = new Gson().toJson(groupingList);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Uses the same joining as the Collection overload; a List argument selects this one.
     */
    public void setCourse_id(List<? extends FZICourseVideo> models) {
        if (models == null) {
            course_ids = null;
        } else {
            StringBuffer courseIds = new StringBuffer();
            int index = 0;
            for (FZICourseVideo model : models) {
                if (index >= models.size() - 1) {
                    courseIds.append(model.getId());
                } else {
                    courseIds.append(model.getId() + ",");
                }
                index++;
            }
            course_ids = courseIds.toString();
        }
    }
}
