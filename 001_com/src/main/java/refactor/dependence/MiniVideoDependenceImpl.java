/*
 * Routed bridge serving the mini-video module: grading engines, web and profile pages, VIP
 * sharing, group shares, ad jumps and sensitive-word checks. Most methods forward to an app helper
 * or start an activity from the caller's context, and only getGradeEngine relies on the context
 * stored by init. The two share methods differ only in their share type number.
 * checkSensitiveInput either marks up the text or calls back, never both.
 */
package refactor.dependence;

import android.content.Context;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.viparea.service.VipAreaService;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.util.AdJumpHelper;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.me.view.FZPersonHomeFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.GradeEngineHelper;

@Route(path = "/dependenceMiniVideo/minivideo")
public class MiniVideoDependenceImpl implements MiniVideoDependence {

    /**
     * Stored by init and used only by getGradeEngine.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public GradeEngine getGradeEngine() {
        return GradeEngineHelper.createEngine(context);
    }

    @Override
    public void reportComment(Context context, String short_url, String title) {
        FZWebViewActivity.intentForUrlAndTitle(context, short_url, title).start();
    }

    @Override
    public boolean isEnabled() {
        // Answers from a mobile-network tip preference.
        return FZPreferenceHelper.getInstance().isMobileNetTipExpired();
    }

    @Override
    public void clearSession() {
        // Opens the VIP share with a fixed label only if the router lookup returns a service;
        // otherwise nothing happens.
        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        if (service != null) {
            service.openShare("小视频");
        }
    }

    @Override
    public void shareComment(Context context, String title, String intro, String thumb, String id) {
        FZGroupShareInfo info = new FZGroupShareInfo();
        // Comments use type 21 and videos type 20, which is the only difference between the two
        // builders; the id goes into the id field.
        info.type = 21;
        info.title = title;
        info.content = intro;
        info.picture = thumb;
        info.id = id;
        context.startActivity(GroupListShareActivity.newIntent(context, info));
    }

    @Override
    public void shareVideo(Context context, String title, String intro, String thumb, String id) {
        FZGroupShareInfo info = new FZGroupShareInfo();
        info.type = 20;
        info.title = title;
        info.content = intro;
        info.picture = thumb;
        info.id = id;
        context.startActivity(GroupListShareActivity.newIntent(context, info));
    }

    @Override
    public void openWebPage(Context context, String userId) {
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .personHomeActivity(context, userId);
        context.startActivity(intent);
    }

    @Override
    public void syncUserData() {
        // Its only effect is writing the current time in milliseconds to a mobile-network tip
        // preference.
        FZPreferenceHelper.getInstance().setUseMobileNetTip(System.currentTimeMillis());
    }

    @Override
    public Fragment createFragment(String userId) {
        // The two booleans are fixed: false, then true.
        return FZPersonHomeFragment.newInstance(userId, false, true);
    }

    @Override
    public boolean isLoggedIn() {
        // Answers from the current user's group-whitelist flag, so the login manager must hold a
        // user.
        return FZLoginManager.getInstance().getUser().isOpenGroupWhite();
    }

    @Override
    public void jumpToAd(Context context, AdJumpService.AdJumpInterface ad) {
        AdJumpHelper.jumpByAdInfo(context, ad);
    }

    @Override
    public void checkSensitiveInput(EditText editText, String input, SensitiveCallback callback) {
        // On a hit, the user gets a toast, the text is replaced by a copy with the sensitive words
        // highlighted in red, and the callback is skipped, so nothing proceeds until the input is
        // edited.
        if (SensitiveWordFilter.getInstance().containsSensitiveWord(input)) {
            ToastUtils.show("您填写的内容包含敏感词汇，请修改");
            // A supplier is passed instead of one span so the filter can take a new span for each
            // highlighted word, since one span object covers only one range in a Spannable.
            editText.setText(SensitiveWordFilter.getInstance().highlightSensitiveWords(input, () ->
                    new ForegroundColorSpan(ContextCompat.getColor(editText.getContext(), R.color.fz_red_ff5a46))
            ));
            // Moves the cursor to the end of the replaced text so typing can continue there.
            editText.setSelection(editText.length());
        } else {

            // Reached only when no sensitive word is found.
            callback.onSensitiveCheckPassed();
        }

    }

    @Override
    public void showGuide() {
        // Its only effect is stopping the shared audio player.
        FZAudioPlayManager.getInstance().stop();
    }
}
