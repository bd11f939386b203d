/*
 * ButterKnife binding that assigns the web view with id R.id.web to the activity on construction
 * and clears it on unbind.
 */
package refactor.thirdParty.secondStudy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.web.widget.FZWebView;
import com.prilavex.peiyin.R;

public class SecondStudyDescActivity_ViewBinding implements Unbinder {
    private SecondStudyDescActivity target;

    public SecondStudyDescActivity_ViewBinding(SecondStudyDescActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", FZWebView.class);
    }

    @Override
    public void unbind() {
        SecondStudyDescActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
