package unnamed;

final class BlinkTimer implements ValueCallback {
	private int count;
	/**
	 * True means no blink chain is scheduled, and accept() then does nothing.
	 */
	private boolean running;
	private final ChatDialog dialog;

	private BlinkTimer(ChatDialog dialog, byte unused)
	{
		this.dialog = dialog;
		this.running = true;
	}

	public final synchronized void start()
	{
		// Schedules only when idle, so repeated start() calls never run two chains.
		if(this.running)
		{
			// enable timer
			EventScheduler.postDelayed
				(this, null, 333);
		}
		// set new counter
		this.running = false;
		// 5*2-3 = 7 ticks 333 ms apart, about 2.3 s. Odd counts show 0xFFFF0000, so the blink
		// starts and ends on that colour.
		this.count = 5 * 2-3;
	}

	public final synchronized void pause()
	{
		if(running)
		{ // already paused
			return;
		}
		// The pending tick then returns at once and does not reschedule.
		this.running = true;
	}

	public final synchronized void accept(long time, Object obj)
	{
		if(running) return;

		int color;
		if(count % 2 == 0)
			color = 0xFF000000;
		else
			color = 0xFFFF0000;
		dialog.setTitleOffset(color);

		if(count-- > 1)
		{ // still blink
			EventScheduler.postDelayed
				(this, null, 333);
		}
		else
		{ // done; stop
			running = true;
		}
	}

	BlinkTimer(ChatDialog dialog)
	{
		this(dialog, (byte)0);
	}
}
