/*
 * Generated binder that fills the video card holder's ten view fields from the inflated item and
 * sends debounced cover taps to the holder's onClick. The constructor throws if a required id is
 * missing or has the wrong view type. unbind may be called once; it nulls every field and detaches
 * the cover's click listener.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBaseShowVideoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZBaseShowVideoVH target;

    /**
     * The same view as mLayoutBg. It is kept here because unbind nulls the holder's field before
     * removing the listener.
     */
    private View layoutBgView;

    public FZBaseShowVideoVH_ViewBinding(final FZBaseShowVideoVH target, View source) {
        this.target = target;

        View view;
        // The cover container is both a field and the click source, so it is fetched once and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.layout_bg, "field 'mLayoutBg' and method 'onClick'");
        target.mLayoutBg = Utils.castView(view, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
        layoutBgView = view;
        // Debounced, so rapid repeated taps on the cover reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37440, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The remaining views are display-only and get no listeners.
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        target.mTextPlayNum = Utils.findRequiredViewAsType(source, R.id.text_play_num, "field 'mTextPlayNum'", TextView.class);
        target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextCourseTag = Utils.findRequiredViewAsType(source, R.id.text_course_tag, "field 'mTextCourseTag'", TextView.class);
        target.textChosen = Utils.findRequiredViewAsType(source, R.id.text_chosen, "field 'textChosen'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZBaseShowVideoVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw above.
        this.target = null;

        target.mLayoutBg = null;
        target.mImgBg = null;
        target.mTextPlayNum = null;
        target.mTextDuration = null;
        target.mTextTitle = null;
        target.mImgAvatar = null;
        target.mImgIcon = null;
        target.mTextName = null;
        target.mTextCourseTag = null;
        target.textChosen = null;

        // Removing the listener releases the anonymous class's hold on the holder.
        layoutBgView.setOnClickListener(null);
        layoutBgView = null;
    }
}
