/*
 * Binds DubbingActivity's view fields to views found by id under a given root view, and later
 * clears them, following butterknife's Unbinder contract. The constructor fills every field in one
 * pass. unbind nulls the same fields and can succeed only once per binding object.
 */
package com.prilavex.peiyin.Room.Dub;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavex.peiyin.R;

/*
 * 配音界面
 *
 */
public class DubbingActivity_ViewBinding implements Unbinder {
    private DubbingActivity target;

    /**
     * Each lookup is required: a view missing from source, or of a different type than its field,
     * makes the lookup throw, so the layout must contain all eighteen ids.
     */
    public DubbingActivity_ViewBinding(DubbingActivity target, View source) {
        this.target = target;

        target.ivErrorCollection = Utils.findRequiredViewAsType(source, R.id.error_colloection, "field 'ivErrorCollection'", ImageView.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        target.rlPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'rlPlayerContainer'", RelativeLayout.class);
        // vBack and vDownload are looked up as plain View, so any widget type under those ids is
        // accepted.
        target.vBack = Utils.findRequiredView(source, R.id.back, "field 'vBack'");
        target.rytBack = Utils.findRequiredViewAsType(source, R.id.back_ryt, "field 'rytBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'ivCover'", ImageView.class);
        target.vDownload = Utils.findRequiredView(source, R.id.rl_download, "field 'vDownload'");
        target.tvMusic = Utils.findRequiredViewAsType(source, R.id.download_music, "field 'tvMusic'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.download_video, "field 'tvVideo'", TextView.class);
        target.mEnSrtTv = Utils.findRequiredViewAsType(source, R.id.srt_en_tv, "field 'mEnSrtTv'", TextView.class);
        target.mPlayerBtn = Utils.findRequiredViewAsType(source, R.id.player_btn, "field 'mPlayerBtn'", ImageButton.class);
        target.mPlayControlRyt = Utils.findRequiredViewAsType(source, R.id.play_control_ryt, "field 'mPlayControlRyt'", RelativeLayout.class);
        target.mPlayerSb = Utils.findRequiredViewAsType(source, R.id.player_sb, "field 'mPlayerSb'", SeekBar.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
        target.mBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.begin_time_tv, "field 'mBeginTimeTv'", TextView.class);
        target.progressIv = Utils.findRequiredViewAsType(source, R.id.progressIv, "field 'progressIv'", ImageView.class);
        target.mBtnChangeEngine = Utils.findRequiredViewAsType(source, R.id.btn_change_engine, "field 'mBtnChangeEngine'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the field be cleared first while the activity's fields
        // are still reachable through the local.
        DubbingActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to its views; this list must match
        // the constructor's list, or a view stays referenced after unbind.
        target.ivErrorCollection = null;
        target.mSurfaceView = null;
        target.rlPlayerContainer = null;
        target.vBack = null;
        target.rytBack = null;
        target.tvTitle = null;
        target.ivCover = null;
        target.vDownload = null;
        target.tvMusic = null;
        target.tvVideo = null;
        target.mEnSrtTv = null;
        target.mPlayerBtn = null;
        target.mPlayControlRyt = null;
        target.mPlayerSb = null;
        target.mEndTimeTv = null;
        target.mBeginTimeTv = null;
        target.progressIv = null;
        target.mBtnChangeEngine = null;
    }
}
