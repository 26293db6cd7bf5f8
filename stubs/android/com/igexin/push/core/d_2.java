// Stand-in for the push SDK's internal d_2 (client manager status): only the members this project calls.
package com.igexin.push.core;

public enum d_2 {
    /** 运行中：只有此状态下客户端表才会被修改。 */
    active
}
