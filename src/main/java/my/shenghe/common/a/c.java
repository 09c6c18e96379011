/*
 * Parses the game's role JSON into public string fields, one per key.
 */
package my.shenghe.common.a;

import org.json.JSONObject;

/** The game's role report. An absent key leaves its field null; text that is not JSON leaves all null. */
public class c {
    public String a, d, e, f, g, h, k, q, r, v, w, x, A;

    public static c a(String json) {
        c bean = new c();
        try {
            JSONObject o = new JSONObject(json);
            // optString with a null fallback keeps absent keys null and turns numbers into text,
            // so "level": 12 gives "12".
            bean.a = o.optString("type", null);
            bean.d = o.optString("role_id", null);
            bean.e = o.optString("role_name", null);
            bean.f = o.optString("level", null);
            bean.g = o.optString("server_id", null);
            bean.h = o.optString("server_name", null);
            bean.k = o.optString("vip", null);
            bean.q = o.optString("partyid", null);
            bean.r = o.optString("partyname", null);
            bean.v = o.optString("power", null);
            bean.w = o.optString("professionid", null);
            bean.x = o.optString("profession", null);
            bean.A = o.optString("gender", null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bean;
    }
}
