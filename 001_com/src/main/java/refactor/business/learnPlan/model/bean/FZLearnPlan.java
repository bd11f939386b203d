/*
 * Holds one learning plan as plain public fields, plus nested beans for interests, daily
 * completion counts and single courses. Joined state comes only from user_plan_id, and it controls
 * both the derived status and whether edit mode can be set. setStatus derives a status when none
 * is set yet, then sets a TextView's text and background from that status. The nested
 * LearnPlanCourse uses its own 0–2 study status codes, which are separate from the plan's 1–3
 * status codes.
 */
package refactor.business.learnPlan.model.bean;

import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.base.FZBean;

public class FZLearnPlan implements FZBean, Serializable, FZILearnPlanCourse {
    public static final int STATUS_STARTING = 1;
    public static final int STATUS_WAITING_JOIN = 2;
    public static final int STATUS_END = 3;

    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_INDIVIDUATION = 1;
    public static final int TYPE_OFFICIAL = 2;
    public static final int TYPE_TOLL_PLAN = 3;


    public int plan_id;
    public int user_plan_id;
    public int plan_type;
    public String title;
    public String pic;
    public String description;
    public int total_courses;
    public int joined_nums;
    public List<String> joined_avatars;
    public List<LearnPlanCourse> today_courses;

    public int finish_courses;// 已经完成个数
    /**
     * Zero means no status has been derived yet; setStatus replaces it through changeStatus(false)
     * before choosing the label.
     */
    public int status = 0;
    public boolean isEdit;// 编辑态状态

    /**
     * Ending takes priority over joining: changeStatus(true) gives STATUS_END even for a joined
     * plan. Otherwise a positive user_plan_id gives STATUS_STARTING, and any other value gives
     * STATUS_WAITING_JOIN.
     */
    public void changeStatus(boolean end) {
        if (end) {
            status = FZLearnPlan.STATUS_END;
        } else if (isJoined()) {
            status = FZLearnPlan.STATUS_STARTING;
        } else {
            status = FZLearnPlan.STATUS_WAITING_JOIN;
        }

    }

    @Override
    public List<LearnPlanCourse> getCourses() {
        return today_courses;
    }

    public List<String> getDescriptionList() {
        List<String> list = new ArrayList<>();
        try {
            // Splits on newlines only, and String.split drops trailing empty pieces, so "a\n\nb\n"
            // yields ["a", "", "b"].
            String[] strings = description.split("\n");
            // Arrays.asList returns a fixed-size list, so its items are added to an ArrayList to
            // return a list that callers can grow.
            List<String> des = Arrays.asList(strings);
            list.addAll(des);

        } catch (Exception e) {
            // If splitting throws, the unsplit description becomes the only element.
            list.add(description);
        }
        return list;
    }

    @Override
    public int getFinishedCourses() {
        return finish_courses;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getTotalCourses() {
        return total_courses;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Edit mode only holds for joined plans: setEdit(true) on a plan whose user_plan_id is 0
     * leaves isEdit false.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (edit && !isJoined()) {
            isEdit = false;
        }
    }

    public boolean isJoined() {
        return user_plan_id > 0;
    }

    public boolean isOfficial() {
        return plan_type == FZLearnPlan.TYPE_OFFICIAL;
    }

    @Override
    public boolean showProgress() {
        return false;
    }

    public void setStatus(TextView tvRight) {
        if (this.status == 0) {
            this.changeStatus(false);
        }
        // A status outside 1–3 matches no case, so the TextView's text and background are left
        // unchanged.
        switch (this.status) {
            case FZLearnPlan.STATUS_STARTING:// 学习中
                tvRight.setText(tvRight.getContext().getResources().getString(2131823158));
                tvRight.setBackgroundResource(2131231828);
                break;
            case FZLearnPlan.STATUS_WAITING_JOIN:// 可加入

                // Joinable individuation plans get their own label; every other plan type shares
                // one label.
                if (this.plan_type == FZLearnPlan.TYPE_INDIVIDUATION) {
                    tvRight.setText(tvRight.getContext().getResources().getString(2131823160));
                } else {
                    tvRight.setText(tvRight.getContext().getResources().getString(2131823157));
                }
                tvRight.setBackgroundResource(2131231824);
                break;
            case FZLearnPlan.STATUS_END:// 已结束
                tvRight.setText(tvRight.getContext().getResources().getString(2131823154));
                tvRight.setBackgroundResource(2131231832);
                break;
        }
    }

    public static class LearnPlanInterests implements FZBean, Serializable {
        public int interest_id;
        public String title;
        public int plan_id;

        public boolean isSelect;
    }


    public static class LearnPlanCompletion implements FZBean, Serializable, FZILearnPlanComplete {
        //"completion": {"today_finish_nums": 1, "today_goal_nums": 2}
        public int today_finish_nums;
        public int today_goal_nums;

        public String getTitle() {
            return "";
        }

        @Override
        public int getFinishedCourses() {
            return today_finish_nums;
        }

        @Override
        public int getTotalCourses() {
            return today_goal_nums;
        }
    }

    /**
     * One course row inside a plan. study_status starts at STATUS_STARTING, not STATUS_WAITING,
     * until a value is assigned.
     */
    public static class LearnPlanCourse extends FZHomeWrapper.Course implements Serializable {
        public static final int STATUS_WAITING = 0;
        public static final int STATUS_STARTING = 1;
        public static final int STATUS_END = 2;

        public int user_plan_id;
        public int plan_id;
        public int show_id;
        public int study_status = STATUS_STARTING;
        public long start_time;
        public long end_time;
        public int cycle_days;

        public boolean isLastOne;


        /**
         * Any show_id of 1 or more counts as finished; 0 or a negative value does not.
         */
        public boolean isFinished() {
            return show_id >= 1;
        }


    }
}
