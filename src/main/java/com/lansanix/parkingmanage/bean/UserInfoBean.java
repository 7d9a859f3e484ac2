/*
 * Holds the signed-in account, with its id, token, name and three int flags, on top of the shared
 * result code and message. Unlike the other beans it has setters, so app code can build or change
 * one as well as parse it.
 */
package com.lansanix.parkingmanage.bean;

public class UserInfoBean extends BaseResponse {

    private String accountId;
    private String token;
    private String accountName;
    /**
     * These int flags read 0 when never set; what each value means is decided by the code that
     * reads them.
     */
    private int isNewUser;
    private int isBank;
    private int isCar;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getIsBank() {
        return isBank;
    }

    public void setIsBank(int isBank) {
        this.isBank = isBank;
    }

    public int getIsCar() {
        return isCar;
    }

    public void setIsCar(int isCar) {
        this.isCar = isCar;
    }
}
