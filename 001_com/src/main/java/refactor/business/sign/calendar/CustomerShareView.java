/*
 * Lays out a shareable medal card with the logged-in user's name and avatar, the medal name and
 * description, a box image, and either a share picture or a fallback QR code, and it can render
 * that card to a bitmap. Only the two-argument constructor inflates the layout and finds the child
 * views. The setters and captureBitmap therefore need a view created that way, as XML inflation
 * does. Callers fill the card through showMedalInfo, setBoxUrl and setShareImageUrl, then call
 * captureBitmap for a fixed-size image of what is currently drawn.
 */
package refactor.business.sign.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZQRCodeUtil;
import refactor.thirdParty.image.FZImageLoadHelper;

public class CustomerShareView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView nameText;
    private TextView descText;
    private ImageView boxImage;
    private ImageView shareImage;
    /**
     * Set only by the two-argument constructor; setBoxUrl and captureBitmap read it.
     */
    private Context context;

    /**
     * This constructor leaves context and every child view unset.
     */
    public CustomerShareView(Context context) {
        super(context);
    }

    public void showMedalInfo(String boxName, String desc) {
        if (PatchProxy.proxy(new Object[]{boxName, desc}, this, changeQuickRedirect, false, 45366, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        nameText.setText(boxName);
        // desc must be non-null because its length sets the span bounds. With desc "Day 7" and
        // boxName "Gold", content is "Day 7\n获得Gold勋章", which is 14 chars. The size span covers
        // 0..5, and the colour span covers 5+3=8 to 14-2=12, exactly "Gold".
        String content = String.format("%s\n获得%s勋章", desc, boxName);
        SpannableString text = new SpannableString(content);
        // The true flag makes 18 a dip value, so the desc line scales with screen density.
        text.setSpan(new AbsoluteSizeSpan(18, true), 0, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Highlight the box name between "\n获得" and "勋章"
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE864")), desc.length() + 3, text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descText.setText(text);
    }

    public void setBoxUrl(String boxUrl) {
        if (PatchProxy.proxy(new Object[]{boxUrl}, this, changeQuickRedirect, false, 45367, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZImageLoadHelper.create().loadImage(context, boxImage, boxUrl);
    }

    public void setShareImageUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 45368, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty url falls back to a QR code of the fixed store link, sized 54 dp
        // converted to pixels.
        if (FZUtils.isNullOrEmpty(url)) {
            String shareUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.prilavex.peiyin";
            Bitmap bitmap = FZQRCodeUtil.createQrCode(shareUrl, FZUtils.dpToPx(getContext(), 54));
            shareImage.setImageBitmap(bitmap);
        } else {
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.url(url);
            loader.load(shareImage, options);
        }
    }

    public CustomerShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.fz_layout_share_customer_mendal, this);
        // A logged-in user is required here, because its nickname and avatar fields are read
        // without a null check.
        FZUser user = FZLoginManager.getInstance().getUser();

        AvatarView avatarView = findViewById(R.id.ImageView);
        TextView userNameText = findViewById(R.id.name);
        descText = findViewById(R.id.text_view);
        nameText = findViewById(R.id.case_chapter_name);
        boxImage = findViewById(R.id.iron);
        shareImage = findViewById(R.id.niv_share);

        userNameText.setText(user.nickname);
        avatarView.loadImages(user.avatar, user.avatar_frame);
    }

    public Bitmap captureBitmap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45369, new Class[0], Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // The size is fixed at 330 x 570 dp in pixels, independent of the view's measured size;
        // the view draws into it with its current layout.
        Bitmap bitmap = Bitmap.createBitmap(FZUtils.dpToPx(context, 330)
                , FZUtils.dpToPx(context, 570), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill comes first, so any area the view leaves transparent is white in the saved
        // or shared image.
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }
}
