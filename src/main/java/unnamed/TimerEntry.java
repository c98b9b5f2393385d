package unnamed;

// Organizes the logic for the timed event queue.
// Implemented as a regular singly linked list node.
final class TimerEntry {

    // Time at which the payload should be passed to the task.
    public long time;

    // Payload to be passed to the task callback.
    public Object payload;

    // Task callback to be invoked for processing the payload.
    public ValueCallback task;

    // Next timer node to be processed.
    public TimerEntry next;

}
