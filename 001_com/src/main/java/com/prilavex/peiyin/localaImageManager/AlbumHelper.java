/*
 * Collects the device's external images into albums for a picker. getBuckets loads on first use or
 * on request. loadThumbnails reads the thumbnail table into a map keyed by image id. loadBuckets
 * then queries the image table, groups each row into an ImageBucket keyed by bucket id, and
 * attaches the matching thumbnail path. The single shared instance keeps these maps between calls,
 * and the loaded flag decides whether a later call reads the media store again.
 */
package com.prilavex.peiyin.localaImageManager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import com.prilavex.peiyin.localaImageManager.entity.ImageBucket;
import com.prilavex.peiyin.localaImageManager.entity.ImageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Function:相册助手类
 */
public class AlbumHelper {
    /**
     * Robust patch hook; when set, each method's PatchProxy call may answer in place of the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    Context context = null;
    private boolean done;
    ContentResolver contentResolver = null;
    /**
     * Set only after loadBuckets has read every row without error; getBuckets(false) reads the
     * media store again while this is false.
     */
    boolean loaded = false;

    /**
     * Thumbnail path per image id, kept as a decimal string so it can be looked up with the _ID
     * text read in loadBuckets.
     */
    HashMap<String, String> thumbnails = null;
    List<HashMap<String, String>> recordList = null;
    /**
     * Albums keyed by BUCKET_ID rather than by name, so two folders that share a display name stay
     * separate.
     */
    HashMap<String, ImageBucket> bucketMap = null;

    private static AlbumHelper instance;

    /**
     * Keeps the application context, so the shared instance does not hold on to an Activity. With
     * a null context every field stays null, and getBuckets later returns null.
     */
    private AlbumHelper(Context context) {
        if ((this.context == null || contentResolver == null) && context != null) {
            this.context = context.getApplicationContext();
            contentResolver = this.context.getContentResolver();
            thumbnails = new HashMap<String, String>();
            recordList = new ArrayList<HashMap<String, String>>();
            bucketMap = new HashMap<String, ImageBucket>();
        }
    }

    public static AlbumHelper getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25462, new Class[]{Context.class}, AlbumHelper.class);
        if (result.isSupported) {
            return (AlbumHelper) result.result;
        }
        // Only the first caller's context is used; once the instance exists, later contexts are
        // ignored.
        if (instance == null) {
            instance = new AlbumHelper(context);
        }
        return instance;
    }

    /**
     * 加载图像列表
     */
    private void loadBuckets() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Cursor cursor = null;
        try {
            // Thumbnails are read first so each ImageItem built below can take its thumbnail path
            // when it is created.
            loadThumbnails();
            String columns[] = new String[]{Media._ID, Media.BUCKET_ID, Media.PICASA_ID,
                    Media.DATA, Media.DISPLAY_NAME, Media.TITLE, Media.SIZE, Media.BUCKET_DISPLAY_NAME};
            cursor = contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns, null, null, null);

            // A null cursor leaves loaded false, so the next getBuckets call queries again.
            if (cursor == null) return;

            if (cursor.moveToFirst()) {
                // 	image id
                int _id;
                //	image path
                int image_path;
                int bucketName;
                // getColumnIndexOrThrow makes a missing column fail into the catch below instead
                // of reading a wrong index.
                _id = cursor.getColumnIndexOrThrow(Media._ID);
                image_path = cursor.getColumnIndexOrThrow(Media.DATA);
                bucketName = cursor.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
                int bucketId = cursor.getColumnIndexOrThrow(Media.BUCKET_ID);
                cursor.getCount();
                do {
                    String _id_ = cursor.getString(_id);
                    String path = cursor.getString(image_path);
                    String bucket = cursor.getString(bucketName);
                    String bucketId_ = cursor.getString(bucketId);
                    // The first row seen for a bucket id creates its album and takes that row's
                    // display name.
                    ImageBucket bucketi = bucketMap.get(bucketId_);
                    if (bucketi == null) {
                        bucketi = new ImageBucket();
                        bucketMap.put(bucketId_, bucketi);
                        bucketi.imageList = new ArrayList<ImageItem>();
                        bucketi.bucketName = bucket;
                    }
                    // count grows by one per row, so it equals the number of items added to
                    // imageList.
                    bucketi.count++;
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImageId(_id_);
                    imageItem.setImagePath(path);
                    // Null when the thumbnail table has no row for this image.
                    imageItem.setThumbnailPath(thumbnails.get(_id_));
                    bucketi.imageList.add(imageItem);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            //捕获到异常
            bucketMap.clear();
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only when the read above finished; a failed read returns early, so
        // getBuckets(false) tries again.
        try {
            Set<Map.Entry<String, ImageBucket>> entrys = bucketMap.entrySet();
            for (Map.Entry<String, ImageBucket> entry : entrys) {
                ImageBucket b = entry.getValue();
                for (int i = 0; i < b.imageList.size(); i++) {
                    ImageItem item = b.imageList.get(i);

                }
            }
            loaded = true;
        } catch (Exception e) {

        }
    }

    /**
     * 加载预览图像
     */
    private void loadThumbnails() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String[] projection = { // 引用相应的列
                MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, // 查询的图片的路径
                    projection, // 查询列
                    null, null, null);// 无条件查询
            readThumbnails(cursor);
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 生成预读图像
     */
    private void readThumbnails(Cursor cursor) {
        if (PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 25464, new Class[]{Cursor.class}, Void.TYPE).isSupported) {
            return;
        }

        // loadThumbnails passes a null cursor when the query gives none; the thumbnails map is
        // then left unchanged.
        if (cursor == null) return;

        try {
            if (cursor.moveToFirst()) {

                int _id = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
                int image_id = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                int _data = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

                do {
                    cursor.getInt(_id);
                    int image_Id_ = cursor.getInt(image_id);
                    String path = cursor.getString(_data);
                    // Key example: IMAGE_ID 42 is stored as "42", which matches the string
                    // loadBuckets reads from _ID for the same image.
                    thumbnails.put("" + image_Id_, path);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        }

    }

    /**
     * 获得图像列表
     *
     * @param refresh 是否重新加载
     */
    public List<ImageBucket> getBuckets(boolean refresh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25466, new Class[]{boolean.class}, List.class);
        if (result.isSupported) {
            return (List<ImageBucket>) result.result;
        }
        try {
            // Reads the media store when refresh is true or when no load has succeeded yet;
            // otherwise the maps from earlier calls are reused.
            if (refresh || (!refresh && !loaded)) {
                //如果刷新则重新获取
                loadBuckets();
            }
            // A new list is built on each call, so callers can change it without touching
            // bucketMap.
            List<ImageBucket> list = new ArrayList<ImageBucket>();

            Set<Map.Entry<String, ImageBucket>> entrLst = bucketMap.entrySet();
            for (Map.Entry<String, ImageBucket> entry : entrLst) {

                ImageBucket b = entry.getValue();

                // Puts the album named Camera first. For example, maps holding Camera, Screenshots
                // and Download give Camera at index 0, with the rest in HashMap iteration order,
                // which is not defined.
                if (b.bucketName.equals("Camera")) {
                    list.add(0, b);
                } else {
                    list.add(b);
                }
                if (done)
                    return null;
            }
            return list;
        } catch (Exception e) {
            // Any failure, including one thrown out of loadBuckets, gives null rather than an
            // empty list, so callers must check for null.
            return null;
        }
    }

    /**
     * 清除
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null checks cover an instance built with a null context. The loaded flag is left as
        // it is, so getBuckets(false) does not reload after a clear.
        if (thumbnails != null)
            thumbnails.clear();
        if (bucketMap != null)
            bucketMap.clear();
        if (recordList != null)
            recordList.clear();
    }

}
