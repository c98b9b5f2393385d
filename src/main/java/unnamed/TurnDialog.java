/*
 * A rounded panel on the results screen that logs one InputBuffer's turns. It holds a title from
 * the session info, a list of checked words and passes, and a score counter centred at the bottom.
 * The panel registers itself as the session's listener when built, and each logged word updates
 * the counter and clamps the owner's scroll.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TurnDialog extends Component implements SessionListener {
   private InputBuffer session;
   private TextLabel titleLabel;
   private ListView logList;
   private TextLabel counterLabel;
   private final ResultsScreen owner;

   public TurnDialog(ResultsScreen owner, InputBuffer session) {
      super(owner);
      this.owner = owner;
      this.session = session;
      this.setSize(250, 220);
      this.titleLabel = new TextLabel(this, session.getInfo().getValue());
      this.titleLabel.setPosition((this.getWidth2() - this.titleLabel.getWidth2()) / 2, 10);
      this.titleLabel.setVisible(true);
      this.counterLabel = new TextLabel(this, "0");
      this.counterLabel.setPosition((this.getWidth2() - this.counterLabel.getWidth2()) / 2, this.getHeight2() - this.counterLabel.getHeight2() - 10);
      this.counterLabel.setVisible(true);
      this.logList = new ListView(this);
      // The list fills the gap between title and counter, leaving 10 px above and below it.
      this.logList.setSize(this.getWidth2() - 20, this.counterLabel.getBounds().getY() - this.titleLabel.getBounds().getBottom() - 20);
      this.logList.setPosition(10, this.titleLabel.getBounds().getBottom() + 10);
      this.logList.setVisible(true);
      session.addListener(this);
   }

   public final ListView getLogList() {
      return this.logList;
   }

   public final void onTurnStart() {
   }

   public final void onWordChecked(String word, int kind, Point[] cells) {
      // Only kinds 0 and 1 are logged, and kind 1 is bracketed; e.g. "CAT" shows as "[cat]". Other
      // kinds change neither the list nor the score.
      if (kind == 0 || kind == 1) {
         if (kind == 0) {
            this.logList.addItem(word.toLowerCase());
         } else {
            this.logList.addItem(new StringBuffer().append('[').append(word.toLowerCase()).append(']').toString());
         }

         // The label is suppressed while its text, size and centring change, then repainted once.
         this.counterLabel.setSuppressed(true);
         this.counterLabel.setText(Integer.toString(this.session.getScore()));
         this.counterLabel.fitToText();
         this.counterLabel.setPosition((this.getWidth2() - this.counterLabel.getWidth2()) / 2, this.getHeight2() - this.counterLabel.getHeight2() - 10);
         this.counterLabel.setSuppressed(false);
         this.counterLabel.repaint();
         ResultsScreen.clampScroll(this.owner);
      }

   }

   public final void onPass() {
      // A pass adds a marker row but leaves the score label as it is.
      this.logList.addItem("<Пропуск хода>");
   }

   public final void onSurrender() {
   }

   protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
      graphics.setColor(14279661);
      graphics.fillRoundRect(0, 0, this.getWidth2() - 1, this.getHeight2() - 1, 10, 10);
      graphics.setColor(0);
      graphics.drawRoundRect(0, 0, this.getWidth2() - 1, this.getHeight2() - 1, 10, 10);
   }
}
