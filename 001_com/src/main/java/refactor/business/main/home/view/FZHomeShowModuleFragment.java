/*
 * Shows one home-page show module as a two-column grid list, whose data list is held by the
 * presenter and loaded through the lazy-fetch base fragment. createAdapter maps each wrapper type
 * to a view-type number and each number to a view holder; onCreateView installs a grid layout
 * manager whose span lookup gives show, ad, scheme and guess items half a row and all other items
 * a full row. Holders call back into this fragment for "more" clicks, ad clicks and impressions,
 * and special-column clicks, which open screens or report through the presenter and the sensors
 * tracker. Video clicks reach the presenter through showVideoListener, which is assigned in
 * onCreateView.
 */
package refactor.business.main.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import aptintent.lib.AptIntent;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.main.home.activity.FZShowsActivity;
import refactor.business.main.home.contract.FZHomeShowModuleContract;
import refactor.business.main.home.model.bean.FZHomeActivityWrapper;
import refactor.business.main.home.model.bean.FZHomeAdWrapper;
import refactor.business.main.home.model.bean.FZHomeBannerWrapper;
import refactor.business.main.home.model.bean.FZHomeBestShowWrapper;
import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeGuessShowWrapper;
import refactor.business.main.home.model.bean.FZHomeSchemeWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.home.model.bean.FZHomeShowWrapper;
import refactor.business.main.home.model.bean.FZHomeSignWrapper;
import refactor.business.main.home.model.bean.FZHomeSpecialColWrapper;
import refactor.business.main.home.model.bean.FZHomeTitleWrapper;
import refactor.business.main.home.model.bean.FZHomeTopicWrapper;
import refactor.business.main.home.view.viewholder.FZBaseShowVideoVH;
import refactor.business.main.home.view.viewholder.FZHomeAdVH;
import refactor.business.main.home.view.viewholder.FZHomeBestShowVH;
import refactor.business.main.home.view.viewholder.FZHomeSchemeVH;
import refactor.business.main.home.view.viewholder.FZHomeShowVH;
import refactor.business.main.home.view.viewholder.FZHomeShowVH2;
import refactor.business.main.home.view.viewholder.FZHomeSignVH;
import refactor.business.main.home.view.viewholder.FZHomeTitleVH;
import refactor.business.main.home.view.viewholder.FZHomeTopicVH;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Serves as the list screen and as the listener passed into the title, ad and special-column
 * holders.
 */
public class FZHomeShowModuleFragment extends FZLazyFetchListDataFragment<FZHomeShowModuleContract.IPresenter, FZHomeDataWrapper> implements FZHomeTitleVH.HomeTitleListener, FZHomeShowModuleContract.IView, FZSpecialColListItemVH.SpecialColListItemListener, FZHomeAdVH.onHomeAdListener {

   /**
    * Redirect handed to every PatchProxy.proxy call in this class; whenever a call reports
    * isSupported, its result is returned instead of running the method body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Passed to the show holders when they are created, so each holder keeps whatever value this
    * field had at that moment; it is assigned only in onCreateView.
    */
   private FZBaseShowVideoVH.ShowVideoListener showVideoListener;

   /**
    * Builds the adapter straight over the presenter's data list, so changes the presenter makes to
    * that list are what the adapter shows.
    */
   @Override
   public CommonRecyclerAdapter<FZHomeDataWrapper> createAdapter() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37299, new Class[0], CommonRecyclerAdapter.class);
      return patchProxyResult.isSupported ? (CommonRecyclerAdapter)patchProxyResult.result : new CommonRecyclerAdapter<FZHomeDataWrapper>(((FZHomeShowModuleContract.IPresenter)this.mPresenter).getDataList()) {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public BaseViewHolder<FZHomeDataWrapper> createItemViewHolder(int i) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 37309, new Class[]{int.class}, BaseViewHolder.class);
            BaseViewHolder<FZHomeDataWrapper> baseViewHolder;
            if (patchProxyResult.isSupported) {
               baseViewHolder = (BaseViewHolder)patchProxyResult.result;
            } else {
               // Turns the type numbers from getItemViewType into holders. Type 1 (banner) and
               // type 6 (activity) have no case of their own, so like any unknown number they get
               // an FZErrorViewHolder.
               switch(i) {
                  case 2:
                     baseViewHolder = new FZHomeTitleVH(FZHomeShowModuleFragment.this);
                     break;
                  case 3:
                     // When the presenter has a channel, its name goes to the holder; otherwise
                     // the constructor without a name is used. Type 11 below follows the same rule
                     // with FZHomeShowVH2.
                     if (FZHomeShowModuleFragment.this.mPresenter.getChannel() != null) {
                        baseViewHolder = new FZHomeShowVH(FZHomeShowModuleFragment.this.mPresenter.getChannel().name, FZHomeShowModuleFragment.this.showVideoListener);
                     } else {
                        baseViewHolder = new FZHomeShowVH(FZHomeShowModuleFragment.this.showVideoListener);
                     }
                     break;
                  case 4:
                     baseViewHolder = new FZHomeBestShowVH();
                     break;
                  case 5:
                     baseViewHolder = new FZHomeSignVH();
                     break;
                  case 6:
                  default:
                     baseViewHolder = new FZErrorViewHolder<>();
                     break;
                  case 7:
                     baseViewHolder = new FZHomeTopicVH();
                     break;
                  case 8:
                     baseViewHolder = new FZHomeAdVH(FZHomeShowModuleFragment.this);
                     break;
                  case 9:
                     baseViewHolder = new FZHomeSchemeVH(FZHomeShowModuleFragment.this);
                     break;
                  case 10:
                     baseViewHolder = new FZSpecialColListItemVH<>(true, false, FZHomeShowModuleFragment.this);
                     break;
                  case 11:
                     if (FZHomeShowModuleFragment.this.mPresenter.getChannel() != null) {
                        baseViewHolder = new FZHomeShowVH2(FZHomeShowModuleFragment.this.mPresenter.getChannel().name, FZHomeShowModuleFragment.this.showVideoListener);
                     } else {
                        baseViewHolder = new FZHomeShowVH2(FZHomeShowModuleFragment.this.showVideoListener);
                     }
               }
            }

            return baseViewHolder;
         }

         // Checks the item against each wrapper class in turn and takes the first match. For
         // example, an FZHomeAdWrapper gives 8, which createItemViewHolder turns into an
         // FZHomeAdVH. An item matching none of these falls back to the base adapter's type.
         @Override
         public int getItemViewType(int i) {
            Object[] objArray = new Object[]{new Integer(i)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] clsArray = new Class[]{int.class};
            PatchProxyResult patchProxyResult = PatchProxy.proxy(objArray, this, redirect, false, 37308, clsArray, int.class);
            int integer;
            if (patchProxyResult.isSupported) {
               integer = (Integer)patchProxyResult.result;
            } else {
               FZHomeDataWrapper fzHomeDataWrapper = this.getItem(i);
               if (fzHomeDataWrapper instanceof FZHomeBannerWrapper) {
                  integer = 1;
               } else if (fzHomeDataWrapper instanceof FZHomeTitleWrapper) {
                  integer = 2;
               } else if (fzHomeDataWrapper instanceof FZHomeShowWrapper) {
                  integer = 3;
               } else if (fzHomeDataWrapper instanceof FZHomeSpecialColWrapper) {
                  integer = 10;
               } else if (fzHomeDataWrapper instanceof FZHomeBestShowWrapper) {
                  integer = 4;
               } else if (fzHomeDataWrapper instanceof FZHomeSignWrapper) {
                  integer = 5;
               } else if (fzHomeDataWrapper instanceof FZHomeActivityWrapper) {
                  integer = 6;
               } else if (fzHomeDataWrapper instanceof FZHomeTopicWrapper) {
                  integer = 7;
               } else if (fzHomeDataWrapper instanceof FZHomeAdWrapper) {
                  integer = 8;
               } else if (fzHomeDataWrapper instanceof FZHomeSchemeWrapper) {
                  integer = 9;
               } else if (fzHomeDataWrapper instanceof FZHomeGuessShowWrapper) {
                  integer = 11;
               } else {
                  integer = super.getItemViewType(i);
               }
            }

            return integer;
         }
      };
   }

   /**
    * Returns createDefaultViewHolder, which is null; the list's real holders come from the
    * adapter's createItemViewHolder.
    */
   @Override
   public BaseViewHolder createViewHolder() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37305, new Class[0], BaseViewHolder.class);
      return patchProxyResult.isSupported ? (BaseViewHolder)patchProxyResult.result : this.createDefaultViewHolder();
   }

   public FZBaseViewHolder<FZHomeDataWrapper> createDefaultViewHolder() {
      return null;
   }

   /**
    * Reuses the base layout, which is cast to RelativeLayout, and sets its background color from a
    * resource before replacing the list's layout manager.
    */
   @Override
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 37297, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
      if (patchProxyResult.isSupported) {
         return (View)patchProxyResult.result;
      } else {
         RelativeLayout relativeLayout = (RelativeLayout)super.onCreateView(layoutInflater, viewGroup, bundle);
         relativeLayout.setBackgroundColor(FZUtils.getResourceInt(this.mActivity, 2131100167));
         // Each row is two spans wide, so a 1-span item fills half a row and a 2-span item fills
         // the whole row.
         GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mActivity, 2);
         gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int i) {
               Object[] objArray = new Object[]{new Integer(i)};
               ChangeQuickRedirect redirect = changeQuickRedirect;
               Class[] redirectParams = new Class[]{int.class};
               PatchProxyResult patchProxyResult = PatchProxy.proxy(objArray, this, redirect, false, 37306, redirectParams, int.class);
               int spanSize;
               if (patchProxyResult.isSupported) {
                  spanSize = (Integer)patchProxyResult.result;
               } else {
                  // Reads the item first and then decides the width. When the adapter has a
                  // footer, the last position is the footer, and it spans the full row.
                  FZHomeDataWrapper item = FZHomeShowModuleFragment.this.mAdapter.getItem(i);
                  if (FZHomeShowModuleFragment.this.mAdapter != null && (FZHomeShowModuleFragment.this.mAdapter).getFooterCount() != 0 && i == FZHomeShowModuleFragment.this.mAdapter.getItemCount() - 1) {
                     spanSize = 2;
                  } else if (item == null) {
                     spanSize = 0;
                  } else if (!(item instanceof FZHomeShowWrapper) && !(item instanceof FZHomeAdWrapper) && !(item instanceof FZHomeSchemeWrapper) && !(item instanceof FZHomeGuessShowWrapper)) {
                     spanSize = 2;
                  } else {
                     spanSize = 1;
                  }
               }

               return spanSize;
            }
         });
         this.mRefreshView.getRecyclerView().setLayoutManager(gridLayoutManager);
         // Created after the layout manager is set; clicks are forwarded to the presenter's
         // trackClickShow together with the string the holder passes.
         this.showVideoListener = new FZBaseShowVideoVH.ShowVideoListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onVideoClick(FZHomeShowModuleWrapper.Show show, String s) {
               if (!PatchProxy.proxy(new Object[]{show, s}, this, changeQuickRedirect, false, 37307, new Class[]{FZHomeShowModuleWrapper.Show.class, String.class}, Void.TYPE).isSupported) {
                  FZHomeShowModuleFragment.this.mPresenter.trackClickShow(show, s);
               }

            }
         };
         return relativeLayout;
      }
   }

   /**
    * Reports an ad click to the presenter with the "views" action. Any exception is swallowed, so
    * a reporting failure never reaches the holder that called it.
    */
   @Override
   public void onAdClicked(String s) {
      if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 37302, new Class[]{String.class}, Void.TYPE).isSupported) {
         try {
            this.mPresenter.seeAdvertInfo(s, "views");
         } catch (Exception e) {
            ;
         }

      }
   }

   /**
    * Same as onAdClicked, but reports an impression with the "shows" action.
    */
   @Override
   public void onAdShown(String s) {
      if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 37303, new Class[]{String.class}, Void.TYPE).isSupported) {
         try {
            this.mPresenter.seeAdvertInfo(s, "shows");
         } catch (Exception e) {
            ;
         }

      }
   }

   @Override
   public void onItemClick(View view, final int i) {

   }

   /**
    * Handles the title holder's "more" action by the wrapper's module key; module must be
    * non-null, because its hashCode is read first.
    */
   @Override
   public void onMoreClick(FZHomeDataWrapper homeDataWrapper) {
      if (!PatchProxy.proxy(new Object[]{homeDataWrapper}, this, changeQuickRedirect, false, 37300, new Class[]{FZHomeDataWrapper.class}, Void.TYPE).isSupported) {
         // 'best_show' gives 0 and 'seleted_show' gives 1; any other key keeps -1, opens nothing,
         // and is still tracked below.
         byte moduleIndex = -1;
         switch(homeDataWrapper.module.hashCode()) {
            case 1289260152:
               if (homeDataWrapper.module.equals("best_show")) {
                  moduleIndex = 0;
               }
               break;
            case 1643527156:
               if (homeDataWrapper.module.equals("seleted_show")) {
                  moduleIndex = 1;
               }
         }

         switch(moduleIndex) {
            case 0:
               // Opens the best-show screen and passes it a string resource as its title.
               this.startActivity(AptIntent.create(FZIntentCreator.class).bestShowActivity(this.mActivity, this.getString(2131823598)));
               break;
            case 1:
               // Opens the full show list for the presenter's current channel, using its name, key
               // and id, with 0 as the last parameter.
               FZHomeShowModuleWrapper.Channel channel = this.mPresenter.getChannel();
               Activity activity = this.mActivity;
               activity.startActivity(FZShowsActivity.createIntent(activity, new FZShowsActivity.HomeShowsParamas(channel.name, channel.key, channel.id, 0)));
         }

         // Runs for every module key, including ones that opened no screen, and tracks by the
         // wrapper's title.
         this.trackShowMoreClick(homeDataWrapper.title);
      }

   }

   @Override
   public void onUserVisibilityChanged(boolean z) {
      if (!PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte)0}, this, changeQuickRedirect, false, 37298, new Class[]{boolean.class}, Void.TYPE).isSupported) {
         // Visibility changes that arrive before the refresh view and adapter exist are dropped
         // rather than passed to the lazy-fetch base.
         if (this.mRefreshView != null && this.mAdapter != null) {
            super.onUserVisibilityChanged(z);
         }

      }
   }

   /**
    * Opens the special-column detail screen by the clicked column's id.
    */
   @Override
   public void onItemClick(FZSpecialCol entity) {
      if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 37301, new Class[]{FZSpecialCol.class}, Void.TYPE).isSupported) {
         Activity activity = this.mActivity;
         activity.startActivity(FZSpeColDetailActivity.getSpecialColIntent(activity, entity.id));
      }

   }

   /**
    * Sends the "home_page_show_more" event with the module title and a fixed click-location label.
    */
   private void trackShowMoreClick(String s) {
      if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 37304, new Class[]{String.class}, Void.TYPE).isSupported) {
         Map<String, Object> hashMap = new HashMap<>();
         hashMap.put("module_name", s);
         hashMap.put("click_location", "查看更多");
         FZSensorsTrack.trackEventMap("home_page_show_more", hashMap);
      }

   }
}
