/*
 * Collects the fields of a contest being created, checks them in jugdeParams, and encodes the
 * chosen courses and groups into the string fields course_ids and groups. Callers set courses
 * through setCourse_id, or groups through setGroupingList, before validating, because grouped mode
 * checks groupingList rather than groups. getCode creates a random 8-character code on first use
 * and keeps it.
 */
package refactor.business.contest_new.javabean;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilavex.peiyin.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZStringUtils;

public class FZContestCreateInfo implements FZBean {
    public String certificate_sign;
    public String title;
    public String description;
    public long begin_time;
    public long end_time;
    public int rank_type;

    @Nullable
    @Deprecated
    public String rank_rule;
    @Nullable
    public String prize;
    public int certificate_rank;
    public boolean isUploadedPic;
    public String pic;
    public boolean is_group = false;
    @Nullable
    public String course_ids;

    @Nullable
    public String code;

    @Nullable
    public String groups;

    /**
     * Returns null when every check passes, otherwise the message for the first rule that fails.
     * The checks run in this order: picture, title, description present and at least 10
     * characters, begin and end time positive, then either the group rules or the course IDs
     * followed by rank type. rank_type is checked only when is_group is false.
     */
    public String jugdeParams() {
        String errorMes = null;
        if (TextUtils.isEmpty(pic)) {

            errorMes = String.format(FZResourceUtils.getString(R.string.contest_not_set), FZResourceUtils.getString(R.string.contest_bg));
        } else if (TextUtils.isEmpty(title)) {
            errorMes = String.format(FZResourceUtils.getString(R.string.contest_not_set), FZResourceUtils.getString(R.string.contest_detail_name));
        } else if (TextUtils.isEmpty(description)) {
            errorMes = String.format(FZResourceUtils.getString(R.string.contest_not_set), FZResourceUtils.getString(R.string.contest_detail_desc));
        } else if (description.length() < 10) {
            errorMes = FZResourceUtils.getString(R.string.contest_detail_desc) + String.format(FZResourceUtils.getString(R.string.continue_limit_length)
                    , 10);
        } else if (begin_time <= 0) {
            errorMes = String.format(FZResourceUtils.getString(R.string.contest_not_set), FZResourceUtils.getString(R.string.contest_detail_start));
        } else if (end_time <= 0) {
            errorMes = String.format(FZResourceUtils.getString(R.string.contest_not_set), FZResourceUtils.getString(R.string.contest_detail_end));
        } else if (is_group) {//分组模式
            if (FZListUtils.isEmpty(groupingList)) {
                errorMes = "分组数据错误";
            } else {
                int i = 0;
                for (FZContestGroup groupAddBean : groupingList) {
                    i++;
                    if (TextUtils.isEmpty(groupAddBean.title)){
                        errorMes = "分组"+i+"标题不可为空";
                        break;
                    }
                    // getCourseVideoCount counts the comma-separated entries of the group's
                    // course_ids, so a group passes only after setSelectedCourseData has given it
                    // a non-empty list.
                    if (groupAddBean.getCourseVideoCount() == 0){
                        errorMes = String.format(FZResourceUtils.getString(R.string.contest_not_set), "分组" + i + "的" + FZResourceUtils.getString(R.string.contest_detail_course));
                        break;
                    }
                }
            }

        } else if (TextUtils.isEmpty(course_ids)) {
            errorMes = String.format(FZResourceUtils.getString(R.string.contest_not_set), FZResourceUtils.getString(R.string.contest_detail_course));
        } else if (rank_type <= 0) {
            errorMes = String.format(FZResourceUtils.getString(R.string.contest_not_set), FZResourceUtils.getString(R.string.contest_detail_sort));
        }

        return errorMes;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Joins the course IDs into a string such as "12,34,56" with no trailing comma; comparing the
     * index with size()-1 decides where the comma goes. An empty collection yields "" and null
     * clears course_ids.
     */
    public void setCourse_id(Collection<? extends FZICourseVideo> mCurSelectedCours) {
        if (mCurSelectedCours == null) {
            this.course_ids = null;
        } else {
            StringBuffer buffer = new StringBuffer();
            int i = 0;
            for (FZICourseVideo mDatum : mCurSelectedCours) {
                if (i >= mCurSelectedCours.size() - 1) {
                    buffer.append(mDatum.getId());
                } else {
                    buffer.append(mDatum.getId() + ",");
                }
                i++;
            }
            this.course_ids = buffer.toString();
        }
    }

    /**
     * Same join as the Collection overload; the compiler picks this one when the argument's static
     * type is a List.
     */
    public void setCourse_id(List<? extends FZICourseVideo> mCurSelectedCours) {
        if (mCurSelectedCours == null) {
            this.course_ids = null;
        } else {
            StringBuffer buffer = new StringBuffer();
            int i = 0;
            for (FZICourseVideo mDatum : mCurSelectedCours) {
                if (i >= mCurSelectedCours.size() - 1) {
                    buffer.append(mDatum.getId());
                } else {
                    buffer.append(mDatum.getId() + ",");
                }
                i++;
            }
            this.course_ids = buffer.toString();
        }
    }

    public String getCourse_id() {
        return course_ids;
    }


    private List<FZContestGroup> groupingList;

    /**
     * Keeps the list for validation and also serialises it with Gson into groups, so the two match
     * only when this setter is used. A null or empty list sets groups to null.
     */
    public void setGroupingList(List<FZContestGroup> groupingList) {
        this.groupingList = groupingList;
        if (FZListUtils.isEmpty(groupingList)) {
            groups = null;
        } else {
            groups = new Gson().toJson(groupingList);
        }
    }


    @Deprecated
    public Spanned getCodeTipString() {
        return Html.fromHtml("您的邀请码是 <font color='#2bc329'>" + getCode() + "</font>");
    }

    /**
     * Creates the random 8-character code on the first call and stores it in code. Later calls,
     * and getCodeTipString, then return the same value unless code is set back to null.
     */
    public String getCode() {
        if (code == null) {
            code = FZStringUtils.randomString(8);
        }
        return code;
    }
}
