/*
 * Concrete course-video holder for FZICourseVideo items; both constructors defer entirely to the
 * base class.
 */
package refactor.business.main.view.viewholder;

import refactor.business.main.model.bean.FZICourseVideo;

public class FZCourseVideoVH extends FZBaseCourseVideoVH<FZICourseVideo> {

    public FZCourseVideoVH() {
    }

    public FZCourseVideoVH(OnSelectListener listener) {
        super(listener);
    }

}
