package com.garrilix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.garrilix.stubserver.Routes.IDIOMS;
import static com.garrilix.stubserver.Routes.LEVELS_PER_WITHDRAW;
import static com.garrilix.stubserver.Routes.list;
import static com.garrilix.stubserver.StubServer.obj;
import static com.garrilix.stubserver.StubServer.today;
import static com.garrilix.stubserver.StubServer.yuan;

/**
 * The quiz part's games: the idiom puzzle of the thousand-yuan challenge, the quiz hint and red
 * packet, the prize wheel and the nine-grid lottery, and the challenge's withdraw levels.
 */
final class QuizGames {
    static final int LEVEL_RED_EVERY = 5, LEVEL_RED_GOLD = 100, PUZZLE_GOLD = 30, AD_PASSES = 3, VIDEO_LIVES = 5,
            DRAW_COOL = 30, PARTY_SECONDS = 60, ACCEL_SECONDS = 600, CHALLENGE_SECONDS = 3 * 86400, TASK_NEED = 10;
    /** Wheel slots: 1 fast pass, 2 speed-up, 3 and 5 gold, 4/6/8 energy, 7 party time. */
    static final int[] SLOT_GOLD = {0, 0, 0, 100, 0, 300, 0, 0, 0}, SLOT_ENERGY = {0, 0, 0, 0, 1, 0, 10, 0, 5};
    /** Nine-grid prizes in fen (negative: gold). */
    static final int[] NINE = {30, -100, 50, -200, 10, -300, 100, -500};
    /** Challenge withdraw levels: id, fen, levels passed needed, pay channel (1 WeChat, 2 Alipay). */
    static final int[][] WIN = {{101, 30, 0, 2}, {102, 50, 5, 1}, {103, 100, 10, 1}, {104, 300, 20, 1}, {105, 1000, 50, 1}, {106, 100000, 1000, 1}};

    /** How long the thousand-yuan challenge runs after a sign-up (walk.challengeSeconds, three days by default). */
    static long challengeSeconds() {
        return Long.getLong("walk.challengeSeconds", CHALLENGE_SECONDS);
    }

    /** What the games keep per user. */
    static final class St {
        int seq, puzzleId, lastGold, drawSeq, nineGold;
        boolean nineDoubled;
        List<String[]> rows;
        List<int[]> blanks;
        long cdUntil, partUntil, accelUntil;
        final List<Integer> redTaken = new ArrayList<>();
        final Map<String, int[]> prizes = new HashMap<>();
        final List<Integer> winPaid = new ArrayList<>();
        int winPending;
    }

    private static final Map<User, St> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    private QuizGames() {
    }

    static St st(User u) {
        return STATE.computeIfAbsent(u, k -> new St());
    }

    static int left(long until) {
        return (int) Math.max(0, until - User.now());
    }

    static void install(StubServer s) {
        java.util.function.Function<StubServer.Req, Object> submit = s.routes.get("Answer/submit"), home = s.routes.get("Answer/home");
        s.routes.put("Answer/submit", r -> {
            JsonObject o = (JsonObject) submit.apply(r);
            st(r.user).lastGold = o.get("gold").getAsInt();
            return o;
        });
        s.routes.put("Answer/home", r -> {
            JsonObject o = (JsonObject) home.apply(r);
            User u = r.user;
            St t = st(u);
            o.addProperty("bm_count", u.bmCount);
            o.addProperty("bind_wx", u.bindWx);
            o.addProperty("bind_ali", u.bindZfb);
            JsonObject cg = o.getAsJsonObject("cgingInfo");
            cg.addProperty("remainingTime", u.bmCgStatus == 2 ? left(u.cgEnd) : 0);
            cg.addProperty("sjjsb_time", left(t.accelUntil));
            return o;
        });
        s.routes.put("Answer/hint", r -> {
            if (r.user.answer.isEmpty()) throw new StubServer.Bad("没有待回答的题目");
            return obj("answer", r.user.answer);
        });
        s.routes.put("Answer/receive", r -> {
            St t = st(r.user);
            if (t.lastGold <= 0) throw new StubServer.Bad("没有可领取的红包");
            int gold = "1".equals(r.s("double")) ? t.lastGold : 0;
            r.user.gold += gold;
            t.lastGold = 0;
            return obj("gold", gold, "user_gold", r.user.gold);
        });
        s.routes.put("Answer/redPacketInfo", r -> {
            long fen = r.user.fen();
            return obj("hight", "0.30", "text_one", "答对题目得红包", "text_two", "满0.30元可提现", "continue_cp_num", 0,
                    "text_three", "再得<font color='#F0393A'>" + yuan(Math.max(0, 30 - fen)) + "</font>元即可提现",
                    "jin_du", obj("str1", "提现进度", "start", String.valueOf(Math.min(fen, 30)), "end", 30));
        });
        s.routes.put("Answer/idiomQuestion", r -> question(s, r.user));
        s.routes.put("Answer/idiomSubmit", r -> {
            User u = r.user;
            St t = st(u);
            if (t.rows == null || r.i("id") != t.puzzleId) throw new StubServer.Bad("题目已更新，请重新作答");
            u.refillLives();
            if ("1".equals(r.s("type"))) {
                if (u.count("adPass") >= AD_PASSES) throw new StubServer.Bad("今日广告过关次数已用完");
                u.add("adPass", 1);
            } else if (left(t.partUntil) == 0) {
                // Party time (the wheel's prize) lets levels through without energy.
                if (u.lives <= 0) throw new StubServer.Bad("能量不足");
                if (u.lives-- == User.MAX_LIVES) u.lifeClock = User.now();
            }
            boolean on = u.bmCgStatus == 2;
            u.level++;
            u.add("right", 1);
            u.gold += PUZZLE_GOLD;
            t.rows = null;
            u.challengeClock();
            JsonObject o = rates(u);
            o.addProperty("isFinishCg", on && u.bmCgStatus != 2);
            return o;
        });
        s.routes.put("Answer/fastPass", r -> {
            if (r.user.count("fast") >= User.FAST_PASSES) throw new StubServer.Bad("今日快速过关次数已用完");
            if (st(r.user).rows == null) throw new StubServer.Bad("没有待回答的题目");
            r.user.add("fast", 1);
            return obj();
        });
        s.routes.put("Answer/exit", r -> {
            User u = r.user;
            int draws = User.DRAWS - u.count("draw"), ads = AD_PASSES - u.count("adPass");
            int p = draws > 0 ? 2 : ads > 0 ? 3 : !u.signedToday() ? 4 : 0;
            String title = p == 2 ? "还有" + draws + "次抽奖机会，确定要离开吗？" : p == 3 ? "还可看视频直接过关" + ads + "次"
                    : p == 4 ? "今天还没签到，签到可得能量" : "";
            return obj("outres", obj("is_show", p == 0 ? 0 : 1, "p", p, "tip_obj", obj("title_msg", title, "title_msg_sub", "", "date", today())));
        });
        s.routes.put("Answer/levelRedPack", r -> {
            User u = r.user;
            St t = st(u);
            int block = r.i("index") / LEVEL_RED_EVERY;
            if (block <= 0 || (u.level - 1) / LEVEL_RED_EVERY < block) throw new StubServer.Bad("红包还不能领取");
            if (t.redTaken.contains(block)) throw new StubServer.Bad("红包已领取");
            t.redTaken.add(block);
            u.gold += LEVEL_RED_GOLD;
            double balance = u.fen() / 100.0;
            return obj("red", LEVEL_RED_GOLD / 10000.0, "balance", balance, "difference", Math.max(0, 0.30 - balance),
                    "red_msg", "红包已存入余额", "gold", LEVEL_RED_GOLD);
        });
        s.routes.put("Answer/dailyTask", r -> obj("cgrwtx", obj("finish_num", Math.min(TASK_NEED, r.user.count("right")),
                "need_num", TASK_NEED, "is_tx", r.user.count("taskTx") > 0)));
        s.routes.put("Answer/taskWithdraw", r -> {
            User u = r.user;
            if (!today().equals(r.s("date"))) throw new StubServer.Bad("任务已过期");
            if (u.count("right") < TASK_NEED) throw new StubServer.Bad("任务未完成");
            if (u.count("taskTx") > 0) throw new StubServer.Bad("今日已领取");
            u.add("taskTx", 1);
            u.gold += 3000;
            return obj("msg", "0.30元已存入余额");
        });
        s.routes.put("Answer/videoLives", r -> {
            User u = r.user;
            if (u.count("videoLife") >= VIDEO_LIVES) throw new StubServer.Bad("今日视频能量已领完");
            u.add("videoLife", 1);
            u.refillLives();
            u.lives++;
            return obj("lives", u.lives);
        });

        s.routes.put("Answer/lotteryPage", r -> obj("cj_surplus_count", User.DRAWS - r.user.count("draw"),
                "cd_time", left(st(r.user).cdUntil), "is_not_skip_ad", false));
        s.routes.put("Answer/lotteryDraw", r -> {
            User u = r.user;
            St t = st(u);
            if (u.count("draw") >= User.DRAWS) throw new StubServer.Bad("今日抽奖次数已用完");
            if (left(t.cdUntil) > 0) throw new StubServer.Bad("抽奖冷却中");
            int pos = 1 + s.random.nextInt(8);
            u.add("draw", 1);
            t.cdUntil = User.now() + DRAW_COOL;
            u.gold += SLOT_GOLD[pos];
            // The fast pass counts at once: its dialog only closes, the app claims no slot 1 prize.
            if (pos == 1) u.add("fast", -1);
            u.refillLives();
            u.lives += SLOT_ENERGY[pos];
            String key = "jp" + (++t.drawSeq);
            t.prizes.put(key, new int[]{pos, 0});
            return obj("jp_pos", pos, "jp_str", key, "is_double", SLOT_ENERGY[pos] > 0 ? 1 : 0, "energy", SLOT_ENERGY[pos],
                    "jp_data", obj("gold", String.valueOf(SLOT_GOLD[pos]), "user_money", yuan(u.fen()), "withdraw_tips", "",
                            "continued_time", pos == 7 ? PARTY_SECONDS : 0));
        });
        s.routes.put("Answer/lotteryClaim", r -> {
            User u = r.user;
            St t = st(u);
            int[] prize = t.prizes.get(r.s("jp_str"));
            if (prize == null) throw new StubServer.Bad("奖品不存在");
            if (prize[1] != 0) throw new StubServer.Bad("奖品已领取");
            prize[1] = 1;
            int pos = prize[0];
            if (pos == 2) t.accelUntil = User.now() + ACCEL_SECONDS;
            if (pos == 7) t.partUntil = User.now() + PARTY_SECONDS;
            if (SLOT_ENERGY[pos] > 0 && "1".equals(r.s("is_double"))) u.lives += SLOT_ENERGY[pos];
            return obj("jp_pos", pos, "lives", u.lives);
        });
        s.routes.put("Lottery/nine", r -> {
            User u = r.user;
            List<Object> labels = list(NINE.length, i -> NINE[i] > 0 ? yuan(NINE[i]) + "元" : -NINE[i] + "金币");
            if (!"2".equals(r.s("stage"))) return obj("jlspNum", "0", "cjData", labels, "remainNum", User.DRAWS - u.count("draw"));
            if (u.count("draw") >= User.DRAWS) throw new StubServer.Bad("今日抽奖次数已用完");
            u.add("draw", 1);
            // A draw while the chat group's lottery is open takes its chance (the app sends no source).
            if (Chat.drawsLeft(u) > 0 && Chat.videos(u) >= Chat.VIDEO_NUM) u.add("chatDraw", 1);
            int index = s.random.nextInt(NINE.length);
            St t = st(u);
            t.nineGold = Math.max(0, -NINE[index]);
            t.nineDoubled = false;
            if (NINE[index] < 0) u.gold -= NINE[index];
            else u.gold += NINE[index] * 100L;
            return obj("index", index, "money", NINE[index] > 0 ? yuan(NINE[index]) : "0", "gold", Math.max(0, -NINE[index]),
                    "withdrawId", "nine" + u.count("draw"), "type", r.s("type"), "bindWx", u.bindWx, "bindZfb", u.bindZfb,
                    "isVerifyCaptcha", u.count("captchaOk") == 0, "isVerifyPhone", !u.bindPhone, "captchaId", Routes.CAPTCHA_ID,
                    "verifyMode", "MODE_CAPTCHA", "remainNum", User.DRAWS - u.count("draw"));
        });

        s.routes.put("Lottery/nineGold", r -> {
            St t = st(r.user);
            return obj("gold", t.nineGold * (t.nineDoubled ? 2 : 1), "user_gold", r.user.gold, "user_money", yuan(r.user.fen()));
        });
        s.routes.put("Lottery/nineDouble", r -> {
            St t = st(r.user);
            if (t.nineGold <= 0 || t.nineDoubled) throw new StubServer.Bad("没有可翻倍的金币");
            t.nineDoubled = true;
            r.user.gold += t.nineGold;
            return obj("gold", t.nineGold * 2);
        });
        s.routes.put("Answer/winList", r -> {
            User u = r.user;
            St t = st(u);
            List<Object> items = new ArrayList<>();
            boolean next = true;
            for (int[] w : WIN) {
                boolean paid = t.winPaid.contains(w[0]), open = u.level - 1 >= w[2];
                // max_money: the level's top in whole yuan, as the list reads it (1000 is the top level's).
                items.add(obj("withdraw_id", String.valueOf(w[0]), "money", yuan(w[1]), "max_money", String.valueOf((w[1] + 99) / 100),
                        "surplus_title", open ? "" : "再闯" + (w[2] - (u.level - 1)) + "关", "place", w[1] >= 100000 ? 1 : 3,
                        "tx_status", paid ? 1 : open ? 2 : 0, "is_next_tx", !paid && next ? 1 : 0, "txfs", w[3], "jlsp_num", 0,
                        "is_verify_phone", u.bindPhone ? 0 : 1, "is_verify_captcha", u.count("captchaOk") == 0,
                        "captcha_id", Routes.CAPTCHA_ID, "verify_mode", "MODE_CAPTCHA"));
                if (!paid) next = false;
            }
            List<Object> rolling = new ArrayList<>();
            synchronized (s.broadcasts) {
                for (int i = s.broadcasts.size() - 1; i >= 0 && rolling.size() < 10; i--) rolling.add(obj("content", s.broadcasts.get(i)));
            }
            return obj("list", items, "lb_list", rolling);
        });
        s.routes.put("Answer/winWithdraw", r -> {
            User u = r.user;
            St t = st(u);
            int[] w = null;
            for (int[] k : WIN) if (String.valueOf(k[0]).equals(r.s("withdraw_id"))) w = k;
            if (w == null) throw new StubServer.Bad("提现档位不存在");
            if (t.winPaid.contains(w[0])) throw new StubServer.Bad("该档位已提现");
            if (u.level - 1 < w[2]) throw new StubServer.Bad("闯过" + w[2] + "关才可提现");
            if (!"2".equals(r.s("step"))) {
                t.winPending = w[0];
                return obj("money", yuan(w[1]));
            }
            if (t.winPending != w[0]) throw new StubServer.Bad("请重新提现");
            if (!u.bindPhone) throw new StubServer.Bad("请先验证手机号");
            if (u.count("captchaOk") == 0) throw new StubServer.Bad("请先完成安全验证");
            u.gold += w[1] * 100L;
            Wallet.pay(s, r, w[1], r.s("type"));
            t.winPaid.add(w[0]);
            t.winPending = 0;
            return obj("money", yuan(w[1]));
        });
    }

    /** The user's energy, as the quiz home and the puzzle read it; [next] the seconds to the next refill. */
    static JsonObject live(User u, int next) {
        return obj("lives", u.lives, "next_live_time", next, "video_day_num", VIDEO_LIVES - u.count("videoLife"),
                "free_power_num", User.FREE_LIVES - u.count("freeLife"), "free_power_num_admin", "1");
    }

    /** The level red packet and withdraw progress after the levels passed. */
    static JsonObject rates(User u) {
        int passed = u.level - 1;
        int lr = passed % LEVEL_RED_EVERY == 0 && passed > 0 ? LEVEL_RED_EVERY : passed % LEVEL_RED_EVERY;
        int wr = passed % LEVELS_PER_WITHDRAW == 0 && passed > 0 ? LEVELS_PER_WITHDRAW : passed % LEVELS_PER_WITHDRAW;
        return obj("level_rate_start", lr, "level_rate_end", LEVEL_RED_EVERY, "withdraw_rate_start", wr,
                "withdraw_rate_end", LEVELS_PER_WITHDRAW, "isQuestion_red_record", st(u).redTaken.contains(passed / LEVEL_RED_EVERY),
                "level_video_switch", 0);
    }

    /** The current puzzle (a new one after each pass): two idioms as rows of four cells, one blank in each. */
    static JsonObject question(StubServer s, User u) {
        St t = st(u);
        int next = u.refillLives();
        if (t.rows == null) {
            t.puzzleId = ++t.seq;
            t.rows = new ArrayList<>();
            t.blanks = new ArrayList<>();
            List<String[]> pool = new ArrayList<>(List.of(IDIOMS));
            Collections.shuffle(pool, s.random);
            for (int row = 0; row < 2; row++) {
                t.rows.add(pool.get(row));
                t.blanks.add(new int[]{row, s.random.nextInt(4)});
            }
        }
        List<Object> idioms = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (int row = 0; row < t.rows.size(); row++) {
            String idiom = t.rows.get(row)[0];
            int blank = t.blanks.get(row)[1], r0 = row;
            keys.add(String.valueOf(idiom.charAt(blank)));
            idioms.add(obj("grids", list(4, col -> {
                String c = String.valueOf(idiom.charAt(col));
                boolean space = col == blank;
                return obj("id", r0 * 4 + col, "idiom", space ? "" : c, "rightKey", c, "isSpace", space, "isSelect", false);
            })));
        }
        List<String> rest = new ArrayList<>(keys.subList(1, keys.size()));
        for (String[] other : IDIOMS) {
            String c = String.valueOf(other[0].charAt(s.random.nextInt(4)));
            if (rest.size() < 6 && !keys.contains(c) && !rest.contains(c)) rest.add(c);
        }
        Collections.shuffle(rest, s.random);
        List<Object> answers = new ArrayList<>();
        answers.add(keys.get(0));
        answers.addAll(rest);
        int passed = u.level - 1;
        JsonObject o = rates(u);
        o.add("questions", obj("id", t.puzzleId, "question_num", u.level, "idiom", idioms, "answer_str", answers));
        o.add("live", live(u, next));
        o.add("cgInfo", obj("distanceGk", LEVELS_PER_WITHDRAW - passed % LEVELS_PER_WITHDRAW, "cgNum", passed,
                "cashMoney", "0.30", "fastNum", User.FAST_PASSES - u.count("fast"), "isSign", u.signedToday() ? 1 : 0,
                "remainingTime", u.bmCgStatus == 2 ? left(u.cgEnd) : 0, "partTime", left(t.partUntil),
                "partTimeMax", PARTY_SECONDS, "cj_surplus_count", User.DRAWS - u.count("draw"), "cj_cd_time", left(t.cdUntil),
                "sjjsb_time", left(t.accelUntil),
                "adReward", obj("cgLookSkipDayNum", AD_PASSES - u.count("adPass"), "cgLookSkipCd", 0, "gqNum", 1),
                "gkList", list(5, i -> {
                    int gk = Math.max(1, u.level - 2) + i;
                    return obj("gkNum", gk, "gkStatus", gk < u.level ? 1 : gk == u.level ? 2 : 3, "currentGk", u.level,
                            "withdraMsg", gk % LEVELS_PER_WITHDRAW == 0 ? "可提现" : "");
                })));
        return o;
    }
}
