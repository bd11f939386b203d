/*
 * User profile record whose int flags are read through boolean helpers, where 1 means true. It
 * also provides two display helpers: community level text with colors for a level badge, and the
 * head icon type used by FZHeadIconHelper. The setters write 1 or 0 back into the same int fields,
 * so the raw values stay consistent with the helpers.
 */
package refactor.business.me.model.bean;

import android.graphics.Color;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZHeadIconHelper;
import refactor.common.base.FZBean;

public class FZBaseUser implements FZBean, FZHeadIconHelper.IGetType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int uid;
    public String avatar;
    public String nickname;
    public int sex;
    public String area;
    public String school;

    public int sort;
    public int is_follow;//is follow me 1/0
    public int is_following;//is my follow 1/0
    public int is_vip;
    public int is_svip;
    public int is_talent;

    public int shows;
    public int fans;
    public int follows;
    public String signature;
    public String dav;
    public int id;
    public int dv_type;

    public int community_level;

    /**
     * For example, a community_level of 3 gives "LV3".
     */
    public String getCommunityLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40664, new Class[0], String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        return "LV" + community_level;
    }


    /**
     * Any positive sort counts as pinned, while setIsTop writes only 1 or 0.
     */
    public boolean isTop() {
        return sort > 0;
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

    /**
     * Checks is_vip only; isVip below is true when either is_vip or is_svip equals 1.
     */
    public boolean isGeneralVip(){
        return is_vip == 1;
    }

    /**
     * Note the pairing: isMyFans reads is_follow, while isFollowing reads is_following.
     */
    public boolean isMyFans(){
        return is_follow == 1;
    }

    public boolean isSVip(){
        return is_svip == 1;
    }

    public void setIsFollowing(boolean is_following) {
        this.is_following = is_following ? 1 : 0;
    }

    public boolean isVip() {
        return is_vip == 1 || is_svip == 1;
    }

    public void setIsTop(boolean isTop){
        this.sort = isTop ? 1 : 0;
    }

    /**
     * Levels 0 to 8 each set a text color and a badge drawable; any other level leaves the
     * TextView's current color and background untouched, which on a reused view means the previous
     * user's badge stays.
     */
    public void setBgColor(TextView tvLevel){
        if(PatchProxy.proxy(new Object[]{tvLevel}, this, changeQuickRedirect, false, 40665, new Class[]{TextView.class}, Void.TYPE).isSupported){
            return;
        }
        switch (community_level){
            case 0:
                tvLevel.setTextColor(Color.parseColor("#08655F"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_0);
                break;
            case 1:
                tvLevel.setTextColor(Color.parseColor("#7D8088"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_1);
                break;
            case 2:
                tvLevel.setTextColor(Color.parseColor("#AA6435"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_2);
                break;
            case 3:
                tvLevel.setTextColor(Color.parseColor("#BF750A"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_3);
                break;
            case 4:
                tvLevel.setTextColor(Color.parseColor("#C67416"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_4);
                break;
            case 5:
                tvLevel.setTextColor(Color.parseColor("#197C2C"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_5);
                break;
            case 6:
                tvLevel.setTextColor(Color.parseColor("#625E84"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_6);
                break;
            case 7:
                tvLevel.setTextColor(Color.parseColor("#3B64BB"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_7);
                break;
            case 8:
                tvLevel.setTextColor(Color.parseColor("#55407C"));
                tvLevel.setBackgroundResource(R.drawable.ic_level_8);
                break;
        }
    }

    @Override
    public int getIconType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40666, new Class[0], Integer.TYPE);
        if(result.isSupported){
            return (Integer)result.result;
        }
        if (dv_type == 2) return 5;
        if (!FZHeadIconHelper.isDav(dav)) {
            return is_talent;
        }
        return 4;
    }
}
