package unnamed;

final class KeyInputHandler implements Listener {
    /**
     * The byte argument is ignored.
     */
    private KeyInputHandler(GameScreen owner, byte unused) {
        this.owner = owner;
    }

    public final void onEvent(LetterHit hit) {
        // Handling is deferred through the scheduler instead of running inside the event call.
        EventScheduler.post(new KeyPressTask(this), hit);
    }

    KeyInputHandler(GameScreen owner) {
        this(owner, (byte)0);
    }

    static void handlePress(KeyInputHandler handler, LetterHit hit) {
        // Presses are ignored while the keyboard is disabled.
        if (GameScreen.keyboardOf(handler.owner).isEnabled()) {
            if (GameScreen.activeTileOf(handler.owner) != null) {
                // A previous letter still at rest gives its key back and fades out before the new
                // one is placed.
                if (!GameScreen.activeTileOf(handler.owner).isAnimating()) {
                    GameScreen.keyboardOf(handler.owner).restoreKey(GameScreen.activeTileOf(handler.owner).getLetter());
                    GameScreen.activeTileOf(handler.owner).fadeOut();
                } else {
                    // A pending restore first moves the animating letter to the stored letter
                    // position.
                    if (GameScreen.isCellChosen(handler.owner)) {
                        GameScreen.activeTileOf(handler.owner).moveTo(GameScreen.homeXOf(handler.owner), GameScreen.homeYOf(handler.owner));
                        GameScreen.setCellChosen(handler.owner, false);
                    }
                }
            }

            // The new letter sits 5 pixels up and left of the hit point.
            GameScreen.setHomeX(handler.owner, hit.x - 5);
            GameScreen.setHomeY(handler.owner, hit.y - 5);
            GameScreen.setActiveTile(handler.owner, new BlinkingLetter(handler.owner));
            GameScreen.activeTileOf(handler.owner).setLetter(hit.letter);
            GameScreen.activeTileOf(handler.owner).setPosition(GameScreen.homeXOf(handler.owner), GameScreen.homeYOf(handler.owner));
            GameScreen.activeTileOf(handler.owner).addListener(new SelectionHandler(handler.owner, GameScreen.activeTileOf(handler.owner)));
            GameScreen.activeTileOf(handler.owner).setVisible(true);
            char letter = hit.letter;
            // only capital Cyrillic letters have a key on the board
            if (letter >= '\u0410' && letter <= '\u042f') {
                // The key index counts from 'А': 'А' gives 0, 'Я' gives 31.
                GameScreen.keyboardOf(handler.owner).getChild(letter - 1040).setVisible(false);
            }

            // Each accepted press clears the highlight of the word played last.
            GameScreen.boardOf(handler.owner).clearHighlight();
        }

    }

    private final GameScreen owner;
}
