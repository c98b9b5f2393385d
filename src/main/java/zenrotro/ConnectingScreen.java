package zenrotro;

import unnamed.Component;
import unnamed.FocusManager;
import unnamed.MapView;

/**
 * Two full-width option rows: "Подключиться" at y=40 and "Ожидать подключения" at y=90.
 */
final class ConnectingScreen extends Component {

    private MapView connectLabel;
    private MapView waitLabel;

    /**
     * Reports only the wait row's visibility. Nothing in this class hides it.
     */
    public final boolean isWaiting() {
        return waitLabel.isVisible();
    }

    public ConnectingScreen(LobbyScreen screen, Component parent) {
        super(parent);
        setSize(370, 150);
        setBackgroundColor(0);
        FocusManager focusManager = new FocusManager();
        connectLabel = new MapView(this);
        connectLabel.setText("Подключиться");
        connectLabel.setPosition(0, 40);
        connectLabel.setSize(getWidth2(), 40);
        // Only the connect row is marked focusable. Both rows go through the same FocusManager,
        // with the wait row selected last.
        connectLabel.setFocusable(true);
        focusManager.select(connectLabel);
        connectLabel.setVisible(true);
        waitLabel = new MapView(this);
        waitLabel.setText("Ожидать подключения");
        waitLabel.setPosition(0, 90);
        waitLabel.setSize(getWidth2(), 40);
        focusManager.select(waitLabel);
        waitLabel.setVisible(true);
    }

}
