package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class SaveWordListener implements SelectListener {

    private final String word;
    private final BluetoothDialogs owner;

    SaveWordListener(BluetoothDialogs _owner, String _word) {
        owner = _owner;
        word = _word;
    }

    /**
     * Adds the word captured at construction, then tells the opponent that the word is accepted.
     */
    public final void onSelect(Component source) {
        WordDictionary.addUserWord(word);
        GameScreen.getBluetoothSession(BluetoothDialogs.getGame(owner)).sendWordAccepted();
        BluetoothDialogs.getDialogC(owner).hide();
    }

}
