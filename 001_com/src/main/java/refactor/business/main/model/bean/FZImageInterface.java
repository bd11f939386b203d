package refactor.business.main.model.bean;

/**
 * 有图片的ui
 */
public interface FZImageInterface {

    /**
     * 获取图片url
     */
    String getPicUrl();
}
