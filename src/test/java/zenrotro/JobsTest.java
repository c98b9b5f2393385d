/*
 * All tests share one started MIDlet and run in name order, job01 to job10, each going through the
 * screens as a player would. Most return to the main menu so the next test starts there, while
 * settings, lobby names and the user dictionary carry over in the record store. playToTheEnd
 * finishes a local or bot game through the solver, falling back on addWordAtFreeCell, and job10
 * exits the MIDlet, so it has to run last.
 */
package zenrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zenrotro.Phone.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import unnamed.ListView;
import unnamed.MenuEntry;
import unnamed.Point;
import unnamed.SessionListener;

/**
 * The jobs a player does on one phone, each through the running MIDlet's screens, in the order a
 * player meets them; the exit comes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

    @BeforeClass
    public static void startPhone() {
        // Starts the MIDlet once for the whole class, so every test sees the state left by the
        // tests before it.
        start();
    }

    @Test
    public void job01StartLoadsEverythingAndResumesWhereItPaused() throws Exception {
        // Loading has finished, with more than 10000 bot words and a background image. Pausing and
        // restarting through the emulator's bridge finds mainCanvas already set, so startApp only
        // shows the same canvas again and the main menu stays at the root.
        assertTrue(WordDictionary.isLoaded());
        assertTrue(WordDictionary.botWordCount() > 10000);
        assertNotNull(GameImages.getBackgroundImage());
        assertTrue(texts().indexOf("Начать игру|Настройки|Правила|Об авторах|Выход") != -1);
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        assertTrue(root() == menus());
        assertTrue(Display.getDisplay(midlet).getCurrent() == midlet.getMainCanvas());
    }

    @Test
    public void job02RulesWalkSixPagesBackAndForth() {
        // The help has six pages, 0 to 5. The last one has no Дальше button, and Назад from it
        // goes back to page 4.
        press("Правила");
        waitForScreen(MainScreen.getHelpPages(menus())[0]);
        assertTrue(texts().indexOf("Балда") != -1);
        for (int page = 1; page < 6; page++) {
            press("Дальше");
            waitForScreen(MainScreen.getHelpPages(menus())[page]);
        }
        assertTrue(button("Дальше") == null);
        press("Назад");
        waitForScreen(MainScreen.getHelpPages(menus())[4]);
        assertTrue(texts().indexOf("Слова в одной игре повторяться не могут") != -1);
        press("Назад в меню");
        waitForMainMenu();
    }

    @Test
    public void job03AboutShowsCreditsAndVersion() {
        press("Об авторах");
        // The about screen must show the version string and a credit line.
        waitForText("Версия 1.59");
        assertTrue(texts().indexOf("Петров Иван") != -1);
        press("Назад в меню");
        waitForMainMenu();
    }

    @Test
    public void job04SettingsTogglesAreKeptInTheRecordStore() {
        press("Настройки");
        final boolean altwi = Settings.isAltwi();
        final boolean vibration = Settings.isVibration();
        press("Выбор слова ведением по полю");
        press("Вибрация");
        waitFor("both settings changed", new Condition() {
            public boolean holds() {
                return Settings.isAltwi() != altwi && Settings.isVibration() != vibration;
            }
        });
        assertEquals(altwi ? "0" : "1", RecordStorage.get("altwi", null));
        Settings.load();
        assertEquals(!altwi, Settings.isAltwi());
        assertEquals(!vibration, Settings.isVibration());
        press("Выбор слова ведением по полю");
        press("Вибрация");
        waitFor("both settings back", new Condition() {
            public boolean holds() {
                return Settings.isAltwi() == altwi && Settings.isVibration() == vibration;
            }
        });
        press("Назад в меню");
    }

    @Test
    public void job05UserDictionaryAddsClearsExportsAndImports() throws IOException {
        // Empty input adds no word, and a word typed in lower case is kept in upper case.
        press("Настройки");
        press("Словарь");
        press("Добавить слово");
        type("");
        assertEquals(0, WordDictionary.userWordCount());
        press("Добавить слово");
        type("кракозябр");
        assertTrue(WordDictionary.containsUserWord("КРАКОЗЯБР"));

        press("Экспорт словаря");
        // Root "c/" of the emulator's file system lives under the user's home at
        // .microemulator/filesystem/c. The old file is deleted so that the first export does not
        // meet the overwrite question.
        pickRow((ListView) find(ListView.class), "c/");
        final File folder = new File(System.getProperty("user.home"), ".microemulator/filesystem/c");
        final File exported = new File(folder, "slova.txt");
        exported.delete();
        waitForText("..");
        tap(325, 330); // the file name field
        type("slova.txt");
        press("Экспорт");
        waitForText("Файл сохранён.");
        // The export is UTF-8 with a byte order mark and one lower-case word per line; exporting
        // again to the same name asks before replacing the file.
        assertEquals("\uFEFFкракозябр\n", read(exported));
        press("ОК");
        press("Экспорт");
        waitForText("Файл с именем slova.txt уже существует. Заменить его?");
        press("Да");
        waitForText("Файл сохранён.");
        press("ОК");
        press("Назад");

        // One word is known to the dictionary, one to the user's words, one is a single letter.
        final FileOutputStream out = new FileOutputStream(new File(folder, "import.txt"));
        // Of the five words only барабулькин and мяумяу are new, which gives the two added words
        // and three user words in all.
        out.write("Слон, кракозябр; ж\nбарабулькин мяумяу".getBytes("UTF-8"));
        out.close();
        press("Импорт словаря");
        pickRow((ListView) find(ListView.class), "import.txt");
        press("Импорт");
        waitForText("Добавлено 2 слова.");
        assertTrue(WordDictionary.containsUserWord("МЯУМЯУ"));
        assertEquals(3, WordDictionary.userWordCount());
        press("ОК");
        press("Назад");

        // Нет keeps all three words; Да empties the dictionary and leaves the "words" record
        // empty.
        press("Очистить словарь");
        waitForText("Вы уверены, что хотите очистить словарь?");
        press("Нет");
        assertEquals(3, WordDictionary.userWordCount());
        press("Очистить словарь");
        press("Да");
        waitFor("an empty user dictionary", new Condition() {
            public boolean holds() {
                return WordDictionary.userWordCount() == 0;
            }
        });
        assertEquals("", RecordStorage.get("words", null));
        press("Назад");
        press("Назад в меню");
    }

    private static String read(File file) throws IOException {
        final byte[] data = new byte[(int) file.length()];
        final FileInputStream in = new FileInputStream(file);
        in.read(data);
        in.close();
        return new String(data, "UTF-8");
    }

    @Test
    public void job06LobbyKeepsNamesAndGendersAndStartsTheChosenMode() {
        // The typed name is kept under "pname1". The tap at 600,160 changes the second player's
        // gender, as the wait for "pgender2" to become "m" shows.
        press("Начать игру");
        press("Игрок 1");
        type("Аня");
        assertEquals("Аня", RecordStorage.get("pname1", null));
        tap(600, 160);
        waitFor("the second player's gender saved", new Condition() {
            public boolean holds() {
                return "m".equals(RecordStorage.get("pgender2", null));
            }
        });
        // The bot level is set to Сложный and read back as 2 before the mode is switched to a
        // local game.
        press("С ботом");
        press("Сложный");
        assertEquals(2, LobbyScreen.getOpponentAgent((LobbyScreen) find(LobbyScreen.class)).selectedLevel());
        press("Локально");
        press("Начать игру");
        waitFor("a local game", new Condition() {
            public boolean holds() {
                return root() instanceof GameScreen && GameScreen.getMode(game()) == 0;
            }
        });
        // Either player may move first, so the first player is Аня or the default name of the
        // second player.
        final String first = GameScreen.getGame(game()).getPlayer(0).getInfo().getValue();
        assertTrue(first.equals("Аня") || first.equals("Игрок 2"));
    }

    @Test
    public void job07LocalGameChecksWordsAndEndsWithTheResult() {
        // Row 2 holds the start word, and turn keeps the move count before this test's moves.
        final String start = row(2);
        assertTrue(WordDictionary.isWord(start));
        final int[] turn = { GameScreen.getGame(game()).getMoveCount() };

        // A cell that touches no letter keeps the letter off the board.
        place('А', 0, 0);
        // After the attempt on (0,0), which touches no letter, the cell is still empty.
        pause(800);
        assertEquals(0, letterAt(0, 0));

        // A word the dictionary lacks, added after the confirmation, then played again.
        playUnknownWord();
        // The confirmation text shows the word is the start word's first letter followed by a hard
        // sign. Confirming it passes the turn and adds the word to the user words; playing it
        // again is refused as a repeat, and Стереть clears (1,0).
        waitForText("Нет такого слова!");
        press("Добавить");
        waitForText("Вы уверены в существовании слова \"" + (start.charAt(0) + "ъ").toLowerCase() + "\"?");
        press("Да");
        waitFor("the next turn", new Condition() {
            public boolean holds() {
                return GameScreen.getGame(game()).getMoveCount() == turn[0] + 1;
            }
        });
        assertTrue(WordDictionary.containsUserWord(start.charAt(0) + "Ъ"));
        playUnknownWord();
        waitForText("Это слово уже было!");
        press("Стереть");
        waitFor("the letter taken back", new Condition() {
            public boolean holds() {
                return letterAt(1, 0) == 0 && keyboardReady();
            }
        });

        // Passing keeps the move count.
        final Object passing = GameScreen.getGame(game()).getCurrentPlayer();
        // Passing changes the current player, while the move count stays one above where the test
        // began.
        openGameMenuAndPress("Пропустить ход");
        waitFor("the other player's turn", new Condition() {
            public boolean holds() {
                return GameScreen.getGame(game()).getCurrentPlayer() != passing;
            }
        });
        assertEquals(turn[0] + 1, GameScreen.getGame(game()).getMoveCount());

        // The result screen names a winner or a draw; the user words are cleared so later tests
        // start without them.
        playToTheEnd();
        assertTrue(texts().matches(".*(победил|победила|Ничья).*"));
        WordDictionary.clearUserWords();
        press("В меню");
        waitForMainMenu();
    }

    /**
     * Both local players, or the player against the bot, play the solver's words until the result
     * screen shows. Where the solver finds none, the player adds a word of two letters, the new
     * one a hard sign, after the confirmation; so the board always fills.
     */
    private static void playToTheEnd() {
        // Each round waits for either the result screen or a ready keyboard on a ConfirmFilter
        // player's turn, so bot turns pass while the loop waits. The move count taken before a
        // move must grow, so each round needs an accepted word. After the result, the loop waits
        // until no row shows '.', the empty cell.
        while (true) {
            waitFor("a local turn or the result", new Condition() {
                public boolean holds() {
                    return texts().indexOf("Счёт игры") != -1 || keyboardReady()
                        && GameScreen.getGame(game()).getCurrentPlayer() instanceof unnamed.ConfirmFilter;
                }
            });
            if (texts().indexOf("Счёт игры") != -1) break;
            final int moves = GameScreen.getGame(game()).getMoveCount();
            final MenuEntry move = findMove();
            if (move != null) {
                play(move);
            } else {
                addWordAtFreeCell();
            }
            waitFor("the word accepted", new Condition() {
                public boolean holds() {
                    return GameScreen.getGame(game()).getMoveCount() > moves;
                }
            });
        }
        waitFor("a full board", new Condition() {
            public boolean holds() {
                return (row(0) + row(1) + row(2) + row(3) + row(4)).indexOf('.') == -1;
            }
        });
    }

    /**
     * Scans cells row by row for the first empty cell with a letter below, above, right or left of
     * it, in that order of d. It tries Ъ, Ы and Ь in Unicode order, the word being the neighbour's
     * letter and then the new one, and skips words already played. With С at (2,0) and (1,0)
     * empty, d 0 gives "СЪ". The letter is placed, the two cells picked, and Готово, Добавить and
     * Да confirm the word.
     */
    private static void addWordAtFreeCell() {
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 5; c++) {
                for (int d = 0; d < 4 && letterAt(r, c) == 0; d++) {
                    final int nr = r + (d == 0 ? 1 : d == 1 ? -1 : 0);
                    final int nc = c + (d == 2 ? 1 : d == 3 ? -1 : 0);
                    if (nr < 0 || nr > 4 || nc < 0 || nc > 4 || letterAt(nr, nc) == 0) continue;
                    for (char hard = 'Ъ'; hard <= 'Ь'; hard++) {
                        final String word = "" + letterAt(nr, nc) + hard;
                        if (GameScreen.getGame(game()).getWords().contains(word)) continue;
                        place(hard, r, c);
                        pick(new Point[] { new Point(nr, nc), new Point(r, c) });
                        press("Готово");
                        press("Добавить");
                        press("Да");
                        return;
                    }
                }
            }
        }
    }

    @Test
    public void job08BotPlaysDictionaryWordsAtEachLevel() {
        // Plays once at each level; the bot is the player named R2D2, otherwise player 0.
        for (int level = 0; level < 3; level++) {
            press("Начать игру");
            press("С ботом");
            press(new String[] { "Лёгкий", "Средний", "Сложный" }[level]);
            press("Начать игру");
            waitFor("a game with the bot", new Condition() {
                public boolean holds() {
                    return root() instanceof GameScreen && GameScreen.getMode(game()) == 1;
                }
            });
            final int bot = GameScreen.getGame(game()).getPlayer(1).getInfo().getValue().equals("R2D2") ? 1 : 0;
            final int[] answers = { 0 };
            final StringBuffer words = new StringBuffer();
            // The listener on the bot's player counts its answers, words and passes alike, and
            // checks that each word is a bot word with cells in range.
            GameScreen.getGame(game()).getPlayer(bot).addListener(new SessionListener() {
                public void onTurnStart() {
                }

                public void onWordChecked(String word, int result, Point[] cells) {
                    answers[0]++;
                    words.append(word).append(' ');
                    assertTrue(word, WordDictionary.isBotWord(word));
                    for (int i = 0; i < cells.length; i++) assertTrue(cells[i].x >= 0 && cells[i].y < 5);
                }

                public void onPass() {
                    answers[0]++;
                }

                public void onSurrender() {
                }
            });
            // At the two lower levels the player makes one move, or passes when the solver finds
            // none, waits for the bot's answer and surrenders; at the hardest level the game is
            // played to its result.
            if (level < 2) {
                waitFor("the player's turn", new Condition() {
                    public boolean holds() {
                        return keyboardReady();
                    }
                });
                final int before = answers[0];
                final MenuEntry move = findMove();
                if (move != null) play(move);
                else openGameMenuAndPress("Пропустить ход");
                waitFor("the bot's answer", new Condition() {
                    public boolean holds() {
                        return answers[0] > before && keyboardReady();
                    }
                });
                openGameMenuAndPress("Сдаться");
                waitForText("Вы сдались!");
            } else {
                playToTheEnd();
                assertTrue(texts().matches(".*(Вы победили|Вы проиграли|Ничья).*"));
                assertTrue(answers[0] > 0);
            }
            press("В меню");
            waitForMainMenu();
        }
    }

    @Test
    public void job10ExitEndsTheMidlet() {
        // The test waits until the emulator's bridge no longer has a context for the MIDlet.
        press("Выход");
        waitFor("the MIDlet destroyed", new Condition() {
            public boolean holds() {
                return MIDletBridge.getMIDletContext(midlet) == null;
            }
        });
    }
}
