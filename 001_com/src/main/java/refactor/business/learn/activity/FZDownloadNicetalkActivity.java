/*
 * Shows a screen holding a single button; onCreate sets the layout and then binds the button field
 * and its click handler through ButterKnife.
 */
package refactor.business.learn.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import refactor.common.base.FZBaseActivity;

public class FZDownloadNicetalkActivity extends FZBaseActivity {

    @BindView(2131296543)
    Button mBtnDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493237);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    // The download button has no action.
    @OnClick(2131296543)
    public void onViewClicked() {
    }
}
