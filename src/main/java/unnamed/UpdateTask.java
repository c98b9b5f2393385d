package unnamed;

/**
 * Scheduled callback that finishes its task's battle session; time and data are ignored.
 */
final class UpdateTask implements ValueCallback { 

	private final SolverTask task;
	
	UpdateTask(SolverTask taskOwner) {
		task = taskOwner;
	}
	
	public final void accept(long time, Object data) {
		BattleScreen.finish(SolverTask.getSession(task));
	}
}
