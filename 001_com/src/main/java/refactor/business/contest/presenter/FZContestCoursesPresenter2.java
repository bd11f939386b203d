/*
 * Handles the course picker list the same way as the deprecated presenter, except that the search
 * key comes through the constructor and type changes only through setType. Courses live in a local
 * list. setCourseVideos replaces it, setSelectAble sets every video's selectable flag and clears
 * its selection, and remove drops the selected videos both here and from the app-wide selected
 * map. onResume rebuilds the list from that map only when type is 1.
 */
package refactor.business.contest.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;

public class FZContestCoursesPresenter2 extends FZBasePresenter implements FZContestCoursesContract.IPresenter {
    protected List<FZICourseVideo> courses = new ArrayList<>();
    protected FZContestCoursesContract.IView view;
    /**
     * Starts at 0; until setType(1) is called, onResume leaves the list and the view alone.
     */
    protected int type;
    private String searchKey;

    public FZContestCoursesPresenter2(FZContestCoursesContract.IView view, String searchKey) {
        this.view = view;
        new FZContestModel();
        this.view.setPresenter(this);
        this.searchKey = searchKey;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }


    @Override
    public void setSelectAble(boolean canSelect) {
        // Called with false after every load or removal, so each refresh starts with no video
        // selected or selectable.
        for (FZICourseVideo video : courses) {
            video.setIsCanSelect(canSelect);
            video.setIsSelected(false);
        }
    }

    public void setCourseVideos(List<FZICourseVideo> courses) {
        if (courses != null) {
            this.courses.clear();
            this.courses.addAll(courses);
            setSelectAble(false);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getContestId() {
        return searchKey;
    }

    @Override
    public void onResume() {
        if (type == 1) {//自己选的课程
            // If the map is null or empty, this list stays empty, setCourseVideos still clears the
            // old courses, and the view gets showEmpty.
            List<FZICourseVideo> courses = new ArrayList<>();
            HashMap<String, FZICourseVideo> map = FZApplicationGlobalData.getInstance().getSelectedMap();
            if (map != null && map.size() > 0) {
                for (FZICourseVideo video : map.values()) {
                    courses.add(video);
                }
            }
            setCourseVideos(courses);
            if (this.courses != null && this.courses.size() > 0) {
                view.showList(false);
            } else {
                view.showEmpty();
            }
        }
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return this.courses;
    }

    @Override
    public void remove() {
        List<FZICourseVideo> removeCourses = new ArrayList<>();
        for (FZICourseVideo course : courses) {
            // Each selected video is dropped from the global map here, so the next onResume will
            // not bring it back.
            if (course.isSelected()) {
                removeCourses.add(course);
                FZApplicationGlobalData.getInstance().removeSelectedVideo(course);
            }
        }
        // Deleting after the loop avoids the ConcurrentModificationException that removing inside
        // a for-each would throw.
        courses.removeAll(removeCourses);
        setSelectAble(false);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
