/*
 * List screen of textbooks the user can add. Each row's button calls back here: adds go to the
 * presenter, and books already in the user's albums open through the routed dependence. The
 * fragment also shows and hides a wait dialog for the presenter during an add, and disposes of the
 * presenter's requests when it is destroyed.
 */
package com.fz.module.syncpractice.addTextbook;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.syncpractice.Injection;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.pelbelor.commonadapter.BaseViewHolder;

public class AddTextbookFragment extends ListDataFragment<AddTextbookContract.Presenter, AddTextbookVH.AddTextbook>
	implements AddTextbookContract.View, AddTextbookVH.OnAddTextbookListener {
	private WaitDialog waitDialog;

	/**
	 * Filled by the router injection in initView, so openTextbook only works after initView has
	 * run.
	 */
	@Autowired(name = "/dependenceSyncPractice/syncPractice")
	SyncPracticeDependence mDependence;

	@Override
	public void onItemClick(View view, int position) {
		
	}

	@Override
	public boolean onItemLongClick(View view, int position) {
		return false;
	}

	@Override
	public void addTextbook(AddTextbookVH.AddTextbook textbook) {
		presenter.addTextbook(textbook);
	}

	@Override
	public void openTextbook(AddTextbookVH.AddTextbook textbook) {
		mDependence.startSyncReview(mActivity, textbook.getAlbumId(), textbook.getId(), "精选教材");
	}

	@Override
	public void initView() {
		super.initView();
		// Injects mDependence here, after the base class has set up its views.
		ARouter.getInstance().inject(this);
		// Created before any add can start, because showProgress and hideProgress use it without a
		// null check.
		waitDialog = new WaitDialog(mActivity);
		
		titleView.setText(R.string.module_sync_practice_choose_textbook);
		
		// Pull-to-refresh is turned off and its listener cleared, so the user can't trigger a
		// reload by pulling the list.
		recyclerView.setRefreshEnable(false);
		recyclerView.setRefreshListener(null);
		recyclerView.setPlaceHolderView(Injection.providePlaceHolderView(mActivity, presenter));
	}

	@Override
	public BaseViewHolder<AddTextbookVH.AddTextbook> createViewHolder() {
		return new AddTextbookVH(this);
	}

	@Override
	public void showProgress() {
		waitDialog.show();
	}

	@Override
	public void hideProgress() {
		waitDialog.dismiss();
	}

	@Override
	public void onDestroy() {
		// Disposing before super keeps in-flight requests from calling back into a view that is
		// being torn down.
		presenter.unsubscribe();
		super.onDestroy();
	}
}
