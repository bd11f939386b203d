/*
 * Holds two package-private strings, both set by its only constructor.
 */
package refactor.business.data.javabean;

/**
 * 通用编辑框数据
 */
public class FZCommonEditSimpleBean  {

    //发布给接口用的
    String mId;
    //显示在编辑框默认的
    String mText;

    public FZCommonEditSimpleBean(String id, String text) {
        mId = id;
        mText = text;
    }

}
