/*
 * Shows one shared system TextBox for text entry and returns to the previous screen afterwards.
 * Its state is static, so only the listener of the latest show receives the entered text.
 */
package unnamed;

import zenrotro.ZenrotroMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextInputDialog {
    private static TextBox textBox;
    private static Callback callback;
    private static Displayable previous;

    public static void show(String text, int maxSize, Callback listener) {
        callback = listener;
        Display display = Display.getDisplay(ZenrotroMIDlet.getInstance());
        // The screen current before each call is restored on both OK and Cancel.
        previous = display.getCurrent();
        if (textBox == null) {
            // Created once on first use. Later calls reuse it and only reset its text and maximum
            // size.
            textBox = new TextBox("", text, maxSize, javax.microedition.lcdui.TextField.ANY);
            textBox.addCommand(new Command("OK", Command.OK, 0));
            textBox.addCommand(new Command("Отмена", Command.CANCEL, 1));
            textBox.setCommandListener(new CommandListener() {
                public final void commandAction(Command command, Displayable displayable) {
                    // Only OK reports the text, and Cancel just goes back.
                    if (command.getCommandType() == Command.OK) {
                        TextInputDialog.callback.onTextEntered(TextInputDialog.textBox.getString());
                    }

                    Display.getDisplay(ZenrotroMIDlet.getInstance()).setCurrent(TextInputDialog.previous);
                }
            });
        } else {
            textBox.setString(text);
            textBox.setMaxSize(maxSize);
        }

        display.setCurrent(textBox);
    }
}
