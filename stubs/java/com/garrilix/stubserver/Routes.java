package com.garrilix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.garrilix.stubserver.StubServer.obj;
import static com.garrilix.stubserver.StubServer.today;
import static com.garrilix.stubserver.StubServer.yuan;

/** The stand-in server's answers, path by path. */
final class Routes {
    static final int[] SIGN_GOLD = {100, 200, 300, 400, 500, 600, 1000};
    static final int TASK_GOLD = 300, DOUBLE_GOLD = 200, NEWER_RED_FEN = 30, LEVELS_PER_WITHDRAW = 10;
    static final String CAPTCHA_ID = "walk-captcha";
    /** Wallet rules: id, fen, quiz level needed (0: none), once a day. */
    static final int[][] RULES = {{1, 30, 0, 1}, {2, 100, 0, 0}, {3, 500, 0, 0}, {4, 2000, 0, 0}, {10, 30, 5, 0}, {11, 50, 10, 0}, {12, 200, 30, 0}, {13, 1000, 60, 0}};
    static final String[][] IDIOMS = {{"一马当先", "马"}, {"画龙点睛", "龙"}, {"守株待兔", "株"}, {"亡羊补牢", "羊"},
            {"对牛弹琴", "牛"}, {"井底之蛙", "底"}, {"望梅止渴", "梅"}, {"胸有成竹", "竹"}};
    static final String[] CHAT = {"今天又领到红包了", "大家早上好", "刚提现到账了，真快", "这个群红包好多", "走路也能赚钱，不错", "谁还没领到？"};
    static final String[][] MUSIC = {{"白噪音", "雨声", "窗外细雨"}, {"白噪音", "海浪", "潮起潮落"}, {"轻音乐", "晚安曲", "伴你入眠"}};
    static final int[] PRIZES = {10, 20, 50, 100, 0, 200, 20, 500};
    /** The app's newest release. */
    static final int LATEST_VERSION = 2;
    static final String LATEST_NAME = "1.1";

    private Routes() {
    }

    static void install(StubServer s) {
        // configuration
        s.routes.put("Index/appConfig", r -> obj("auto_jump_time", 3, "sytxcs", r.user.withdrawals.isEmpty() ? 1 : 0,
                "rewardGoldAdSwitch", 0, "dialog_bottom_ad_switch", true, "useRewardSdkCache", true, "is_guide", "1",
                "is_show_wechat_sign_in", !r.user.bindWx, "is_show_zfb_sign_in", !r.user.bindZfb, "jump_wx_login", true,
                "is_rta_target", isNew(r.user), "rta_money", "0.30", "xehb_ad_cp_rate", "0",
                "tab_list", List.of(obj("id", 1, "name", "首页"), obj("id", 19, "name", "红包雨"), obj("id", 20, "name", "答题"), obj("id", 21, "name", "群聊"),
                        obj("id", 2, "name", "工具"), obj("id", 5, "name", "冥想音乐"), obj("id", 6, "name", "睡眠记录"), obj("id", 3, "name", "提现"),
                        obj("id", 4, "name", "我的")),
                "userData", obj("old", !isNew(r.user), "bind_wx", r.user.bindWx, "is_xryd", r.user.count("xryd") > 0 || !isNew(r.user),
                        "nuser_ad_switch", true, "nuserRedSwitch", r.user.newerRedTaken ? 0 : 1, "nuser_red_time", 30,
                        "nuser_red_double_time", 10, "bmCgStatus", r.user.bmCgStatus, "money", yuan(r.user.fen()), "nuser_red_money", yuan(NEWER_RED_FEN))));
        s.routes.put("Index/rtaIsTarget", r -> obj("is_rta_target", Walk.rtaTarget(r.user)));
        s.routes.put("Index/updateInfo", r -> r.i("version") < LATEST_VERSION
                ? obj("version", LATEST_VERSION, "versionname", LATEST_NAME, "message", "新版本" + LATEST_NAME + "已发布，更新后体验更佳", "is_force", 0,
                        "down_link", r.base + "Download/walk-" + LATEST_NAME + ".apk")
                : obj("version", r.i("version"), "versionname", "", "message", "", "is_force", 0));
        s.routes.put("Report/event", r -> counted(r, "event:" + r.s("event_id")));
        s.routes.put("Report/ad", r -> counted(r, "ad:" + r.s("ad_event")));
        s.routes.put("Users/xrydRecord", r -> counted(r, "xryd"));

        // account binding
        s.routes.put("Users/sendCode", r -> {
            if (!r.s("phone").matches("1\\d{10}")) throw new StubServer.Bad("手机号格式不正确");
            r.user.phone = r.s("phone");
            r.user.smsCode = String.format("%04d", s.random.nextInt(10000));
            // The code is printed on this server's console and no text message goes out, unlike a
            // real SMS gateway, which delivers it to the phone.
            System.out.println("stub server: SMS code for " + r.user.phone + " is " + r.user.smsCode);
            return obj();
        });
        s.routes.put("Users/bindMobile", r -> bindPhone(r, r.s("phone"), r.s("yzm")));
        s.routes.put("Users/bindPhone", r -> bindPhone(r, r.s("phone"), r.s("code")));
        s.routes.put("Users/quickBindPhone", r -> {
            // Any two non-empty strings pass here, whereas a carrier's one-tap login service
            // checks the token and access token before it reveals the number.
            if (r.s("token").isEmpty() || r.s("access_token").isEmpty()) throw new StubServer.Bad("一键登录验证失败");
            r.user.bindPhone = true;
            return obj();
        });
        s.routes.put("Wechat/userInfo", r -> wechatUser(r, false));
        s.routes.put("Users/wechatLogin", r -> wechatUser(r, true));
        s.routes.put("Users/wechatAuth", r -> {
            if (r.s("openid").isEmpty()) throw new StubServer.Bad("微信授权信息无效");
            r.user.bindWx = true;
            r.user.openid = r.s("openid");
            r.user.nickname = r.s("nickName");
            r.user.avatar = r.s("avatarUrl");
            return obj();
        });
        s.routes.put("Users/alipayAuth", r -> {
            r.user.alipayNonce = Long.toHexString(s.random.nextLong());
            return obj("auth_str", alipayAuth(r.user.alipayNonce));
        });
        s.routes.put("Users/bindAlipay", r -> {
            if (r.user.alipayNonce.isEmpty() || !r.s("auth_code").equals(alipayCode(alipayAuth(r.user.alipayNonce)))) {
                throw new StubServer.Bad("支付宝授权无效");
            }
            r.user.bindZfb = true;
            r.user.alipayNonce = "";
            return obj();
        });

        // gold
        s.routes.put("Gold/randomCoin", r -> {
            String key = "coin:" + r.s("countdown_id");
            if (r.user.count(key) >= 5) throw new StubServer.Bad("今日次数已用完");
            int gold = 50 + s.random.nextInt(151);
            r.user.add(key, 1);
            r.user.gold += gold;
            return obj("gold", gold, "userGold", r.user.gold, "userMoney", r.user.fen() / 100.0, "jindu_num", r.user.count(key),
                    "btn_text", "开心收下", "reward_text", "+" + gold, "detx_text", "约" + yuan(gold / 100) + "元");
        });
        s.routes.put("Gold/doubleReward", r -> {
            String key = "double:" + r.s("task_id");
            if (r.user.count(key) > 0) throw new StubServer.Bad("该奖励已领取");
            r.user.add(key, 1);
            r.user.gold += DOUBLE_GOLD;
            return obj("msg", "领取成功", "gold", DOUBLE_GOLD, "user_gold", r.user.gold, "user_money", r.user.fen() / 100.0,
                    "money", yuan(r.user.fen()), "did", r.s("did"), "is_double", true, "btn_text", "开心收下", "reward_text", "+" + DOUBLE_GOLD);
        });
        s.routes.put("Walk/stepReward", r -> {
            long steps = Math.min(Math.max(r.i("steps"), 0), 20000);
            if (r.user.count("steps") == 0) r.user.stepsRewarded = 0;
            int gold = (int) ((steps - r.user.stepsRewarded) / 10);
            if (gold <= 0) throw new StubServer.Bad("暂无可领取的步数金币");
            r.user.stepsRewarded += gold * 10L;
            r.user.add("steps", 1);
            r.user.gold += gold;
            return obj("gold", gold, "user_gold", r.user.gold, "steps", r.user.stepsRewarded);
        });
        s.routes.put("Lottery/draw", r -> {
            if (r.user.count("draw") >= User.DRAWS) throw new StubServer.Bad("今日抽奖次数已用完");
            int index = s.random.nextInt(PRIZES.length);
            r.user.add("draw", 1);
            r.user.gold += PRIZES[index];
            return obj("index", index, "gold", PRIZES[index], "user_gold", r.user.gold, "draws_left", User.DRAWS - r.user.count("draw"));
        });

        s.routes.put("Users/cancelAccount", r -> {
            s.users.values().remove(r.user);
            return obj();
        });
        // The account deletion page: what deleting takes away, and the button that asks the app for its deletion screen.
        s.routes.put("Html/cancelAccount", r -> page("注销账号", "<p>注销后，账号 <b id=\"name\">" + StubServer.html(r.user.name()) + "</b> 的 <b id=\"gold\">"
                + r.user.gold + "</b> 金币（约 <b id=\"money\">" + yuan(r.user.fen()) + "</b> 元）、" + r.user.signDays + " 天连续签到和 "
                + r.user.withdrawals.size() + " 条提现记录将一并清除，且无法恢复。</p>"
                + "<button id=\"destroy\" onclick=\"android.postMessage('jumpToDestroyAccount')\">注销账号</button>"));
        // The agreements that the Me page lists: the rules this server pays by, and what it keeps of the user (of any user where none is named).
        s.routes.put("Html/userProtocol", r -> page("用户协议", "<p>金币按 100 金币 = 0.01 元折算；每日签到 " + SIGN_GOLD[0] + "–" + SIGN_GOLD[SIGN_GOLD.length - 1]
                + " 金币；步数每 10 步 1 金币；群红包每天 " + Chat.REDS_PER_DAY + " 个；红包雨每天 " + Wallet.RAINS + " 场。</p>"));
        s.routes.put("Html/privacy", r -> page("隐私政策", r.user == null ? "<p>本服务为每个账号保存：金币、签到天数、提现记录，以及微信、支付宝和手机号是否绑定。注销账号即全部删除。</p>"
                : "<p>本服务为账号 <b>" + StubServer.html(r.user.name()) + "</b> 保存：金币 " + r.user.gold
                + "、签到 " + r.user.signDays + " 天、提现记录 " + r.user.withdrawals.size() + " 条；微信" + (r.user.bindWx ? "已" : "未") + "绑定，支付宝"
                + (r.user.bindZfb ? "已" : "未") + "绑定，手机号" + (r.user.bindPhone ? "已" : "未") + "绑定。注销账号即全部删除。</p>"));
        s.routes.put("Users/mine", r -> {
            User u = r.user;
            JsonObject sign = Quiz.signList(u);
            String who = s.userQuery(u);
            sign.addProperty("today_finish", u.signedToday());
            sign.addProperty("title", "连续签到" + u.signDays + "天");
            sign.addProperty("bind_ali", u.bindZfb);
            sign.addProperty("qlt_src", "");
            return obj("list", List.of(
                    obj("type", 2, "data", obj("userhead", u.avatar, "gold", u.gold, "money", yuan(u.fen()), "signData", sign, "list", List.of())),
                    obj("type", 4, "data", obj("list", List.of(obj("title", "提现记录", "url", "walk://tixianjilu", "style", 1),
                            obj("title", "闯关排行", "url", "walk://chuangguanpaihang", "style", 1),
                            obj("title", "红包群", "url", "walk://qunhongbao", "style", 1), obj("title", "抽红包", "url", "walk://chouhongbao", "style", 1),
                            obj("title", "红包雨", "url", "walk://hongbaoyu", "style", 1)))),
                    // The log-out entry goes to the settings page under the app's own label; its page is this user's.
                    obj("type", 5, "data", obj("list", List.of(obj("text", "用户协议", "url", r.base + "Html/userProtocol?" + who),
                            obj("text", "隐私政策", "url", r.base + "Html/privacy?" + who),
                            obj("text", "应用权限说明", "url", ""), obj("text", "第三方SDK列表", "url", ""), obj("text", "版本更新", "url", ""),
                            obj("text", "注销" + com.garrilix.common.utils.StringLabels.getText04(), "url", r.base + "Html/cancelAccount?" + who),
                            obj("text", "关于我们", "url", ""), obj("text", "设置", "url", ""))))));
        });
        s.routes.put("Music/list", r -> obj("musicList", list(MUSIC.length, i -> obj("musicTitle", MUSIC[i][1], "content", MUSIC[i][2],
                "musicUrl", r.base + "Music/tone/" + i + ".wav", "coverUrl", "", "seriesName", MUSIC[i][0]))));

        Quiz.install(s);
        Walk.install(s);
        Wallet.install(s);
        Chat.install(s);
        QuizGames.install(s);
    }

    static boolean isNew(User u) {
        return today().equals(u.created);
    }

    static JsonObject counted(StubServer.Req r, String kind) {
        r.user.add(kind, 1);
        return obj();
    }

    static String alipayAuth(String nonce) {
        return "apiname=com.alipay.account.auth&app_id=walk&target_id=" + nonce;
    }

    /** The auth code the Alipay stand-in returns for auth info: "alipay_auth_" and 24 hex digits of its SHA-256. */
    static String alipayCode(String authInfo) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(authInfo.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            return "alipay_auth_" + hex.substring(0, 24);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject bindPhone(StubServer.Req r, String phone, String code) {
        // The one-tap login's answer (its token "<business>.<nonce>" and access code) may stand for the phone and its code.
        boolean oneTap = code.length() == 16 && phone.substring(phone.lastIndexOf('.') + 1).startsWith(code);
        if (!oneTap && (r.user.smsCode.isEmpty() || !phone.equals(r.user.phone) || !code.equals(r.user.smsCode))) {
            throw new StubServer.Bad("验证码错误");
        }
        r.user.bindPhone = true;
        r.user.smsCode = "";
        return obj();
    }

    /** The WeChat user behind a sign-in code; the stand-in WeChat signs this device's one user in. */
    static JsonObject wechatUser(StubServer.Req r, boolean bind) {
        // Any non-empty code is accepted, and the openid is built from this user's id hash,
        // whereas WeChat exchanges a one-time code with its own servers for the openid of whoever
        // authorized it.
        if (r.s("code").isEmpty()) throw new StubServer.Bad("微信授权码无效");
        String openid = "wx" + Integer.toHexString(r.user.id.hashCode());
        if (bind) {
            r.user.bindWx = true;
            r.user.openid = openid;
            if (r.user.nickname.isEmpty()) r.user.nickname = "微信用户" + openid.substring(openid.length() - 4);
        }
        return obj("openid", openid, "unionid", "u" + openid, "nickname", r.user.name(), "headimgurl", r.user.avatar,
                "province", "", "city", "", "sex", 1, "uid", r.user.id);
    }

    /** The newest release's package as this server offers it: a small zip naming the app and its version (the release itself is not built here). */
    static byte[] apk() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(("Walk " + LATEST_NAME + " (" + LATEST_VERSION + ")\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** One second of a sine tone, 8 kHz 16-bit mono WAV, its pitch set by n. */
    static byte[] tone(int n) {
        int rate = 8000, samples = rate;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 220 * (n % 8 + 1) * i / rate)));
        return b.array();
    }

    /** A floating entry's icon: one plain solid disc, 96 px PNG (the server's own art is not rebuilt). */
    static byte[] icon() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xE53935));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static List<Object> list(int n, java.util.function.IntFunction<Object> f) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < n; i++) l.add(f.apply(i));
        return l;
    }

    /** A web page for the app's web view: [title] as its heading over [body]. */
    static StubServer.Page page(String title, String body) {
        return new StubServer.Page("<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
    }
}
