/*
 * Renders one cooperation-message row. initView looks up the avatar, title and subtitle views.
 * bindData casts the adapter item and passes it to bind, which stores it, loads a round avatar,
 * sets nickname and content and applies VIP styling to the nickname. Tapping the avatar runs
 * onClick, which opens the person home page for the stored item's uid. The holder only becomes the
 * avatar's click listener inside bind, so onClick finds data already set.
 */
package refactor.business.message.cooperationMsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZVipViewUtils;

public class CooperationMsgVH<D extends CooperationMsg> extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView imageView;
    private D data;

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42135, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // These ids must exist in the getLayoutId layout; findViewById returns null for a missing
        // one, and bind would then fail.
        imageView = (ImageView) view.findViewById(2131297547);
        titleView = (TextView) view.findViewById(2131301878);
        subtitleView = (TextView) view.findViewById(2131301832);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Analytics records the click on both the patched and the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42137, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // AptIntent.create gives an FZIntentCreator whose personHomeActivity builds the intent
        // from the stored item's uid.
        this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.context, this.data.getUid()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return 2131493485;
    }

    public void bind(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 42136, new Class[]{CooperationMsg.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so onClick uses the item this row now shows.
        this.data = data;
        ImageLoader instance = ImageLoader.getInstance();
        ImageView avatarView = imageView;
        // A circle loader gives a round avatar; placeholder and error image use the same resource id.
        LoaderOptions options = new CircleLoaderOptions();
        options.setUrl(data.getAvatar());
        options.setPlaceholderResId(2131232557);
        options.setErrorResId(2131232557);
        instance.load(avatarView, options);
        // Setting it on each bind is harmless, since a view keeps only its latest click listener.
        imageView.setOnClickListener(this);
        titleView.setText(data.getNickname());
        subtitleView.setText(data.getContent());
        // Gets both flags on every bind, false ones included, after the nickname text is set.
        FZVipViewUtils.setVipStyle(titleView, data.isVip(), data.isSvip());
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 42138, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The inner cast throws ClassCastException for any item that is not a CooperationMsg; the
        // cast to D is unchecked.
        bind((D) (CooperationMsg) o, position);
    }
}
