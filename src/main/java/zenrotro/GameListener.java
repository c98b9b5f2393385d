/*
 * Turns session events into changes on one GameScreen, reaching its keyboard, board, command bar,
 * waiting panel and screen-saver guard through GameScreen's static accessors. Every branch depends
 * on whether target is a ConfirmFilter. If it is, turn start opens the keyboard and disables the
 * screen-saver guard, and a rejected word costs a try. If it is not, the keyboard closes, the
 * waiting panel moves in, and accepted words are replayed on the board. onSurrender closes any
 * Bluetooth session, ends the game and opens the result dialog.
 */
package zenrotro;

import javax.microedition.lcdui.Display;

import unnamed.BlinkingLetter;
import unnamed.ConfirmFilter;
import unnamed.GameResultDialog;
import unnamed.InputBuffer;
import unnamed.Point;
import unnamed.SessionListener;

final class GameListener implements SessionListener {
	/**
	 * Never reassigned after construction; its type selects the branch in onTurnStart,
	 * onWordChecked and onPass.
	 */
	private InputBuffer target;

	private final GameScreen game;

	public GameListener(final GameScreen game, 
		final InputBuffer target) 
	{
		this.game = game;
		this.target = target;
	}

	public final void onTurnStart() {
		
		final BlinkingLetter currentLetter = 
			GameScreen.getTileLayer(game).getActiveTile();
		
		// A letter tile still on the screen fades out and its key comes back.
		if (currentLetter != null &&
		(currentLetter.getParent() != null))
		{
			GameScreen.getTileLayer(game).getActiveTile().
				fadeOut();
			
			GameScreen.getKeyboard(game).restoreKey(
				GameScreen.getTileLayer(game).getActiveTile()
				.getLetter()
			);
		}
		
		if (target instanceof ConfirmFilter) {
			
			// When the keyboard is not enabled yet, a KeyboardShownTask is registered before
			// expand; when it is already enabled, the command bar is hidden at once.
			if (!GameScreen.getKeyboard(game).isEnabled()) {
				GameScreen.getKeyboard(game).addSlideListener(new KeyboardShownTask(
					this
				));
			}			
			else {
				GameScreen.getCommandBar(game).setVisible(false);
			}
			
			GameScreen.getKeyboard(game).expand();
			
			// Vibrate on an opponent's move, except in a local game or on the very first move.
			if (GameScreen.getMode(game) != 0 &&
				GameScreen.getGame(game).getMoveCount() != 0 && 
				Settings.isVibration())
			{
				Display.getDisplay(ZenrotroMIDlet.
					getInstance()).vibrate(500);
			}
			
			
			// The guard stays disabled while the keyboard is open for input and is enabled again
			// in the other branch.
			GameScreen.getScreenSaverGuard(game).disable();	
			
		}
		else {
			// An enabled keyboard is collapsed and the panel jumps straight to the right edge;
			// otherwise the panel animates to the edge.
			if (GameScreen.getKeyboard(game).isEnabled()) {
				GameScreen.getWaitingPanel(game).snapToRightEdge();
				GameScreen.getKeyboard(game).collapse();
			}
			else {
				GameScreen.getWaitingPanel(game).animateToEdge();
			}

			
			GameScreen.getScreenSaverGuard(game).enable();
		}
	}

	public final void onWordChecked(
		final String word, 
		final int confirmResult,
		final Point cells[]
	) {
		// True only for results 0 or 1 in mode 0 or without a ConfirmFilter: mode 1 with a
		// ConfirmFilter and result 0 gives false, so finishTurn(true, true) runs and nothing is
		// highlighted, while mode 0 with result 1 gives finishTurn(true, false) followed by
		// highlightCells.
		final boolean localBufferUpdate = ((confirmResult == 0) || 
			(confirmResult == 1)) && (GameScreen.getMode(game) == 0 || 
			!(target instanceof ConfirmFilter));
		
		if (target instanceof ConfirmFilter) {
				

			switch (confirmResult) {			
			case 0:
			case 1:
				GameScreen.getBoard(game).finishTurn(true,
				!localBufferUpdate);
				break;			
			// Result 2 shows a message and costs one try.
			case 2:
				GameScreen.getCommandBar(game).showMessage(
					"Нет такого слова!"
				);
				GameScreen.getCommandBar(game).loseTry();
				
				// Passes the turn once the command bar has no tries left.
				if (GameScreen.getCommandBar(game).getTriesLeft() == 0) {
					((ConfirmFilter)target).passTurn();
				}
				
				break;				
			// Result 3 only shows a message and costs no try; any other result in this branch does
			// nothing.
			case 3:
				GameScreen.getCommandBar(game).showMessage(
					"Это слово уже было!"
				);
			}		
		}
		else {
			// Only accepted results 0 and 1 are replayed; results 2 and 3 are ignored here.
			switch (confirmResult) {
			case 0:
			case 1:
				GameScreen.getBoard(game).showOpponentMove(word, cells);
				break;
			}
		}
		
		if (localBufferUpdate) {
			
			GameScreen.getBoard(game).highlightCells(cells);
		}					
	}

	public final void onPass() {
		// The turn is finished only while the command bar is visible, so a pass with the bar
		// already hidden leaves the board turn alone; the highlight is cleared either way.
		if (target instanceof ConfirmFilter &&
		GameScreen.getCommandBar(game).isVisible()) 
		{
			GameScreen.getBoard(game).finishTurn(false, true);
			GameScreen.getCommandBar(game).setVisible(false);
		}
		
		GameScreen.getBoard(game).clearHighlight();
	}

	public final void onSurrender() {
		// The session is null in games without Bluetooth, hence the check.
		if (GameScreen.getBluetoothSession(game) != null) {
			GameScreen.getBluetoothSession(game).close();
		}
		
		// endGame opens the game menu first, so the result screen shown after it takes the input.
		GameScreen.endGame(game);

		new GameResultDialog(game, GameScreen.getGame(game), GameScreen.getMode(game), target).
			show();
	}

	static GameScreen getGameScreen(final GameListener listener) {
		return listener.game;
	}
}
