package unnamed;

/**
 * Scheduled task that closes all connections of a ConnectionManager.
 */
final class ReloadTask
	implements ValueCallback
{
	private final ConnectionManager owner;

	ReloadTask(ConnectionManager owner)
	{
		this.owner = owner;
	}

	public final void accept(long time, Object obj)
	{
		// The time and value are ignored.
		owner.closeAll();
	}
}
