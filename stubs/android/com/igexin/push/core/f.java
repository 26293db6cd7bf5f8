// Stand-in for the push SDK's internal f (core singleton): only the members this project calls.
package com.igexin.push.core;

public class f {
    private static final f INSTANCE = new f();
    private final g poster = new g();

    public static f a() {
        return INSTANCE;
    }

    /** 消息投递器。 */
    public g g() {
        return poster;
    }
}
