package zenrotro;

import javax.bluetooth.BluetoothStateException;
import javax.microedition.lcdui.Font;

import unnamed.BluetoothScanner;
import unnamed.Component;
import unnamed.ListView;
import unnamed.MenuButton;
import unnamed.MessageBox;

/**
 * The inviting side's device list: the search fills it with the phones that wait for a game, and
 * the invite button asks the picked one to play.
 */
final class BluetoothGameCanvas extends Component {
    private ListView board;
    private BluetoothScanner connector = new BluetoothScanner();
    private StoredEntry remotePlayer;
    private MenuButton inviteButton;

    BluetoothGameCanvas(MainScreen app) {
        super(app.getWorldLayer());
        setBackgroundColor(0);
        setSize(app.getWidth2(), app.getHeight2());
        board = new ListView(this);
        board.setSize(620, 290);
        board.setPosition(10, 10);
        board.setFont(Font.getFont(0, 0, 16));
        board.addSelectionListener(new SelectionChangeListener(this));
        board.setVisible(true);
        connector.addListener(new BoardListListener(this));
        inviteButton = new MenuButton(this);
        inviteButton.setCaption("Пригласить");
        inviteButton.setSize(200, 40);
        inviteButton.setPosition(10, 310);
        inviteButton.setEnabled(false);
        inviteButton.addClickListener(new WordSelectListener(this));
        inviteButton.setVisible(true);
        final MenuButton backButton = new MenuButton(this);
        backButton.setCaption("Назад");
        backButton.setSize(140, 40);
        backButton.setPosition(getWidth2() - backButton.getWidth2() - 10, 310);
        backButton.addClickListener(new BoardActionListener(this, app));
        backButton.setVisible(true);
    }

    /**
     * Starts the search for the player's invitation; false, with a message, when Bluetooth does
     * not start.
     */
    final boolean connect(StoredEntry player) {
        remotePlayer = player;
        board.clear();
        try {
            connector.start();
            return true;
        } catch (BluetoothStateException ex) {
            MessageBox.show(ZenrotroMIDlet.getInstance().getMenus(), "Ошибка инициализации Bluetooth!");
            return false;
        }
    }

    static ListView getBoard(BluetoothGameCanvas canvas) {
        return canvas.board;
    }

    static BluetoothScanner getConnector(BluetoothGameCanvas canvas) {
        return canvas.connector;
    }

    static StoredEntry getRemotePlayer(BluetoothGameCanvas canvas) {
        return canvas.remotePlayer;
    }

    static MenuButton getInviteButton(BluetoothGameCanvas canvas) {
        return canvas.inviteButton;
    }
}
