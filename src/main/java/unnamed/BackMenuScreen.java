/*
 * Builds a black panel the size of the menu screen on its world layer, with a row of up to three
 * MenuButtons at y = 315. The centred 200-wide button is always created and wired to
 * MainMenuAction. The left button exists only when index > 0 and gets MenuItemAction with that
 * index. The right button exists only when isLast is false and gets MenuPageAction with that
 * index.
 */
package unnamed;

import zenrotro.ZenrotroMIDlet;
import zenrotro.MainScreen;

public abstract class BackMenuScreen extends Component {

    private MenuButton menuButton;
    private MenuButton backButton;
    private MenuButton nextButton;

    public BackMenuScreen(int index, boolean isLast) {
        super(ZenrotroMIDlet.getInstance().getMenus().getWorldLayer());
        MainScreen screen = ZenrotroMIDlet.getInstance().getMenus();
        setBackgroundColor(0x000000);
        // The panel must be sized before the buttons are placed, because their positions come from
        // its width.
        setSize(screen.getWidth2(), screen.getHeight2());

        menuButton = new MenuButton(this);
        this.menuButton.setCaption("Назад в меню");
        this.menuButton.setSize(200, 40);
        // Centred: on a 480-wide panel x = (480 - 200) / 2 = 140.
        this.menuButton.setPosition((this.getWidth2() - this.menuButton.getWidth2()) / 2, 315);
        this.menuButton.addClickListener(new MainMenuAction(this));
        this.menuButton.setVisible(true);

        if (index > 0) {
            this.backButton = new MenuButton(this);
            this.backButton.setCaption("Назад");
            this.backButton.setSize(130, 40);
            this.backButton.setPosition(10, 315);
            this.backButton.addClickListener(new MenuItemAction(this, index));
            this.backButton.setVisible(true);
        }
        if (!isLast) {
            this.nextButton = new MenuButton(this);
            this.nextButton.setCaption("Дальше");
            this.nextButton.setSize(130, 40);
            // Right-aligned with a 10-pixel margin: on a 480-wide panel x = 480 - 130 - 10 = 340.
            this.nextButton.setPosition(this.getWidth2() - this.nextButton.getWidth2() - 10, 315);
            this.nextButton.addClickListener(new MenuPageAction(this, index));
            this.nextButton.setVisible(true);
        }
    }
}
