package unnamed;

import zenrotro.WordDictionary;
import java.util.Random;
import java.util.Vector;

/**
 * Computer AI for Zenrotro. It uses Dictionary for word checking
 * and level of game for modifying computer's skill.
 */
public final class ZenrotroSolver
{
	/**
	 * Columns and rows are indexed 0..4, and a value of 0 marks an empty cell.
	 */
	private BoardGrid board;
	private StringList usedWords;
	private final int level;
	private Random random = new Random();

	private Vector solutions = new Vector();
	private int lowIndex = 0, highIndex = WordDictionary.botWordCount()-1;
	private int minLength = 0;
	private MenuEntry bestSolution;
	private boolean usingCyrillic = false;
	private boolean found = false;

	private Vector path = new Vector();
	private String currentWord = "";

	public ZenrotroSolver(BoardGrid board, StringList usedWords, int level)
	{
		this.board = board;
		this.usedWords = usedWords;
		this.level = level;
	}

	/** Solves Zenrotro board according to specified algorithm. */
	public final MenuEntry solve()
	{
		// The level sets the chance of giving up: level 0 gets 5, level 1 gets 1, level 2 gets 0.
		int mistakeProbability = 0;
		switch(level) {
		case 0: mistakeProbability = 10-5; break;
		case 1: mistakeProbability = 10-9; break;
		case 2: mistakeProbability = 0; break;
		}

		// nextInt(100) yields 0..99. At level 0 only 96..99 exceed 95, so null comes back 4 times
		// in 100. Levels 1 and 2 never take this branch.
		if(random.nextInt(100) > 100-mistakeProbability)
		{ // mistake by design
			return null;
		}

		// set minimal word length according to complexity level
		switch(level)
		{
		// Target lengths per level: level 0 is 2..7, level 1 is 3..10, level 2 is 3..24.
		case 0: minLength = 2+random.nextInt(6); break;
		case 1: minLength = 3+random.nextInt(8); break;
		case 2: minLength = 3+random.nextInt(22); break;
		}

		found = false;
		solutions.removeAllElements();

		Point existingCell = null;

		// The scan takes the first cell, in x-major order, that holds a letter or touches one.
		// Setting both counters to 5 ends both loops.
		for(int x=0; x < 5; x++)
		for(int y=0; y < 5; y++)
			if(board.getCharAt(x, y) != 0)
			{
				existingCell = new Point(x, y);
				x = 5; y = 5; // end loop
			}
			else if(
				(x > 0 && board.getCharAt(x-1, y) != 0) ||
				(y > 0 && board.getCharAt(x, y-1) != 0) ||
				(x < 5-1 && board.getCharAt(x+1, y) != 0) ||
				(y < 5-1 && board.getCharAt(x, y+1) != 0))
			{
				existingCell = new Point(x, y);
				x = 5; y = 5; // end loop
			}

		Point seedCell = existingCell;

		for(int x0=seedCell.x; x0 < 5; x0++)
		{
			// Only the seed's own row starts at the seed; later rows start at their first cell.
			for(int y0 = x0 == seedCell.x ? seedCell.y : 0; y0 < 5; y0++)
			{
				// Each start cell begins a fresh path, with the whole dictionary range and no
				// blank filled yet.
				lowIndex = 0;
				highIndex = WordDictionary.botWordCount()-1;

				currentWord = "";
				path.removeAllElements();
				usingCyrillic = false;

				if(!found)
					search(new Point(x0, y0));
				else
					break;
			}
			if(found)
				break;
		}

		// find closest solution
		if(!found)
			for(int minLen=minLength-1; minLen > 0; minLen--)
			{
				for(int i=0; i < solutions.size(); i++)
					if(((MenuEntry)solutions.elementAt(i)).getTitle().length() >= minLen)
					{
						bestSolution = (MenuEntry)solutions.elementAt(i);
						found = true;
						break;
					}
				if(found) { break; }
			}

		if(found)
			return bestSolution;
		else
			return null;
	}

	// copies the cells of a path into an array
	private static Point[] toCellArray(Vector vector)
	{
		Point[] positions = new Point[vector.size()];
		for(int i=0; i < positions.length; i++)
		{
			Object item = vector.elementAt(i);
			positions[i] = (Point)item;
		}
		return positions;
	}

	/**
	 * A word counts only if it was not played before, is in the bot dictionary, and its path fills
	 * one blank cell.
	 */
	private boolean isNewWord(String word)
	{
		for(int i=0; i < usedWords.getCount(); i++)
			if(word.compareTo(usedWords.getItem(i)) == 0)
			{ // word was already used
				return false;
			}
		if(WordDictionary.isBotWord(word) && usingCyrillic)
			return true;
		return false;
	}

	private boolean isCellUnused(Point item)
	{
		for(int i=0; i < path.size(); i++)
		{
			Point p = (Point)path.elementAt(i);
			if(item.x == p.x && item.y == p.y)
				return false;
		}
		return true;
	}

	/**
	 * Restores the dictionary range saved before extend() narrowed it, and drops the last letter
	 * and cell.
	 */
	private void undo(int lowIndex_, int highIndex_)
	{
		lowIndex = lowIndex_;
		highIndex = highIndex_;
		if(currentWord.length() > 1)
			currentWord = currentWord.substring(0, currentWord.length()-1);
		else
			currentWord = "";
		path.removeElement(path.lastElement());
	}

	/**
	 * Appends a letter and cell and records every valid word. The search stops as soon as a word
	 * of exactly minLength is found.
	 */
	private void extend(Point position, char c)
	{
		currentWord += c;
		path.addElement(new Point(position.x, position.y));

		if(isNewWord(currentWord))
		{
			solutions.addElement(
					new MenuEntry(currentWord, toCellArray(path)));
			// on success quit
			if(currentWord.length() == minLength)
			{
				bestSolution = new MenuEntry(currentWord, toCellArray(path));
				found = true;
				return;
			}
		}

		// The path grows only while some dictionary word starts with currentWord. hasPrefix() also
		// narrows lowIndex/highIndex for the deeper calls.
		if(hasPrefix(currentWord))
			// word extension
			for(int dir=0; dir < 4; dir++)
			{
				Point current = new Point(position.x, position.y);
				boolean valid = true;
				switch(dir)
				{
				case 0:
					if(current.y > 0) current.y--;
					else	valid = false;
					break;
				case 1:
					if(current.x > 0) current.x--;
					else	valid = false;
					break;
				case 2:
					if(current.y < 4) current.y++;
					else	valid = false;
					break;
				case 3:
					if(current.x < 4) current.x++;
					else	valid = false;
					break;
				default: valid = false;
				}
				final boolean result;
				if(valid && isCellUnused(current))
				{
					// An empty neighbour is allowed only while no blank has been filled, so a word
					// adds at most one new letter.
					if(board.getCharAtCell(current) == 0)
					{ // current cell is empty
						if(!usingCyrillic)
							result = true;
						else
							result = false;
					}
					else
						result = true;
				}
				else
					result = false;

				if(result) // recursively search further
					search(current);

				if(found) // search goal achieved
					return;

			} // for
	}

	/** Finds a boundary of the range of dictionary words
	 * starting with the prefix.
	*/
	private static int findBound(int lowIndex, int highIndex,
			String prefix, boolean useLowerBound)
	{
		int c;
		do
		{
			c = (highIndex + lowIndex) / 2;
			String prob = WordDictionary.getBotWord(c);
			if(prob.startsWith(prefix))
			{
				if(!useLowerBound)
					lowIndex = c;
				else
					highIndex = c;
			}
			else
			{
				if(useLowerBound)
					lowIndex = c;
				else
					highIndex = c;
			}
		}
		while(highIndex - lowIndex > 1);
		// step back into the range
		if(!WordDictionary.getBotWord(c).startsWith(prefix))
		{
			if(useLowerBound) c++; else c--;

			if(c == 0) c = (highIndex + lowIndex) / 2;
		}
		return c;
	}

	private boolean hasPrefix(String prefix)
	{
		// The bounds sit one outside the current range, so lowIndex and highIndex themselves can
		// be probed.
		int searchLow = lowIndex - 1, searchHigh = highIndex + 1;

		int i = 0;
		while(searchHigh - searchLow > 1)
		{
			i = (searchHigh + searchLow) / 2;

			if(WordDictionary.getBotWord(i).startsWith(prefix))
				break;
			else if(WordDictionary.getBotWord(i).compareTo(prefix) < 0)
				searchLow = i;
			else
				searchHigh = i;

		}

		if(WordDictionary.getBotWord(i).startsWith(prefix))
		{
			lowIndex = findBound(searchLow, i, prefix, true);
			highIndex = findBound(i, searchHigh, prefix, false);
			return true;
		}
		else
			return false;
	}

	private void search(Point p)
	{
		if(found) return;

		Point current = new Point(p.x, p.y);

		// Saved so that each letter tried for a blank starts from the same dictionary range.
		final int savedLow = lowIndex, savedHigh = highIndex;

		if(board.getCharAtCell(current) == 0)
		{ // current cell is empty
			if(!usingCyrillic)
			{ // traverse variants for blank's char
				// (one more recursion level)
				usingCyrillic = true;
				// Every letter in this range is tried in the blank. The first one that reaches
				// minLength ends the search.
				for(char t='А'; t <= 'Я'; t++) // traverse all Cyrillic alphabet
				{
					// it can return when word is found
					extend(current, t);
					if(found)
						return;
					undo(savedLow, savedHigh);
				}
				// Cleared so that a later path may put its one new letter in a different blank.
				usingCyrillic = false;
			}
		}
		else
		{ // current cell is not empty
			extend(current, board.getCharAtCell(current));
			if(found)
				return;
			undo(savedLow, savedHigh);
		}
	}
}
