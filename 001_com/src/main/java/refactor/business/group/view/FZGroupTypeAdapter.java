/*
 * Adapts a list of group types to rows with an icon and a name, and reuses row views through a
 * holder stored in each view's tag.
 */
package refactor.business.group.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.imlib.R;

import refactor.business.group.model.bean.FZGroupType;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Description 博群类型图片文字
 */

public class FZGroupTypeAdapter extends BaseListAdapter<FZGroupType> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZGroupTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 32736, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated with no parent. Its two child views are found once and kept in
            // the holder, so reused rows skip the lookups.
            convertView = inflater.inflate(2131493031, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(2131297314);
            // The name view's id comes from the io.rong.imlib R class imported above.
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FZGroupType item = getItem(position);
        // The icon is loaded from the item's path_img through the image helper each time a row is
        // bound, whether or not the view was reused.
        FZImageLoadHelper.create().loadImage(context, holder.icon, item.path_img, 2131099740, 2131099740);
        holder.name.setText(item.name);
        return convertView;
    }

    /**
     * Holds a row's child views; getView creates one only when it inflates a new row.
     */
    public class ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder() {
        }
    }
}
