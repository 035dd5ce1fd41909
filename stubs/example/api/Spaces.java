// Stand-in for the app's server: the paths of the spaces and their lists that Home lacks: the
// interests a space shows (with the sentences others hail with) and the income rankings (what
// users earned from gifts, today and in all).
package example.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static example.api.ApiServer.ok;

final class Spaces {

    /** How many users a ranking lists. */
    private static final int RANKED = 50;

    private final State state;

    private Spaces(State state) {
        this.state = state;
    }

    static void register(ApiServer server) {
        Spaces s = new Spaces(server.state);
        server.on("/point/getIncomeRankingV1.gg", s::incomeRanking);
    }

    // ---- interests ----

    /**
     * The interests a user chose (kept as their ids, the ids of Home.INTERESTS), as the space
     * shows them: id, name and the sentences another user hails with.
     */
    static JSONArray interests(JSONArray ids) {
        JSONArray list = new JSONArray();
        for (Object id : ids == null ? new JSONArray() : ids) {
            String text = String.valueOf(id).trim();
            int index = text.matches("\\d+") ? Integer.parseInt(text) - 1 : -1;
            if (index >= 0 && index < Home.INTERESTS.length) {
                String name = Home.INTERESTS[index];
                JSONObject interest = new JSONObject();
                interest.put("id", text);
                interest.put("name", name);
                interest.put("sentence", "听说你喜欢" + name + "，可以和我聊聊吗？");
                interest.put("commonSentence", "我们都喜欢" + name + "，一起聊聊吧");
                list.add(interest);
            }
        }
        return list;
    }

    // ---- rankings ----

    /**
     * What each receiver earned from gifts since the time given (in points, as the gifts pay
     * them), most first.
     */
    private List<JSONObject> earnings(long since, String action) {
        Map<Long, Long> earned = new LinkedHashMap<>();
        for (State.GiftSent sent : state.giftsSent) {
            State.Gift gift = gift(sent.giftId);
            if (sent.time >= since && gift != null) {
                earned.merge(sent.to, (long) gift.price * sent.count, Long::sum);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : earned.entrySet()) {
            State.Account user = state.accounts.get(entry.getKey());
            JSONObject row = new JSONObject();
            row.put("userId", user.id);
            row.put("nickName", user.nickName());
            row.put("icon", user.icon());
            row.put("age", user.age());
            row.put("income", entry.getValue());
            row.put("actionMsg", action);
            list.add(row);
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("income"), a.getLongValue("income")));
        return list.size() > RANKED ? list.subList(0, RANKED) : list;
    }

    private State.Gift gift(long id) {
        for (State.Gift gift : state.gifts) {
            if (gift.id == id) {
                return gift;
            }
        }
        return null;
    }

    /** Today's earnings (the day and the gift rankings: gifts are what users earn here) and all of them. */
    private Object incomeRanking(ApiServer.Call call) {
        call.me();
        JSONObject json = ok();
        json.put("dailyRedpacketRanking", earnings(State.today(), "今日收入"));
        json.put("dailyGiftRanking", earnings(State.today(), "今日收到礼物"));
        json.put("totalRanking", earnings(0, "累计收入"));
        return json;
    }
}
