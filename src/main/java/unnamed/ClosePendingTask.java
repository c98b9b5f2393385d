package unnamed;

/**
 * Scheduled task that closes all connections of a ConnectionManager.
 */
final class ClosePendingTask
	implements ValueCallback
{
	private final ConnectionManager owner;

	ClosePendingTask(ConnectionManager owner)
	{
		this.owner = owner;
	}

	public final void accept(long time, Object obj)
	{
		// The time and value are ignored.
		owner.closeAll();
	}
}
