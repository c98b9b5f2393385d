package unnamed;

/**
 * Scheduled callback by which its task's bot, having found no word, skips its turn; time and data
 * are ignored.
 */
final class UpdateTask implements ValueCallback { 

	private final SolverTask task;
	
	UpdateTask(SolverTask taskOwner) {
		task = taskOwner;
	}
	
	public final void accept(long time, Object data) {
		SolverTask.getSession(task).notifyPass();
	}
}
