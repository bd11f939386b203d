/*
 * Fixed list of VIP privilege entries, each pairing a drawable resource with a string resource for
 * display; values() returns them in declaration order.
 */
package refactor.business.me.model.bean;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public enum  FZEnumVipPrivilege implements FZBean {
    VIP_IDENTIFYING(R.drawable.ic_vip_privilege_mark, R.string.me_my_privilege_identifying),
    VIP_GRADE(R.drawable.ic_vip_privilege_level, R.string.me_my_privilege_grade),
    VIP_TRANSFORM(R.drawable.ic_vip_privilege_transform,R.string.me_my_privilege_transform),
    VIP_WATER_MARK(R.drawable.ic_vip_privilege_water_mark,R.string.me_my_privilege_watermark),
    VIP_CONTENT(R.drawable.ic_vip_privilege_content,R.string.me_my_privilege_content),
    VIP_DOWNLOAD(R.drawable.ic_vip_privilege_download,R.string.me_my_privilege_download),
    VIP_DISCOUNT(R.drawable.ic_vip_privilege_discount,R.string.me_my_privilege_discount),
    VIP_VISITOR(R.drawable.ic_vip_privilege_visitor,R.string.me_my_privilege_visitor),
    VIP_MORE(R.drawable.ic_vip_privilege_more,R.string.me_my_privilege_more),;

    public static ChangeQuickRedirect changeQuickRedirect;
    int mImgId;
    int mTitleId;
    String url;

    FZEnumVipPrivilege(int mImgId,int mTitleId){
        this.mTitleId = mTitleId;
        this.mImgId = mImgId;
    }

    /**
     * Returns a drawable resource id.
     */
    public int getImgId(){
        return mImgId;
    }

    /**
     * Returns the string resource id, not the text itself; resolve it with a Context.
     */
    public int getTitle(){
        return mTitleId;
    }
}
