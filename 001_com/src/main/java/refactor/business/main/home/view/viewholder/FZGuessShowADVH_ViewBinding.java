/*
 * Wires the advert card's views into FZGuessShowADVH and later releases them, following Butter
 * Knife's Unbinder contract. The constructor finds each required view in the inflated source,
 * casts it and assigns the holder's field, and routes taps on layout_bg to the holder's onClick
 * through a debouncing listener. unbind can run once; it nulls every field it set and detaches
 * that listener.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGuessShowADVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    private FZGuessShowADVH target;
    /**
     * Kept so unbind can remove the click listener after the holder's field is cleared.
     */
    private View layoutBgView;

    public FZGuessShowADVH_ViewBinding(final FZGuessShowADVH target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent; the description names both the field and the click method
        // that need it.
        view = Utils.findRequiredView(source, R.id.layout_bg, "field 'mLayoutBg' and method 'onClick'");
        target.mLayoutBg = Utils.castView(view, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
        layoutBgView = view;
        // Butter Knife's debouncing listener drops further taps until its re-enable post runs, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // A supporting patch replaces the forward to onClick.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37448, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Each lookup throws if the id is missing or the view is not of the given type, so a
        // layout change fails when binding instead of later.
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        target.mTextPlayNum = Utils.findRequiredViewAsType(source, R.id.text_play_num, "field 'mTextPlayNum'", TextView.class);
        target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", ViewGroup.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextAD = Utils.findRequiredViewAsType(source, R.id.text_AD, "field 'mTextAD'", TextView.class);
        target.mTextCourseTag = Utils.findRequiredViewAsType(source, R.id.text_course_tag, "field 'mTextCourseTag'", TextView.class);
        target.textChosen = Utils.findRequiredViewAsType(source, R.id.text_chosen, "field 'textChosen'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZGuessShowADVH target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLayoutBg = null;
        target.mImgBg = null;
        target.mTextPlayNum = null;
        target.mTextDuration = null;
        target.mTextTitle = null;
        target.mLayoutHead = null;
        target.mImgAvatar = null;
        target.mImgIcon = null;
        target.mTextName = null;
        target.mTextAD = null;
        target.mTextCourseTag = null;
        target.textChosen = null;
        // Removing the listener drops the anonymous listener's reference to the holder.
        layoutBgView.setOnClickListener(null);
        layoutBgView = null;
    }
}
