/*
 * Shows one medal in a themed dialog. The medal is passed in at construction. onCreate inflates
 * the layout, binds the three views with Butter Knife and adjusts the window. It then fills the
 * status text, the picture and a day-count line from the medal. Clicking the close view dismisses
 * the dialog. The medal must be non-null before onCreate runs, because both branches read it.
 */
package refactor.business.main.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZMedal;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMedalDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297702)
    ImageView mImgMedal;
    @BindView(2131301342)
    TextView mTvContent;
    @BindView(2131301671)
    TextView mTvIsGet;
    /**
     * Set once in the constructor and read only in onCreate.
     */
    private FZMedal medal;

    public FZMedalDialog(Context context, FZMedal medal) {
        super(context, 2131886357);
        this.medal = medal;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 39202, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131493319);
        // Binding must follow setContentView, because the bound views are looked up in the content
        // that call just set.
        ButterKnife.bind(this);
        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        // The earned and not-earned branches differ only in the status text. Picture, placeholders
        // and the day-count line are filled the same way in both.
        if (this.medal.isGet()) {
            this.mTvIsGet.setText(2131820909);
            FZIImageLoader imageLoadHelper = FZImageLoadHelper.create();
            Context context = getContext();
            ImageView imageView = this.mImgMedal;
            imageLoadHelper.loadImage(context, imageView, this.medal.getPicUrl(), 2131099743, 2131099743);
            // The medal's day field is boxed and passed as the single format argument of the
            // string resource.
            this.mTvContent.setText(getContext().getString(2131821058, Integer.valueOf(this.medal.day)));
            return;
        }
        this.mTvIsGet.setText(2131823027);
        FZIImageLoader notGetImageLoadHelper = FZImageLoadHelper.create();
        Context notGetContext = getContext();
        ImageView notGetImageView = this.mImgMedal;
        notGetImageLoadHelper.loadImage(notGetContext, notGetImageView, this.medal.getPicUrl(), 2131099743, 2131099743);
        this.mTvContent.setText(getContext().getString(2131821058, Integer.valueOf(this.medal.day)));
    }

    @OnClick({2131302288})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }
}
