/*
 * Node of a doubly linked list holding one value; toString shows the value and only whether each
 * link is set.
 */
package unnamed;

final class QueueElement {
   QueueElement next = null;
   QueueElement prev = null;
   Object value = null;

   QueueElement(Object value) {
      this.value = value;
   }

   public final String toString() {
      return new StringBuffer().append("QueueElement[obj=").append(this.value).append(this.prev == null?" null":" prev").append(this.next == null?" null":" next").append("]").toString();
   }
}
