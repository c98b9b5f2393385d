package unnamed;

/**
 * Window where turning player's name is displayed.
 */
public final class TurnScreen
	extends Component
{
	private GameSession session;
	// game mode
	private int mode;
	private TextLabel titleLabel;
	private Tween titleTween;
	private TextLabel spareLabel;
	private Tween spareTween;

	private String pendingTitle;

	/**
	 * In mode 0 the current player is always named. Other modes show a local-turn text to the
	 * local player.
	 */
	public TurnScreen(Component parent, int mode)
	{
		super(parent);
		setBackgroundColor(0);

		this.mode = mode;

		titleLabel = new TextLabel(this);
		titleTween = new Tween(titleLabel);

		spareLabel = new TextLabel(this);
		spareTween = new Tween(spareLabel);
	}

	/** Sets a new session. */
	public final void setSession(GameSession value)
	{
		session = value;
		// Listens to both players so their events can re-lay the title through refreshTitle().
		for(int i=0; i < 2; i++)
		{
			session.getPlayer(i).addListener(new ListenerAdapter (this));
		}

		String newTitle;
		if(mode != 0 && session.getCurrentPlayer()
				instanceof ConfirmFilter)
		{ // current player is the local one
			newTitle = "Ваш ход";
		}
		else
		{
			newTitle = "Ходит "+session.getCurrentPlayer()
				.getInfo().getValue();
		}
		titleLabel.setText(newTitle);

		titleLabel.setVisible(true);
		spareLabel.setVisible(true);
	}

	/** Sets a new title to show and slides it in. */
	public final void setTitle(String newTitle)
	{
		// Once set, pendingTitle replaces the turn text in every later layout, refreshes included.
		pendingTitle = newTitle;

		layoutTitle();
	}

	private void layoutTitle()
	{
		String newTitle;
		if(pendingTitle != null)
			newTitle = pendingTitle;
		else if(mode != 0 && session.getCurrentPlayer()
				instanceof ConfirmFilter)
		{ // current player is the local one
			newTitle = "Ваш ход";
		}
		else
		{
			newTitle = "Ходит "+session.getCurrentPlayer()
				.getInfo().getValue();
		}

		// swap labels
		TextLabel tempTextLabel = spareLabel;
		spareLabel = titleLabel;
		titleLabel = tempTextLabel;

		Tween tempTween = spareTween;
		spareTween = titleTween;
		titleTween = tempTween;

		titleLabel.setText(newTitle);
		titleLabel.fitToText();
		// Starts just off the left edge at the bottom, then moves to the horizontal centre.
		titleLabel.setPosition(-titleLabel.getWidth2(),
			getHeight2()-titleLabel.getHeight2());

		titleTween.moveTo(
			(getWidth2()-titleLabel.getWidth2()) / 2,
			titleLabel.getBounds().getY());

		// The outgoing label keeps its x and moves above the top, to y = -height.
		spareTween.moveTo(
			spareLabel.getBounds().getX(),
			-spareLabel.getHeight2());
	}

	/* A way to call a private layouting function from
	 * ListenerAdapter object.
	 */
	static void refreshTitle(TurnScreen owner)
	{
		owner.layoutTitle();
	}
}
