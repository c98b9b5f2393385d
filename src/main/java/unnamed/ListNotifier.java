/*
 * Select listener that calls onAddWord on each SearchCallbacks in the owner screen's words list,
 * in list order.
 */
package unnamed;

final class ListNotifier implements SelectListener {
   private final DictionaryScreen owner;

   ListNotifier(DictionaryScreen owner) {
      this.owner = owner;
   }

   public final void onSelect(Component source) {
      for(int i = 0; i < this.owner.words.size(); ++i) {
         SearchCallbacks callbacks = (SearchCallbacks)this.owner.words.elementAt(i);
         callbacks.onAddWord();
      }

   }
}
