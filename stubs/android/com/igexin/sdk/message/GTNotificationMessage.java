// Stand-in for the push SDK's GTNotificationMessage: only the members this project calls.
package com.igexin.sdk.message;

/** 通知消息。 */
public class GTNotificationMessage {
    private final String title;

    public GTNotificationMessage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
