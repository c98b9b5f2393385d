/*
 * Builds a full-screen panel on the MainScreen's world layer, with two toggles and two buttons at
 * fixed pixel positions. Each toggle starts from its stored setting. The vibration toggle, the
 * dictionary button and the back button all use this object as their listener, and onSelect tells
 * them apart by identity. The altwi toggle has its own listener.
 */
package zenrotro;

import unnamed.Component;
import unnamed.MenuButton;
import unnamed.SelectListener;
import unnamed.StatusIcon;

/**
 * The settings screen: the vibration and altwi toggles, kept in the record store, the way on to
 * the dictionary menu and back to the main menu.
 */
final class SettingsScreen extends Component implements SelectListener {
    private final MainScreen app;
    /**
     * These are kept as fields so that onSelect can compare the click source against them.
     */
    private StatusIcon vibrationBox;
    private MenuButton dictionaryButton;

    SettingsScreen(MainScreen app) {
        super(app.getWorldLayer());
        this.app = app;
        setBackgroundColor(0);
        // The size must be set before the children are built, because the back button's x is taken
        // from getWidth2.
        setSize(app.getWidth2(), app.getHeight2());
        vibrationBox = new StatusIcon(this);
        vibrationBox.setCaption("Вибрация");
        vibrationBox.setSize(400, 40);
        vibrationBox.setPosition(120, 60);
        vibrationBox.setFlipped(Settings.isVibration());
        vibrationBox.addClickListener(this);
        vibrationBox.setVisible(true);
        final StatusIcon altwiBox = new StatusIcon(this);
        altwiBox.setCaption("Выбор слова ведением по полю");
        altwiBox.setSize(400, 40);
        altwiBox.setPosition(120, 120);
        altwiBox.setFlipped(Settings.isAltwi());
        altwiBox.addClickListener(new AltwiToggleListener(this));
        altwiBox.setVisible(true);
        dictionaryButton = new MenuButton(this);
        dictionaryButton.setCaption("Словарь");
        dictionaryButton.setSize(200, 40);
        dictionaryButton.setPosition(120, 200);
        dictionaryButton.addClickListener(this);
        dictionaryButton.setVisible(true);
        final MenuButton backButton = new MenuButton(this);
        backButton.setCaption("Назад в меню");
        backButton.setSize(200, 40);
        // Right-aligns the back button 50 pixels from the edge; on a 640-pixel-wide screen, x is
        // 640 - 200 - 50 = 390.
        backButton.setPosition(getWidth2() - backButton.getWidth2() - 50, 300);
        backButton.addClickListener(this);
        backButton.setVisible(true);
    }

    public final void onSelect(Component source) {
        // Stores whatever flipped state the toggle shows when it is notified. Any source that is
        // neither field is taken to be the back button.
        if (source == vibrationBox) Settings.setVibration(vibrationBox.isFlipped());
        else if (source == dictionaryButton) app.showDictionaryMenu();
        else app.showMainMenu();
    }
}
