/*
 * Binds the views of FZSoundRectifyingFragment's layout to its fields and routes clicks on three
 * of them to the fragment's onClick. The constructor looks up each view by id in source and writes
 * it into the fragment. It also keeps the three clickable views so that unbind can detach their
 * listeners. unbind clears every field the constructor set, and it may run only once per binding.
 */
package refactor.business.main.soundRectifying.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSoundRectifyingFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSoundRectifyingFragment fragment;
    private View ukSoundView;
    private View usSoundView;
    private View tvDubView;

    public FZSoundRectifyingFragment_ViewBinding(final FZSoundRectifyingFragment fragment, View source) {
        this.fragment = fragment;
        // The findRequired helpers throw if the id is missing from source or the view has the
        // wrong type; the quoted text names the field in that error.
        fragment.learningWord = Utils.findRequiredViewAsType(source, R.id.tv_learning_word, "field 'learningWord'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_sound_uk, "field 'ukSound' and method 'onClick'");
        fragment.ukSound = Utils.castView(view, R.id.tv_sound_uk, "field 'ukSound'", TextView.class);
        this.ukSoundView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, and every click that passes is
        // forwarded with the clicked view, so the fragment tells the three buttons apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38665, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_sound_us, "field 'usSound' and method 'onClick'");
        fragment.usSound = Utils.castView(view2, R.id.tv_sound_us, "field 'usSound'", TextView.class);
        this.usSoundView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38666, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        fragment.badWordLayout = Utils.findRequiredViewAsType(source, R.id.ll_bad_word, "field 'badWordLayout'", LinearLayout.class);
        fragment.rectifyList = Utils.findRequiredViewAsType(source, R.id.rv_rectifying, "field 'rectifyList'", RecyclerView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_sound_recognition, "field 'tvDub' and method 'onClick'");
        fragment.tvDub = Utils.castView(view3, R.id.tv_sound_recognition, "field 'tvDub'", TextView.class);
        this.tvDubView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38667, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // The layout must hold a SoundRecWaveformView under this id, or the lookup throws.
        fragment.viewWave = Utils.findRequiredViewAsType(source, R.id.view_wave, "field 'viewWave'", SoundRecWaveformView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSoundRectifyingFragment fragment = this.fragment;
        // A null fragment means unbind already ran, so a second call throws instead of touching
        // views that are already cleared.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before anything else is what makes a second call hit the check
        // above.
        this.fragment = null;
        fragment.learningWord = null;
        fragment.ukSound = null;
        fragment.usSound = null;
        fragment.badWordLayout = null;
        fragment.rectifyList = null;
        fragment.tvDub = null;
        fragment.viewWave = null;
        // Removing the listeners drops the anonymous classes' references to the fragment, so the
        // views no longer keep it reachable.
        this.ukSoundView.setOnClickListener(null);
        this.ukSoundView = null;
        this.usSoundView.setOnClickListener(null);
        this.usSoundView = null;
        this.tvDubView.setOnClickListener(null);
        this.tvDubView = null;
    }
}
