/*
 * Declares the views of a holder typed on FZOCourseDubRank, and declares no methods. Each
 * @BindView field is assigned by FZOCourseDubRankVH_ViewBinding.
 */
package refactor.business.dub.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.dub.model.bean.FZOCourseDubRank;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZOCourseDubRankVH extends FZBaseViewHolder<FZOCourseDubRank>{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The five public fields can be read from any package. The three package-private ones below
     * are reachable only from this package, which includes the binding class.
     */
    @BindView(R.id.ocourse_dubrank_text_rank)
    public TextView textRank;
    @BindView(R.id.ocourse_dubrank_img_avatar)
    public ImageView imgAvatar;
    @BindView(R.id.ocourse_dubrank_text_name)
    public TextView textName;
    @BindView(R.id.ocourse_dubrank_text_time)
    public TextView textTime;
    @BindView(R.id.ocourse_dubrank_text_rank_support)
    public TextView textSuportNum;
    @BindView(R.id.img_birthday)
    ImageView imgBirthday;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.text_empty)
    TextView textEmpty;


}
