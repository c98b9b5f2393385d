package unnamed;

final class NameSubmitListener implements Notifiable {
   private final PlayerSetupScreen screen;

   /**
    * The byte argument only tells the two constructors apart and is never read.
    */
   private NameSubmitListener(PlayerSetupScreen screen, byte unused) {
      this.screen = screen;
   }

   public final void notifyChanged() {
      String name;
      // An empty keyboard word leaves the current name unchanged.
      if((name = PlayerSetupScreen.getKeyboard(this.screen).getWord()).length() > 0) {
         this.screen.updateName(name);
      }

   }

   NameSubmitListener(PlayerSetupScreen screen) {
      this(screen, (byte)0);
   }
}
