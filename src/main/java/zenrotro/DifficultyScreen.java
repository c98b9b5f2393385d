package zenrotro;

import unnamed.Component;
import unnamed.FocusManager;
import unnamed.MapView;

/**
 * The bot's level board in the lobby: three option rows, one of them selected.
 */
final class DifficultyScreen extends Component {
    private MapView[] levels = new MapView[3];

    DifficultyScreen(LobbyScreen screen, Component parent) {
        super(parent);
        setSize(370, 150);
        setBackgroundColor(0);
        final FocusManager focusManager = new FocusManager();
        final String[] captions = { "Лёгкий", "Средний", "Сложный" };
        for (int i = 0; i < levels.length; i++) {
            levels[i] = new MapView(this);
            levels[i].setCaption(captions[i]);
            levels[i].setPosition(0, 10 + i * 50);
            levels[i].setSize(getWidth2(), 40);
            // The first level starts selected.
            levels[i].setFlipped(i == 0);
            focusManager.select(levels[i]);
            levels[i].setVisible(true);
        }
    }

    /**
     * The selected level, 0 to 2, as ZenrotroSolver takes it.
     */
    final int selectedLevel() {
        int level = 0;
        while (!levels[level].isFlipped()) level++;
        return level;
    }
}
