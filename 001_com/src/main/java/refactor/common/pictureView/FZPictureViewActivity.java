/*
 * Full-screen, swipeable picture viewer. It reads a list of paths, a start index and display flags
 * from the launching intent, then pages through zoomable views while the title tracks the current
 * position. Long-pressing a page passes its path to an optional serializable operation. The
 * optional save button copies a local file, or downloads a remote one, into the picture save
 * folder. Arguments must be read first in onCreate, because the pager, title and save logic all
 * read picturePaths.
 */
package refactor.common.pictureView;

import com.prilavex.peiyin.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.FilePathUtils;
import com.fz.module.service.utils.OriginJump;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import refactor.business.FZAppConstants;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZFileUtils;
import refactor.common.utils.file.FZFileUtilsCompat;
import refactor.service.net.FZDownloadManager;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

import uk.co.senab.photoview.PhotoView;

public class FZPictureViewActivity extends FZBaseActivity {

	/**
	 * Both flags default to true and are replaced by the intent extras in readArguments.
	 */
	private boolean canSave = true;
	private boolean showIndex = true;
	@BindView(R.id.view_pager) ViewPager mViewPager;

	private List<String> picturePaths;
	private int currentIndex = 0;
	private FZIOperation operation;

	private void setupViewPager() {
		// The title is 1-based: a start index of 0 shows position 1.
		updateIndexText(currentIndex + 1);
		PreviewAdapter adapter = new PreviewAdapter();
		mViewPager.setAdapter(adapter);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				updateIndexText(position + 1);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// 设置当前页
		mViewPager.setCurrentItem(currentIndex);
	}

	/**
	 * Builds a new PhotoView for each position, fills the container with it and returns the view
	 * itself, so isViewFromObject can match pages by identity.
	 */
	public class PreviewAdapter extends PagerAdapter {
		private PreviewAdapter() {
		}

		@Override
		public int getCount() {
			return picturePaths == null ? 0 : picturePaths.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			final String path = picturePaths.get(position);
			FZIImageLoader loader = FZImageLoadHelper.create();
			loader.setScaleType(1);
			loader.loadDefault(activity, photoView, path);

			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			photoView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override public boolean onLongClick(View v) {
					if (operation != null) {
						operation.showOperation(activity, path);
					}
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * The parameter shadows the field and is the 1-based number shown. For example, page position
	 * 2 of 5 paths is passed as 3 and formatted with 3 and 5.
	 */
	private void updateIndexText(int currentIndex) {
		if (showIndex) {
			mTvTitle.setText(getString(R.string.album_pic_pager_text, currentIndex, picturePaths.size()));
		} else {
			mTvTitle.setText(R.string.title_image_preview);
		}
	}

	/**
	 * Reads the pager's live page; the currentIndex field is only the start page.
	 */
	protected String getCurrentPath() {
		return picturePaths.get(mViewPager.getCurrentItem());
	}

	/**
	 * The keys picture_paths and index match those set by createJump. The other three keys are not
	 * set there, so their defaults apply unless the caller adds them.
	 */
	protected void readArguments(){
		Bundle bundle = getIntent().getExtras();
		picturePaths = bundle.getStringArrayList("picture_paths");
		currentIndex = bundle.getInt("index", 0);
		showIndex = bundle.getBoolean("is_show_index", true);
		canSave = bundle.getBoolean("is_can_save", true);
		operation = (FZIOperation) bundle.getSerializable("operation");
	}

	/**
	 * 显示保存按钮, 点击后保存到本地
	 */
	protected void showSaveButton(){
		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setText(R.string.save_work);
		mTvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				savePicture();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		ButterKnife.bind(this);

		readArguments();
		// With null paths, neither the save button nor the pager is set up.
		if(picturePaths!=null) {
            if (canSave) {
                showSaveButton();
            }
            setupViewPager();
        }else{
		    onNoPictures();
        }
	}

	private void onNoPictures() {

	}

	/**
	 * 保存图片
	 */
	protected void savePicture(){
		// Saves the page that is currently shown.
		String path = picturePaths.get(mViewPager.getCurrentItem());
		File dlFile = new File(path);
		String destFilePath = FZAppConstants.PICTURE_SAVE_DIR + FZFileUtils.getFileNameOrEmpty(path);

		StringBuilder dest = new StringBuilder(destFilePath);
		// 没有图片后缀时添加 .jpg 后缀
		if(!destFilePath.endsWith(".png") && !destFilePath.endsWith(".jpg") && !destFilePath.endsWith(".jpeg")) {
			dest.append(".jpg");
		}

		final File destFile = new File(dest.toString());

		// A local source file is copied, unless the destination is the same path. Otherwise, an
		// existing destination counts as already saved. Otherwise, the picture is downloaded.
		if(dlFile.exists()) {
			if(!path.equals(dest.toString())) {
				FZFileUtils.copyFile(dest.toString(), path);
			}
			FZToast.show(activity, getString(R.string.toast_pic_save, FZAppConstants.PICTURE_SAVE_DIR));
			FZFileUtils.notifyMediaScan(activity, "", dest.toString());
		} else if(destFile.exists()) {
			FZToast.show(activity, getString(R.string.toast_pic_save, FZAppConstants.PICTURE_SAVE_DIR));
		} else {
			// A relative path is resolved against the current user's msglog_url to form the
			// download address.
			if(!FilePathUtils.isHttpUrl(path)){
				path = getCurrentUser().msglog_url + path;
			}
			// The dialog cannot be cancelled and stays up until the download callback dismisses it
			// on completion or error.
			final ProgressDialog progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(getString(R.string.saving));
			progressDialog.setCancelable(false);
			progressDialog.show();
			FZDownloadManager.startDownload(path, dest.toString(),false,new FZDownloadManager.DownloadCallback() {
				@Override
				public void onProcess(long currentBytes, long totalBytes) {
				}

				@Override
				public void onComplete(String filepath) {
					progressDialog.dismiss();
					FZToast.show(activity, getString(R.string.toast_pic_save, FZAppConstants.PICTURE_SAVE_DIR));
					// The media scan uses the path returned by the download.
					FZFileUtilsCompat.getInstance().scanFile(filepath);
				}

				@Override
				public void onError(Throwable e) {
					progressDialog.dismiss();
					FZToast.show(activity, R.string.toast_operate_error);
				}

				@Override
				public void onPause() {}
			});
		}
	}

	/**
	 * 单张图片
	 */
	public static OriginJump createJumpSingle(Context activity, String path) {
		// Wraps the single path in a one-element list starting at index 0.
		ArrayList<String> list = new ArrayList<>();
		list.add(path);
		return createJump(activity, 0, list);
	}

	/**
	 * 多张图片
	 * @param index 当前Index
	 * @param paths 图片们
     */
	public static OriginJump createJump(Context activity, int index, ArrayList<String> paths) {
		// Sets only the index and paths, so showing the index and saving stay enabled by default.
		return new OriginJump(activity, FZPictureViewActivity.class).
				putInt("index", index).putStringArrayList("picture_paths", paths);
	}

}
