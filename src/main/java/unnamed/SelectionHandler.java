package unnamed;

/**
 * Task for a blinking letter tile: it places the tile on the board once a cell is pressed, and
 * otherwise keeps it blinking.
 */
final class SelectionHandler implements Runnable2 {

    // Reference to the main game screen.
    private final GameScreen game;

    // Reference to the blinking tile component monitored by the task.
    private BlinkingLetter tile;

    public final void execute() {
        if (GameScreen.isPressed(game)) {

            // Check if no other tile owns the focus.
            if (tile != GameScreen.getActiveTile(game)) {
                return;
            }

            // Notify all updatable objects.
            for (int i = 0; i < GameScreen.getUpdatables(game).size(); ++i) {
                ((Updatable) GameScreen.getUpdatables(game).elementAt(i)).update();
            }

            // Transfer the letter to the board.
            GameScreen.getBoard(game).setLetter(
                    tile.getLetter(),
                    GameScreen.getPressedColumn(game),
                    GameScreen.getPressedRow(game)
            );

            // Clean up the component states.
            tile.removeFromParent(null);
            // With the active tile cleared, any later run for this tile while a cell is pressed
            // returns at the ownership check.
            GameScreen.setActiveTile(game, null);
        } else {
            // A tile already removed from its parent is left alone, and its blinking stops.
            if (tile.parent != null) {

                // Report the letter if it differs from the active tile's one.
                if (tile.getLetter() != GameScreen.getActiveTile(game).getLetter()) {
                    GameScreen.getStatusOf(game).onLetter(tile.getLetter());
                }

                // Continue the blinking animation.
                tile.start();
            }
        }
    }

    public SelectionHandler(GameScreen game, BlinkingLetter tile) {
        this.game = game;
        this.tile = tile;
    }

}
