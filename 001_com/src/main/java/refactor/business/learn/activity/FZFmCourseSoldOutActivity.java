/*
 * Shows a simple page whose heading is the "title" extra and whose back button closes it. The
 * layout is set first, then AptIntent.bind fills title, which must happen before the text is
 * shown.
 */
package refactor.business.learn.activity;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.base.FZBaseActivity;

public class FZFmCourseSoldOutActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33043, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_common_target_page);
        AptIntent.bind(this);
        // If no title extra was given, title is null and the TextView shows empty text.
        mTvTitle.setText(title);
        backImageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The click is reported to the analytics helper on both paths, whether a patch
                // handled it or the activity is finished here.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33044, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZFmCourseSoldOutActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
