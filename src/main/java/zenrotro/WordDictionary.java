package zenrotro;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

/**
 * The game's dictionary: the word list shipped in /words.txt (upper-case nouns, one a line, in
 * sorted order), which the bot plays from too, and the user's own words, kept one a line in the
 * record store under "words".
 */
public final class WordDictionary {
    private static String text = "";
    private static String[] words = new String[0];
    private static volatile int index = 0;
    private static volatile boolean loaded = false;
    private static Vector userWords = new Vector();
    private static Random random = new Random();

    /**
     * Reads the word list and returns the number of words in it; load() then fills the dictionary.
     */
    static int open() {
        try {
            final InputStream in = WordDictionary.class.getResourceAsStream("/words.txt");
            final ByteArrayOutputStream data = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                data.write(buffer, 0, n);
            }
            in.close();
            text = new String(data.toByteArray(), "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        int count = 0;
        for (int i = text.indexOf('\n'); i != -1; i = text.indexOf('\n', i + 1)) {
            count++;
        }
        words = new String[count];
        return count;
    }

    /**
     * Fills the dictionary from the list read by open(), counting getIndex() up, and reads the
     * user's words.
     */
    static void load() {
        int start = 0;
        for (index = 0; index < words.length; index++) {
            final int end = text.indexOf('\n', start);
            words[index] = text.substring(start, end);
            start = end + 1;
        }
        text = null;
        final String stored = RecordStorage.get("words", "");
        start = 0;
        for (int end; (end = stored.indexOf('\n', start)) != -1; start = end + 1) {
            userWords.addElement(stored.substring(start, end));
        }
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static int getIndex() {
        return index;
    }

    /**
     * A random five-letter word of the dictionary: the first one from a random place on.
     */
    public static String randomWord() {
        int i = random.nextInt(words.length);
        while (words[i].length() != 5) {
            i = (i + 1) % words.length;
        }
        return words[i];
    }

    public static boolean isWord(String word) {
        int low = 0;
        int high = words.length - 1;
        while (low <= high) {
            final int middle = (low + high) >>> 1;
            final int order = words[middle].compareTo(word);
            if (order == 0) return true;
            if (order < 0) low = middle + 1;
            else high = middle - 1;
        }
        return false;
    }

    public static int botWordCount() {
        return words.length;
    }

    public static String getBotWord(int i) {
        return words[i];
    }

    public static boolean isBotWord(String word) {
        return isWord(word);
    }

    /**
     * Adds a word of two or more letters А..Я that the dictionary does not hold yet and returns
     * its index among the user's words, or -1 for any other word.
     */
    public static int addUserWord(String word) {
        if (word.length() < 2 || isWord(word) || containsUserWord(word)) return -1;
        for (int i = 0; i < word.length(); i++) {
            if (word.charAt(i) < 'А' || word.charAt(i) > 'Я') return -1;
        }
        userWords.addElement(word);
        saveUserWords();
        return userWords.size() - 1;
    }

    public static boolean containsUserWord(String word) {
        return userWords.contains(word);
    }

    public static int userWordCount() {
        return userWords.size();
    }

    public static String getUserWord(int i) {
        return (String) userWords.elementAt(i);
    }

    public static void clearUserWords() {
        userWords.removeAllElements();
        saveUserWords();
    }

    private static void saveUserWords() {
        final StringBuffer stored = new StringBuffer();
        for (int i = 0; i < userWords.size(); i++) {
            stored.append(userWords.elementAt(i)).append('\n');
        }
        RecordStorage.save("words", stored.toString());
    }
}
