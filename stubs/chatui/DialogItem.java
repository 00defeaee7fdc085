/*
 * Stand-in for the chat UI kit's IDialog (com.stfalcon.chatkit, not served; see ChatKitModels.kt). A Java
 * interface as the kit's is, so Kotlin callers read its getters as properties (dialog.id, dialog.lastMessage).
 */
package chatui;

public interface DialogItem<M extends MessageItem> {
    String getId();

    String getDialogPhoto();

    String getDialogName();

    int getUnreadCount();

    M getLastMessage();

    String getLastMessageHeader();

    void setLastMessage(M message);
}
