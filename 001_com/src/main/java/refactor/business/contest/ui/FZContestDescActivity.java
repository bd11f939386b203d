/*
 * Shows a contest's description page from the FZContestDetail serialized into the intent. onCreate
 * builds one text block of labeled sections from an FZContestUploadData.limits entry, desc, rule
 * and, when it is non-empty, prize. The invite code is shown only when the detail's uid is
 * positive and equals the logged-in user's uid. Long-pressing the code copies it to the clipboard,
 * using the inviteCode field that onCreate fills.
 */
package refactor.business.contest.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.contest.model.FZContestUploadData;
import refactor.business.contest.model.bean.FZContestDetail;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;

/**
 * description ：比赛说明页
 */
public class FZContestDescActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, FZContestDetail contestDetail) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, contestDetail}, null, changeQuickRedirect, true, 29729, new Class[]{Context.class, FZContestDetail.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZContestDescActivity.class);
        // Stored as a Serializable extra, which onCreate reads back with getSerializableExtra
        // under the same key.
        intent.putExtra("contestDetail", contestDetail);
        return intent;
    }

    @BindView(R.id.text_code)
    TextView textCode;

    @BindView(R.id.text_desc)
    TextView textDesc;

    /**
     * Filled in onCreate from contestDetail.code and copied by onLongClick; it can be null or
     * empty when the contest has no code.
     */
    private String inviteCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29730, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493230);
        // Views are bound right after the layout is set, before textCode and textDesc are used.
        ButterKnife.bind(this);
        FZContestDetail contestDetail = (FZContestDetail) getIntent().getSerializableExtra("contestDetail");
        // The uid > 0 check keeps a zero uid from matching, so a detail with uid 0 never reveals
        // the code.
        if (!TextUtils.isEmpty(contestDetail.code) && contestDetail.uid > 0 && contestDetail.uid == FZLoginManager.getInstance().getUser().uid) {
            textCode.setVisibility(View.VISIBLE);
            textCode.setText("您的邀请码是 " + contestDetail.code + " (长按可复制)");
        }
        setTitleText(FZResourceUtils.getString(2131820929));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(FZResourceUtils.getString(2131820936) + ":");
        // This line also assigns inviteCode. A null or empty code picks limits[0]; otherwise
        // limits[1] is used.
        if (TextUtils.isEmpty(inviteCode = contestDetail.code)) {
            stringBuffer.append(FZContestUploadData.limits[0] + "\n");
        } else {
            stringBuffer.append(FZContestUploadData.limits[1] + "\n");
        }
        stringBuffer.append(FZResourceUtils.getString(2131820931) + ":");
        // desc and rule are appended without checks, so a null value appears as the text null.
        stringBuffer.append(contestDetail.desc + "\n");
        stringBuffer.append(FZResourceUtils.getString(2131820940) + ":");
        stringBuffer.append(contestDetail.rule + "\n");
        if (!TextUtils.isEmpty(contestDetail.prize)) {
            stringBuffer.append(FZResourceUtils.getString(2131820938) + ":");
            stringBuffer.append(contestDetail.prize + "\n");
        }
        textDesc.setText(stringBuffer.toString());
    }

    @OnLongClick(R.id.text_code)
    public boolean onLongClick(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29731, new Class[]{View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Copies the code as plain text with no label. Returning true marks the long press as
        // handled.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(null, inviteCode);
        cm.setPrimaryClip(myClip);
        ToastUtils.show(activity, 2131821400);
        return true;
    }
}
