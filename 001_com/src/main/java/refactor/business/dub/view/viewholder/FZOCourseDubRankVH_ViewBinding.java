/*
 * Fills the eight @BindView fields of a FZOCourseDubRankVH from a source view when constructed and
 * nulls them again in unbind. The binding holds the target only between those two calls.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZOCourseDubRankVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZOCourseDubRankVH target;

  /**
   * Looks up eight views by id under source. findRequiredViewAsType throws if any is missing or
   * has another class, so the layout must contain all eight.
   */
  public FZOCourseDubRankVH_ViewBinding(FZOCourseDubRankVH target, View source) {
    this.target = target;

    target.textRank = Utils.findRequiredViewAsType(source, R.id.ocourse_dubrank_text_rank, "field 'textRank'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.ocourse_dubrank_img_avatar, "field 'imgAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.ocourse_dubrank_text_name, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.ocourse_dubrank_text_time, "field 'textTime'", TextView.class);
    target.textSuportNum = Utils.findRequiredViewAsType(source, R.id.ocourse_dubrank_text_rank_support, "field 'textSuportNum'", TextView.class);
    target.imgBirthday = Utils.findRequiredViewAsType(source, R.id.img_birthday, "field 'imgBirthday'", ImageView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'mImgSex'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // When PatchProxy reports the call as supported via changeQuickRedirect, the redirect has
    // handled it and the fields are left as they are.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31894, new Class[0], Void.TYPE).isSupported) return;

    FZOCourseDubRankVH target = this.target;
    // unbind succeeds once per binding; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field goes back to null, so the holder must not touch its views after unbind.
    target.textRank = null;
    target.imgAvatar = null;
    target.textName = null;
    target.textTime = null;
    target.textSuportNum = null;
    target.imgBirthday = null;
    target.mImgSex = null;
    target.textEmpty = null;
  }
}
