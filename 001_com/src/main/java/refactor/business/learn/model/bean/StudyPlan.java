/*
 * Study plan block for the learning center: notices, today's LearnPlan items, one recommended plan
 * and a list of DailyPlan entries. is_all_finished and is_joined are int flags, read through
 * isAllFinished and isJoined, which accept only the value 1.
 */
package refactor.business.learn.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.base.FZBean;

public class StudyPlan implements FZBean {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String icon;
	public String top_notice;
	public String title;
	public String subTitle;
	public int is_all_finished;
	public int is_joined;
	public List<LearnPlan> today_plans;
	public List<DailyPlan> daily_plans;
	public LearnPlan recommend;
	public String today_notice;

	public boolean isAllFinished() {
		return is_all_finished == 1;
	}

	public boolean isJoined() {
		return is_joined == 1;
	}

	/**
	 * Adds study_index_status to LearnPlan; isTrain is true only when that status equals 1.
	 */
	public static class DailyPlan extends LearnPlan {
		public static ChangeQuickRedirect changeQuickRedirect;
		public int study_index_status;

		public boolean isTrain() {
			return study_index_status == 1;
		}
	}
}
