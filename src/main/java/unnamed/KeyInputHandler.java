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
        EventScheduler.post(new ResultListener(this), hit);
    }

    KeyInputHandler(GameScreen owner) {
        this(owner, (byte)0);
    }

    static void handlePress(KeyInputHandler handler, LetterHit hit) {
        // Presses are ignored while the keyboard is disabled.
        if (GameScreen.sessionOf(handler.owner).isEnabled()) {
            if (GameScreen.statusOf(handler.owner) != null) {
                // A previous letter still at rest gives its key back and fades out before the new
                // one is placed.
                if (!GameScreen.statusOf(handler.owner).isAnimating()) {
                    GameScreen.sessionOf(handler.owner).pressLetter(GameScreen.statusOf(handler.owner).getLetter());
                    GameScreen.statusOf(handler.owner).start();
                } else {
                    // A pending restore first moves the animating letter to the stored letter
                    // position.
                    if (GameScreen.isDragging(handler.owner)) {
                        GameScreen.statusOf(handler.owner).onPointer(GameScreen.touchXOf(handler.owner), GameScreen.touchYOf(handler.owner));
                        GameScreen.setDragging(handler.owner, false);
                    }
                }
            }

            // The new letter sits 5 pixels up and left of the hit point.
            GameScreen.setTouchX(handler.owner, hit.x - 5);
            GameScreen.setTouchY(handler.owner, hit.y - 5);
            GameScreen.setStatus(handler.owner, new BlinkingLetter(handler.owner));
            GameScreen.statusOf(handler.owner).setLetter(hit.letter);
            GameScreen.statusOf(handler.owner).setPosition(GameScreen.touchXOf(handler.owner), GameScreen.touchYOf(handler.owner));
            GameScreen.statusOf(handler.owner).addListener(new SelectionHandler(handler.owner, GameScreen.statusOf(handler.owner)));
            GameScreen.statusOf(handler.owner).setVisible(true);
            LetterKeyboard board = GameScreen.sessionOf(handler.owner);
            char letter = hit.letter;
            // only capital Cyrillic letters have a key on the board
            if (letter >= '\u0410' && letter <= '\u042f') {
                // The key index counts from 'А': 'А' gives 0, 'Я' gives 31.
                board.getChild(letter - 1040).setVisible(false);
            }

            // Each accepted press clears the highlight of the word played last.
            GameScreen.boardOf(handler.owner).clearHighlight();
        }

    }

    private final GameScreen owner;
}
