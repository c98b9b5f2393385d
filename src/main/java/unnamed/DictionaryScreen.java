/*
 * Builds a 600×220 framed panel with a 520×160 page of dictionary buttons. There are two rows of
 * paired 250-wide buttons and a centred back button below them. Import and export are enabled only
 * when FileStorage reports file API support. Each button hands this screen to its own listener,
 * and clearing goes through a yes/no confirmation dialog.
 */
package unnamed;

import java.util.Vector;

import zenrotro.ZenrotroMIDlet;

public final class DictionaryScreen extends FramedPanel {

	public Vector words = new Vector();

    public DictionaryScreen(Component parent) {
        super(parent);
        setSize(600, 220);
        Component page = new Component(this);
        page.setSize(520, 160);
        // Centres the page horizontally. A 600-wide panel and a 520-wide page give x = (600 − 520)
        // / 2 = 40.
        page.setPosition((getWidth2() - page.getWidth2()) / 2, 30);
       	MenuButton newWordAction;
       	newWordAction = new MenuButton(page);
       	newWordAction.setSize(250, 40);
       	newWordAction.setCaption("Добавить слово");
       	newWordAction.addClickListener(new ListNotifier(this));
        newWordAction.setVisible(true);
        MenuButton clearDictionaryAction = new MenuButton(page);
        clearDictionaryAction.setSize(250, 40);
        // Right-aligns the button in the page: 520 − 250 puts it at x 270. The first button keeps
        // the default position of 0, 0.
        clearDictionaryAction.setPosition(page.getWidth2() - clearDictionaryAction.getWidth2(), 0);
        clearDictionaryAction.setCaption("Очистить словарь");
        clearDictionaryAction.addClickListener(new RefreshAction(this));
        clearDictionaryAction.setVisible(true);
        MenuButton importDictionaryAction = new MenuButton(page);
        importDictionaryAction.setSize(250, 40);
        importDictionaryAction.setPosition(0, 60);
        importDictionaryAction.setCaption("Импорт словаря");
        importDictionaryAction.addClickListener(new SessionEndListener(this));
        importDictionaryAction.setVisible(true);
        MenuButton exportDictionaryAction = new MenuButton(page);
        exportDictionaryAction.setSize(250, 40);
        exportDictionaryAction.setPosition(page.getWidth2() - exportDictionaryAction.getWidth2(), 60);
        exportDictionaryAction.setCaption("Экспорт словаря");
        exportDictionaryAction.addClickListener(new SessionStartListener(this));
        exportDictionaryAction.setVisible(true);
        // Both file buttons follow the same capability check, so neither can be used where it
        // returns false.
        importDictionaryAction.setEnabled(FileStorage.isFileApiSupported());
        exportDictionaryAction.setEnabled(FileStorage.isFileApiSupported());
        MenuButton backAction = new MenuButton(page);
        backAction.setSize(150, 40);
        // Centred on the third row: (520 − 150) / 2 = 185, at y 120 below the two 40-high rows at
        // 0 and 60.
        backAction.setPosition((page.getWidth2() - backAction.getWidth2()) / 2, 120);
        backAction.setCaption("Назад");
        backAction.addClickListener(new SessionUpdateListener(this));
        backAction.setVisible(true);
        page.setVisible(true);
    }

    // Closes the menu and returns to the settings screen.
    public final void update() {
        hide();
        ZenrotroMIDlet.getInstance().getMenus().showSettings();
    }

    // Asks the user to confirm clearing the dictionary.
    static void showClearConfirm(DictionaryScreen screen) {
        // The dialog is created on this screen's parent, not on the screen itself. Both answer
        // listeners receive the screen and the dialog, so they can act on either one.
        MessageBox dialog = new MessageBox(screen.getParent());
        dialog.setCaption("Вы уверены, что хотите очистить словарь?");
        MenuButton yes = dialog.addButton("Да");
        yes.addClickListener(new SessionResetListener(screen, dialog));
        MenuButton no = dialog.addButton("Нет");
        no.addClickListener(new SessionCloseListener(screen, dialog));
        dialog.show();
    }

}
