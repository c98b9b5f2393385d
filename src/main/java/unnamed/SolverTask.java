package unnamed;

final class SolverTask implements Runnable {
   private final BattleScreen screen;

   SolverTask(BattleScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      try {
         // Waits one second before solving. An interrupt only cuts the wait short.
         Thread.sleep(1000L);
      } catch (InterruptedException e) {
         ;
      }

      MenuEntry solution;
      // The result goes back through EventScheduler: BotMoveTask with the move, or UpdateTask with null
      // when solve() finds nothing.
      if((solution = this.screen.solver.solve()) != null) {
         EventScheduler.post(new BotMoveTask(this), solution);
      } else {
         EventScheduler.post(new UpdateTask(this), null);
      }
   }

   static BattleScreen getSession(SolverTask task) {
      return task.screen;
   }
}
