/*
 * Builds one player's row: a numbered caption, a name button and a gender toggle. The name and
 * gender are restored from RecordStorage under keys ending in the player index. Selecting the name
 * runs PlayerNameAction, a toggle click saves through GenderToggleAction, and getPlayer reads both
 * widgets' current state.
 */
package unnamed;

import zenrotro.RecordStorage;
import zenrotro.StoredEntry;

public final class PlayerSlot extends Component {
	/**
	 * Номер игрока
	 */
	private TextLabel label;
	/**
	 * Имя игрока
	 */
	MenuButton nameInput;
	/**
	 * Переключатель игрока
	 */
	GenderToggle genderToggle;

	public PlayerSlot(final Component parent, final int index) {
		super(parent);
		setSize(370, 70);
		setBackgroundColor(0x000000);
		label = new TextLabel(this, "Игрок " + index + ":");
		// Centres the caption in the top 30-pixel band; a 20-pixel label gets y = 5.
		label.setPosition(0, (30 - label.getHeight2()) / 2);
		label.setVisible(true);
		nameInput = new MenuButton(this);
		nameInput.setCaption(RecordStorage.get("pname" + index, "Игрок " + index));
		// Leaves 60 pixels at the right, where the toggle sits 40 pixels from the edge.
		nameInput.setSize(getWidth2() - 60, 40);
		nameInput.setPosition(0, 30);
		nameInput.addClickListener(new PlayerNameAction(this, index));
		nameInput.setVisible(true);
		genderToggle = new GenderToggle(this, this);
		genderToggle.setPosition(getWidth2() - 40, 30);
		// Only a stored "m" flips the toggle; a missing key gives the empty default and leaves it
		// unflipped.
		final boolean gender = RecordStorage.get("pgender" + index, "").equals("m");
		genderToggle.addClickListener(new GenderToggleAction(this, index));
		genderToggle.setFlipped(gender);
		genderToggle.setVisible(true);
	}

	/**
	 * Получить введённого игрока
	 *
	 * @return введённый игрок
	 */
	public final StoredEntry getPlayer() {
		return new StoredEntry(nameInput.getCaption(), genderToggle.isFlipped());
	}
}
