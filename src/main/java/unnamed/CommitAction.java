package unnamed;

final class CommitAction implements SelectListener {
   private final GameResultDialog owner;

   CommitAction(GameResultDialog owner) {
      this.owner = owner;
   }

   /**
    * Hides the owner, whichever component was selected.
    */
   public final void onSelect(Component source) {
      this.owner.hide();
   }
}
