/*
 * Screen showing the comment list for one topic. `createIntent` packs the topic id, a comment
 * count and the topic info into the extras under "id", "count" and "extra". `createFragment` reads
 * the same keys back to build the fragment and its presenter, so the keys on both sides must stay
 * identical. `onCreate` only adds a fixed title.
 */
package refactor.business.circle.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.presenter.FZTopicCommentPresenter;
import refactor.common.base.FZBaseFragmentActivity;

public class FZTopicCommentActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static factory; callers start the screen with the returned Intent. `info` travels as a
     * Parcelable extra.
     */
    public static Intent createIntent(Context context, String id, int count, FZTopicItemInfo info){
         PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id, new Integer(count), info}, null, changeQuickRedirect, true, 28407, new Class[]{Context.class, String.class, Integer.TYPE, FZTopicItemInfo.class}, Intent.class);
         if(result.isSupported) {
             return (Intent)result.result;
         } else {
             Intent intent = new Intent(context, FZTopicCommentActivity.class);
             intent.putExtra("id", id);
             intent.putExtra("count", count);
             intent.putExtra("extra", info);
             return intent;
         }
     }

    @Override
    public Fragment createFragment(){
         // If a patch handles this method its fragment is returned unchanged; otherwise the
         // fragment is built from the launching intent.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28409, new Class[0], Fragment.class);
         if(result.isSupported) {
             return (Fragment)result.result;
         } else {
             String id = this.getIntent().getStringExtra("id");
             // A missing "count" extra reads as 0, and a missing "id" or "extra" reads as null.
             int count = this.getIntent().getIntExtra("count", 0);
             FZTopicItemInfo info = (FZTopicItemInfo)this.getIntent().getParcelableExtra("extra");
             FZTopicCommentFragment fragment = new FZTopicCommentFragment();
             // The presenter is created with the fragment but is not kept in this method.
             new FZTopicCommentPresenter(fragment, id, count, info);
             return fragment;
         }
     }

    public void onCreate(Bundle savedInstanceState){
         if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28408, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
             super.onCreate(savedInstanceState);
             // The title text is set after super.onCreate.
             this.mTvTitle.setText("评论列表");
         }
     }
}
