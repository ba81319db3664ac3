/*
 * Stand-in for the WMA (JSR 120) API, which no registry serves: only what SmsSender uses.
 */
package javax.wireless.messaging;

/**
 * WMA's TextMessage also has getPayloadText.
 */
public interface TextMessage extends Message {

    void setPayloadText(String data);
}
