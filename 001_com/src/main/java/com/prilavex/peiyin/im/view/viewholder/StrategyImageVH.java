/*
 * A list item holder whose single button shows a rule image full screen. On click it calls
 * getRuleImagePaths. On first use that method decodes a drawable and writes it as a PNG into the
 * app cache directory; later calls reuse that file. A non-empty path list opens the picture viewer
 * at index 0. bind does nothing, so the item's look comes only from its layout.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import aptintent.lib.AptIntent;

import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import refactor.business.FZAppConstants;
import refactor.business.FZIntentCreator;
import refactor.service.file.FZFileManager;
import refactor.common.utils.FZListUtils;
import refactor.thirdParty.FZLog;

public class StrategyImageVH<T> extends BaseViewHolder<T> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Writes the rule image from resources to a file once and returns its path
    private ArrayList<String> getRuleImagePaths() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25459, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<String> result = new ArrayList<>();
        Bitmap btm = null;
        FileOutputStream fosrule = null;
        try {
            String pRule = FZAppConstants.CACHE_DIR + "img_newhead_rule";
            File fRulePath = new File(pRule);
            // An existing file is returned at once without checking its content. This relies on
            // the finally block deleting any file that was not fully written.
            if (fRulePath.exists()) {
                FZLog.logDebug("StrategyImageVH", "文件" + fRulePath.getPath() + "已存在");
                result.add(fRulePath.getPath());
                return result;
            }
            String resRuleName =
                    "R.drawable.img_newhead_rule";
            FZLog.logDebug("StrategyImageVH", "开始转换图片， resId = " + resRuleName);
            // Creates the cache directory, passing CACHE_DIR without its last character, before
            // the empty target file is created.
            FZFileManager.createDirectory(FZAppConstants.CACHE_DIR.substring(0, FZAppConstants.CACHE_DIR.length() - 1));
            fRulePath.createNewFile();
            btm = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_newhead_rule);
            if (btm != null) {
                fosrule = new FileOutputStream(fRulePath);
                // Quality 100 has no effect on PNG output, which is lossless.
                boolean isSuc =
                        btm.compress(Bitmap.CompressFormat.PNG, 100, fosrule);
                if (isSuc) {
                    result.add(fRulePath.getPath());
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("e == " + e.toString()));
        } finally {
            // The bitmap is only needed for the write, so it is recycled right away.
            if (btm != null) {
                btm.recycle();
            }
            FZUtils.flushQuietly(fosrule);
            FZUtils.closeQuietly(fosrule);
            // For example, if decoding returns null or compress returns false, result stays empty.
            // The file made by createNewFile is then deleted, so the next call retries instead of
            // returning the path of an empty file.
            if (result.isEmpty()) {
                new File(FZAppConstants.CACHE_DIR + "img_newhead_rule").delete();
            }
        }
        return result;
    }

    @Override
    public void bindContext(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25457, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindContext(itemView);
        // After the base call, this holder registers itself directly as the button's click
        // listener.
        itemView.findViewById(R.id.tv_strategy_image).setOnClickListener(this);
    }

    @OnClick(R.id.tv_strategy_image)
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25458, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_strategy_image) {
            ArrayList<String> list = getRuleImagePaths();
            // Nothing opens when the list is empty, as after a failed write.
            if (!FZListUtils.isEmpty(list)) {
                context.startActivity(AptIntent.create(FZIntentCreator.class).pictureViewActivity(context, 0, list));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.im_item_strategy_image;
    }

    @Override
    public void bind(T t, int position) {

    }
}
