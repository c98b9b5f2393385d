/*
 * Builds a full-size black about page in the parent's world layer holding credits text, a back
 * button that runs MainMenuCommand, and a version label. Sizes are set or fitted before the
 * positions that are computed from them.
 */
package zenrotro;

import javax.microedition.lcdui.Font;

import unnamed.Component;
import unnamed.MenuButton;
import unnamed.TextArea;
import unnamed.TextLabel;

public final class AboutScreen extends Component {

    private MenuButton backButton;
    private TextArea aboutText;
    private TextLabel versionLabel;

    public AboutScreen(MainScreen parent) {
        super(parent.getWorldLayer());
        setBackgroundColor(0);
        setSize(parent.getWidth2(), parent.getHeight2());
        aboutText = new TextArea(this);
        aboutText.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        aboutText.setBackgroundColor(0);
        aboutText.clearBorder(0);
        aboutText.setText("Петров Иван\n(программирование и дизайн)\nauthor.one@mail.example\n\n"
            + "Сидоров Олег\n(программирование ИИ)\nauthor.two@mail.example\n\nhttp://www.game-site.example/");
        aboutText.fitToContent(330);
        // Centres the text area vertically, then lifts it 10 pixels: a 360-pixel page with
        // 200-pixel text gives y = 70.
        aboutText.setPosition(300, ((getHeight2() - aboutText.getHeight2()) / 2) - 10);
        aboutText.setVisible(true);
        backButton = new MenuButton(this);
        backButton.setCaption("Назад в меню");
        backButton.setSize(200, 40);
        backButton.setPosition(getWidth2() - backButton.getWidth2() - 50, 300);
        backButton.addClickListener(new MainMenuCommand(this));
        backButton.setVisible(true);
        versionLabel = new TextLabel(this, "Версия 1.59");
        // The label is centred in the 300 pixels left of the text area, which starts at x = 300,
        // and sits 30 pixels above the bottom.
        versionLabel.setPosition((300 - versionLabel.getWidth2()) / 2, getHeight2() - versionLabel.getHeight2() - 30);
        versionLabel.setVisible(true);
    }

}
