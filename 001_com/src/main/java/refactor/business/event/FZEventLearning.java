/*
 * Wraps a course album and derives isEmpty from it: null gives true and any album gives false.
 * isEmpty is not recomputed if album is reassigned later.
 */
package refactor.business.event;

import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.common.base.FZBean;

public class FZEventLearning implements FZBean {
    public FZCourseAlbum album;
    public boolean isEmpty;
    public FZEventLearning(FZCourseAlbum album) {
        this.album = album;
        if (album == null) {
            this.isEmpty = true;
        } else {
            this.isEmpty = false;
        }
    }
}
