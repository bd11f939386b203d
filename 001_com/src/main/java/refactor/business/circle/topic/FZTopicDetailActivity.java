/*
 * Topic detail screen. In onCreate, AptIntent binds the intent extras (including `fromSource`)
 * before the base setup runs. The title bar and status bar then start fully transparent, and the
 * activity registers on the default EventBus, unregistering in onDestroy. The content fragment is
 * built from the "id" extra. String events posted on the bus drive analytics: a trends or works
 * push-success action records a Topic_Homepage event tagged with `fromSource` and the push type.
 */
package refactor.business.circle.topic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZTopicDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by FZTopicDetailActivity_Binder from the "key_from_intent" extra; it stays null when
     * that extra is absent. It is package-private so the binder can write it.
     */
    String fromSource;

    @Override
    public Fragment createFragment(){
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28419, new Class[0], Fragment.class);
         return result.isSupported?(Fragment)result.result:this.createDetailFragment();
     }

    @Override
    public boolean isTranslucentTitleBar(){
         return true;
     }

    public void onCreate(Bundle savedInstanceState) {
         if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28413, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
             // Binding runs before super.onCreate, so `fromSource` is already filled when the base
             // setup starts.
             AptIntent.bind(this);
             super.onCreate(savedInstanceState);
             this.initBaseViews();
             // Alpha 0 hides the title text and title background; setHeaderAlpha(1) would show
             // them fully.
             this.setHeaderAlpha(0.0F);
             FZSystemBarHelper.applyStatusBarAlpha(this, 0.0F);
             // The status bar color is applied only where light mode is supported, with color 0
             // and alpha 0.
             if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
                 FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0F);
             }

             // Pairs with unregister in onDestroy; without it the bus would keep delivering events
             // to, and referencing, a destroyed activity.
             EventBus.getDefault().register(this);
         }
     }

    public void onDestroy(){
         if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28414, new Class[0], Void.TYPE).isSupported) {
             super.onDestroy();
             EventBus.getDefault().unregister(this);
         }
     }

    @Subscribe
    public void onEventReceivered(String action){
         if(!PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 28418, new Class[]{String.class}, Void.TYPE).isSupported) {
             if(action.equals("com.prilavex.peiyin.ACTION_TRENDS_PUSH_SUC") || action.equals("com.prilavex.peiyin.ACTION_WORKS_PUSH_SUC")) {
                 try {
                     // Both branches send the same event name and differ only in the Topic_Type
                     // value.
                     if(action.equals("com.prilavex.peiyin.ACTION_TRENDS_PUSH_SUC")) {
                         FZSensorsTrack.trackEventWithPairs("Topic_Homepage", new Object[]{"IsFrom", this.fromSource, "Topic_Type", "发布动态"});
                     } else {
                         FZSensorsTrack.trackEventWithPairs("Topic_Homepage", new Object[]{"IsFrom", this.fromSource, "Topic_Type", "发布作品"});
                     }
                 } catch (Exception e) {
                     // tracking failures are ignored
                 }
             }

         }
     }

    /**
     * Sets one alpha value on both the title text and the title bar background, using View alpha
     * where 0 is transparent and 1 is opaque.
     */
    public void setHeaderAlpha(float alpha){
         if (!PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 28416, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
             this.mTvTitle.setAlpha(alpha);
             this.titleBarBackground.setAlpha(alpha);
         }
     }

    public FZTopicDetailFragment createDetailFragment(){
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28415, new Class[0], FZTopicDetailFragment.class);
         // A missing "id" extra reaches newInstance as null.
         return result.isSupported?(FZTopicDetailFragment)result.result:FZTopicDetailFragment.newInstance(this.getIntent().getStringExtra("id"));
    }
}
