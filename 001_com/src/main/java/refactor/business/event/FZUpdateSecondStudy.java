/*
 * Plain event object whose four public fields are all set by the constructor and can still be
 * changed afterwards.
 */
package refactor.business.event;

/**
 * 二次学习返回后的下一节课程, 用来更新首页 second_learn 模块的第一节课
 */
public class FZUpdateSecondStudy {
    public String courseId;
    public String pic;
    public String title;
    public int views;

    public FZUpdateSecondStudy(String courseId, String pic, String title, int views) {
        this.courseId = courseId;
        this.pic = pic;
        this.title = title;
        this.views = views;
    }
}
