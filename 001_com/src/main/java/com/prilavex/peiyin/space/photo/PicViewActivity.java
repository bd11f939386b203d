/*
 * Extends the generic picture viewer to show an album's photos. newIntent turns the Photo list
 * into big_photo URLs for the parent viewer and also passes the Photo objects and an is_me flag.
 * onCreate reads those extras, then builds an action sheet whose buttons all route through
 * onClick. The photos list and the inherited urls list are kept index-aligned, and currentIndex is
 * re-read from the pager on each click. Server calls run as ApiTask subclasses, and after a delete
 * the photo is dropped from both lists and the pager adapter is rebuilt.
 */
package com.prilavex.peiyin.space.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welvonor.publicutils.ReceiverRegistry;
import com.welvonor.publicutils.ToastUtil;
import com.prilavex.peiyin.AppPaths;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.Photo;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.task.ApiTask;
import com.prilavex.peiyin.util.PreferenceUtil;
import com.prilavex.peiyin.util.ViewUtils;
import com.prilavex.peiyin.view.ActionSheetDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import refactor.common.login.LoginHelper;

@SuppressLint("InflateParams")
public class PicViewActivity extends PictureViewActivity implements
		View.OnClickListener, View.OnLongClickListener, ResultCallback {

	/**
	 * Static, so the chosen cover URL outlives this activity; it is set after a successful cover
	 * change, just before the USER_DATA broadcast.
	 */
	public static String coverUrl;
	/**
	 * Must keep the same length and order as the inherited urls, so that one index picks the same
	 * photo in both lists.
	 */
	private List<Photo> photos; //用户相册使用的信息
	private int currentIndex;
	private ActionSheetDialog actionDialog;
	private boolean isMe = false;
	/**
	 * URLs saved during this activity's lifetime. A URL is added only when its download finishes,
	 * so a second tap while a download is still running starts another one.
	 */
	private Set<String> downloadedPhotos;
	/**
	 * 打开相册中的预览图片查看
	 * @param context
	 * @param isMe
	 * @param photos
	 * @param position
	 */
	public static Intent newIntent(Context context,boolean isMe,int position,ArrayList<Photo> photos) {
		// Builds one URL per photo in list order, so pager page N shows photos.get(N). A null list
		// gives an empty URL list.
		ArrayList<String> urls = new ArrayList<String>();
		if(photos!=null){
			for(Photo photo:photos){
				urls.add(photo.big_photo);
			}
		}
		// setClass below retargets the parent's intent to this subclass while keeping the extras
		// already put on it.
		Intent intent = PictureViewActivity.newIntent(context, 0, position, urls);
		intent.putExtra("is_me", isMe);
		intent.putExtra("photos",photos);
		intent.setClass(context, PicViewActivity.class);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras must be read before the menu is built, because setupActionMenu checks isMe to
		// hide the owner-only buttons.
		readIntentExtras();
		setupActionMenu();
	}

	private void readIntentExtras() {
		photos = (List<Photo>) getIntent().getSerializableExtra("photos");
		isMe = getIntent().getBooleanExtra("is_me", false);
		// Without photos every action would index a null list, so the activity shows a toast and
		// finishes; downloadedPhotos stays null in that case.
		if (photos == null) {
			ToastUtil.show(context, R.string.toast_cantfind_photo);
			finish();
		} else {
			downloadedPhotos = new HashSet<String>();
		}
	}

	// 设置菜单项
	private void setupActionMenu() {
		View layout = LayoutInflater.from(context).inflate(
				R.layout.menu_select_photo_action, null);
		// All six buttons share this activity as their listener, and onClick tells them apart by
		// id.
		ViewUtils.setClickListeners(new int[] { R.id.set_avatar, R.id.report,
				R.id.set_cover, R.id.cancel, R.id.delete, R.id.save_to_sdcard },
				layout, this);
		// Visitors keep only report, save and cancel; delete, avatar and cover are for the album
		// owner.
		if (!isMe) {
			layout.findViewById(R.id.delete).setVisibility(View.GONE);
			layout.findViewById(R.id.set_avatar).setVisibility(View.GONE);
			layout.findViewById(R.id.set_cover).setVisibility(View.GONE);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		actionDialog = new ActionSheetDialog(this, R.style.MyDialogStyle);
		actionDialog.show(layout, params);
	}

	@Override
	public void onClick(View v) {
		// Reads the pager position at click time, so the action hits the photo on screen. For
		// example, after swiping from page 0 to page 2, save downloads photos.get(2).
		if (viewPager != null) {
			currentIndex = viewPager.getCurrentItem();
		}
		switch (v.getId()) {
		case R.id.set_avatar:
			// The type string goes to the server call and also chooses which cached value
			// onSuccess updates.
			new SetPhotoTask(context, "avatar").execute();
			break;
		case R.id.save_to_sdcard:
			downloadPhoto(photos.get(currentIndex).big_photo);
			break;
		case R.id.report:

			break;
		case R.id.set_cover:
			new SetPhotoTask(context, "cover").execute();
			break;
		case R.id.delete:
			// The activity itself is passed as the ResultCallback, so the outcome arrives in
			// onDeleteResult.
			new DeletePhotoTask(context, String.valueOf(photos.get(
					currentIndex).photo_id), PicViewActivity.this).execute();
			break;
		case R.id.cancel:
			actionDialog.dismiss();
			break;
		case R.id.view_pager:
			finish();
			break;
		default:
			break;
		}
	}

	private void downloadPhoto(final String url) {
		//防止重复下载同一文件
		if(downloadedPhotos.contains(url)){
			ToastUtil.show(context, R.string.toast_cant_repet);
			return;
		}
		HttpUtils httpUtils = new HttpUtils();
		// Names the file by the current millisecond, so repeated saves do not overwrite earlier
		// files.
		String filePath = AppPaths.photoDir+File.separator+System.currentTimeMillis()+".jpg";
		httpUtils.download(url, filePath, false, false,
				new RequestCallBack<File>(){
					@Override
					public void onStart() {
						super.onStart();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {
						super.onLoading(total, current, isUploading);
					}
					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						ToastUtil.show(context, R.string.toast_download_ishowfile);
						// The URL is marked only after success, so a failed download can be
						// retried.
						downloadedPhotos.add(url);
						ViewUtils.refreshMedia(rootView, AppPaths.photoDir);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtil.show(context, R.string.toast_picture_dfail);
					}
				}
				);
	}

	@Override
	public boolean onLongClick(View v) {
		actionDialog.show();
		return true;
	}

	private class SetPhotoTask extends ApiTask {

		private String type;

		protected SetPhotoTask(Context context, String type) {
			super(context);
			this.type = type;
		}

		protected com.prilavex.peiyin.model.Result requestSetPhoto()
				throws Exception {
			return ApiClient.getInstance().setPhoto(
					photos.get(currentIndex).photo_id, type);
		}

		@Override
		protected void onSuccess() {
			actionDialog.dismiss();
			ToastUtil.show(context, R.string.toast_success);

			// 如果是设置头像，修改缓存的用户数据
			if (type.equals("avatar")) {
				// Writes the new avatar into the cached login user and saves it, then broadcasts
				// USER_DATA.
				LoginHelper.getInstance().getUser().avatar = photos.get(currentIndex).photo;
				LoginHelper.getInstance().save();
				ReceiverRegistry.sendBroadcast(appContext,
						"com.prilavex.peiyin.intent.action.USER_DATA");
			} else {
				// For a cover, only the static coverUrl changes; the same broadcast follows.
				coverUrl = photos.get(currentIndex).photo;
				ReceiverRegistry.sendBroadcast(appContext,
						"com.prilavex.peiyin.intent.action.USER_DATA");
			}
		}

		@Override
		protected Object runInBackground() throws Exception {
			return requestSetPhoto();
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0,R.anim.zoom_out);
	}

	@Override
	protected void showActionMenu(View v) {
		actionDialog.show();
	}

	@Override
	public void onDeleteResult(boolean result, String tag) {
		if (result) {
			PreferenceUtil.putInt(this, "key_photo_add", -1);
			// The photo id is read here, before remove() below; after removal the same index holds
			// the next photo.
			ReceiverRegistry.sendBroadcast(this,
					"broadcast_delete_photo",
					"key_photo_delete",
					photos.get(currentIndex).photo_id);
			photos.remove(currentIndex);
			if(photos.size()<1) {
				this.finish();
			}
			// urls is trimmed at the same index, keeping it aligned with photos and the pager.
			urls.remove(currentIndex);
			// A fresh adapter is set so the pager drops the removed page.
			pagerAdapter = new PhotoPagerAdapter();
			viewPager.setAdapter(pagerAdapter);
			if (urls.size() != 0) {
				// Clamps the index when the last page was deleted. With 3 photos at index 2, urls
				// shrinks to 2 items and the index becomes 1; otherwise the next photo slides into
				// the same index.
				currentIndex = (currentIndex > (urls.size() - 1)) ? currentIndex - 1
						: currentIndex;
				viewPager.setCurrentItem(currentIndex);
			}
			actionDialog.dismiss();
		}
	}
}
