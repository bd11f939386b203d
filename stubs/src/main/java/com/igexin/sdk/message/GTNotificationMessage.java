// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTNotificationMessage): a notification push.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
}
