/*
 * List screen for one VIP content module, reached by the /viparea/more route or by an OriginJump
 * built from a scheme type. It reads its parameters through injection, sets the title and picks
 * one of two VipMouleMorePresenter constructors. Scheme launches pass the ids and category type,
 * and other launches pass the parcelable category list and index. The title is also published in
 * the static channelPageTitle for the life of the screen.
 */
package com.fz.module.viparea.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.utils.OriginJump;
import com.fz.module.viparea.base.MySimpleFragmentActivity;
import com.fz.module.viparea.contract.IVipModuleMoreContract;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.presenter.VipMouleMorePresenter;
import com.fz.module.viparea.utils.FZSystemBarHelper;

import java.util.ArrayList;

@Route(path = "/viparea/more")
public class VipModuleMoreActivity extends MySimpleFragmentActivity {

    @Autowired String title;
    @Autowired(name = "type", required = true)
    String mVipModuleType;
    /**
     * Not injected. It is filled in initToolbar from the list_1 parcelable extra and is used only
     * by the non-scheme presenter.
     */
    ArrayList<VipHomeCategory> categories;
    @Autowired(name = "index")
    int mIndex;
    @Autowired(name = "class_id") String mClassId;
    @Autowired(name = "category_type") String mCategoryType;
    @Autowired(name = "nature_id") String mNatureId;
    @Autowired(name = "jump_from") String mJumpFrom;

    public static Postcard newPostcard(){
        return Router.getInstance().buildVipMorePostcard();
    }

    /**
     * Maps an external type to the module's own type, a default title and a category group, and
     * returns null for an empty or unrecognised type. For example, vip_svip_content with index 2
     * yields type svip_content and category_type tv, and any other index gives fm. index only
     * picks the group and is not put in the extras.
     */
    public static OriginJump buildJumpForType(Context context, String type, String class_id, int index, String nature_id, String title) {
        if (TextUtils.isEmpty(type)) return null;

        String newType;
        String default_title;
        String group_key;

        if (type.equals("vip_new_album")) {
            newType = "new_album";
            default_title = "会员上新速递";
            group_key = "fm";
        } else if (type.equals("vip_album")) {
            newType = "vip_album";
            default_title = "会员独享内容";
            group_key = "fm";
        } else if (type.equals("vip_audio_strate")) {
            newType = "audio_strate";
            default_title = "口语讲堂";
            group_key = "fm";
        } else if (type.equals("vip_pay_album")) {
            newType = "pay_album";
            default_title = "会员折扣系列";
            group_key = "fm";
        } else if (type.equals("vip_svip_content")) {
            newType = "svip_content";
            default_title = "svip精选免费课";
            if (index == 2) {
                group_key = "tv";
            } else {
                group_key = "fm";
            }
        } else {
            newType = null;
            default_title = null;
            group_key = null;
        }

        if (newType == null) return null;

        String titleFinal;
        // A non-empty title from the caller wins over the default for the type.
        if (!FZUtils.isNullOrEmpty(title)) {
            titleFinal = title;
        } else {
            titleFinal = default_title;
        }

        // jump_from is set to scheme so onCreate takes the branch that uses class_id,
        // category_type and nature_id instead of a category list.
        return new OriginJump(context, VipModuleMoreActivity.class).putExtra("jump_from", "scheme")
                                                                   .putExtra("type", newType)
                                                                   .putExtra("class_id", class_id)
                                                                   .putExtra("title", titleFinal)
                                                                   .putExtra("category_type", group_key)
                                                                   .putExtra("nature_id", nature_id);
    }

    @Override public BaseFragment createFragment() {
        return createMoreFragment();
    }

    @Override public void initToolbar() {
        super.initToolbar();
        categories = getIntent().getParcelableArrayListExtra("list_1");
    }

    /**
     * Static, so it is shared by every instance, and onDestroy of any instance resets it to null.
     */
    public static String channelPageTitle;

    @Override public String getJumpFrom() {
        return "vip专区更多分类";
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNotNull("title", title);
        checkNotNull("type", mVipModuleType);
        setTitle(title);
        FZSystemBarHelper.setStatusBarLightMode(this);

        // The null check comes before equals, so a launch without jump_from takes the
        // category-list branch.
        if(mJumpFrom!=null&&mJumpFrom.equals("scheme")){
            new VipMouleMorePresenter((IVipModuleMoreContract.IView) fragment,
                mVipModuleType, mClassId, mCategoryType, mNatureId, mJumpFrom,title);
        }else{
            new VipMouleMorePresenter((IVipModuleMoreContract.IView) fragment,
                mVipModuleType,categories,mIndex,mJumpFrom,title);
        }

        // With a null title, string concatenation makes the result end in the text null.
        channelPageTitle = "频道页" + title;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        channelPageTitle = null;
    }

    public VipModuleMoreFragment createMoreFragment() {
        return VipModuleMoreFragment.newInstance();
    }

    // Instance state is intentionally not saved.
    @Override public void onSaveInstanceState(Bundle outState) {}

}
