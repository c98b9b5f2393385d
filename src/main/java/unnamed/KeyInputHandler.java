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
        Scheduler.post(new ResultListener(this), hit);
    }

    KeyInputHandler(GameScreen owner) {
        this(owner, (byte)0);
    }

    static void handlePress(KeyInputHandler handler, LetterHit hit) {
        // Presses are ignored while the board is disabled.
        if (GameScreen.getBoard(handler.owner).isEnabled()) {
            if (GameScreen.getBlinkingLetter(handler.owner) != null) {
                // A previous letter still at rest is pressed back onto the board and animated
                // before the new one is placed.
                if (!GameScreen.getBlinkingLetter(handler.owner).isAnimating()) {
                    GameScreen.getBoard(handler.owner).pressLetter(GameScreen.getBlinkingLetter(handler.owner).getLetter());
                    GameScreen.getBlinkingLetter(handler.owner).start();
                } else {
                    // A pending restore first moves the animating letter to the stored letter
                    // position.
                    if (GameScreen.isRestorePending(handler.owner)) {
                        GameScreen.getBlinkingLetter(handler.owner).onPointer(GameScreen.getLetterX(handler.owner), GameScreen.getLetterY(handler.owner));
                        GameScreen.setRestorePending(handler.owner, false);
                    }

                    GameScreen.getBlinkingLetter(handler.owner).pressHandler = handler;
                }
            }

            // The new letter sits 5 pixels up and left of the hit point.
            GameScreen.setLetterX(handler.owner, hit.x - 5);
            GameScreen.setLetterY(handler.owner, hit.y - 5);
            GameScreen.setBlinkingLetter(handler.owner, new BlinkingLetter(handler.owner));
            GameScreen.getBlinkingLetter(handler.owner).setLetter(hit.letter);
            GameScreen.getBlinkingLetter(handler.owner).setPosition(GameScreen.getLetterX(handler.owner), GameScreen.getLetterY(handler.owner));
            GameScreen.getBlinkingLetter(handler.owner).addListener(new SelectionHandler(handler.owner, GameScreen.getBlinkingLetter(handler.owner)));
            GameScreen.getBlinkingLetter(handler.owner).setVisible(true);
            LetterKeyboard board = GameScreen.getBoard(handler.owner);
            char letter = hit.letter;
            // only capital Cyrillic letters have a key on the board
            if (letter >= '\u0410' && letter <= '\u042f') {
                // The key index counts from 'А': 'А' gives 0, 'Я' gives 31.
                board.pressLetter(letter - 1040).setVisible(false);
            }

            // Each accepted press advances the session's turn.
            GameScreen.getSession(handler.owner).advanceTurn();
        }

    }

    private final GameScreen owner;
}
