/*
 * Models a series list as a header DetailBean and a list of entries, each a CourseBean that wraps
 * either an album or a single course and presents it through the FZICourseVideo interface.
 * CourseBean chooses on every call which wrapped object to use: a non-null album wins, otherwise
 * course is used, so the delegating members need at least one of the two set. Members with no
 * album or course counterpart return fixed values, and the selection setters are ignored.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.business.advert.model.FZAdInterface;
import refactor.common.base.FZBean;

public class FZSeriesListDetail implements FZBean {
    public DetailBean detail;
    /**
     * Entries are stored as CourseBean directly rather than as ListsBean, so the type string of
     * ListsBean plays no part for them; an entry counts as an album only when its album field is
     * set.
     */
    public List<ListsBean.CourseBean> lists;


    /**
     * Header of the series: title, description, picture and id.
     */
    public static class DetailBean implements FZBean {
        public String description;
        public String id;
        public String pic;
        public String title;
    }

    /**
     * Pairs a type string with a CourseBean; isAlbum matches only the exact lowercase "album" and
     * throws NullPointerException when type is null.
     */
    public static class ListsBean implements FZBean {
        public String type;
        public CourseBean course;

        public boolean isAlbum() {
            return type.equals("album");
        }

        /**
         * album != null and isAlbum() are the same test, so a bean with both album and course set
         * always reads from the album, and one with neither throws NullPointerException from the
         * delegating members, isHaveExplain excepted.
         */
        public static class CourseBean implements FZBean, FZICourseVideo {
            public FZHomeWrapper.Album album;
            public FZHomeWrapper.Course course;

            @Override
            public String getCount() {
                // Reads the count from whichever of album or course is active; each getter below
                // makes the same album-first choice.
                return isAlbum() ? album.getCount() : course.getCount();
            }

            @Override
            public String getCover() {
                // The cover is the raw pic field of the active object rather than a getter.
                return album == null ? course.pic : album.pic;
            }

            @Override
            public int getDateFrom() {
                return isAlbum() ? album.getDateFrom() : course.getDateFrom();
            }

            @Override
            public int getDuration() {
                return isAlbum() ? album.getDuration() : course.getDuration();
            }

            @Override
            public String getExpId() {
                return isAlbum() ? album.exp_id : course.exp_id;
            }

            @Override
            public String getHead() {
                return isAlbum() ? album.getHead() : course.getHead();
            }

            @Override
            public String getId() {
                return album == null ? course.id : album.id;
            }

            @Override
            public int getMiddleImg() {
                return isAlbum() ? album.getMiddleImg() : course.getMiddleImg();
            }

            @Override
            public String getRequestId() {
                return isAlbum() ? album.request_id : course.request_id;
            }

            @Override
            public String getRetrieveId() {
                return isAlbum() ? album.retrieve_id : course.retrieve_id;
            }

            @Override
            public String getStrategyId() {
                return isAlbum() ? album.strategy_id : course.strategy_id;
            }

            @Override
            public String getSubTitle() {
                return isAlbum() ? album.sub_title : course.sub_title;
            }

            @Override
            public String getTag() {
                return isAlbum() ? album.getTag() : course.getTag();
            }

            @Override
            public int getTagColorResId() {
                return isAlbum() ? album.getTagColorResId() : course.getTagColorResId();
            }

            @Override
            public String getTitle() {
                // The title field differs by kind: albums supply album_title, courses supply
                // title.
                return album == null ? course.title : album.album_title;
            }

            @Override
            public String getUid() {
                return isAlbum() ? album.getUid() : course.getUid();
            }

            @Override
            public boolean isAD() {
                return false;
            }

            @Override
            public boolean isAlbum() {
                return album != null;
            }

            @Override
            public boolean isAudio() {
                return false;
            }

            @Override
            public boolean isClassic() {
                return isAlbum() ? album.isClassic() : course.isClassic();
            }

            @Override
            public boolean isCooperation() {
                return isAlbum() ? album.isCooperation() : course.isCooperation();
            }

            @Override
            public boolean isFirst() {
                // The conditional picks album or course, so its type is their common supertype,
                // which must declare isFirst; the same holds for isTracked and isVisible.
                return (album == null ? course : album).isFirst();
            }

            @Override
            public boolean isFree() {
                return isAlbum() ? album.isFree() : course.isFree();
            }

            @Override
            public long isFreeEvalTime() {
                return isAlbum() ? album.isFreeEvalTime() : course.isFreeEvalTime();
            }

            @Override
            public boolean isGuessLove() {
                return isAlbum() ? album.isGuessLove() : course.isGuessLove();
            }

            @Override
            public boolean isHaveExplain() {
                // Unlike the other members, this reads only course: it is false when course is
                // null, and when both are set it uses course even though isAlbum is true.
                return course != null && course.isHaveExplain();
            }

            @Override
            public boolean isNeedBuy() {
                return isAlbum() ? album.isNeedBuy() : course.isNeedBuy();
            }

            @Override
            public boolean isSecondStudy() {
                return isAlbum() ? album.isSecondStudy() : course.isSecondStudy();
            }

            @Override
            public boolean isStrategy() {
                return isAlbum() ? album.isStrategy() : course.isStrategy();
            }

            @Override
            public boolean isTimeLimitFree() {
                return isAlbum() ? album.isTimeLimitFree() : course.isTimeLimitFree();
            }

            @Override
            public boolean isTracked() {
                return (album == null ? course : album).isTracked();
            }

            @Override
            public boolean isVip() {
                return isAlbum() ? album.isVip() : course.isVip();
            }

            @Override
            public boolean isVisible() {
                return (album == null ? course : album).isVisible();
            }

            @Override
            public void setFirst(boolean first) {
                // Setters write to the same object the getters read, so setFirst(true) followed by
                // isFirst() returns true from the album when one is present.
                if (album == null) course.setFirst(first);
                else album.setFirst(first);
            }

            @Override
            public void setTag(String tag) {
                if (isAlbum()) album.setTag(tag);
                else course.setTag(tag);
            }

            @Override
            public void setTagColorResId(int tagColorResId) {
                if (isAlbum()) album.setTagColorResId(tagColorResId);
                else course.setTagColorResId(tagColorResId);
            }

            @Override
            public void setTracked(boolean tracked) {
                if (album == null) course.setTracked(tracked);
                else album.setTracked(tracked);
            }

            @Override
            public void setVisible(boolean visible) {
                if (album == null) course.setVisible(visible);
                else album.setVisible(visible);
            }

            @Override
            public int getIconType() {
                // No icon type of its own: always 0, whatever the wrapped album or course holds.
                return 0;
            }

            @Override
            public CourseWordInfo getCourseWordInfo() {
                // No word info or show count is provided; callers get null from this and from
                // getShows.
                return null;
            }

            @Override
            public String getShows() {
                return null;
            }

            @Override
            public boolean isBlue() {
                return false;
            }

            @Override
            public boolean isHold() {
                return false;
            }

            /**
             * Selection is not kept: both selection setters do nothing, so isCanSelect and
             * isSelected return false even after setIsSelected(true).
             */
            @Override
            public void setIsCanSelect(boolean is) {

            }

            @Override
            public boolean isCanSelect() {
                return false;
            }

            @Override
            public void setIsSelected(boolean is) {

            }

            @Override
            public boolean isSelected() {
                return false;
            }

            @Override
            public FZAdInterface getFZAdInterface() {
                // No advert is attached to a series entry, in line with isAD returning false.
                return null;
            }
        }
    }
}
