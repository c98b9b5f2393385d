package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The scheduler runs a task without holding its queue, so another thread, such as the host's
 * event thread, can post while a task waits for that thread.
 */
public class EventSchedulerTest {

    @Test(timeout = 10000)
    public void aTaskMayWaitForAnotherThreadThatPosts() throws Exception {
        EventScheduler.fillFreeList();
        new Thread(new Runnable() {
            public void run() {
                EventScheduler.loop();
            }
        }).start();
        final boolean[] done = { false };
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
