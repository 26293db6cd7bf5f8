// Stand-in for the iFlytek speech SDK's InitListener: only the members this project calls.
package com.iflytek.cloud;

public interface InitListener {
    /** code 为 0 表示初始化成功。 */
    void onInit(int code);
}
