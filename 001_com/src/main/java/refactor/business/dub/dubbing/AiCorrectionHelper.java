/*
 * Keeps one shared instance that holds a phonetic map for lookup and controls entry to the
 * sound-rectifying screen. A caller stores a map with setPhonetics, and getPhonetic reads from it.
 * startSoundRectify lets SVIP users, checkEssence calls and users with free uses left open
 * FZSoundRectifyingActivity. Other users get a VIP advert dialog, and its impression is tracked.
 * Each launch by a non-VIP user without checkEssence uses up one of that user's free uses, which
 * are kept in FZPreferenceHelper.
 */
package refactor.business.dub.dubbing;

import android.app.Activity;

import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.dub.model.bean.FZExplain;
import refactor.business.login.model.FZUser;
import refactor.business.main.soundRectifying.activity.FZSoundRectifyingActivity;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class AiCorrectionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setPhonetics is called; getPhonetic returns null in that case and for unknown
     * names.
     */
    private Map<String, FZExplain.Phonetic> phonetics;

    private static AiCorrectionHelper instance;

    /**
     * Created on the first call and returned on every later call.
     */
    public static AiCorrectionHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31071, new Class[0], AiCorrectionHelper.class);
        if (result.isSupported) {
            return (AiCorrectionHelper) result.result;
        }
        if (instance == null) {
            instance = new AiCorrectionHelper();
        }
        return instance;
    }

    /**
     * Stores the given map reference itself, so later changes to that map are seen by getPhonetic.
     */
    public void setPhonetics(Map<String, FZExplain.Phonetic> phonetics) {
        this.phonetics = phonetics;
    }

    public FZExplain.Phonetic getPhonetic(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 31072, new Class[]{String.class}, FZExplain.Phonetic.class);
        if (result.isSupported) {
            return (FZExplain.Phonetic) result.result;
        }
        if (phonetics != null) {
            return phonetics.get(name);
        }
        return null;
    }

    /**
     * Needs a logged-in user, since the user object is dereferenced without a null check.
     */
    public void startSoundRectify(Activity activity, String attribution, String bookName, String youdaoAudioUrl, String scoreId,
                                  String page, boolean checkEssence, String entry) {
        if (PatchProxy.proxy(new Object[]{activity, attribution, bookName, youdaoAudioUrl, scoreId, page, new Byte(checkEssence ? (byte)1 : (byte)0), entry}, this, changeQuickRedirect, false, 31073, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        int count = FZPreferenceHelper.getInstance().getAiCorrectionFreeCount(user.getStringUid());
        boolean isVip = user.isSVip();
        // The popup appears only when all three hold; for example, a non-VIP user with count 0 and
        // checkEssence false sees it, while count 3 opens the screen and leaves 2.
        if (!isVip && count <= 0 && !checkEssence) {

            // 会员弹窗
            String title = activity.getString(2131820615);
            // If no advert is available, an empty advert carrying only a string-resource subtitle
            // is used so the dialog still has content.
            FZAdvertBean advertBean = VipAdHelper.getInstance().getAdvert(1);
            if (advertBean == null) {
                advertBean = new FZAdvertBean();
                advertBean.sub_title = activity.getString(2131823081);
            }
            new VipAdDialog(activity, title, advertBean, new VipAdDialog.OpenVipCommonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31075, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The VIP area service is looked up by route path; if it resolves to null,
                    // confirming does nothing.
                    VipAreaService vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                    if (vipAreaService != null) {
                        vipAreaService.openShare(page);
                    }
                }

                @Override
                public void onCancel() {

                }
            }, page, entry).show();
            // The impression is recorded right after the dialog is shown, using the same page and
            // entry values.
            trackPopupImpression(page, entry);
        } else {
            // 消耗一次机会
            if (!isVip && !checkEssence) {
                // Only the free-tier path uses up a use; SVIP users and checkEssence launches keep
                // the count unchanged.
                FZPreferenceHelper.getInstance().setAiCorrectionFreeCount(user.getStringUid(), count - 1);
            }
            activity.startActivity(FZSoundRectifyingActivity.createIntent(activity, attribution, bookName, youdaoAudioUrl, scoreId, page));
        }
    }

    private void trackPopupImpression(String page, String entry) {
        if (PatchProxy.proxy(new Object[]{page, entry}, this, changeQuickRedirect, false, 31074, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exceptions are caught and printed, so a tracking failure never stops the popup flow.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "曝光");
            map.put("page", page);
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", entry);
            FZSensorsTrack.trackEventMap("app_popup_impression", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
