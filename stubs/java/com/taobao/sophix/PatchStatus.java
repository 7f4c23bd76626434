// Stand-in for Aliyun Sophix's PatchStatus: the codes SophixManager reports to its
// PatchLoadStatusListener. This stand-in only ever reports CODE_REQ_NOUPDATE (no patch).
package com.taobao.sophix;

public class PatchStatus {
    public static final int CODE_LOAD_SUCCESS = 1;
    public static final int CODE_REQ_NOUPDATE = 6;
    public static final int CODE_LOAD_RELAUNCH = 12;
}
