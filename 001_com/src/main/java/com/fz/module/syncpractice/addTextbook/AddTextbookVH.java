/*
 * Row for one textbook on the add screen. It reuses SyncPracticeBookVH for the book display and
 * adds a button whose label and action depend on whether the book is already in the user's albums.
 * A tap on that button calls openTextbook for a book the user already has and addTextbook
 * otherwise, using the model from the last bind.
 */
package com.fz.module.syncpractice.addTextbook;

import android.view.View;

import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.fz.module.syncpractice.view.viewholder.SyncPracticeBookVH;

public class AddTextbookVH extends SyncPracticeBookVH implements View.OnClickListener {
	private AddTextbook textbook;

	private OnAddTextbookListener listener;

	public AddTextbookVH(OnAddTextbookListener listener) {
		this.listener = listener;
	}

	@Override
	public void initView(View view) {
		super.initView(view);

		learnNowView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (learnNowView == v) {
			// Decided at tap time from the stored model, so a flag the presenter changed after an
			// add is seen even before a rebind.
			if (textbook.isMyAlbum()) {
				listener.openTextbook(textbook);
			} else {
				listener.addTextbook(textbook);
			}
		}
	}

	public void bindTextbook(AddTextbook textbook, int position) {
		super.bindData(textbook, position);
		// Stored so onClick acts on the book currently shown in this row.
		this.textbook = textbook;
		
		if (textbook.isMyAlbum()) {
			// 我已经添加的教材
			learnNowView.setText(R.string.module_sync_practice_add_success_to_learn);
		} else {
			learnNowView.setText(R.string.module_sync_practice_add_right_now);
		}
	}

	@Override
	public void bindData(Object item, int position) {
		// The generic bind casts without checking, so every item given to this holder must be an
		// AddTextbook.
		bindTextbook((AddTextbook) item, position);
	}

	public interface OnAddTextbookListener {
		void addTextbook(AddTextbook textbook);

		void openTextbook(AddTextbook textbook);
	}

	/**
	 * Row model: isMyAlbum drives the button label and action, and isAddSuccess is set by the
	 * presenter after a successful add.
	 */
	public static class AddTextbook extends TextBookEntity {
		private boolean isAddSuccess;
		private boolean isMyAlbum;

		public AddTextbook(String bookId, String coverUrl, String name, boolean isHaveSyncPractice, boolean isMyAlbum,
		                   String albumId) {
			super(bookId, coverUrl, name, "", false, isHaveSyncPractice);
			this.isMyAlbum = isMyAlbum;
			// The album id is set after the base constructor; it is the id the presenter sends
			// when adding and the one passed on when opening.
			setAlbumId(albumId);
		}

		public boolean isAddSuccess() {
			return isAddSuccess;
		}

		public boolean isMyAlbum() {
			return isMyAlbum;
		}

		public void setAddSuccess(boolean addSuccess) {
			isAddSuccess = addSuccess;
		}

		public void setMyAlbum(boolean myAlbum) {
			isMyAlbum = myAlbum;
		}
	}
}
