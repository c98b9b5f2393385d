/*
 * Runs against the started phone, so the dictionary is loaded. The tests check dictionary lookups
 * and the user's words persisted under the "words" record, the result codes of checkWord and
 * playWord with the turns and scores they lead to, passes and the game end after twenty counted
 * moves, and the solver's moves checked cell by cell. ConfirmFilter players are driven by calling
 * playWord and passTurn directly.
 */
package zenrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.BoardGrid;
import unnamed.Component;
import unnamed.ConfirmFilter;
import unnamed.GameEndListener;
import unnamed.GameSession;
import unnamed.LetterBoard;
import unnamed.MenuEntry;
import unnamed.Point;
import unnamed.StringList;
import unnamed.ZenrotroSolver;

/**
 * The rules a game rests on: the dictionary, the checks of a word, the turns and the end, and the
 * bot's choice of a word.
 */
public class GameRulesTest {

    @BeforeClass
    public static void startPhone() {
        Phone.start();
    }

    @Test
    public void dictionaryFindsItsWordsAndKeepsTheUsersOwn() {
        // The first and last bot words must be in the dictionary, while the prefix "СЛО" must not.
        assertTrue(WordDictionary.isWord(WordDictionary.getBotWord(0)));
        assertTrue(WordDictionary.isWord(WordDictionary.getBotWord(WordDictionary.botWordCount() - 1)));
        assertTrue(WordDictionary.isWord("СЛОН"));
        assertFalse(WordDictionary.isWord("СЛО"));
        // Random words have five letters, the length of the middle row they start a board with.
        for (int i = 0; i < 20; i++) {
            final String word = WordDictionary.randomWord();
            assertEquals(5, word.length());
            assertTrue(WordDictionary.isWord(word));
        }
        WordDictionary.clearUserWords();
        // A refused word returns -1, a new word returns its index, 0 then 1, and a repeat returns
        // -1 again. The record holds each accepted word followed by a newline, in the order the
        // words were added.
        assertEquals(-1, WordDictionary.addUserWord("Ж"));
        assertEquals(-1, WordDictionary.addUserWord("ЁЖИК"));
        assertEquals(-1, WordDictionary.addUserWord("СЛОН"));
        assertEquals(0, WordDictionary.addUserWord("КРАКОЗЯБР"));
        assertEquals(-1, WordDictionary.addUserWord("КРАКОЗЯБР"));
        assertEquals(1, WordDictionary.addUserWord("МЯУМЯУ"));
        assertEquals("КРАКОЗЯБР\nМЯУМЯУ\n", RecordStorage.get("words", null));
        WordDictionary.clearUserWords();
        assertFalse(WordDictionary.containsUserWord("МЯУМЯУ"));
    }

    @Test
    public void wordsAreCheckedRepeatsFirstAndOnlyAcceptedOnesPassTheTurn() {
        WordDictionary.clearUserWords();
        WordDictionary.addUserWord("КРАКОЗЯБР");
        final ConfirmFilter first = new ConfirmFilter(new StoredEntry("А", false));
        final ConfirmFilter second = new ConfirmFilter(new StoredEntry("Б", true));
        final GameSession game = new GameSession(first, second, "СЛОН");
        // The codes are 3 for a word already in the game, here the starting word, 0 for a
        // dictionary word, 1 for a user word and 2 for an unknown word. СЛОН is in the dictionary
        // yet gets 3, so the repeat check comes first.
        assertEquals(3, game.checkWord("СЛОН"));
        assertEquals(0, game.checkWord("КОТ"));
        assertEquals(1, game.checkWord("КРАКОЗЯБР"));
        assertEquals(2, game.checkWord("КОТЪ"));

        // playWord returns the same codes. Code 2, or 3 for second's repeat of КОТ, keeps the
        // turn; code 0 passes it from first to second.
        assertEquals(2, first.playWord(new MenuEntry("КОТЪ", new Point[0])));
        assertTrue(game.getCurrentPlayer() == first);
        assertEquals(0, first.playWord(new MenuEntry("КОТ", new Point[0])));
        assertTrue(game.getCurrentPlayer() == second);
        assertEquals(3, second.playWord(new MenuEntry("КОТ", new Point[0])));
        assertEquals(1, second.playWord(new MenuEntry("КРАКОЗЯБР", new Point[0])));
        // Scores equal the lengths of the accepted words: 3 for КОТ and 9 for КРАКОЗЯБР.
        assertEquals(3, first.getScore());
        assertEquals(9, second.getScore());
        WordDictionary.clearUserWords();
    }

    @Test
    public void passesDoNotCountAndTheTwentiethMoveEndsTheGame() {
        final ConfirmFilter first = new ConfirmFilter(new StoredEntry("А", false));
        final ConfirmFilter second = new ConfirmFilter(new StoredEntry("Б", true));
        final GameSession game = new GameSession(first, second, "СЛОН");
        // A one-element array lets the listener count how many times the game end fires.
        final int[] ends = { 0 };
        game.addGameEndListener(new GameEndListener() {
            public void onGameEnd() {
                ends[0]++;
            }
        });
        // A pass hands the turn over but leaves the move count at 0.
        first.passTurn();
        assertEquals(0, game.getMoveCount());
        assertTrue(game.getCurrentPlayer() == second);
        // Twenty accepted bot words, taken seven apart in the list so none repeats; the end must
        // not fire before the twentieth and must fire exactly once after it.
        for (int i = 0; i < 20; i++) {
            final ConfirmFilter player = (ConfirmFilter) game.getCurrentPlayer();
            assertEquals(0, ends[0]);
            assertEquals(0, player.playWord(new MenuEntry(WordDictionary.getBotWord(i * 7), new Point[0])));
        }
        assertEquals(20, game.getMoveCount());
        assertEquals(1, ends[0]);
    }

    @Test
    public void botPutsOneNewLetterNextToTheLettersAndPlaysAnUnusedWord() {
        // The board has only the middle row filled. Over three rounds the level-2 solver gets the
        // same grid and a used list that grows by each word it played, so every round needs a new
        // word.
        final LetterBoard board = new LetterBoard(new Component(Phone.midlet.getMainCanvas()));
        board.setMiddleRow("СЛОНЫ");
        final StringList used = new StringList();
        final java.util.Vector words = new java.util.Vector();
        used.setItems(words);
        final BoardGrid grid = new BoardGrid(board);
        for (int round = 0; round < 3; round++) {
            final MenuEntry move = new ZenrotroSolver(grid, used, 2).solve();
            assertNotNull(move);
            final Point[] cells = move.getItems();
            // A move has one cell per letter, spells a bot word and does not repeat a used word.
            assertEquals(move.getTitle().length(), cells.length);
            assertTrue(WordDictionary.isBotWord(move.getTitle()));
            assertFalse(words.contains(move.getTitle()));
            // A cell with a letter must hold that position's letter. Exactly one cell must be
            // empty, the new letter; each cell is one step up, down, left or right of the one
            // before; and no cell repeats.
            int blanks = 0;
            for (int i = 0; i < cells.length; i++) {
                if (grid.getCharAtCell(cells[i]) == 0) blanks++;
                else assertEquals(grid.getCharAtCell(cells[i]), move.getTitle().charAt(i));
                if (i > 0) {
                    assertEquals(1, Math.abs(cells[i].x - cells[i - 1].x) + Math.abs(cells[i].y - cells[i - 1].y));
                }
                for (int j = 0; j < i; j++) assertFalse(cells[i].x == cells[j].x && cells[i].y == cells[j].y);
            }
            assertEquals(1, blanks);
            words.addElement(move.getTitle());
        }
    }
}
