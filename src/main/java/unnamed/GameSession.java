/*
 * Runs a two-player word game as filter and listener of both input buffers. It keeps the played
 * words, starting with the beginning word, and passes the turn to the other buffer after each
 * accepted word or pass. At the 20th counted move it notifies the game-end listeners instead.
 */
package unnamed;

import zenrotro.WordDictionary;
import java.util.Vector;

public final class GameSession
	implements SessionListener
{
	private InputBuffer[] players = new InputBuffer[2];
	private InputBuffer current;
	private Vector words = new Vector();

	private int moveCount = 0;
	/** Link to object which needs events thrown. */
	private Vector listeners = new Vector();

	public GameSession(
		InputBuffer player1, InputBuffer player2,
		String beginningWord)
	{
		player1.setFilter(this);
		player2.setFilter(this);

		players[0] = current = player1;
		players[1] = player2;

		words.addElement(beginningWord);

		players[0].addListener(this);
		players[1].addListener(this);
	}

	public final int getMoveCount() { return moveCount; }

	/** Refreshes state of current player. */
	public final void refresh()
	{
		current.startTurn();
	}

	public final Vector getWords()
	{
		return words;
	}

	public final InputBuffer getPlayer(int index)
	{
		return players[index];
	}

	public final InputBuffer getCurrentPlayer()
	{
		return current;
	}

	public final InputBuffer getOtherPlayer()
	{
		if(players[0] == current)
			return players[1];
		else
			return players[0];
	}

	public final int checkWord(String word)
	{
		// Codes: 3 if the word was already played (checked first), 0 for a dictionary word, 1 for
		// a user word, 2 otherwise.
		if(words.indexOf(word) != -1)
			// check for previous words
			return 3;
		else if(WordDictionary.isWord(word))
			// normal case
			return 0;
		else if(WordDictionary.containsUserWord(word))
			// user word
			return 1;
		else
			return 2;
	}

	public final void onWordChecked
		(String word, int errorCode, Point[] coordinates)
	{
		// Codes 0 and 1 accept the word; any other code leaves the turn unchanged.
		if(errorCode == 0 || errorCode == 1)
		{ // word accepted
			words.addElement(word);
		}
		else
		{
			return;
		}

		advanceTurn();
	}

	public final void onTurnStart()
	{}

	public final void onPass()
	{
		// Cancels the increment in advanceTurn(), so a pass switches the turn without counting as
		// a move.
		moveCount--;
		advanceTurn();
	}

	public final void onSurrender()
	{}

	public final void addGameEndListener(GameEndListener listener)
	{
		listeners.addElement(listener);
	}

	private void advanceTurn()
	{
		if(++moveCount == 20)
		{
			for(int i=0; i < listeners.size(); i++)
			{
				((GameEndListener)listeners.elementAt(i)).onGameEnd();
			}
		}
		else
		{
			current = getOtherPlayer();
			current.startTurn();
		}
	}
}
