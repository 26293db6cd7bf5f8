// Stand-in for the push SDK's GTTransmitMessage: only the members this project calls.
package com.igexin.sdk.message;

/** 透传消息。 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
