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
        // If a title lacks the keyword, its index is -1, so it sorts before every match. For
        // example, with "ab", "xab" gives 1 and "cd" gives -1.
        return fzCourseTitleLeft.title.toLowerCase().indexOf(sortFunc.keyword.toLowerCase())
                - fzCourseTitleRight.title.toLowerCase().indexOf(sortFunc.keyword.toLowerCase());
    }

    @Override
    public int compare(Object x0, Object x1) {
        return compareByMatch((FZCourseTitle) x0, (FZCourseTitle) x1);
    }
}
