package unnamed;

/**
 * Панель команд рядом с полем: слово, «Готово», «Стереть», попытки и сообщения
 */
public final class CommandBar extends Component {
	private MenuButton doneButton;
	private MenuButton clearButton;
	private RoundLabel nameField;
	/**
	 * Отображение разыгрываемых имён игроков
	 */
	private TextLabel nameLabel;
	private Tween nameAnimation;
	private PollTask pendingTimer;
	private TriesCounter triesCounter;
	/**
	 * Обработчик завершения ввода
	 */
	private SelectListener onDone;
	/**
	 * Обработчик выбора добавления игрока
	 */
	private SelectListener onAdd;
	private LetterBoard board;

	/**
	 * Создание панели команд
	 *
	 * @param parent окно
	 * @param board игровое поле
	 */
	public CommandBar(final Component parent, final LetterBoard board) {
		super(parent);
		doneButton = new MenuButton(this);
		clearButton = new MenuButton(this);
		nameField = new RoundLabel(this);
		nameLabel = new TextLabel(this);
		nameAnimation = new Tween(nameLabel);
		setBackgroundColor(0x000000);
		setSize(310, 310);
		this.board = board;
		// Changes of the board's word reach this bar through NameSubmitListener.
		board.addWordListener(new NameSubmitListener(this));
		nameField.setSize(300, 40);
		nameField.setPosition(0, 70);
		nameField.setVisible(true);
		doneButton.setSize(140, 40);
		doneButton.setPosition(0, 130);
		doneButton.setCaption("Готово");
		// Done stays disabled until setWord gets a word of at least two characters while the
		// board is complete.
		doneButton.setEnabled(false);
		doneButton.setVisible(true);
		clearButton.setSize(140, 40);
		clearButton.setPosition(160, 130);
		clearButton.setCaption("Стереть");
		clearButton.setVisible(true);
		triesCounter = new TriesCounter(this);
		triesCounter.setSize(90, 120);
		// (310 - 10 - 90) / 2 = 105 for x; y = 310 - 120 = 190, so the counter sits on the bottom
		// edge.
		triesCounter.setPosition((getWidth2() - 10 - triesCounter.getWidth2()) / 2, getHeight2() - triesCounter.getHeight2());
		triesCounter.setVisible(true);
		nameLabel.setPosition(0, 20);
		nameAnimation.setDuration(0.3f);
	}

	/**
	 * Указать обработчик очистки списка игроков
	 *
	 * @param listener обработчик
	 */
	public final void setClearListener(final SelectListener listener) {
		clearButton.addClickListener(listener);
	}

	/**
	 * Указать обработчик завершения ввода
	 *
	 * @param listener обработчик
	 */
	public final void setDoneListener(final SelectListener listener) {
		onDone = listener;
	}

	/**
	 * Указать обработчик добавления игрока
	 *
	 * @param listener обработчик
	 */
	public final void setAddListener(final SelectListener listener) {
		onAdd = listener;
	}

	/**
	 * Сбросить состояние
	 */
	public final void resetTries() {
		final TriesCounter counter = triesCounter;
		// The three icons return to x 0, 30, 60, and the count goes back to 3.
		for (int i = 0; i < 3; i++) {
			counter.animators[i].stop();
			counter.icons[i].setPosition(i * 30, 0);
		}
		counter.count = 3;
	}

	/**
	 * Отметить потраченную попытку
	 */
	public final void loseTry() {
		final TriesCounter counter = triesCounter;
		// count steps 3→2→1→0 and index 2 - count picks animators 0, 1, 2 in turn, so this is
		// valid only while count is above 0.
		counter.count--;
		counter.animators[2 - counter.count].start();
		/* обновляем текст кнопки */
		doneButton.setCaption("Добавить");
		doneButton.setEnabled(true);
		// Both handlers are removed before one is added back, so the button never holds both or a
		// duplicate.
		doneButton.removeClickListener(onDone);
		doneButton.removeClickListener(onAdd);
		if (onAdd != null) {
			doneButton.addClickListener(onAdd);
		}
	}

	/**
	 * Получить число оставшихся попыток
	 *
	 * @return число попыток
	 */
	public final int getTriesLeft() {
		return triesCounter.count;
	}

	/**
	 * Задать слово
	 *
	 * @param word слово
	 */
	public final void setWord(final String word) {
		nameField.setText(word);
		// Needs at least two characters and a complete board.
		final boolean complete = (word.length() > 1) && board.isComplete();
		/* обновляем текст кнопки */
		doneButton.setCaption("Готово");
		doneButton.setEnabled(complete);
		doneButton.removeClickListener(onDone);
		doneButton.removeClickListener(onAdd);
		if (onDone != null) {
			doneButton.addClickListener(onDone);
		}
	}

	/**
	 * Показать сообщение
	 *
	 * @param message сообщение
	 */
	public final void showMessage(final String message) {
		// The previous timer is not cancelled; it is only flagged before pendingTimer is replaced.
		if (pendingTimer != null) {
			pendingTimer.enabled = true;
		}
		// The same name already on screen is only re-centred (150 - width / 2 centres it on x
		// 150), not slid in again.
		if (message.equals(nameLabel.getText()) && (nameLabel.getBounds().getX() < getWidth2())) {
			nameAnimation.moveTo(150 - nameLabel.getWidth2() / 2, nameLabel.getBounds().getY());
			pendingTimer = new PollTask(this);
			EventScheduler.postDelayed(pendingTimer, null, 2000);
			return;
		}
		if (nameLabel.isVisible()) {
			nameLabel.setVisible(false);
		}
		nameLabel.setText(message);
		nameLabel.fitToText();
		// A new name starts just past the right edge and slides to the centre.
		nameLabel.setPosition(getWidth2(), nameLabel.getBounds().getY());
		nameLabel.setVisible(true);
		nameAnimation.moveTo(150 - nameLabel.getWidth2() / 2, nameLabel.getBounds().getY());
		pendingTimer = new PollTask(this);
		EventScheduler.postDelayed(pendingTimer, null, 2000);
	}

	static LetterBoard getBoard(CommandBar screen) {
		return screen.board;
	}

	static TextLabel getNameLabel(CommandBar screen) {
		return screen.nameLabel;
	}

	static Tween getNameAnimation(CommandBar screen) {
		return screen.nameAnimation;
	}
}
