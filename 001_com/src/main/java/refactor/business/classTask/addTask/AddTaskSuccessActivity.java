/*
 * Shows the result of a published task: the class names and deadline taken from the launching
 * intent, plus a share action. ButterKnife.bind fills the two TextViews, and AptIntent.bind fills
 * className, endTime and releaseResult; both must run before the texts are set at the end of
 * onCreate. Tapping the share view opens a dialog that is built once and then reused. Choosing a
 * platform in it sends releaseResult's share link, title, summary and image through ShareProxy.
 */
package refactor.business.classTask.addTask;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.common.ToastShareCallback;
import refactor.common.base.FZBaseActivity;
import com.fz.lib.ui.view.ShareDialog;

//发布任务之后的成功界面
public class AddTaskSuccessActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131301295)
    TextView mTvClassName;
    @BindView(2131301491)
    TextView mTvEndTime;
    //班级名
    String className;
    //结束时间
    long endTime;
    //分享
    FZReleaseTaskSucBean releaseResult;
    /**
     * Created on the first share click and kept for later clicks.
     */
    private ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28705, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493216);
        ButterKnife.bind(this);
        // Reads the intent extras into className, endTime and releaseResult, which the lines below
        // use.
        AptIntent.bind(this);
        mTvTitle.setText(2131823881);
        mTvRight.setText(2131820891);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(ContextCompat.getColor(activity, 2131099714));
        // The right-hand title action only closes the screen. The click is reported to the
        // analytics helper on both the patched path and the normal path.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28707, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTvClassName.setText(className);
        //format 用法：HH 表示小时，mm 表示小时内的分钟
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // endTime is read as milliseconds since the epoch. Without a "time" extra it stays 0 and
        // shows the epoch start in the device's time zone.
        mTvEndTime.setText(format.format(new Date(endTime)));
    }

    //分享点击完成的监听
    @OnClick(2131301905)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (releaseResult != null) {//分享数据恰好存在
            // The dialog and its listener are built once. The listener reads releaseResult only
            // when an item is picked.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(activity, new ShareDialog.ShareListener() {
                    @Override
                    public void onItemSelected(ShareDialog.ShareItem shareItem) {
                        if (PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 28708, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Maps each dialog item to the share type number passed to ShareProxy: QQ
                        // 1, QZONE 2, WECHAT 3, FRIENDS 4, WEIBO 5. Any other item leaves 0, and
                        // the check below then shares nothing.
                        int shareType = 0;
                        switch (shareItem) {
                            case QQ://QQ
                                shareType = 1;
                                break;
                            case QZONE://QZONE
                                shareType = 2;
                                break;
                            case WECHAT://WECHAT
                                shareType = 3;
                                break;
                            case FRIENDS: //FRIENDS
                                shareType = 4;
                                break;
                            case WEIBO://WEIBO
                                shareType = 5;
                                break;
                        }
                        if (shareType > 0) {
                            ShareEntity shareEntity = new ShareEntity();
                            FZReleaseTaskSucBean data = releaseResult;
                            shareEntity.targetUrl = data.share_url;
                            shareEntity.title = data.share_title;
                            shareEntity.summary = data.share_desc;
                            shareEntity.imageUrl = data.share_img;
                            //shareProxy 是用于第三方分享的， ToastShareCallback是分享之后的回调
                            ShareProxy.getInstance().share(activity, shareType, shareEntity, new ToastShareCallback(activity));
                        }
                    }
                });
                // These five items are the only ones offered, and each has a case in the switch
                // above.
                shareDialog.addItem(ShareDialog.ShareItem.WECHAT);
                shareDialog.addItem(ShareDialog.ShareItem.FRIENDS);
                shareDialog.addItem(ShareDialog.ShareItem.QQ);
                shareDialog.addItem(ShareDialog.ShareItem.QZONE);
                shareDialog.addItem(ShareDialog.ShareItem.WEIBO);
            }
            //展示分享的dialog
            shareDialog.show();
        }
    }
}
