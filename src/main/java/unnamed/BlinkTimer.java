package unnamed;

final class BlinkTimer implements ValueCallback {
	private int count;
	/**
	 * True means the blink is off, and a pending tick then does nothing and ends its chain.
	 */
	private boolean stopped;
	/** True while a tick is posted; a pending tick goes on with a restarted blink. */
	private boolean scheduled;
	private final ChatDialog dialog;

	private BlinkTimer(ChatDialog dialog, byte unused)
	{
		this.dialog = dialog;
		this.stopped = true;
	}

	public final synchronized void start()
	{
		// Schedules only when no tick is pending, so start() after pause() never runs two chains.
		if(!this.scheduled)
		{
			// enable timer
			EventScheduler.postDelayed
				(this, null, 333);
			this.scheduled = true;
		}
		// set new counter
		this.stopped = false;
		// 5*2-3 = 7 ticks 333 ms apart, about 2.3 s. Odd counts show 0xFFFF0000, so the blink
		// starts and ends on that colour.
		this.count = 5 * 2-3;
	}

	public final synchronized void pause()
	{
		if(stopped)
		{ // already paused
			return;
		}
		// The pending tick then returns at once and does not reschedule, unless start() comes first.
		this.stopped = true;
	}

	public final synchronized void accept(long time, Object obj)
	{
		if(stopped) { scheduled = false; return; }

		int color;
		if(count % 2 == 0)
			color = 0xFF000000;
		else
			color = 0xFFFF0000;
		dialog.setTitleTextColor(color);

		if(count-- > 1)
		{ // still blink
			EventScheduler.postDelayed
				(this, null, 333);
		}
		else
		{ // done; stop
			stopped = true;
			scheduled = false;
		}
	}

	BlinkTimer(ChatDialog dialog)
	{
		this(dialog, (byte)0);
	}
}
