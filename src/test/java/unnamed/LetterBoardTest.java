/*
 * Each test gets a new visible board on the started phone, with "СЛОН Ы" spelled across the middle
 * row, row 2 of the five rows. The helper touch turns a row and column into a pixel event at that
 * cell's centre and routes it through the board. The tests check where a letter may be placed, how
 * taps or an altwi drag build the word, and how a cell animates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

import zenrotro.GameImages;
import zenrotro.Phone;
import zenrotro.Settings;

/**
 * Where a letter may go and how a word is picked on the board, by taps and, in altwi mode, by a
 * drag.
 */
public class LetterBoardTest {
    private LetterBoard board;

    @Before
    public void newBoard() {
        Phone.start();
        board = new LetterBoard(new Component(Phone.midlet.getMainCanvas()));
        board.setVisible(true);
        board.setMiddleRow("СЛОНЫ");
    }

    /**
     * Cells are taken as 60 pixels square from the board's origin, with the column giving x and
     * the row giving y; cell row 2, column 1 gets x 90, y 150.
     */
    private void touch(int type, int row, int column) {
        board.routeEvent(new Event(type, column * 60 + 30, row * 60 + 30));
    }

    @Test
    public void aLetterGoesOnlyIntoAnEmptyCellBesideALetter() {
        // (1,0) lies above С and (3,4) lies below Ы, both empty and next to a letter; (2,0)
        // already holds С; (0,0) touches no letter; -1 and column 5 fall off the five-by-five
        // board.
        assertTrue(board.canSelect(1, 0));
        assertTrue(board.canSelect(3, 4));
        assertFalse(board.canSelect(2, 0));
        assertFalse(board.canSelect(0, 0));
        assertFalse(board.canSelect(-1, 0));
        assertFalse(board.canSelect(1, 5));
        board.setLetter('К', 1, 0);
        // Once the turn is finished, К at (1,0) stays: (0,1) still touches no letter, while (0,0)
        // now lies above К.
        board.finishTurn(true, true);
        assertFalse(board.canSelect(0, 1));
        assertTrue(board.canSelect(0, 0));
    }

    @Test
    public void tapsPickNeighbouringCellsAndTheWordNeedsTheNewLetter() {
        Settings.setAltwi(false);
        board.setLetter('К', 1, 0);
        // The press on (1,0) right after О at (2,2) leaves the word as "О", since that cell is not
        // a neighbour; the word only counts as complete once the new letter К joins it.
        touch(Event.EVENT_PRESS, 2, 2);
        touch(Event.EVENT_PRESS, 1, 0);
        assertEquals("О", board.getWord());
        touch(Event.EVENT_PRESS, 2, 1);
        touch(Event.EVENT_PRESS, 2, 0);
        assertFalse(board.isComplete());
        touch(Event.EVENT_PRESS, 1, 0);
        assertEquals("ОЛСК", board.getWord());
        assertTrue(board.isComplete());
        // A turn finished with false takes the new letter back: the cell empties, the word clears
        // and the cell is selectable again.
        board.finishTurn(false, true);
        assertEquals(0, board.getCells()[1][0].getLetter());
        assertEquals("", board.getWord());
        assertTrue(board.canSelect(1, 0));
    }

    @Test
    public void inAltwiModeADragPicksTheWordAndAPressStartsAgain() {
        Settings.setAltwi(true);
        board.setLetter('К', 1, 0);
        // A press on С followed by a drag onto К gives "СК", which is complete because it holds
        // the new letter; a later press on Ы starts a new word.
        touch(Event.EVENT_PRESS, 2, 0);
        touch(Event.EVENT_DRAG, 1, 0);
        assertEquals("СК", board.getWord());
        assertTrue(board.isComplete());
        touch(Event.EVENT_PRESS, 2, 4);
        assertEquals("Ы", board.getWord());
        assertFalse(board.isComplete());
        // Altwi is a global setting, so it is reset for the other tests.
        Settings.setAltwi(false);
    }

    @Test
    public void aCellSetWhileAnimatingAnimatesToItsNextState() throws Exception {
        // The state is changed while the cell animates toward 1, then a new animation toward 3
        // starts; after a second the private stateImage field, read by reflection, must be
        // progress image 3.
        final AnimatedCell cell = board.getCells()[2][0];
        cell.animateTo(1);
        cell.setState(2);
        Thread.sleep(300);
        cell.animateTo(3);
        Thread.sleep(1000);
        final Field shown = AnimatedCell.class.getDeclaredField("stateImage");
        shown.setAccessible(true);
        assertSame(GameImages.getProgressImage(3), shown.get(cell));
    }
}
