/*
 * Lets the user import words from a text file into the user dictionary or export them to one,
 * browsing folders through FileStorage. setImportMode picks the direction, relabels the action
 * button and reloads the list; picking a folder or ".." changes directory, picking a file copies
 * its name into the field. importWords then parses the chosen file, or for export asks before
 * replacing an existing file and writes through exportWords.
 */
package zenrotro;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;

import unnamed.Component;
import unnamed.Dropdown;
import unnamed.FileStorage;
import unnamed.ListView;
import unnamed.MenuButton;
import unnamed.MessageBox;
import unnamed.TextField;

public final class WordFileScreen extends Component {

    private boolean imported;
    private ListView fileList;
    private MenuButton actionButton;
    private TextField fileNameField;

    /**
     * The name field is disabled in import mode, where it is filled by picking a file.
     */
    public final void setImportMode(boolean imported) {
        this.imported = imported;
        actionButton.setCaption(imported ? "Импорт" : "Экспорт");
        fileNameField.setEnabled(!imported);
        reloadList();
    }

    /**
     * Fixed 640×360 layout: list on the left, scroll arrows at its right edge, and a bottom row of
     * action button, name field and back button; the action button starts disabled.
     */
    public WordFileScreen(MainScreen parent) {
        super(parent.getWorldLayer());
        setBackgroundColor(0);
        setSize(640, 360);
        fileList = new ListView(this);
        fileList.setSize(580, 290);
        fileList.setPosition(10, 10);
        fileList.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        fileList.setVisible(true);
        fileList.addSelectionListener(new FilePickListener(this));
        FileScrollListener listener = new FileScrollListener(this);
        Dropdown scrollUp = new Dropdown(this, true);
        scrollUp.setPosition(600, 10);
        scrollUp.addListener(listener);
        scrollUp.setVisible(true);
        Dropdown scrollDown = new Dropdown(this, false);
        scrollDown.setPosition(600, 230);
        scrollDown.addListener(listener);
        scrollDown.setVisible(true);
        actionButton = new MenuButton(this);
        actionButton.setSize(150, 40);
        actionButton.setPosition(10, 310);
        actionButton.setEnabled(false);
        actionButton.addClickListener(new FileActionCommand(this));
        actionButton.setVisible(true);
        MenuButton backButton = new MenuButton(this);
        backButton.setCaption("Назад");
        backButton.setSize(140, 40);
        backButton.setPosition(getWidth2() - backButton.getWidth2() - 10, 310);
        backButton.addClickListener(new MenuOpenCommand(this));
        backButton.setVisible(true);
        fileNameField = new TextField(this);
        // The field fills the gap between the buttons with 10 pixels each side: the action button
        // ends at 160 and the back button starts at 490, so it is 310 wide at x = 170.
        fileNameField.setSize((backButton.getBounds().getLeft() - actionButton.getBounds().getRight()) - 20, 40);
        fileNameField.setPosition(actionButton.getBounds().getRight() + 10, 310);
        fileNameField.addListener(new FileNameListener(this));
        fileNameField.setVisible(true);
    }

    /**
     * Updates are suppressed while items are added and released before a single repaint.
     */
    private void reloadList() {
        fileList.clear();
        fileList.setSuppressed(true);
        Vector files;
        try {
            files = FileStorage.listDirectory();
        } catch (IOException ex) {
            // A folder that can't be read sends the list back to the roots.
            FileStorage.changeDirectory(null);
            reloadList();
            return;
        }
        for (int i = 0; i < files.size(); i++) {
            fileList.addItem(files.elementAt(i));
        }
        fileList.setSuppressed(false);
        fileList.repaint();
    }

    /**
     * Writes every user word lower-cased, one per line, after the byte order mark, using the
     * platform line separator or "\n". On an I/O error the stream is closed if opened and an error
     * box is shown; on success a confirmation is shown and the list reloaded so the new file
     * appears.
     */
    private void exportWords(String file) {
        DataOutputStream out = null;
        try {
            out = FileStorage.openOutput(file);
            String lineBreak = System.getProperty("line.separator");
            if (lineBreak == null) lineBreak = "\n";
            // UTF-8 byte order mark
            out.write(new byte[] { (byte)0xEF, (byte)0xBB, (byte)0xBF });
            for (int i = 0; i < WordDictionary.userWordCount(); i++) {
                String word = WordDictionary.getUserWord(i).toLowerCase();
                out.write((word + lineBreak).getBytes("UTF-8"));
            }
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            try {
                if (out != null) out.close();
            } catch (IOException closeError) {
            }
            MessageBox.show(this, "Произошла ошибка при записи в файл.");
            return;
        }
        MessageBox.show(this, "Файл сохранён.");
        reloadList();
    }

    /**
     * Does nothing without a selection. Names ending in "/" and ".." are folders: entering one
     * clears the name field in import mode, or in export mode enables the action button only when
     * the field has text and the current path is non-empty. A file name is copied into the field.
     */
    static void openSelected(WordFileScreen _self) {
        if (_self.fileList.getSelectedIndex() == -1) return;
        String file = (String)_self.fileList.getItem(_self.fileList.getSelectedIndex());
        if (file.endsWith("/") || file.equals("..")) {
            FileStorage.changeDirectory(file);
            if (_self.imported) _self.fileNameField.setText("");
            else _self.actionButton.setEnabled(_self.fileNameField.getText() != null
                && _self.fileNameField.getText().length() > 0
                && (_self.imported || FileStorage.getCurrentPath().length() > 0));
            _self.reloadList();
            return;
        }
        _self.fileNameField.setText(file);
    }

    /**
     * Moves the top row by one, up for a flipped arrow and down otherwise, clamped to 0 through
     * itemCount minus visible rows: a 290-pixel list with 29-pixel rows shows 10, so 14 items
     * allow top indexes 0 to 4.
     */
    static void scrollList(WordFileScreen _self, Dropdown button) {
        int position = _self.fileList.getTopIndex() + (button.isFlipped() ? -1 : 1);
        int maxTopIndex = 0;
        int visibleCount = _self.fileList.getHeight2() / _self.fileList.getRowHeight();
        if (_self.fileList.getItemCount() > visibleCount)
            maxTopIndex = _self.fileList.getItemCount() - visibleCount;
        if (position < 0) position = 0;
        if (position > maxTopIndex) position = maxTopIndex;
        _self.fileList.setTopIndex(position);
    }

    /**
     * In import mode each character is upper-cased and runs of А to Я form words, any other
     * character ending a run. Runs of 2 to 25 letters not already user words are added, counting
     * only adds that return 0 or more.
     */
    static void importWords(WordFileScreen _self) {
        int importedCount = 0;
        if (_self.imported) {
            String file = _self.fileNameField.getText();
            boolean readFailed = false;
            try {
                DataInputStream in = FileStorage.openInput(file);
                StringBuffer buffer = new StringBuffer(25);
                boolean lineTooLong = false;
                // The whole file is read into one buffer sized by fileSize and decoded as UTF-8
                // in one step; the stream is closed even when the read fails.
                byte[] data = new byte[(int)FileStorage.fileSize(file)];
                try {
                    in.readFully(data);
                } finally {
                    in.close();
                }
                String content = new String(data, "UTF-8");
                for (int i = 0; i < content.length(); i++) {
                    char ch = Character.toUpperCase(content.charAt(i));
                    // Ё lies outside the range А to Я, so it splits a word in two.
                    if ((ch >= 'А') && (ch <= 'Я')) {
                        // The 26th letter clears the buffer and marks the run; later letters
                        // refill it, but the mark makes the run's end discard them, so a 30-letter
                        // run adds nothing.
                        if (buffer.length() == 25) {
                            buffer.setLength(0);
                            lineTooLong = true;
                        } else buffer.append(ch);
                    } else {
                        // The letters after a run's first 25 are dropped with it.
                        if (lineTooLong) {
                            lineTooLong = false;
                            buffer.setLength(0);
                        } else {
                            // Single letters and empty gaps between separators add nothing: "ДА,
                            // Я" adds only "ДА".
                            if (buffer.length() >= 2) {
                                String word = buffer.toString();
                                if (!WordDictionary.containsUserWord(word)
                                    && WordDictionary.addUserWord(word) >= 0) importedCount++;
                            }
                            buffer.setLength(0);
                        }
                    }
                }
                // A run ending at the end of the file, with no separator after it, follows the
                // same rule here.
                if (!lineTooLong && buffer.length() >= 2) {
                    String word = buffer.toString();
                    if (!WordDictionary.containsUserWord(word) && WordDictionary.addUserWord(word) >= 0)
                        importedCount++;
                }
                in.close();
            } catch (IOException ex) {
                readFailed = true;
            }
            // A failure after some words were added still reports the count rather than an error.
            if (readFailed && importedCount == 0) {
                MessageBox.show(_self, "Произошла ошибка при чтении файла.");
                return;
            }
            // Chooses the Russian plural: 1 and 21 give "слово"; 2 to 4 and 22 give "слова"; 0, 5
            // to 20, and 25 give "слов", 11 to 14 included.
            String caption = importedCount % 10 == 0 || importedCount % 10 > 4
                || importedCount % 100 > 10 && importedCount % 100 < 20 ? "слов"
                : importedCount % 10 == 1 ? "слово" : "слова";
            MessageBox.show(_self, "Добавлено " + importedCount + " " + caption + ".");
            return;
        }
        // In export mode an existing name opens a yes/no box, Yes handled by
        // OverwriteConfirmListener and No by DialogCloseListener, both given this dialog; a new
        // name is written at once.
        if (FileStorage.exists(_self.fileNameField.getText())) {
            final MessageBox dialog = new MessageBox(_self);
            dialog.setCaption("Файл с именем " + _self.fileNameField.getText() + " уже существует. Заменить его?");
            MenuButton btnYes = dialog.addButton("Да");
            btnYes.addClickListener(new OverwriteConfirmListener(_self, dialog));
            MenuButton btnNo = dialog.addButton("Нет");
            btnNo.addClickListener(new DialogCloseListener(_self, dialog));
            dialog.show();
            return;
        }
        _self.exportWords(_self.fileNameField.getText());
    }

    static boolean isImportMode(WordFileScreen _self) {
        return _self.imported;
    }

    static MenuButton getActionButton(WordFileScreen _self) {
        return _self.actionButton;
    }

    static TextField getFileNameField(WordFileScreen _self) {
        return _self.fileNameField;
    }

    /**
     * Lets other classes write through exportWords, with its messages and list reload.
     */
    static void doExport(WordFileScreen _self, String file) {
        _self.exportWords(file);
    }
}
