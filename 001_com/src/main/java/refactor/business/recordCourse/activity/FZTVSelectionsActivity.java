/*
 * Shows a course's video list in FZTVSelectionsFragment. The title bar's right image acts as a
 * share button. createIntent packs the video list, the FZTV course and a title as extras. onCreate
 * sets the title, gives the list to FZTVSelectionsPresenter and keeps the course for sharing. A
 * tap on the share image builds a ShareEntity and an FZGroupShareInfo from the course's share
 * fields and opens the ShareUtils dialog.
 */
package refactor.business.recordCourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.recordCourse.contract.FZTVSelectionsContract;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.recordCourse.model.bean.FZTVVideo;
import refactor.business.recordCourse.presenter.FZTVSelectionsPresenter;
import refactor.business.recordCourse.view.FZTVSelectionsFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZTVSelectionsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate from the "course" extra; the share click reads its share_* fields and id.
     */
    FZTV course;

    public static Intent createIntent(Context context, FZTV tv, ArrayList<FZTVVideo> videos, String title){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, tv, videos, title}, null, changeQuickRedirect, true, 43604, new Class[]{Context.class, FZTV.class, ArrayList.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context,FZTVSelectionsActivity.class);
        // ArrayList is Serializable, so the list goes in as a Serializable extra and is read back
        // with getSerializableExtra.
        intent.putExtra("videos",videos);
        intent.putExtra("course",tv);
        intent.putExtra("title",title);
        return intent;
    }

    @Override
    public FZTVSelectionsFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43606, new Class[0], FZTVSelectionsFragment.class);
        if (result.isSupported) {
            return (FZTVSelectionsFragment) result.result;
        }
        return new FZTVSelectionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43605, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The string concatenation turns a missing title into the literal text "null".
        setTitleText(""+getIntent().getStringExtra("title"));
        // The unchecked cast assumes the "videos" extra is the ArrayList<FZTVVideo> written by
        // createIntent.
        new FZTVSelectionsPresenter((FZTVSelectionsContract.IView) this.fragment,(ArrayList<FZTVVideo>) getIntent().getSerializableExtra("videos"));
        course = (FZTV) this.getIntent().getSerializableExtra("course");
        // mImgRight comes from the base activity and is made visible here as the share button.
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.drawable.share_button);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43608, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The same share_title, share_description and share_pic fill both objects, so the
                // share dialog and the in-app group share show matching content.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.imageUrl = course.share_pic;
                shareEntity.title = course.share_title;
                shareEntity.summary = course.share_description;
                shareEntity.targetUrl = course.share_url;
                FZGroupShareInfo shareInfo = new FZGroupShareInfo();
                // The type value is fixed at 13, and id is the course id converted to a string.
                shareInfo.type = 13;
                shareInfo.title = course.share_title;
                shareInfo.content = course.share_description;
                shareInfo.picture = course.share_pic;
                shareInfo.id = course.id + "";
                new ShareUtils(activity,shareEntity,  shareInfo).showShareDialog();
                // Tracking runs after the dialog is shown, and also on the patched early return
                // above.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
