package unnamed;

// Event queue based on the classic list implementation.
// Handles synchronization of event submission and processing.
public final class EventQueue {

    // Current queue size.
    private int size = 0;

    // Starting element of the queue.
    private QueueElement head = null;

    // Terminal element of the queue.
    private QueueElement tail = null;

    // Adds a new payload to the queue.
    public final synchronized void push(Object payload) {
        // Elements enter at the head and leave from the tail, so the order is first in, first out:
        // push A then B, and pop returns A.
        QueueElement element = new QueueElement(payload);
        if (head == null) {
            head = element;
            tail = element;
            size = 1;
        } else {
            element.next = head;
            head.prev = element;
            head = element;
            size++;
        }
        // Wakes a thread waiting in popWait.
        notify();
    }

    // Pops the oldest element from the queue.
    // Returns null if the queue is empty.
    public final synchronized Object pop() {
        // An empty queue returns null at once, so pop never reaches the wait in popWait.
        if (isEmpty()) {
            return null;
        } else {
            try {
                return popWait(0);
            } catch (InterruptedException exception) {
                // On interruption the trace is printed and null is returned.
                exception.printStackTrace();
            }
            return null;
        }
    }

    // Waits until a payload is available and removes it.
    private synchronized Object popWait(long timeout) throws InterruptedException {
        while (tail == null) {
            wait(0);
        }
        QueueElement element = tail;
        tail = element.prev;
        if (tail == null) {
            head = null;
        } else {
            tail.next = null;
        }
        size--;
        return element.value;
    }

    // Returns true if the queue is empty.
    public final synchronized boolean isEmpty() {
        return tail == null;
    }

}
