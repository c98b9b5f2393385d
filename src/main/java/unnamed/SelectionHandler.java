package unnamed;

/**
 * Task for a blinking letter tile: it places the tile on the board once a cell is pressed, and
 * otherwise keeps it blinking.
 */
final class SelectionHandler implements Runnable {

    // Reference to the main game screen.
    private final GameScreen game;

    // Reference to the blinking tile component monitored by the task.
    private BlinkingLetter tile;

    public final void run() {
        if (GameScreen.isCellChosen(game)) {

            // Check if no other tile owns the focus.
            if (tile != GameScreen.activeTileOf(game)) {
                return;
            }

            // Notify all updatable objects.
            for (int i = 0; i < GameScreen.listenersOf(game).size(); ++i) {
                ((Updatable) GameScreen.listenersOf(game).elementAt(i)).update();
            }

            // Transfer the letter to the board.
            GameScreen.boardOf(game).setLetter(
                    tile.getLetter(),
                    GameScreen.chosenRowOf(game),
                    GameScreen.chosenColumnOf(game)
            );

            // Clean up the component states.
            tile.removeFromParent(null);
            // With the active tile cleared, any later run for this tile while a cell is pressed
            // returns at the ownership check.
            GameScreen.setActiveTile(game, null);
        } else {
            // A tile already removed from its parent is left alone, and its blinking stops.
            if (tile.getParent() != null) {

                // The letter's key comes back unless the active tile holds the same letter.
                if (tile.getLetter() != GameScreen.activeTileOf(game).getLetter()) {
                    GameScreen.keyboardOf(game).restoreKey(tile.getLetter());
                }

                // Continue the blinking animation.
                tile.fadeOut();
            }
        }
    }

    public SelectionHandler(GameScreen game, BlinkingLetter tile) {
        this.game = game;
        this.tile = tile;
    }

}
