// Stand-in for the push SDK's GTCmdMessage: only the members this project calls.
package com.igexin.sdk.message;

/** 事件回执（本项目不读取其内容）。 */
public class GTCmdMessage {
}
