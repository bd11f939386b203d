/*
 * Hosts the creation-center screen: a header with back, drafts box and help buttons above one
 * VideoManagerFragment. On creation it records a page-browse tracking event whose source comes
 * from the "from" extra. It also receives the video selector's result and opens the editor that
 * matches the fragment's upload type.
 */
package com.fz.ugc.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.utils.OriginJump;
import com.fz.ugc.R;
import com.fz.ugc.edit.FZSmallVideoEditActivity;
import com.fz.ugc.edit.FZVideoEditActivity;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.videoselect.VSelector;

import java.util.HashMap;
import java.util.Map;

public class VideoManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public and kept so onActivityResult can ask it for the upload type and send its tracking
     * event.
     */
    public VideoManagerFragment fragment;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    /**
     * Only sets "action", and only newIntent sets the "from" extra that trackPageBrowse reads.
     */
    public static OriginJump newOriginJump(Context context, int action) {
        return new OriginJump(context, VideoManagerActivity.class)
                .putExtra("action", action);
    }

    private void trackPageBrowse(String from) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "创作中心");
        params.put("event_type", "浏览");
        params.put("page_from", from);
        mTrackService.track("app_page_browse", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23 with RESULT_OK is the video-pick result, and upload type 1 opens the
        // full editor while type 2 opens the small-video editor.
        if(requestCode == 23 && resultCode == Activity.RESULT_OK) {
            Intent intent = null;
            if(fragment.getUploadType() == 1){
                intent = new Intent(this, FZVideoEditActivity.class);
            }else if(fragment.getUploadType() == 2){
                intent = new Intent(this, FZSmallVideoEditActivity.class);
            }
            fragment.trackLocationEvent("下一步","ugc_choose_the_video_clik");
            // The chosen file's path, taken from the selector result, reaches the editor as the
            // "path" extra.
            intent.putExtra("path",VSelector.obtainPath(data));
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.imgDraftBox) {
            startActivity(new Intent(this, UGCDraftsActivity.class));
        } else if (id == R.id.tvQuestion) {
            mUGCDependence.openUgcConsult(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before trackPageBrowse at the end of this method, which uses
        // mTrackService.
        Router.getInstance().inject(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.module_ugc_activity_video_manager);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.imgDraftBox).setOnClickListener(this);
        findViewById(R.id.tvQuestion).setOnClickListener(this);

        fragment = new VideoManagerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tagged with the class's simple name so it can be looked up later.
        transaction.add(R.id.container, fragment, VideoManagerFragment.class.getSimpleName());

        // commitAllowingStateLoss commits without throwing even if the state has already been
        // saved.
        transaction.commitAllowingStateLoss();
        trackPageBrowse(getIntent().getStringExtra("from"));
    }

    public static Intent newIntent(Context context, String previousTrackPage) {
       return new Intent(context, VideoManagerActivity.class).putExtra("from", previousTrackPage);

    }
}
