package refactor.business.main.presenter;

import java.util.Comparator;

import refactor.business.main.model.bean.FZCourseTitle;

/**
 * Orders course titles by where the keyword first appears, ignoring case, so earlier matches come
 * first.
 */
public class FZSearchPresenter$TitleSortFunc$MatchComparator implements Comparator {
    final FZSearchPresenter$TitleSortFunc sortFunc;

    FZSearchPresenter$TitleSortFunc$MatchComparator(FZSearchPresenter$TitleSortFunc sortFunc) {
        this.sortFunc = sortFunc;
    }

    // 根据匹配
    public int compareByMatch(FZCourseTitle fzCourseTitleLeft, FZCourseTitle fzCourseTitleRight) {
        // If a title lacks the keyword, its index is -1 and it is treated as sorting after every
        // match. For example, with "ab", "xab" gives 1 and "cd" gives -1.
        int left = fzCourseTitleLeft.title.toLowerCase().indexOf(sortFunc.keyword.toLowerCase());
        int right = fzCourseTitleRight.title.toLowerCase().indexOf(sortFunc.keyword.toLowerCase());
        return Integer.compare(left < 0 ? Integer.MAX_VALUE : left, right < 0 ? Integer.MAX_VALUE : right);
    }

    @Override
    public int compare(Object x0, Object x1) {
        return compareByMatch((FZCourseTitle) x0, (FZCourseTitle) x1);
    }
}
