package zenrotro;

import unnamed.Callback;
import unnamed.Component;
import unnamed.DictionaryScreen;
import unnamed.SearchCallbacks;
import unnamed.TextInputDialog;

/**
 * The screen under the settings that holds the dictionary menu and carries out its commands.
 */
final class DictionaryMenuHost extends Component implements SearchCallbacks, Callback {
    private final MainScreen app;
    private DictionaryScreen menu;

    DictionaryMenuHost(MainScreen app) {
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
    public final void onAddWord() {
        TextInputDialog.show("", 25, this);
    }

    /**
     * "Очистить словарь", once confirmed.
     */
    public final void onClearDictionary() {
        WordDictionary.clearUserWords();
    }

    /**
     * "Импорт словаря".
     */
    public final void onImport() {
        menu.hide();
        app.showWordFileScreen(true);
    }

    /**
     * "Экспорт словаря".
     */
    public final void onExport() {
        menu.hide();
        app.showWordFileScreen(false);
    }

    public final void onTextEntered(String text) {
        WordDictionary.addUserWord(text.trim().toUpperCase());
    }
}
