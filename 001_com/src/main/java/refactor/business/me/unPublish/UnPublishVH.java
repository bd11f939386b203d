/*
 * Binds one unpublished dub to a list row and reports taps on its publish button. initView must
 * run before bindData, since it looks up the row's views and hooks the click. bindData fills the
 * cover, title, score and creation date. It also keeps the bound item, so onClick can hand that
 * same item to the UnPublishListener given to the constructor. The item's editing flag swaps the
 * publish button for the check box, whose selected state follows the item's.
 */
package refactor.business.me.unPublish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Row for one unpublished dub: cover, course title, score and date, a publish button outside edit
 * mode and a check box in edit mode.
 */
public class UnPublishVH extends BaseViewHolder<UnPublish> implements View.OnClickListener {

    private UnPublishListener listener;
    private ImageView coverView;
    private TextView titleView;
    private TextView scoreText;
    private TextView dateText;
    private TextView publishView;
    private ImageView checkBox;
    private UnPublish unPublish;
    /**
     * One options object serves every bind; setUrl overwrites the previous cover url before each
     * load.
     */
    private LoaderOptions loaderOptions = new LoaderOptions();

    public UnPublishVH(UnPublishListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        coverView = view.findViewById(R.id.cover);
        titleView = view.findViewById(R.id.title);
        scoreText = view.findViewById(R.id.tv_score);
        dateText = view.findViewById(R.id.date_text);
        publishView = view.findViewById(R.id.tv_publish_dub);
        checkBox = view.findViewById(R.id.check_box);
        // Only the publish button gets this holder as listener, so onClick never sees any other
        // view of the row.
        publishView.setOnClickListener(this);
    }

    @Override
    public void bindData(UnPublish unPublish, int position) {
        // The item is kept so a later tap reports the row's current item, even after the holder
        // has been rebound to another row.
        this.unPublish = unPublish;
        loaderOptions.setUrl(unPublish.getCover());
        ImageLoader.getInstance().load(coverView, loaderOptions);
        titleView.setText(unPublish.getCourseTitle());
        scoreText.setText(String.valueOf(unPublish.getScore()));
        dateText.setText(DateFormatUtil.formatSmartTimeWithDay(context, unPublish.getCreateTime()));
        // The two visibility lines are opposite, so exactly one of publish button and check box
        // shows.
        publishView.setVisibility(unPublish.isEditing() ? View.GONE : View.VISIBLE);
        checkBox.setVisibility(unPublish.isEditing() ? View.VISIBLE : View.GONE);
        checkBox.setSelected(unPublish.isSelected());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_un_publish_course;
    }

    @Override
    public void onClick(View view) {
        // This check passes only for the publish button; a tap on any other view is ignored.
        if (view == publishView) {
            listener.onPublish(unPublish);
        }
    }

    public interface UnPublishListener {
        void onPublish(UnPublish unPublish);
    }
}
