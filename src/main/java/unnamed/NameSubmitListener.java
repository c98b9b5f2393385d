/*
 * On each change notification, copies the word from the command bar's board into the command bar
 * itself; an empty word is ignored.
 */
package unnamed;

final class NameSubmitListener implements Notifiable {
   private final CommandBar screen;

   private NameSubmitListener(CommandBar screen, byte unused) {
      this.screen = screen;
   }

   public final void notifyChanged() {
      String name;
      if((name = CommandBar.getBoard(this.screen).getWord()).length() > 0) {
         this.screen.setWord(name);
      }

   }

   NameSubmitListener(CommandBar screen) {
      this(screen, (byte)0);
   }
}
