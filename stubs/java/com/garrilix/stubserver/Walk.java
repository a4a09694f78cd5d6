package com.garrilix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.garrilix.stubserver.Routes.SIGN_GOLD;
import static com.garrilix.stubserver.Routes.TASK_GOLD;
import static com.garrilix.stubserver.StubServer.obj;
import static com.garrilix.stubserver.StubServer.today;
import static com.garrilix.stubserver.StubServer.yuan;

/**
 * The walking home page: its blocks, the header's tasks, the task list's gold and the daily sign-in;
 * the zero-threshold red packet (a header slot whose video pays a little money into its own
 * balance, withdrawn from the home) and the one-time withdraw of an RTA target user.
 */
final class Walk {
    static final int RANDOM_COINS = 5, RANDOM_COIN_MAX_GOLD = 200, LMK_TIMES = 5, LMK_COOL_SECONDS = 60, LMK_MAX_FEN = 30, RTA_FEN = 30;
    /** Home tasks: id, title, what is counted to finish it, how many. */
    static final Object[][] TASKS = {{"home_sign", "每日签到", "sign", 1}, {"home_steps", "领取一次步数奖励", "steps", 1},
            {"home_video", "看一次视频领金币", "double:video", 1}};

    private Walk() {
    }

    static void install(StubServer s) {
        s.routes.put("Walk/home", r -> {
            User u = r.user;
            int coinsLeft = RANDOM_COINS - u.count("coin:0");
            JsonObject header = obj("nickname", u.name(), "gold", u.gold, "money", u.fen() / 100.0, "money_text", yuan(u.fen()),
                    "xjhb_money", u.hongbaoFen / 100.0, "xjhb_record", u.count("lmk") > 0, "yundong_red_remain", coinsLeft,
                    "yundong_red_time", 0, "kspl100_btn_money", yuan((long) coinsLeft * RANDOM_COIN_MAX_GOLD / 100),
                    "show_lmkhb_tx", u.hongbaoFen > 0, "baiyuan_guide", Wallet.RAINS - u.count("redTaken") + u.count("redExtra") > 0, "sign_tips", u.signedToday(),
                    "kf_url", "", "pfhb_icon", r.base + "Icon/pfhb.png", "cgpfrk_icon", "", "app_lunbo_time", 3);
            List<Object> blocks = new ArrayList<>(List.of(obj("type", 1, "data", header), obj("type", 8, "data", obj()),
                    obj("type", 4, "data", obj("list", Routes.list(TASKS.length, i -> task(u, i)))),
                    obj("type", 15, "data", obj("remain_time", 0)), obj("type", 6, "data", obj()), obj("type", 9, "data", obj())));
            // The ATM row withdraws the red packet money, so it is there while there is some.
            if (u.hongbaoFen > 0) blocks.add(3, obj("type", 17, "data", obj()));
            return obj("list", blocks);
        });
        s.routes.put("Walk/headerTasks", r -> {
            User u = r.user;
            JsonObject sign = Quiz.signList(u);
            sign.addProperty("today_finish", u.signedToday());
            sign.addProperty("title", "连续签到" + u.signDays + "天");
            return List.of(obj("task_id", "sign", "type", "signed", "name", u.signedToday() ? "已签到" : "签到", "position", 0,
                            "times", 0, "remain_num", u.signedToday() ? 0 : 1, "sign_data", sign),
                    obj("task_id", "steps", "type", "bsjl", "name", "步数奖励", "money", "领金币", "position", 1, "times", 0, "remain_num", 1),
                    lmkLeft(u) > 0 ? obj("task_id", "lmkhb", "type", "lmkhb", "name", "红包", "position", 2, "times", lmkCool(u),
                            "remain_num", lmkLeft(u)) : bubble(u, "bubble1", 2),
                    u.count("double:bubble2") == 0 ? bubble(u, "bubble2", 3)
                            : obj("task_id", "nine", "type", "choutixian", "name", "抽提现", "position", 3, "times", 0,
                            "remain_num", User.DRAWS - u.count("draw")));
        });
        // The price of a watched zero-threshold red packet video: a share of it is the packet.
        s.routes.put("Report/ecpmReward", r -> {
            User u = r.user;
            if (lmkLeft(u) <= 0) throw new StubServer.Bad("今日红包已领完");
            if (lmkCool(u) > 0) throw new StubServer.Bad("红包冷却中，请稍后再来");
            double ecpm;
            try {
                ecpm = Double.parseDouble(r.s("ecpm"));
            } catch (NumberFormatException e) {
                ecpm = 0;
            }
            long fen = Math.max(1, Math.min(LMK_MAX_FEN, Math.round(ecpm / 10)));
            u.add("lmk", 1);
            u.lmkCoolUntil = User.now() + LMK_COOL_SECONDS;
            u.hongbaoFen += fen;
            return obj("gold", 0, "user_gold", u.gold, "hongbao", yuan(fen), "money", yuan(fen), "user_hongbao", yuan(u.hongbaoFen),
                    "user_money", u.hongbaoFen / 100.0, "did", "", "reward_text", "+" + yuan(fen), "btn_text", "开心收下");
        });
        s.routes.put("Walk/withdrawInfo", r -> obj("money", r.user.hongbaoFen / 100.0, "bind_wx", r.user.bindWx, "bind_ali", r.user.bindZfb,
                "is_verify_captcha", r.user.count("captchaOk") == 0, "is_verify_phone", !r.user.bindPhone,
                "captcha_id", Routes.CAPTCHA_ID, "verify_mode", "MODE_CAPTCHA"));
        // The RTA target's one withdraw: its money is paid to Alipay at once.
        s.routes.put("Withdraw/targetResult", r -> {
            User u = r.user;
            if (!rtaTarget(u)) throw new StubServer.Bad("已参与过该活动");
            u.gold += RTA_FEN * 100L;
            try {
                Wallet.pay(s, r, RTA_FEN, "2");
            } catch (StubServer.Bad e) {
                u.gold -= RTA_FEN * 100L;
                throw e;
            }
            u.rtaPaid = true;
            return obj("money", yuan(RTA_FEN));
        });
        s.routes.put("Walk/taskReward", r -> {
            int i = -1;
            for (int k = 0; k < TASKS.length; k++) if (TASKS[k][0].equals(r.s("task_id"))) i = k;
            if (i < 0) throw new StubServer.Bad("任务不存在");
            if (r.user.count("taskPaid:" + TASKS[i][0]) > 0) throw new StubServer.Bad("奖励已领取");
            if (!done(r.user, i)) throw new StubServer.Bad("任务未完成");
            r.user.add("taskPaid:" + TASKS[i][0], 1);
            r.user.gold += TASK_GOLD;
            return obj("gold", TASK_GOLD, "user_gold", r.user.gold, "user_money", r.user.fen() / 100.0, "money", yuan(r.user.fen()),
                    "btn_text", "开心收下", "reward_text", "+" + TASK_GOLD);
        });
        s.routes.put("Walk/sign", r -> {
            User u = r.user;
            if (u.signedToday()) throw new StubServer.Bad("今日已签到");
            int day = u.signDays % 7 + 1;
            if (!r.s("day").isEmpty() && r.i("day") != day) throw new StubServer.Bad("签到日期不对");
            u.signDays++;
            u.lastSign = today();
            u.add("sign", 1);
            u.gold += SIGN_GOLD[day - 1];
            return obj("gold", SIGN_GOLD[day - 1], "day", day, "user_gold", u.gold);
        });
    }

    static int lmkLeft(User u) {
        return LMK_TIMES - u.count("lmk");
    }

    /** Seconds until the next red packet may be opened. */
    static int lmkCool(User u) {
        return (int) Math.max(0, u.lmkCoolUntil - User.now());
    }

    /** A new user who has not had the one-time target withdraw. */
    static boolean rtaTarget(User u) {
        return Routes.isNew(u) && !u.rtaPaid;
    }

    /** Withdraws fen of the red packet money: it goes through the balance as any withdraw does. */
    static JsonObject payHongbao(StubServer s, StubServer.Req r, long fen) {
        User u = r.user;
        if (fen > u.hongbaoFen) throw new StubServer.Bad("红包余额不足");
        u.hongbaoFen -= fen;
        u.gold += fen * 100;
        try {
            return Wallet.pay(s, r, fen, r.s("pay_type"));
        } catch (StubServer.Bad e) {
            u.gold -= fen * 100;
            u.hongbaoFen += fen;
            throw e;
        }
    }

    static boolean done(User u, int i) {
        return u.count((String) TASKS[i][2]) >= (Integer) TASKS[i][3];
    }

    static JsonObject task(User u, int i) {
        boolean paid = u.count("taskPaid:" + TASKS[i][0]) > 0;
        return obj("task_id", TASKS[i][0], "title", TASKS[i][1], "content", "完成后领" + TASK_GOLD + "金币", "rule_id", 4,
                "need_num", TASKS[i][3], "finish_num", String.valueOf(Math.min(u.count((String) TASKS[i][2]), (Integer) TASKS[i][3])),
                "is_tx", paid, "rewardGold", String.valueOf(TASK_GOLD), "btnContent", paid ? "已领取" : done(u, i) ? "领取" : "去完成",
                "url", "", "countdown", 0);
    }

    /** A gold bubble of the header: once a day, through a reward video. */
    static JsonObject bubble(User u, String id, int position) {
        return obj("task_id", id, "type", "gold", "name", "金币", "position", position, "times", 0,
                "remain_num", u.count("double:" + id) > 0 ? 0 : 1);
    }
}
