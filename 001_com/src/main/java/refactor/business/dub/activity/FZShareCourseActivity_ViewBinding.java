/*
 * Binds the share-poster activity's views and its two buttons. The constructor looks up each
 * required view by id and assigns it to the activity's fields, failing if any is missing. It also
 * wires the share and save buttons to the activity's onClick through debouncing listeners. unbind
 * clears every field and listener so nothing here still refers to the activity's views, and it may
 * run only once.
 */
package refactor.business.dub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZShareCourseActivity_ViewBinding implements Unbinder {
    private FZShareCourseActivity target;

    /**
     * Kept so unbind can remove the click listeners that the constructor sets.
     */
    private View shareView;
    private View saveView;

    public FZShareCourseActivity_ViewBinding(final FZShareCourseActivity target, View source) {
        this.target = target;

        View view;
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", LinearLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.textCaption = Utils.findRequiredViewAsType(source, R.id.text_caption, "field 'textCaption'", TextView.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textDubsSins = Utils.findRequiredViewAsType(source, R.id.text_dubs_sins, "field 'textDubsSins'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.layoutFrom = Utils.findRequiredViewAsType(source, R.id.layout_from, "field 'layoutFrom'", LinearLayout.class);
        target.textFrom = Utils.findRequiredViewAsType(source, R.id.text_from, "field 'textFrom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
        shareView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView = view;
        // Save uses the same onClick as share; the activity tells the two apart by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FZShareCourseActivity target = this.target;
        // A second call throws, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.layoutPic = null;
        target.imgBg = null;
        target.textCaption = null;
        target.imgCode = null;
        target.imgAvatar = null;
        target.textName = null;
        target.textDubsSins = null;
        target.textTime = null;
        target.layoutFrom = null;
        target.textFrom = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity.
        shareView.setOnClickListener(null);
        shareView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
