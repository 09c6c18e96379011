package my.shenghe.common.a;

import org.json.JSONObject;

/** The game's pay request. An absent key leaves its field null; text that is not JSON leaves all null. */
public class d {
    public String c, d, e, f, g, j, k, l, m, n;

    public static d a(String json) {
        d bean = new d();
        try {
            JSONObject o = new JSONObject(json);
            bean.c = o.optString("role_id", null);
            bean.d = o.optString("role_name", null);
            bean.e = o.optString("notify_url", null);
            bean.f = o.optString("amount", null);
            bean.g = o.optString("ext", null);
            bean.j = o.optString("order", null);
            bean.k = o.optString("product_id", null);
            bean.l = o.optString("server_id", null);
            bean.m = o.optString("server_name", null);
            bean.n = o.optString("product_name", null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bean;
    }
}
