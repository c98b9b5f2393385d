package zenrotro;

import unnamed.Component;
import unnamed.MessageBox;
import unnamed.SelectListener;

/**
 * "Отмена" while waiting for the opponent's answer: the wait ends, and the opponent's question
 * goes away.
 */
final class CancelConfirmationListener implements SelectListener {
    private final GameScreen game;
    private final WordAnswerHandler handler;

    CancelConfirmationListener(GameScreen game, WordAnswerHandler handler, MessageBox dialog) {
        this.game = game;
        this.handler = handler;
    }

    public final void onSelect(Component source) {
        handler.stopWaiting();
        GameScreen.getBluetoothSession(game).sendConfirmCancel();
    }
}
