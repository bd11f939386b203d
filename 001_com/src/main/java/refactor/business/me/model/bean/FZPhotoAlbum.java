/*
 * An album response holding a photo count and a list of FZPhoto items, with static helpers that
 * convert them into Photo objects. changeToPhotoList walks the list in order and calls
 * changeToPhoto on each item, so both hooks may be patched separately.
 */
package refactor.business.me.model.bean;

import com.prilavex.peiyin.model.Photo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * 相册实体
 */
public class FZPhotoAlbum implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int num;

    public List<FZPhoto> lists;

    public static class FZPhoto implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long photo_id;
        public String photo;
        public String big_photo;
        public long iscover;
        public int isavatar;
        /**
         * isAdd and isSelectMode are not carried over by changeToPhoto; only isSelected is.
         */
        public boolean isAdd;
        public boolean isSelected;
        public boolean isSelectMode;


        /**
         * Static, so the proxy gets a null receiver. Copies the id, avatar and cover flags, both
         * image URLs and isSelected into a new Photo; photo must be non-null.
         */
        public static Photo changeToPhoto(FZPhoto photo) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{photo}, null, changeQuickRedirect, true, 40688,
                    new Class[]{FZPhoto.class}, Photo.class);
            if (result.isSupported) {
                return (Photo) result.result;
            }
            Photo photo1 = new Photo();
            photo1.photo_id = photo.photo_id;
            photo1.isavatar = photo.isavatar;
            photo1.iscover = photo.iscover;
            photo1.photo = photo.photo;
            photo1.big_photo = photo.big_photo;
            photo1.isSelected = photo.isSelected;
            return photo1;
        }
    }


    /**
     * Returns a new ArrayList in input order: an empty list gives an empty result, and a null list
     * throws a NullPointerException when the loop starts.
     */
    public static ArrayList<Photo> changeToPhotoList(List<FZPhoto> fzPhotoAlbum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fzPhotoAlbum}, null, changeQuickRedirect, true, 40687,
                new Class[]{List.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<Photo> temp = new ArrayList<>();
        for (FZPhoto fzPhoto : fzPhotoAlbum) {
            temp.add(FZPhoto.changeToPhoto(fzPhoto));
        }
        return temp;
    }
}
