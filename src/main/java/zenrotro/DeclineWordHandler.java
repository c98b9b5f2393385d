package zenrotro;

import unnamed.ConnectionListener;
import unnamed.MessageBox;

/**
 * Waits for the opponent's answer to a word sent for confirmation: an accepted word is played, a
 * declined one is reported in the command bar.
 */
final class DeclineWordHandler implements ConnectionListener {
    private final GameScreen game;
    private final MessageBox dialog;

    DeclineWordHandler(GameScreen game, MessageBox dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    public final void onConnect() {
        stopWaiting();
        GameScreen.submitMove(game);
    }

    public final void onDisconnect() {
        stopWaiting();
        GameScreen.getCommandBar(game).showName("Соперник не принял слово!");
    }

    final void stopWaiting() {
        GameScreen.getInputPanel(game).removeConnectionListener(this);
        dialog.hide();
    }
}
