/*
 * Shows two images side by side in a list row, one for textbooks and one for click-reading, and
 * opens the matching screen when either is tapped. The constructor asks the router to fill the
 * tracking service. initView binds the two images and sizes them from the screen width. bindData
 * then loads the item's two URLs into them. initView must run before bindData, because loading
 * writes into the image fields that binding sets.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnModuleTextbookVH<D extends LearnModuleTextbookVH.LearnModuleTextbook> extends BaseViewHolder {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Row data holding the two image URLs; neither can change after construction.
	 */
	public static class LearnModuleTextbook {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String textbookUrl;
		private String clickReadUrl;

		public LearnModuleTextbook(String textbookUrl, String clickReadUrl) {
			this.textbookUrl = textbookUrl;
			this.clickReadUrl = clickReadUrl;
		}

		public String getClickReadUrl() {
			return clickReadUrl;
		}

		public String getTextbookUrl() {
			return textbookUrl;
		}
	}

	@Autowired(name = "/serviceTrack/track")
	TrackService mTrackService;

	@BindView(R.id.img_textbook)
	ImageView mImgTextbook;

	@BindView(R.id.img_click_read)
	ImageView mImgClickRead;

	/**
	 * Injection happens at creation, so the tracking service is in place before any tap that uses
	 * it.
	 */
	public LearnModuleTextbookVH() {
		Router.getInstance().inject(this);
	}

	@Override
	public void bindData(Object o, int position) {
		if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 7084, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// D erases to LearnModuleTextbook, so an item of another type fails here with
		// ClassCastException.
		bindTextbook((D) o, position);
	}

	@Override
	public void initView(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7081, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		ButterKnife.bind(this, view);
		// Worked example: on a 1080 px wide screen where 3 dp is 9 px, (1080 − 9) / 2 = 535 after
		// integer division, then 535 × 95 = 50825, and 50825 / 185 = 274 px after truncation.
		ViewGroup.LayoutParams textbookParams = mImgTextbook.getLayoutParams();
		ViewGroup.LayoutParams clickReadParams = mImgClickRead.getLayoutParams();
		// two images side by side, each with a 185:95 aspect ratio
		clickReadParams.height = textbookParams.height = (FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 3)) / 2 * 95 / 185;
		// Setting the params back makes each image take the new height at its next layout.
		mImgTextbook.setLayoutParams(textbookParams);
		mImgClickRead.setLayoutParams(clickReadParams);
	}

	@Override
	public int getLayoutId() {
		return R.layout.module_learn_item_textbook;
	}

	/**
	 * Both images send their taps here, and the view id selects which screen opens.
	 */
	@OnClick({R.id.img_textbook, R.id.img_click_read})
	public void onViewClicked(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7083, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		int id = view.getId();
		if (id == R.id.img_textbook) {
			// Only the textbook tap is tracked; a click-read tap opens its screen without
			// tracking.
			LearnRouter.navigateToTextbook("学习频道");
			mTrackService.track("material_voice");
		} else if (id == R.id.img_click_read) {
			LearnRouter.navigateToClickRead();
		}
	}

	/**
	 * Each image gets its own fresh options object, so setting one URL cannot affect the other
	 * load.
	 */
	public void bindTextbook(D textbook, int position) {
		if (PatchProxy.proxy(new Object[]{textbook, new Integer(position)}, this, changeQuickRedirect, false, 7082, new Class[]{LearnModuleTextbook.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		LoaderOptions textbookOptions = Injection.createDefaultOptions();
		textbookOptions.setUrl(textbook.getTextbookUrl());
		ImageLoader.getInstance().load(mImgTextbook, textbookOptions);
		LoaderOptions clickReadOptions = Injection.createDefaultOptions();
		clickReadOptions.setUrl(textbook.getClickReadUrl());
		ImageLoader.getInstance().load(mImgClickRead, clickReadOptions);
	}
}
