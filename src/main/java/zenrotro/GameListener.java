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
			GameScreen.getTurnController(game).getStatus();
		
		// A letter tile still on the screen fades out and its key comes back.
		if (currentLetter != null &&
		(currentLetter.getParent() != null))
		{
			GameScreen.getTurnController(game).getStatus().
				start();
			
			GameScreen.getScorePanel(game).pressLetter(
				GameScreen.getTurnController(game).getStatus()
				.getLetter()
			);
		}
		
		if (target instanceof ConfirmFilter) {
			
			if (!GameScreen.getScorePanel(game).isEnabled()) {
				GameScreen.getScorePanel(game).addFocusListener(new GameStopHandler(
					this
				));
			}			
			else {
				GameScreen.getCommandBar(game).setVisible(false);
			}
			
			GameScreen.getScorePanel(game).expand();
			
			// Vibrate on an opponent's move, except in a local game or on the very first move.
			if (GameScreen.getMode(game) != 0 &&
				GameScreen.getGame(game).getMoveCount() != 0 && 
				Settings.isVibration())
			{
				Display.getDisplay(ZenrotroMIDlet.
					getInstance()).vibrate(500);
			}
			
			
			GameScreen.getScreenSaverGuard(game).resume();	
			
		}
		else {
			if (GameScreen.getScorePanel(game).isEnabled()) {
				GameScreen.getHintPanel(game).snapToRightEdge();
				GameScreen.getScorePanel(game).collapse();
			}
			else {
				GameScreen.getHintPanel(game).animateToEdge();
			}

			
			GameScreen.getScreenSaverGuard(game).pause();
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
			(confirmResult == 1)) && (GameScreen.getMode(game) == 0 || 
			!(target instanceof ConfirmFilter));
		
		if (target instanceof ConfirmFilter) {
				

			switch (confirmResult) {			
			case 0:
			case 1:
				// The second argument is true when the cells will not be marked locally below.
				GameScreen.getInputField(game).finishTurn(true,
				!localBufferUpdate);
				break;			
			case 2:
				GameScreen.getCommandBar(game).showName(
					"Нет такого слова!"
				);
				GameScreen.getCommandBar(game).addPlayer();
				
				// Passes the turn once the command bar has no tries left.
				if (GameScreen.getCommandBar(game).getPlayerCount() == 0) {
					((ConfirmFilter)target).confirm();
				}
				
				break;				
			case 3:
				GameScreen.getCommandBar(game).showName(
					"Это слово уже было!"
				);
			}		
		}
		else {
			switch (confirmResult) {
			case 0:
			case 1:
				GameScreen.getInputField(game).showHint(word, cells);
				break;
			}
		}
		
		if (localBufferUpdate) {
			
			GameScreen.getInputField(game).highlightCells(cells);
		}					
	}

	public final void onDisconnected() {
		if (target instanceof ConfirmFilter &&
		GameScreen.getCommandBar(game).isVisible()) 
		{
			GameScreen.getInputField(game).finishTurn(false, true);
			GameScreen.getCommandBar(game).setVisible(false);
		}
		
		// Runs on every disconnect, whichever branch applies.
		GameScreen.getInputField(game).clearHighlight();
	}

	public final void onError() {
		if (GameScreen.getInputPanel(game) != null) {
			GameScreen.getInputPanel(game).close();
		}
		
		// endGame opens the game menu first, so the result screen shown after it takes the input.
		GameScreen.endGame(game);

		new ResultScreen(game, GameScreen.getGame(game), GameScreen.getMode(game), target).
			show();
	}

	static GameScreen getGameScreen(final GameListener listener) {
		return listener.game;
	}
}
