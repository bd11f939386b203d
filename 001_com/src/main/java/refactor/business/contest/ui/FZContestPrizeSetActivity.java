/*
 * Lets the user edit a list of contest prizes and hands the list back to the caller as JSON.
 * onCreate parses the incoming "extra_prize_list" JSON and passes it to a presenter built around
 * the hosted fragment, which later supplies the edited list. A click on the right title text
 * validates every prize and rejects duplicate names. It then finishes with RESULT_OK and the list
 * re-serialized under the same key, or a null extra when the list is empty. Back press asks for
 * confirmation only when some prize has a description or URL filled in.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvonor.publicutils.ToastUtils;
import refactor.common.baseBean.jump.FZOriginJump;
import com.fz.module.viparea.widget.SimpleDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.contract.FZContestPrizeSetContract;
import refactor.business.contest.data.javabean.FZContestPrize;
import refactor.business.contest.presenter.FZContestPrizeSetPresenter;
import refactor.business.contest.ui.fragment.FZContestPrizeSetFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZListUtils;

public class FZContestPrizeSetActivity extends FZBaseFragmentActivity implements View.OnClickListener {
    /**
     * Raw JSON prize list from the caller, filled by the ARouter injector in onCreate before it is
     * parsed; may be null or empty.
     */
    @Autowired(name = "extra_prize_list")
    String mPrizeJson;
    /**
     * Created in onCreate around the fragment; its view field is where the current prize list is
     * read back from.
     */
    private FZContestPrizeSetPresenter presenter;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Confirming finishes the activity without setting a result, so the caller sees a cancel.
     * onCancel does nothing, so editing continues.
     */
    private void showConfirmDialog(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 29765, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        SimpleDialog simpleDialog = new SimpleDialog(this).setMessage(str);
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29771, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZContestPrizeSetActivity.this.finish();
            }
        });
        simpleDialog.show();
    }

    /**
     * Builds the jump that opens this screen, carrying existing prize JSON under the same key the
     * injector reads. A null or empty string makes onCreate skip parsing.
     */
    public static FZOriginJump makeJump(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 29758, new Class[]{Context.class, String.class}, FZOriginJump.class);
        return proxy.isSupported ? (FZOriginJump) proxy.result : new FZOriginJump(context, FZContestPrizeSetActivity.class).putString("extra_prize_list", str);
    }

    /**
     * True only when both description and URL are empty (null or ""). A prize with just a name and
     * a count counts as empty and does not trigger the back-press dialog.
     */
    private boolean isPrizeDetailEmpty(FZContestPrize fZContestPrize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fZContestPrize}, this, changeQuickRedirect, false, 29766, new Class[]{FZContestPrize.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!TextUtils.isEmpty(fZContestPrize.prize_describe) || !TextUtils.isEmpty(fZContestPrize.prize_url)) {
            return false;
        }
        return true;
    }

    /**
     * Checks in a fixed order and toasts only the first problem: name text, count text, numeric
     * count of zero, then description. A prize whose count text is "0" passes the second check and
     * fails the third, and that toast includes the prize name.
     */
    private boolean validatePrize(FZContestPrize fZContestPrize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fZContestPrize}, this, changeQuickRedirect, false, 29767, new Class[]{FZContestPrize.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.isEmpty(fZContestPrize.prize_name)) {
            FZToast.show(this, "奖品名称未填写");
            return false;
        } else if (TextUtils.isEmpty(fZContestPrize.prize_count)) {
            FZToast.show(this, "奖品数量未填写");
            return false;
        } else if (fZContestPrize.getPrizeCount() == 0) {
            FZToast.show(this, fZContestPrize.prize_name + "数量不可为0");
            return false;
        } else if (!TextUtils.isEmpty(fZContestPrize.prize_describe)) {
            return true;
        } else {
            FZToast.show(this, "奖品描述未填写");
            return false;
        }
    }

    /**
     * Compares every pair of positions, skipping an item against itself. The first match toasts
     * the repeated name and returns true; for names A, B, A the match is found at i=0, i2=2. It
     * relies on validatePrize having already rejected empty names, because str.equals would throw
     * on a null name.
     */
    private boolean hasDuplicateName(ArrayList<FZContestPrize> arrayList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 29768, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        for (int i = 0; i < arrayList.size(); i++) {
            String str = arrayList.get(i).prize_name;
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (str.equals(arrayList.get(i2).prize_name) && i != i2) {
                    FZToast.show(this, arrayList.get(i2).prize_name + "奖项名称重复");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns RESULT_OK (-1) with the JSON, or null, under the same key the list arrived with.
     */
    private void finishWithResult(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 29764, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_prize_list", str);
        setResult(-1, intent);
        finish();
    }

    /**
     * Supplies the hosted fragment. onCreate and onActivityResult cast this.fragment to the
     * presenter's view interface and to FZContestPrizeSetFragment, so it must be both.
     */
    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29769, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : newPrizeSetFragment();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 29761, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first, then the result is forwarded so the hosted fragment sees
        // it too.
        super.onActivityResult(i, i2, intent);
        ((FZContestPrizeSetFragment) fragment).onActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves at once without asking.
        ArrayList<FZContestPrize> prizes = presenter.view.getPrizes();
        if (FZListUtils.isEmpty(prizes)) {
            super.onBackPressed();
            return;
        }
        // Ask before discarding prizes that already have a description or image
        for (FZContestPrize fZContestPrize : prizes) {
            if (!isPrizeDetailEmpty(fZContestPrize)) {
                showConfirmDialog("确定放弃编辑奖项？");
                return;
            }
        }
        // Reached only when no prize has a description or URL, so leaving drops nothing the user
        // wrote beyond names and counts.
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29762, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (view.getId() != 2131302383) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            ArrayList<FZContestPrize> prizes = presenter.view.getPrizes();
            // With no prizes, the caller still gets RESULT_OK, with a null extra rather than a
            // cancel.
            if (FZListUtils.isEmpty(prizes)) {
                finishWithResult(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Stops at the first invalid prize, so the user sees one toast at a time.
            for (FZContestPrize fZContestPrize : prizes) {
                if (!validatePrize(fZContestPrize)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            // Runs only after every prize has passed validation, which guarantees non-empty names
            // for the equals calls.
            if (hasDuplicateName(prizes)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // A serialization error is caught and shown as a toast, and the activity stays open
            // for further edits.
            try {
                finishWithResult(new Gson().toJson(prizes));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, "奖项设置错误");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 29759, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Injection must happen before mPrizeJson is read below.
        ARouter.getInstance().inject(this);
        this.mTvTitle.setText(2131820938);
        this.mTvRight.setText(2131820902);
        this.mTvRight.setVisibility(View.VISIBLE);
        this.mTvRight.setOnClickListener(this);
        // Relies on this.fragment already being set by the base onCreate; the presenter gets no
        // second argument.
        this.presenter = new FZContestPrizeSetPresenter((FZContestPrizeSetContract.IView) this.fragment, null);
        if (!TextUtils.isEmpty(this.mPrizeJson)) {
            try {
                // Malformed JSON is swallowed, so the screen opens without the incoming prizes
                // rather than crashing.
                List list = (List) new Gson().fromJson(this.mPrizeJson, new TypeToken<List<FZContestPrize>>() {
                }.getType());
                this.presenter.setPrizes(list);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Public factory that createFragment uses for the default fragment.
     */
    public FZContestPrizeSetFragment newPrizeSetFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29760, new Class[0], FZContestPrizeSetFragment.class);
        return proxy.isSupported ? (FZContestPrizeSetFragment) proxy.result : FZContestPrizeSetFragment.newInstance();
    }
}
