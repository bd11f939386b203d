/*
 * Looks up the four views of a publisher row, stores them in FZChoosePublisherVH's annotated
 * fields, and sets them to null on unbind. Binding has to happen before bindPublisher, which uses
 * every one of these fields.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZChoosePublisherVH_ViewBinding implements Unbinder {

    private FZChoosePublisherVH target;

    public FZChoosePublisherVH_ViewBinding(FZChoosePublisherVH target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the row or the
        // view is of another type.
        target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mTvPrefix'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'mTvPublisher'", TextView.class);
        target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    }

    @Override
    public void unbind() {
        FZChoosePublisherVH target = this.target;
        // Guards against unbinding twice: target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPrefix = null;
        target.mViewLine = null;
        target.mTvPublisher = null;
        target.mImgChoose = null;
    }
}
