/*
 * Scheduled callback that casts the posted data to MenuEntry and has the SolverTask's session
 * process it.
 */
package unnamed;

final class BotMoveTask implements ValueCallback {

	private final SolverTask task;
	
	BotMoveTask(SolverTask taskOwner) {
		task = taskOwner;
	}
	
	public final void accept(long time, Object data) {
		SolverTask.getSession(task).process((MenuEntry) data);
	}
}
