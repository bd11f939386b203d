/*
 * Wraps an android.hardware.Camera for still capture. openCamera opens and configures a camera and
 * starts its preview on the given surface. takePicture requests a JPEG, and onPictureTaken decodes
 * it, rotates it, writes it to a .jpg path and reports to the ImageCallback. bOpened and
 * bCapturing gate the public calls: a camera must be opened before capture, flash or focus, and
 * only one capture runs at a time. Setup and memory failures are recorded for getLastErrorCode,
 * and cloaseCamera releases the device when done.
 */
package com.prilavex.peiyin.group.message.panel.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.ErrorCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.util.Log;
import android.view.SurfaceHolder;

import com.welvonor.publicutils.FileUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.CLog;

import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class CameraHandler implements ErrorCallback,
									  PictureCallback,
									  AutoFocusCallback {
	private static final String TAG = "CameraHandler";
	
	private Camera mCamera = null;
	private ImageCallback mImageCallback;
	private String mAccountName;
	private SurfaceHolder mSurfaceHolder;
	/**
	 * Picture size actually applied by configCamera; rotaingImageView uses it as the crop size.
	 */
	private Size mPicSize;
	
	private boolean bOpened = false;
	/**
	 * True from a successful takePicture until onPictureTaken returns, on every exit path; blocks
	 * a second capture meanwhile.
	 */
	private boolean bCapturing;
	
	private int mCameraType;	// 0:back, 1:front;	
	/**
	 * Flash mode from the last successful configCamera; openCamera reuses it, so a reopened camera
	 * keeps the chosen mode.
	 */
	private FlashState mFlashState = FlashState.FLASH_MODE_OFF;

	public static final int BACK_CAMERA = 0;
	public static final int FRONT_CAMERA = 1;
	
	public static final int ERROR_CODE_NO_ERROR = 0;
	public static final int ERROR_CODE_OUT_OF_MEMORY_ERROR = 1;
	public static final int ERROR_CODE_SET_CAMERA_ERROR = 2;
	
	/**
	 * Last recorded failure, set by configCamera and the out-of-memory paths; a later success does
	 * not clear it, only getLastErrorCode does.
	 */
	private int mErrorCode = ERROR_CODE_NO_ERROR;
	
	/**
	 * 是否支持前置摄像头
	 * @return
	 */
	public boolean isSupportFrontCamera() {
		// Decides from the camera count alone: two or more gives true, without checking which way
		// each camera faces.
		if (Camera.getNumberOfCameras() < 2) {
			CLog.i(TAG, "isSupportFrontCamera fase, 不支持前置摄像头");
			return false;
		}
		
		return true;
	}
	
	/**
	 * 打开摄像头,前后都调用这个函数即可
	 * @param cameraType
	 * @param surfaceHolder
	 * @return
	 */
	public boolean openCamera(int cameraType, SurfaceHolder surfaceHolder) {		
		try {
			// Camera.open throws RuntimeException when the camera is in use or unavailable, so
			// that case is reported as false.
			mCamera = Camera.open(cameraType);
		} catch (RuntimeException e) {
			CLog.e(TAG, "openCamera open fail, RuntimeException:" + e);
			return false;
		}
		
		// If setup fails here, the camera stays in mCamera with bOpened false; cloaseCamera checks
		// mCamera, so it still releases it.
		boolean bRet = openCamera(cameraType, mCamera, surfaceHolder, mFlashState);
		if (!bRet) {
			CLog.e(TAG, "openCamera openCamera fail");
			return false;
		}
		
		bOpened = true;
		mCameraType = cameraType; 
		return true;
	}
	
	/**
	 * 启动相机后，使用完需要调用这个函数关闭相机
	 */
	public void cloaseCamera() {		
		if (mCamera != null) {
			// Callbacks are detached and the preview stopped before release, and the field is
			// cleared so later calls see no camera.
			mCamera.setPreviewCallback(null); 
            mCamera.stopPreview();  
            mCamera.release();  			
            mCamera = null;  
		}
		
		bOpened = false;
		bCapturing = false;
	}
	
	/**
	 * 拍照
	 * @param accountName
	 * @param imageCallback
	 * @return
	 */
	public boolean takePicture(String accountName, 
							   ImageCallback imageCallback) {
		if (!bOpened) {
			CLog.d(TAG, "takePicture camera not open");
			return false;
		}
		
		if (bCapturing) {
			CLog.d(TAG, "takePicture take picturing");
			return false;
		}
		
		if (accountName == null || accountName.length() == 0) {
			CLog.d(TAG, "takePicture camera accountName == null");
			return false;  
		}
		
		mAccountName = accountName;
		
		if (imageCallback == null) {
			CLog.d(TAG, "takePicture imageCallback == null");
			return false;
		}
		
		mImageCallback = imageCallback;
		
		if (mCamera == null) {
			CLog.d(TAG, "takePicture mCamera == null");
			return false;
		}
		
		
		// Only the JPEG callback is given; shutter and raw callbacks are null. The result arrives
		// later in onPictureTaken, which clears bCapturing.
		mCamera.takePicture(null, null, this);		
		bCapturing = true;
		return true;
	}
	
	/**
	 * 切换闪光灯模式
	 * @param flashState
	 * @return
	 */
	public boolean switchFlash(FlashState flashState) {
		if (!bOpened) {
			CLog.d(TAG, "switchFlash camera not open");
			return false;
		}
		
		if (flashState == null) {
			CLog.d(TAG, "switchFlash camera not open");
			return false;
		}
		
		// Reconfigures the already open camera rather than reopening it: the surface is set again,
		// parameters are applied with the new flash state and the preview restarts. mFlashState
		// changes only if that succeeds.
		boolean bRet = openCamera(mCameraType, mCamera, mSurfaceHolder, flashState);
		if (!bRet) {
			CLog.d(TAG, "switchFlash ConfigCamera fail");
			return false;
		}
		
		return true;
	}
	
	/**
	 * 手动自动聚焦
	 * @return
	 */
	public boolean autoFocus() {
		if (!bOpened) {
			CLog.d(TAG, "autoFocus camera not open");
			return false;
		}
		
		if (mCamera != null) {
			// The focus result comes back through onAutoFocus, which only logs; this method
			// returns true once the camera is opened.
			mCamera.autoFocus(this);
		}
		
		CLog.d(TAG, "autoFocus");		
		return true;
	}
	
	private boolean openCamera(int cameraType, Camera camera, 
						 	   SurfaceHolder surfaceHolder, 
						 	   FlashState flashState) {
		try {
			// Must precede startPreview; an IOException here aborts setup before any parameters
			// are changed.
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
		    e.printStackTrace();
		    CLog.d(TAG, "openCamera setPreviewDisplay fail, RuntimeException:" + e);
			return false;
		}
		
		mSurfaceHolder = surfaceHolder;
		
		boolean bRet = configCamera(cameraType, camera, flashState);
		if (!bRet) {
			CLog.d(TAG, "openCamera ConfigCamera fail");
			return false;
		}
		
		camera.setErrorCallback(this);
		camera.startPreview();
		CLog.d(TAG, "openCamera Success");
		return true;
	}
	
	private boolean configCamera(int cameraType, Camera camera, FlashState flashState) {
		Parameters param = camera.getParameters();						
		
		List<Size> picsizes = param.getSupportedPictureSizes();
			
		// Picks the supported size whose pixel count equals 1280x720, or else the largest below
		// it; when none qualifies, the camera's default picture size stays.
		Size size = FilterResolution(picsizes, new Resolution(Resolution.WIDTH_720P,
											  Resolution.HEIGTH_720P));
		if (size != null) {
			param.setPictureSize(size.width, size.height);
		} 
					
		param.setPictureFormat(ImageFormat.JPEG);
		// Set through the raw parameter key string; 85 is the quality applied to the captured
		// JPEG.
		param.set("jpeg-quality", 85);
		
		// Flash is only set for the back camera; the front camera's flash parameter is left
		// untouched. Any state other than TORCH, including FLASH_MODE_AUTO, turns the flash off.
		if (cameraType == BACK_CAMERA) {				
			if (flashState == FlashState.FLASH_MODE_TORCH) {
				CLog.d(TAG, "configCamera flash:FLASH_MODE_TORCH");
				param.setFlashMode(Parameters.FLASH_MODE_TORCH);
			} else {
				CLog.d(TAG, "configCamera flash:FLASH_MODE_OFF");
				param.setFlashMode(Parameters.FLASH_MODE_OFF);
			}
		} 	
		
		try {
			camera.setParameters(param);	
			// The preview is always turned 90 degrees for either camera; saved images are rotated
			// separately using getRotain.
			camera.setDisplayOrientation(90);
		} catch(RuntimeException e) {
			 Log.e(TAG, "configCamera setParameters fail:" + e.getMessage());
			 mErrorCode = ERROR_CODE_SET_CAMERA_ERROR;
			 return false;
		}     
				
		// Read back after setParameters, so mPicSize holds the size the camera will really
		// produce.
		mPicSize = param.getPictureSize();
		CLog.d(TAG, "configCamera after camera picture resolution:"
				+ mPicSize.width + " height:" + mPicSize.height);
		
		mFlashState = flashState;
		return true;
	}

	@Override
	public void onError(int error, Camera camera) {
		// Only logs; a camera error neither closes the camera nor changes bOpened.
		CLog.d(TAG, "onError");
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		if (camera != null) {
			// The preview stops after a capture, so it is restarted before the slower decode and
			// file work.
			camera.startPreview();
		}
		
		// Each failure path below reports to the callback and clears bCapturing before returning,
		// so another capture can start.
		String picName = FileUtils.generateFileName(mAccountName, Calendar.getInstance());
		if (picName == null || picName.isEmpty()) {
			CLog.d(TAG, "onPictureTaken generateFileName fail");
			mImageCallback.onImageCallback(null, null);
			bCapturing = false;
			return;
		}
		
		String filePath = OtherUtils.getChatFilePath(picName, ".jpg");
		if (filePath == null || filePath.isEmpty()) {
			CLog.d(TAG, "onPictureTaken generateFile fail");
			mImageCallback.onImageCallback(filePath, null);
			bCapturing = false;
			return;
		}

		CLog.d(TAG, "onPictureTaken generateFile data.length:" + data.length);
		
		Bitmap cameraBitmap = null;
		Bitmap bitmap = null;
		
		try {
			// Decoding a full-size JPEG can exhaust the heap; OutOfMemoryError is an Error, so it
			// needs its own catch.
			cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch(OutOfMemoryError e) {
			e.printStackTrace();
			
			cameraBitmap = null;
			mErrorCode = ERROR_CODE_OUT_OF_MEMORY_ERROR;
			// The callback gets a null bitmap on decode failure, and the capture ends here.
			mImageCallback.onImageCallback(filePath, null);
			bCapturing = false;
			return;
		}
		
		CLog.d(TAG, "onPictureTaken1");
		if (cameraBitmap != null) {
			// Example: a back-camera capture is rotated 90 degrees, so a 1280x720 frame becomes a
			// 720x1280 bitmap.
			bitmap = rotaingImageView(getRotain(mCameraType), cameraBitmap);		
			CLog.d(TAG, "onPictureTaken2");
			
			if (cameraBitmap != null) {
				// The decoded frame is recycled whether or not rotation produced a bitmap.
				cameraBitmap.recycle();
			}
			
			if (bitmap != null) {
				// If writing fails, the bitmap is recycled and null is passed, though filePath is
				// still given.
				boolean bRet = FileUtils.writeBitmapToFile(bitmap, filePath);
				if (!bRet) {
					CLog.d(TAG, "onPictureTaken writeDataToFile fail");
					bitmap.recycle();
					bitmap = null;
				} 
			} 
					
			CLog.d(TAG, "onPictureTaken3");
			mImageCallback.onImageCallback(filePath, bitmap);
		} else {
			mImageCallback.onImageCallback(filePath, null);
		}
		
		CLog.d(TAG, "onPictureTaken writeDataToFile filePath:" + filePath);
		
		bCapturing = false;
	}
	
	/**
	 * Maps BACK_CAMERA to 90 and FRONT_CAMERA to 270 degrees; any other type gives 0.
	 */
	private int getRotain(int cameraType) {
		int rotain = 0;
		if (cameraType == BACK_CAMERA) {
			rotain = 90;
		} else if(cameraType == FRONT_CAMERA) {
			rotain = 270;
		}
		
		return rotain;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		CLog.d(TAG, "onAutoFocus");
	}
	
	//图片的旋转
	public Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		CLog.d(TAG, "rotaingImageView angle=" + angle);
		//旋转图片 动作   
		Matrix matrix = new Matrix();;
		matrix.postRotate(angle);   
		CLog.d(TAG, "rotaingImageView bitmap.getWidth:" + bitmap.getWidth());
		CLog.d(TAG, "rotaingImageView bitmap.getHeight:"  + bitmap.getHeight());
		CLog.d(TAG, "rotaingImageView bitmap.getDensity:"  + bitmap.getDensity());
		
		Bitmap resizedBitmap = null;
		
		// Crops from (0,0) to mPicSize and rotates in one step, so the decoded frame must be at
		// least that large; filter true smooths the result. Returns null on OutOfMemoryError, with
		// the error code set.
		try {
			//创建新的图片   
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, 
			        mPicSize.width, mPicSize.height, 
			        matrix, true);
		} catch(OutOfMemoryError e) {
			e.printStackTrace();
			resizedBitmap = null;
			mErrorCode = ERROR_CODE_OUT_OF_MEMORY_ERROR;
			CLog.d(TAG, "rotaingImageView OutOfMemoryError:" + e);
		}

		return resizedBitmap;  
	}
	
	/**
	 * Worked example with a target of 921600 pixels: 1920x1080 (2073600) is skipped as too big,
	 * 1024x768 (786432) becomes the candidate, and 640x480 (307200) loses to it, so 1024x768 is
	 * returned. A size with exactly 921600 pixels, in any shape, ends the search at once; an empty
	 * list or only larger sizes give null.
	 */
	public Size FilterResolution(List<Size> sizes, Resolution targetRes) {			
		Size dstSize = null;
		Iterator<Size> iterSize = sizes.iterator();
		
		while (iterSize.hasNext()) {
			Size size = iterSize.next();

			int pixSizes = size.height * size.width;
			if (pixSizes == targetRes.size()) {
				dstSize = size;
				break;
			} else if (pixSizes < targetRes.size()) {
				if (dstSize == null) {
					dstSize = size;
				} else {
					int pixSize = dstSize.width * dstSize.height;
					if (pixSize < pixSizes) {
						dstSize = size;
					}
				}
			}
		}

		return dstSize;
	}

	public int getLastErrorCode() {
		// Read-and-clear: returns the stored code and resets it to ERROR_CODE_NO_ERROR, so each
		// failure is reported once.
		int errorCode = mErrorCode;
		mErrorCode = CameraHandler.ERROR_CODE_NO_ERROR;		
		return errorCode;
	}
}
