/*
 * Holds the supplementary sign-in result: whether a bag is present, with its picture and id, plus
 * an optional medal record. Gson SerializedName annotations bind the snake_case JSON keys to
 * camelCase fields. Renaming a field therefore leaves the wire format unchanged, but editing an
 * annotation changes it. getHaveBag turns the int flag into a boolean after offering the call to
 * the patch proxy.
 */
package refactor.business.sign.main.data;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

public class SignSupplyEntity implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("have_bag")
    private int haveBag;
    @SerializedName("bag_pic")
    private String bagPic;
    @SerializedName("bag_id")
    private String bagId;
    @SerializedName("medal")
    private MedalEntity medal;

    public String getBagId() {
        return bagId;
    }

    public String getBagPic() {
        return bagPic;
    }

    /**
     * Compares the decimal text of haveBag with "1", which holds exactly when haveBag equals 1.
     * For example, 1 gives true, while 0, 2 or -1 give false.
     */
    public boolean getHaveBag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45599, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return "1".equals(String.valueOf(haveBag));
    }

    public MedalEntity getMedal() {
        return medal;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public void setBagPic(String bagPic) {
        this.bagPic = bagPic;
    }

    public void setHaveBag(int haveBag) {
        this.haveBag = haveBag;
    }

    public void setMedal(MedalEntity medal) {
        this.medal = medal;
    }

    /**
     * Every medal field is a string, day included, and each is bound to its JSON key by
     * annotation.
     */
    public static class MedalEntity implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("black_pic")
        private String blackPic;
        @SerializedName("title")
        private String title;
        @SerializedName("pic")
        private String pic;
        @SerializedName("share_url")
        private String shareUrl;
        @SerializedName("id")
        private String id;
        @SerializedName("day")
        private String day;

        public String getBlackPic() {
            return blackPic;
        }

        public String getDay() {
            return day;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setBlackPic(String blackPic) {
            this.blackPic = blackPic;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
