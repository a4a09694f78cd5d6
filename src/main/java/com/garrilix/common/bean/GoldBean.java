/*
 * Carries one gold reward result as public fields: the amounts paid, the user's gold and money
 * after the reward, counters, and the texts shown with it. A few getters serve bean-style readers.
 * type is not part of the result itself; the code that receives the result fills it in to choose
 * how the reward is shown, and it stays 0 until then.
 */
package com.garrilix.common.bean;

/** Gold reward result: what a reward request paid and the user's balances after it. */
public class GoldBean {
    public String msg;
    /** Set by the receiver: 0 normal, 1 double, 2 ecpm/other, 3 withdraw coins. */
    public int type;
    public boolean lastOne;
    public int gold;
    public int user_gold;
    public double user_money;
    public String user_hongbao;
    public String hongbao;
    public String money;
    public String did;
    public int remain;
    public int jindu_num;
    public boolean is_double;
    public boolean is_finish;
    public String detx_text;
    public String btn_text;
    public String reward_text;
    public String jiaobiao_text;
    public String tx_tips;
    public String fanbei_text;

    public int getGold() { return gold; }
    public double getUser_money() { return user_money; }
    public int getJindu_num() { return jindu_num; }
    public boolean isIs_double() { return is_double; }
    public boolean isLastOne() { return lastOne; }
    public String getDetx_text() { return detx_text; }
    public String getBtn_text() { return btn_text; }
    public String getReward_text() { return reward_text; }
}
