/*
 * Builds a device-list screen the size of the main screen, with a device list, an invite button
 * that starts disabled, and a back button. startSearch stores the local player, empties the list
 * and starts the scanner. The scanner's results go to BoardListListener, and list selection goes
 * to SelectionChangeListener. The static accessors expose the list, scanner, stored player and
 * invite button to other classes in the package.
 */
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
    private ListView deviceList;
    /**
     * One scanner per canvas, reused by every startSearch call.
     */
    private BluetoothScanner scanner = new BluetoothScanner();
    private StoredEntry localPlayer;
    private MenuButton inviteButton;

    BluetoothGameCanvas(MainScreen app) {
        super(app.getWorldLayer());
        setBackgroundColor(0);
        setSize(app.getWidth2(), app.getHeight2());
        deviceList = new ListView(this);
        deviceList.setSize(620, 290);
        deviceList.setPosition(10, 10);
        deviceList.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        deviceList.addSelectionListener(new SelectionChangeListener(this));
        deviceList.setVisible(true);
        scanner.addListener(new BoardListListener(this));
        inviteButton = new MenuButton(this);
        inviteButton.setCaption("Пригласить");
        inviteButton.setSize(200, 40);
        // Both buttons sit at y 310, just below the list, which ends at 10 + 290 = 300.
        inviteButton.setPosition(10, 310);
        // Nothing in this class enables the button again.
        inviteButton.setEnabled(false);
        inviteButton.addClickListener(new InviteCommand(this));
        inviteButton.setVisible(true);
        final MenuButton backButton = new MenuButton(this);
        backButton.setCaption("Назад");
        backButton.setSize(140, 40);
        // Right-aligned with a 10-pixel margin: x = width - 140 - 10.
        backButton.setPosition(getWidth2() - backButton.getWidth2() - 10, 310);
        backButton.addClickListener(new DeviceListBackListener(this, app));
        backButton.setVisible(true);
    }

    /**
     * Starts the search for the player's invitation; false, with a message, when Bluetooth does
     * not start.
     */
    final boolean startSearch(StoredEntry player) {
        // The player is kept even when Bluetooth then fails to start.
        localPlayer = player;
        // Entries from an earlier search are removed before the new scan.
        deviceList.clear();
        try {
            scanner.start();
            return true;
        } catch (BluetoothStateException ex) {
            // The error message is shown over the MIDlet's menus, and the caller gets false.
            MessageBox.show(ZenrotroMIDlet.getInstance().getMenus(), "Ошибка инициализации Bluetooth!");
            return false;
        }
    }

    static ListView getDeviceList(BluetoothGameCanvas canvas) {
        return canvas.deviceList;
    }

    static BluetoothScanner getScanner(BluetoothGameCanvas canvas) {
        return canvas.scanner;
    }

    static StoredEntry getLocalPlayer(BluetoothGameCanvas canvas) {
        return canvas.localPlayer;
    }

    static MenuButton getInviteButton(BluetoothGameCanvas canvas) {
        return canvas.inviteButton;
    }
}
