package unnamed;

final class CommitAction implements SelectListener {
   private final ResultScreen owner;

   CommitAction(ResultScreen owner) {
      this.owner = owner;
   }

   /**
    * Hides the owner, whichever component was selected.
    */
   public final void onSelect(Component source) {
      this.owner.hide();
   }
}
