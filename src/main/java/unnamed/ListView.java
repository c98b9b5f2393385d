/*
 * A scrollable single-selection list: items are any objects drawn with toString, one per
 * font-height row, starting at topIndex. The selection is an index that is -1 when nothing is
 * selected. Every change to it, including clearing, notifies the selection listeners and repaints.
 * A press selects topIndex plus the row under the pointer, and removing a row above the selection
 * keeps it on the same item.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ListView extends FontWidget {
   private Vector items = new Vector();
   private int topIndex = 0;
   /**
    * -1 means no selection; setSelectedIndex maps any out-of-range value to it.
    */
   private int selectedIndex = -1;
   private int borderColor = -16777216;
   /**
    * Cached font height, used to map presses to rows; setFont keeps it in step.
    */
   private int rowHeight;
   private Vector selectionListeners;

   public final void addSelectionListener(ActionListener listener) {
      this.selectionListeners.addElement(listener);
   }

   public ListView(Component parent) {
      super(parent);
      this.rowHeight = this.getFont().getHeight();
      this.selectionListeners = new Vector();
      this.setBackgroundColor(16777215);
   }

   public final void addItem(Object item) {
      this.items.addElement(item);
      this.repaint();
   }

   public final void insertItem(Object item, int index) {
      this.items.insertElementAt(item, index);
      this.repaint();
   }

   public final void removeItem(Object item) {
      int index;
      if ((index = this.items.indexOf(item)) != -1) {
         this.removeItemAt(index);
      }

   }

   /**
    * Removing the selected row clears the selection and notifies listeners. Removing a row above
    * it shifts the index down; e.g. selected 4, remove 2 gives 3.
    */
   public final void removeItemAt(int index) {
      this.items.removeElementAt(index);
      if (this.selectedIndex == index) {
         this.setSelectedIndex(-1);
      }

      if (this.selectedIndex > index) {
         --this.selectedIndex;
      }

      this.repaint();
   }

   public final void clear() {
      this.items.removeAllElements();
      this.setSelectedIndex(-1);
      this.repaint();
   }

   public final Object getItem(int index) {
      return this.items.elementAt(index);
   }

   public final int getItemCount() {
      return this.items.size();
   }

   public final int getRowHeight() {
      return this.rowHeight;
   }

   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   public final void setSelectedIndex(int index) {
      // E.g. with 3 items, both 3 and -5 become -1.
      if (index < 0 || index >= this.items.size()) {
         index = -1;
      }

      this.selectedIndex = index;

      // Listeners are called even when the index is unchanged, e.g. on clear of an already empty
      // list.
      for(int i = 0; i < this.selectionListeners.size(); ++i) {
         ActionListener listener = (ActionListener)this.selectionListeners.elementAt(i);
         listener.onAction(this);
      }

      this.repaint();
   }

   public final int getTopIndex() {
      return this.topIndex;
   }

   public final void setTopIndex(int topIndex) {
      this.topIndex = topIndex;
      this.repaint();
   }

   public final void setFont(Font font) {
      this.rowHeight = font.getHeight();
      super.setFont(font);
   }

   protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
      super.fillBackground(graphics, x, y, width, height);
      // row <= visibleRows paints one extra, partly cut-off row; e.g. height 100 and font 16 give
      // visibleRows 6, so up to 7 rows, the last at y 96.
      int visibleRows = this.getHeight2() / this.getFont().getHeight();
      int index = this.topIndex;

      for(int row = 0; index < this.items.size() && row <= visibleRows; ++row) {
         Rect rowBounds = new Rect(0, this.getFont().getHeight() * row, this.getWidth2(), this.getFont().getHeight());
         if (index == this.selectedIndex) {
            graphics.setColor(12634367);
            graphics.fillRect(rowBounds.getX(), rowBounds.getY(), rowBounds.getWidth(), rowBounds.getHeight());
         }

         graphics.setColor(this.getTextColor());
         graphics.drawString(this.items.elementAt(index).toString(), rowBounds.getX() + 5, rowBounds.getY(), 0);
         ++index;
      }

      graphics.setColor(this.borderColor);
      graphics.drawRect(0, 0, this.getWidth2() - 1, this.getHeight2() - 1);
   }

   protected final void notifyHandlers(Event event) {
      super.notifyHandlers(event);
      switch(event.getType()) {
      case Event.EVENT_PRESS:
         // Presses on the top or left border pixel or outside the list are ignored. A row past the
         // last item becomes -1 in setSelectedIndex; e.g. topIndex 2, rowHeight 16, y=40 gives
         // index 4, which clears the selection when only 4 items exist.
         if (event.getX() > 0 && event.getX() < this.getWidth2() && event.getY() > 0 && event.getY() < this.getHeight2()) {
            int row = event.getY() / this.rowHeight;
            this.setSelectedIndex(this.topIndex + row);
            break;
         }
      default:
         break;
      }

      // Consumed whether or not a row was hit.
      event.setConsumed(true);
   }
}
