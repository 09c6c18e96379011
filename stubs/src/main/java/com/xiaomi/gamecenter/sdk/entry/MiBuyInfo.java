package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in: what a pay buys, by amount or by product code and count. */
public class MiBuyInfo {
    public String cpOrderId;
    public String productCode;
    public int count;
    public int amount;
    public String cpUserInfo;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }
}
