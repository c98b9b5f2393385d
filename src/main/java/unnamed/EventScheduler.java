package unnamed;

/**
 * Исполнитель событий: очередь немедленных задач и очередь отложенных задач,
 * обрабатываемые в одном потоке. Доступ к очередям синхронизирован.
 * 
 * @see EventScheduler#post(ValueCallback, Object)
 */
public final class EventScheduler {
    
    private static ValueCallback[] tasks = new ValueCallback[100];
    private static Object[] arguments = new Object[100];
    private static int head = 0;
    private static int tail = 0;
    private static TimerEntry freeList = null;
    private static TimerEntry timerQueue = null;
    private static final Object lock = new Object();
    private static volatile boolean stopped = false;
    
    /**
     * Заранее заполняет пул {@code freeList} элементами отложенных задач.
     */
    public static void fillFreeList() {
        for (int i = 0; i < 100; i++) {
            TimerEntry elem = new TimerEntry();
            elem.next = freeList;
            freeList = elem;
        }
    }

    /**
     * Добавляет в очередь немедленное исполнение задачи. При переполнении
     * кольцевого буфера бросает {@link RuntimeException}.
     * 
     * @param task Обработчик события
     * @param argument Аргументы, передаваемые обработчику при исполнении
     */
    public static void post(ValueCallback task, Object argument) {
        synchronized (lock) {
            int t = tail;
            tail++;
            if (tail == 100) {
                tail = 0;
            }
            if (tail == head) {
                // The full queue keeps its tasks; only this one is refused.
                tail = t;
                throw new RuntimeException("Animated > 100");
            }
            tasks[t] = task;
            arguments[t] = argument;
            lock.notify();
        }
    }

    /**
     * Добавляет в очередь отложенную задачу. Элемент очереди берётся из пула;
     * если пул пуст, бросает {@link RuntimeException}.
     * 
     * @param task Обработчик события
     * @param argument Аргументы, передаваемые обработчику при исполнении
     * @param delay Отложенное время исполнения в мс
     */
    public static void postDelayed(ValueCallback task, Object argument, int delay) {
        synchronized (lock) {
            TimerEntry elem;
            if ((elem = freeList) == null) {
                throw new RuntimeException("No free TA elems");
            } else {
                freeList = freeList.next;
                elem.task = task;
                elem.payload = argument;
                elem.time = System.currentTimeMillis() + delay;
            }
            if (timerQueue == null || elem.time < timerQueue.time) {
                elem.next = timerQueue;
                timerQueue = elem;
            } else {
                TimerEntry current = timerQueue;
                while (current.next != null && current.next.time <= elem.time) {
                    current = current.next;
                }
                elem.next = current.next;
                current.next = elem;
            }
            lock.notify();
        }
    }

    /**
     * Цикл обработки событий; выполняется до вызова {@link EventScheduler#stop()}.
     * 
     * @see EventScheduler#stop()
     */
    public static void loop() {
        stopped = false;
        while (!stopped) {
            ValueCallback r = null;
            Object argument = null;
            TimerEntry due = null;
            long now;
            // Tasks run after the lock is released, so a post from another thread, such as the
            // host's pointer events, never waits for a task that waits for that thread.
            synchronized (lock) {
                int index = -1;
                if (head != tail) {
                    index = head++;
                    if (head == 100) {
                        head = 0;
                    }
                }
                now = System.currentTimeMillis();
                if (index != -1) {
                    r = tasks[index];
                    argument = arguments[index];
                } else {
                    try {
                        if (timerQueue == null) {
                            lock.wait();
                        } else if (timerQueue.time > now) {
                            lock.wait(timerQueue.time - now);
                        }
                    } catch (InterruptedException ex) {
                    }
                }
                if (timerQueue != null && timerQueue.time < now) {
                    due = timerQueue;
                    timerQueue = due.next;
                }
            }
            if (r != null) {
                r.accept(now, argument);
            }
            if (due != null) {
                due.task.accept(now, due.payload);
                synchronized (lock) {
                    due.next = freeList;
                    freeList = due;
                }
            }
        }
    }

    /**
     * Останавливает цикл обработки событий
     * 
     * @see EventScheduler#loop()
     */
    public static void stop() {
        stopped = true;
        synchronized (lock) {
            lock.notify();
        }
    }
}
