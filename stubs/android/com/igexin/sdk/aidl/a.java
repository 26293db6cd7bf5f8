// Stand-in for the push SDK's internal aidl interface a: only the members this project calls.
package com.igexin.sdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * 客户端回调（同进程 Binder）。实现类即 onServiceConnected 收到的 IBinder。
 */
public abstract class a extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.igexin.sdk.aidl.a";

    public a() {
        attachInterface(this, DESCRIPTOR);
    }

    /** 由 IBinder 取回回调；不是本接口的 Binder 时返回 null。 */
    public static a a(IBinder binder) {
        return (a) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** 客户端已连接；返回 -1 表示拒绝，该客户端不被登记。 */
    public abstract int onASNLConnected(String pkgName, String appId, String key, long time);

    public abstract void onASNLNetworkConnected();
}
