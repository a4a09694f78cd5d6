package com.garrilix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.garrilix.stubserver.Routes.CHAT;
import static com.garrilix.stubserver.Routes.NEWER_RED_FEN;
import static com.garrilix.stubserver.StubServer.obj;
import static com.garrilix.stubserver.StubServer.yuan;

/**
 * The red envelope chat groups: members chat, envelopes come at intervals, opening one adds its money.
 * Message types: 1 envelope, 2 member's text, 3 own text, 4 ad; envelope hb_type 1 plain, 2 after a video,
 * 3 the newcomer red packet of group 1 (taken through Tchbq/nuserRed).
 */
final class Chat {
    static final int REDS_PER_DAY = 30, RED_EXPIRE_SECONDS = 600, KEEP = 50, VIDEO_NUM = 3, DRAWS_PER_DAY = 3;
    static final String[] MEMBERS = {"小王", "阿珍", "老李", "晴天", "步步高", "开心果"};

    private Chat() {
    }

    static void install(StubServer s) {
        s.routes.put("Gift/ddhlHbGroupList", r -> obj("userName", r.user.name(), "userPic", r.user.avatar, "userMoney", r.user.fen() / 100.0,
                "kefuUrl", "", "cpadSwitchMrscjrsy", 0, "cpFrequencyFromGroup", 0,
                "hbTxTask", obj("lqNum", r.user.count("red"), "totalNum", REDS_PER_DAY), "list", List.of(
                obj("type", 1, "name", "新人红包群", "content", switch (newerStatus(r.user)) {
                    case 1 -> "新人红包待领取";
                    case 2 -> "新人红包已领取";
                    default -> "新人红包已过期";
                }, "icon", ""),
                obj("type", 2, "name", "天天红包群", "content", "每天" + REDS_PER_DAY + "个红包", "icon", ""))));
        s.routes.put("Gift/ddhlGroupIndex", r -> {
            User u = r.user;
            // type 2 asks for older history; the page already holds all the group keeps.
            List<JsonObject> msgs = "2".equals(r.s("type")) ? List.of() : messages(s, u, r.s("group_type"));
            return obj("people_num", 200 + s.users.size(), "user_money", yuan(u.fen()), "finish", u.count("red") >= REDS_PER_DAY,
                    "sy_dk_num", drawsLeft(u), "user_video_num", videos(u), "video_num", VIDEO_NUM, "has_de_tx", 0,
                    "hb_tx_task", obj("total_num", REDS_PER_DAY, "lq_num", u.count("red")), "static_oper_time", 3, "ad_msg_rate", 5,
                    "appear_ad_msg_num", 3, "cpad_switch_mrscjrhbqym", 0, "cpad_switch_reward_run_view", 0, "list", new ArrayList<Object>(msgs));
        });
        // A member answers the user's own message.
        s.routes.put("Gift/ddhlGroupMsgBack", r -> obj("list", List.of(say(s, r.user, r.s("group_type")))));
        // An envelope while the group holds none to open and today's envelopes are not all taken; msg_type 2 (one being opened) asks for words.
        s.routes.put("Gift/ddhlGetRandMsg", r -> {
            User u = r.user;
            String group = r.s("group_type");
            boolean open = u.chat.computeIfAbsent(group, g -> new ArrayList<>()).stream().anyMatch(m -> status(u, m) == 1);
            return obj("list", List.of(!"2".equals(r.s("msg_type")) && !open && u.count("red") < REDS_PER_DAY ? red(s, u, group) : say(s, u, group)));
        });
        // The feed ad posted into the chat every few messages.
        s.routes.put("Gift/ddhlGetXxlMsg", r -> obj("list", List.of(obj("type", 4, "group_type", 2, "name", "推荐", "touxiang", "", "msg", "为你推荐"))));
        s.routes.put("Gift/ddhlGroupHbMsg", r -> {
            User u = r.user;
            if (u.count("red") >= REDS_PER_DAY) return obj("finish", true, "list", List.of());
            return obj("finish", false, "list", List.of(red(s, u, r.s("group_type"))));
        });
        s.routes.put("Gift/ddhlTaskProgress", r -> obj("user_money", yuan(r.user.fen()),
                "ew_tx_task", obj("sy_dk_num", drawsLeft(r.user), "user_video_num", videos(r.user), "video_num", VIDEO_NUM, "has_de_tx", 0),
                "hb_tx_task", obj("total_num", REDS_PER_DAY, "lq_num", r.user.count("red"))));
        s.routes.put("Gift/ddhlLingquHongBao", r -> {
            User u = r.user;
            long[] red = u.hongbao.get(r.s("hongbao_id"));
            if (red == null) throw new StubServer.Bad("红包不存在");
            if (red[1] != 0) throw new StubServer.Bad("红包已领取");
            if (User.now() - red[2] > RED_EXPIRE_SECONDS) throw new StubServer.Bad("红包已过期");
            if (u.count("red") >= REDS_PER_DAY) throw new StubServer.Bad("今日红包已领完");
            red[1] = 1;
            u.add("red", 1);
            if (red[3] != 0) u.add("chatVideo", 1);
            u.gold += red[0] * 100;
            return obj("hongbao_money", yuan(red[0]), "xehb_num", String.valueOf(u.count("red")),
                    "group_type", Integer.parseInt(r.s("group_type").isEmpty() ? "2" : r.s("group_type")), "is_newer_red", false);
        });
        s.routes.put("Tchbq/isExpire", r -> obj("is_expire", r.user.newerRedTaken || !Routes.isNew(r.user)));
        s.routes.put("Tchbq/nuserRed", r -> {
            User u = r.user;
            if (u.newerRedTaken) throw new StubServer.Bad("新人红包已领取");
            if (!Routes.isNew(u)) throw new StubServer.Bad("红包已过期");
            u.newerRedTaken = true;
            u.gold += NEWER_RED_FEN * 100L;
            return obj("hongbao_money", yuan(NEWER_RED_FEN), "xehb_num", "1", "group_type", 1, "is_newer_red", true);
        });
    }

    /** The group's last messages but its envelopes that can no longer be opened; an empty group starts with a greeting and an envelope, in group 1 a new user's newcomer red packet. */
    static List<JsonObject> messages(StubServer s, User u, String group) {
        List<JsonObject> msgs = u.chat.computeIfAbsent(group, g -> new ArrayList<>());
        if (msgs.isEmpty()) {
            say(s, u, group);
            if ("1".equals(group) && newerStatus(u) == 1) {
                keep(u, group, obj("type", 1, "group_type", 1, "name", MEMBERS[s.random.nextInt(MEMBERS.length)], "touxiang", "",
                        "msg", "新人专享红包", "hongbao_id", "newer", "hb_type", 3, "hb_status", 1));
            } else {
                red(s, u, group);
            }
        }
        // The app shows every envelope it is sent as one to open: only those that can still be opened are sent.
        List<JsonObject> open = new ArrayList<>(msgs);
        open.removeIf(m -> status(u, m) > 1);
        return open;
    }

    /** An envelope message's status (see status(long[])), the newcomer's as newerStatus; 0 for other messages. */
    static int status(User u, JsonObject m) {
        if (!m.has("hongbao_id")) return 0;
        if (m.get("hb_type").getAsInt() == 3) return newerStatus(u);
        long[] red = u.hongbao.get(m.get("hongbao_id").getAsString());
        return red == null ? 5 : status(red);
    }

    /** The newcomer red packet's status: 1 can be taken, 2 taken, 3 expired (the user is no longer new). */
    static int newerStatus(User u) {
        return u.newerRedTaken ? 2 : Routes.isNew(u) ? 1 : 3;
    }

    static JsonObject say(StubServer s, User u, String group) {
        return keep(u, group, obj("type", 2, "group_type", groupType(group), "name", MEMBERS[s.random.nextInt(MEMBERS.length)],
                "touxiang", "", "msg", CHAT[s.random.nextInt(CHAT.length)]));
    }

    static JsonObject red(StubServer s, User u, String group) {
        String id = u.id.hashCode() + "-" + (++u.hongbaoSeq);
        int hbType = u.hongbaoSeq % 3 == 0 ? 2 : 1, adStatus = hbType == 2 ? 1 : 0;
        // fen, opened, sent at, opened after a video (the app plays one before hb_type 1, and before 2 with ad_status 1)
        long[] red = {1 + s.random.nextInt(20), 0, User.now(), hbType == 1 || adStatus == 1 ? 1 : 0};
        u.hongbao.put(id, red);
        return keep(u, group, obj("type", 1, "group_type", groupType(group), "name", MEMBERS[s.random.nextInt(MEMBERS.length)],
                "touxiang", "", "msg", "恭喜发财，大吉大利", "hongbao_id", id, "hb_type", hbType, "hb_status", status(red),
                "ad_status", adStatus, "expire", RED_EXPIRE_SECONDS));
    }

    /** Videos watched toward the next withdraw lottery: each lottery drawn takes VIDEO_NUM. */
    static int videos(User u) {
        return u.count("chatVideo") - VIDEO_NUM * u.count("chatDraw");
    }

    static int drawsLeft(User u) {
        return Math.max(0, DRAWS_PER_DAY - u.count("chatDraw"));
    }

    /** 1 can be opened, 2 opened, 5 expired. */
    static int status(long[] red) {
        return red[1] != 0 ? 2 : User.now() - red[2] > RED_EXPIRE_SECONDS ? 5 : 1;
    }

    static JsonObject keep(User u, String group, JsonObject msg) {
        List<JsonObject> msgs = u.chat.computeIfAbsent(group, g -> new ArrayList<>());
        msgs.add(msg);
        if (msgs.size() > KEEP) msgs.remove(0);
        return msg;
    }

    static int groupType(String group) {
        try {
            return Integer.parseInt(group);
        } catch (NumberFormatException e) {
            return 2;
        }
    }
}
