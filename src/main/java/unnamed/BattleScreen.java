/*
 * An InputBuffer that holds a ZenrotroSolver built from the given board, dictionary and level;
 * takeTurn starts a new thread running SolverTask on this object.
 */
package unnamed;

import zenrotro.StoredEntry;

public final class BattleScreen extends InputBuffer {
   ZenrotroSolver solver;

   public BattleScreen(BoardGrid grid, StringList dictionary, int level) {
      super(new StoredEntry("R2D2", true));
      this.solver = new ZenrotroSolver(grid, dictionary, level);
   }

   protected final void takeTurn() {
      (new Thread(new SolverTask(this))).start();
   }
}
