/*
 * Connects the views of one FZShowDubVideoNewVH item layout to the holder and routes their clicks
 * to it. The constructor looks up each view in source by resource id and stores most of them in
 * the holder's fields. It attaches a debouncing click listener to thirteen views, and all of them
 * forward to the same holder.onClick, so that method must tell the views apart by the View it
 * receives. The views that carry listeners are also kept in this object's own fields so that
 * unbind can detach them. unbind may run once per binding: it clears the holder's fields and the
 * listeners, and a second call throws.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.dub.custom.CustomLikeClickView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubVideoNewVH_ViewBinding implements Unbinder {
    /**
     * Hot-fix hook read by every PatchProxy.proxy call in this class. When a redirect is installed
     * and reports a method as supported, that method returns right after the check without running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared by unbind. A null value afterwards marks the binding as
     * released, which is what makes a second unbind throw.
     */
    private FZShowDubVideoNewVH holder;
    /**
     * Views that received a click listener are kept here only so unbind can remove those
     * listeners; the holder keeps its own references through its fields.
     */
    private View changeAudioView;
    private View completeLayoutView;
    private View followView;
    private View praiseView;
    private View completeFullScreenView;
    /**
     * These eight views are bound for clicks only and have no field in the holder, so these fields
     * are the binding's only handle for removing their listeners.
     */
    private View clickViewG;
    private View clickViewH;
    private View clickViewI;
    private View clickViewJ;
    private View clickViewK;
    private View clickViewL;
    private View clickViewM;
    private View clickViewN;

    /**
     * Each findRequired call fails with IllegalStateException when the id is absent from source,
     * naming the field or method from its description string. The AsType and castView variants
     * also fail when the view is not of the expected class. If binding throws partway, the holder
     * fields assigned before the failure stay set.
     */
    public FZShowDubVideoNewVH_ViewBinding(final FZShowDubVideoNewVH holder, View source) {
        this.holder = holder;
        holder.mTexTag = Utils.findRequiredViewAsType(source, 2131300469, "field 'mTexTag'", TextView.class);
        holder.mImgBg = Utils.findRequiredViewAsType(source, 2131297395, "field 'mImgBg'", ImageView.class);
        // Looked up once as a plain View so the same object can be cast into the holder's TextView
        // field and also stored for listener removal.
        View view = Utils.findRequiredView(source, 2131300762, "field 'mTvChangeAudio' and method 'onClick'");
        holder.mTvChangeAudio = Utils.castView(view, 2131300762, "field 'mTvChangeAudio'", TextView.class);
        this.changeAudioView = view;
        // The listener captures holder, so until unbind clears it the view keeps the holder
        // reachable. DebouncingOnClickListener suppresses clicks that arrive in quick succession
        // and hands the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own patch hook and its own patch method number, so a
            // patch can replace one view's click handling without touching the others.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37680, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298418, "field 'mLayoutComplete' and method 'onClick'");
        // mLayoutComplete is stored as a plain View, so no cast is made and any view type at this
        // id is accepted.
        holder.mLayoutComplete = view;
        this.completeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37685, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        // A ConstraintLayout Group toggles the visibility of the widgets it references as one
        // unit.
        holder.mGroupMasterShow = Utils.findRequiredViewAsType(source, 2131297117, "field 'mGroupMasterShow'", Group.class);
        holder.mImgWaterMark = Utils.findRequiredViewAsType(source, 2131297914, "field 'mImgWaterMark'", ImageView.class);
        holder.mTvWaterMark = Utils.findRequiredViewAsType(source, 2131302502, "field 'mTvWaterMark'", TextView.class);
        holder.mGroupMasterShowFullScreen = Utils.findRequiredViewAsType(source, 2131297118, "field 'mGroupMasterShowFullScreen'", Group.class);
        view = Utils.findRequiredView(source, 2131301551, "field 'mTvFollow' and method 'onClick'");
        holder.mTvFollow = Utils.castView(view, 2131301551, "field 'mTvFollow'", TextView.class);
        this.followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37686, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131302005, "field 'mTvPraise' and method 'onClick'");
        holder.mTvPraise = Utils.castView(view, 2131302005, "field 'mTvPraise'", TextView.class);
        this.praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37687, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298419, "field 'mLayoutCompleteFullScreen' and method 'onClick'");
        holder.mLayoutCompleteFullScreen = view;
        this.completeFullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37688, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        holder.mImgAvatar = Utils.findRequiredViewAsType(source, 2131297547, "field 'mImgAvatar'", ImageView.class);
        holder.mRvRecommendShow = Utils.findRequiredViewAsType(source, 2131300037, "field 'mRvRecommendShow'", RecyclerView.class);
        holder.mCustomLikeClickView = Utils.findRequiredViewAsType(source, 2131302846, "field 'mCustomLikeClickView'", CustomLikeClickView.class);
        // Stored as a plain View without a listener, so unbind only nulls this holder field and
        // has nothing to detach.
        holder.mLayoutUseMobileNetwork = Utils.findRequiredView(source, 2131298747, "field 'mLayoutUseMobileNetwork'");
        // From here on the ids are bound only for clicks; the description names just the method,
        // and that is what the error message reports if the id is missing.
        view = Utils.findRequiredView(source, 2131301780, "method 'onClick'");
        this.clickViewG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37689, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131302098, "method 'onClick'");
        this.clickViewH = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37690, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297550, "method 'onClick'");
        this.clickViewI = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37691, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131302099, "method 'onClick'");
        this.clickViewJ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37692, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131301781, "method 'onClick'");
        this.clickViewK = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37681, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131302180, "method 'onClick'");
        this.clickViewL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37682, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131301647, "method 'onClick'");
        this.clickViewM = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37683, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
        // Last click-only view. Every listener attached above calls the same holder.onClick, so
        // adding a clickable view means adding a listener here, a field for it, and its cleanup in
        // unbind.
        view = Utils.findRequiredView(source, 2131301350, "method 'onClick'");
        this.clickViewN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37684, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Read into a local before clearing the field so the holder's references can still be
        // reached after this.holder is set to null.
        FZShowDubVideoNewVH holder = this.holder;
        if (holder != null) {
            // Cleared first, so the null check above rejects any later call even if a step below
            // throws.
            this.holder = null;
            holder.mTexTag = null;
            holder.mImgBg = null;
            holder.mTvChangeAudio = null;
            holder.mLayoutComplete = null;
            holder.mGroupMasterShow = null;
            holder.mImgWaterMark = null;
            holder.mTvWaterMark = null;
            holder.mGroupMasterShowFullScreen = null;
            holder.mTvFollow = null;
            holder.mTvPraise = null;
            holder.mLayoutCompleteFullScreen = null;
            holder.mImgAvatar = null;
            holder.mRvRecommendShow = null;
            holder.mCustomLikeClickView = null;
            holder.mLayoutUseMobileNetwork = null;
            // Removing each listener drops the view's reference to the anonymous listener and,
            // through it, to the captured holder. The view fields are then nulled so this binding
            // keeps no views either.
            this.changeAudioView.setOnClickListener(null);
            this.changeAudioView = null;
            this.completeLayoutView.setOnClickListener(null);
            this.completeLayoutView = null;
            this.followView.setOnClickListener(null);
            this.followView = null;
            this.praiseView.setOnClickListener(null);
            this.praiseView = null;
            this.completeFullScreenView.setOnClickListener(null);
            this.completeFullScreenView = null;
            this.clickViewG.setOnClickListener(null);
            this.clickViewG = null;
            this.clickViewH.setOnClickListener(null);
            this.clickViewH = null;
            this.clickViewI.setOnClickListener(null);
            this.clickViewI = null;
            this.clickViewJ.setOnClickListener(null);
            this.clickViewJ = null;
            this.clickViewK.setOnClickListener(null);
            this.clickViewK = null;
            this.clickViewL.setOnClickListener(null);
            this.clickViewL = null;
            this.clickViewM.setOnClickListener(null);
            this.clickViewM = null;
            this.clickViewN.setOnClickListener(null);
            this.clickViewN = null;
            return;
        }
        // Reached only when holder is already null, that is, on any call after the first
        // successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
