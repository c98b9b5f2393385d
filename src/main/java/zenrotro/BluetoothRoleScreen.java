package zenrotro;

import unnamed.Component;
import unnamed.FocusManager;
import unnamed.MapView;

/**
 * Two full-width option rows: "Подключиться" at y=40 and "Ожидать подключения" at y=90.
 */
final class BluetoothRoleScreen extends Component {

    private MapView connectLabel;
    private MapView waitLabel;

    /**
     * True while the wait row is the selected one.
     */
    public final boolean isWaiting() {
        return waitLabel.isFlipped();
    }

    public BluetoothRoleScreen(LobbyScreen screen, Component parent) {
        super(parent);
        setSize(370, 150);
        setBackgroundColor(0);
        FocusManager focusManager = new FocusManager();
        connectLabel = new MapView(this);
        connectLabel.setCaption("Подключиться");
        connectLabel.setPosition(0, 40);
        connectLabel.setSize(getWidth2(), 40);
        // The connect row starts selected. Both rows go through the same FocusManager, so picking
        // one deselects the other.
        connectLabel.setFlipped(true);
        focusManager.select(connectLabel);
        connectLabel.setVisible(true);
        waitLabel = new MapView(this);
        waitLabel.setCaption("Ожидать подключения");
        waitLabel.setPosition(0, 90);
        waitLabel.setSize(getWidth2(), 40);
        focusManager.select(waitLabel);
        waitLabel.setVisible(true);
    }

}
