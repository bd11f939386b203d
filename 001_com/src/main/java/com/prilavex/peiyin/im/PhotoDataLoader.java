/*
 * Pages through a group chat's history to collect image URLs for an IPhotoDataLoader callback.
 * Each loadData call asks the local store for mLoadCount messages older than mOldMsgId and passes
 * the image sources of picture messages to the callback. It then moves mOldMsgId to the last
 * message of the batch, so the next call continues from there, and an empty batch reports no more
 * data.
 */
package com.prilavex.peiyin.im;

import android.text.TextUtils;

import com.prilavex.peiyin.space.photo.IPhotoDataLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoDataLoader implements IPhotoDataLoader {
    private int mOldMsgId;
    private String mTargetId;
    private int mLoadCount;

    public PhotoDataLoader(int oldMsgId, int loadCount, String targetId) {
        mOldMsgId = oldMsgId;
        mTargetId = targetId;
        mLoadCount = loadCount;
    }

    @Override
    public void loadData(final PhotoCallback callback) {
        // The fifth argument, 1, is passed as messageType.
        ImManager.getImLocal().loadHistoryMessages(ImMessage.IM_TYPE_GROUP, mTargetId, mOldMsgId, mLoadCount, 1,
                new ResultCallback<List<ImMessage>>() {
                    @Override
                    public void onSuccess(List<ImMessage> msgList) {
                        handleMessages(msgList);
                    }

                    // Errors are dropped: the callback gets neither data nor an end signal.
                    @Override
                    public void onError(int errorCode) {
                    }

                    public void handleMessages(List<ImMessage> msgList) {
                        if (0 == msgList.size()) {
                            callback.onNoMoreData();
                            return;
                        }

                        // 收集图片消息的原图地址
                        ArrayList<String> photos = new ArrayList<>();
                        for (ImMessage msg : msgList) {
                            if (msg.msgContent.type == ImMessage.MSG_TYPE_PIC) {
                                if (!TextUtils.isEmpty(msg.imgSource)) {
                                    // Inserting at index 0 reverses the batch order: picture
                                    // messages a, b, c give c, b, a.
                                    photos.add(0, msg.imgSource);
                                }
                            }
                        }

                        // Cast to int to match the loader's id parameter; the next loadData starts
                        // after this message.
                        mOldMsgId = (int) msgList.get(msgList.size() - 1).msgId;
                        callback.onDataLoaded(photos);
                    }
                });
    }
}
