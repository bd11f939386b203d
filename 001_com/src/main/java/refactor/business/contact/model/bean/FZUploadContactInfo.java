/*
 * Serializable request body for a contacts upload, turned into JSON by the presenter's Gson. It
 * carries a per-upload key, a permission flag and one nested entry per contact.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZUploadContactInfo implements Serializable, FZBean{
    private static final long serialVersionUID = 1L;

    /**
     * Random 8-character key made fresh for each upload; the presenter decrypts the server's reply
     * with this same key.
     */
    public String client_key;
    public int type;// 0-没有可导入的通讯录权限，1-有导入通讯录权限
    public List<FZUpLoadContact> contacts;

    @Override
    public String toString() {
        return "FZUploadContactInfo{" +
                "client_key='" + client_key + '\'' +
                ", type=" + type +
                ", contacts=" + contacts +
                '}';
    }

    public static class FZUpLoadContact implements Serializable, FZBean {
        private static final long serialVersionUID = 1L;

        // 字段名即上传的 JSON 键名：n-姓名，m-手机号列表
        public String n;
        public List<String> m;

        @Override
        public String toString() {
            return "FZUpLoadContact{" +
                    "n='" + n + '\'' +
                    ", m=" + m +
                    '}';
        }
    }
}
