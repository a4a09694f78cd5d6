package com.garrilix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the stand-in server keeps for one user. Gold is the one balance: 100 gold make one fen. */
final class User {
    static final int MAX_LIVES = 5, LIFE_SECONDS = 600, FREE_LIVES = 3, DRAWS = 10, FAST_PASSES = 3, CAPTCHA_TRIES = 5;
    /** The thousand-yuan challenge: sign-ups a user has, levels that pass it. */
    static final int SIGNUPS = 2, CG_LEVELS = 1000;

    final String id;
    final String created = StubServer.today();
    long gold;
    private String day = "";
    private final Map<String, Integer> daily = new HashMap<>();

    int signDays;
    String lastSign = "";
    int lives = MAX_LIVES;
    long lifeClock = now();
    int level = 1;
    int bmCgStatus = 1;
    int bmCount;
    long cgEnd;
    String question = "";
    String answer = "";

    boolean bindWx, bindZfb, bindPhone;
    String phone = "", smsCode = "", alipayNonce = "";
    String nickname = "", avatar = "", openid = "";

    int redLeft = 10;
    long redCoolUntil;
    final Map<String, Integer> redTasks = new HashMap<>();
    int redGroupSwitches;
    /** Gold the rain paid from the pool of the user's current round. */
    long redPoolPaid;
    /** When the user's current rain round paid its first packets (0: not yet); its money lasts walk.rainRoundSeconds. */
    long redRoundStart;
    /** The last rain info told the round's end (is_over 3): the info asked after it is a new round's. */
    boolean redEndTold;

    long stepsRewarded;
    /** The zero-threshold red packets' money, in fen, and when the next packet may be opened. */
    long hongbaoFen, lmkCoolUntil;
    boolean rtaPaid;
    final List<JsonObject> withdrawals = new ArrayList<>();
    final Map<String, List<JsonObject>> chat = new HashMap<>();
    final Map<String, long[]> hongbao = new HashMap<>();
    boolean newerRedTaken;
    int hongbaoSeq;

    User(String id) {
        this.id = id;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Today's count of kind. */
    int count(String kind) {
        if (!day.equals(StubServer.today())) {
            day = StubServer.today();
            daily.clear();
        }
        return daily.getOrDefault(kind, 0);
    }

    int add(String kind, int n) {
        int v = count(kind) + n;
        daily.put(kind, v);
        return v;
    }

    long fen() {
        return gold / 100;
    }

    /** Lives come back one per LIFE_SECONDS up to MAX_LIVES; seconds until the next one, 0 when full. */
    int refillLives() {
        long t = now();
        while (lives < MAX_LIVES && t - lifeClock >= LIFE_SECONDS) {
            lives++;
            lifeClock += LIFE_SECONDS;
        }
        if (lives >= MAX_LIVES) {
            lifeClock = t;
            return 0;
        }
        return (int) (LIFE_SECONDS - (t - lifeClock));
    }

    /**
     * Moves the challenge on (bmCgStatus 1 not signed up, 2 on, 3 over, 4 passed): CG_LEVELS levels pass it; its end
     * time unpassed fails it, open to a new sign-up while sign-ups are left, else over.
     */
    void challengeClock() {
        if (bmCgStatus != 2) return;
        if (level - 1 >= CG_LEVELS) bmCgStatus = 4;
        else if (now() >= cgEnd) bmCgStatus = bmCount < SIGNUPS ? 1 : 3;
    }

    boolean signedToday() {
        return StubServer.today().equals(lastSign);
    }

    String name() {
        return nickname.isEmpty() ? "用户" + id.substring(0, Math.min(6, id.length())) : nickname;
    }
}
