/*
 * Keeps a list of course videos for a contest and lets the view show, select and remove them. When
 * the type is 1, onResume rebuilds the list from the selected-video map in
 * FZApplicationGlobalData, which this class shares with other code. setCourseVideos replaces the
 * contents and clears selection state. remove drops the selected entries from both the list and
 * that global map.
 */
package refactor.business.contest_new.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;

public class FZContestCoursesPresenter_new extends FZBasePresenter implements FZContestCoursesContract.IPresenter {
    protected FZContestCoursesContract.IView mIView;
    private String mContestId;
    protected FZContestModel mModel;
    /**
     * This class only clears or refills the list and never reassigns it, so a reference obtained
     * from getCourseVideos sees later changes.
     */
    protected List<FZICourseVideo> mCourseVideos = new ArrayList<>();
    protected int mType;

    public FZContestCoursesPresenter_new(FZContestCoursesContract.IView contestCoursesView, String contestId) {
        mIView = contestCoursesView;
        mModel = new FZContestModel();
        mIView.setPresenter(this);
        mContestId = contestId;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void setType(int type) {
        mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public String getContestId() {
        return mContestId;
    }

    public void setContestId(String courseId) {
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return mCourseVideos;
    }

    @Override
    public void setCourseVideos(List<FZICourseVideo> courseVideos) {
        // A null argument is ignored and keeps the current list. Any non-null list, even an empty
        // one, replaces it, and every item is reset to unselectable and unselected.
        if(null != courseVideos) {
            mCourseVideos.clear();
            mCourseVideos.addAll(courseVideos);
            setSelectAble(false);
        }
    }

    @Override
    public void onResume() {
        // Only type 1 rebuilds the list; for any other type onResume does nothing. Videos come out
        // of the HashMap in no defined order.
        if(mType  == 1) {
            ArrayList<FZICourseVideo> courseVideos = new ArrayList<>();
            HashMap<String, FZICourseVideo> courseVideoHashMap = FZApplicationGlobalData.getInstance().getSelectedMap();
            if(null != courseVideoHashMap && courseVideoHashMap.size() >0) {//获取全局的添加的单课程
                for (FZICourseVideo video : courseVideoHashMap.values()) {
                    courseVideos.add(video);
                }
            }
            setCourseVideos(courseVideos);

            if(null != mCourseVideos && mCourseVideos.size() > 0) {
                mIView.showList(false);
            }else {
                mIView.showEmpty();
            }
        }
    }

    @Override
    public void setSelectAble(boolean isSelectAble) {
        // Clears the selected flag on every item whatever isSelectAble is, so changing mode always
        // drops the previous selection.
        for (FZICourseVideo video : mCourseVideos) {
            video.setIsCanSelect(isSelectAble);
            video.setIsSelected(false);
        }
    }

    @Override
    public void remove() {
        // Selected items are collected first and removed after the loop, because removing from
        // mCourseVideos while iterating it would throw ConcurrentModificationException. Each one
        // is also removed from the global map, so the next onResume does not bring it back.
        List<FZICourseVideo> removedVideos = new ArrayList<>();

        for (FZICourseVideo video : mCourseVideos) {
            if(video.isSelected()) {
                removedVideos.add(video);
                FZApplicationGlobalData.getInstance().removeSelectedVideo(video);
            }
        }

        mCourseVideos.removeAll(removedVideos);
        setSelectAble(false);
    }
}
