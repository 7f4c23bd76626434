/*
 * Holds the signed-in user together with the access id and access token.
 */
package com.evvaren.frulttree.bean.user;

public class Auth {
    private UserBean user;
    private long access_id;
    private String access_token;

    public UserBean getUser() {
        // This getter never returns null, because a missing user yields a fresh UserBean. That
        // UserBean is not stored, so each call makes a new one.
        return user == null ? new UserBean() : user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public long getAccess_id() {
        return access_id;
    }

    public void setAccess_id(long access_id) {
        this.access_id = access_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
