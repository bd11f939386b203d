/*
 * Carries an album payload, an int num and a list of FZPhoto entries, and converts entries to
 * Photo objects by copying each field across; changeToPhotoList maps each entry in order.
 */
package refactor.business.me.model.bean;

import com.prilavex.peiyin.model.Photo;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZAlbum implements FZBean {

    public int num;
    public List<FZPhoto> lists;

    public static class FZPhoto implements FZBean {

        public long photo_id;
        public int isavatar;
        public long iscover;
        public String photo;
        public String big_photo;
        public boolean isSelected;

        /**
         * Builds a new Photo on each call; a null fzPhoto throws NullPointerException.
         */
        public static Photo changeToPhoto(FZPhoto fzPhoto) {
            Photo photo = new Photo();
            photo.photo_id = fzPhoto.photo_id;
            photo.isavatar = fzPhoto.isavatar;
            photo.iscover = fzPhoto.iscover;
            photo.photo = fzPhoto.photo;
            photo.big_photo = fzPhoto.big_photo;
            photo.isSelected = fzPhoto.isSelected;
            return photo;
        }
    }

    /**
     * An empty list yields an empty ArrayList; a null list throws NullPointerException at the
     * loop.
     */
    public static ArrayList<Photo> changeToPhotoList(List<FZPhoto> list) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (FZPhoto photo : list) {
            photos.add(FZPhoto.changeToPhoto(photo));
        }
        return photos;
    }
}
