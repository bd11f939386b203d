/*
 * Binds and releases the seven child views of one voice-practice row holder. The constructor looks
 * each view up by id inside the row view, casts it to the expected widget type and stores it in
 * the holder's field. unbind later nulls those same fields and drops the holder reference, so it
 * can succeed only once per binding.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.schoolClass.view.widget.WaveformViewGreen;

public class FZVoicePractceAdapter$VoicePracticeViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVoicePractceAdapter.VoicePracticeViewHolder viewHolder;

    /**
     * Utils.findRequiredViewAsType throws if an id is absent from the row view, so every id here
     * must exist in the inflated layout; the quoted field names serve only that error message.
     */
    public FZVoicePractceAdapter$VoicePracticeViewHolder_ViewBinding(FZVoicePractceAdapter.VoicePracticeViewHolder voicePracticeViewHolder, View view) {
        this.viewHolder = voicePracticeViewHolder;
        voicePracticeViewHolder.mTvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        voicePracticeViewHolder.mTvWord = Utils.findRequiredViewAsType(view, R.id.tv_word, "field 'mTvWord'", TextView.class);
        voicePracticeViewHolder.mTvUsphonetic = Utils.findRequiredViewAsType(view, R.id.tv_usphonetic, "field 'mTvUsphonetic'", TextView.class);
        voicePracticeViewHolder.mWaveFormView = Utils.findRequiredViewAsType(view, R.id.waveFormView, "field 'mWaveFormView'", WaveformViewGreen.class);
        voicePracticeViewHolder.mImgVoiceSource = Utils.findRequiredViewAsType(view, R.id.img_voice_source, "field 'mImgVoiceSource'", ImageView.class);
        voicePracticeViewHolder.mTvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
        voicePracticeViewHolder.mBtnRecord = Utils.findRequiredViewAsType(view, R.id.btn_record, "field 'mBtnRecord'", Button.class);
    }

    @Override
    public void unbind() {
        // When a Robust hot patch handles this call, the patched code replaces the body below and
        // nothing is cleared here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVoicePractceAdapter.VoicePracticeViewHolder voicePracticeViewHolder = this.viewHolder;
        if (voicePracticeViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before the fields, so a second unbind finds null and
        // throws instead of clearing twice.
        this.viewHolder = null;
        voicePracticeViewHolder.mTvProgress = null;
        voicePracticeViewHolder.mTvWord = null;
        voicePracticeViewHolder.mTvUsphonetic = null;
        voicePracticeViewHolder.mWaveFormView = null;
        voicePracticeViewHolder.mImgVoiceSource = null;
        voicePracticeViewHolder.mTvScore = null;
        voicePracticeViewHolder.mBtnRecord = null;
    }
}
