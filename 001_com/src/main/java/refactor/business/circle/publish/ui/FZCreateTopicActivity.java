/*
 * Lets a signed-in user compose a topic (name, description, cover image and an optional debate
 * with claim, counter-claim and end time) and publish it through FZCreateTopicPresenter.
 * Publishing happens in two stages. The title-bar button only uploads the cover, and the form is
 * read and sent to createTopic when onUploadSuccess returns the cover URL; onPublishSuccess then
 * posts an EventBus string and closes the screen. The debate section is a ViewStub that is
 * inflated the first time the debate box is checked. Every method first asks PatchProxy and skips
 * its body when that call reports the invocation as supported.
 */
package refactor.business.circle.publish.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import refactor.business.circle.publish.contract.FZCreateTopicContract;
import refactor.business.circle.publish.presenter.FZCreateTopicPresenter;
import refactor.business.circle.topic.bean.FZDebateInfo;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.wheelPicker.AbsTimePickerListener;
import refactor.common.baseUi.wheelPicker.FZDateTimePicker;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 创建话题页面
 */

public class FZCreateTopicActivity extends FZBaseActivity implements FZCreateTopicContract.View, FZPhotoPickerDialog.OnPhotoPickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and released through unsubscribe in onDestroy. It receives both the
     * cover upload and the topic creation requests.
     */
    FZCreateTopicPresenter presenter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_title_left)
    ImageView mImgTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.lay_select_cover)
    ViewGroup laySelectCover;
    @BindView(R.id.et_tpoic_name)
    EditText etTpoicName;
    @BindView(R.id.et_topic_des)
    EditText etTopicDes;
    @BindView(R.id.lay_switch)
    ViewGroup laySwitch;
    @BindView(R.id.cbox_debate)
    CheckBox cboxDebate;
    /**
     * Not bound by ButterKnife. It holds the debate ViewStub once initDebateLayout runs, so null
     * here means the debate section was never inflated. After inflation, Android applies
     * setVisibility on the stub to the inflated layout instead.
     */
    ViewStub layDebate;
    /**
     * These debate views are assigned by hand in initDebateLayout and stay null until the debate
     * box is first checked. The binding's unbind never clears them.
     */
    EditText etDebateTitle, etDebateClaim, etDebateCounterClaim;
    ViewGroup layEndTime;
    TextView tvEndTime;

    /**
     * Null until a photo is picked; it is passed as is to uploadCover when publishing.
     */
    File coverFile;
    FZPhotoPickerDialog photoDialog;

    /**
     * End of the debate in epoch milliseconds, sent to the server divided by 1000, as seconds.
     */
    private long endTime;

    /**
     * Both the cover image and the placeholder layout over it route here. The photo dialog opens
     * only after its permissions are granted; on denial nothing happens.
     */
    @OnClick({R.id.img_cover, R.id.lay_select_cover})
    public void onPicSelectedClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28273, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        FZPermissionUtils.getInstance().requestPermissions(this, photoDialog.getPermissionItems(), new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28286, new Class[0], void.class).isSupported) {
                    return;
                }
                photoDialog.show();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * Reached through the binding's checked-change listener, including when onLaySwitchClick
     * toggles the box. ViewStub.inflate may run only once, so the null check limits inflation to
     * the first check.
     */
    @OnCheckedChanged(R.id.cbox_debate)
    public void onDebateCheckedChanged(CheckBox checkBox, boolean checked) {
        if (PatchProxy.proxy(new Object[]{checkBox, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28274, new Class[]{CheckBox.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (checked) {
            if (layDebate == null) {
                initDebateLayout();
            }
        }

        checkBox.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        layDebate.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Lets a tap anywhere on the row toggle the box; the resulting checked change then drives
     * onDebateCheckedChanged.
     */
    @OnClick(R.id.lay_switch)
    public void onLaySwitchClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28272, new Class[0], void.class).isSupported) {
            return;
        }
        cboxDebate.setChecked(!cboxDebate.isChecked());
    }

    /**
     * Must run before setEndTime or any use of the debate views, since this is what assigns them.
     * layDebate is stored before inflate so that later null checks skip inflation.
     */
    private void initDebateLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28275, new Class[0], void.class).isSupported) {
            return;
        }
        layDebate = (ViewStub) findViewById(R.id.stub_debate);
        layDebate.inflate();
        // the inflated debate layout is looked up by its own id
        View view = findViewById(2131297931);
        etDebateTitle = (EditText) view.findViewById(R.id.et_debate_title);
        etDebateClaim = (EditText) view.findViewById(R.id.et_claim);
        etDebateCounterClaim = (EditText) view.findViewById(R.id.et_counter_claim);
        layEndTime = (ViewGroup) view.findViewById(R.id.lay_end_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_time);

        // Each tap opens the date-time picker; the analytics call runs on both return paths.
        layEndTime.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28287, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showTimePicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Defaults the end time to one week ahead: 7 * 24 * 3600 * 1000 = 604,800,000 ms, which
        // still fits in int arithmetic before it is added to the long current time.
        setEndTime(new Date(System.currentTimeMillis() + 7 * 24 * 3600*1000).getTime());
    }

    /**
     * The picker's parsed selection overwrites endTime and refreshes the label through setEndTime;
     * its display text is ignored.
     */
    private void showTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28277, new Class[0], void.class).isSupported) {
            return;
        }
        FZDateTimePicker dateTimePicker = new FZDateTimePicker(this, 3,
            new AbsTimePickerListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDisplayText(String selectedText) {
                }

                @Override
                public void onDateParsed(long time, String year, String month, String day,
                                         String hour, String min) {
                    if (PatchProxy.proxy(new Object[]{new Long(time), year, month, day, hour, min}, this, changeQuickRedirect, false, 28288,
                            new Class[]{long.class, String.class, String.class, String.class, String.class, String.class}, void.class).isSupported) {
                        return;
                    }
                    endTime = time;
                    setEndTime(endTime);
                }
            });

        // An unset endTime falls back to now, while the picker itself starts at the current moment
        // through selectNow whatever endTime holds.
        if (endTime == 0) {
            endTime = System.currentTimeMillis();
        }
        dateTimePicker.selectNow();
        dateTimePicker.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28269, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        presenter = new FZCreateTopicPresenter(this, this);
        presenter.start();
        setContentView(R.layout.fz_activity_create_topic);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout; the title texts set below depend on it.
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.fz_text_create_topic);

        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText(R.string.fz_text_publish);

        // The dialog gets this activity as its pick listener, so picked photos come back through
        // onPhotoPicked. The file-name tag is fixed for this screen.
        photoDialog = new FZPhotoPickerDialog(this, this);
        photoDialog.setFileNameTag("topic_create");
        // The title-bar back image behaves like the system back key.
        FZViewUtils.bindClickListener(mImgTitleLeft, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28285, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28271, new Class[0], void.class).isSupported) {
            return;
        }
        // Releases the presenter after the base class teardown.
        super.onDestroy();
        presenter.unsubscribe();
    }

    /**
     * First stage of publishing: only the cover is uploaded here, together with the current user.
     * The text fields are read later in onUploadSuccess, so edits made while the upload runs are
     * included.
     */
    @OnClick(R.id.tv_title_right)
    public void onRightClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28270, new Class[0], void.class).isSupported) {
            return;
        }
        presenter.uploadCover(coverFile, FZLoginManager.getInstance().getUser());
    }

    /**
     * Final stage. It broadcasts the creation as a plain String event on the default EventBus, so
     * subscribers must accept String events, and then closes the screen.
     */
    @Override
    public void onPublishSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28278, new Class[0], void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post("com.prilavex.peiyin.ACTION_TOPIC_CREATE_SUC");
        finish();
    }

    /**
     * Precondition: tvEndTime must exist, so this is only called after initDebateLayout has
     * assigned it. It stores the value in the field as well as showing it.
     */
    private void setEndTime(long endTime) {
        if (PatchProxy.proxy(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, 28276, new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        this.endTime = endTime;
        // The "HH" pattern is a 24-hour clock, so 14:30 shows as 14:30.
        tvEndTime.setText(FZUtils.formatDate(endTime, "yyyy-MM-dd HH:mm"));
    }


    /**
     * Second stage: builds the request from the form. debateInfo stays null unless the box is
     * checked, and a checked box means the debate views were inflated. Milliseconds become
     * seconds, for example 1,700,000,000,000 ms gives 1,700,000,000, and integer division drops
     * any remainder.
     */
    @Override
    public void onUploadSuccess(String coverUrl) {
        if (PatchProxy.proxy(new Object[]{coverUrl}, this, changeQuickRedirect, false, 28279, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        String title = etTpoicName.getText().toString();
        String des = etTopicDes.getText().toString();
        boolean isDebate = cboxDebate.isChecked();
        FZDebateInfo debateInfo = null;
        if (isDebate) {
            debateInfo = new FZDebateInfo();
            debateInfo.title = etDebateTitle.getText().toString();
            debateInfo.claim = etDebateClaim.getText().toString();
            debateInfo.counterClaim = etDebateCounterClaim.getText().toString();
            debateInfo.endTime = endTime /1000;
        }
        presenter.createTopic(title, des, coverUrl, isDebate, debateInfo);
    }

    /**
     * Shows the presenter's message as a toast.
     */
    @Override
    public void onError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28282, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        FZToast.show(this, error);
    }

    /**
     * Forwards every result to the photo dialog so that a pick it started can complete and reach
     * onPhotoPicked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 28280,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        photoDialog.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the file for the upload, previews it in the cover image and hides the placeholder
     * layout so the preview is visible.
     */
    @Override
    public void onPhotoPicked(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 28281, new Class[]{File.class}, void.class).isSupported) {
            return;
        }
        coverFile = file;
        FZImageLoadHelper.create().loadImage(this, imgCover, file.getPath());
        laySelectCover.setVisibility(View.GONE);
    }

    /**
     * Upload progress, upload failure status, publish errors and onCancel get no UI response here;
     * only onError shows a message.
     */
    @Override
    public void onUploadProgress(long current, long total) {

    }

    @Override
    public void onPublishError(String error) {

    }

    @Override
    public void onUploadFailed(int status) {

    }

    @Override
    public void onCancel() {

    }

}
