/*
 * Private fields with getters and no setters, so app code can read the update info but not change
 * it.
 */
package com.garrilix.common.bean;

/** 版本更新信息 */
public class UpdateInfoBean {
    private int version;
    private String versionname;
    private String message;
    /** 1 强制更新 */
    private int is_force;
    /** 安装包地址 */
    private String down_link;

    public int getVersion() { return version; }
    public String getVersionname() { return versionname; }
    public String getMessage() { return message; }
    public int getIs_force() { return is_force; }
    public String getDown_link() { return down_link; }
}
