/*
 * A dialog that pages through medals in a ViewPager, one inflated page per medal, with a close
 * button and an optional timed close. The constructor only keeps the list, and onCreate sets the
 * layout and builds a PagerAdapter over it. startAutoDismiss and dismiss share one main-looper
 * Handler and one Runnable. Restarting the timer therefore replaces the pending close, and any
 * dismiss cancels it.
 */
package refactor.business.me.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.peiyin.R;

import java.util.List;

import refactor.business.me.model.bean.FZAllMedalsItem;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Shows medals one per page: picture (coloured when owned, grey otherwise), title and description.
 * The callers also pass the medals' owner uid (null in every call) and the name of the calling page.
 */
public class FZMedalDetailDialog extends Dialog {

    /**
     * Delay in milliseconds: 3000 closes the dialog three seconds after startAutoDismiss.
     */
    private static final long AUTO_DISMISS_DELAY = 3000;

    private final List<FZAllMedalsItem> medals;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so removeCallbacks can match it; a fresh lambda each time
     * would never be removed.
     */
    private final Runnable dismissRunnable = this::dismiss;

    public FZMedalDetailDialog(Context context, List<FZAllMedalsItem> medals, String uid, String fromSource) {
        super(context);
        this.medals = medals;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_medal_detail_dialog);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero pages rather than an exception.
                return medals == null ? 0 : medals.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so the key object and the view are
                // the same instance.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fz_medal_detail_dialog_item, container, false);
                FZMedalWallBean.AllMedalsBean.MedalsBean medal = medals.get(position).medal;
                ImageView imgMedal = view.findViewById(R.id.img_medal);
                // Owned medals load pic and others load pic_disable; the two trailing arguments
                // are passed through to the loader.
                FZImageLoadHelper.create().loadImage(getContext(), imgMedal, medal.isOwned() ? medal.pic : medal.pic_disable, 2131234201, 2131234201);
                ((TextView) view.findViewById(R.id.tv_title)).setText(medal.title);
                ((TextView) view.findViewById(R.id.tv_desc)).setText(medal.description);
                // ViewPager does not attach pages itself, so the adapter adds the view here and
                // removes it in destroyItem.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Closes the dialog by itself a few seconds after it is shown.
     */
    public void startAutoDismiss() {
        // Any earlier pending close is removed first, so repeated calls restart the three-second
        // wait with only one close queued.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, AUTO_DISMISS_DELAY);
    }

    @Override
    public void dismiss() {
        // The pending close is cancelled whenever the dialog closes by any path, so it does not
        // fire later.
        handler.removeCallbacks(dismissRunnable);
        super.dismiss();
    }
}
