// Stand-in for the push SDK's internal g (global state and message poster): only the members this project calls.
package com.igexin.push.core;

import com.igexin.push.d.c.n;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    /** 网络是否已连接。 */
    public static boolean l;

    /** 待发送的消息，按 key 保存。 */
    public final Map<String, n> messages = new LinkedHashMap<>();

    /** 以 key 投递一条消息；replace 为 true 时覆盖同 key 的旧消息，否则保留旧的。 */
    public synchronized void a(String key, n msg, boolean replace) {
        if (replace || !messages.containsKey(key)) {
            messages.put(key, msg);
        }
    }
}
