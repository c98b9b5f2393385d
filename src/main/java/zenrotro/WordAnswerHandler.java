package zenrotro;

import unnamed.ConnectionListener;
import unnamed.MessageBox;

/**
 * Waits for the opponent's answer to a word sent for confirmation: an accepted word is played, a
 * declined one is reported in the command bar.
 */
final class WordAnswerHandler implements ConnectionListener {
    private final GameScreen game;
    private final MessageBox dialog;

    WordAnswerHandler(GameScreen game, MessageBox dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    public final void onWordAccepted() {
        stopWaiting();
        GameScreen.submitMove(game);
    }

    public final void onWordDeclined() {
        stopWaiting();
        GameScreen.getCommandBar(game).showMessage("Соперник не принял слово!");
    }

    final void stopWaiting() {
        GameScreen.getBluetoothSession(game).removeConfirmListener(this);
        dialog.hide();
    }
}
