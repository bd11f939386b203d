/*
 * Fills each row of a contact list from a shared list of FZContactInfo and works as a
 * SectionIndexer keyed on the first character of each contact's sortLetters. Rows are grouped by
 * that character. getView asks getSectionForPosition and getPositionForSection whether a row opens
 * its group, which shows the letter header, or closes it, which hides the divider. Each public
 * method first asks PatchProxy; when the result is supported, that result replaces the body.
 * Clicks on the avatar and the follow button go to the FZContactListener set through setListener,
 * and each click is reported to SensorsDataAutoTrackHelper.
 */
package refactor.business.contact.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fz.module.common.ui.icon.AvatarIcon;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.contact.model.bean.FZContactInfo;

public class FZContactAdapter extends BaseAdapter implements SectionIndexer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setListener is called. While it is null, clicks are only tracked and
     * nothing else happens.
     */
    private FZContactListener listener;
    /**
     * Holds the caller's list by reference, so when the owner changes it the rows only update
     * after notifyDataSetChanged.
     */
    private List<FZContactInfo> contacts = null;
    private Context context;

    public FZContactAdapter(Context context, List<FZContactInfo> list) {
        this.context = context;
        this.contacts = list;
    }

    @Override
    public int getCount() {
        // If PatchProxy reports a supported result, that boxed value is returned in place of the
        // list size. The other overrides use the same guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29471, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.contacts.size();
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 29472, new Class[]{Integer.TYPE}, Object.class);
        return proxy.isSupported ? proxy.result : this.contacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids are not stable when the list is reordered.
        return (long) i;
    }

    @Override
    public int getPositionForSection(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[1];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 29475, paramTypes, intType);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Scans linearly and returns the first index whose upper-cased first sort letter has the
        // given character code. With sort letters "A", "A", "B", a call with 66 ('B') returns 2,
        // and a code that matches no row returns -1.
        for (int i2 = 0; i2 < getCount(); i2++) {
            if (this.contacts.get(i2).sortLetters.toUpperCase().charAt(0) == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[1];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 29474, paramTypes, intType);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A position past the end gives -1 instead of throwing. getView relies on this when it
        // looks one row ahead of the last row.
        if (i >= this.contacts.size()) {
            return -1;
        }
        // The char is widened to its code, so a row sorted under "A" belongs to section 65.
        return this.contacts.get(i).sortLetters.charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied. Only the position and section lookups are used.
        return null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 29473, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ViewHolder viewHolder;
        final FZContactInfo info = this.contacts.get(i);
        // A fresh row is inflated and its child views are cached in a ViewHolder tag. Recycled
        // rows reuse that tag, so every field below must be set again on every bind.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(2131493481, null);
            viewHolder.avatar = (ImageView) view.findViewById(2131297662);
            viewHolder.followLayout = view.findViewById(2131299398);
            viewHolder.nickname = (TextView) view.findViewById(2131299701);
            viewHolder.name = (TextView) view.findViewById(2131301851);
            viewHolder.sectionLetter = (TextView) view.findViewById(2131296640);
            viewHolder.followButton = (Button) view.findViewById(2131296550);
            viewHolder.divider = view.findViewById(R.id.line);
            viewHolder.talentIcon = (ImageView) view.findViewById(2131297435);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The avatar is requested on every bind, so a recycled row does not keep the previous
        // contact's image.
        ImageLoadHelper.getImageLoader().loadImage(this.context, viewHolder.avatar, info.avatar);
        // Type 1 rows show the nickname area and a follow button whose text, colour and selected
        // state depend on is_following. Other rows hide that area and get a single fixed button
        // style and text.
        if (info.type == 1) {
            viewHolder.followLayout.setVisibility(View.VISIBLE);
            viewHolder.name.setText(this.contacts.get(i).realname);
            viewHolder.nickname.setText(this.contacts.get(i).nickname);
            viewHolder.followButton.setBackgroundResource(2131231859);
            // is_following == 1 selects the selected-state text and colour. Any other value falls
            // to the unselected look.
            if (info.is_following == 1) {
                viewHolder.followButton.setText(2131821239);
                viewHolder.followButton.setTextColor(this.context.getResources().getColor(2131099735));
                viewHolder.followButton.setSelected(true);
            } else {
                viewHolder.followButton.setText(2131821233);
                viewHolder.followButton.setTextColor(this.context.getResources().getColor(2131099714));
                viewHolder.followButton.setSelected(false);
            }
        } else {
            viewHolder.followLayout.setVisibility(View.GONE);
            viewHolder.name.setText(this.contacts.get(i).realname);
            viewHolder.followButton.setBackgroundResource(2131231433);
            viewHolder.followButton.setTextColor(this.context.getResources().getColor(2131099714));
            viewHolder.followButton.setText(2131820743);
        }
        // The badge comes from the pair dv_type and is_talent, not from type.
        viewHolder.talentIcon.setImageResource(AvatarIcon.get(info.dv_type, info.is_talent).getIcon());
        // With rows "A", "A", "B", row 1 sees 65 then 65 and keeps its divider. Row 2 sees 66 and
        // then -1 past the end, so its divider is hidden.
        int sectionForPosition = getSectionForPosition(i);
        // hide the divider under the last item of a section
        if (sectionForPosition != getSectionForPosition(i + 1)) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        // The header letter shows only on the first row of a section. In the same example, rows 0
        // and 2 show "A" and "B", and row 1 hides its letter.
        if (i == getPositionForSection(sectionForPosition)) {
            viewHolder.sectionLetter.setVisibility(View.VISIBLE);
            viewHolder.sectionLetter.setText(info.sortLetters);
        } else {
            viewHolder.sectionLetter.setVisibility(View.GONE);
        }
        // Both listeners are replaced on every bind so that a recycled row acts on the contact
        // captured in info, not on the one it showed earlier.
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                View view2 = view;
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 29477, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                } else if (FZContactAdapter.this.listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                } else {
                    // Only type 1 contacts open a profile from the avatar. Other types are just
                    // tracked.
                    if (info.type == 1) {
                        FZContactAdapter.this.listener.onOpenProfile(info);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                }
            }
        });
        viewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                View view2 = view;
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 29478, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                } else if (FZContactAdapter.this.listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                } else {
                    // The follow button's meaning depends on the row: type 1 calls onFollow, and
                    // every other type calls onInvite.
                    if (info.type == 1) {
                        FZContactAdapter.this.listener.onFollow(info);
                    } else {
                        FZContactAdapter.this.listener.onInvite(info);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                }
            }
        });
        return view;
    }

    /**
     * Can be called at any time. Rows bound earlier read the field when clicked, not when bound,
     * so they also see the new listener.
     */
    public void setListener(FZContactListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the row's FZContactInfo, not its position.
     */
    public interface FZContactListener {
        void onFollow(FZContactInfo info);

        void onOpenProfile(FZContactInfo info);

        void onInvite(FZContactInfo info);
    }

    /**
     * Caches the row's child views so getView does not repeat findViewById on recycled rows.
     */
    public static final class ViewHolder {
        TextView sectionLetter;
        ImageView avatar;
        TextView name;
        View followLayout;
        TextView nickname;
        Button followButton;
        View divider;
        ImageView talentIcon;

        ViewHolder() {}
    }
}
