package zenrotro;

import unnamed.Callback;
import unnamed.Component;
import unnamed.DictionaryScreen;
import unnamed.SearchCallbacks;
import unnamed.TextInputDialog;

/**
 * The screen under the settings that holds the dictionary menu and carries out its commands.
 */
final class WordListCanvas extends Component implements SearchCallbacks, Callback {
    private final MainScreen app;
    private DictionaryScreen menu;

    WordListCanvas(MainScreen app) {
        super(app.getWorldLayer());
        this.app = app;
        setBackgroundColor(0);
        setSize(app.getWidth2(), app.getHeight2());
        menu = new DictionaryScreen(this);
        menu.words.addElement(this);
    }

    final void open() {
        menu.show();
    }

    /**
     * "Добавить слово": asks for the word.
     */
    public final void onStart() {
        TextInputDialog.show("", 25, this);
    }

    /**
     * "Очистить словарь", once confirmed.
     */
    public final void onStop() {
        WordDictionary.clearUserWords();
    }

    /**
     * "Импорт словаря".
     */
    public final void onError() {
        menu.hide();
        app.setOptionsEnabled(true);
    }

    /**
     * "Экспорт словаря".
     */
    public final void onDone() {
        menu.hide();
        app.setOptionsEnabled(false);
    }

    public final void onTextEntered(String text) {
        WordDictionary.addUserWord(text.trim().toUpperCase());
    }
}
