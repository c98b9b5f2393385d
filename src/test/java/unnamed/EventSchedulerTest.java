/*
 * Two tests share the static scheduler and run in name order. The first posts with no loop running
 * until post throws, then starts a loop and waits until every accepted task has run. The second
 * fills the free list, starts a loop and posts a task that blocks on a second thread, which posts
 * in turn. The first test relies on the scheduler's state before any loop has started, so it must
 * not run after the second. Each test ends with stop, so the next test starts from a stopped loop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The scheduler runs a task without holding its queue, so another thread, such as the host's
 * event thread, can post while a task waits for that thread; a full queue keeps its tasks. The
 * full queue comes first, while no loop runs.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EventSchedulerTest {

    /**
     * The loop runs on a thread of its own, as the MIDlet runs it, so the test thread stays free
     * to post and wait.
     */
    private static void startLoop() {
        new Thread(new Runnable() {
            public void run() {
                EventScheduler.loop();
            }
        }).start();
    }

    @Test(timeout = 10000)
    public void aFullQueueRefusesTheNewTaskAndKeepsTheOthers() throws Exception {
        // A one-element array lets the anonymous callback change the count, and it is also the
        // monitor the test thread waits on.
        final int[] ran = { 0 };
        final ValueCallback counter = new ValueCallback() {
            public void accept(long time, Object data) {
                synchronized (ran) {
                    ran[0]++;
                    ran.notify();
                }
            }
        };
        // The loop only starts afterwards, so nothing drains the queue and each post takes a slot
        // until one throws; posted counts only the accepted posts.
        int posted = 0;
        try {
            while (true) {
                EventScheduler.post(counter, null);
                posted++;
            }
        } catch (RuntimeException full) {
        }
        // Waiting until ran reaches posted shows that the refused post left every earlier task in
        // the queue and that each one still ran.
        startLoop();
        synchronized (ran) {
            while (ran[0] < posted) ran.wait();
        }
        // Pins the number of tasks the queue accepted before it refused one.
        assertEquals(99, posted);
        EventScheduler.stop();
    }

    @Test(timeout = 10000)
    public void aTaskMayWaitForAnotherThreadThatPosts() throws Exception {
        // Refills the free list before a new loop, as startApp does.
        EventScheduler.fillFreeList();
        startLoop();
        final boolean[] done = { false };
        // This task runs on the loop thread and joins a thread that posts; if the scheduler held
        // its queue while running a task, that post could never finish, the join would never
        // return and the timeout would fail the test.
        EventScheduler.post(new ValueCallback() {
            public void accept(long time, Object data) {
                final Thread poster = new Thread(new Runnable() {
                    public void run() {
                        EventScheduler.post(new ValueCallback() {
                            public void accept(long time, Object data) {
                            }
                        }, null);
                    }
                });
                poster.start();
                try {
                    poster.join();
                } catch (InterruptedException ex) {
                    // On interrupt, done stays false, so the test fails by its timeout.
                    return;
                }
                synchronized (done) {
                    done[0] = true;
                    done.notify();
                }
            }
        }, null);
        synchronized (done) {
            while (!done[0]) done.wait();
        }
        assertTrue(done[0]);
        EventScheduler.stop();
    }
}
