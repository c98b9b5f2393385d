package unnamed;

final class PollTask implements ValueCallback {
   boolean enabled;
   private final PlayerSetupScreen owner;

   private PollTask(PlayerSetupScreen owner, byte marker) {
      this.owner = owner;
      this.enabled = false;
   }

   /**
    * While not enabled, each callback slides the name label to x = owner width. Once enabled, it
    * does nothing.
    */
   public final void accept(long time, Object value) {
      if (!this.enabled) {
         PlayerSetupScreen.getNameAnimation(this.owner).moveTo(this.owner.getWidth2(), PlayerSetupScreen.getNameLabel(this.owner).getBounds().getY());
      }

   }

   PollTask(PlayerSetupScreen owner) {
      this(owner, (byte)0);
   }
}
