package zenrotro;

import unnamed.Component;
import unnamed.GameRulesScreen;
import unnamed.IntroScreen;
import unnamed.LetterMoveHelpScreen;
import unnamed.MoveHelpScreen;
import unnamed.RulesScreen;
import unnamed.ScoringHelpScreen;

/**
 * Told when the help images are loaded: builds the six rules pages once, in the column left of
 * the main menu below the help loading screen, and opens the first page to a user waiting there.
 */
final class MenuItemsInitializer implements Quittable {
    private final MainScreen screen;

    MenuItemsInitializer(MainScreen screen) {
        this.screen = screen;
    }

    public final void quit() {
        if (MainScreen.getHelpPages(screen) == null) {
            final Component[] pages = MainScreen.setHelpPages(screen, new Component[] {
                new GameRulesScreen(0, false), new MoveHelpScreen(1, false),
                new LetterMoveHelpScreen(2, false), new RulesScreen(3, false),
                new ScoringHelpScreen(4, false), new IntroScreen(5, true)
            });
            for (int i = 0; i < pages.length; i++) {
                pages[i].setPosition(0, screen.getHeight2() * (i + 2));
                pages[i].setVisible(true);
            }
        }
        // While the menus still slide to the loading screen, FirstHelpPageTask opens it.
        if (!MainScreen.hasReturnedToMenu(screen) && !MainScreen.getScroller(screen).isRunning()) {
            screen.showHelpPage(0);
        }
    }
}
