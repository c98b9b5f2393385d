package unnamed;

final class SlideHandler implements EventListener {
	/**
	 *  Направление скроллинга
	 */
	private boolean forward;
	/**
	 * Анимированная колода
	 */
	private final GameMenu card;
	private final ResultsScreen owner;

	SlideHandler(final ResultsScreen owner, final GameMenu card) {
		this.owner = owner;
		this.card = card;
		forward = true;
	}

	/**
	 * Type-1 events alternate: first the card slides up above the view (y = -height), next it
	 * returns to where only its title shows.
	 */
	public final void handleEvent(final Event event) {
		switch (event.getType()) {
			case Event.EVENT_PRESS:
				if (forward) {
					ResultsScreen.getScrollAnimation(owner).moveTo(card.getBounds().getX(), -card.getHeight2());
				} else {
					ResultsScreen.getScrollAnimation(owner).moveTo(card.getBounds().getX(), card.getTitleBar().getHeight2() - card.getHeight2());
				}
				forward = !forward;
				break;
		}
	}
}
