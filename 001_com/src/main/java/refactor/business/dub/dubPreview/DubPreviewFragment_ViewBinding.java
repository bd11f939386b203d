/*
 * Binds the preview fragment's views with ButterKnife. The constructor looks up each required view
 * in source and casts the ones that have typed fields. For the six clickable views it also keeps
 * the View itself, because four of them have no field on the fragment and unbind still has to
 * detach their listeners. The constructor runs first and unbind once after it; everything in
 * between relies on the fragment's fields being set.
 */
package refactor.business.dub.dubPreview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

/**
 * Binds the preview page's views and sends the save, publish, volume and audio-offset clicks to
 * target.onViewClicked through debouncing listeners. unbind clears every field and listener; a
 * second unbind throws IllegalStateException.
 */
public class DubPreviewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it is the only thing unbind checks to detect a
     * repeated call.
     */
    private DubPreviewFragment target;

    /**
     * These are kept only so unbind can remove the click listeners; they are never handed to the
     * fragment.
     */
    private View viewBtnSave;
    private View viewTvPublishShare;
    private View viewLayoutVolumeExpand;
    private View viewTvUseVolumeRecommend;
    private View viewImgAudioChangeRight;
    private View viewImgAudioChangeLeft;

    /**
     * findRequiredView throws IllegalStateException, quoting the description string, when an id is
     * missing from source, so a layout without any one of these views fails here rather than
     * later.
     */
    public DubPreviewFragment_ViewBinding(final DubPreviewFragment target, View source) {
        this.target = target;

        View view;
        target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mSvContent = Utils.findRequiredView(source, R.id.sv_content, "field 'mSvContent'");
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        // castView checks that the found view really is a RelativeLayout and throws
        // IllegalStateException with the description if it is not.
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", RelativeLayout.class);
        viewBtnSave = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
        // tap, taps on any other debounced view are dropped until the main thread resets the flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same onViewClicked(v), so the fragment must tell the
                // buttons apart by v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_share, "field 'mTvPublishShare' and method 'onViewClicked'");
        target.mTvPublishShare = Utils.castView(view, R.id.tv_publish_share, "field 'mTvPublishShare'", TextView.class);
        viewTvPublishShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType finds and casts in one step; these views get no click handler.
        target.mLayoutScoreVisible = Utils.findRequiredViewAsType(source, R.id.layout_score_visible, "field 'mLayoutScoreVisible'", RelativeLayout.class);
        target.mCbShowVisible = Utils.findRequiredViewAsType(source, R.id.cb_show_visible, "field 'mCbShowVisible'", CheckBox.class);
        target.mScoreVisibleCheckbox = Utils.findRequiredViewAsType(source, R.id.score_visible_checkbox, "field 'mScoreVisibleCheckbox'", CheckBox.class);
        target.mEditDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'mEditDesc'", EditText.class);
        target.mGvShare = Utils.findRequiredViewAsType(source, R.id.gv_share, "field 'mGvShare'", RecyclerView.class);
        target.mLayoutShowVisible = Utils.findRequiredView(source, R.id.layout_show_visible, "field 'mLayoutShowVisible'");
        // Click-only view: the description names just the method, because the fragment has no
        // field for it.
        view = Utils.findRequiredView(source, R.id.layout_volume_expand, "method 'onViewClicked'");
        viewLayoutVolumeExpand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use_volume_recommend, "method 'onViewClicked'");
        viewTvUseVolumeRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_audio_change_right, "method 'onViewClicked'");
        viewImgAudioChangeRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_audio_change_left, "method 'onViewClicked'");
        viewImgAudioChangeLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DubPreviewFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to views that no longer belong to it.
        target.mLayoutBottom = null;
        target.mSvContent = null;
        target.mBtnSave = null;
        target.mTvPublishShare = null;
        target.mLayoutScoreVisible = null;
        target.mCbShowVisible = null;
        target.mScoreVisibleCheckbox = null;
        target.mEditDesc = null;
        target.mGvShare = null;
        target.mLayoutShowVisible = null;

        // Removing each listener stops a late click from reaching onViewClicked on a fragment
        // whose views are gone; the kept View is then released.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewTvPublishShare.setOnClickListener(null);
        viewTvPublishShare = null;
        viewLayoutVolumeExpand.setOnClickListener(null);
        viewLayoutVolumeExpand = null;
        viewTvUseVolumeRecommend.setOnClickListener(null);
        viewTvUseVolumeRecommend = null;
        viewImgAudioChangeRight.setOnClickListener(null);
        viewImgAudioChangeRight = null;
        viewImgAudioChangeLeft.setOnClickListener(null);
        viewImgAudioChangeLeft = null;
    }
}
