/*
 * Stand-in for the chat UI kit's IMessage (com.stfalcon.chatkit, not served; see ChatKitModels.kt). A Java
 * interface as the kit's is, so Kotlin callers read its getters as properties (message.id, message.text).
 */
package chatui;

import java.util.Date;

public interface MessageItem {
    String getId();

    String getText();

    Date getCreatedAt();

    ChatUser getUser();

    MessageStatus getDeliveryStatus();
}
