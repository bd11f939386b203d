/*
 * Data bean for a search result: album and course lists of FZCourseTitle entries, plus url and
 * last_time.
 */
package refactor.business.dub.model;

import java.util.List;

import refactor.common.base.FZBean;

public class FZCourseSearch implements FZBean {

    public String url;

    public long last_time;

    public List<FZCourseTitle> album;
    public List<FZCourseTitle> course;
}
