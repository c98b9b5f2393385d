/*
 * Full-screen black main menu with a logo, hidden at first, and a panel of five buttons on the
 * right. Each button gets a command listener built with this menu, and showLogo and hideLogo
 * toggle the logo's visibility.
 */
package zenrotro;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import unnamed.Component;
import unnamed.ImageBox;
import unnamed.MenuButton;

public final class MainMenu extends Component {
	
	private ImageBox logoView;

	private Component menuPanel;

	public final void showLogo() { logoView.setVisible(true); }
	public final void hideLogo() { logoView.setVisible(false); }

	private MenuButton newGameButton, settingsButton, rulesButton,
        aboutButton, exitButton;

	public MainMenu(MainScreen app) {
		super(app.getWorldLayer());
		setBackgroundColor(0);
		setSize(app.getWidth2(), app.getHeight2());


		try{
			logoView = new ImageBox(this, 
				Image.createImage("/logo.png"));
		}
		catch(IOException ex) {}

		// x 50, centred vertically: a screen height of 360 and a logo 100 high give y = 130.
		logoView.setPosition(50, 
			(getHeight2() - logoView.getHeight2()) / 2);
		
		logoView.setVisible(false);


		menuPanel = new Component(this);
		menuPanel.setBackgroundColor(0);
		menuPanel.setSize(200, 280);

		// Centres the panel in a 340 px column starting at x 300: 300 + (340 - 200) / 2 = 370.
		menuPanel.setPosition(300 + (340 - 
			menuPanel.getWidth2()) / 2, 
			40
		);


		// Buttons are 40 high at 60 px spacing, y = 0, 60, 120, 180 and 240, so the last one ends
		// at 280, the panel's height.
		newGameButton = new MenuButton(menuPanel);
		newGameButton.setSize(200, 40);
		newGameButton.setPosition(0, 0);
		newGameButton.setCaption("Начать игру");
		newGameButton.setVisible(true);
		newGameButton.addClickListener(
			new NewGameCommand(this)
		);


		settingsButton = new MenuButton(menuPanel);
		settingsButton.setSize(200, 40);
		settingsButton.setPosition(0, 60);
		settingsButton.setCaption("Настройки");
		settingsButton.setVisible(true);
		settingsButton.addClickListener(
			new SettingsCommand(this)
		);


		rulesButton = new MenuButton(menuPanel);
		rulesButton.setSize(200, 40);
		rulesButton.setPosition(0, 120);
		rulesButton.setCaption("Правила");
		rulesButton.setVisible(true);
		rulesButton.addClickListener(
			new RulesCommand(this)
		);


		aboutButton = new MenuButton(menuPanel);
		aboutButton.setSize(200, 40);
		aboutButton.setPosition(0, 180);
		aboutButton.setCaption("Об авторах");
		aboutButton.setVisible(true);
		aboutButton.addClickListener(
			new AboutCommand(this)
		);


		exitButton = new MenuButton(menuPanel);
		exitButton.setSize(200, 40);
		exitButton.setPosition(0, 240);
		exitButton.setCaption("Выход");
		exitButton.setVisible(true);
		exitButton.addClickListener(
			new ExitCommand(this)
		);

		menuPanel.setVisible(true);
	}
}
