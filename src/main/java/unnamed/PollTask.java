/*
 * Value callback for a CommandBar: while enabled is false, each call slides the bar's name label
 * to the bar's right edge, keeping its y.
 */
package unnamed;

final class PollTask implements ValueCallback {
   boolean enabled;
   private final CommandBar owner;

   private PollTask(CommandBar owner, byte marker) {
      this.owner = owner;
      this.enabled = false;
   }

   public final void accept(long time, Object value) {
      if (!this.enabled) {
         CommandBar.getNameAnimation(this.owner).moveTo(this.owner.getWidth2(), CommandBar.getNameLabel(this.owner).getBounds().getY());
      }

   }

   PollTask(CommandBar owner) {
      this(owner, (byte)0);
   }
}
