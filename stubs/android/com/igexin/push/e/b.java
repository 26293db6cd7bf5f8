// Stand-in for the push SDK's internal b (client record): only the members this project calls.
package com.igexin.push.e;

import com.igexin.sdk.aidl.a;

/** 一个已绑定客户端的记录。 */
public class b {
    private final String pkgName;
    private final String appId;
    private final String stubKey;
    private a callback;

    public b(String pkgName, String appId, String stubKey) {
        this.pkgName = pkgName;
        this.appId = appId;
        this.stubKey = stubKey;
    }

    public void a(a callback) {
        this.callback = callback;
    }

    public String a() {
        return pkgName;
    }

    public String b() {
        return appId;
    }

    public a c() {
        return callback;
    }

    /** 标签归属的 stub key。 */
    public String e() {
        return stubKey;
    }
}
