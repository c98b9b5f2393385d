package zenrotro;

import unnamed.CommandHandler;
import unnamed.MessageBox;

/**
 * The Bluetooth game's dialogs: A when the link is lost, B while connecting again, C when the
 * opponent asks to confirm a word; and the chat messages that arrive.
 */
final class BluetoothDialogs implements CommandHandler {
    private final GameScreen game;
    private MessageBox dialogA;
    private MessageBox dialogB;
    private MessageBox dialogC;

    BluetoothDialogs(GameScreen game) {
        this.game = game;
    }

    /**
     * The opponent left the game.
     */
    public final void onOpponentLeft() {
        final MessageBox dialog = new MessageBox(game);
        dialog.setCaption("Соперник покинул игру.");
        dialog.addButton("В меню").addClickListener(new ShowMenuListener(this));
        dialog.show();
    }

    /**
     * The link is lost: the inviting side may connect again, the invited side waits for that.
     */
    public final void onConnectionLost() {
        dialogA = new MessageBox(game);
        if (GameScreen.getMode(game) == 3) {
            dialogA.setCaption("Соединение потеряно.");
            dialogA.addButton("Подключиться").addClickListener(new ConnectListener(this));
            dialogA.addButton("В меню").addClickListener(new MenuBackListener(this));
        } else {
            dialogA.setCaption("Соединение потеряно. Ожидание подключения...");
            dialogA.addButton("В меню").addClickListener(new MenuResumeListener(this));
        }
        dialogA.show();
    }

    public final void onIoError() {
        hideLinkDialogs();
        final MessageBox dialog = new MessageBox(game);
        dialog.setCaption("Ошибка соединения.");
        dialog.addButton("В меню").addClickListener(new ReturnMenuListener(this));
        dialog.show();
    }

    public final void onMessage(String text) {
        GameScreen.getChatPanel(game).receiveMessage(text);
    }

    /**
     * The link is up again.
     */
    public final void onReconnected() {
        hideLinkDialogs();
    }

    /**
     * The opponent asks whether the word exists.
     */
    public final void onConfirmRequest(String word) {
        dialogC = new MessageBox(game);
        dialogC.setCaption("Соперник спрашивает, существует ли слово \"" + word.toLowerCase() + "\".");
        dialogC.addButton("Да").addClickListener(new SaveWordListener(this, word));
        dialogC.addButton("Нет").addClickListener(new ResultListener(this));
        dialogC.show();
    }

    /**
     * The opponent no longer waits for the answer.
     */
    public final void onConfirmCancelled() {
        if (dialogC != null) dialogC.hide();
    }

    private void hideLinkDialogs() {
        if (dialogA != null) dialogA.hide();
        if (dialogB != null) dialogB.hide();
    }

    static GameScreen getGame(BluetoothDialogs dialogs) {
        return dialogs.game;
    }

    static MessageBox getDialogA(BluetoothDialogs dialogs) {
        return dialogs.dialogA;
    }

    static MessageBox getDialogB(BluetoothDialogs dialogs) {
        return dialogs.dialogB;
    }

    static MessageBox setDialogB(BluetoothDialogs dialogs, MessageBox dialog) {
        return dialogs.dialogB = dialog;
    }

    static MessageBox getDialogC(BluetoothDialogs dialogs) {
        return dialogs.dialogC;
    }
}
