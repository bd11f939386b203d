/*
 * Hosts a word-learning fragment and wires it to a presenter chosen by the extras the activity was
 * started with. The two static factories build those intents: one carries a word list with index,
 * start and grasp values, the other a word list with a type. onCreate reads the extras, sets the
 * title and builds an FZWordsLearnPresenter over the fragment from createFragment. It uses the
 * type-based constructor when the type extra is at least 0, and the start-and-grasp constructor
 * otherwise.
 */
package refactor.business.nwords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.module.customlearn.intensifyreview.IntensifyWordItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

import refactor.business.main.model.FZMainModel;
import refactor.business.main.videoSubtitle.VideoSubtitleContract;
import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.presenter.FZWordsLearnPresenter;
import refactor.common.base.FZBaseFragmentActivity;

public class WordsLearnActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createWordsIntent(Context context, ArrayList<FZNewWordsBean> arrayList, int i, int i2, int i3, String str) {
        // The int arguments are boxed for the proxy call, and clsArr lists the declared parameter
        // types, using Integer.TYPE for the three int parameters.
        Object[] objArr = {context, arrayList, new Integer(i), new Integer(i2), new Integer(i3), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[6];
        clsArr[0] = Context.class;
        clsArr[1] = ArrayList.class;
        Class cls = Integer.TYPE;
        clsArr[2] = cls;
        clsArr[3] = cls;
        clsArr[4] = cls;
        clsArr[5] = String.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 42588, clsArr, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // No type extra is written here, so onCreate reads type as its default of -1 and takes the
        // reqStart and is_grasp branch.
        Intent intent = new Intent(context, WordsLearnActivity.class);
        intent.putExtra("wordsList", arrayList);
        intent.putExtra("wordsIndex", i);
        intent.putExtra("reqStart", i2);
        intent.putExtra("is_grasp", i3);
        intent.putExtra("from", str);
        return intent;
    }

    public static Intent createTypedWordsIntent(Context context, String str, int i, ArrayList<IntensifyWordItem> arrayList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str, new Integer(i), arrayList}, null, changeQuickRedirect, true, 42589, new Class[]{Context.class, String.class, Integer.TYPE, ArrayList.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, WordsLearnActivity.class);
        // Typed intents carry no reqStart or is_grasp. A type of 0 or more selects the typed
        // branch in onCreate. A negative value, for example -3, fails the check against -1 and
        // falls back to the other branch, with reqStart and is_grasp both 0.
        intent.putExtra("wordsList", arrayList);
        intent.putExtra("type", i);
        intent.putExtra("from", str);
        return intent;
    }

    public Fragment createContentFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42592, new Class[0], Fragment.class);
        // Delegates to createFragment, so each call yields a new WordsLearnFragment unless a proxy
        // supplies the result.
        return proxy.isSupported ? (Fragment) proxy.result : createFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42590, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        showTitleBar();
        setTitleText("词汇学习");
        FZMainModel fZMainModel = new FZMainModel();
        // Missing extras default to 0 for reqStart and is_grasp and to -1 for type. For example,
        // an intent from createWordsIntent with reqStart 20 and is_grasp 1 reaches the
        // four-argument constructor with 20 and 1.
        int intExtra = getIntent().getIntExtra("reqStart", 0);
        int intExtra2 = getIntent().getIntExtra("is_grasp", 0);
        int intExtra3 = getIntent().getIntExtra("type", -1);
        // Only the second setTitleText takes effect. Type 1 shows the learning title, type 2 the
        // review title and every other type ends with an empty title.
        if (intExtra3 > -1) {
            setTitleText(intExtra3 != 1 ? "" : "词汇学习");
            setTitleText(intExtra3 == 2 ? "词汇复习" : (intExtra3 == 1 ? "词汇学习" : ""));
            // The fragment must implement VideoSubtitleContract.View or this cast throws. The
            // presenter is built here after super.onCreate, which is assumed to have created
            // mFragment through createContentFragment.
            new FZWordsLearnPresenter((VideoSubtitleContract.View) this.fragment, fZMainModel, intExtra3).setTrackParams(new HashMap<>());
            return;
        }
        setTitleText("词汇学习");
        // Both branches pass a new empty map as the presenter's tracking parameters.
        new FZWordsLearnPresenter((VideoSubtitleContract.View) this.fragment, fZMainModel, intExtra, intExtra2).setTrackParams(new HashMap<>());
    }

    public WordsLearnFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42591, new Class[0], WordsLearnFragment.class);
        return proxy.isSupported ? (WordsLearnFragment) proxy.result : new WordsLearnFragment();
    }
}
