/*
 * This phone runs in the test JVM through the Phone helpers, and a second phone runs PeerPhone in
 * a child JVM. The test drives that JVM with one text command per line on its input and takes the
 * first output line starting with ">> " as the answer. The first test plays a whole Bluetooth
 * game: this phone waits and the peer invites, is refused and then accepted; both phones then
 * play, confirm a word, chat and leave. The second test calls ConnectionManager.handleRequest
 * directly with a failed link followed by a live one.
 */
package zenrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zenrotro.Phone.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.Writer;

import org.junit.After;
import org.junit.Test;

import unnamed.ConnectionManager;

/**
 * A game over Bluetooth between this phone, which waits, and a second phone in a JVM of its own,
 * which invites it; both on BlueCove's emulated radio, hosted by this JVM.
 */
public class BluetoothGameTest {
    /**
     * The child process and its UTF-8 streams are set by startPeer; stopPeer ends the process
     * after each test.
     */
    private Process peer;
    private Writer toPeer;
    private BufferedReader fromPeer;

    @After
    public void stopPeer() {
        // peer stays null in a test that never starts the second phone, such as the failed-link
        // test.
        if (peer != null) peer.destroy();
    }

    /**
     * Sends a command to the second phone and returns its answer.
     */
    private String peer(String command) throws Exception {
        toPeer.write(command + "\n");
        toPeer.flush();
        // Output without the ">> " marker is skipped, including the child's error stream, which is
        // merged in. An answer starting with ">> failed" fails the test with the command and the
        // line, and the end of the stream means the child exited.
        for (String line; (line = fromPeer.readLine()) != null;) {
            if (line.startsWith(">> ")) {
                assertTrue(command + ": " + line, !line.startsWith(">> failed"));
                return line.substring(3);
            }
        }
        throw new IllegalStateException("the second phone ended");
    }

    private void startPeer() throws Exception {
        // Under Maven Surefire the class path property holds the test classes, so the child can
        // load PeerPhone; otherwise the JVM's own class path is used.
        final String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // The child gets its own user.home, so whatever it keeps under the home folder stays apart
        // from this phone's files.
        peer = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Duser.home=" + new File(System.getProperty("user.home"), "peer").getPath(),
            "-Djava.awt.headless=true", "-Dbluecove.stack=emulator", "-Dbluecove.emu.rmiRegistry=false",
            "-cp", classPath, PeerPhone.class.getName()).redirectErrorStream(true).start();
        toPeer = new OutputStreamWriter(peer.getOutputStream(), "UTF-8");
        fromPeer = new BufferedReader(new InputStreamReader(peer.getInputStream(), "UTF-8"));
        // Blocks until the child reports ">> ready"; a null line means it exited first.
        for (String line; !">> ready".equals(line = fromPeer.readLine());) {
            if (line == null) throw new IllegalStateException("the second phone did not start");
        }
    }

    /**
     * The five rows of this phone's board are joined by "/", the same form the peer's "board"
     * command answers with.
     */
    private static String board() {
        return row(0) + "/" + row(1) + "/" + row(2) + "/" + row(3) + "/" + row(4);
    }

    /**
     * The condition is polled until the game's move count equals moves and both boards match;
     * checked exceptions from peer are wrapped because holds cannot throw them.
     */
    private void sameBoards(final int moves) {
        waitFor("the same board on both phones after " + moves + " moves", new Condition() {
            public boolean holds() {
                try {
                    return GameScreen.getGame(game()).getMoveCount() == moves && board().equals(peer("board"));
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }

    @Test
    public void job09InvitationMovesWordConfirmationChatAndLeaving() throws Exception {
        // This phone names its player Аня, chooses Bluetooth and waits, showing the waiting text
        // before the second phone starts.
        start();
        press("Начать игру");
        press("Игрок 1");
        type("Аня");
        press("По Bluetooth");
        press("Ожидать подключения");
        press("Начать игру");
        waitForText("Ожидание приглашения...");

        startPeer();
        peer("press Начать игру");
        peer("press Игрок 1");
        peer("type Боб");
        peer("press По Bluetooth");
        peer("press Начать игру");
        // The peer's search list has to show Аня before the pause and the pick.
        peer("text Аня");
        // The search goes on every two seconds and keeps a phone that still waits.
        pause(5000);
        peer("pick Аня");
        peer("press Пригласить");
        // The first invitation is refused and the peer sees the refusal; the second invitation is
        // accepted.
        waitForText("Боб приглашает вас в игру");
        press("Отказать");
        peer("text Аня отказалась.");
        peer("press ОК");
        peer("pick Аня");
        peer("press Пригласить");
        waitForText("Боб приглашает вас в игру");
        press("Принять");

        // The invited phone moves first; both boards start with its word.
        waitFor("the game", new Condition() {
            // The game counts as started once the root is a GameScreen and the keyboard accepts
            // input.
            public boolean holds() {
                return root() instanceof GameScreen && keyboardReady();
            }
        });
        // Mode 2 is the Bluetooth game; JobsTest sees 0 for a local game and 1 for a game with the
        // bot.
        assertEquals(2, GameScreen.getMode(game()));
        peer("text Ходит Аня");
        assertEquals(board(), peer("board"));
        play(findMove());
        sameBoards(1);

        // A word that only the inviting phone's player vouches for goes to this phone to confirm.
        peer("unknown");
        // The peer's "unknown" command plays a word the dictionary lacks; this phone first answers
        // Нет, so the peer sees the refusal, then Да, so the move counts and the word lands in
        // this phone's user words.
        peer("text Нет такого слова!");
        peer("press Добавить");
        peer("text Ожидание подтверждения правильности слова...");
        waitForText("Соперник спрашивает, существует ли слово");
        press("Нет");
        peer("text Соперник не принял слово!");
        peer("press Добавить");
        waitForText("Соперник спрашивает, существует ли слово");
        press("Да");
        sameBoards(2);
        assertEquals(1, WordDictionary.userWordCount());

        // The tap at 220,85 from the chat dialog's corner comes before typing the message.
        toggleChat();
        final unnamed.Rect chat = find(unnamed.ChatDialog.class).getAbsoluteBounds();
        tap(chat.x + 220, chat.y + 85);
        type("Привет");
        press("Отправить");
        // The message typed here must appear on the peer between its two chat commands.
        peer("chat");
        peer("text Аня> Привет");
        peer("chat");

        // The peer leaves through its game menu, and this phone shows that the opponent left.
        peer("menu Выход в меню");
        peer("press Да");
        waitForText("Соперник покинул игру.");
        press("В меню");
        waitForMainMenu();
    }

    /**
     * An invitation whose link already failed is closed, and the next one to arrive is shown.
     */
    @Test
    public void job09AnInvitationOnAFailedLinkGivesWayToTheNext() throws Exception {
        start();
        // Two invitations go straight to a new manager; the first one's input throws on every read
        // and on available.
        final ConnectionManager manager = new ConnectionManager(root());
        final ByteArrayOutputStream toFailed = new ByteArrayOutputStream();
        manager.handleRequest(new StoredEntry("Боб", true), null, new DataInputStream(new InputStream() {
            public int read() throws IOException {
                throw new IOException("link lost");
            }

            public int available() throws IOException {
                throw new IOException("link lost");
            }
        }), new DataOutputStream(toFailed));
        // The second link's piped input never receives data, so that link stays open while its
        // invitation shows.
        manager.handleRequest(new StoredEntry("Вика", true), null,
            new DataInputStream(new PipedInputStream(new PipedOutputStream())),
            new DataOutputStream(new ByteArrayOutputStream()));
        waitForText("Вика приглашает вас в игру");
        // The test pins the first byte written to the failed link, which shows that the manager
        // answered it.
        assertEquals(8, toFailed.toByteArray()[0]);
        press("Отказать");
        waitForMainMenu();
    }
}
