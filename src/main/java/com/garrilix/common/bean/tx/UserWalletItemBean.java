/*
 * A titled group of withdrawal options: title and desc texts above a list of
 * UserWalletRuleListBean entries; nothing has a setter.
 */
package com.garrilix.common.bean.tx;

import java.util.List;

/** 钱包里的一组提现档位 */
public class UserWalletItemBean {
    private String title;
    private String desc;
    private List<UserWalletRuleListBean> rule_list;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public List<UserWalletRuleListBean> getRule_list() { return rule_list; }
}
