/*
 * Connects the two images of a LearnModuleTextbookVH to its fields and forwards their taps to
 * onViewClicked; unbind undoes both. Each image is looked up as a plain View, cast to ImageView
 * for the holder's field, and kept here so its listener can be removed later. unbind works once,
 * and a second call throws.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleTextbookVH_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private LearnModuleTextbookVH target;
	private View imgTextbookView;
	private View imgClickReadView;

	public LearnModuleTextbookVH_ViewBinding(final LearnModuleTextbookVH target, View source) {
		this.target = target;

		// One local variable serves both lookups; the per-image fields keep each reference for
		// unbind.
		View view;
		view = Utils.findRequiredView(source, R.id.img_textbook, "field 'mImgTextbook' and method 'onViewClicked'");
		target.mImgTextbook = Utils.castView(view, R.id.img_textbook, "field 'mImgTextbook'", ImageView.class);
		imgTextbookView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void doClick(View v) {
				// A supported patch swallows the tap, and the holder is not called.
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7087, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_click_read, "field 'mImgClickRead' and method 'onViewClicked'");
		target.mImgClickRead = Utils.castView(view, R.id.img_click_read, "field 'mImgClickRead'", ImageView.class);
		imgClickReadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void doClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7088, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7086, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		LearnModuleTextbookVH target = this.target;
		// A second unbind is rejected, because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImgTextbook = null;
		target.mImgClickRead = null;

		// Removing the listeners drops the anonymous objects that capture target, so the views no
		// longer reach the holder.
		imgTextbookView.setOnClickListener(null);
		imgTextbookView = null;
		imgClickReadView.setOnClickListener(null);
		imgClickReadView = null;
	}
}
