package unnamed;

final class CommitAction implements SelectListener {
   private final ResultScreen owner;

   CommitAction(ResultScreen owner) {
      this.owner = owner;
   }

   /**
    * Forwards the selection to the owner's commit, whichever component was selected.
    */
   public final void onSelect(Component source) {
      this.owner.commit();
   }
}
