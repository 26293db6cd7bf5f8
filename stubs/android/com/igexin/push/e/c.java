// Stand-in for the push SDK's internal c (client manager): only the members this project calls.
package com.igexin.push.e;

import com.igexin.push.core.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 客户端表与标签表。 */
public class c {
    public volatile d_2 status;
    /** key -> 客户端记录 */
    public final Map<String, b> clients = new ConcurrentHashMap<>();
    /** 标签 -> 所属 stub key */
    public final Map<String, String> tags = new ConcurrentHashMap<>();

    /** 属于该 stub key 的标签（副本，调用方可边遍历边删除 tags）。 */
    public List<String> getTagsByStubKey(String stubKey) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> e : tags.entrySet()) {
            if (e.getValue().equals(stubKey)) {
                list.add(e.getKey());
            }
        }
        return list;
    }
}
