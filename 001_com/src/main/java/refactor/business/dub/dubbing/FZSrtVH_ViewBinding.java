/*
 * Wires an FZSrtVH to its inflated row. The constructor assigns each view field and routes clicks
 * on both the play and record buttons to the holder's single onClick. unbind nulls every field and
 * detaches both click listeners, and it may run only once.
 */
package refactor.business.dub.dubbing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.dub.R;

public class FZSrtVH_ViewBinding implements Unbinder {
    private FZSrtVH target;

    /**
     * Kept separately so unbind can still detach the listeners after the holder's button fields
     * are nulled.
     */
    private View viewBtnPlay;
    private View viewBtnRecord;

    public FZSrtVH_ViewBinding(final FZSrtVH target, View source) {
        this.target = target;

        // layoutRoot is resolved from the module's R class, while the other ids come from the
        // app's R class. Any required view missing from the row layout makes the lookup throw.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'mLayoutRoot'", RelativeLayout.class);
        target.mTvSrt = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_srt, "field 'mTvSrt'", TextView.class);
        target.mPbProgress = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
        target.mTvLen = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_len, "field 'mTvLen'", TextView.class);
        View view;
        // Found as a plain view and then cast, so the same view serves as the mBtnPlay field and
        // as the click source.
        view = Utils.findRequiredView(source, com.prilavex.peiyin.R.id.btn_play, "field 'mBtnPlay' and method 'onClick'");
        target.mBtnPlay = Utils.castView(view, com.prilavex.peiyin.R.id.btn_play, "field 'mBtnPlay'", Button.class);
        viewBtnPlay = view;
        // The debouncing listener filters out repeat clicks arriving in quick succession before
        // forwarding to target.onClick. That method receives the clicked view, so it can tell play
        // from record.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.prilavex.peiyin.R.id.btn_record, "field 'mBtnRecord' and method 'onClick'");
        target.mBtnRecord = Utils.castView(view, com.prilavex.peiyin.R.id.btn_record, "field 'mBtnRecord'", Button.class);
        viewBtnRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvIndex = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_index, "field 'mTvIndex'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvTransform = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_transform, "field 'mTvTransform'", TextView.class);
        target.mImgRoleHead = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.img_role_head, "field 'mImgRoleHead'", ImageView.class);
        target.mImgRoleSex = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.img_role_sex, "field 'mImgRoleSex'", ImageView.class);
        target.mTvRoleName = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
        target.mImgAd = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.img_ad, "field 'mImgAd'", ImageView.class);
    }

    @Override
    public void unbind() {
        FZSrtVH target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRoot = null;
        target.mTvSrt = null;
        target.mPbProgress = null;
        target.mTvLen = null;
        target.mBtnPlay = null;
        target.mBtnRecord = null;
        target.mTvIndex = null;
        target.mTvScore = null;
        target.mTvTransform = null;
        target.mImgRoleHead = null;
        target.mImgRoleSex = null;
        target.mTvRoleName = null;
        target.mImgAd = null;

        // Removing the listeners stops the buttons from calling back into a holder whose fields
        // are already null.
        viewBtnPlay.setOnClickListener(null);
        viewBtnPlay = null;
        viewBtnRecord.setOnClickListener(null);
        viewBtnRecord = null;
    }
}
