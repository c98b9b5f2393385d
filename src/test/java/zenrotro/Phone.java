/*
 * Runs the MIDlet in a headless MicroEmulator host and drives it the way a player does. start must
 * run first: it launches the host, waits for the main menu, and fills the shared midlet and
 * display fields that the tap, drag and type helpers use. Queries walk the visible, on-screen
 * component tree from the canvas's current root through collect, which button, find and texts all
 * build on. Every action waits through waitFor, which polls a condition until it holds or fails
 * the test after 30 seconds. press, place, pick and play combine these waits and taps into whole
 * moves on the game screen.
 */
package zenrotro;

import static org.junit.Assert.fail;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.BlinkingLetter;
import unnamed.BoardGrid;
import unnamed.ChatDialog;
import unnamed.Component;
import unnamed.GameMenu;
import unnamed.ListView;
import unnamed.MenuEntry;
import unnamed.Point;
import unnamed.Rect;
import unnamed.RoundButton;
import unnamed.StringList;
import unnamed.TextArea;
import unnamed.TextLabel;
import unnamed.ZenrotroSolver;

/**
 * Runs the MIDlet in MicroEmulator's headless host in this JVM, 640x360 with JSR-75 files, and
 * uses it as a player does: taps on the canvas, text typed into the host's text box.
 */
public final class Phone {
    /**
     * Null until start finishes; start returns at once when it is already set, so the host is
     * launched at most once per JVM.
     */
    public static ZenrotroMIDlet midlet;
    /**
     * Entry point for the pointer events and commands that tap, drag and type send, so these need
     * start to have run.
     */
    static DisplayAccess display;

    interface Condition {
        boolean holds();
    }

    public static synchronized void start() {
        if (midlet != null) return;
        // The host runs on a daemon thread so that it does not keep the JVM alive once the tests
        // end.
        final Thread host = new Thread(new Runnable() {
            public void run() {
                Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "640",
                    "360", "--impl", "org.microemu.cldc.file.FileSystem", "zenrotro.ZenrotroMIDlet" });
            }
        });
        host.setDaemon(true);
        host.start();
        waitFor("the main menu", new Condition() {
            public boolean holds() {
                final ZenrotroMIDlet m = ZenrotroMIDlet.getInstance();
                // The null checks come first because onMainMenu dereferences the menus and the
                // world layer without checking them.
                return m != null && m.getMenus() != null && m.getMenus().getWorldLayer() != null
                    && onMainMenu();
            }
        });
        midlet = ZenrotroMIDlet.getInstance();
        display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    static MainScreen menus() {
        return ZenrotroMIDlet.getInstance().getMenus();
    }

    static boolean onMainMenu() {
        final Rect world = menus().getWorldLayer().getBounds();
        // The world layer is shifted by minus the shown screen's position, as waitForScreen shows,
        // so this holds when the screen at (640, 360) is in view, no scroll is running, and the
        // menus are the canvas root.
        return world.x == -640 && world.y == -360 && !MainScreen.getScroller(menus()).isRunning()
            && root() == menus();
    }

    static void waitForMainMenu() {
        waitFor("the main menu", new Condition() {
            public boolean holds() {
                return onMainMenu();
            }
        });
    }

    static Component root() {
        return ZenrotroMIDlet.getInstance().getMainCanvas().getCurrent();
    }

    static void waitFor(String what, Condition condition) {
        // Polls every 50 ms. A condition may pause itself (press, toggleChat), so each poll can
        // take longer, and the deadline is checked only after a false result. On timeout, fail
        // throws an AssertionError whose message lists the texts now on screen.
        final long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) fail("waited in vain for " + what + "; the screen shows " + texts());
            pause(50);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ex) {
            // Turns an interrupt into an unchecked exception so that callers need no throws
            // clause.
            throw new IllegalStateException(ex);
        }
    }

    static void tap(int x, int y) {
        display.pointerPressed(x, y);
        display.pointerReleased(x, y);
        // Gives the MIDlet time to handle the release before the next action.
        pause(100);
    }

    static void drag(int[][] points) {
        // The array needs at least one point: the first is pressed, the others are dragged to 60
        // ms apart, and the last is also where the release happens. With one point this is a plain
        // press and release.
        display.pointerPressed(points[0][0], points[0][1]);
        for (int i = 1; i < points.length; i++) {
            pause(60);
            display.pointerDragged(points[i][0], points[i][1]);
        }
        pause(60);
        display.pointerReleased(points[points.length - 1][0], points[points.length - 1][1]);
        pause(100);
    }

    /**
     * Taps the centre of the enabled button with this caption on the screen, once it rests.
     */
    static void press(final String caption) {
        waitFor("a button \"" + caption + "\"", new Condition() {
            public boolean holds() {
                final RoundButton button = button(caption);
                if (button == null || !button.isEnabled()) return false;
                final Rect before = button.getAbsoluteBounds();
                // Compares the bounds 120 ms apart, so a button that is still sliding is not
                // tapped yet.
                pause(120);
                final Rect after = button.getAbsoluteBounds();
                return before.x == after.x && before.y == after.y;
            }
        });
        final Rect b = button(caption).getAbsoluteBounds();
        tap(b.x + b.width / 2, b.y + b.height / 2);
    }

    static RoundButton button(String caption) {
        final Vector found = new Vector();
        collect(root(), found);
        RoundButton match = null;
        for (int i = 0; i < found.size(); i++) {
            final Object c = found.elementAt(i);
            // When several buttons share the caption, the last one in collect's order wins, so a
            // child is chosen over its parent. The result is null when nothing matches.
            if (c instanceof RoundButton && caption.equals(((RoundButton) c).getCaption())) match = (RoundButton) c;
        }
        return match;
    }

    /**
     * Every text drawn on the screen now: labels, text areas, captions and list rows.
     */
    static String texts() {
        final Vector found = new Vector();
        // Guarded so that waitFor's failure message can be built even before the MIDlet exists;
        // the result is then empty.
        if (ZenrotroMIDlet.getInstance() != null && root() != null) collect(root(), found);
        final StringBuffer all = new StringBuffer();
        for (int i = 0; i < found.size(); i++) {
            final Object c = found.elementAt(i);
            // Each text ends in '|', so a caller can match a whole entry with text + "|".
            if (c instanceof TextLabel) all.append(((TextLabel) c).getText()).append('|');
            if (c instanceof TextArea) all.append(((TextArea) c).getText()).append('|');
            if (c instanceof RoundButton) all.append(((RoundButton) c).getCaption()).append('|');
            if (c instanceof ListView) {
                for (int j = 0; j < ((ListView) c).getItemCount(); j++) all.append(((ListView) c).getItem(j)).append('|');
            }
        }
        return all.toString();
    }

    static void waitForScreen(final Component screen) {
        waitFor("the menus on " + screen, new Condition() {
            public boolean holds() {
                final Rect world = menus().getWorldLayer().getBounds();
                // A screen's bounds are its place in the world layer, so the layer rests at the
                // negated coordinates when that screen fills the display.
                return world.x == -screen.getBounds().x && world.y == -screen.getBounds().y
                    && !MainScreen.getScroller(menus()).isRunning();
            }
        });
    }

    static void waitForText(final String text) {
        waitFor("the text \"" + text + "\"", new Condition() {
            public boolean holds() {
                return texts().indexOf(text) != -1;
            }
        });
    }

    /**
     * Visible components lying on the screen, parents before children.
     */
    private static void collect(Component c, Vector found) {
        // A hidden component is skipped along with all of its children.
        if (!c.isVisible()) return;
        final Rect b = c.getAbsoluteBounds();
        // Drops a component that lies wholly off the 640x360 display, children included. For
        // example, x = 640 or a right edge at 0 (x = -100, width 100) is dropped.
        if (b.x >= 640 || b.y >= 360 || b.x + b.width <= 0 || b.y + b.height <= 0) return;
        found.addElement(c);
        for (int i = 0; i < c.getChildCount(); i++) collect(c.getChild(i), found);
    }

    static Component find(Class type) {
        final Vector found = new Vector();
        collect(root(), found);
        // Scans backwards, so the last component collected is returned first: a child before its
        // parent, a later sibling before an earlier one. Returns null when none matches.
        for (int i = found.size() - 1; i >= 0; i--) {
            if (type.isInstance(found.elementAt(i))) return (Component) found.elementAt(i);
        }
        return null;
    }

    /**
     * Types the text into the host's text box and confirms it with OK.
     */
    static void type(String text) {
        waitFor("the text box", new Condition() {
            public boolean holds() {
                return Display.getDisplay(midlet).getCurrent() instanceof TextBox;
            }
        });
        final TextBox box = (TextBox) Display.getDisplay(midlet).getCurrent();
        box.setString(text);
        // Sends an OK command for the box through the emulator's display access, as if the player
        // had confirmed, then waits until the main canvas is shown again.
        display.commandAction(new Command("OK", Command.OK, 0), box);
        waitFor("the canvas back", new Condition() {
            public boolean holds() {
                return Display.getDisplay(midlet).getCurrent() == midlet.getMainCanvas();
            }
        });
    }

    /**
     * Waits until the menus stop sliding.
     */
    static void rest() {
        waitFor("the menus at rest", new Condition() {
            public boolean holds() {
                return !MainScreen.getScroller(menus()).isRunning();
            }
        });
    }

    static void pickRow(ListView list, String item) {
        rest();
        int row = -1;
        for (int i = 0; i < list.getItemCount(); i++) {
            // Takes the last row with this exact text and fails the test when none has it.
            if (list.getItem(i).toString().equals(item)) row = i;
        }
        if (row == -1) fail("no row " + item + " in " + texts());
        final Rect b = list.getAbsoluteBounds();
        // Taps 20 px in from the left, in the middle of the row, counted from the first visible
        // row. For example, with a row height of 40, top index 2 and row 5, y = b.y + 3*40 + 20 =
        // b.y + 140.
        tap(b.x + 20, b.y + (row - list.getTopIndex()) * list.getRowHeight() + list.getRowHeight() / 2);
    }

    // The game screen.

    static GameScreen game() {
        // Throws ClassCastException when the current root is not a game screen.
        return (GameScreen) root();
    }

    static char letterAt(int row, int column) {
        return GameScreen.getBoard(game()).getCells()[row][column].getLetter();
    }

    static String row(int row) {
        final StringBuffer letters = new StringBuffer();
        for (int column = 0; column < 5; column++) {
            final char c = letterAt(row, column);
            // An empty cell holds char 0 and shows as '.'; a row whose only letter sits in the
            // middle reads as two dots, the letter, then two dots.
            letters.append(c == 0 ? '.' : c);
        }
        return letters.toString();
    }

    static void tapCell(int row, int column) {
        final Rect b = GameScreen.getBoard(game()).getAbsoluteBounds();
        // Cells are 60 px squares, tapped at their centre: row 2, column 3 gives (b.x + 210, b.y +
        // 150).
        tap(b.x + column * 60 + 30, b.y + row * 60 + 30);
    }

    static void tapKey(char letter) {
        final int i = letter - 'А';
        final Rect b = GameScreen.getKeyboard(game()).getAbsoluteBounds();
        // Keys are 50 px squares in rows of six, 3 px in from the keyboard's edge, indexed from
        // 'А'. For example, index 7 is column 1, row 1, tapped at (b.x + 78, b.y + 78).
        tap(b.x + 3 + (i % 6) * 50 + 25, b.y + 3 + (i / 6) * 50 + 25);
    }

    static boolean keyboardReady() {
        return GameScreen.getKeyboard(game()).isEnabled();
    }

    /**
     * Puts the letter into the cell from the keyboard, once the keyboard is in place.
     */
    static void place(final char letter, final int row, final int column) {
        waitFor("the keyboard, uncovered", new Condition() {
            public boolean holds() {
                final Rect menu = find(GameMenu.class).getBounds();
                // The game menu's bottom edge must sit at y 50 or higher, so that it does not
                // cover the keys being tapped.
                return keyboardReady() && menu.y + menu.height <= 50;
            }
        });
        tapKey(letter);
        waitFor("the letter over its key", new Condition() {
            public boolean holds() {
                final BlinkingLetter tile = GameScreen.getTileLayer(game()).getActiveTile();
                return tile != null && tile.getLetter() == letter;
            }
        });
        // The cell is tapped only after the active tile carries the letter, so the tap places that
        // letter.
        tapCell(row, column);
    }

    /**
     * Picks the word's cells one tap each, with altwi off.
     */
    static void pick(Point[] cells) {
        waitFor("the command bar", new Condition() {
            public boolean holds() {
                // A visible command bar with the keyboard disabled means the new letter is in its
                // cell and cells can be picked.
                return GameScreen.getCommandBar(game()).isVisible() && !GameScreen.getKeyboard(game()).isEnabled();
            }
        });
        pause(300);
        for (int i = 0; i < cells.length; i++) {
            // Point.x is the row and Point.y is the column, matching tapCell(row, column).
            tapCell(cells[i].x, cells[i].y);
            pause(80);
        }
    }

    /**
     * A word for the player to move, found by the game's own solver at its strongest level; null
     * when it finds none.
     */
    static MenuEntry findMove() {
        // An opponent's letter may still fly to its cell; each counted move leaves one letter.
        waitFor("the board at rest", new Condition() {
            public boolean holds() {
                // Counts the non-empty cells, which must be five plus the move count. For example,
                // after 3 moves 8 letters are on the board.
                return (row(0) + row(1) + row(2) + row(3) + row(4)).replace(".", "").length()
                    == 5 + GameScreen.getGame(game()).getMoveCount();
            }
        });
        final StringList used = new StringList();
        // The words already played are passed in so that the solver does not offer them again.
        used.setItems(GameScreen.getGame(game()).getWords());
        return new ZenrotroSolver(new BoardGrid(GameScreen.getBoard(game())), used, 2).solve();
    }

    /**
     * Plays the word as a player does: its new letter from the keyboard, then its cells, then
     * "Готово".
     */
    static void play(MenuEntry move) {
        final Point[] cells = move.getItems();
        int blank = 0;
        while (letterAt(cells[blank].x, cells[blank].y) != 0) blank++;
        place(move.getTitle().charAt(blank), cells[blank].x, cells[blank].y);
        pick(cells);
        press("Готово");
    }

    /**
     * Opens or closes the chat by its title, which sits at the chat's top right.
     */
    static void toggleChat() {
        final Rect chat = find(ChatDialog.class).getAbsoluteBounds();
        // Taps 100 px left of the chat's right edge and 20 px below its top.
        tap(chat.x + chat.width - 100, chat.y + 20);
        waitFor("the chat at rest", new Condition() {
            public boolean holds() {
                final int y = find(ChatDialog.class).getBounds().y;
                pause(150);
                // y is read twice, 150 ms apart, and must be stable and at 60 or 320, the two
                // places the chat rests.
                return y == find(ChatDialog.class).getBounds().y && (y == 60 || y == 320);
            }
        });
    }

    /**
     * Puts a hard sign under the first letter of the middle row and plays the two letters, which
     * the dictionary lacks.
     */
    static void playUnknownWord() {
        // Uses row 3 when its first cell is empty, otherwise row 1, so the new letter lands
        // directly below or above cell (2, 0).
        final int row = letterAt(3, 0) == 0 ? 3 : 1;
        place('Ъ', row, 0);
        // The word runs from the middle row's first cell to the new letter.
        pick(new Point[] { new Point(2, 0), new Point(row, 0) });
        press("Готово");
    }

    /**
     * Opens the in-game menu by its title, which hangs at the menu's bottom right, and presses the
     * item.
     */
    static void openGameMenuAndPress(String caption) {
        final Rect menu = find(GameMenu.class).getAbsoluteBounds();
        // Taps 60 px left of the menu's right edge and 20 px above its bottom, then waits for the
        // item's button to come to rest before pressing it.
        tap(menu.x + menu.width - 60, menu.y + menu.height - 20);
        press(caption);
    }
}
