/*
 * Sorts a course-title list in place with Collections.sort and MatchComparator, so titles where
 * the keyword appears earlier (case-insensitively) come first and titles without it come last; a
 * null list is returned unchanged.
 */
package refactor.business.main.presenter;

import java.util.Collections;
import java.util.List;

import refactor.business.main.model.bean.FZCourseTitle;

import rx.functions.Func1;

public class FZSearchPresenter$TitleSortFunc implements Func1<List<FZCourseTitle>, List<FZCourseTitle>> {
    final String keyword;

    FZSearchPresenter$TitleSortFunc(String keyword) {
        this.keyword = keyword;
    }

    // 排序
    @Override
    public List<FZCourseTitle> call(List<FZCourseTitle> fzCourseTitles) {
        if (fzCourseTitles != null) {
            Collections.sort(fzCourseTitles, new FZSearchPresenter$TitleSortFunc$MatchComparator(this));
        }
        return fzCourseTitles;
    }
}
