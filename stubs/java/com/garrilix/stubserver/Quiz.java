package com.garrilix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.garrilix.stubserver.Routes.IDIOMS;
import static com.garrilix.stubserver.Routes.SIGN_GOLD;
import static com.garrilix.stubserver.Routes.TASK_GOLD;
import static com.garrilix.stubserver.Routes.list;
import static com.garrilix.stubserver.StubServer.obj;
import static com.garrilix.stubserver.StubServer.today;
import static com.garrilix.stubserver.StubServer.yuan;

/** The quiz: levels, lives, sign-in, game tasks, rank and its sign-up. */
final class Quiz {
    /** Game tasks: id, title, the daily count that completes it, how many, its kind (1 sign-in; 2, 4, 7 done in the quiz game). */
    static final Object[][] TASKS = {{1, "每日签到", "sign", 1, 1}, {2, "答对5道题", "right", 5, 2}, {3, "观看1次视频", "ad:reward", 1, 4}, {4, "抽奖3次", "draw", 3, 7}};

    private Quiz() {
    }

    static void install(StubServer s) {
        s.routes.put("Answer/home", r -> {
            User u = r.user;
            int next = u.refillLives();
            return obj("bmCgStatus", u.bmCgStatus, "withdrawalLimit", "0.30", "cgadopt", 0, "bind_phone", u.bindPhone,
                    "ctivity_rules_link", r.base + "Html/quizRule", "drawRule", obj("num", User.DRAWS - u.count("draw"), "money", yuan(u.fen()), "routine_money", "0.30"),
                    "live", QuizGames.live(u, next),
                    "cgingInfo", obj("cgNum", u.level - 1, "cashMoney", yuan(u.fen()),
                            "distanceGk", Routes.LEVELS_PER_WITHDRAW - (u.level - 1) % Routes.LEVELS_PER_WITHDRAW,
                            "fastNum", User.FAST_PASSES - u.count("fast"), "isSign", u.signedToday() ? 1 : 0,
                            "cj_surplus_count", User.DRAWS - u.count("draw"),
                            "gkList", list(5, i -> {
                                int gk = Math.max(1, u.level - 2) + i;
                                return obj("gkNum", gk, "gkStatus", gk < u.level ? 1 : gk == u.level ? 2 : 0, "currentGk", u.level,
                                        "withdraMsg", gk % Routes.LEVELS_PER_WITHDRAW == 0 ? "可提现" : "");
                            })));
        });
        // The challenge's rules, named by the quiz home and the wallet.
        s.routes.put("Html/quizRule", r -> Routes.page("闯关活动规则", "<p>每闯 " + Routes.LEVELS_PER_WITHDRAW + " 关可提现一次。能量最多 " + User.MAX_LIVES
                + " 点，用去后每 " + User.LIFE_SECONDS / 60 + " 分钟恢复 1 点；每天可免费领 " + User.FREE_LIVES + " 次、看视频领 " + QuizGames.VIDEO_LIVES
                + " 次，每次 1 点。每天抽奖 " + User.DRAWS + " 次、快速通关 " + User.FAST_PASSES + " 次。千元挑战可报名 " + User.SIGNUPS + " 次，每次报名后 "
                + QuizGames.challengeSeconds() + " 秒内闯过 " + User.CG_LEVELS + " 关即挑战成功。</p>"));
        s.routes.put("Answer/question", r -> {
            String[] idiom = IDIOMS[s.random.nextInt(IDIOMS.length)];
            r.user.question = idiom[0];
            r.user.answer = idiom[1];
            List<String> options = new ArrayList<>(List.of(idiom[1]));
            while (options.size() < 4) {
                String c = String.valueOf(IDIOMS[s.random.nextInt(IDIOMS.length)][0].charAt(s.random.nextInt(4)));
                if (!options.contains(c)) options.add(c);
            }
            java.util.Collections.shuffle(options, s.random);
            return obj("level", r.user.level, "idiom", idiom[0].replace(idiom[1], "_"), "options", new ArrayList<Object>(options));
        });
        s.routes.put("Answer/submit", r -> {
            User u = r.user;
            if (u.answer.isEmpty()) throw new StubServer.Bad("没有待回答的题目");
            u.refillLives();
            boolean fast = "1".equals(r.s("fast"));
            if (fast && u.count("fast") >= User.FAST_PASSES) throw new StubServer.Bad("今日快速通关次数已用完");
            boolean right = fast || u.answer.equals(r.s("answer"));
            if (!right && u.lives <= 0) throw new StubServer.Bad("能量不足");
            if (fast) u.add("fast", 1);
            u.answer = "";
            int gold = 0;
            if (right) {
                u.add("right", 1);
                u.level++;
                gold = 20 + s.random.nextInt(31);
                u.gold += gold;
            } else if (u.lives-- == User.MAX_LIVES) {
                u.lifeClock = User.now();
            }
            return obj("right", right, "answer", u.question, "gold", gold, "level", u.level, "lives", u.lives);
        });
        s.routes.put("Answer/takeLives", r -> {
            User u = r.user;
            u.refillLives();
            if (u.count("freeLife") >= User.FREE_LIVES) throw new StubServer.Bad("今日免费能量已领完");
            if (u.lives >= User.MAX_LIVES) throw new StubServer.Bad("能量已满");
            u.add("freeLife", 1);
            u.lives++;
            return obj("lives", u.lives);
        });
        s.routes.put("Answer/signInList", r -> signList(r.user));
        s.routes.put("Answer/signIn", r -> {
            User u = r.user;
            if (u.signedToday()) throw new StubServer.Bad("今日已签到");
            int day = u.signDays % 7 + 1;
            if (r.i("day") != day) throw new StubServer.Bad("签到日期不对");
            int gold = SIGN_GOLD[day - 1] * ("2".equals(r.s("type")) ? 2 : 1);
            u.signDays++;
            u.lastSign = today();
            u.add("sign", 1);
            u.gold += gold;
            return obj("gold", String.valueOf(gold));
        });
        s.routes.put("Answer/gameTaskList", r -> obj("taskList", list(TASKS.length, i -> {
            int status = taskStatus(r.user, i);
            return obj("id", TASKS[i][0], "title", TASKS[i][1], "type", TASKS[i][4],
                    "status", status, "status_name", status == 0 ? "去完成" : status == 1 ? "领取" : "已领取", "gold", yuan(TASK_GOLD / 100));
        })));
        s.routes.put("Answer/gameTask", r -> {
            int i = -1;
            for (int k = 0; k < TASKS.length; k++) if (String.valueOf(TASKS[k][0]).equals(r.s("task_id"))) i = k;
            if (i < 0) throw new StubServer.Bad("任务不存在");
            if (taskStatus(r.user, i) != 1) throw new StubServer.Bad(taskStatus(r.user, i) == 2 ? "奖励已领取" : "任务未完成");
            r.user.add("task:" + TASKS[i][0], 1);
            r.user.gold += TASK_GOLD;
            return obj("red", yuan(TASK_GOLD / 100));
        });
        // Both lists in one answer (the dialog's two tabs read one request): by levels passed, and by gold.
        s.routes.put("Answer/rank", r -> {
            List<User> byLevel = new ArrayList<>(s.users.values()), byGold = new ArrayList<>(byLevel);
            byLevel.sort(Comparator.comparingLong((User u) -> u.level).reversed());
            byGold.sort(Comparator.comparingLong((User u) -> u.gold).reversed());
            return obj("level_list", list(Math.min(byLevel.size(), 50), i -> rankItem(byLevel.get(i), i)),
                    "gold_list", list(Math.min(byGold.size(), 50), i -> rankItem(byGold.get(i), i)),
                    "level_user_rank", rankItem(r.user, byLevel.indexOf(r.user)), "user_gold_rank", rankItem(r.user, byGold.indexOf(r.user)));
        });
        s.routes.put("Answer/rollingList", r -> {
            List<Object> items = new ArrayList<>();
            synchronized (s.broadcasts) {
                for (int i = s.broadcasts.size() - 1; i >= 0 && items.size() < 20; i--) items.add(obj("content", s.broadcasts.get(i)));
            }
            return obj("broadcastList", items);
        });
        s.routes.put("Answer/signupActivity", r -> {
            User u = r.user;
            if (u.bmCgStatus != 1) return obj("bm_is_success", "0", "msg", u.bmCgStatus == 2 ? "已报名" : u.bmCgStatus == 4 ? "已闯关成功" : "报名次数已用完");
            u.bmCgStatus = 2;
            u.bmCount++;
            u.cgEnd = User.now() + QuizGames.challengeSeconds();
            return obj("bm_is_success", "1", "msg", "报名成功");
        });
        // The last challenge's result: 2 passed, 5 failed (bm_surplus_count sign-ups left), 0 none has ended.
        s.routes.put("Answer/result", r -> obj("bm_cg_status", r.user.bmCgStatus == 4 ? 2 : r.user.bmCount > 0 && r.user.bmCgStatus != 2 ? 5 : 0,
                "bm_surplus_count", User.SIGNUPS - r.user.bmCount));
        s.routes.put("Answer/applyWithdraw", r -> {
            if (!r.user.bindPhone) throw new StubServer.Bad("请先绑定手机号");
            Wallet.pay(s, r, 30, r.s("pay_type"));
            return obj();
        });
    }

    static JsonObject signList(User u) {
        int today = u.signedToday() ? (u.signDays - 1) % 7 : u.signDays % 7;
        return obj("signed_finish", u.signedToday(), "daily_gold", list(7, i -> obj("day", i + 1, "is_today", i == today,
                "is_signed", i < today || (i == today && u.signedToday()) ? 1 : 0,
                "money", String.valueOf(SIGN_GOLD[i]), "video_money", String.valueOf(SIGN_GOLD[i] * 2))));
    }

    /** 0 not done, 1 done and claimable, 2 claimed today. */
    static int taskStatus(User u, int i) {
        if (u.count("task:" + TASKS[i][0]) > 0) return 2;
        return u.count((String) TASKS[i][2]) >= (Integer) TASKS[i][3] ? 1 : 0;
    }

    static JsonObject rankItem(User u, int index) {
        return obj("rank_num", String.valueOf(index + 1), "uname", u.name(), "pic", u.avatar, "guan", String.valueOf(u.level - 1),
                "gold", yuan(u.fen()));
    }
}
