/*
 * Connects VideoSubtitleHeadVH to its inflated layout. The constructor looks up the five views by
 * id, stores them in the holder's fields, and routes taps on the audio icon and the add button to
 * onViewClicked. unbind reverses this by clearing the fields and both click listeners, and it can
 * run only once per binding.
 */
package refactor.business.main.videoSubtitle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoSubtitleHeadVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared in unbind. A null value marks the binding as already undone.
     */
    private VideoSubtitleHeadVH target;
    /**
     * Kept so unbind can detach the listener after the holder's fields are nulled; addWordView
     * serves the same purpose.
     */
    private View imgAudioView;

    private View addWordView;

    public VideoSubtitleHeadVH_ViewBinding(final VideoSubtitleHeadVH target, View source) {
        this.target = target;

        View view;
        // If an id is missing from the layout, ButterKnife throws IllegalStateException with the
        // description string. A layout change therefore fails here rather than later on a null
        // field.
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tt_word, "field 'tvWord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_audio, "field 'imgAudio' and method 'onViewClicked'");
        target.imgAudio = Utils.castView(view, R.id.img_audio, "field 'imgAudio'", ImageView.class);
        imgAudioView = view;
        // ButterKnife's debouncing listener drops further taps until it re-enables itself on the
        // main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 38864, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tt_phonetic, "field 'tvPhonetic'", TextView.class);
        target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tt_translate, "field 'tvTranslate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_word, "field 'tvAddWord' and method 'onViewClicked'");
        target.tvAddWord = Utils.castView(view, R.id.tv_add_word, "field 'tvAddWord'", TextView.class);
        addWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 38865, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VideoSubtitleHeadVH target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvWord = null;
        target.imgAudio = null;
        target.tvPhonetic = null;
        target.tvTranslate = null;
        target.tvAddWord = null;

        // Removing the listeners stops the views from holding this binding and the holder after
        // unbind.
        imgAudioView.setOnClickListener(null);
        imgAudioView = null;
        addWordView.setOnClickListener(null);
        addWordView = null;
    }

}
