/*
 * Connects FZHomeModuleFragment2's bound fields to the views found by resource id in the given
 * source, and sends taps on the back-to-top text to the fragment's onClick. unbind clears the same
 * five fields, so the fragment keeps no views once its view is torn down.
 */
package refactor.business.main.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZHomeModuleFragment2$$ViewBinder<T extends FZHomeModuleFragment2> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
		target.layout_root = finder.castView(view, R.id.layout_root, "field 'layout_root'");
		view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'mSwipeRefreshView'");
		target.mSwipeRefreshView = finder.castView(view, R.id.swipe_refresh_view, "field 'mSwipeRefreshView'");
		view = finder.findRequiredView(source, R.id.view_banner_mark, "field 'mViewBannerMark'");
		target.mViewBannerMark = view;
		view = finder.findRequiredView(source, R.id.img_float_ad, "field 'mImgFloatAd'");
		target.mImgFloatAd = finder.castView(view, R.id.img_float_ad, "field 'mImgFloatAd'");
		view = finder.findRequiredView(source, R.id.textBackTop, "field 'textBackTop' and method 'onClick'");
		target.textBackTop = finder.castView(view, R.id.textBackTop, "field 'textBackTop'");
		// A DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks reaches
		// target.onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Reached from the fragment's onDestroyView through ButterKnife.unbind.
		target.layout_root = null;
		target.mSwipeRefreshView = null;
		target.mViewBannerMark = null;
		target.mImgFloatAd = null;
		target.textBackTop = null;
	}
}
