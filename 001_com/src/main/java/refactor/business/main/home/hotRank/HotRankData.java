/*
 * Course list for one rank page. Each item in the pager's adapter is one HotRankData, and
 * getCourses returns the list as given.
 */
package refactor.business.main.home.hotRank;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HotRankData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<HotRankCourse> courses;

    public HotRankData(List<HotRankCourse> list) {
        this.courses = list;
    }

    public List<HotRankCourse> getCourses() {
        return this.courses;
    }
}
