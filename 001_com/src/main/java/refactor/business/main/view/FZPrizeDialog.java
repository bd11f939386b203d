/*
 * Shows a reward dialog for a sign-in prize and, once per medal for each user, a newly earned
 * medal. setPrizeAndMedal must be called before the dialog is first created, because onCreate
 * reads both fields only there. The medal is shown only when its id differs from the latest medal
 * stored for the current user's uid, and that id is then stored, so the same medal is not
 * announced twice. The text ends up as the medal line plus the prize title, or the prize title
 * alone.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.model.bean.FZMedal;
import refactor.business.main.model.bean.FZSignInData;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 奖励dialog
 */
public class FZPrizeDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_medal)
    ImageView mImgMedal;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.img_prize)
    ImageView mImgPrize;
    private FZSignInData.Prize prize;
    private FZMedal medal;

    public FZPrizeDialog(Context context) {
        super(context, 2131886357);
    }

    /**
     * Values set after onCreate has run have no effect on the shown content.
     */
    public void setPrizeAndMedal(FZSignInData.Prize prize, FZMedal medal) {
        this.prize = prize;
        this.medal = medal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39231, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493321);

        // Binding must follow setContentView so the annotated views exist in the window.
        ButterKnife.bind(this);

        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());

        if (prize != null) {
            FZImageLoadHelper.create().loadImage(getContext(), mImgPrize, prize.pic, 2131099743, 2131099743);

            String latestMedal = FZPreferenceHelper.getInstance().getLatestMedal(FZLoginManager.getInstance().getUser().uid + "");
            // A missing stored value never equals medal.id, so the medal shows. Example: stored
            // "5" and medal id "6" shows the medal and stores "6"; the next dialog with medal "6"
            // hides the medal image.
            if (medal != null && !medal.id.equals(latestMedal)) {
                mTvContent.setText(getContext().getString(2131820548, medal.title));
                FZImageLoadHelper.create().loadImage(getContext(), mImgMedal, medal.pic, 2131099743, 2131099743);
                FZPreferenceHelper.getInstance().setLatestMedal(medal.id, FZLoginManager.getInstance().getUser().uid + "");
            } else {
                mImgMedal.setVisibility(View.GONE);
            }

            // When the medal branch set no text, the prize title stands alone; otherwise "和" and a
            // line break join the medal line to the prize title.
            if (mTvContent.getText().length() == 0) {
                mTvContent.append(prize.title);
            } else {
                mTvContent.append("和\n" + prize.title);
            }
        } else {
            // Without a prize there is nothing to show, so the dialog closes at once.
            dismiss();
        }


    }

    @OnClick(R.id.btn_get)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.dismiss();
    }
}
