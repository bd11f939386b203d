/*
 * Carries one course album reference in a public field that callers can reassign.
 */
package refactor.business.event;

import refactor.business.main.model.bean.FZCourseAlbum;

public class FZEventAddBook {
    public FZCourseAlbum album;

    public FZEventAddBook(FZCourseAlbum album) {
        this.album = album;
    }
}
