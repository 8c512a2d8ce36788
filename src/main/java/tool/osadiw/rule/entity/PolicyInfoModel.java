/*
 * Holds a response with a numeric code and an obj whose pageUrl names a page; only getters are
 * defined.
 */
package tool.osadiw.rule.entity;

public class PolicyInfoModel {

    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
