/*
 * Binds one DraftBox row in a list: its cover image, title, finished and total counts, percent
 * done, update time, album icon, cooperation badge and check box. initView finds the views once
 * and sizes the cover from the screen width. Each bind then reuses those views and the one
 * LoaderOptions built in the constructor. The object-typed bindData casts and passes the item to
 * the typed overload, which also keeps the item in the draftBox field.
 */
package refactor.business.me.draftbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class DraftBoxVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected View contentView;
    private ImageView coverView;
    private TextView badgeView;
    private TextView progressText;
    private ImageView tagIcon;
    protected TextView extraText;
    private TextView titleView;
    private TextView countText;
    private TextView dateText;
    private View checkContainer;
    private ImageView checkBox;

    /**
     * The item from the last bind, kept for subclasses, since the field is protected.
     */
    protected DraftBox draftBox;
    /**
     * One options object is shared by every image load of this holder. Each bind only swaps in the
     * URL before loading.
     */
    private LoaderOptions loaderOptions;

    public DraftBoxVH() {
        LoaderOptions options = new LoaderOptions();
        // The placeholder and error image come from a fixed resource id and are set once for every
        // row.
        options.setPlaceholderResId(2131099740);
        options.setErrorResId(2131099740);
        loaderOptions = options;
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 40543, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the adapter gives this holder only DraftBox items. Any other type
        // throws ClassCastException.
        bindData((DraftBox) object, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, DraftBoxVH.changeQuickRedirect, false, 40541, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        checkContainer = view.findViewById(R.id.draft_box_check_container);
        coverView = view.findViewById(R.id.cover);
        badgeView = view.findViewById(R.id.tag);
        progressText = view.findViewById(R.id.progress_text);
        tagIcon = view.findViewById(R.id.tag_icon);
        titleView = view.findViewById(R.id.title);
        countText = view.findViewById(R.id.count_text);
        dateText = view.findViewById(R.id.date_text);
        extraText = view.findViewById(R.id.extra_text);
        checkBox = view.findViewById(R.id.check_box);

        contentView = view.findViewById(R.id.draft_wrap_view);

        // 封面宽度按屏幕宽度比例计算，高宽比 90:145
        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        // Integer maths scales a 145-wide cover on a 375-wide screen. On a 1080-wide screen,
        // 1080*145/375 gives 417 and the height 417*90/145 gives 258, with each step rounding
        // down.
        params.width = FZUtils.getScreenWidth(context) * 145 / 375;
        params.height = params.width * 90 / 145;
        coverView.setLayoutParams(params);
    }

    public void bindData(DraftBox draftBox, int position) {
        if (PatchProxy.proxy(new Object[]{draftBox, new Integer(position)}, this, changeQuickRedirect, false, 40542, new Class[]{DraftBox.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.draftBox = draftBox;

        // Every row shows the check container.
        checkContainer.setVisibility(View.VISIBLE);

        ImageLoader loader = ImageLoader.getInstance();
        // The URL is set on the shared options just before loading. This way a recycled row never
        // loads the previous item's cover.
        loaderOptions.setUrl(draftBox.getCover());
        loader.load(coverView, loaderOptions);

        // The format string takes the finished count first and the total second.
        countText.setText(context.getString(2131821106, draftBox.getFinishCount(), draftBox.getTotalCount()));

        // The result is a whole percent that rounds down. For example, 3 of 8 gives 300/8 = 37. A
        // total of 0 gives 0 and avoids dividing by zero.
        int progress = draftBox.getTotalCount() > 0 ? draftBox.getFinishCount() * 100 / draftBox.getTotalCount() : 0;
        progressText.setText(context.getString(2131821105, progress));

        titleView.setText(draftBox.getTitle());
        dateText.setText(DateFormatUtil.formatSmartTimeWithDay(context,draftBox.getUpdateTime()));

        tagIcon.setVisibility(draftBox.isAlbum() ? View.VISIBLE : View.GONE);

        badgeView.setVisibility(draftBox.isCooperation() ? View.VISIBLE : View.GONE);

        // The check box shows only in edit mode. Its selected state is set on every bind, so
        // recycled rows do not keep an old tick.
        checkBox.setVisibility(draftBox.isEditMode() ? View.VISIBLE : View.GONE);
        checkBox.setSelected(draftBox.isSelected());
    }

    @Override
    public int getLayoutId() {
        // A fixed layout resource id for the row.
        return 2131494003;
    }
}
