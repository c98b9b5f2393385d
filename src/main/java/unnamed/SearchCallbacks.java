/*
 * Callbacks for the add-word, clear-dictionary, import and export actions.
 */
package unnamed;

public interface SearchCallbacks {

    void onAddWord();

    void onClearDictionary();

    void onImport();

    void onExport();
}
