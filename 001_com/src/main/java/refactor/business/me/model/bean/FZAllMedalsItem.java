/*
 * List item that wraps one medal with a type tag; the constructor sets both fields.
 */
package refactor.business.me.model.bean;

public class FZAllMedalsItem{

    public String type = "type_default";

    public FZMedalWallBean.AllMedalsBean.MedalsBean medal;

    public FZAllMedalsItem(FZMedalWallBean.AllMedalsBean.MedalsBean medalsBean,String type){
        medal = medalsBean;
        this.type = type;
    }
}
