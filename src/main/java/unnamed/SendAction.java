/*
 * Send handler: it hands the field text to the chat's sendCallback, shows the same text as the
 * user's own line, then clears the field and disables Send.
 */
package unnamed;

final class SendAction implements SelectListener {
   private final ChatDialog owner;

   SendAction(ChatDialog owner) {
      this.owner = owner;
   }

   public final void onSelect(Component source) {
      this.owner.sendCallback.onMessage(this.owner.chatInput.getText());
      this.owner.appendMessage(this.owner.chatInput.getText(), true);
      this.owner.chatInput.setText(null);
      this.owner.sendButton.setEnabled(false);
   }
}
