package zenrotro;

import java.io.IOException;

import unnamed.Component;
import unnamed.MessageBox;

/**
 * Puts a root component on the main canvas. A game screen is built first; when that fails, the
 * menus stay and an error dialog tells why.
 */
public final class ScreenManager {
    private static MessageBox errorDialog;

    public static void show(Component screen) {
        if (screen instanceof GameScreen) {
            try {
                ((GameScreen) screen).buildScreen();
            } catch (IOException ex) {
                errorDialog = new MessageBox(ZenrotroMIDlet.getInstance().getMenus());
                errorDialog.setCaption("Ошибка при подключении!");
                errorDialog.addButton("ОК").addClickListener(new ErrorDialogCloseListener());
                errorDialog.show();
                return;
            }
        }
        ZenrotroMIDlet.getInstance().getMainCanvas().setCurrent(screen);
    }

    public static MessageBox getErrorDialog() {
        return errorDialog;
    }
}
