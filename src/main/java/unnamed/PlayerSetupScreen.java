package unnamed;

/**
 * Экран настройки игроков
 */
public final class PlayerSetupScreen extends Component {
	private MenuButton doneButton;
	private MenuButton clearButton;
	private RoundLabel nameField;
	/**
	 * Отображение разыгрываемых имён игроков
	 */
	private TextLabel nameLabel;
	private Tween nameAnimation;
	private PollTask pendingTimer;
	private ProgressBar2 playerCounter;
	/**
	 * Обработчик завершения ввода
	 */
	private SelectListener onDone;
	/**
	 * Обработчик выбора добавления игрока
	 */
	private SelectListener onAdd;
	private LetterBoard keyboard;

	/**
	 * Создание экрана настройки
	 *
	 * @param parent окно
	 * @param keyboard клавиатура
	 */
	public PlayerSetupScreen(final Component parent, final LetterBoard keyboard) {
		super(parent);
		doneButton = new MenuButton(this);
		clearButton = new MenuButton(this);
		nameField = new RoundLabel(this);
		nameLabel = new TextLabel(this);
		nameAnimation = new Tween(nameLabel);
		setBackgroundColor(0x000000);
		setSize(310, 310);
		this.keyboard = keyboard;
		// Keyboard completion is routed into this screen through NameSubmitListener.
		keyboard.addCompleteListener(new NameSubmitListener(this));
		nameField.setSize(300, 40);
		nameField.setPosition(0, 70);
		nameField.setVisible(true);
		doneButton.setSize(140, 40);
		doneButton.setPosition(0, 130);
		doneButton.setCaption("Готово");
		// Done stays disabled until updateName gets a name of at least two characters while the
		// keyboard is complete.
		doneButton.setEnabled(false);
		doneButton.setVisible(true);
		clearButton.setSize(140, 40);
		clearButton.setPosition(160, 130);
		clearButton.setCaption("Стереть");
		clearButton.setVisible(true);
		playerCounter = new ProgressBar2(this);
		playerCounter.setSize(90, 120);
		// (310 - 10 - 90) / 2 = 105 for x; y = 310 - 120 = 190, so the counter sits on the bottom
		// edge.
		playerCounter.setPosition((getWidth2() - 10 - playerCounter.getWidth2()) / 2, getHeight2() - playerCounter.getHeight2());
		playerCounter.setVisible(true);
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
	public final void resetCounter() {
		final ProgressBar2 counter = playerCounter;
		// The three icons return to x 0, 30, 60, and the count goes back to 3.
		for (int i = 0; i < 3; i++) {
			counter.animators[i].stop();
			counter.icons[i].setPosition(i * 30, 0);
		}
		counter.count = 3;
	}

	/**
	 * Отметить добавление игрока
	 */
	public final void addPlayer() {
		final ProgressBar2 counter = playerCounter;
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
	 * Получить количество игроков
	 *
	 * @return количество игроков
	 */
	public final int getPlayerCount() {
		return playerCounter.count;
	}

	/**
	 * Задать имя
	 *
	 * @param fullName имя
	 */
	public final void updateName(final String fullName) {
		nameField.setText(fullName);
		// Needs at least two characters and a complete keyboard.
		final boolean complete = (fullName.length() > 1) && keyboard.isComplete();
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
	 * Отображение имени
	 *
	 * @param userName имя
	 */
	public final void showName(final String userName) {
		// The previous timer is not cancelled; it is only flagged before pendingTimer is replaced.
		if (pendingTimer != null) {
			final PollTask timer = pendingTimer;
			timer.enabled = true;
		}
		// The same name already on screen is only re-centred (150 - width / 2 centres it on x
		// 150), not slid in again.
		if (userName.equals(nameLabel.getText()) && (nameLabel.getBounds().getX() < getWidth2())) {
			nameAnimation.moveTo(150 - nameLabel.getWidth2() / 2, nameLabel.getBounds().getY());
			pendingTimer = new PollTask(this);
			EventScheduler.postDelayed(pendingTimer, null, 2000);
			return;
		}
		if (nameLabel.isVisible()) {
			nameLabel.setVisible(false);
		}
		nameLabel.setText(userName);
		nameLabel.fitToText();
		// A new name starts just past the right edge and slides to the centre.
		nameLabel.setPosition(getWidth2(), nameLabel.getBounds().getY());
		nameLabel.setVisible(true);
		nameAnimation.moveTo(150 - nameLabel.getWidth2() / 2, nameLabel.getBounds().getY());
		pendingTimer = new PollTask(this);
		EventScheduler.postDelayed(pendingTimer, null, 2000);
	}

	static LetterBoard getKeyboard(PlayerSetupScreen screen) {
		return screen.keyboard;
	}

	static TextLabel getNameLabel(PlayerSetupScreen screen) {
		return screen.nameLabel;
	}

	static Tween getNameAnimation(PlayerSetupScreen screen) {
		return screen.nameAnimation;
	}
}
