/*
 * Builds the end-of-game panel. It picks a caption for a surrender, a win or a draw. It then
 * stacks a title, the score and that caption down the centre, above an OK button and a menu
 * button. Mode 0 names the winner or the player who gave up; any other mode addresses the
 * ConfirmFilter player at this phone.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import zenrotro.StoredEntry;

public final class GameResultDialog extends FramedPanel {

	public GameResultDialog(Component parent, GameSession gameSession, int gameMode, InputBuffer loss) {
		super(parent);
		InputBuffer winner = null;
		// A winner exists only when no one surrendered: the player with the higher getScore
		// wins, and equal lengths give a draw.
		if (loss == null) {
			int delta = gameSession.getPlayer(0).getScore() - gameSession.getPlayer(1).getScore();
			if (delta > 0) {
				winner = gameSession.getPlayer(0);
			} else {
				if (delta < 0) {
					winner = gameSession.getPlayer(1);
				}
			}
		}
		String caption = null;
		if (winner == null && loss == null) {
			caption = "Ничья!";
		}
		// A surrender replaces the draw caption, and the loser's isEnabled picks the masculine or
		// the feminine verb ending.
		if (loss != null) {
			StoredEntry loser = loss.getInfo();
			String message = loser.isEnabled() ? " сдался!" : " сдалась!";
			// Outside mode 0, a surrender by the ConfirmFilter player reads as "you"; otherwise
			// the loser is named.
			if (loss instanceof ConfirmFilter && gameMode != 0) {
				caption = "Вы сдались!";
			} else {
				caption = loser.getValue() + message;
			}
		}
		if (winner != null) {
			StoredEntry champion = winner.getInfo();
			caption = gameMode == 0 ? champion.getValue() + (champion.isEnabled() ? " победил!" : " победила!") :
				(winner instanceof ConfirmFilter ? "Вы победили!" : "Вы проиграли!");
		}
		TextLabel message = new TextLabel(this, caption);
		// The panel is 350 wide unless the caption is wider, and every child below is centred on
		// this width.
		setSize(Math.max(message.getWidth2(), 350), 260);
		TextLabel title = new TextLabel(this, "Счёт игры");
		title.setPosition((getWidth2() - title.getWidth2()) / 2, 40);
		title.setVisible(true);
		TextLabel score = new TextLabel(this,
				gameSession.getPlayer(0).getScore() + ":" + gameSession.getPlayer(1).getScore()
		);
		score.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
		score.fitToText();
		score.setPosition((getWidth2() - score.getWidth2()) / 2, title.getBounds().getBottom() + 20);
		// Outside mode 0, a won game shows the score green for the ConfirmFilter player's win and
		// red for the opponent's; a draw keeps the default colour.
		if (gameMode != 0 && winner != null) {
			score.setTextColor(winner instanceof ConfirmFilter ? 0x00008000 : 0x00FF0000);
		}
		score.setVisible(true);
		message.setPosition((getWidth2() - message.getWidth2()) / 2, score.getBounds().getBottom() + 20);
		message.setVisible(true);
		Component buttonRow = new Component(this);
		buttonRow.setBackgroundColor(0x00000000);
		buttonRow.setSize(250, 40);
		MenuButton ok = new MenuButton(buttonRow);
		ok.setCaption("OK");
		ok.setSize(80, 40);
		ok.addClickListener(new CommitAction(this));
		ok.setVisible(true);
		MenuButton exitMenu = new MenuButton(buttonRow);
		exitMenu.setCaption("В меню");
		exitMenu.setSize(150, 40);
		exitMenu.setPosition(100, 0);
		exitMenu.addClickListener(new OpenMenuAction(this));
		exitMenu.setVisible(true);
		buttonRow.setPosition((getWidth2() - buttonRow.getWidth2()) / 2, message.getBounds().getBottom() + 20);
		buttonRow.setVisible(true);
	}

}
