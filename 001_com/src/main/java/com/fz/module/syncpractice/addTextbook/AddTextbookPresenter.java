/*
 * Loads the textbooks for one publisher and grade, turns each entity into a row model and hands
 * the list to the base list presenter. It also adds a chosen textbook to the user's albums. Every
 * request runs on the io scheduler, delivers on the main thread and puts its Disposable in one
 * shared CompositeDisposable, so unsubscribe cancels all outstanding calls at once. Once that
 * composite is disposed, any Disposable added to it later is disposed right away.
 */
package com.fz.module.syncpractice.addTextbook;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.ResponseObserver;
import com.fz.module.syncpractice.data.entity.AddTextbookEntity;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddTextbookPresenter extends ListDataPresenter<AddTextbookContract.View, AddTextbookVH.AddTextbook>
	implements AddTextbookContract.Presenter {
	
	private SyncPracticeRepository repository;
	private BaseSchedulerProvider schedulerProvider;
	private CompositeDisposable disposables;
	
	private String publishId;
	private String gradeId;
	
	AddTextbookPresenter(AddTextbookContract.View view, SyncPracticeRepository repository,
	                     BaseSchedulerProvider schedulerProvider, String publishId, String gradeId) {
		super(view);
		this.repository = repository;
		this.schedulerProvider = schedulerProvider;
		this.disposables = new CompositeDisposable();
		this.publishId = publishId;
		this.gradeId = gradeId;
	}
	
	@Override
	public void unsubscribe() {
		disposables.dispose();
	}
	
	@Override
	public void loadData() {
		repository.getPublishBooks(publishId, gradeId)
			.subscribeOn(schedulerProvider.getIoScheduler())
			.observeOn(schedulerProvider.getMainThreadScheduler())
			.subscribe(new ResponseObserver<Response<List<AddTextbookEntity>>>() {
				@Override
				public void onSuccessData(Response<List<AddTextbookEntity>> data) {
					// The response list is walked in order, so the server's order becomes the row
					// order.
					List<AddTextbookEntity> entities = data.data;
					
					List<AddTextbookVH.AddTextbook> addTextbooks = new ArrayList<>();
					for (AddTextbookEntity entity : entities) {
						// Arguments follow the AddTextbook constructor: book_id is the book id,
						// pic the cover, album_title the name, and the entity's id becomes the
						// album id that addTextbook later sends.
						addTextbooks.add(new AddTextbookVH.AddTextbook(
							entity.book_id,
							entity.pic,
							entity.album_title,
							entity.isHaveSyncPractice(),
							entity.isMyAlbum(),
							entity.id));
					}

					onDataLoaded(addTextbooks);
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					// Shows the error state after the base observer has handled the error.
					view.showError();
				}

				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
				}
			});
	}

	@Override
	public void addTextbook(final AddTextbookVH.AddTextbook textbook) {
		// The dialog opened here is hidden on both the success path and the error path.
		view.showProgress();

		repository.addAlbum(textbook.getAlbumId())
			.subscribeOn(schedulerProvider.getIoScheduler())
			.observeOn(schedulerProvider.getMainThreadScheduler())
			.subscribe(new ResponseObserver<Response>() {
				@Override
				public void onSuccessData(Response data) {
					view.hideProgress();
					// Marks the row as added in place, so when the row is next bound it shows the
					// "learn" label, and a tap then opens the book instead of adding it again.
					textbook.setMyAlbum(true);
					textbook.setAddSuccess(true);
					view.setHasMore(false);
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					view.hideProgress();
				}

				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
				}
			});
	}
}
