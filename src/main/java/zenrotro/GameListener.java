package zenrotro;

import javax.microedition.lcdui.Display;

import unnamed.BlinkingLetter;
import unnamed.ConfirmFilter;
import unnamed.InputBuffer;
import unnamed.Point;
import unnamed.ResultScreen;
import unnamed.SessionListener;

/**
 * Routes session events to the game screen. Whether target is a ConfirmFilter decides which branch
 * each event takes.
 */
final class GameListener implements SessionListener {
	private InputBuffer target;

	private final GameScreen game;

	public GameListener(final GameScreen game, 
		final InputBuffer target) 
	{
		this.game = game;
		this.target = target;
	}

	public final void onConnected() {
		
		final BlinkingLetter currentLetter = 
			game.getTurnController().getCurrentLetter();
		
		// The letter is started only when both the letter and its animator exist.
		if (currentLetter != null &&
		(currentLetter.getAnimator() != null))
		{
			game.getTurnController().getCurrentLetter().
				start();
			
			game.getScorePanel().setLetter(
				game.getTurnController().getCurrentLetter()
				.getLetter()
			);
		}
		
		if (target instanceof ConfirmFilter) {
			
			if (!game.getScorePanel().isRunning()) {
				game.getScorePanel().start(new GameStopHandler(
					this
				));
			}			
			else {
				game.getCommandBar().hide();
			}
			
			game.getScorePanel().stop();
			
			// Vibrate on an opponent's move, except in a local game or on the very first move.
			if (game.getMode() != 0 &&
				game.getGame().getMoveCount() != 0 && 
				Settings.isVibration())
			{
				Display.getDisplay(ZenrotroMIDlet.
					getInstance()).vibrate(500);
			}
			
			
			game.getScreenSaverGuard().disable();	
			
		}
		else {
			if (game.getScorePanel().isRunning()) {
				game.getHintPanel().hide();
				game.getScorePanel().pause();
			}
			else {
				game.getHintPanel().show();
			}

			
			game.getScreenSaverGuard().enable();
		}
	}

	public final void onServiceFound(
		final String word, 
		final int confirmResult,
		final Point cells[]
	) {
		// True for result 0 or 1, but only in mode 0 or when target is not a ConfirmFilter.
		// Example: mode 2 with a ConfirmFilter target gives false even for result 0.
		final boolean localBufferUpdate = ((confirmResult == 0) || 
			(confirmResult == 1)) && (game.getMode() == 0 || 
			!(target instanceof ConfirmFilter));
		
		if (target instanceof ConfirmFilter) {
				

			switch (confirmResult) {			
			case 0:
			case 1:
				// The second argument is true when the cells will not be marked locally below.
				game.getInputField().setState(true,
				!localBufferUpdate);
				break;			
			case 2:
				game.getCommandBar().showMessage(
					"Нет такого слова!"
				);
				game.getCommandBar().show();
				
				// Confirms only while the command bar reports no errors.
				if (game.getCommandBar().getErrorCount() == 0) {
					((ConfirmFilter)target).confirm();
				}
				
				break;				
			case 3:
				game.getCommandBar().showMessage(
					"Это слово уже было!"
				);
			}		
		}
		else {
			switch (confirmResult) {
			case 0:
			case 1:
				game.getInputField().addWord(word, cells);
				break;
			}
		}
		
		if (localBufferUpdate) {
			
			game.getInputField().markCells(cells);
		}					
	}

	public final void onDisconnected() {
		if (target instanceof ConfirmFilter &&
		game.getCommandBar().isShowing()) 
		{
			game.getInputField().setState(false, true);
			game.getCommandBar().setShowing(false);
		}
		
		// Runs on every disconnect, whichever branch applies.
		game.getInputField().reset();
	}

	public final void onError() {
		if (game.getInputPanel() != null) {
			game.getInputPanel().close();
		}
		
		// The result screen is shown before endGame runs.
		new ResultScreen(game, game.getGame(), game.getMode(), target).
			show();

		game.endGame();
	}

	static GameScreen getGameScreen(final GameListener listener) {
		return listener.game;
	}
}
