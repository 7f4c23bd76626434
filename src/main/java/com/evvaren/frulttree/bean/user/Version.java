/*
 * Two ints from one reply; the class does no comparison, so callers decide what code and status
 * mean.
 */
package com.evvaren.frulttree.bean.user;

/**
 * Latest app version from version/show: its version code and status.
 */
public class Version {

    private int code;
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
