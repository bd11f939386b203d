/*
 * Shows a member card with the user's name, avatar, growth level and progress, a privilege hint
 * and a renew button, styled by membership tier. initView binds the views and listens on the level
 * block. bindModule stores the module, sets default texts and background, then overrides them for
 * SVIP or regular VIP users and applies a colour set through updateTextColors. onClick reads the
 * stored module, so bindModule must run before any click. A tap on the level block opens the grade
 * centre and a tap elsewhere on the card opens the VIP centre.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.annotation.ColorInt;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipGradeCenterActivity;
import com.prilavex.peiyin.databinding.VhVipPlusLocalVipCardBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.home.view.FZHomeVipPlusTrack;
import refactor.common.login.FZLoginManager;

/**
 * 本地会员卡片
 */
public class VipPlusLocalVipCardVH extends BaseViewHolder implements View.OnClickListener {
    /**
     * Checked by each PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    VhVipPlusLocalVipCardBinding binding;
    /**
     * Set by bindModule and read later by onClick, so a click uses the module of the latest bind.
     */
    private VipPlusModule module;

    @Override
    public int getLayoutId() {
        return 2131494973;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 37763, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        binding = VhVipPlusLocalVipCardBinding.bind(rootView);
        // Only the level block gets a listener here; the whole card's listener is added in
        // bindModule on every bind.
        binding.mLayoutVipInfo.setOnClickListener(this);
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 37767, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindModule((VipPlusModule) item, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37765, new Class[]{View.class}, void.class).isSupported) {
            // Even when the body is skipped, the click is still reported to the Sensors tracker,
            // as at the end of the method.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tap on the level block opens anything only when growth data exists. With userGrowBean
        // null the tap falls to the next test, which fails because v is not itemView, so nothing
        // opens.
        if (v == binding.mLayoutVipInfo && module.userGrowBean != null) {
            VipGradeCenterActivity.newJump(context, "会员专区", String.valueOf(module.userGrowBean.grow_level)).start();
        } else if (v == itemView && !FZLoginManager.getInstance().checkGuestLogin(context)) {
            // Passes 0 when the user is a regular VIP but not SVIP, and 1 for SVIP users and
            // non-members alike; a user flagged as both SVIP and regular VIP still gets 1.
            VipCenterActivity.newJump(context, module.fzUser.isGeneralVip() && !module.fzUser.isSVip() ? 0 : 1, "").start();
            // Tracks the button label as it stands, which bindModule set to the SVIP or VIP renew
            // text or to the default string resource.
            FZHomeVipPlusTrack.trackButtonClick(binding.tvContinue.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindModule(VipPlusModule module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 37764, new Class[]{VipPlusModule.class, int.class}, void.class).isSupported) {
            return;
        }
        this.module = module;
        itemView.setOnClickListener(this);

        // Resets the label texts and background on every bind, so a reused holder does not keep a
        // previous user's tier text; the tier branches below overwrite them.
        binding.tvDescription.setText(2131822673);
        binding.tvContinue.setText(2131822702);
        itemView.setBackgroundResource(2131624382);
        // True when the user is not a member now but has a positive due time. A due time of 0
        // counts as never a member and selects the open-membership hint instead.
        boolean vipExpired = !module.fzUser.isVip() && module.fzUser.getVipDueTime() > 0;

        UserGrowBean userGrowBean = module.userGrowBean;
        if (userGrowBean != null) {
            binding.tvLevel.setText(String.format("V%s", userGrowBean.grow_level));
            binding.tvLevelNext.setText(String.format("V%s", module.userGrowBean.next_level));
            // The bar fills grow out of next_start_grow; for example, grow 300 with
            // next_start_grow 1000 shows 30 %.
            binding.progressBarLevel.setMax(module.userGrowBean.next_start_grow);
            binding.progressBarLevel.setProgress(module.userGrowBean.grow);
            // Current members see the growth still needed and the privilege count at the next
            // level, lapsed members the grow_privilege_num count they would reactivate, and others
            // the next_privilege_num count. With userGrowBean null, none of the level views
            // change.
            if (module.fzUser.isVip()) {
                binding.tvShowVipPower.setText(String.format("还需%s成长值可升级,可享%s项特权",
                        module.userGrowBean.next_up_grow,
                        module.userGrowBean.next_privilege_num));
            } else if (vipExpired) {
                binding.tvShowVipPower.setText(String.format("续费会员重新激活%s项特权", module.userGrowBean.grow_privilege_num));
            } else {
                binding.tvShowVipPower.setText(String.format("开通会员激活%s项特权", module.userGrowBean.next_privilege_num));
            }
        }
        // Guests and a null user get the fallback name and an empty avatar; the renew button is
        // made visible only in this logged-in branch.
        if (module.fzUser != null && !FZLoginManager.getInstance().isGuest()) {
            binding.tvContinue.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(module.fzUser.nickname);
            binding.imgAvatar.loadImages(module.fzUser.avatar, module.fzUser.avatar_frame);
            // SVIP is tested first, so a user flagged as both SVIP and regular VIP gets the SVIP
            // background, drawable and due date. A logged-in user who is neither keeps the
            // defaults set above.
            if (module.fzUser.isSVip()) {
                binding.tvContinue.setText("续费SVIP");
                itemView.setBackgroundResource(2131624384);
                binding.tvDescription.setText(context.getString(2131822671,
                        FZUtils.formatDate(module.fzUser.getSVipDueTime(), "yyyy/MM/dd")));
                binding.progressBarLevel.setProgressDrawable(context.getResources().getDrawable(2131233690));
                binding.ivLevel.setImageResource(2131624353);
                updateTextColors(0xff8f561f);
            } else if (module.fzUser.isGeneralVip()) {
                binding.tvContinue.setText("续费VIP");
                itemView.setBackgroundResource(2131624383);
                binding.tvDescription.setText(context.getString(2131822671,
                        FZUtils.formatDate(module.fzUser.getGeneralVipEndTime(), "yyyy/MM/dd")));
                binding.progressBarLevel.setProgressDrawable(context.getResources().getDrawable(2131233691));
                binding.ivLevel.setImageResource(2131624378);
                updateTextColors(0xffffffff);
            }
        } else {
            binding.tvUserName.setText(2131822686);
            binding.imgAvatar.loadImages(null, null);
        }
    }

    /**
     * Gives one colour to the name, hint, growth label and both level labels, while the
     * description gets a translucent variant.
     */
    private void updateTextColors(@ColorInt int colorInt) {
        if (PatchProxy.proxy(new Object[]{new Integer(colorInt)}, this, changeQuickRedirect, false, 37766, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        binding.tvUserName.setTextColor(colorInt);
        // The SVIP colour keeps its RGB with the alpha lowered from 0xff to 0x99 (about 60 %); any
        // other colour gets white at the same alpha.
        if (colorInt == 0xff8f561f) {
            binding.tvDescription.setTextColor(0x998f561f);
        } else {
            binding.tvDescription.setTextColor(0x99ffffff);
        }
        binding.tvShowVipPower.setTextColor(colorInt);
        binding.tvGrowLabel.setTextColor(colorInt);
        binding.tvLevel.setTextColor(colorInt);
        binding.tvLevelNext.setTextColor(colorInt);
    }
}
