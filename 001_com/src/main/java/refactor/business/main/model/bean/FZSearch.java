/*
 * Holds the content of one search-page section, tagged by one of the TYPE_ constants, with word
 * lists for each search category plus hot courses, groups and users.
 */
package refactor.business.main.model.bean;

import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZSearch implements FZBean {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_HOT = 1;
    public static final int TYPE_HISTORY = 2;
    public static final int TYPE_RECOMMEND = 3;
    public int type;
    public List<String> searchWords;

    public List<String> srtWords;
    public List<String> audioWords;
    public List<String> miniVideoWords;
    public List<String> uniteWords;
    public List<MoreMainCourse> hotSearchCourses;
    public List<FZHotSearchGroup> hotSearchGroups;
    public List<FZHotSearchUser> hotSearchUsers;
    public List<String> defaultWords;

    /**
     * Only searchWords, srtWords, audioWords, miniVideoWords and uniteWords start as empty lists;
     * hotSearchCourses, hotSearchGroups, hotSearchUsers and defaultWords stay null until assigned,
     * so callers must null-check them.
     */
    public FZSearch(int type) {
        this.type = type;
        searchWords = new ArrayList<>();
        srtWords=new ArrayList<>();
        audioWords=new ArrayList<>();
        miniVideoWords=new ArrayList<>();
        uniteWords=new ArrayList<>();
    }

}
