/*
 * Indexed read access to a Vector supplied through setItems, returning each element's toString.
 * Calls made before setItems throw NullPointerException.
 */
package unnamed;

import java.util.Vector;

public final class StringList {
   private Vector items;

   public final void setItems(Vector items) {
      this.items = items;
   }

   public final String getItem(int index) {
      return this.items.elementAt(index).toString();
   }

   public final int getCount() {
      return this.items.size();
   }
}
