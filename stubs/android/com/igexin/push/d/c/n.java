// Stand-in for the push SDK's internal n (tag message): only the members this project calls.
package com.igexin.push.d.c;

public class n {
    /** "S-" 标签的数值部分。 */
    public long a;
}
