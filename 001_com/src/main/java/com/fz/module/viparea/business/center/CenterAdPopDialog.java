/*
 * Pop-up ad dialog that shows a VipAdBean picture. shouldShowPop allows it once per day for each
 * user id, based on the record that markPopShown writes. onCreate wires the close and image
 * buttons, then Glide decodes the picture only to learn its size. layoutAdImage sizes the image
 * view from that size, loads the picture with ImageLoader and then calls markPopShown.
 */
package com.fz.module.viparea.business.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.utils.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CenterAdPopDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
	@Autowired(name = "/serviceUser/user")
	UserService mUserService;
	private Context context;
	private VipAdBean adBean;
	private OnAdClickListener clickListener;
	/**
	 * Created lazily by getPrefs on first use in shouldShowPop or markPopShown.
	 */
	private SharedPreferences prefs;

	public CenterAdPopDialog(Context context, VipAdBean adBean, OnAdClickListener clickListener) {
		super(context, R.style.PopAdDialog);
		this.context = context;
		// Injection runs in the constructor, so mUserService is ready before shouldShowPop is
		// called on a new instance.
		ARouter.getInstance().inject(this);
		this.adBean = adBean;
		this.clickListener = clickListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15133, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
	        return;
	    }
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_viparea_dialog_pop);

		adImage = (ImageView) findViewById(R.id.img_ad); // 广告图
		findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
			    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15141, new Class[]{View.class}, Void.TYPE).isSupported) {
			        // The click is reported to the analytics helper on both the patched and the
			        // normal path.
			        SensorsDataAutoTrackHelper.trackViewOnClick(v);
			        return;
			    }
				dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		adImage.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
			    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15142, new Class[]{View.class}, Void.TYPE).isSupported) {
			        SensorsDataAutoTrackHelper.trackViewOnClick(v);
			        return;
			    }
				// Without a listener, the click neither reports the ad nor dismisses the dialog.
				if (clickListener != null) {
					clickListener.onAdClick(adBean);
					dismiss();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		if (adBean != null) {
			// The Bitmap is loaded only to read its pixel size; ImageLoader fills the view later.
			// With a null adBean nothing loads and the show is never recorded.
			Glide.with(context).load(adBean.pic).asBitmap()
					.into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 15144, new Class[]{Object.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The raw SimpleTarget delivers an Object, so this bridge casts it and
                            // passes it to the Bitmap overload below.
                            onResourceReady((Bitmap) resource, glideAnimation);
                        }
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation){
					    if (PatchProxy.proxy(new Object[]{bitmap, glideAnimation}, this, changeQuickRedirect, false, 15143, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {
					        return;
					    }
						final int imgWidth = bitmap.getWidth();
						final int imgHeight = bitmap.getHeight();

						layoutAdImage(imgWidth, imgHeight);
					}
				});
		}
	}

	/**
	 * The keys include the uid, so each user has a separate record. If TimeUtil.isToday accepts
	 * the stored time, the dialog may show only when the count is 0. Any other stored time,
	 * including the default 0, allows it. markPopShown always writes 1, so a later call on the
	 * same day returns false.
	 */
	public boolean shouldShowPop() {
	    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15136, new Class[0], Boolean.TYPE);
	    if (proxyResult.isSupported) {
	        return (Boolean) proxyResult.result;
	    }
		boolean result = false;
		String userId = mUserService.getUid();
		if (prefs == null) {
			getPrefs(getContext());
		}
		int count = prefs.getInt("center_pop_ad_count" + userId, 0);
		boolean isToday = TimeUtil.isToday(prefs.getLong("center_pop_ad_count_time" + userId, 0));
		if (isToday) {
			result = count == 0;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Sizes the view to 90% of screen width at the picture's aspect ratio, capped at 80% of screen
	 * height. Example: a 1080 x 1920 screen and a 600 x 800 picture give width 972 and height 800
	 * * 972 / 600 = 1296, under the cap of 1536. A zero imageWidth or any other exception lands in
	 * the empty catch, so nothing is loaded and the show is not marked.
	 */
	private void layoutAdImage(int imageWidth, int imageHeight) {
	    if (PatchProxy.proxy(new Object[]{new Integer(imageWidth), new Integer(imageHeight)}, this, changeQuickRedirect, false, 15134, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
	        return;
	    }
		try {
			int screenWidth = FZUtils.getScreenWidth(getContext());
			int dialogWidth = (int) (0.9 * (double) screenWidth);

			int dialogHeight = imageHeight * dialogWidth / imageWidth;
			int maxHeight = FZUtils.getScreenHeight(getContext());
			maxHeight = (int) (maxHeight * 0.8);
			if (dialogHeight > maxHeight) {
				dialogHeight = maxHeight;
			}
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) adImage.getLayoutParams();
			lp.width = dialogWidth;
			lp.height = dialogHeight;
			adImage.setLayoutParams(lp);

			LoaderOptions options = new LoaderOptions();
			options.setPlaceholderResId(R.drawable.module_viparea_bg_dialog_vip_activity_top);
			options.setErrorResId(R.drawable.module_viparea_bg_dialog_vip_activity_top);
			options.setUrl(adBean.pic);
			// Center crop, then rounding with a 10 dp radius on the top corners only.
			options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
					LoaderOptions.Transformation.ROUND});
			options.setRoundRadius(FZUtils.dpToPx(getContext(), 10));
			options.setCornerType(LoaderOptions.CornerType.TOP);
			ImageLoader.getInstance().load(adImage, options);
			markPopShown();
		} catch (Exception e1) {
		}
	}

	private ImageView adImage;

	public interface OnAdClickListener {
		void onAdClick(VipAdBean bean);
	}

	/**
	 * Writes count 1 and the current time under the uid-keyed entries that shouldShowPop reads.
	 * Each apply updates memory at once and writes to disk in the background.
	 */
	private void markPopShown() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15137, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		String userId = mUserService.getUid();
		if (prefs == null) {
			getPrefs(getContext());
		}
		prefs.edit().putInt("center_pop_ad_count" + userId, 1).apply();
		prefs.edit().putLong("center_pop_ad_count_time" + userId,
				System.currentTimeMillis()).apply();
	}

	/**
	 * Opens the private center_pop_ad_shared_preferences file and also stores it in the prefs
	 * field, which satisfies the null checks in the other methods.
	 */
	public SharedPreferences getPrefs(Context context) {
	    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 15135, new Class[]{Context.class}, SharedPreferences.class);
	    if (proxyResult.isSupported) {
	        return (SharedPreferences) proxyResult.result;
	    }
		prefs = context.getSharedPreferences("center_pop_ad_shared_preferences", Context.MODE_PRIVATE);
		return prefs;
	}

	@Override
	public void dismiss() {
	    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15138, new Class[0], Void.TYPE).isSupported) {
	        return;
	    }
		super.dismiss();
	}
}
