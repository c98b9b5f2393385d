/*
 * A slide-out chat panel with a text field, Send button, history area and two arrow dropdowns,
 * each at a fixed pixel position in a 600x300 panel. Sent and received lines go in front of the
 * existing history with the sender's name, so the newest message sits on top and the view scrolls
 * back to offset 0. A message that arrives while the panel is closed starts the blink timer.
 * Sending goes through SendAction, which hands the text to sendCallback before showing it.
 */
package unnamed;

import zenrotro.GameImages;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ChatDialog extends SlidePanel {
   TextField chatInput;
   MenuButton sendButton;
   private TextArea history;
   private String myName;
   private String opponentName;
   BlinkTimer blinkTimer;
   Vector listeners;
   MessageListener sendCallback;

   public ChatDialog(Component parent, String myName, String opponentName) {
      super(parent, false, "Сообщения", 200);
      this.blinkTimer = new BlinkTimer(this);
      this.listeners = new Vector();
      this.sendCallback = new StatusRelay(this);
      this.myName = myName;
      this.opponentName = opponentName;
      this.setSize(600, 300);
      this.chatInput = new TextField(this);
      this.chatInput.setPosition(20, 65);
      this.chatInput.setSize(400, 40);
      this.chatInput.addListener(new NameEmptyListener(this));
      this.chatInput.setVisible(true);
      this.sendButton = new MenuButton(this);
      this.sendButton.setCaption("Отправить");
      this.sendButton.setPosition(430, 65);
      this.sendButton.setSize(150, 40);
      // Starts disabled; SendAction disables it again after every send.
      this.sendButton.setEnabled(false);
      this.sendButton.addClickListener(new SendAction(this));
      this.sendButton.setVisible(true);
      this.history = new TextArea(this);
      this.history.setPosition(20, 125);
      this.history.setSize(510, 155);
      this.history.setVisible(true);
      ShowScreenAction scrollAction = new ShowScreenAction(this);
      Dropdown upArrow;
      (upArrow = new Dropdown(this, true)).setPosition(550, 125);
      upArrow.addListener(scrollAction);
      upArrow.setVisible(true);
      Dropdown downArrow;
      (downArrow = new Dropdown(this, false)).setPosition(550, 210);
      downArrow.addListener(scrollAction);
      downArrow.setVisible(true);
      this.getTitleBar().addHandler(new ResetHandler(this));
   }

   /**
    * Shown under the opponent's name; the blink timer only starts while the panel is not open.
    */
   public final void receiveMessage(String message) {
      this.appendMessage(message, false);
      if (!this.isOpen()) {
         this.blinkTimer.start();
      }

   }

   public final void disableInput() {
      this.chatInput.setEnabled(false);
      this.chatInput.setText(null);
      this.chatInput.setBackgroundColor(14540253);
      this.sendButton.setEnabled(false);
   }

   public final void addListener(MessageListener listener) {
      this.listeners.addElement(listener);
   }

   /**
    * Paints the area below the title bar: fills it except a corner strip, draws the menu image
    * flipped upside down (TRANS_MIRROR_ROT180) at the top-left corner, then outlines the top edge
    * right of the image and the left edge below it.
    */
   protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
      super.fillBackground(graphics, x, y, width, height);
      Image image = GameImages.getMenuImage();
      graphics.setColor(14875388);
      graphics.fillRect(0, this.getTitleBar().getHeight2() + image.getHeight(), this.getWidth2(), this.getHeight2() - this.getTitleBar().getHeight2() - image.getHeight());
      graphics.fillRect(image.getWidth(), this.getTitleBar().getHeight2(), this.getWidth2() - image.getWidth(), image.getHeight());
      graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), Sprite.TRANS_MIRROR_ROT180, 0, this.getTitleBar().getHeight2(), 0);
      graphics.setColor(7895160);
      graphics.drawLine(image.getWidth(), this.getTitleBar().getHeight2(), this.getWidth2() - this.getTitleBar().getWidth2() - 2, this.getTitleBar().getHeight2());
      graphics.drawLine(0, image.getHeight() + this.getTitleBar().getHeight2(), 0, this.getHeight2());
   }

   /**
    * Builds "name> text\n" and puts it before the old history; e.g. with myName "A" and history
    * "B> hi\n", sending "yo" gives "A> yo\nB> hi\n".
    */
   void appendMessage(String message, boolean mine) {
      StringBuffer buffer;
      (buffer = new StringBuffer()).append(mine ? this.myName : this.opponentName);
      buffer.append("> ");
      buffer.append(message);
      buffer.append('\n');
      buffer.append(this.history.getText());
      this.history.setText(buffer.toString());
      this.history.setScrollOffset(0);
   }

   /**
    * The flipped arrow moves one line toward the top and stops at 0. The other arrow moves one
    * line down while the offset is at most lineCount minus the lines that fit. E.g. height 155 and
    * font 20 give 7 lines, so with 10 lines the offset can reach 4.
    */
   static void scrollHistory(ChatDialog dialog, Dropdown arrow) {
      if (arrow.isFlipped()) {
         if (dialog.history.getScrollOffset() > 0) {
            dialog.history.setScrollOffset(dialog.history.getScrollOffset() - 1);
         }
      } else {
         int visibleLines = dialog.history.getHeight2() / dialog.history.getFont().getHeight();
         if (dialog.history.getScrollOffset() <= dialog.history.getLineCount() - visibleLines) {
            dialog.history.setScrollOffset(dialog.history.getScrollOffset() + 1);
         }
      }

   }
}
