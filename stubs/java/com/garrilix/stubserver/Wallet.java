package com.garrilix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.garrilix.stubserver.Routes.CAPTCHA_ID;
import static com.garrilix.stubserver.Routes.RULES;
import static com.garrilix.stubserver.StubServer.obj;
import static com.garrilix.stubserver.StubServer.yuan;

/** Withdrawals and their checks (binding, captcha, phone), and the red envelope rain. */
final class Wallet {
    static final int RAINS = 10, RAIN_COOL_SECONDS = 60, RAIN_MAX_PACKETS = 60, RAIN_PACKET_GOLD = 10;
    /** The hundred yuan (in fen) that the rain page counts a user's red envelope towards. */
    static final long RAIN_TARGET_FEN = 10000;
    /** The three extra videos of the withdraw tab unlock 0.10 yuan each. */
    static final int EXTRA_VIDEOS = 3, EXTRA_VIDEO_FEN = 10;
    /** The withdraw tab's big withdraws, from this many fen, are not paid: recorded as failed, with customer service offered. */
    static final int BIG_FEN = 500;

    private Wallet() {
    }

    static void install(StubServer s) {
        s.routes.put("Wallet/info", r -> {
            User u = r.user;
            List<Object> normal = new ArrayList<>(), level = new ArrayList<>();
            for (int[] rule : RULES) (rule[2] == 0 ? normal : level).add(rule(u, rule));
            return obj("money", u.fen() / 100.0, "status", 1, "bind_wx", u.bindWx, "bind_zfb", u.bindZfb,
                    "bmCgStatus", u.bmCgStatus, "lives", u.lives, "video_day_num", QuizGames.VIDEO_LIVES - u.count("videoLife"), "ctivity_rules_link", r.base + "Html/quizRule",
                    "captcha_verify_out", captchaOut(u), "captcha_verify_out_text", captchaOut(u) ? "今日验证次数已用完，请明天再试" : "",
                    "yzsm", "", "zysm", "", "withdraw_rule_url", "",
                    "normal_withdraw", obj("title", "普通提现", "desc", "余额满足即可提现", "rule_list", normal),
                    "level_withdraw", obj("title", "闯关提现", "desc", "闯过指定关卡即可提现", "rule_list", level),
                    "withdraw_rule", obj("msg", "闯关越多，提现越多", "cashMoney", u.fen() / 100.0, "distanceGk", nextLevelRule(u) - (u.level - 1)),
                    "qianyuan_data", obj("describe", "闯关提现", "level", nextLevelRule(u), "user_level", u.level - 1));
        });
        s.routes.put("Wallet/withdraw", r -> {
            int[] rule = null;
            for (int[] k : RULES) if (String.valueOf(k[0]).equals(r.s("withdraw_id"))) rule = k;
            if (rule == null) throw new StubServer.Bad("提现档位不存在");
            if (ruleStatus(r.user, rule) == 2) throw new StubServer.Bad("该档位已提现");
            if (rule[2] > r.user.level - 1) throw new StubServer.Bad("闯过" + rule[2] + "关才可提现");
            boolean unchecked = r.user.count("captchaOk") == 0 && r.s("validate").isEmpty();
            // prepay "1" is a check while one is still due; the wallet page (which sends no type) always asks first and is paid on prepay "0".
            if ("1".equals(r.s("prepay")) && (unchecked || r.s("type").isEmpty())) return obj("prepay", "1", "money", yuan(rule[1]));
            if ("0".equals(r.s("prepay")) && unchecked) throw new StubServer.Bad("请先完成安全验证");
            JsonObject record = pay(s, r, rule[1], r.s("pay_type"));
            record.addProperty("rule", rule[0]);
            return obj("money", yuan(rule[1]), "prepay", "0", "risk", 0, "risk_tips", "", "is_big", rule[1] >= BIG_FEN,
                    "withdraw_tips", "提现申请已提交", "withdraw_tips2", "", "detx_btn_text", "我知道了", "contact_tips", 1, "waiter_url", r.base + "Html/service");
        });
        s.routes.put("Withdraw/userInfo", r -> {
            User u = r.user;
            List<Object> rules = new ArrayList<>();
            for (int[] rule : RULES) {
                if (rule[2] != 0 || ruleStatus(u, rule) == 2) continue;
                rules.add(obj("withdrawId", String.valueOf(rule[0]), "type", "normal", "money", rule[1] / 100.0, "jine_text", yuan(rule[1]) + "元",
                        "descText", rule[3] == 1 ? "每日可提1次" : "", "needVideo", 0, "dayVideo", 0, "isBig", rule[1] >= BIG_FEN,
                        "isVerifyCaptcha", u.count("captchaOk") == 0, "isVerifyPhone", u.bindPhone ? 0 : 1, "captchaId", CAPTCHA_ID, "verifyMode", "MODE_CAPTCHA"));
            }
            return obj("money", yuan(u.fen()), "uname", u.name(), "bindWx", u.bindWx, "bindZfb", u.bindZfb, "status", "1",
                    "captchaVerifyOut", captchaOut(u), "captchaVerifyOutText", captchaOut(u) ? "今日验证次数已用完，请明天再试" : "",
                    "yzsm", "提现" + yuan(BIG_FEN) + "元及以上为大额提现，需先通过安全验证并验证手机号", "txguizeUrl", r.base + "Html/withdrawRule", "withdrawNoteRules", rules);
        });
        s.routes.put("Withdraw/submit", r -> {
            User u = r.user;
            long fen = Math.round(parseYuan(r.s("money")) * 100);
            if (u.count("captchaOk") == 0 && r.s("validate").isEmpty()) throw new StubServer.Bad("请先完成安全验证");
            if (!u.bindPhone) throw new StubServer.Bad("请先验证手机号");
            int videosLeft = EXTRA_VIDEOS - u.count("extraVideo");
            if ("extra".equals(r.s("withdraw_id")) && videosLeft > 0) throw new StubServer.Bad("再看" + videosLeft + "个视频可提现");
            int payType = payType(r.s("pay_type"));
            if ("1".equals(r.s("prepay"))) {
                if (u.fen() < fen) throw new StubServer.Bad("余额不足");
                return obj("money", yuan(fen), "prepay", "1", "payType", payType);
            }
            int[] rule = null;
            for (int[] k : RULES) if (String.valueOf(k[0]).equals(r.s("withdraw_id"))) rule = k;
            // A rule's big withdraw is not paid: the Withdraw tab shows it as failed and offers customer service.
            boolean big = rule != null && rule[1] >= BIG_FEN;
            // Without a withdraw rule it is the walk home's red packet money.
            JsonObject record = r.form.containsKey("withdraw_id") ? pay(s, r, fen, r.s("pay_type"), !big) : Walk.payHongbao(s, r, fen);
            if (rule != null && !big) record.addProperty("rule", rule[0]);
            return obj("money", yuan(fen), "payType", payType, "risk", 0, "riskTips", "", "is_big", big,
                    "withdraw_tips2", "", "detx_btn_text", "我知道了", "waiter_url", r.base + "Html/service", "showCalendarRemind", true, "status", 1);
        });
        s.routes.put("Envelope/withdraw", r -> {
            long fen = Math.round(parseYuan(r.s("money")) * 100);
            pay(s, r, fen, r.s("pay_type"));
            return obj("money", yuan(fen), "withdraw_id", r.s("withdraw_id"), "type", r.s("type"));
        });
        // The pages that the withdraw answers name: what customer service does with a big withdraw, and the withdraw rules.
        s.routes.put("Html/service", r -> Routes.page("客服反馈", "<p>提现页单笔 " + yuan(BIG_FEN) + " 元及以上的大额提现，本服务不予打款："
                + "记为“提现失败”，金额留在余额中，可在提现记录中查看。安全验证每天最多失败 " + User.CAPTCHA_TRIES + " 次，之后当天不能再验证。</p>"));
        s.routes.put("Html/withdrawRule", r -> {
            StringBuilder b = new StringBuilder("<ul>");
            for (int[] rule : RULES) b.append("<li>").append(yuan(rule[1])).append("元：").append(rule[2] == 0 ? "余额满足即可提现" : "闯过" + rule[2] + "关可提现")
                    .append(rule[3] == 1 ? "，每日可提1次" : "，限提1次").append("</li>");
            return Routes.page("提现规则", b + "<li>再看" + EXTRA_VIDEOS + "个视频可提现" + yuan(EXTRA_VIDEOS * EXTRA_VIDEO_FEN) + "元</li></ul><p>"
                    + yuan(BIG_FEN) + "元及以上为大额提现，需先通过安全验证并验证手机号。</p>");
        });
        s.routes.put("Withdraw/videoProgress", r -> {
            int n = r.user.add("extraVideo", 1);
            return obj("status", n >= 3 ? 1 : 0, "text", "已观看" + Math.min(n, 3) + "/3个视频");
        });
        s.routes.put("Withdraw/videoInfo", r -> {
            User u = r.user;
            int done = Math.min(EXTRA_VIDEOS, u.count("extraVideo"));
            return obj("data", List.of(obj("needNum", EXTRA_VIDEOS, "finishNum", done, "remain_num", EXTRA_VIDEOS - done, "withdrawId", "extra",
                    "money", EXTRA_VIDEOS * EXTRA_VIDEO_FEN / 100.0, "icon", "", "type", r.s("type"), "captchaId", CAPTCHA_ID, "verifyMode", "MODE_CAPTCHA",
                    "isVerifyCaptcha", u.count("captchaOk") == 0, "isVerifyPhone", !u.bindPhone, "bind_wx", u.bindWx, "bind_zfb", u.bindZfb)));
        });
        s.routes.put("Withdraw/record", r -> {
            List<JsonObject> w = new ArrayList<>(r.user.withdrawals);
            Collections.reverse(w);
            int page = Math.max(1, r.i("page")), from = Math.min(w.size(), (page - 1) * 20);
            return obj("list", w.subList(from, Math.min(w.size(), from + 20)));
        });
        s.routes.put("Withdraw/contactService", r -> Routes.counted(r, "service"));
        s.routes.put("Captcha/verify", r -> {
            boolean ok = r.s("validate").matches(java.util.regex.Pattern.quote(r.s("captcha_id")) + "\\.[0-9a-f]{32}") && !captchaOut(r.user);
            r.user.add(ok ? "captchaOk" : "captchaFail", 1);
            return obj("isResult", ok, "result", ok);
        });
        s.routes.put("Captcha/reportError", r -> {
            r.user.add("captchaFail", 1);
            String text = captchaOut(r.user) ? "今日验证次数已用完，请明天再试" : "";
            return obj("isCaptchaVerifyOut", captchaOut(r.user), "captchaVerifyOutText", text, "captcha_verify_out", captchaOut(r.user),
                    "captcha_verify_out_text", text);
        });

        s.routes.put("Red/info", r -> redInfo(r.user, r.base));
        s.routes.put("Red/firstEnter", r -> {
            boolean first = r.user.add("redEnter", 1) == 1 && r.user.count("redTaken") == 0;
            return obj("firstEnter", first ? 1 : 0, "bmNum", first ? 2 : 1, "btn_text", "立即提现", "bottom_text", "红包已存入余额",
                    "userPic", r.user.avatar, "userName", r.user.name(), "cur_type", r.user.bindZfb && !r.user.bindWx ? 2 : 1, "wx", r.user.bindWx);
        });
        s.routes.put("Red/taskStart", r -> {
            if (!r.s("task_id").matches("[1-4]")) throw new StubServer.Bad("任务不存在");
            r.user.redTasks.putIfAbsent(r.s("task_id"), 1);
            return obj();
        });
        s.routes.put("Red/rainStart", r -> {
            User u = r.user;
            if (User.now() < u.redCoolUntil) throw new StubServer.Bad("红包雨冷却中");
            if (RAINS - u.count("redTaken") + u.count("redExtra") <= 0) throw new StubServer.Bad("今日红包雨已结束");
            if (rainPoolLeft(u) < RAIN_PACKET_GOLD) throw new StubServer.Bad("本轮百元红包已领完");
            if (roundOver(u)) throw new StubServer.Bad("本轮红包雨活动已结束");
            u.redTasks.put(r.s("task_id"), 1);
            return obj();
        });
        s.routes.put("Red/adCount", r -> {
            r.user.add("redExtra", 1);
            return obj();
        });
        s.routes.put("Red/taskReward", r -> {
            User u = r.user;
            if (u.redTasks.getOrDefault(r.s("task_id"), 0) != 1) throw new StubServer.Bad("任务未完成");
            u.redTasks.put(r.s("task_id"), 2);
            u.add("redExtra", 1);
            return obj();
        });
        s.routes.put("Red/rainResult", r -> {
            User u = r.user;
            if (u.redTasks.getOrDefault(r.s("task_id"), 0) != 1) throw new StubServer.Bad("红包雨未开始");
            u.redTasks.put(r.s("task_id"), 2);
            u.add("redTaken", 1);
            int count = (int) Math.min(Math.min(Math.max(0, r.i("count")), RAIN_MAX_PACKETS), rainPoolLeft(u) / RAIN_PACKET_GOLD);
            u.gold += (long) count * RAIN_PACKET_GOLD;
            u.redPoolPaid += (long) count * RAIN_PACKET_GOLD;
            if (u.redRoundStart == 0) u.redRoundStart = User.now();
            u.redCoolUntil = User.now() + rainCoolSeconds();
            return obj("count", count, "gold", count * RAIN_PACKET_GOLD, "user_gold", u.gold, "user_money", yuan(u.fen()));
        });
        s.routes.put("Red/withdrawInfo", r -> obj("money", yuan(r.user.fen()), "tid", "red", "type", "1", "isZf", r.user.bindZfb,
                "isWx", r.user.bindWx, "isVerifyCaptcha", r.user.count("captchaOk") == 0, "isVerifyPhone", !r.user.bindPhone,
                "captchaId", CAPTCHA_ID, "verifyMode", "MODE_CAPTCHA"));
        // The rain's rules, named by the rain info.
        s.routes.put("Html/rainRule", r -> Routes.page("红包雨规则", "<p>每天 " + RAINS + " 场红包雨，两场之间等待 " + rainCoolSeconds()
                + " 秒；每场最多接 " + RAIN_MAX_PACKETS + " 个红包，每个 " + RAIN_PACKET_GOLD + " 金币；看视频或完成任务可多得 1 场。每轮奖池 "
                + yuan(rainPoolFen()) + " 元，自首次领取起 " + rainRoundSeconds()
                + " 秒内有效，领完或到期即本轮结束；换群开始新一轮。</p>"));
        s.routes.put("Red/switchGroup", r -> {
            r.user.redGroupSwitches++;
            newRound(r.user);
            return obj();
        });
    }

    /** Takes fen from the balance for a withdraw to pay_type ("1" WeChat, "2" Alipay) and records it. */
    static JsonObject pay(StubServer s, StubServer.Req r, long fen, String payTypeParam) {
        return pay(s, r, fen, payTypeParam, true);
    }

    /** As pay, but unless paid it is only recorded as failed and the balance stays. */
    static JsonObject pay(StubServer s, StubServer.Req r, long fen, String payTypeParam, boolean paid) {
        User u = r.user;
        int payType = payType(payTypeParam);
        if (fen <= 0) throw new StubServer.Bad("提现金额无效");
        if (payType == 1 && !u.bindWx) throw new StubServer.Bad("请先绑定微信");
        if (payType == 2 && !u.bindZfb) throw new StubServer.Bad("请先绑定支付宝");
        if (u.fen() < fen) throw new StubServer.Bad("余额不足");
        if (paid) u.gold -= fen * 100;
        JsonObject record = obj("id", u.withdrawals.size() + 1, "money", yuan(fen), "pay_type", payType,
                "time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "day", StubServer.today(), "status", paid ? "提现成功" : "提现失败");
        u.withdrawals.add(record);
        if (!paid) return record;
        synchronized (s.broadcasts) {
            s.broadcasts.add(u.name() + " 成功提现" + yuan(fen) + "元");
        }
        return record;
    }

    static int payType(String p) {
        return "2".equals(p) ? 2 : 1;
    }

    static double parseYuan(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            throw new StubServer.Bad("金额无效");
        }
    }

    static boolean captchaOut(User u) {
        return u.count("captchaFail") >= User.CAPTCHA_TRIES;
    }

    /** 2 when withdrawn (today for a daily rule, ever for the others), else 0. */
    static int ruleStatus(User u, int[] rule) {
        for (JsonObject w : u.withdrawals) {
            if (w.has("rule") && w.get("rule").getAsInt() == rule[0]
                    && (rule[3] == 0 || w.get("day").getAsString().equals(StubServer.today()))) return 2;
        }
        return 0;
    }

    static int nextLevelRule(User u) {
        for (int[] rule : RULES) if (rule[2] > u.level - 1) return rule[2];
        return u.level - 1;
    }

    static JsonObject rule(User u, int[] rule) {
        return obj("withdraw_id", rule[0], "money", rule[1] / 100.0, "max_tx_money", yuan(rule[1]),
                "describe", rule[2] == 0 ? (rule[3] == 1 ? "每日可提1次" : "") : "闯过" + rule[2] + "关",
                "level", rule[2], "user_level", u.level - 1, "withdraw_error_msg", "",
                "withdraw_status", ruleStatus(u, rule) == 2 ? 3 : rule[2] > u.level - 1 ? 1 : 2,
                "jlsp_num", 0, "is_big", rule[1] >= BIG_FEN, "is_verify_captcha", u.count("captchaOk") == 0,
                "is_verify_phone", u.bindPhone ? 0 : 1, "captcha_id", CAPTCHA_ID, "verify_mode", "MODE_CAPTCHA");
    }

    /** The rain's settings: seconds between two rounds, the pool's size in fen, and how long a round's money lasts (a day by default). */
    static long rainCoolSeconds() {
        return Long.getLong("walk.rainCoolSeconds", RAIN_COOL_SECONDS);
    }

    static long rainPoolFen() {
        return Long.getLong("walk.rainPoolFen", RAIN_TARGET_FEN);
    }

    static long rainRoundSeconds() {
        return Long.getLong("walk.rainRoundSeconds", 86400);
    }

    /**
     * Gold left in the hundred-yuan pool of the user's rain round (walk.rainPoolFen, in fen, lets a test shrink it);
     * used up, the round is over (is_over 2) until the user switches group.
     */
    static long rainPoolLeft(User u) {
        return rainPoolFen() * 100 - u.redPoolPaid;
    }

    /** Seconds left of the current round's money (walk.rainRoundSeconds from its first packets, a day by default); 0 before it starts. */
    static long roundLeft(User u) {
        return u.redRoundStart == 0 ? 0 : Math.max(0, u.redRoundStart + rainRoundSeconds() - User.now());
    }

    /** The round started and its time ran out: the activity is over (is_over 3), told once, until a new round. */
    static boolean roundOver(User u) {
        return u.redRoundStart != 0 && roundLeft(u) == 0;
    }

    /** A new round (a new group's, or one after the activity's end): its own full pool, and its time not yet started. */
    static void newRound(User u) {
        u.redPoolPaid = 0;
        u.redRoundStart = 0;
        u.redEndTold = false;
    }

    static JsonObject redInfo(User u, String base) {
        // The activity's end is told once; the info asked next (the ended dialog's new round leads to the sign page, which asks it) is a new round's.
        if (u.redEndTold) newRound(u);
        long cool = Math.max(0, u.redCoolUntil - User.now());
        int left = Math.max(0, RAINS - u.count("redTaken") + u.count("redExtra"));
        List<Object> tasks = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            tasks.add(obj("id", String.valueOf(i), "renWuId", String.valueOf(i), "status", String.valueOf(u.redTasks.getOrDefault(String.valueOf(i), 0))));
        }
        int over = rainPoolLeft(u) < RAIN_PACKET_GOLD ? 2 : roundOver(u) ? 3 : left == 0 ? 1 : 0;
        u.redEndTold = over == 3;
        // red stops at the hundred, where the page withdraws; wt_gold_cha is the gold still missing for the next 0.01 yuan.
        return obj("red", yuan(Math.min(u.fen(), RAIN_TARGET_FEN)), "cha", yuan(Math.max(0, RAIN_TARGET_FEN - u.fen())),
                "cha_gold", (int) Math.max(0, RAIN_TARGET_FEN * 100 - u.gold), "wt_gold", (int) u.gold, "wt_gold_cha", String.valueOf(100 - u.gold % 100),
                "shengYuTimes", String.valueOf(left), "nextTime", roundLeft(u), "red_fall_time", (int) cool,
                "is_cool", cool > 0 ? 1 : 0, "cooling_duration", (int) cool, "is_over", over,
                "is_zf", u.bindZfb, "is_wx", u.bindWx, "user_name", u.name(), "user_pic", u.avatar, "user_name_wx", u.name(),
                "user_pic_wx", u.avatar, "user_name_zfb", u.name(), "user_pic_zfb", u.avatar, "kefu_url", "", "gz_url", base + "Html/rainRule", "renwu", tasks);
    }
}
